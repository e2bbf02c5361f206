/*
 * Looks up the city name text view and background image view inside one city item view and stores
 * them in the holder's fields. unbind clears both fields, and a second unbind call throws.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class CitiesAdapter$CityViewHolder_ViewBinding implements Unbinder {
  public CitiesAdapter.CityViewHolder target;

  @UiThread
  public CitiesAdapter$CityViewHolder_ViewBinding(CitiesAdapter.CityViewHolder target, View source) {
    this.target = target;

    // Both lookups fail at bind time if item_city lacks the id or the view has another widget
    // type, so the layout must keep these ids with these types.
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    target.mCityImage = Utils.findRequiredViewAsType(source, R.id.city_background, "field 'mCityImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CitiesAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind one-shot: a repeated call finds null and
    // throws at the check above.
    this.target = null;

    target.mCityName = null;
    target.mCityImage = null;
  }
}
