/*
 * Shows the presenter's skill list as rows without keeping a copy: the count and each name are
 * read from the presenter at bind time. A row's remove button deletes that entry through the
 * presenter and then reports that single removal. Any other change to the presenter's list needs
 * its own notify call, or the positions and the count drift apart.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.phoenix.android.R;

/**
 * One row per skill being edited, read live from the presenter, each with a remove button.
 */
public class SkillCreationAdapter extends RecyclerView.Adapter<SkillCreationAdapter.SkillHolder> {

    public final SkillCreationContract.Presenter mPresenter;

    public SkillCreationAdapter(final SkillCreationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public SkillHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_creation, parent, false);
        return new SkillHolder(view);
    }

    @Override
    public void onBindViewHolder(final SkillHolder holder, final int position) {
        // The name is read from the presenter's list when the row is bound, so the list must
        // already hold an entry at this position.
        holder.mName.setText(mPresenter.getSkills().get(position).getName());
        holder.mRemove.setOnClickListener(v -> {
            // The holder's current position, since rows above may have been removed meanwhile.
            final int current = holder.getAdapterPosition();
            // NO_POSITION means the row is leaving or the data changed before the next layout, so
            // the click is ignored instead of removing the wrong entry.
            if (current != RecyclerView.NO_POSITION) {
                mPresenter.removeSkill(current);
                notifyItemRemoved(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPresenter.getSkillsCount();
    }

    public static class SkillHolder extends RecyclerView.ViewHolder {

        public final TextView mName;
        public final View mRemove;

        public SkillHolder(final View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.skill_creation_name);
            mRemove = itemView.findViewById(R.id.skill_creation_remove);
        }
    }
}
