/*
 * Sets the activity's injected presenter and recent-suggestions fields from two providers.
 * injectMembers asks each provider for a value on every call, presenter first, then suggestions.
 * The static inject methods write the public fields directly, so they can also be used without an
 * instance of this class.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.provider.SearchRecentSuggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalSearchActivity_MembersInjector implements MembersInjector<GlobalSearchActivity> {
  public final Provider<GlobalSearchContract.Presenter> mPresenterProvider;

  public final Provider<SearchRecentSuggestions> mSuggestionsProvider;

  public GlobalSearchActivity_MembersInjector(
      Provider<GlobalSearchContract.Presenter> mPresenterProvider,
      Provider<SearchRecentSuggestions> mSuggestionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSuggestionsProvider = mSuggestionsProvider;
  }

  /**
   * Static factory equivalent to the constructor, keeping the same provider order.
   */
  public static MembersInjector<GlobalSearchActivity> create(
      Provider<GlobalSearchContract.Presenter> mPresenterProvider,
      Provider<SearchRecentSuggestions> mSuggestionsProvider) {
    return new GlobalSearchActivity_MembersInjector(mPresenterProvider, mSuggestionsProvider);
  }

  @Override
  public void injectMembers(GlobalSearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSuggestions(instance, mSuggestionsProvider.get());
  }

  public static void injectMPresenter(GlobalSearchActivity instance,
      GlobalSearchContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSuggestions(GlobalSearchActivity instance,
      SearchRecentSuggestions mSuggestions) {
    instance.mSuggestions = mSuggestions;
  }
}
