/*
 * Builds the gallery presenter on request. It pulls an AnalyticsManager from its provider and
 * passes it to the module's provideGalleryPresenter method. The static helper turns a null result
 * into an immediate failure with the message below, so the module method must always return a
 * presenter.
 */
package com.elrelio.phoenix.android.modules.gallery;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryActivityModule_ProvideGalleryPresenterFactory implements Factory<GalleryContract.Presenter> {
  public final GalleryActivityModule module;
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public GalleryActivityModule_ProvideGalleryPresenterFactory(GalleryActivityModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public GalleryContract.Presenter get() {
    // The provider is asked again on every call, so whether analytics managers or presenters are
    // shared depends on the provider and the module, not on this class.
    return provideGalleryPresenter(module, analyticsManagerProvider.get());
  }

  public static GalleryActivityModule_ProvideGalleryPresenterFactory create(
      GalleryActivityModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GalleryActivityModule_ProvideGalleryPresenterFactory(module, analyticsManagerProvider);
  }

  public static GalleryContract.Presenter provideGalleryPresenter(GalleryActivityModule instance,
      AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNull(instance.provideGalleryPresenter(analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
