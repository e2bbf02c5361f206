/*
 * Adapter for the department RecyclerView that keeps no copy of the data. Every count, label and
 * click reads the presenter's list at call time. After the presenter replaces or fills its list,
 * notifyDataSetChanged is enough to show the new rows.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.DepartmentBean;

public class ActivityDepartmentAdapter
        extends RecyclerView.Adapter<ActivityDepartmentAdapter.ActivityViewHolder> {

    public final ActivityDepartmentContract.Presenter mPresenter;


    /**
     * Inner class holding the label view of one row, which ButterKnife binds when the holder is
     * built.
     */
    public class ActivityViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.sector_label)
        public TextView mLabel;

        public ActivityViewHolder(final View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public ActivityDepartmentAdapter(final ActivityDepartmentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_activity_department, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ActivityViewHolder holder, final int position) {
        // Reads the label from the presenter's list at this position each time the row is bound.
        holder.mLabel.setText(mPresenter.getActivityDepartmentList().get(position).getLabel());

        // Tapping a row sends the department at this bound position to the presenter.
        holder.itemView.setOnClickListener(view -> mPresenter.sendDepartment(mPresenter.getActivityDepartmentList().get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before the first fetch fills it.
        return mPresenter.getActivityDepartmentList() == null ? 0 : mPresenter.getActivityDepartmentList().size();
    }

}
