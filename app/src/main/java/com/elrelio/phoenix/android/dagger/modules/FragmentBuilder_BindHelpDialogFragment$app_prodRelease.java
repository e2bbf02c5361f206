/*
 * Gives HelpDialogFragment its injector: the abstract method takes the nested subcomponent's
 * Factory and returns it as AndroidInjector.Factory<?>, and the PerElrelioView-scoped subcomponent
 * injects the dialog fragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.notation.HelpDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link HelpDialogFragmentSubcomponent} and its factory {@link
 *     HelpDialogFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindHelpDialogFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpDialogFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface HelpDialogFragmentSubcomponent extends AndroidInjector<HelpDialogFragment> {
    interface Factory extends AndroidInjector.Factory<HelpDialogFragment> {}
  }
}
