/*
 * Binds the contacts list fragment to Dagger. Its presenter draws on contact retrieval and
 * deletion, reading and writing a sort setting, finding a conversation from its participants and
 * reading the account, plus the router, analytics and logging. The router comes from a separate
 * no-argument provider, and Dagger feeds it into the presenter method by type.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.GetSortUseCase
import com.elrelio.phoenix.android.domain.usecase.SetSortUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveContactsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class ContactsFragmentModule {

    /**
     * Arguments are passed in the order declared, router first and logger last. GetSortUseCase and
     * SetSortUseCase are distinct types, so Dagger resolves each without ambiguity, but the
     * positional call must still follow ContactsFragmentPresenter's constructor order.
     */
    @PerElrelioView
    @Provides
    internal fun provideContactsPresenter(
        router: ContactsFragmentContract.Router,
        retrieveContactsUseCase: RetrieveContactsUseCase,
        getSortUseCase: GetSortUseCase,
        setSortUseCase: SetSortUseCase,
        deleteContactUseCase: DeleteContactUseCase,
        getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
        getAccountUseCase: GetAccountUseCase,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): ContactsFragmentContract.Presenter =
        ContactsFragmentPresenter(
            router,
            retrieveContactsUseCase,
            getSortUseCase,
            setSortUseCase,
            deleteContactUseCase,
            getConversationFromParticipantsUseCase,
            getAccountUseCase,
            analyticsManager,
            logger
        )

    @PerElrelioView
    @Provides
    internal fun provideContactsRouter(): ContactsFragmentContract.Router =
        ContactsFragmentRouter()

}
