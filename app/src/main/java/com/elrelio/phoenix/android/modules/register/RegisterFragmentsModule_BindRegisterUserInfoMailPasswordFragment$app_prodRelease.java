/*
 * Declares the injector subcomponent for RegisterUserInfoMailPasswordFragment and an abstract
 * method that exposes its Factory as a general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.register;

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoMailPasswordFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterUserInfoMailPasswordFragmentSubcomponent.Factory builder);

  public interface RegisterUserInfoMailPasswordFragmentSubcomponent extends AndroidInjector<RegisterUserInfoMailPasswordFragment> {
    /**
     * The factory builds the injector that fills this fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<RegisterUserInfoMailPasswordFragment> {}
  }
}
