/*
 * Shows the jobs of interest as a removable list. The adapter keeps no copy of the data: the item
 * count and each row are read from the presenter's job list on demand. Additions and removals go
 * through the presenter before the list is told to refresh.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.PrivateZoneJobInterestedInBean;

public class PrivateZoneJobPositionAdapter extends RecyclerView.Adapter<PrivateZoneJobPositionAdapter.JobPositionViewHolder> {

    public PrivateZoneContract.Presenter mPresenter;

    public PrivateZoneJobPositionAdapter(PrivateZoneContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public JobPositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_position_layout, parent, false);
        return new JobPositionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JobPositionViewHolder jobPositionViewHolder, int i) {
        // The bean is captured at bind time, so the remove click acts on the job this row showed,
        // not on whatever later sits at index i.
        final PrivateZoneJobInterestedInBean bean = mPresenter.getJobsInterestedIn().get(i);
        jobPositionViewHolder.mJobPositionTitle.setText(bean.getTitle());
        jobPositionViewHolder.mJobPositionRemove.setOnClickListener(view -> {
            removeItem(bean);
        });

    }

    private void removeItem(PrivateZoneJobInterestedInBean bean) {
        // The row index comes from removeJob's result rather than from the holder. For example,
        // removing the second of three jobs returns 1, and only that row is animated away.
        int position = mPresenter.removeJob(bean);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mPresenter.getJobsInterestedIn().size();
    }

    /**
     * A full refresh is issued only when addNewJob reports the job as new. An existing name leaves
     * the list untouched and returns false.
     */
    public boolean addJob(final String jobPosition) {
        if (mPresenter.addNewJob(jobPosition)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public class JobPositionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.job_position_title)
        public TextView mJobPositionTitle;
        @BindView(R.id.job_position_remove)
        public ImageView mJobPositionRemove;

        public JobPositionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
