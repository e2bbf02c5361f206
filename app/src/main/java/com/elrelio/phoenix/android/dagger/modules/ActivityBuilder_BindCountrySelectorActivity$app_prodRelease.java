package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity;

import dagger.android.AndroidInjector;

/**
 * Lets CountrySelectorActivity be injected through its own subcomponent by offering that
 * subcomponent's Factory as an AndroidInjector.Factory.
 */
public abstract class ActivityBuilder_BindCountrySelectorActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CountrySelectorActivitySubcomponent.Factory builder);

  /**
   * Each injected activity gets a fresh subcomponent, so its PerElrelioView bindings are created
   * once for that activity only.
   */
  @PerElrelioView
  public interface CountrySelectorActivitySubcomponent extends AndroidInjector<CountrySelectorActivity> {
    interface Factory extends AndroidInjector.Factory<CountrySelectorActivity> {}
  }
}
