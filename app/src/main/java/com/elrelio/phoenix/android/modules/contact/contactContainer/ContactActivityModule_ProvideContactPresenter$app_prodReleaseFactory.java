/*
 * Supplies ContactContract.Presenter instances for injection by delegating to
 * ContactActivityModule. get pulls a router and an analytics manager from their providers and
 * passes them, with the module, to the static provide method. That method calls the module's
 * provider method and rejects a null result. create is a static shortcut for the constructor.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer;

import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactActivityModule_ProvideContactPresenter$app_prodReleaseFactory
    implements Factory<ContactContract.Presenter> {
  public final ContactActivityModule module;

  public final Provider<ContactContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public ContactActivityModule_ProvideContactPresenter$app_prodReleaseFactory(
      ContactActivityModule module,
      Provider<ContactContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ContactContract.Presenter get() {
    // Both providers are queried on every call, so whether the router or analytics manager is
    // shared between presenters depends on how those providers are scoped.
    return provideContactPresenter$app_prodRelease(
        module, routerProvider.get(), analyticsManagerProvider.get());
  }

  public static ContactActivityModule_ProvideContactPresenter$app_prodReleaseFactory create(
      ContactActivityModule module,
      Provider<ContactContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ContactActivityModule_ProvideContactPresenter$app_prodReleaseFactory(
        module, routerProvider, analyticsManagerProvider);
  }

  public static ContactContract.Presenter provideContactPresenter$app_prodRelease(
      ContactActivityModule instance,
      ContactContract.Router router,
      AnalyticsManager analyticsManager) {
    // A null from the module throws a NullPointerException carrying the message below instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provideContactPresenter$app_prodRelease(router, analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
