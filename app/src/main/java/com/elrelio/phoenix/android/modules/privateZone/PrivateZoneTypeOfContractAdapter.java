/*
 * Shows every contract type the presenter offers as a toggle row, and keeps the selection in the
 * presenter as a collection of contract type ids. Binding reads each item by position from the
 * presenter's full list and styles it by whether its id is among the selected ids. A tap adds or
 * removes that id through the presenter, then restyles only the tapped row in place without
 * notifying the adapter. Both the item count and the row data come from the presenter on every
 * call, so a change in its list shows only after the adapter is notified.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.ContractTypeBean;

/**
 * Adapter for type of contract in private zone
 */

public class PrivateZoneTypeOfContractAdapter extends RecyclerView.Adapter<PrivateZoneTypeOfContractAdapter.TypeOfContractViewHolder> {

    @NonNull
    public final PrivateZoneContract.Presenter mPresenter;

    public Context mContext;

    public PrivateZoneTypeOfContractAdapter(
        final Context context,
        final PrivateZoneContract.Presenter presenter
    ) {
        super();
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public TypeOfContractViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_type_of_contract, parent, false);

        return new PrivateZoneTypeOfContractAdapter.TypeOfContractViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeOfContractViewHolder holder, final int position) {
        // The row's data is looked up again on each bind, by position in the presenter's full
        // list.
        final ContractTypeBean contractTypeBean = mPresenter.getAllTypesOfContract().get(position);
        // check if color change due to selection
        if (mPresenter.getSelectedTypesOfContract().contains(contractTypeBean.getId())) {
            holder.mLinearBlockTypeOfContract.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_blue_lagoon));
            // Selected rows get the filled lagoon background and white text. The else branch
            // restores the bordered look, which a recycled row needs.
            holder.mTypeOfContract.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mLinearBlockTypeOfContract.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_white_background_bluelagoon_border_5_radius));
            holder.mTypeOfContract.setTextColor(mContext.getResources().getColor(R.color.saiyen_blue));
        }
        // set text
        holder.mTypeOfContract.setText(contractTypeBean.getLabel());
        // check if selection change (= click)
        holder.mLinearBlockTypeOfContract.setOnClickListener(v -> {
            // The listener captures this bind's bean and holder, so it toggles the item the row
            // showed when it was last bound.
            switchSelectedTypeOfContract(contractTypeBean, holder);
        });
    }

    /**
     * change item (view) color to notify selection
     * @param contractTypeBean entry typebean
     * @param holder view holder
     */
    private void switchSelectedTypeOfContract(final ContractTypeBean contractTypeBean, final TypeOfContractViewHolder holder) {
        // check if item is selected or not
        if (mPresenter.getSelectedTypesOfContract().contains(contractTypeBean.getId())) {
            // The presenter is updated first. The view is then restyled directly, so its look
            // matches the new state without a rebind.
            mPresenter.removeSelectedContractType(contractTypeBean.getId());
            holder.mLinearBlockTypeOfContract.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_white_background_bluelagoon_border_5_radius));
            holder.mTypeOfContract.setTextColor(mContext.getResources().getColor(R.color.saiyen_blue));
        } else {
            mPresenter.addSelectedContractType(contractTypeBean.getId());
            holder.mLinearBlockTypeOfContract.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_background_blue_lagoon));
            holder.mTypeOfContract.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the presenter's full list and must agree with the positions used
        // in onBindViewHolder.
        return mPresenter.getAllTypesOfContract().size();
    }

    /**
     * ButterKnife.bind fills both fields from the row view when the holder is created.
     */
    public class TypeOfContractViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_of_contract)
        public TextView mTypeOfContract;
        @BindView(R.id.ll_type_of_contract)
        public LinearLayout mLinearBlockTypeOfContract;

        public TypeOfContractViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
