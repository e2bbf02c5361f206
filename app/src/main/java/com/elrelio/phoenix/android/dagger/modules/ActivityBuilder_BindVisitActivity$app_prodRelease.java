/*
 * Registers VisitActivity for AndroidInjector injection, pairing a PerElrelioView-scoped
 * subcomponent with a Factory exposed as AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.visit.VisitActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindVisitActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VisitActivitySubcomponent.Factory builder);

  /**
   * Scoped objects are shared only inside one VisitActivity.
   */
  @PerElrelioView
  public interface VisitActivitySubcomponent
      extends AndroidInjector<VisitActivity> {
    interface Factory extends AndroidInjector.Factory<VisitActivity> {}
  }
}
