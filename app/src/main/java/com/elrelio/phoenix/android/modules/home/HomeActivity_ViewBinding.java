/*
 * Finds HomeActivity's views by id, stores them in its fields and wires clicks on the profile
 * picture and search field; unbind clears both. The one-argument constructor searches the window's
 * decor view, so the content view must be set first, as onCreate does before ButterKnife.bind.
 */
package com.elrelio.phoenix.android.modules.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.NoSlidePager;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  /**
   * Held so unbind can detach the click listener from the profile picture view.
   */
  public View view7f0902a5;

  /**
   * Held in the same way for the search field view.
   */
  public View view7f090568;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view has another type, so all seven fields are non-null after construction.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSlidePager.class);
    view = Utils.findRequiredView(source, R.id.home_profil_picture, "field 'mProfilePicture' and method 'navigateToProfile'");
    target.mProfilePicture = Utils.castView(view, R.id.home_profil_picture, "field 'mProfilePicture'", SimpleDraweeView.class);
    view7f0902a5 = view;
    // DebouncingOnClickListener suppresses a second click arriving before the main thread handles
    // its next message, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToProfile();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.search_field, "field 'mSearchField' and method 'onSearchClicked'");
    target.mSearchField = Utils.castView(view, R.id.search_field, "field 'mSearchField'", TextView.class);
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.mChatTitle = Utils.findRequiredViewAsType(source, R.id.title_messenger, "field 'mChatTitle'", TextView.class);
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'mActionButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mProfilePicture = null;
    target.mToolbar = null;
    target.mSearchField = null;
    target.mChatTitle = null;
    target.mActionButton = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
  }
}
