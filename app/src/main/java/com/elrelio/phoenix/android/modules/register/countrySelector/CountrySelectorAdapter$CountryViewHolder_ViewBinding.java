/*
 * Looks up a country row's flag, name and code TextViews in the row's view and stores them in its
 * view holder, and unbind clears them again. findRequiredViewAsType throws if an id is missing or
 * the view is not a TextView, so a layout error shows up when the row is created. unbind can run
 * only once.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CountrySelectorAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private CountrySelectorAdapter.CountryViewHolder target;

  @UiThread
  public CountrySelectorAdapter$CountryViewHolder_ViewBinding(
      CountrySelectorAdapter.CountryViewHolder target, View source) {
    this.target = target;

    target.mCountryFlag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'mCountryFlag'", TextView.class);
    target.mCountryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mCountryName'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'mCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectorAdapter.CountryViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryFlag = null;
    target.mCountryName = null;
    target.mCode = null;
  }
}
