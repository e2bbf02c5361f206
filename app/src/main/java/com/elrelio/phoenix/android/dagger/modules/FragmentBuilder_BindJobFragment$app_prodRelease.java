/*
 * Maps JobFragment to its injector: the abstract method receives the nested subcomponent's Factory
 * and returns it as a wildcard AndroidInjector.Factory; the subcomponent, scoped PerElrelioView,
 * injects JobFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link JobFragmentSubcomponent} and its factory {@link
 *     JobFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindJobFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JobFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface JobFragmentSubcomponent extends AndroidInjector<JobFragment> {
    interface Factory extends AndroidInjector.Factory<JobFragment> {}
  }
}
