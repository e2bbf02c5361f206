/*
 * Declares the injector subcomponent for RegisterUserSituationStudentFragment and an abstract
 * method that exposes its Factory as a general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.register;

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationStudentFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterUserSituationStudentFragmentSubcomponent.Factory builder);

  public interface RegisterUserSituationStudentFragmentSubcomponent extends AndroidInjector<RegisterUserSituationStudentFragment> {
    /**
     * The factory builds the injector that fills this fragment's fields.
     */
    interface Factory extends AndroidInjector.Factory<RegisterUserSituationStudentFragment> {}
  }
}
