package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity;

import dagger.android.AndroidInjector;

/**
 * Exposes the CompanySectorActivity subcomponent's Factory as a plain AndroidInjector.Factory, so
 * the activity receives its fields from its own subcomponent.
 */
public abstract class ActivityBuilder_BindCompanySectorActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompanySectorActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is made for each activity instance, so PerElrelioView objects are not
   * reused across activities.
   */
  @PerElrelioView
  public interface CompanySectorActivitySubcomponent extends AndroidInjector<CompanySectorActivity> {
    interface Factory extends AndroidInjector.Factory<CompanySectorActivity> {}
  }
}
