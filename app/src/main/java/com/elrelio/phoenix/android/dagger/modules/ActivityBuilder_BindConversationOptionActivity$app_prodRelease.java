package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the ConversationOptionActivity subcomponent's Factory as a plain AndroidInjector.Factory,
 * so each such activity gets its own injector.
 */
public abstract class ActivityBuilder_BindConversationOptionActivity$app_prodRelease {

  /**
   * Has no body; its role is to widen the subcomponent Factory to AndroidInjector.Factory<?>.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConversationOptionActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface ConversationOptionActivitySubcomponent extends AndroidInjector<ConversationOptionActivity> {
    /**
     * create(activity) returns an injector whose inject fills that activity's fields.
     */
    interface Factory extends AndroidInjector.Factory<ConversationOptionActivity> {}
  }
}
