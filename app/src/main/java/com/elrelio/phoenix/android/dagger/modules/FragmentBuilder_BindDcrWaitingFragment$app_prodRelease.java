/*
 * Links DcrWaitingFragment to its injector: the abstract method maps the nested subcomponent's
 * Factory onto a wildcard AndroidInjector.Factory, and the subcomponent, carrying the
 * PerElrelioView scope, injects DcrWaitingFragment instances.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link DcrWaitingFragmentSubcomponent} and its factory {@link
 *     DcrWaitingFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindDcrWaitingFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DcrWaitingFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface DcrWaitingFragmentSubcomponent extends AndroidInjector<DcrWaitingFragment> {
    interface Factory extends AndroidInjector.Factory<DcrWaitingFragment> {}
  }
}
