/*
 * Registers Dagger Android injectors for the jobs, companies and profiles search fragments, so
 * each can be member-injected through its own generated subcomponent.
 */
package com.elrelio.phoenix.android.modules.search.multisearch

import com.elrelio.phoenix.android.modules.search.multisearch.companies.CompaniesSearchFragment
import com.elrelio.phoenix.android.modules.search.multisearch.jobs.JobsSearchFragment
import com.elrelio.phoenix.android.modules.search.multisearch.profiles.ProfilesSearchFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MultiSearchFragmentsModule {
    /**
     * These methods take no parameters, and the return type alone selects the fragment class that
     * gets an injector.
     */
    @ContributesAndroidInjector
    internal abstract fun bindJobsSearchFragment(): JobsSearchFragment

    @ContributesAndroidInjector
    internal abstract fun bindCompaniesSearchFragment(): CompaniesSearchFragment

    @ContributesAndroidInjector
    internal abstract fun bindProfilesSearchFragment(): ProfilesSearchFragment
}
