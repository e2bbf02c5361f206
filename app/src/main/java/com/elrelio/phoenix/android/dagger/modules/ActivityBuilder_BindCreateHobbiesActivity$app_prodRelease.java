package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity;

import dagger.android.AndroidInjector;

/**
 * Routes CreateHobbiesActivity injection through a dedicated subcomponent, whose Factory is
 * offered as a generic AndroidInjector.Factory.
 */
public abstract class ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateHobbiesActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are held once per subcomponent, and a new subcomponent is built for each
   * activity instance.
   */
  @PerElrelioView
  public interface CreateHobbiesActivitySubcomponent extends AndroidInjector<CreateHobbiesActivity> {
    interface Factory extends AndroidInjector.Factory<CreateHobbiesActivity> {}
  }
}
