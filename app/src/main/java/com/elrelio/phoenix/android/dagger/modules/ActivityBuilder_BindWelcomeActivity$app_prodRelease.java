/*
 * Registers WelcomeActivity for AndroidInjector injection, pairing a PerElrelioView-scoped
 * subcomponent with a Factory exposed as AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindWelcomeActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Factory builder);

  @PerElrelioView
  public interface WelcomeActivitySubcomponent
      extends AndroidInjector<WelcomeActivity> {
    /**
     * create(activity) builds one subcomponent per WelcomeActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
