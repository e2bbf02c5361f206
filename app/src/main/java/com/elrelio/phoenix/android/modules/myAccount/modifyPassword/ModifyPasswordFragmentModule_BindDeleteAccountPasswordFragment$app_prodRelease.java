/*
 * Registers an injector for CheckPasswordFragment by binding the nested subcomponent's factory as
 * a general AndroidInjector.Factory; the nested interfaces add no members.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;

import dagger.android.AndroidInjector;

public abstract class ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CheckPasswordFragmentSubcomponent.Factory builder);

  public interface CheckPasswordFragmentSubcomponent extends AndroidInjector<CheckPasswordFragment> {
    interface Factory extends AndroidInjector.Factory<CheckPasswordFragment> {
    }
  }
}
