/*
 * Connects ConversationsListFragment to a dedicated injector: the abstract method takes the nested
 * subcomponent's Factory and hands it back typed only as AndroidInjector.Factory<?>, and that
 * subcomponent, under the PerElrelioView scope, injects the fragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link ConversationsListFragmentSubcomponent} and its factory {@link
 *     ConversationsListFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindConversationsListFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConversationsListFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface ConversationsListFragmentSubcomponent extends AndroidInjector<ConversationsListFragment> {
    interface Factory extends AndroidInjector.Factory<ConversationsListFragment> {}
  }
}
