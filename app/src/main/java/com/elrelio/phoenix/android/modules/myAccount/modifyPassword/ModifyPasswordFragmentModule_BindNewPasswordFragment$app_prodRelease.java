/*
 * Registers an injector for NewPasswordFragment by binding the nested subcomponent's factory as a
 * general AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import dagger.android.AndroidInjector;

public abstract class ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewPasswordFragmentSubcomponent.Factory builder);

  public interface NewPasswordFragmentSubcomponent extends AndroidInjector<NewPasswordFragment> {
    interface Factory extends AndroidInjector.Factory<NewPasswordFragment> {
    }
  }
}
