/*
 * Fills the three @Inject fields of MultiSearchActivity from providers stored at construction.
 * injectMembers asks each provider for a value, in the order presenter, suggestions, fragment
 * injector. It passes each value to that field's static inject method, which assigns the field
 * directly. The static methods can also be called on their own to set a single field.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import android.provider.SearchRecentSuggestions;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of MultiSearchActivity directly, so those fields must stay non-
 * private.
 */
public final class MultiSearchActivity_MembersInjector implements MembersInjector<MultiSearchActivity> {
  /**
   * One provider per injected field of MultiSearchActivity. They are read only inside
   * injectMembers.
   */
  public final Provider<MultiSearchContract.Presenter> mPresenterProvider;

  public final Provider<SearchRecentSuggestions> mSuggestionsProvider;

  public final Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider;

  public MultiSearchActivity_MembersInjector(
      Provider<MultiSearchContract.Presenter> mPresenterProvider,
      Provider<SearchRecentSuggestions> mSuggestionsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSuggestionsProvider = mSuggestionsProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
  }

  public static MembersInjector<MultiSearchActivity> create(
      Provider<MultiSearchContract.Presenter> mPresenterProvider,
      Provider<SearchRecentSuggestions> mSuggestionsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider) {
    return new MultiSearchActivity_MembersInjector(
        mPresenterProvider,
        mSuggestionsProvider,
        mSupportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MultiSearchActivity instance) {
    // Each call takes a new get() result for every field. If a provider throws, the fields after
    // it in this order stay unassigned.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSuggestions(instance, mSuggestionsProvider.get());
    injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
  }

  public static void injectMPresenter(
      MultiSearchActivity instance,
      MultiSearchContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSuggestions(
      MultiSearchActivity instance,
      SearchRecentSuggestions mSuggestions) {
    instance.mSuggestions = mSuggestions;
  }

  public static void injectMSupportFragmentInjector(
      MultiSearchActivity instance,
      DispatchingAndroidInjector<Fragment> mSupportFragmentInjector) {
    instance.mSupportFragmentInjector = mSupportFragmentInjector;
  }
}
