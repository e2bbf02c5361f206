/*
 * Registers an injector for ForgotPasswordDialogFragment by binding the nested subcomponent's
 * factory as a general AndroidInjector.Factory; the nested interfaces declare no members of their
 * own.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment;

import dagger.android.AndroidInjector;

public abstract class ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordDialogFragmentSubcomponent.Factory builder);

  public interface ForgotPasswordDialogFragmentSubcomponent extends AndroidInjector<ForgotPasswordDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ForgotPasswordDialogFragment> {
    }
  }
}
