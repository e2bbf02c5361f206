/*
 * Supplies the profile picture screen's presenter and router to Dagger. The presenter is held once
 * per @PerElrelioView scope. It receives a router, use cases for account lookup and creation,
 * cached files, saving and deleting the picture and file URIs, plus analytics and logging. The
 * router provider has no scope.
 */
package com.elrelio.phoenix.android.modules.profilePicture

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteProfilePictureUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveProfilePictureUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
internal class ProfilePictureActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideProfilePicturePresenter(router: ProfilePictureContract.Router,
                                       getAccountUseCase: GetAccountUseCase,
                                       getCachedFileUseCase: GetCachedFileUseCase,
                                       saveProfilePictureUseCase: SaveProfilePictureUseCase,
                                       createAccountUseCase: CreateAccountUseCase,
                                       deleteProfilePictureUseCase: DeleteProfilePictureUseCase,
                                       getFileUriUseCase: GetFileUriUseCase,
                                       analyticsManager: AnalyticsManager,
                                       logger: Logger): ProfilePictureContract.Presenter = ProfilePicturePresenter(router, getAccountUseCase, getCachedFileUseCase, saveProfilePictureUseCase, createAccountUseCase, deleteProfilePictureUseCase, getFileUriUseCase, logger, analyticsManager)

    /**
     * This provider has no scope annotation, so Dagger calls it each time a Router is requested.
     * The presenter therefore gets its own ProfilePictureRouter rather than one shared across the
     * scope.
     */
    @Provides
    internal fun provideProfilePictureRouter(): ProfilePictureContract.Router = ProfilePictureRouter()
}
