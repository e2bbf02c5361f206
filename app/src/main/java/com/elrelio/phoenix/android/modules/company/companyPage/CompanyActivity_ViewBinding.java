package com.elrelio.phoenix.android.modules.company.companyPage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.google.android.material.appbar.AppBarLayout;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import android.widget.ImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import com.elrelio.phoenix.android.widget.NoSlidePager;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Looks up the views of CompanyActivity and clears them again in unbind.
 */
public class CompanyActivity_ViewBinding implements Unbinder {
  public CompanyActivity target;

  public View view_follow_company;
  public View view_company_job_offer_number;
  public View view_rate_company;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTop = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'mToolbarTop'", ConstraintLayout.class);
    target.mCollapsingBar = Utils.findRequiredViewAsType(source, R.id.collapsing_bar, "field 'mCollapsingBar'", ConstraintLayout.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ImageView.class);
    target.mCompanyPicture = Utils.findRequiredViewAsType(source, R.id.company_picture, "field 'mCompanyPicture'", SimpleDraweeView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mReviewLayout = Utils.findRequiredView(source, R.id.review_layout, "field 'mReviewLayout'");
    target.mCompanyRating = Utils.findRequiredViewAsType(source, R.id.company_rating, "field 'mCompanyRating'", MaterialRatingBar.class);
    target.mCompanyReview = Utils.findRequiredViewAsType(source, R.id.company_review, "field 'mCompanyReview'", TextView.class);
    target.mSector = Utils.findRequiredViewAsType(source, R.id.sector, "field 'mSector'", TextView.class);
    target.mPinLocation = Utils.findRequiredViewAsType(source, R.id.pin_location, "field 'mPinLocation'", TextView.class);
    target.mButtonLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'mButtonLayout'");
    target.mRateCompany = Utils.findRequiredViewAsType(source, R.id.rate_company, "field 'mRateCompany'", Button.class);
    target.mCompanyJobOfferNumber = Utils.findRequiredViewAsType(source, R.id.company_job_offer_number, "field 'mCompanyJobOfferNumber'", Button.class);
    target.mCompanyNumberPeopleFollow = Utils.findRequiredViewAsType(source, R.id.company_number_people_follow, "field 'mCompanyNumberPeopleFollow'", TextView.class);
    target.mFollowCompany = Utils.findRequiredViewAsType(source, R.id.follow_company, "field 'mFollowCompany'", Button.class);
    target.mSectorFollowerLayout = Utils.findRequiredView(source, R.id.sector_follower_layout, "field 'mSectorFollowerLayout'");
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.company_view_pager, "field 'mPager'", NoSlidePager.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.follow_company, "method 'changeFollowStatus'");
    view_follow_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFollowStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_job_offer_number, "method 'goToAllJobOffers'");
    view_company_job_offer_number = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAllJobOffers();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_company, "method 'onRateCompanyClicked'");
    view_rate_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateCompanyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mToolbar = null;
    target.mToolbarTop = null;
    target.mCollapsingBar = null;
    target.mCover = null;
    target.mCompanyPicture = null;
    target.mCompanyName = null;
    target.mReviewLayout = null;
    target.mCompanyRating = null;
    target.mCompanyReview = null;
    target.mSector = null;
    target.mPinLocation = null;
    target.mButtonLayout = null;
    target.mRateCompany = null;
    target.mCompanyJobOfferNumber = null;
    target.mCompanyNumberPeopleFollow = null;
    target.mFollowCompany = null;
    target.mSectorFollowerLayout = null;
    target.mSwipeRefresh = null;
    target.mPager = null;
    target.mErrorFallback = null;
    target.mAppBar = null;
    view_follow_company.setOnClickListener(null);
    view_follow_company = null;
    view_company_job_offer_number.setOnClickListener(null);
    view_company_job_offer_number = null;
    view_rate_company.setOnClickListener(null);
    view_rate_company = null;
  }
}

