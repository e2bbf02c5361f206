package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Exposes the DisplayEducationInfoActivity subcomponent's Factory as a plain
 * AndroidInjector.Factory, so the activity is injected through its own subcomponent.
 */
public abstract class ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease {

  /**
   * Abstract, with no body; only the parameter type links the returned factory to this activity's
   * subcomponent.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayEducationInfoActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface DisplayEducationInfoActivitySubcomponent extends AndroidInjector<DisplayEducationInfoActivity> {
    /**
     * Its create(activity) yields the injector for that one activity.
     */
    interface Factory extends AndroidInjector.Factory<DisplayEducationInfoActivity> {}
  }
}
