package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity;

import dagger.android.AndroidInjector;

/**
 * Binds a per-activity subcomponent so ProfileSearchActivity can be injected through
 * AndroidInjector; its bindings live in the PerElrelioView scope.
 */
public abstract class ActivityBuilder_BindProfileSearchActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSearchActivitySubcomponent.Factory builder);

  /**
   * One PerElrelioView-scoped instance per subcomponent, so scoped objects are shared only within
   * one ProfileSearchActivity.
   */
  @PerElrelioView
  public interface ProfileSearchActivitySubcomponent
      extends AndroidInjector<ProfileSearchActivity> {
    interface Factory extends AndroidInjector.Factory<ProfileSearchActivity> {}
  }
}
