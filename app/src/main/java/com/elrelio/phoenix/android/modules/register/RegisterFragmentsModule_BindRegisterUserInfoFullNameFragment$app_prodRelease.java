/*
 * Declares the injector subcomponent for RegisterUserInfoFullNameFragment and an abstract method
 * that exposes its Factory as a general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.register;

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoFullNameFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterUserInfoFullNameFragmentSubcomponent.Factory builder);

  public interface RegisterUserInfoFullNameFragmentSubcomponent extends AndroidInjector<RegisterUserInfoFullNameFragment> {
    /**
     * The factory builds the injector that fills this fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<RegisterUserInfoFullNameFragment> {}
  }
}
