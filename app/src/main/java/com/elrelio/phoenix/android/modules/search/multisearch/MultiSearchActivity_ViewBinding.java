/*
 * Binds MultiSearchActivity's search field, tab strip and pager to the activity's fields, and
 * wires the back button to onBackClicked. unbind undoes all of it. The one-argument constructor
 * searches the activity's whole window; the two-argument one searches any root it is given. unbind
 * may run only once: target serves as the flag, and a second call throws.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import androidx.appcompat.widget.SearchView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Looks up the views of MultiSearchActivity and clears them again in unbind.
 */
public class MultiSearchActivity_ViewBinding implements Unbinder {
  public MultiSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  public View view_multi_search_back;

  @UiThread
  public MultiSearchActivity_ViewBinding(MultiSearchActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiSearchActivity_ViewBinding(final MultiSearchActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.multi_search_view, "field 'mSearchView'", SearchView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.multi_search_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.multi_search_pager, "field 'mPager'", ViewPager.class);
    View view;
    // The lookup is required: if the layout lacks this id, it throws with a message naming
    // onBackClicked.
    view = Utils.findRequiredView(source, R.id.multi_search_back, "method 'onBackClicked'");
    view_multi_search_back = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mTabLayout = null;
    target.mPager = null;
    view_multi_search_back.setOnClickListener(null);
    view_multi_search_back = null;
  }
}

