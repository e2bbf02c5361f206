package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity;

import dagger.android.AndroidInjector;

/**
 * Lets CongratulationsActivity be field-injected by offering its subcomponent's Factory as a
 * generic AndroidInjector.Factory.
 */
public abstract class ActivityBuilder_BindCongratulationsActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CongratulationsActivitySubcomponent.Factory builder);

  /**
   * Under PerElrelioView, each binding is created once per subcomponent, and each activity
   * instance gets its own subcomponent.
   */
  @PerElrelioView
  public interface CongratulationsActivitySubcomponent extends AndroidInjector<CongratulationsActivity> {
    interface Factory extends AndroidInjector.Factory<CongratulationsActivity> {}
  }
}
