/*
 * Supplies the conversation detail router by calling the module's router method each time get
 * runs, and rejects a null result. The module is the only state held, and create and the
 * constructor just store it.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationDetailModule_ProvideConversationDetailRouter$app_prodReleaseFactory implements Factory<ConversationDetailContract.Router> {
  public final ConversationDetailModule module;

  public ConversationDetailModule_ProvideConversationDetailRouter$app_prodReleaseFactory(
      ConversationDetailModule module) {  
    this.module = module;
  }

  @Override
  public ConversationDetailContract.Router get() {  
    return provideConversationDetailRouter$app_prodRelease(module);
  }

  public static ConversationDetailModule_ProvideConversationDetailRouter$app_prodReleaseFactory create(
      ConversationDetailModule module) {  
    return new ConversationDetailModule_ProvideConversationDetailRouter$app_prodReleaseFactory(module);
  }

  public static ConversationDetailContract.Router provideConversationDetailRouter$app_prodRelease(
      ConversationDetailModule instance) {  
    // Unlike the presenter factory, this uses no providers, because the module's router method
    // takes no arguments.
    ConversationDetailContract.Router router = instance.provideConversationDetailRouter$app_prodRelease();
    Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }
}
