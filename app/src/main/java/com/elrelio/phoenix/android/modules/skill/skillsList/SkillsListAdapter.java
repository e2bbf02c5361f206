/*
 * Shows the presenter's skills in a RecyclerView without keeping a copy of the list. The count and
 * each row are read from the presenter whenever the list asks for them. After the presenter stores
 * a new list, the view must call a notify method for the rows to change. Each row shows the skill
 * name and, when the total is above zero, a plural count of recommendations.
 */
package com.elrelio.phoenix.android.modules.skill.skillsList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.SkillBean;

/**
 * One row per skill of the presenter's list, read live on each bind: its name and how many
 * members recommended it.
 */
public class SkillsListAdapter extends RecyclerView.Adapter<SkillsListAdapter.SkillHolder> {

    /**
     * Read on every bind and count. getSkills can be null only while getSkillsCount returns 0, so
     * no row is bound in that state.
     */
    public final SkillsListContract.Presenter mPresenter;

    public SkillsListAdapter(final SkillsListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public SkillHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skills_list, parent, false);
        return new SkillHolder(view);
    }

    @Override
    public void onBindViewHolder(final SkillHolder holder, final int position) {
        final SkillBean skill = mPresenter.getSkills().get(position);
        holder.mName.setText(skill.getName());
        // A missing recommendations object counts as 0. Example: a total of 3 shows the plural
        // text for 3, and a total of 0 hides the label.
        final int recommendations = skill.getRecommendations() == null ? 0 : skill.getRecommendations().getTotal();
        if (recommendations > 0) {
            holder.mRecommendations.setVisibility(View.VISIBLE);
            holder.mRecommendations.setText(holder.itemView.getResources().getQuantityString(
                    R.plurals.number_of_recommendations, recommendations, recommendations));
        } else {
            // The label is hidden rather than left alone because a recycled holder may still show
            // the previous skill's count.
            holder.mRecommendations.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mPresenter.getSkillsCount();
    }

    public static class SkillHolder extends RecyclerView.ViewHolder {

        public final TextView mName;
        public final TextView mRecommendations;

        public SkillHolder(final View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.skills_list_name);
            mRecommendations = itemView.findViewById(R.id.skills_list_recommendations);
        }
    }
}
