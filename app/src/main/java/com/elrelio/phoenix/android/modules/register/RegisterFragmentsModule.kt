/*
 * Registers the eight registration step fragments with dagger-android. The
 * @ContributesAndroidInjector methods are never called. Dagger reads them at compile time and
 * generates a subcomponent and injector for each returned fragment type, nested under the
 * component that installs this module. That nesting lets the fragments receive the parent
 * component's bindings, including its scoped instances, so a fragment and its host can share one
 * scoped object.
 */
package com.elrelio.phoenix.android.modules.register

import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoFullNameFragment
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoMailPasswordFragment
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationFragment
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationLookingForFragment
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationStudentFragment
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationWorkingAtFragment
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserValidationPhoneNumberFragment
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RegisterFragmentsModule {
    /**
     * The order of these methods has no effect. Adding a step fragment needs only another abstract
     * method of this form that returns its type. Removing a method leaves that fragment without an
     * injector.
     */
    @ContributesAndroidInjector
    internal abstract fun bindRegisterUserInfoFullNameFragment(): RegisterUserInfoFullNameFragment

    @ContributesAndroidInjector
    internal abstract fun bindRegisterUserInfoMailPasswordFragment(): RegisterUserInfoMailPasswordFragment

    @ContributesAndroidInjector
    internal abstract fun bindRegisterUserSituationStudentFragment(): RegisterUserSituationStudentFragment

    @ContributesAndroidInjector
    internal abstract fun bindRegisterUserSituationWorkingAtFragment(): RegisterUserSituationWorkingAtFragment

    @ContributesAndroidInjector
    internal abstract fun bindRegisterUserSituationLookingForFragment(): RegisterUserSituationLookingForFragment

    @ContributesAndroidInjector
    internal abstract fun bindRegisterUserSituationFragment(): RegisterUserSituationFragment

    @ContributesAndroidInjector
    internal abstract fun bindRegisterUserValidationPhoneNumberFragment(): RegisterUserValidationPhoneNumberFragment

    @ContributesAndroidInjector
    internal abstract fun bindRegisterUserVerificationCodeNumberFragment(): RegisterUserVerificationCodeNumberFragment
}
