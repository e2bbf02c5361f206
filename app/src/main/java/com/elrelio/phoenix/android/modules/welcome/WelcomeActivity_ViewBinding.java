/*
 * Looks up the welcome screen's views under a root view and stores them in the activity's bound
 * fields. It also attaches click listeners that call goToSignIn and goToSignUp. The two button
 * views are kept so that unbind can detach their listeners and clear every field it set. unbind
 * may run only once.
 */
package com.elrelio.phoenix.android.modules.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity target;

  public View view7f0903a9;

  public View view7f0903aa;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no root given, the search starts from the window's decor view, so it covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field or method if the id is absent or the view
    // has another type.
    target.mBackgroundAnimation = Utils.findRequiredViewAsType(source, R.id.background_animation, "field 'mBackgroundAnimation'", ViewSwitcher.class);
    target.mBackImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'mBackImage'", ImageView.class);
    target.mFirstImage = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'mFirstImage'", ImageView.class);
    target.mSecondImage = Utils.findRequiredViewAsType(source, R.id.second_image, "field 'mSecondImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_sign_in, "method 'goToSignIn'");
    view7f0903a9 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // leads to a single goToSignIn call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_sign_up, "method 'goToSignUp'");
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSignUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundAnimation = null;
    target.mBackImage = null;
    target.mFirstImage = null;
    target.mSecondImage = null;

    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
  }
}
