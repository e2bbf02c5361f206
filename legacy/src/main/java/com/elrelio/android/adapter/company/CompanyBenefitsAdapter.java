/*
 * Shows a company's benefits as a list where each row displays a benefit's title and, when it has
 * one, its picture. createItemViewHolder inflates a single row layout and caches its two views in
 * a ViewHolderBenefit, and bindItemViewHolder takes the bean at the bound position from mDataSet
 * and writes it into that holder. A click on a row has no effect.
 */
package com.elrelio.android.adapter.company;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.bean.CompanyBenefitsBean;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.core.image.FrescoManager;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

public class CompanyBenefitsAdapter extends BaseRecyclerViewAdapter<CompanyBenefitsBean> {

    public CompanyBenefitsAdapter(ArrayList<CompanyBenefitsBean> dataSet, final BaseRecyclerViewFragment.RecycleViewCallBack callback, Context context) {
        super(dataSet, callback, context);
    }

    @Override
    public ViewHolderBase createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.company_benefits_list_item, viewGroup, false);
        return new ViewHolderBenefit(view);
    }

    @Override
    public void bindItemViewHolder(ViewHolderBase viewHolderBase, int position) {
        // The cast holds because createItemViewHolder only ever returns a ViewHolderBenefit.
        ViewHolderBenefit viewHolderBenefit = (ViewHolderBenefit) viewHolderBase;
        CompanyBenefitsBean companyBenefitsBean = mDataSet.get(position);

        viewHolderBenefit.mBenefit.setText(companyBenefitsBean.getTitle());

        // The picture loads only when the URL is non-empty. A recycled row with no URL has
        // its previous image cleared.
        if (StringUtils.isNotEmpty(companyBenefitsBean.getPictureUrl())) {
            FrescoManager.getInstance().loadImageFromUrl(viewHolderBenefit.mBenefitPicture, companyBenefitsBean.getPictureUrl());
        } else {
            viewHolderBenefit.mBenefitPicture.setImageURI((Uri) null);
        }
    }

    private static class ViewHolderBenefit extends ViewHolderBase {

        private SimpleDraweeView mBenefitPicture;
        private TextView mBenefit;

        public ViewHolderBenefit(View view) {
            super(view);
            // Views are looked up once per holder, so binding a recycled row does no further
            // searches.
            this.mBenefitPicture = (SimpleDraweeView) view.findViewById(R.id.benefit_picture);
            this.mBenefit = (TextView) view.findViewById(R.id.benefit);
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {

    }
}
