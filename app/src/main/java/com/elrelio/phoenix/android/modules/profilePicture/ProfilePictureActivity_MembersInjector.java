/*
 * Fills the presenter field of an already created profile picture activity from a provider.
 * Because the activity is not built through this code, the value is written into a field rather
 * than passed to a constructor.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of ProfilePictureActivity directly, so those fields must stay non-
 * private.
 */
public final class ProfilePictureActivity_MembersInjector implements MembersInjector<ProfilePictureActivity> {
  public final Provider<ProfilePictureContract.Presenter> mPresenterProvider;

  public ProfilePictureActivity_MembersInjector(
      Provider<ProfilePictureContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfilePictureActivity> create(
      Provider<ProfilePictureContract.Presenter> mPresenterProvider) {
    return new ProfilePictureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfilePictureActivity instance) {
    // Asks the provider for a value on every injection, then writes it through the static helper
    // below.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ProfilePictureActivity instance,
      ProfilePictureContract.Presenter mPresenter) {
    // Stores whatever the provider returned, without any check.
    instance.mPresenter = mPresenter;
  }
}
