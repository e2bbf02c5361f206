package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity;

import dagger.android.AndroidInjector;

/**
 * Exposes the DisplayAppliedJobOfferListActivity subcomponent's Factory as a generic
 * AndroidInjector.Factory, so the activity is injected through its own subcomponent.
 */
public abstract class ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease {

  /**
   * Abstract, with no body; the parameter type alone ties the returned factory to this activity's
   * subcomponent.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayAppliedJobOfferListActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface DisplayAppliedJobOfferListActivitySubcomponent extends AndroidInjector<DisplayAppliedJobOfferListActivity> {
    /**
     * Its create(activity) builds the injector for exactly that activity instance.
     */
    interface Factory extends AndroidInjector.Factory<DisplayAppliedJobOfferListActivity> {}
  }
}
