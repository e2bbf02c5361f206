/*
 * Declares the injector subcomponent for RegisterUserVerificationCodeNumberFragment and an
 * abstract method that exposes its Factory as a general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.register;

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory builder);

  public interface RegisterUserVerificationCodeNumberFragmentSubcomponent extends AndroidInjector<RegisterUserVerificationCodeNumberFragment> {
    /**
     * The factory builds the injector that fills this fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<RegisterUserVerificationCodeNumberFragment> {}
  }
}
