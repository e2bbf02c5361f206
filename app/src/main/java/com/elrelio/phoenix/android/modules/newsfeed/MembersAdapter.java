/*
 * Lists suggested members in a RecyclerView from a UserBean list passed through setMembers. Each
 * bind shows the avatar, full name and headline, plus a common-contacts label. It then shows
 * either add and reject buttons or a sent label, depending on canBeAskedAsContact. Taps on the
 * avatar, name or headline open the profile through the presenter. The add and reject buttons ask
 * for or remove the suggestion by the member's uuid. getItemCount reads mMembers, so setMembers
 * has to be called first.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MemberHolder> {

    public final Context mContext;
    public final NewsfeedContract.Presenter mPresenter;

    public List<UserBean> mMembers;

    public class MemberHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView mAvatarUrl;
        public TextView mName;
        public TextView mHeadline;
        public TextView mNbCommonContacts;
        public ImageButton mAdd;
        public ImageButton mReject;
        public TextView mDcrSentLabel;

        private MemberHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public MembersAdapter(final Context context, final NewsfeedContract.Presenter presenter) {
        super();
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public MemberHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newsfeed_member_element, parent, false);

        return new MemberHolder(view);
    }

    @Override
    public void onBindViewHolder(final MemberHolder holder, final int position) {
        holder.mAvatarUrl.setImageURI(Uri.parse(mMembers.get(position).getAvatarUrl()));
        holder.mName.setText(mMembers.get(position).getFullName());
        holder.mHeadline.setText(mMembers.get(position).getHeadline());

        final int numberCommonContacts = mMembers.get(position).getCommonContacts();
        // Any count of zero or less uses the fixed zero label. A count of 3, for example, picks
        // the plural form for 3 and is also printed as its argument.
        if (numberCommonContacts > 0) {
            holder.mNbCommonContacts.setText(mContext.getResources().getQuantityString(R.plurals.network_suggestions_common_contacts_number_label,
                    numberCommonContacts, numberCommonContacts));
        } else {
            holder.mNbCommonContacts.setText(mContext.getResources().getString(R.string.network_suggestions_zero_common_contacts_label));
        }

        // Both branches set the visibility of all three views because a recycled holder keeps
        // whatever state the previous member left.
        if (mMembers.get(position).canBeAskedAsContact()) {
            holder.mDcrSentLabel.setVisibility(View.GONE);

            holder.mAdd.setVisibility(View.VISIBLE);
            holder.mReject.setVisibility(View.VISIBLE);
            holder.mAdd.setOnClickListener(view -> mPresenter.askSuggestedContact(mMembers.get(position).getUuid()));
            holder.mReject.setOnClickListener(view -> mPresenter.removeSuggestedContact(mMembers.get(position).getUuid()));
        } else {
            holder.mAdd.setVisibility(View.GONE);
            holder.mReject.setVisibility(View.GONE);
            holder.mDcrSentLabel.setVisibility(View.VISIBLE);
        }

        // The avatar, name and headline each open the same profile; the row itself gets no click
        // listener.
        holder.mAvatarUrl.setOnClickListener(view -> mPresenter.goToProfile(mMembers.get(position).getUuid()));
        holder.mName.setOnClickListener(view -> mPresenter.goToProfile(mMembers.get(position).getUuid()));
        holder.mHeadline.setOnClickListener(view -> mPresenter.goToProfile(mMembers.get(position).getUuid()));
    }

    @Override
    public int getItemCount() {
        return mMembers.size();
    }

    /**
     * The list reference is swapped and every row is redrawn, with no diffing against the old
     * members.
     */
    public void setMembers(ArrayList<UserBean> members) {
        mMembers = members;
        notifyDataSetChanged();
    }

}
