/*
 * Supplies the profile screen's presenter and router to Dagger within the @PerElrelioView scope.
 * The presenter is built from a router, eleven use cases, an analytics manager and a logger.
 * Dagger resolves the router through provideProfileRouter and takes the rest from bindings outside
 * this file. Both providers are scoped, so the presenter and any other consumer in one scope
 * receive the same router.
 */
package com.elrelio.phoenix.android.modules.profile

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.SetVisibleToRecruitersUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetProfileUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetResumeUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.NotifyVisitUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class ProfileActivityModule {

    /**
     * Arguments go to ProfilePresenter by position, in the order they are declared here. Every
     * parameter has a distinct type, so an order that does not match the constructor fails at
     * compile time instead of wiring the wrong dependency.
     */
    @PerElrelioView
    @Provides
    internal fun provideProfilePresenter(router: ProfileContract.Router,
                                getProfileUseCase: GetProfileUseCase,
                                getResumeUseCase: GetResumeUseCase,
                                getAccountUseCase: GetAccountUseCase,
                                getSkillsUseCase: GetSkillsUseCase,
                                notifyVisitUseCase: NotifyVisitUseCase,
                                setVisibleToRecruitersUseCase: SetVisibleToRecruitersUseCase,
                                acceptDcrUseCase: AcceptDcrUseCase,
                                sendDcrUseCase: SendDcrUseCase,
                                getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
                                reportProfileUseCase: ReportProfileUseCase,
                                deleteContactUseCase: DeleteContactUseCase,
                                analyticsManager: AnalyticsManager,
                                logger: Logger): ProfileContract.Presenter = ProfilePresenter(router, getProfileUseCase, getResumeUseCase, getAccountUseCase, getSkillsUseCase, notifyVisitUseCase, setVisibleToRecruitersUseCase, acceptDcrUseCase, sendDcrUseCase, getConversationFromParticipantsUseCase, reportProfileUseCase, deleteContactUseCase, analyticsManager, logger)

    @PerElrelioView
    @Provides
    internal fun provideProfileRouter(): ProfileContract.Router = ProfileRouter()
}
