/*
 * Supplies the VideoPlayerContract.Presenter binding. An AnalyticsManager is taken from its
 * provider and passed to the module's provider method. The static helper rejects a null presenter
 * at provision time.
 */
package com.elrelio.phoenix.android.modules.videoPlayer;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the VideoPlayerContract.Presenter binding of VideoPlayerModule.
 */
public final class VideoPlayerModule_ProvideVideoPlayerPresenterFactory implements Factory<VideoPlayerContract.Presenter> {
  public final VideoPlayerModule module;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public VideoPlayerModule_ProvideVideoPlayerPresenterFactory(
      VideoPlayerModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public VideoPlayerContract.Presenter get() {
    // The AnalyticsManager is fetched on each get, so every presenter built here receives its own
    // get result.
    return provideVideoPlayerPresenter(module, analyticsManagerProvider.get());
  }

  public static VideoPlayerModule_ProvideVideoPlayerPresenterFactory create(
      VideoPlayerModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new VideoPlayerModule_ProvideVideoPlayerPresenterFactory(
        module,
        analyticsManagerProvider);
  }

  public static VideoPlayerContract.Presenter provideVideoPlayerPresenter(
      VideoPlayerModule instance,
      AnalyticsManager analyticsManager) {
    // A module that returns null here throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideVideoPlayerPresenter(analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
