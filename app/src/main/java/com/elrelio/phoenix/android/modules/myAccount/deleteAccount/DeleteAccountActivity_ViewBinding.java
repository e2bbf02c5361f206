/*
 * Connects a DeleteAccountActivity to its views: the main layout, the frame that holds the flow's
 * fragments and a back button that calls onBackPressed. unbind clears both fields and the back
 * button's listener, and it throws if called twice.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class DeleteAccountActivity_ViewBinding implements Unbinder {
  public DeleteAccountActivity target;

  public View view7f09019f;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    // Searches from the window's decor view, so the ids must be inside the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mLayout'", ConstraintLayout.class);
    // The fragment frame's id comes from a different R class, com.elrelio.android.R, and not from
    // the app's own R.
    target.mFragment = Utils.findRequiredViewAsType(source, com.elrelio.android.R.id.content, "field 'mFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_account_back, "method 'onBackPressed'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteAccountActivity target = this.target;
    // The same null check that marks the bindings as cleared also blocks a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mFragment = null;

    // Removing the listener releases the activity, which the anonymous listener captured.
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
  }
}
