/*
 * Declares the fragments of the delete-account flow that can receive Dagger injection. Each
 * abstract method makes Dagger generate a subcomponent for one fragment type. The activity's
 * dispatching injector then uses those subcomponents to fill that fragment's fields.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount

import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDialogFragment
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DeleteAccountFragmentsModule {
    /**
     * The shared CheckPasswordFragment is registered here, so it can be injected inside this flow.
     */
    @ContributesAndroidInjector
    internal abstract fun bindDeleteAccountPasswordFragment(): CheckPasswordFragment


    @ContributesAndroidInjector
    internal abstract fun bindForgotPasswordDialogFragment(): ForgotPasswordDialogFragment


    @ContributesAndroidInjector
    internal abstract fun bindDeleteAccountReasonFragment(): DeleteAccountReasonFragment


    @ContributesAndroidInjector
    internal abstract fun bindDeleteAccountDisableAccountFragment(): DeleteAccountDisableAccountFragment


    /**
     * The dialog fragment needs its own entry; a fragment type not listed here cannot be injected
     * through this module.
     */
    @ContributesAndroidInjector
    internal abstract fun bindDeleteAccountDialogFragment(): DeleteAccountDialogFragment


}
