/*
 * Binds four views of a CompanyReviewActivity by id into its fields, and nulls them again in
 * unbind. The one-argument constructor looks the views up under the activity's window decor view;
 * the two-argument one takes any root view. target is kept so that unbind can clear it, and unbind
 * may run only once.
 */
package com.elrelio.phoenix.android.modules.ryc2.review;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.ImageView;
import com.elrelio.phoenix.android.widget.NoSlidePager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up the views of CompanyReviewActivity and clears them again in unbind.
 */
public class CompanyReviewActivity_ViewBinding implements Unbinder {
  public CompanyReviewActivity target;

  @UiThread
  public CompanyReviewActivity_ViewBinding(CompanyReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyReviewActivity_ViewBinding(final CompanyReviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id, and the typed lookups also throw if
    // the view is of another class. The quoted field name is used in that error message.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", NoSlidePager.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mCover'", ImageView.class);
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyReviewActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mCover = null;
    target.mMainLayout = null;
    target.mPageIndicator = null;
  }
}

