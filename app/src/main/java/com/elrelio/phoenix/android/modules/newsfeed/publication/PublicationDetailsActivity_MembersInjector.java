/*
 * Sets PublicationDetailsActivity's mPresenter field from a provider each time injectMembers runs,
 * before the activity uses its presenter.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of PublicationDetailsActivity directly, so those fields must stay non-
 * private.
 */
public final class PublicationDetailsActivity_MembersInjector implements MembersInjector<PublicationDetailsActivity> {
  public final Provider<PublicationDetailsContract.Presenter> mPresenterProvider;

  public PublicationDetailsActivity_MembersInjector(
      Provider<PublicationDetailsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublicationDetailsActivity> create(
      Provider<PublicationDetailsContract.Presenter> mPresenterProvider) {
    return new PublicationDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublicationDetailsActivity instance) {
    // A fresh provider read per injection, so each activity instance gets what the provider yields
    // at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PublicationDetailsActivity instance,
      PublicationDetailsContract.Presenter mPresenter) {
    // A direct field write, which needs the activity's field to be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
