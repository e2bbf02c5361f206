/*
 * Generates Dagger subcomponents for the start, review and preview fragments, so the injector that
 * CompanyReviewActivity exposes can inject each of them when it is attached.
 */
package com.elrelio.phoenix.android.modules.ryc2.review

import com.elrelio.phoenix.android.modules.ryc2.review.fragments.PreviewFragment
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.ReviewFragment
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.StartFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CompanyReviewFragmentsModule {

    @ContributesAndroidInjector
    internal abstract fun bindStartFragment(): StartFragment

    @ContributesAndroidInjector
    internal abstract fun bindReviewFragment(): ReviewFragment

    @ContributesAndroidInjector
    internal abstract fun bindPreviewFragment(): PreviewFragment
}
