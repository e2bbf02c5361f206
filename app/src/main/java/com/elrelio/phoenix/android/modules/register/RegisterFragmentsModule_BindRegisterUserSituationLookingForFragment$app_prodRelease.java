/*
 * Declares the injector subcomponent for RegisterUserSituationLookingForFragment and an abstract
 * method that exposes its Factory as a general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.register;

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationLookingForFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterUserSituationLookingForFragmentSubcomponent.Factory builder);

  public interface RegisterUserSituationLookingForFragmentSubcomponent extends AndroidInjector<RegisterUserSituationLookingForFragment> {
    /**
     * The factory builds the injector that fills this fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<RegisterUserSituationLookingForFragment> {}
  }
}
