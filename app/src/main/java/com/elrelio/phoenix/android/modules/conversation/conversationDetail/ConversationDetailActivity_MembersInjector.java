/*
 * Puts the presenter into the activity's mPresenter field. create wraps a Provider, and
 * injectMembers takes one presenter from it per call and writes it through the static
 * injectMPresenter, which assigns the field directly and so needs it non-private.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationDetailActivity_MembersInjector
    implements MembersInjector<ConversationDetailActivity> {
  public final Provider<ConversationDetailContract.Presenter> mPresenterProvider;

  public ConversationDetailActivity_MembersInjector(
      Provider<ConversationDetailContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConversationDetailActivity> create(
      Provider<ConversationDetailContract.Presenter> mPresenterProvider) {
    return new ConversationDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConversationDetailActivity instance) {
    // Calls get once per injection; the provider decides whether instances are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConversationDetailActivity instance,
      ConversationDetailContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
