/*
 * Assigns the presenter to the options activity from a Provider. injectMembers calls get() once
 * per injection and writes the result straight into the activity's mPresenter field, so that field
 * must be accessible from this class.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationOptionActivity_MembersInjector implements MembersInjector<ConversationOptionActivity> {
    public final Provider<ConversationOptionContract.Presenter> mPresenterProvider;

    public ConversationOptionActivity_MembersInjector(Provider<ConversationOptionContract.Presenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ConversationOptionActivity> create(Provider<ConversationOptionContract.Presenter> mPresenterProvider) {
        return new ConversationOptionActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ConversationOptionActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Being static, this can assign a presenter obtained elsewhere without an injector instance.
     */
    public static void injectMPresenter(ConversationOptionActivity instance, ConversationOptionContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
