/*
 * Turns the presenter's list of loaded recruitments into rows. No copy is kept, so getItemCount
 * and each bind read getLastRecruitments directly. This means the activity must send its insert
 * notifications only after the presenter has changed the list. Each row shows the avatar, name,
 * headline and a recruitment date, and clicking a row passes the member's UUID to the presenter.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.RecruitmentBean;
import com.elrelio.phoenix.android.utils.DurationUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Rows of the last recruitments screen, read from the presenter's list of loaded recruitments.
 */
public class LastRecruitmentsAdapter extends RecyclerView.Adapter<LastRecruitmentsAdapter.MemberHolder> {

    public final Context mContext;
    public final LastRecruitmentsContract.Presenter mPresenter;

    /**
     * The context is used for the string resources and for formatting the recruitment date.
     */
    public LastRecruitmentsAdapter(final Context context, final LastRecruitmentsContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // One layout serves every row; viewType is not used.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_last_recruitment, parent, false);
        return new MemberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MemberHolder holder, final int position) {
        final RecruitmentBean recruitment = mPresenter.getLastRecruitments().get(position);
        // A null URL clears the image. Because holders are reused, the previous row's picture
        // would otherwise stay on screen.
        if (recruitment.getAvatarUrl() != null) {
            holder.mAvatar.setImageURI(Uri.parse(recruitment.getAvatarUrl()));
        } else {
            holder.mAvatar.setImageURI((Uri) null);
        }
        holder.mName.setText(recruitment.getFullName());
        holder.mHeadline.setText(recruitment.getHeadline());
        // Set on both branches, since rows are reused.
        if (recruitment.getTime() != null && recruitment.getTime() != 0) {
            // The day text made from the timestamp is inserted into the company_recruitment_time
            // string.
            holder.mRecruitedSince.setText(mContext.getResources().getString(R.string.company_recruitment_time,
                    DurationUtils.convertTimeStampToFullDay(mContext, recruitment.getTime())));
        } else {
            holder.mRecruitedSince.setText("");
        }
        // The listener captures the bean bound here, and rebinding the holder replaces the
        // listener.
        holder.itemView.setOnClickListener(v -> mPresenter.onProfileClicked(recruitment.getUuid()));
    }

    @Override
    public int getItemCount() {
        return mPresenter.getLastRecruitments().size();
    }

    public class MemberHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_picture)
        public SimpleDraweeView mAvatar;

        @BindView(R.id.name)
        public TextView mName;

        @BindView(R.id.headline)
        public TextView mHeadline;

        @BindView(R.id.since)
        public TextView mRecruitedSince;

        public MemberHolder(final View itemView) {
            super(itemView);
            // Fills the four fields above from this row's view. They are non-private so the
            // binding class can assign them.
            ButterKnife.bind(this, itemView);
        }
    }
}
