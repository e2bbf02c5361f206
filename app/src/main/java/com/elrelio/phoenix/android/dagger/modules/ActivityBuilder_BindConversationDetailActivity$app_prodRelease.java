package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Exposes the ConversationDetailActivity subcomponent's Factory as a generic
 * AndroidInjector.Factory, so that activity is injected through its own subcomponent.
 */
public abstract class ActivityBuilder_BindConversationDetailActivity$app_prodRelease {

  /**
   * Abstract, with no body; only the parameter type ties the returned factory to this activity's
   * subcomponent.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConversationDetailActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent per activity instance; its PerElrelioView bindings live only that long.
   */
  @PerElrelioView
  public interface ConversationDetailActivitySubcomponent extends AndroidInjector<ConversationDetailActivity> {
    /**
     * Its create(activity) builds the injector for that single activity.
     */
    interface Factory extends AndroidInjector.Factory<ConversationDetailActivity> {}
  }
}
