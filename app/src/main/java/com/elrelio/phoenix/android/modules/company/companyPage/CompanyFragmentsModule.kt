/*
 * Declares the company page fragments that dagger.android can inject: for each abstract method
 * marked @ContributesAndroidInjector, Dagger generates a subcomponent and an injector for the
 * returned fragment type.
 */
package com.elrelio.phoenix.android.modules.company.companyPage

import com.elrelio.phoenix.android.modules.company.companyPage.fragments.about.AboutFragment
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReviewsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CompanyFragmentsModule {
    /**
     * These methods are never called; Dagger reads only their return types.
     */
    @ContributesAndroidInjector
    internal abstract fun bindAboutFragment(): AboutFragment

    @ContributesAndroidInjector
    internal abstract fun bindNewsfeedFragment(): NewsfeedFragment

    @ContributesAndroidInjector
    internal abstract fun bindReviewsFragment(): ReviewsFragment
}
