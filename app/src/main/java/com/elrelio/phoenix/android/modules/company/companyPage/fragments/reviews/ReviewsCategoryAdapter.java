/*
 * RecyclerView adapter listing the company's rating categories; each row shows a label and a score
 * out of five, and opens the category pager when tapped. The rows come from the adapter's own copy
 * of the presenter's category list, which is refreshed only by update(); ReviewsFragment calls it
 * once review data is ready. The semi-bold typeface is loaded once in the constructor and applied
 * to every text view of every row.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CategoryBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;

import java.util.ArrayList;
import java.util.List;

public class ReviewsCategoryAdapter extends RecyclerView.Adapter<ReviewsCategoryAdapter.CategoryViewHolder> {


    public final ArrayList<CategoryBean> mItems;
    public final CompanyContract.Presenter mPresenter;
    public final Typeface mBoldFont;

    public ReviewsCategoryAdapter(final Context context, final CompanyContract.Presenter presenter) {
        mPresenter = presenter;
        mItems = new ArrayList<>();
        mBoldFont = Typeface.createFromAsset(context.getAssets(),"fonts/SourceSansPro-SemiBold.ttf");

    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final CategoryBean bean = mItems.get(position);
        holder.mLabel.setText(bean.getLabel());
        holder.mLabel.setTypeface(mBoldFont);
        holder.mScore.setText(bean.getScore().toString());
        holder.mScore.setTypeface(mBoldFont);
        holder.mScoreTotal.setText("/5");
        holder.mScoreTotal.setTypeface(mBoldFont);

        // The listener reads the presenter's list at click time, not mItems, so the pager receives
        // the current categories together with the tapped category's id. Nothing happens if that
        // list has become null.
        holder.itemView.findViewById(R.id.category_layout).setOnClickListener(view -> {
            if (mPresenter.getCategories() != null) {
                mPresenter.goToCategoryPager(bean.getId(), mPresenter.getCategories());
            }
        });
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void update() {
        final List<CategoryBean> categories = mPresenter.getCategories();
        // Clearing before copying means a null list from the presenter empties the adapter instead
        // of keeping stale rows; notifyDataSetChanged then rebinds every row.
        mItems.clear();
        if (categories != null) {
            mItems.addAll(categories);
        }
        notifyDataSetChanged();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView mLabel;

        public TextView mScore;

        public TextView mScoreTotal;


        private CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
