/*
 * Lists a job offer's address in a RecyclerView and forwards taps on a row to the activity's
 * GoogleMapListener. update replaces mList with at most one JobLocationBean and redraws all rows.
 * onBindViewHolder writes the address text and, when a listener is set, attaches a click handler
 * that calls refreshMapLocation with that row's bean. setGoogleMapListener therefore has to run
 * before rows are bound for taps to reach the map.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobLocationBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyAddressAdapter extends RecyclerView.Adapter<CompanyAddressAdapter.CompanyAddressViewHolder> {

    public List<JobLocationBean> mList = new ArrayList<>();
    public DisplayJobOfferInfoActivity.GoogleMapListener mGoogleMapListener;

    @Override
    public CompanyAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_address, parent, false);
        return new CompanyAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyAddressViewHolder holder, int position) {

        final JobLocationBean jobLocationBean = mList.get(position);
        holder.mCompanyAddress.setText(jobLocationBean.getAddress());
        // When mGoogleMapListener is null this step is skipped, so rows bound before
        // setGoogleMapListener get no handler until they are bound again.
        if (mGoogleMapListener != null) {
            // The lambda captures the bean read for this position, so a tap reports the location
            // shown on that row.
            holder.itemView.setOnClickListener(view -> mGoogleMapListener.refreshMapLocation(jobLocationBean));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setGoogleMapListener(DisplayJobOfferInfoActivity.GoogleMapListener googleMapListener) {
        mGoogleMapListener = googleMapListener;
    }

    public class CompanyAddressViewHolder extends RecyclerView.ViewHolder {

        public TextView mCompanyAddress;

        private CompanyAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void update(JobLocationBean jobOfferLocationBean) {
        // Clearing first leaves one entry for a non-null bean and none for null; update(null)
        // makes getItemCount return 0.
        mList.clear();
        if (jobOfferLocationBean != null) {
            mList.add(jobOfferLocationBean);
        }
        notifyDataSetChanged();
    }
}
