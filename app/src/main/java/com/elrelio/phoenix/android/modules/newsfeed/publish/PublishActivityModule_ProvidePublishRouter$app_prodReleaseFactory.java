/*
 * Supplies the publish screen's router to the dependency graph. get passes the held module to the
 * static providePublishRouter$app_prodRelease, which calls the module's method and refuses a null
 * result; the module is its only input.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the PublishContract.Router binding of PublishActivityModule.
 */
public final class PublishActivityModule_ProvidePublishRouter$app_prodReleaseFactory implements Factory<PublishContract.Router> {
  public final PublishActivityModule module;

  public PublishActivityModule_ProvidePublishRouter$app_prodReleaseFactory(
      PublishActivityModule module) {
    this.module = module;
  }

  @Override
  public PublishContract.Router get() {
    return providePublishRouter$app_prodRelease(module);
  }

  public static PublishActivityModule_ProvidePublishRouter$app_prodReleaseFactory create(
      PublishActivityModule module) {
    return new PublishActivityModule_ProvidePublishRouter$app_prodReleaseFactory(module);
  }

  public static PublishContract.Router providePublishRouter$app_prodRelease(
      PublishActivityModule instance) {
    // A null router throws a NullPointerException here with this message, before anything receives
    // it.
    return Preconditions.checkNotNull(
        instance.providePublishRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
