/*
 * Supplies the languages list router by calling LanguagesListActivityModule's provider method and
 * rejecting a null result.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguagesListActivityModule_ProvideLanguageListRouter$app_prodReleaseFactory implements Factory<LanguagesListContract.Router> {
  public final LanguagesListActivityModule module;

  public LanguagesListActivityModule_ProvideLanguageListRouter$app_prodReleaseFactory(
      LanguagesListActivityModule module) {
    this.module = module;
  }

  @Override
  public LanguagesListContract.Router get() {
    // Asks the module on every call, with no caching here.
    return provideLanguageListRouter$app_prodRelease(module);
  }

  public static LanguagesListActivityModule_ProvideLanguageListRouter$app_prodReleaseFactory create(LanguagesListActivityModule module) {
    return new LanguagesListActivityModule_ProvideLanguageListRouter$app_prodReleaseFactory(module);
  }

  public static LanguagesListContract.Router provideLanguageListRouter$app_prodRelease(
      LanguagesListActivityModule module) {
    LanguagesListContract.Router router = module.provideLanguageListRouter$app_prodRelease();
    // The module's method must not return null, and this check fails with the given message if it
    // does.
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
