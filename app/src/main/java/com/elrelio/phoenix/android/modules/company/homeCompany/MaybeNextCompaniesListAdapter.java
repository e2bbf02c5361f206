/*
 * Shows suggested companies to follow in a RecyclerView, taking each item from
 * mPresenter.getCompanyToFollow() and the row count from getCompanyToFollowTotal(). Each row shows
 * the logo, name, rating, review count and a follow button. The button's text and icon reflect the
 * follow state. A follow tap calls the presenter's updateFollow; a tap on the row opens the
 * company's review page.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MaybeNextCompaniesListAdapter extends RecyclerView.Adapter<MaybeNextCompaniesListAdapter.MaybeNextCompaniesViewHolder> {

    public CompaniesContract.Presenter mPresenter;
    public Context mContext;

    public MaybeNextCompaniesListAdapter(Context context, CompaniesContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    @NonNull
    @Override
    public MaybeNextCompaniesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_home_next_entreprise, parent, false);
        return new MaybeNextCompaniesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MaybeNextCompaniesViewHolder holder, int i) {
        // Position i indexes the presenter's list directly, so getCompanyToFollowTotal() must
        // never be larger than that list's size.
        CompanyBean companyBean = mPresenter.getCompanyToFollow().get(i);

        holder.mLogo.setImageURI(companyBean.getLogoUrl());
        holder.mName.setText(companyBean.getName());
        holder.mRating.setRating(companyBean.getOverallRating());
        // Same formatted review-count string as the rate list, with the company's rating count
        // filling the placeholder.
        holder.mRatingCount.setText(mContext.getResources().getString(R.string.companies_home_number_review, companyBean.getRatingCount()));

        // Both branches set the text and the drawables, so a recycled button never keeps the
        // previous row's tick.
        if (companyBean.isFollowed()) {
            holder.mFollow.setText(mContext.getResources().getString(R.string.company_followed_no_tick));
            holder.mFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_saiyen_blue, 0);
        } else {
            holder.mFollow.setText(mContext.getResources().getString(R.string.company_follow));
            holder.mFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Passes false as the last argument, where the news adapter passes true; isFollowed() is
        // read when the tap happens.
        holder.mFollow.setOnClickListener(view -> mPresenter.updateFollow(companyBean.isFollowed(), companyBean.getUuid(), i, false));
        // A tap on the whole row opens the review page, unlike the rate list, whose row tap opens
        // the about page.
        holder.itemView.setOnClickListener(view -> mPresenter.goToCompanyPageReview(companyBean.getUuid()));
    }

    @Override
    public int getItemCount() {
        // Row count comes from a separate presenter total and must match the list read in
        // onBindViewHolder.
        return mPresenter.getCompanyToFollowTotal();
    }

    public class MaybeNextCompaniesViewHolder extends RecyclerView.ViewHolder {

        // Bound by MaybeNextCompaniesListAdapter$MaybeNextCompaniesViewHolder_ViewBinding
        public SimpleDraweeView mLogo;
        public TextView mName;
        public MaterialRatingBar mRating;
        public TextView mRatingCount;
        public Button mFollow;

        public MaybeNextCompaniesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all five fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
