/*
 * Makes RycActivity injectable through AndroidInjector by binding its subcomponent Factory, typed
 * to RycActivity, to the wildcard AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindRycActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RycActivitySubcomponent.Factory builder);

  /**
   * PerElrelioView-scoped objects are shared within one RycActivity only.
   */
  @PerElrelioView
  public interface RycActivitySubcomponent
      extends AndroidInjector<RycActivity> {
    interface Factory extends AndroidInjector.Factory<RycActivity> {}
  }
}
