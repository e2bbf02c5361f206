/*
 * Binds RegisterActivity's views by id under a root view, using the window's decor view by
 * default. The back button's clicks are routed to the activity's onBackPressed. unbind later
 * clears those fields and the listener so the activity is not held by its views.
 */
package com.elrelio.phoenix.android.modules.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  public View registerUserInfoBackView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error message raised if the id is absent from the layout.
    target.mMainView = Utils.findRequiredView(source, R.id.main_view, "field 'mMainView'");
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_user_info_back, "method 'onBackPressed'");
    registerUserInfoBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainView = null;
    target.mHeader = null;

    registerUserInfoBackView.setOnClickListener(null);
    registerUserInfoBackView = null;
  }
}
