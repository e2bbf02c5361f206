package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the DisplayExperienceActivity subcomponent's Factory as a generic
 * AndroidInjector.Factory, so that activity is field-injected through its own subcomponent.
 */
public abstract class ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease {

  /**
   * Has no body; it widens the subcomponent Factory type to AndroidInjector.Factory<?>.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayExperienceActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface DisplayExperienceActivitySubcomponent extends AndroidInjector<DisplayExperienceActivity> {
    /**
     * create(activity) returns an injector whose inject fills that activity's fields.
     */
    interface Factory extends AndroidInjector.Factory<DisplayExperienceActivity> {}
  }
}
