package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the CreateEditExperienceActivity subcomponent's Factory as a plain
 * AndroidInjector.Factory, so each such activity receives its own injector.
 */
public abstract class ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease {

  /**
   * Has no body; it only widens the subcomponent Factory type to AndroidInjector.Factory<?> for
   * lookup by activity.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateEditExperienceActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface CreateEditExperienceActivitySubcomponent extends AndroidInjector<CreateEditExperienceActivity> {
    /**
     * create(activity) returns an injector whose inject fills that activity's fields.
     */
    interface Factory extends AndroidInjector.Factory<CreateEditExperienceActivity> {}
  }
}
