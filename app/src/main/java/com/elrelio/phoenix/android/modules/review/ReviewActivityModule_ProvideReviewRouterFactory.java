/*
 * Dagger Factory that returns the review router from the module on each get(), throwing instead of
 * returning null.
 */
package com.elrelio.phoenix.android.modules.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewActivityModule_ProvideReviewRouterFactory implements Factory<ReviewContract.Router> {
  public final ReviewActivityModule module;

  public ReviewActivityModule_ProvideReviewRouterFactory(ReviewActivityModule module) {
    this.module = module;
  }

  @Override
  public ReviewContract.Router get() {
    return provideReviewRouter(module);
  }

  public static ReviewActivityModule_ProvideReviewRouterFactory create(ReviewActivityModule module) {
    return new ReviewActivityModule_ProvideReviewRouterFactory(module);
  }

  public static ReviewContract.Router provideReviewRouter(ReviewActivityModule instance) {
    // The module is asked on every call, so any reuse of a router instance is up to the module.
    return Preconditions.checkNotNull(instance.provideReviewRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
