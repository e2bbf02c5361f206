/*
 * Declares a Dagger Android binding that connects DeleteAccountDialogFragment to an
 * AndroidInjector factory, through a nested subcomponent interface and its Factory.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDialogFragment;

import dagger.android.AndroidInjector;

public abstract class DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent injects a single DeleteAccountDialogFragment; its Factory is what
   * bindAndroidInjectorFactory takes in.
   */
  public interface DeleteAccountDialogFragmentSubcomponent extends AndroidInjector<DeleteAccountDialogFragment> {
    interface Factory extends AndroidInjector.Factory<DeleteAccountDialogFragment> {
    }
  }
}
