/*
 * Fills the fragment's presenter field from a provider. injectMembers takes one instance from the
 * provider and hands it to the static injectMPresenter, which assigns it to the public field, so
 * the fragment's presenter is null until injection has run.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsListFragment_MembersInjector implements MembersInjector<ConversationsListFragment> {
  public final Provider<ConversationsListContract.Presenter> mPresenterProvider;

  public ConversationsListFragment_MembersInjector(
      Provider<ConversationsListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConversationsListFragment> create(
      Provider<ConversationsListContract.Presenter> mPresenterProvider) {
    return new ConversationsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConversationsListFragment instance) {
    // Each call asks the provider again; whether the same presenter is returned depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConversationsListFragment instance,
      ConversationsListContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
