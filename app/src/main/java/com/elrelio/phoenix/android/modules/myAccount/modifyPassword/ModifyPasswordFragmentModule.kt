/*
 * Lets Dagger Android generate injectors for the check-password, new-password and forgot-password
 * fragments, so each of these fragments can be injected when it is created.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword

import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ModifyPasswordFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun bindDeleteAccountPasswordFragment(): CheckPasswordFragment

    @ContributesAndroidInjector
    internal abstract fun bindNewPasswordFragment(): NewPasswordFragment

    @ContributesAndroidInjector
    internal abstract fun bindForgotPasswordDialogFragment(): ForgotPasswordDialogFragment
}
