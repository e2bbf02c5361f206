/*
 * Fills CityViewHolder.mCity with the TextView found under R.id.city in the row view; unbind sets
 * that field back to null and throws if it is called twice.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class AutoCompleteCityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  public AutoCompleteCityAdapter.CityViewHolder target;

  @UiThread
  public AutoCompleteCityAdapter$CityViewHolder_ViewBinding(AutoCompleteCityAdapter.CityViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout has no view with this id or that view is not a
    // TextView.
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCompleteCityAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCity = null;
  }
}
