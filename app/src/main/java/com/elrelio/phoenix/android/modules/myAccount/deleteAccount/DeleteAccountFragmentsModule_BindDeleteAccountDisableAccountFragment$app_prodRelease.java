/*
 * Declares, for the fragment that offers disabling the account, a Dagger Android subcomponent
 * whose Factory builds an AndroidInjector for that fragment. An abstract method exposes that
 * Factory under the wildcard AndroidInjector.Factory type.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment;

import dagger.android.AndroidInjector;

public abstract class DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease {

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteAccountDisableAccountFragmentSubcomponent.Factory builder);

    public interface DeleteAccountDisableAccountFragmentSubcomponent extends AndroidInjector<DeleteAccountDisableAccountFragment> {

        interface Factory extends AndroidInjector.Factory<DeleteAccountDisableAccountFragment> {
        }
    }
}
