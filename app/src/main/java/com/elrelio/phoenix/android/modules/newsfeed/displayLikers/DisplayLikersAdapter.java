/*
 * Fills the list of people who liked a news item, reading rows straight from the presenter's
 * likers list. It starts in loading mode and shows five placeholder rows with a tinted background,
 * a loading picture and no click action. After setLoading(false) it shows one row per liker, and
 * tapping a row asks the presenter to open that liker's profile. The presenter's list must be
 * filled before loading is turned off, because only the non-loading paths read it.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;

public class DisplayLikersAdapter extends RecyclerView.Adapter<DisplayLikersAdapter.LikerViewHolder> {

    public DisplayLikersContract.Presenter mPresenter;
    public boolean mIsLoading;

    public class LikerViewHolder extends RecyclerView.ViewHolder {

        public TextView mFullName;
        public TextView mHeadline;
        public SimpleDraweeView mProfilePicture;

        private LikerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public DisplayLikersAdapter(DisplayLikersContract.Presenter presenter) {
        mPresenter = presenter;
        mIsLoading = true;
    }

    @Override
    public LikerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_likers_member, parent, false);
        return new LikerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LikerViewHolder holder, int position) {
        if (mIsLoading) {
            holder.mFullName.setBackgroundResource(R.color.loki);
            holder.mProfilePicture.setImageResource(R.drawable.loading_profile);
            holder.mHeadline.setBackgroundResource(R.color.loki);
            // Holders are recycled, so the listener from a real row is cleared here and a
            // placeholder can't open a profile.
            holder.itemView.setOnClickListener(null);
        } else {
            // Removes the placeholder tint, which would otherwise stay on a holder reused from the
            // loading phase.
            holder.mFullName.setBackgroundColor(Color.TRANSPARENT);
            holder.mHeadline.setBackgroundColor(Color.TRANSPARENT);
            final UserBean liker = mPresenter.getLikers().get(position);
            holder.mFullName.setText(liker.getFullName());
            holder.mProfilePicture.setImageURI(liker.getAvatarUrl());
            holder.mHeadline.setText(liker.getHeadline());
            // The listener captures this row's liker, so the tap always opens the profile bound
            // here.
            holder.itemView.setOnClickListener(view -> mPresenter.goToProfile(liker.getUuid()));
        }
    }

    @Override
    public int getItemCount() {
        // Placeholder rows shown while the likers are loading
        if (mIsLoading) {
            return 5;
        }
        return mPresenter.getLikers().size();
    }

    public void setLoading(boolean loading) {
        mIsLoading = loading;
        // Every row is redrawn because the count jumps between five and the list size, for example
        // from 5 to 12.
        notifyDataSetChanged();
    }

}
