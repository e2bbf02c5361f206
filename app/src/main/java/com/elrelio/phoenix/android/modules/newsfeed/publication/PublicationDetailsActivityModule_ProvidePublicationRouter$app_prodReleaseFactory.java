/*
 * Supplies the publication screen's router from PublicationDetailsActivityModule for Dagger. get()
 * and create() both lead to the static helper, which calls the module's method.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the PublicationDetailsContract.Router binding of
 * PublicationDetailsActivityModule.
 */
public final class PublicationDetailsActivityModule_ProvidePublicationRouter$app_prodReleaseFactory implements Factory<PublicationDetailsContract.Router> {
  public final PublicationDetailsActivityModule module;

  public PublicationDetailsActivityModule_ProvidePublicationRouter$app_prodReleaseFactory(
      PublicationDetailsActivityModule module) {
    this.module = module;
  }

  @Override
  public PublicationDetailsContract.Router get() {
    // No providers are read, so whether each call gets a new router or a shared one is up to the
    // module's method.
    return providePublicationRouter$app_prodRelease(module);
  }

  public static PublicationDetailsActivityModule_ProvidePublicationRouter$app_prodReleaseFactory create(
      PublicationDetailsActivityModule module) {
    return new PublicationDetailsActivityModule_ProvidePublicationRouter$app_prodReleaseFactory(
        module);
  }

  public static PublicationDetailsContract.Router providePublicationRouter$app_prodRelease(
      PublicationDetailsActivityModule instance) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // no null router reaches the injected class.
    return Preconditions.checkNotNull(
        instance.providePublicationRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
