package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the DisplayJobOfferListActivity subcomponent's Factory as a generic
 * AndroidInjector.Factory, so the activity is injected through that subcomponent.
 */
public abstract class ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayJobOfferListActivitySubcomponent.Factory builder);

  /**
   * Each created subcomponent holds its own PerElrelioView instances and lives only as long as the
   * activity it injects.
   */
  @PerElrelioView
  public interface DisplayJobOfferListActivitySubcomponent extends AndroidInjector<DisplayJobOfferListActivity> {
    /**
     * create(activity) builds that subcomponent.
     */
    interface Factory extends AndroidInjector.Factory<DisplayJobOfferListActivity> {}
  }
}
