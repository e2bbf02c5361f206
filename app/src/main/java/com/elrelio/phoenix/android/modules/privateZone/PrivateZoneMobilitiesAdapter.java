/*
 * Lists the mobility locations, each row with a delete button. Like the job list, the adapter
 * reads everything from the presenter on each call and holds no list of its own. A null or empty
 * mobility list shows zero rows.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.content.Context;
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
import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;

public class PrivateZoneMobilitiesAdapter extends RecyclerView.Adapter<PrivateZoneMobilitiesAdapter.MobilityViewHolder> {

    public final PrivateZoneContract.Presenter mPresenter;

    public PrivateZoneMobilitiesAdapter(@NonNull final Context context,
                                        final PrivateZoneContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * True only when the presenter's list is non-null and has at least one entry. getItemCount and
     * onBindViewHolder both rely on this to treat null as empty.
     */
    private boolean hasMobilities() {
        return this.mPresenter.getMobilities() != null && !this.mPresenter.getMobilities().isEmpty();
    }

    @Override
    public MobilityViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobility, parent, false);
        return new MobilityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MobilityViewHolder mobilityViewHolder, final int position) {
        if (hasMobilities()) {
            // The bean is captured so that the delete click targets the place this row displayed,
            // even if rows shift later.
            final GoogleLocationBean bean = this.mPresenter.getMobilities().get(position);
            mobilityViewHolder.mMobilityText.setText(bean.getPlaceLabel());
            mobilityViewHolder.mMobilityDeleteBtn.setOnClickListener(view -> {
                deleteMobility(bean);
            });
        }
    }

    private void deleteMobility(final GoogleLocationBean bean) {
        // The index must be read before removeMobility, because indexOf no longer finds the bean
        // once it is gone. For example, with [Paris, Lyon, Nice], deleting Lyon gives 1, and row 1
        // is animated out.
        final int position = this.mPresenter.getMobilities().indexOf(bean);
        this.mPresenter.removeMobility(bean);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return hasMobilities() ? this.mPresenter.getMobilities().size(): 0;
    }

    public class MobilityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mobility)
        public TextView mMobilityText;
        @BindView(R.id.mobility_delete)
        public ImageView mMobilityDeleteBtn;

        public MobilityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
