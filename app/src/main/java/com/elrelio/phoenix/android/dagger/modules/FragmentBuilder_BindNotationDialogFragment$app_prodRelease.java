/*
 * Gives NotationDialogFragment its own injector: the abstract method receives the nested
 * subcomponent's Factory and hands it back as a wildcard AndroidInjector.Factory, and the
 * subcomponent, scoped PerElrelioView, injects the dialog fragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link NotationDialogFragmentSubcomponent} and its factory {@link
 *     NotationDialogFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindNotationDialogFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotationDialogFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface NotationDialogFragmentSubcomponent extends AndroidInjector<NotationDialogFragment> {
    interface Factory extends AndroidInjector.Factory<NotationDialogFragment> {}
  }
}
