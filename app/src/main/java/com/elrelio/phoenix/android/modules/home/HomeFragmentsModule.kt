/*
 * Has Dagger generate an injector subcomponent for HomeDialogFragment so that fragment can receive
 * injected dependencies.
 */
package com.elrelio.phoenix.android.modules.home

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeFragmentsModule {
    @ContributesAndroidInjector
    internal abstract fun bindHomeDialogFragment(): HomeDialogFragment
}
