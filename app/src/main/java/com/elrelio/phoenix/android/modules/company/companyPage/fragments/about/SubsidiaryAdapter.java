/*
 * Shows the company's subsidiaries as rows with a logo and a name, and a tap opens that
 * subsidiary's own company page through the presenter. Everything is read from the presenter's
 * about data when it is needed. getItemCount guards against missing data, and onBindViewHolder
 * runs only for positions below that count.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyPreviewBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;

public class SubsidiaryAdapter extends RecyclerView.Adapter<SubsidiaryAdapter.SubsidiaryHolder> {

  public final CompanyContract.Presenter mPresenter;

  public SubsidiaryAdapter(CompanyContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public SubsidiaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_company_subsidiary, parent, false);
    return new SubsidiaryHolder(view);
  }

  @Override
  public void onBindViewHolder(SubsidiaryHolder holder, int position) {
    // Indexes the loaded list, which is also where the row count comes from.
    final CompanyPreviewBean company = mPresenter.getCompanyAbout().getSubsidiaries().getList().get(position);
    holder.mCompanyLogo.setImageURI(company.getLogoUrl());
    holder.mCompanyName.setText(company.getName());
    // The handler captures the bound company and navigates with its uuid. Rebinding a reused
    // holder replaces this listener.
    holder.itemView.setOnClickListener(v -> mPresenter.goToCompany(company.getUuid()));
  }

  @Override
  public int getItemCount() {
    // Missing about data or subsidiaries count as zero rows. Rows are counted from the loaded
    // list.
    return mPresenter.getCompanyAbout() == null || mPresenter.getCompanyAbout().getSubsidiaries() == null
           ?  0
           : mPresenter.getCompanyAbout().getSubsidiaries().getList().size();
  }

  public class SubsidiaryHolder extends RecyclerView.ViewHolder {

    // Bound by SubsidiaryAdapter$SubsidiaryHolder_ViewBinding
    public SimpleDraweeView mCompanyLogo;

    public TextView mCompanyName;

    private SubsidiaryHolder(View itemView) {
      super(itemView);
      // Binding in the constructor means every holder from onCreateViewHolder has its logo and
      // name views set before onBindViewHolder uses them.
      ButterKnife.bind(this, itemView);
    }
  }
}
