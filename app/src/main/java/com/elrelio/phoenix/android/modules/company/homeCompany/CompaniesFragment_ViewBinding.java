/*
 * Binds the fragment's fourteen view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor fetches each id as a required view of the stated
 * class, and unbind nulls the same fields. A bound field is therefore non-null only between the
 * constructor and unbind. The target reference is dropped during unbind, so a binding can be
 * cleared only once.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class CompaniesFragment_ViewBinding implements Unbinder {
  public CompaniesFragment target;

  @UiThread
  public CompaniesFragment_ViewBinding(CompaniesFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_company_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mSectorRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_company_sector_rv, "field 'mSectorRecyclerView'", RecyclerView.class);
    target.mMaybeNextRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_company_maybe_next_rv, "field 'mMaybeNextRecyclerView'", RecyclerView.class);
    target.mLastNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_company_last_news_rv, "field 'mLastNewsRecyclerView'", RecyclerView.class);
    target.mEvaluateCompanyRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_company_evaluate_company_rv, "field 'mEvaluateCompanyRecyclerView'", RecyclerView.class);
    target.mTopCompaniesViewPager = Utils.findRequiredViewAsType(source, R.id.home_company_top_companies_pager, "field 'mTopCompaniesViewPager'", ChildWrappingAdjustableViewPager.class);
    target.mTopCompaniesLabel = Utils.findRequiredViewAsType(source, R.id.home_company_top_companies_label, "field 'mTopCompaniesLabel'", TextView.class);
    target.mConstraintGroup = Utils.findRequiredViewAsType(source, R.id.home_company_constraint_group, "field 'mConstraintGroup'", Group.class);
    target.mLastNewsTitle = Utils.findRequiredViewAsType(source, R.id.home_company_last_news, "field 'mLastNewsTitle'", TextView.class);
    target.mEvaluateCompanyTitle = Utils.findRequiredViewAsType(source, R.id.home_company_evaluate_company, "field 'mEvaluateCompanyTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mMainView = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainView'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompaniesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields as in the constructor and in the same order. A field added to one
    // list has to be added to the other too.
    target.mRefreshLayout = null;
    target.mSectorRecyclerView = null;
    target.mMaybeNextRecyclerView = null;
    target.mLastNewsRecyclerView = null;
    target.mEvaluateCompanyRecyclerView = null;
    target.mTopCompaniesViewPager = null;
    target.mTopCompaniesLabel = null;
    target.mConstraintGroup = null;
    target.mLastNewsTitle = null;
    target.mEvaluateCompanyTitle = null;
    target.mScrollView = null;
    target.mMainView = null;
    target.mErrorFallback = null;
    target.mLoader = null;
  }
}
