/*
 * Shows the company's locations as address rows, and a tapped row can move a map to its location.
 * The adapter keeps its own copy of the locations in mList. That list stays empty until update()
 * reads the locations from the presenter's about data. Each row then takes its text and its click
 * handler from mList. The map listener is optional and is read each time a row is bound.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyLocationBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;

import java.util.ArrayList;
import java.util.List;

public class CompanyAddressAdapter extends RecyclerView.Adapter<CompanyAddressAdapter.CompanyAddressViewHolder> {
  public final CompanyContract.Presenter mPresenter;
  /**
   * Rows come only from this list. getItemCount returns its size, so the count is 0 until update()
   * is first called.
   */
  public List<CompanyLocationBean> mList;
  public AboutFragment.GoogleMapListener mGoogleMapListener;

  public CompanyAddressAdapter(CompanyContract.Presenter presenter) {
    mPresenter = presenter;
    mList = new ArrayList<>();
  }

  @Override
  public CompanyAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_company_address, parent, false);
    return new CompanyAddressViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CompanyAddressViewHolder holder, int position) {
    final CompanyLocationBean location = mList.get(position);
    holder.mCompanyAddress.setText(location.getAddress());
    // A row bound while no listener is set gets no click handler. A listener set later reaches
    // only rows bound after it.
    if (mGoogleMapListener != null) {
      holder.itemView.setOnClickListener(view ->
      {
        mGoogleMapListener.refreshMapLocation(location);
      });
    }
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  public class CompanyAddressViewHolder extends RecyclerView.ViewHolder {

    // Bound by CompanyAddressAdapter$CompanyAddressViewHolder_ViewBinding
    public TextView mCompanyAddress;

    private CompanyAddressViewHolder(View itemView) {
      super(itemView);
      // Binding here means the text view is set before onBindViewHolder writes to it.
      ButterKnife.bind(this, itemView);
    }
  }

  public void setGoogleMapListener(AboutFragment.GoogleMapListener listener) {
    mGoogleMapListener = listener;
  }

  public void update() {
    ArrayList<CompanyLocationBean> companies = mPresenter.getCompanyAbout().getInformations().getLocations().getList();
    // Clearing first replaces the old locations instead of appending to them. A null list from the
    // presenter leaves the adapter empty.
    mList.clear();
    if (companies != null) mList.addAll(companies);
    // Refreshes every row, because the whole list may have changed.
    notifyDataSetChanged();
  }
}
