/*
 * RecyclerView adapter that shows skill strings, one TextView row per entry. Rows are built from
 * item_job_offer_skill, and each holder binds its TextView through ButterKnife. Each entry's text
 * comes from the list that setSkills fills.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;

import java.util.ArrayList;
import java.util.List;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillViewHolder> {

    /**
     * Typed as Object, but onBindViewHolder casts every entry to String, so anything else put here
     * fails at bind time.
     */
    public List<Object> mListObject = new ArrayList<>();

    @Override
    public SkillViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_job_offer_skill, parent, false);
        return new SkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SkillViewHolder holder, int position) {
        holder.mSkill.setText((String) this.mListObject.get(position));
    }

    @Override
    public int getItemCount() {
        return mListObject.size();
    }

    public void setSkills(List<String> skillList) {
        // Inserts at the front instead of replacing. Calling setSkills with [a, b] and then with
        // [c] leaves [c, a, b]. notifyDataSetChanged then rebinds every row.
        mListObject.addAll(0, skillList);
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class SkillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.job_skills)
        public TextView mSkill;

        public SkillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
