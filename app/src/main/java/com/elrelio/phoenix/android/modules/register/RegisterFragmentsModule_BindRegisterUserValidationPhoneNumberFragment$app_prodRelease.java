/*
 * Declares the injector subcomponent for RegisterUserValidationPhoneNumberFragment and an abstract
 * method that exposes its Factory as a general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.register;

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserValidationPhoneNumberFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterUserValidationPhoneNumberFragmentSubcomponent.Factory builder);

  public interface RegisterUserValidationPhoneNumberFragmentSubcomponent extends AndroidInjector<RegisterUserValidationPhoneNumberFragment> {
    /**
     * The factory builds the injector that fills this fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<RegisterUserValidationPhoneNumberFragment> {}
  }
}
