/*
 * Connects CountrySelectorActivity's views and its back-button click to the layout, and undoes
 * both on unbind. The constructor looks up every view as required, so a missing id or a view of
 * the wrong type fails at bind time. unbind clears the fields and the listener, and may run only
 * once per binding.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CountrySelectorActivity_ViewBinding implements Unbinder {
  private CountrySelectorActivity target;

  private View view7f090175;

  @UiThread
  public CountrySelectorActivity_ViewBinding(CountrySelectorActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountrySelectorActivity_ViewBinding(CountrySelectorActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.country_rv, "field 'mRv'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_country, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.country_back, "method 'onBackClicked'");
    view7f090175 = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, so a
    // fast double tap does not run onBackClicked twice.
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
    CountrySelectorActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSearch = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
