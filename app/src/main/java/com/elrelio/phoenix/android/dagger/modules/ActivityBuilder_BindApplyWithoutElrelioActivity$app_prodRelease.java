package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory for ApplyWithoutElrelioActivity into the activity injector map.
 */
public abstract class ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ApplyWithoutElrelioActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface ApplyWithoutElrelioActivitySubcomponent extends AndroidInjector<ApplyWithoutElrelioActivity> {
    interface Factory extends AndroidInjector.Factory<ApplyWithoutElrelioActivity> {}
  }
}
