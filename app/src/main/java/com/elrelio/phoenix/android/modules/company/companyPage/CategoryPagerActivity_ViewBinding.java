/*
 * ButterKnife binding for the pager activity: it finds the view pager in the activity's view tree
 * and assigns it to the activity, and unbind nulls that field, throwing if called twice.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CategoryPagerActivity_ViewBinding implements Unbinder {
  public CategoryPagerActivity target;

  @UiThread
  public CategoryPagerActivity_ViewBinding(CategoryPagerActivity target) {
    // The single-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryPagerActivity_ViewBinding(CategoryPagerActivity target, View source) {
    this.target = target;

    target.mCompanyCategoryViewPager = Utils.findRequiredViewAsType(source, R.id.company_category_view_pager, "field 'mCompanyCategoryViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyCategoryViewPager = null;
  }
}
