/*
 * Connects DcrActivity to its layout. It finds the tab layout and pager in the root view, stores
 * them in the activity's fields, and makes the back control call backToSuggestionFragment. unbind
 * clears the fields and detaches the listener. A second call to unbind fails.
 */
package com.elrelio.phoenix.android.modules.dcr.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;

public class DcrActivity_ViewBinding implements Unbinder {
  public DcrActivity target;

  /**
   * The back control is kept here so unbind can remove its click listener.
   */
  public View view7f09018c;

  @UiThread
  public DcrActivity_ViewBinding(DcrActivity target) {
    // Using the window's decor view means the activity's content has to be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DcrActivity_ViewBinding(final DcrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of the wrong type, and the
    // error message names the field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dcr_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mDcrPager = Utils.findRequiredViewAsType(source, R.id.dcr_view_pager, "field 'mDcrPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.dcr_back, "method 'backToSuggestionFragment'");
    view7f09018c = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps triggers a single
    // back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backToSuggestionFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DcrActivity target = this.target;
    // Clearing target makes a second call to unbind fail here instead of detaching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mDcrPager = null;

    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
  }
}
