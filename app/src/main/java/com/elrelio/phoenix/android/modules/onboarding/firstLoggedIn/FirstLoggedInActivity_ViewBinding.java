package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the activity's pager, tabs and the previous/next buttons with their click handlers.
 */
public class FirstLoggedInActivity_ViewBinding implements Unbinder {
  public FirstLoggedInActivity target;

  public View viewPrevious;

  public View viewNext;

  @UiThread
  public FirstLoggedInActivity_ViewBinding(FirstLoggedInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLoggedInActivity_ViewBinding(final FirstLoggedInActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.previousButton, "field 'mPreviousButton' and method 'goLastScreen'");
    target.mPreviousButton = Utils.castView(view, R.id.previousButton, "field 'mPreviousButton'", TextView.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLastScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'mNextButton' and method 'goNextScreen'");
    target.mNextButton = Utils.castView(view, R.id.nextButton, "field 'mNextButton'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNextScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLoggedInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mPreviousButton = null;
    target.mNextButton = null;

    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
