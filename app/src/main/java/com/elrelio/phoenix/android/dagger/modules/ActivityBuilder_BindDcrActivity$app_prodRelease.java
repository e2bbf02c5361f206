package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the DcrActivity subcomponent's Factory as an AndroidInjector.Factory, so the activity is
 * injected through it.
 */
public abstract class ActivityBuilder_BindDcrActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DcrActivitySubcomponent.Factory builder);

  /**
   * PerElrelioView objects live in one activity's subcomponent and are not shared with other
   * DcrActivity instances.
   */
  @PerElrelioView
  public interface DcrActivitySubcomponent extends AndroidInjector<DcrActivity> {
    interface Factory extends AndroidInjector.Factory<DcrActivity> {}
  }
}
