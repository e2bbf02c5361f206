/*
 * Maps NewsfeedFragment to its injector: the abstract method takes the nested subcomponent's
 * Factory and returns it as AndroidInjector.Factory<?>; the subcomponent, scoped PerElrelioView,
 * injects NewsfeedFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link NewsfeedFragmentSubcomponent} and its factory {@link
 *     NewsfeedFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindNewsfeedFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsfeedFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface NewsfeedFragmentSubcomponent extends AndroidInjector<NewsfeedFragment> {
    interface Factory extends AndroidInjector.Factory<NewsfeedFragment> {}
  }
}
