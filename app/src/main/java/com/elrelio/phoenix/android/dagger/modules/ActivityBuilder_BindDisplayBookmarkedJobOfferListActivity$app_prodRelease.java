package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the DisplayBookmarkedJobOfferListActivity subcomponent's Factory as a generic
 * AndroidInjector.Factory, so each such activity is field-injected through a subcomponent of its
 * own.
 */
public abstract class ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease {

  /**
   * Has no body; it only widens the subcomponent Factory to AndroidInjector.Factory<?>, and the
   * parameter type decides which factory stands behind it.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayBookmarkedJobOfferListActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long,
   * never across activities.
   */
  @PerElrelioView
  public interface DisplayBookmarkedJobOfferListActivitySubcomponent extends AndroidInjector<DisplayBookmarkedJobOfferListActivity> {
    /**
     * create(activity) returns the injector whose inject fills that activity's fields.
     */
    interface Factory extends AndroidInjector.Factory<DisplayBookmarkedJobOfferListActivity> {}
  }
}
