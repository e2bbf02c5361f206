/*
 * Declares, through dagger.android, an injector subcomponent for each of the three onboarding
 * fragments, so each fragment is injected from its parent component's bindings; no extra modules
 * or scope are attached.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FirstLoggedInFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun bindFirstLoggedInFirstScreenFragment(): FirstLoggedInFirstScreenFragment

    @ContributesAndroidInjector
    internal abstract fun bindFirstLoggedInSecondScreenFragment(): FirstLoggedInSecondScreenFragment

    @ContributesAndroidInjector
    internal abstract fun bindFirstLoggedInLastScreenFragment(): FirstLoggedInLastScreenFragment

}
