/*
 * Provides the testimonials screen's router and presenter to Dagger, both under @PerElrelioView.
 * The presenter gets only the router and analytics, with no use cases.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class DisplayTestimonialsModule {

    @PerElrelioView
    @Provides
    internal fun provideDisplayTestimonialsPresenter(
        router: DisplayTestimonialsContract.Router,
        analyticsManager: AnalyticsManager
    ): DisplayTestimonialsContract.Presenter = DisplayTestimonialsPresenter(router, analyticsManager)

    /**
     * Declared after the presenter method that needs it; Dagger resolves bindings by type, so
     * declaration order inside the module has no effect.
     */
    @PerElrelioView
    @Provides
    internal fun provideDisplayTestimonialsRouter(): DisplayTestimonialsContract.Router =
        DisplayTestimonialsRouter()

}
