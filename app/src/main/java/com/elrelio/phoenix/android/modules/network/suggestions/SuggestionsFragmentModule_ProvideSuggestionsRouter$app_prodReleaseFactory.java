/*
 * Supplies the suggestions router to the injection graph by asking the module for it on each
 * get(), and rejects a null result with a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestionsFragmentModule_ProvideSuggestionsRouter$app_prodReleaseFactory
  implements Factory<SuggestionsContract.Router>
{
  /**
   * The only dependency; the router needs nothing else, so get() takes no providers.
   */
  public final SuggestionsFragmentModule module;
  
  public SuggestionsFragmentModule_ProvideSuggestionsRouter$app_prodReleaseFactory(SuggestionsFragmentModule module)
  {
    this.module = module;
  }
  
  @Override
  public SuggestionsContract.Router get()
  {
    return provideSuggestionsRouter$app_prodRelease(module);
  }
  
  public static SuggestionsFragmentModule_ProvideSuggestionsRouter$app_prodReleaseFactory create(SuggestionsFragmentModule module)
  {
    return new SuggestionsFragmentModule_ProvideSuggestionsRouter$app_prodReleaseFactory(module);
  }
  
  public static SuggestionsContract.Router provideSuggestionsRouter$app_prodRelease(SuggestionsFragmentModule module)
  {
    // Same non-null rule as the presenter factory: a null from the module fails here rather than
    // later in the fragment.
    return Preconditions.checkNotNull(module.provideSuggestionsRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
