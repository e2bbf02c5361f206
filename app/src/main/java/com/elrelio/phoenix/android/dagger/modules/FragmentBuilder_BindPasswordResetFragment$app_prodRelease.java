/*
 * Declares the injector path for PasswordResetFragment: the abstract method receives the nested
 * subcomponent's Factory and returns it as a wildcard AndroidInjector.Factory, and the
 * PerElrelioView-scoped subcomponent injects PasswordResetFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link PasswordResetFragmentSubcomponent} and its factory {@link
 *     PasswordResetFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindPasswordResetFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PasswordResetFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface PasswordResetFragmentSubcomponent extends AndroidInjector<PasswordResetFragment> {
    interface Factory extends AndroidInjector.Factory<PasswordResetFragment> {}
  }
}
