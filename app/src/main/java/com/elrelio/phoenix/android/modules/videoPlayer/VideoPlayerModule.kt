/*
 * Provides the video player presenter, built only from the analytics manager, as one instance per
 * PerElrelioView scope.
 */
package com.elrelio.phoenix.android.modules.videoPlayer

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class VideoPlayerModule {
    @PerElrelioView
    @Provides
    fun provideVideoPlayerPresenter(analyticsManager: AnalyticsManager): VideoPlayerContract.Presenter = VideoPlayerPresenter(analyticsManager)
}
