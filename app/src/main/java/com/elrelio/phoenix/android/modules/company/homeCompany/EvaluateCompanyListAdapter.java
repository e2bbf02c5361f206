/*
 * Shows the companies the user is asked to rate in a RecyclerView. The adapter holds no list of
 * its own: each bind reads the item from mPresenter.getCompanyToRate(), and getItemCount() takes
 * the size from a separate presenter count. Each row's view references are filled when its holder
 * is built. Taps on a row are sent back to the presenter with that company's uuid.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateCompanyListAdapter extends RecyclerView.Adapter<EvaluateCompanyListAdapter.EvaluateCompanyViewHolder> {

    public CompaniesContract.Presenter mPresenter;
    public Context mContext;

    public EvaluateCompanyListAdapter(Context context, CompaniesContract.Presenter presenter) {
        mPresenter = presenter;
        mContext = context;
    }

    @NonNull
    @Override
    public EvaluateCompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_companies_evaluation, parent, false);
        return new EvaluateCompanyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateCompanyViewHolder holder, int i) {
        // Position i indexes straight into the presenter's list, so getCompanyToRateCount() must
        // never be larger than that list's size, or this get throws.
        CompanyBean companyBean = mPresenter.getCompanyToRate().get(i);
        holder.mLogo.setImageURI(companyBean.getLogoUrl());
        holder.mName.setText(companyBean.getName());
        holder.mRatingBar.setRating(companyBean.getOverallRating());
        // The review count fills the placeholder in the companies_home_number_review string; for
        // example, a count of 12 is formatted into that text.
        holder.mNumberView.setText(mContext.getResources().getString(R.string.companies_home_number_review, companyBean.getRatingCount()));

        // Both listeners are set again on every bind and capture this companyBean, so a recycled
        // holder opens the company now shown and not an earlier row's company.
        holder.mGiveReview.setOnClickListener(view -> mPresenter.goToRateCompany(companyBean.getUuid()));
        holder.itemView.setOnClickListener(view -> mPresenter.goToCompanyPageAbout(companyBean.getUuid()));
    }

    @Override
    public int getItemCount() {
        // The count comes from the presenter apart from the list read in onBindViewHolder; the two
        // must agree.
        return mPresenter.getCompanyToRateCount();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class EvaluateCompanyViewHolder extends RecyclerView.ViewHolder {

        // Bound by EvaluateCompanyListAdapter$EvaluateCompanyViewHolder_ViewBinding
        public SimpleDraweeView mLogo;
        public TextView mName;
        public MaterialRatingBar mRatingBar;
        public TextView mNumberView;
        public TextView mGiveReview;

        public EvaluateCompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields must be bound here, before onBindViewHolder writes to them; they stay
            // null until this call.
            ButterKnife.bind(this, itemView);
        }
    }


}
