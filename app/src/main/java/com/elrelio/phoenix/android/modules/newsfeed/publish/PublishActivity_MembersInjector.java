/*
 * Fills the publish activity's presenter field: injectMembers asks the provider for a presenter
 * and passes it to the static injectMPresenter, which assigns it.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of PublishActivity directly, so those fields must stay non-private.
 */
public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  public final Provider<PublishContract.Presenter> mPresenterProvider;

  public PublishActivity_MembersInjector(Provider<PublishContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<PublishContract.Presenter> mPresenterProvider) {
    return new PublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    // The provider is read on each injection, so injecting twice replaces the presenter with
    // whatever the provider gives at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PublishActivity instance,
      PublishContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
