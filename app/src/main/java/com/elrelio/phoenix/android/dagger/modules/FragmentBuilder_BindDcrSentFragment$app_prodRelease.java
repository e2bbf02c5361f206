/*
 * Links DcrSentFragment to its injector: the abstract method maps the nested subcomponent's
 * Factory to a wildcard AndroidInjector.Factory, while the subcomponent, scoped PerElrelioView,
 * injects DcrSentFragment instances.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link DcrSentFragmentSubcomponent} and its factory {@link
 *     DcrSentFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindDcrSentFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DcrSentFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface DcrSentFragmentSubcomponent extends AndroidInjector<DcrSentFragment> {
    interface Factory extends AndroidInjector.Factory<DcrSentFragment> {}
  }
}
