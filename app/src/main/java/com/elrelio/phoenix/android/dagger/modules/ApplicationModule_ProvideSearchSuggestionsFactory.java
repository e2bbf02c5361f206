/*
 * Provides a SearchRecentSuggestions built by the module from a Context. Each get() takes a
 * Context from contextProvider and passes it with the module to the static
 * provideSearchSuggestions, where Preconditions.checkNotNull turns a null result into a
 * NullPointerException.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.content.Context;
import android.provider.SearchRecentSuggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSearchSuggestionsFactory implements Factory<SearchRecentSuggestions> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSearchSuggestionsFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchRecentSuggestions get() {
    return provideSearchSuggestions(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSearchSuggestionsFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSearchSuggestionsFactory(module, contextProvider);
  }

  /**
   * Can be called directly with a ready Context, skipping the provider; the null check on the
   * module's result still applies.
   */
  public static SearchRecentSuggestions provideSearchSuggestions(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSearchSuggestions(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
