/*
 * Connects a ReviewsFragment to the views of an inflated layout using ButterKnife. The constructor
 * looks up each view by id in source, casts it to the field's type and stores it on the fragment.
 * It also wires the sort control to onSortClicked. Every lookup is required, so a missing id or a
 * wrong view class throws during binding. unbind reverses this once by nulling the fragment's view
 * fields and detaching the sort listener, and the fragment must not use those fields afterwards.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewsFragment_ViewBinding implements Unbinder {
  public ReviewsFragment target;

  /**
   * Held on the binding rather than on the fragment, only so that unbind can detach its click
   * listener.
   */
  public View mUserReviewsSortView;

  public ReviewsFragment_ViewBinding(final ReviewsFragment target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mCompanyRating = Utils.findRequiredViewAsType(source, R.id.company_reviews_rating_bar, "field 'mCompanyRating'", MaterialRatingBar.class);
    target.mCompanyRatingMark = Utils.findRequiredViewAsType(source, R.id.company_reviews_rating_mark, "field 'mCompanyRatingMark'", TextView.class);
    target.mCompanyRecommendBar = Utils.findRequiredViewAsType(source, R.id.company_reviews_recommend_bar, "field 'mCompanyRecommendBar'", ProgressBar.class);
    target.mCompanyTrustBar = Utils.findRequiredViewAsType(source, R.id.company_reviews_trust_bar, "field 'mCompanyTrustBar'", ProgressBar.class);
    target.mCompanyRecommendValue = Utils.findRequiredViewAsType(source, R.id.company_reviews_recommend_value, "field 'mCompanyRecommendValue'", TextView.class);
    target.mCompanyTrustValue = Utils.findRequiredViewAsType(source, R.id.company_reviews_trust_value, "field 'mCompanyTrustValue'", TextView.class);
    target.mCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_rv, "field 'mCategoriesRecyclerView'", RecyclerView.class);
    target.mReviewsTitle = Utils.findRequiredViewAsType(source, R.id.user_reviews_title, "field 'mReviewsTitle'", TextView.class);
    target.mReviewsPlaceholder = Utils.findRequiredViewAsType(source, R.id.user_reviews_placeholder, "field 'mReviewsPlaceholder'", TextView.class);
    // Looked up without a type, so any View class satisfies this field.
    target.mReviewsBorderPlaceholder = Utils.findRequiredView(source, R.id.border_top, "field 'mReviewsBorderPlaceholder'");
    target.mReviewsRv = Utils.findRequiredViewAsType(source, R.id.user_reviews_rv, "field 'mReviewsRv'", RecyclerView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLastRatingDate = Utils.findRequiredViewAsType(source, R.id.last_rating_date, "field 'mLastRatingDate'", TextView.class);
    // The description names the handler method and is only used in the error thrown when the id is
    // absent.
    mUserReviewsSortView = Utils.findRequiredView(source, R.id.user_reviews_sort, "method 'onSortClicked'");
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls onSortClicked only once.
    mUserReviewsSortView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewsFragment target = this.target;
    // A null target means unbind has already run, so a second call fails fast instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mCompanyRating = null;
    target.mCompanyRatingMark = null;
    target.mCompanyRecommendBar = null;
    target.mCompanyTrustBar = null;
    target.mCompanyRecommendValue = null;
    target.mCompanyTrustValue = null;
    target.mCategoriesRecyclerView = null;
    target.mReviewsTitle = null;
    target.mReviewsPlaceholder = null;
    target.mReviewsBorderPlaceholder = null;
    target.mReviewsRv = null;
    target.mErrorFallback = null;
    target.mLastRatingDate = null;

    // Removing the listener drops the anonymous class that captured target, so the sort view no
    // longer reaches the fragment.
    mUserReviewsSortView.setOnClickListener(null);
    mUserReviewsSortView = null;
  }
}
