/*
 * Binds the contact container activity to Dagger. It provides a no-argument router and a presenter
 * that takes that router and analytics, both annotated @PerElrelioView.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class ContactActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideContactPresenter(
        router: ContactContract.Router,
        analyticsManager: AnalyticsManager
    ): ContactContract.Presenter = ContactPresenter(router, analyticsManager)

    @PerElrelioView
    @Provides
    internal fun provideContactRouter(): ContactContract.Router = ContactRouter()

}
