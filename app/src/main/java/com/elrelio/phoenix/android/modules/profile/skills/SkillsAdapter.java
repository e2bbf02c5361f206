/*
 * Feeds a RecyclerView with the profile's skills, read from the presenter on every bind and count,
 * and shows at most three rows until setSeeMore lifts the cap. Each row shows the capitalised
 * skill name, up to five recommender pictures with a "+n" count for the rest, and either a confirm
 * button for other viewers or a click into the skill editor for the owner. Confirming a skill goes
 * through the presenter and then redraws just that row, so its button label is chosen again.
 * SkillsFragment calls setSeeMore through showAllSkills.
 */
package com.elrelio.phoenix.android.modules.profile.skills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.RecommendationBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.utils.StringUtils;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillViewHolder> {

    public final ProfileContract.Presenter mPresenter;
    /**
     * While false, getItemCount caps the list at three rows; only setSeeMore changes it and
     * nothing here resets it, so once raised the adapter shows every skill it is given.
     */
    public boolean mSeeMore;
    /**
     * Kept so the owner's row clicks can hand it to the presenter's editSkills.
     */
    public final SkillsFragment mFragment;

    public SkillsAdapter(SkillsFragment fragment, ProfileContract.Presenter presenter) {
        mPresenter = presenter;
        mSeeMore = false;
        mFragment = fragment;
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        // The parent supplies layout params, but the RecyclerView attaches the row itself, hence
        // attachToRoot false.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_profile_skills_skill, parent, false);

        return new SkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SkillViewHolder holder, int position) {

        // position indexes the presenter's full list, but because getItemCount caps at three, only
        // the first three skills bind until mSeeMore is set.
        final SkillBean skillBean = mPresenter.getSkills().get(position);

        holder.mName.setText(StringUtils.capitalize(skillBean.getName()));
        // Only someone viewing another member's profile gets a confirm action; the owner's rows
        // hide the button.
        if (!mPresenter.isMe()) {
            // A skill the viewer already recommended shows the confirmed label and has its click
            // listener removed, so a recycled holder cannot keep a confirm action from an earlier
            // row.
            if (mPresenter.userHasRecommendedSkill(skillBean)) {
                holder.mConfirm.setText(R.string.profile_skills_confirmed_button);
                holder.mConfirm.setOnClickListener(null);
            } else {
                holder.mConfirm.setText(R.string.profile_skills_confirm_button);
                // The click asks the presenter to confirm and then redraws only this row; the
                // rebind runs userHasRecommendedSkill again, so the label switches once the
                // presenter counts the skill as recommended.
                holder.mConfirm.setOnClickListener(v -> {
                    mPresenter.confirmSkill(skillBean);
                    notifyItemChanged(position);
                });
            }
        }

        if (mPresenter.isMe()) {
            // Owner rows hide the confirm button and open the skill editor on tap, passing the
            // fragment to the presenter.
            holder.mConfirm.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mPresenter.editSkills(mFragment));
        }

        // Visibility follows getTotal, while the pictures come from getList, so the list must hold
        // an entry for each shown picture. Each branch from 0 to 5 sets all seven recommendation
        // views, because holders are recycled and a row must not keep pictures from an earlier
        // skill. Count n shows the label and the first n pictures, loaded by user image URL from
        // list entries 0 to n-1.
        if (skillBean.getRecommendations().getTotal() == 0) {
            holder.mRecommendedBy.setVisibility(View.GONE);
            holder.mReco1.setVisibility(View.GONE);
            holder.mReco2.setVisibility(View.GONE);
            holder.mReco3.setVisibility(View.GONE);
            holder.mReco4.setVisibility(View.GONE);
            holder.mReco5.setVisibility(View.GONE);
            holder.mRecoMore.setVisibility(View.GONE);
        } else if (skillBean.getRecommendations().getTotal() == 1) {
            holder.mRecommendedBy.setVisibility(View.VISIBLE);
            holder.mReco1.setVisibility(View.VISIBLE);
            holder.mReco2.setVisibility(View.GONE);
            holder.mReco3.setVisibility(View.GONE);
            holder.mReco4.setVisibility(View.GONE);
            holder.mReco5.setVisibility(View.GONE);
            holder.mRecoMore.setVisibility(View.GONE);

            holder.mReco1.setImageURI(skillBean.getRecommendations().getList().get(0).getUserImageUrl());
        } else if (skillBean.getRecommendations().getTotal() == 2) {
            holder.mRecommendedBy.setVisibility(View.VISIBLE);
            holder.mReco1.setVisibility(View.VISIBLE);
            holder.mReco2.setVisibility(View.VISIBLE);
            holder.mReco3.setVisibility(View.GONE);
            holder.mReco4.setVisibility(View.GONE);
            holder.mReco5.setVisibility(View.GONE);
            holder.mRecoMore.setVisibility(View.GONE);
            holder.mReco1.setImageURI(skillBean.getRecommendations().getList().get(0).getUserImageUrl());
            holder.mReco2.setImageURI(skillBean.getRecommendations().getList().get(1).getUserImageUrl());
        } else if (skillBean.getRecommendations().getTotal() == 3) {
            holder.mRecommendedBy.setVisibility(View.VISIBLE);
            holder.mReco1.setVisibility(View.VISIBLE);
            holder.mReco2.setVisibility(View.VISIBLE);
            holder.mReco3.setVisibility(View.VISIBLE);
            holder.mReco4.setVisibility(View.GONE);
            holder.mReco5.setVisibility(View.GONE);
            holder.mRecoMore.setVisibility(View.GONE);
            holder.mReco1.setImageURI(skillBean.getRecommendations().getList().get(0).getUserImageUrl());
            holder.mReco2.setImageURI(skillBean.getRecommendations().getList().get(1).getUserImageUrl());
            holder.mReco3.setImageURI(skillBean.getRecommendations().getList().get(2).getUserImageUrl());
        } else if (skillBean.getRecommendations().getTotal() == 4) {
            holder.mRecommendedBy.setVisibility(View.VISIBLE);
            holder.mReco1.setVisibility(View.VISIBLE);
            holder.mReco2.setVisibility(View.VISIBLE);
            holder.mReco3.setVisibility(View.VISIBLE);
            holder.mReco4.setVisibility(View.VISIBLE);
            holder.mReco5.setVisibility(View.GONE);
            holder.mRecoMore.setVisibility(View.GONE);
            holder.mReco1.setImageURI(skillBean.getRecommendations().getList().get(0).getUserImageUrl());
            holder.mReco2.setImageURI(skillBean.getRecommendations().getList().get(1).getUserImageUrl());
            holder.mReco3.setImageURI(skillBean.getRecommendations().getList().get(2).getUserImageUrl());
            holder.mReco4.setImageURI(skillBean.getRecommendations().getList().get(3).getUserImageUrl());
        } else if (skillBean.getRecommendations().getTotal() == 5) {
            holder.mRecommendedBy.setVisibility(View.VISIBLE);
            holder.mReco1.setVisibility(View.VISIBLE);
            holder.mReco2.setVisibility(View.VISIBLE);
            holder.mReco3.setVisibility(View.VISIBLE);
            holder.mReco4.setVisibility(View.VISIBLE);
            holder.mReco5.setVisibility(View.VISIBLE);
            holder.mRecoMore.setVisibility(View.GONE);
            holder.mReco1.setImageURI(skillBean.getRecommendations().getList().get(0).getUserImageUrl());
            holder.mReco2.setImageURI(skillBean.getRecommendations().getList().get(1).getUserImageUrl());
            holder.mReco3.setImageURI(skillBean.getRecommendations().getList().get(2).getUserImageUrl());
            holder.mReco4.setImageURI(skillBean.getRecommendations().getList().get(3).getUserImageUrl());
            holder.mReco5.setImageURI(skillBean.getRecommendations().getList().get(4).getUserImageUrl());
        } else {
            holder.mRecommendedBy.setVisibility(View.VISIBLE);
            holder.mReco1.setVisibility(View.VISIBLE);
            holder.mReco2.setVisibility(View.VISIBLE);
            holder.mReco3.setVisibility(View.VISIBLE);
            holder.mReco4.setVisibility(View.VISIBLE);
            holder.mReco5.setVisibility(View.VISIBLE);
            holder.mRecoMore.setVisibility(View.VISIBLE);
            holder.mReco1.setImageURI(skillBean.getRecommendations().getList().get(0).getUserImageUrl());
            holder.mReco2.setImageURI(skillBean.getRecommendations().getList().get(1).getUserImageUrl());
            holder.mReco3.setImageURI(skillBean.getRecommendations().getList().get(2).getUserImageUrl());
            holder.mReco4.setImageURI(skillBean.getRecommendations().getList().get(3).getUserImageUrl());
            holder.mReco5.setImageURI(skillBean.getRecommendations().getList().get(4).getUserImageUrl());
            String num = "+" + (skillBean.getRecommendations().getTotal() - 5);
            holder.mRecoMore.setText(num);
        }
    }

    @Override
    public int getItemCount() {
        // With more than three skills and mSeeMore unset, the list shows three rows, so 7 skills
        // give 3. Three or fewer skills give their own size either way. After setSeeMore, 7 skills
        // give 7.
        if (mPresenter.getSkills().size() > 3 && !mSeeMore) {
            return 3;
        } else {
            return mPresenter.getSkills().size();
        }
    }

    public void setSeeMore() {
        mSeeMore = true;
        // The fetched list replaces the shown one, which may already list every skill (after an
        // edit, the profile brings them all), so every row is redrawn rather than some inserted.
        notifyDataSetChanged();
    }

    public class SkillViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.skill_name)
        public TextView mName;
        @BindView(R.id.recommended_by)
        public TextView mRecommendedBy;
        @BindView(R.id.reco_more)
        public TextView mRecoMore;
        @BindView(R.id.reco_1)
        public SimpleDraweeView mReco1;
        @BindView(R.id.reco_2)
        public SimpleDraweeView mReco2;
        @BindView(R.id.reco_3)
        public SimpleDraweeView mReco3;
        @BindView(R.id.reco_4)
        public SimpleDraweeView mReco4;
        @BindView(R.id.reco_5)
        public SimpleDraweeView mReco5;
        @BindView(R.id.confirm_button)
        public Button mConfirm;

        private SkillViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
