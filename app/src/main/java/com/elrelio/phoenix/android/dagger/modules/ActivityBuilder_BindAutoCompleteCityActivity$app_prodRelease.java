package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the AutoCompleteCityActivity subcomponent's Factory as a plain AndroidInjector.Factory,
 * so each such activity gets its own injector.
 */
public abstract class ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease {

  /**
   * Has no body; its only role is to widen the subcomponent Factory type to
   * AndroidInjector.Factory<?>.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoCompleteCityActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface AutoCompleteCityActivitySubcomponent extends AndroidInjector<AutoCompleteCityActivity> {
    /**
     * create(activity) returns an injector whose inject fills that activity's fields.
     */
    interface Factory extends AndroidInjector.Factory<AutoCompleteCityActivity> {}
  }
}
