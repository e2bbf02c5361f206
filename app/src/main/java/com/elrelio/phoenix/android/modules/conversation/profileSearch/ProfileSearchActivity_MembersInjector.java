/*
 * Sets the activity's presenter field from a provider. injectMembers takes one presenter from
 * mPresenterProvider per call and writes it through injectMPresenter, which assigns the public
 * field directly.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSearchActivity_MembersInjector implements MembersInjector<ProfileSearchActivity> {
  public final Provider<ProfileSearchContract.Presenter> mPresenterProvider;

  public ProfileSearchActivity_MembersInjector(Provider<ProfileSearchContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileSearchActivity> create(Provider<ProfileSearchContract.Presenter> mPresenterProvider) {
    return new ProfileSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileSearchActivity instance) {
    // The provider is asked again on every injection; whether it returns the same instance depends
    // on how it is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProfileSearchActivity instance,
      ProfileSearchContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
