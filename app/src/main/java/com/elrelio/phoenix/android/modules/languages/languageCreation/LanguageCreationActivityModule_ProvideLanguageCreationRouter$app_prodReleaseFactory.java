/*
 * Supplies the language-creation router for injection by calling LanguageCreationActivityModule's
 * router method, which takes no dependencies.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageCreationActivityModule_ProvideLanguageCreationRouter$app_prodReleaseFactory implements Factory<LanguageCreationContract.Router> {
  public final LanguageCreationActivityModule module;

  public LanguageCreationActivityModule_ProvideLanguageCreationRouter$app_prodReleaseFactory(
      LanguageCreationActivityModule module) {
    this.module = module;
  }

  @Override
  public LanguageCreationContract.Router get() {
    // Calls the module on each request, and a null result throws with the message in the static
    // method below.
    return provideLanguageCreationRouter$app_prodRelease(module);
  }

  public static LanguageCreationActivityModule_ProvideLanguageCreationRouter$app_prodReleaseFactory create(
      LanguageCreationActivityModule module) {
    return new LanguageCreationActivityModule_ProvideLanguageCreationRouter$app_prodReleaseFactory(module);
  }

  public static LanguageCreationContract.Router provideLanguageCreationRouter$app_prodRelease(
      LanguageCreationActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLanguageCreationRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
