/*
 * Declares the injector subcomponent for RegisterUserSituationFragment and an abstract method that
 * exposes its Factory as a general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.register;

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterUserSituationFragmentSubcomponent.Factory builder);

  public interface RegisterUserSituationFragmentSubcomponent extends AndroidInjector<RegisterUserSituationFragment> {
    /**
     * The factory builds the injector that fills this fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<RegisterUserSituationFragment> {}
  }
}
