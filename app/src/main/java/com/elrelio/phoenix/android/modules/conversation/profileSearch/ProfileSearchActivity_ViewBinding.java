/*
 * Links ProfileSearchActivity's fields to views in its layout and routes back-button clicks to
 * onBackButtonClicked. unbind reverses both: it nulls the fields and removes the click listener.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ProfileSearchActivity_ViewBinding implements Unbinder {
  public ProfileSearchActivity target;

  public View view7f09006d;

  public ProfileSearchActivity_ViewBinding(ProfileSearchActivity target) {
    // Without an explicit root, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileSearchActivity_ViewBinding(final ProfileSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.mSearchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'mSearchField'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mShadowTop = Utils.findRequiredView(source, R.id.shadow_top, "field 'mShadowTop'");
    target.mShadowBottom = Utils.findRequiredView(source, R.id.shadow_bottom, "field 'mShadowBottom'");
    target.mMainView = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainView'");
    view = Utils.findRequiredView(source, com.elrelio.android.R.id.back_button, "method 'onBackButtonClicked'");
    // The back button is kept in a field so unbind can remove its listener later.
    view7f09006d = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so fast double taps call onBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSearchActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchField = null;
    target.mRv = null;
    target.mShadowTop = null;
    target.mShadowBottom = null;
    target.mMainView = null;

    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
