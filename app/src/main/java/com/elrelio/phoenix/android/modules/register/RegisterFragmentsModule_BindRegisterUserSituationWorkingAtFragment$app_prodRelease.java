/*
 * Declares the injector subcomponent for RegisterUserSituationWorkingAtFragment and an abstract
 * method that exposes its Factory as a general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.register;

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationWorkingAtFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterUserSituationWorkingAtFragmentSubcomponent.Factory builder);

  public interface RegisterUserSituationWorkingAtFragmentSubcomponent extends AndroidInjector<RegisterUserSituationWorkingAtFragment> {
    /**
     * The factory builds the injector that fills this fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<RegisterUserSituationWorkingAtFragment> {}
  }
}
