/*
 * Supplies a ProfilesSearchFragment with its presenter, reusing the base fragment's injector
 * method for the presenter field declared there.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.profiles;

import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilesSearchFragment_MembersInjector implements MembersInjector<ProfilesSearchFragment> {
  public final Provider<MultiSearchContract.Presenter> mPresenterProvider;

  public ProfilesSearchFragment_MembersInjector(Provider<MultiSearchContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProfilesSearchFragment instance) {
    // A new value is fetched from the provider on each injection, so whether fragments share a
    // presenter depends on how the provider is scoped.
    MultiSearchFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<ProfilesSearchFragment> create(Provider<MultiSearchContract.Presenter> mPresenterProvider) {
    return new ProfilesSearchFragment_MembersInjector(mPresenterProvider);
  }
}
