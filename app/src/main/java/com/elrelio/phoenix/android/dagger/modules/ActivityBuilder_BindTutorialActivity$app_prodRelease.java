/*
 * Registers TutorialActivity for AndroidInjector injection, pairing a PerElrelioView-scoped
 * subcomponent with a Factory exposed as AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindTutorialActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TutorialActivitySubcomponent.Factory builder);

  @PerElrelioView
  public interface TutorialActivitySubcomponent
      extends AndroidInjector<TutorialActivity> {
    /**
     * create(activity) builds one subcomponent per TutorialActivity instance.
     */
    interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
  }
}
