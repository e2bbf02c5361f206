/*
 * Exposes the ActivityDepartmentActivity subcomponent's Factory as a generic
 * AndroidInjector.Factory, so that the activity is field-injected through its own subcomponent.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease {

  /**
   * Abstract, with no body; the parameter type alone names the concrete factory behind the
   * returned one.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityDepartmentActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface ActivityDepartmentActivitySubcomponent extends AndroidInjector<ActivityDepartmentActivity> {
    /**
     * Its create(activity) yields the injector for that one activity.
     */
    interface Factory extends AndroidInjector.Factory<ActivityDepartmentActivity> {}
  }
}
