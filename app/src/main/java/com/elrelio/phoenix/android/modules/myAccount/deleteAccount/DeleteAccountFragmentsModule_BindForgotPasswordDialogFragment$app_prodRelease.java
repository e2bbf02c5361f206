/*
 * Gives ForgotPasswordDialogFragment a Dagger Android subcomponent whose nested Factory creates
 * its AndroidInjector. The abstract method widens that Factory to a wildcard
 * AndroidInjector.Factory, the same shape as the other fragment bindings here.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment;

import dagger.android.AndroidInjector;

public abstract class DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease {
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordDialogFragmentSubcomponent.Factory builder);

    public interface ForgotPasswordDialogFragmentSubcomponent extends AndroidInjector<ForgotPasswordDialogFragment> {
        interface Factory extends AndroidInjector.Factory<ForgotPasswordDialogFragment> {
        }
    }
}
