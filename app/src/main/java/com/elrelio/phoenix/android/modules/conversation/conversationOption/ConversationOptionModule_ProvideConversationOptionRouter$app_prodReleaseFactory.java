/*
 * Supplies the options screen's Router for injection by delegating to the module's router method.
 * get() makes that call every time, and a null return is rejected with a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationOptionModule_ProvideConversationOptionRouter$app_prodReleaseFactory implements Factory<ConversationOptionContract.Router> {
    /**
     * The module is held so each get() can ask it for a router.
     */
    public final ConversationOptionModule module;

    public ConversationOptionModule_ProvideConversationOptionRouter$app_prodReleaseFactory(ConversationOptionModule module) {
        this.module = module;
    }

    @Override
    public ConversationOptionContract.Router get() {
        // Nothing is cached here, so whether callers share one router depends on the module
        // method.
        return provideConversationOptionRouter$app_prodRelease(module);
    }

    /**
     * create only wraps the module in a new factory.
     */
    public static ConversationOptionModule_ProvideConversationOptionRouter$app_prodReleaseFactory create(ConversationOptionModule module) {
        return new ConversationOptionModule_ProvideConversationOptionRouter$app_prodReleaseFactory(module);
    }

    /** Calls {@link ConversationOptionModule#provideConversationOptionRouter$app_prodRelease()} and rejects a null result. */
    public static ConversationOptionContract.Router provideConversationOptionRouter$app_prodRelease(ConversationOptionModule instance) {
        return Preconditions.checkNotNull(
            instance.provideConversationOptionRouter$app_prodRelease(),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
