/*
 * Declares the injector path for PasswordForgottenFragment: the abstract method takes the nested
 * subcomponent's Factory and returns it typed only as AndroidInjector.Factory<?>, and the
 * subcomponent, carrying the PerElrelioView scope, injects PasswordForgottenFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link PasswordForgottenFragmentSubcomponent} and its factory {@link
 *     PasswordForgottenFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PasswordForgottenFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface PasswordForgottenFragmentSubcomponent extends AndroidInjector<PasswordForgottenFragment> {
    interface Factory extends AndroidInjector.Factory<PasswordForgottenFragment> {}
  }
}
