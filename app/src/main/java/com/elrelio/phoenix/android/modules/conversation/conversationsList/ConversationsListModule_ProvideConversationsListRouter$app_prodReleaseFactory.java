/*
 * Supplies the conversations list router by calling the module's router method on each get() and
 * rejecting a null result with NullPointerException. It needs nothing beyond the module, so
 * create() simply wraps the constructor, and the static method makes the same call and check on a
 * given module instance.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsListModule_ProvideConversationsListRouter$app_prodReleaseFactory implements Factory<ConversationsListContract.Router> {
    public final ConversationsListModule module;

    public ConversationsListModule_ProvideConversationsListRouter$app_prodReleaseFactory(ConversationsListModule module) {
        this.module = module;
    }

    @Override
    public ConversationsListContract.Router get() {
        return Preconditions.checkNotNull(
                module.provideConversationsListRouter$app_prodRelease(), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ConversationsListModule_ProvideConversationsListRouter$app_prodReleaseFactory create(ConversationsListModule module) {
        return new ConversationsListModule_ProvideConversationsListRouter$app_prodReleaseFactory(module);
    }

    /**
     * Serves callers that hold a module instance but need no factory object.
     */
    public static ConversationsListContract.Router provideConversationsListRouter$app_prodRelease(ConversationsListModule instance) {
        return Preconditions.checkNotNull(instance.provideConversationsListRouter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
