/*
 * Pairs CheckPasswordFragment with a Dagger Android subcomponent and Factory. The abstract method
 * takes that specific Factory and hands it back typed only as a wildcard AndroidInjector.Factory.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;

import dagger.android.AndroidInjector;

public abstract class DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease {
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckPasswordFragmentSubcomponent.Factory builder);

    public interface CheckPasswordFragmentSubcomponent extends AndroidInjector<CheckPasswordFragment> {
        interface Factory extends AndroidInjector.Factory<CheckPasswordFragment> {
        }
    }
}
