/*
 * Provides the profile search screen's router and presenter to Dagger, both in the PerElrelioView
 * scope so one view component shares one instance of each. The presenter is built from the router
 * bound here plus the search, paginated-contacts and conversation-lookup use cases, analytics and
 * logging.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase
import com.elrelio.phoenix.android.domain.usecase.search.GetContactsSearchUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class ProfileSearchModule {
    @Provides
    @PerElrelioView
    internal fun provideProfileSearchRouter(): ProfileSearchContract.Router =
        ProfileSearchRouter()

    /**
     * The presenter combines contact search, paginated contacts and conversation lookup by
     * participants.
     */
    @Provides
    @PerElrelioView
    internal fun provideProfileSearchPresenter(
        getContactsSearchUseCase: GetContactsSearchUseCase,
        getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
        retrievePaginatedContactsUseCase: RetrievePaginatedContactsUseCase,
        router: ProfileSearchContract.Router,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): ProfileSearchContract.Presenter =
        ProfileSearchPresenter(
            getContactsSearchUseCase,
            getConversationFromParticipantsUseCase,
            retrievePaginatedContactsUseCase,
            router,
            analyticsManager,
            logger
        )
}
