/*
 * Connects ModifyPasswordActivity to its layout with Butter Knife. The constructor looks up the
 * main layout, the content frame and the back control, and routes clicks on the back control to
 * the activity's onBackPressed. unbind reverses this by clearing those fields and the listener,
 * and it may run only once.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class ModifyPasswordActivity_ViewBinding implements Unbinder {
  public ModifyPasswordActivity target;

  public View deleteAccountBackView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view, so the
    // activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mLayout'", ConstraintLayout.class);
    target.mFragment = Utils.findRequiredViewAsType(source, com.elrelio.android.R.id.content, "field 'mFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_account_back, "method 'onBackPressed'");
    deleteAccountBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mFragment = null;

    deleteAccountBackView.setOnClickListener(null);
    deleteAccountBackView = null;
  }
}
