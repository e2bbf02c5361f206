/*
 * Connects the account screen's views to a MyAccountActivity. It stores the main layout and
 * attaches debounced click handlers for deleting the account, going back and changing the
 * password. The three View fields hold the clickable views so unbind can detach them, and unbind
 * throws if it is called twice.
 */
package com.elrelio.phoenix.android.modules.myAccount;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class MyAccountActivity_ViewBinding implements Unbinder {
  public MyAccountActivity target;

  public View view7f0903cf;

  public View view7f0903ce;

  public View view7f0903d0;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the search root, so every required id must be in the
    // activity's own view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Only the layout is stored as a field; the three buttons are bound for clicks alone.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.my_account_delete, "method 'goToFirstScreenOfDeleteAccount'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToFirstScreenOfDeleteAccount();
      }
    });
    // The back button calls the activity's onBackPressed, so tapping it behaves like the system
    // Back key.
    view = Utils.findRequiredView(source, R.id.my_account_back, "method 'onBackPressed'");
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_password, "method 'goToModifyPassword'");
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToModifyPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so mLayout can still be cleared.
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
  }
}
