package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity;

import dagger.android.AndroidInjector;

/**
 * Exposes the CreateEditEducationActivity subcomponent's Factory as a generic
 * AndroidInjector.Factory, so the activity is field-injected through that subcomponent.
 */
public abstract class ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease {

  /**
   * Abstract, with no body; the parameter type alone decides which concrete factory stands behind
   * the returned one.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateEditEducationActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface CreateEditEducationActivitySubcomponent extends AndroidInjector<CreateEditEducationActivity> {
    /**
     * Its create(activity) yields the injector for that one activity.
     */
    interface Factory extends AndroidInjector.Factory<CreateEditEducationActivity> {}
  }
}
