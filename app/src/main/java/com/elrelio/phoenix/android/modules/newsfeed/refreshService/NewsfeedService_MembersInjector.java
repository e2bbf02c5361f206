/*
 * Fills the newsfeed service's presenter field: injectMembers reads the provider, and the static
 * injectMPresenter assigns the result. NewsfeedService.onCreate calls AndroidInjection.inject
 * before it subscribes the presenter, which is the order this field needs.
 */
package com.elrelio.phoenix.android.modules.newsfeed.refreshService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of NewsfeedService directly, so those fields must stay non-private.
 */
public final class NewsfeedService_MembersInjector implements MembersInjector<NewsfeedService> {
  public final Provider<NewsfeedServiceContract.Presenter> mPresenterProvider;

  public NewsfeedService_MembersInjector(
      Provider<NewsfeedServiceContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsfeedService> create(
      Provider<NewsfeedServiceContract.Presenter> mPresenterProvider) {
    return new NewsfeedService_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsfeedService instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewsfeedService instance,
      NewsfeedServiceContract.Presenter mPresenter) {
    // A plain assignment without a null check; a later injection replaces the presenter.
    instance.mPresenter = mPresenter;
  }
}
