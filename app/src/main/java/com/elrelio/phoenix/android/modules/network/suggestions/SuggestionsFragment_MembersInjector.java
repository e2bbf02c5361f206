/*
 * Fills the fragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter and passes it to the static injectMPresenter, which assigns it directly.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsFragment_MembersInjector
  implements MembersInjector<SuggestionsFragment>
{
  public final Provider<SuggestionsContract.Presenter> mPresenterProvider;
  
  public SuggestionsFragment_MembersInjector(Provider<SuggestionsContract.Presenter> mPresenterProvider)
  {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<SuggestionsFragment> create(Provider<SuggestionsContract.Presenter> presenterProvider)
  {
    return new SuggestionsFragment_MembersInjector(presenterProvider);
  }
  
  @Override
  public void injectMembers(SuggestionsFragment fragment)
  {
    // Each call fetches from the provider again, so injecting the same fragment twice may replace
    // its presenter.
    injectMPresenter(fragment, mPresenterProvider.get());
  }
  
  public static void injectMPresenter(SuggestionsFragment fragment, SuggestionsContract.Presenter presenter)
  {
    // This is a direct field write from another class, so mPresenter cannot be private in
    // SuggestionsFragment.
    fragment.mPresenter = presenter;
  }
}
