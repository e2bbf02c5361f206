/*
 * Wires the many-contacts screen for Dagger: the router binding below feeds into the presenter
 * binding, which also takes the paginated-contacts, delete-contact and
 * conversation-by-participants use cases plus analytics and logging. Both bindings share the
 * PerElrelioView scope, so within one view component the presenter holds the same router instance
 * as anything else injecting the Router. Dagger resolves the graph itself, so the order of the two
 * methods in the class does not matter.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class ManyContactsFragmentModule {

    /**
     * Scoped to PerElrelioView, so one presenter exists per view component and keeps its state for
     * that view's lifetime.
     */
    @Provides
    @PerElrelioView
    internal fun provideManyContactsPresenter(router: ManyContactsFragmentContract.Router,
                                              retrievePaginatedContactsUseCase: RetrievePaginatedContactsUseCase,
                                              deleteContactUseCase: DeleteContactUseCase,
                                              getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
                                              analyticsManager: AnalyticsManager,
                                              logger: Logger): ManyContactsFragmentContract.Presenter {
        // Arguments are positional, so this order must track the presenter constructor's parameter
        // order, with the router first here.
        return ManyContactsFragmentPresenter(router,
                                             retrievePaginatedContactsUseCase,
                                             deleteContactUseCase,
                                             getConversationFromParticipantsUseCase,
                                             analyticsManager,
                                             logger)
    }

    @Provides
    @PerElrelioView
    internal fun provideManyContactsRouter() : ManyContactsFragmentContract.Router {
        // A new router is built only when the scope has no cached instance yet, and later requests
        // in the same view component reuse it.
        return ManyContactsFragmentRouter()
    }
}
