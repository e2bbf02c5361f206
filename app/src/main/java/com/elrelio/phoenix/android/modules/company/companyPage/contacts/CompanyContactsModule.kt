/*
 * Supplies the presenter and router for the company contacts screen. Both are scoped to
 * PerElrelioView, so one instance of each is kept per component of that scope.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyContactsUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class CompanyContactsModule {

    /**
     * Dagger matches parameters by type, so their order here is free. The constructor call is
     * positional, though, and expects the router before the logger and analytics, unlike this
     * parameter list.
     */
    @PerElrelioView
    @Provides
    internal fun provideContactsPresenter(
            getCompanyContactsUseCase: GetCompanyContactsUseCase,
            getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
            logger: Logger,
            analyticsManager: AnalyticsManager,
            router: ContactsContract.Router
    ): ContactsContract.Presenter = ContactsPresenter(getCompanyContactsUseCase,
            getConversationFromParticipantsUseCase, router, logger, analyticsManager)

    @PerElrelioView
    @Provides
    internal fun provideContactsRouter(): ContactsContract.Router = ContactsRouter()
}
