/*
 * Pairs DeleteAccountReasonFragment with a Dagger Android subcomponent and its Factory. The
 * abstract method accepts that concrete Factory and returns it typed as a wildcard
 * AndroidInjector.Factory, so callers lose the fragment type.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment;

import dagger.android.AndroidInjector;

public abstract  class DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease {
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountReasonFragmentSubcomponent.Factory builder);

    public interface DeleteAccountReasonFragmentSubcomponent extends AndroidInjector<DeleteAccountReasonFragment> {
        interface Factory extends AndroidInjector.Factory<DeleteAccountReasonFragment> {
        }
    }
}
