/*
 * Declares how ApplyJobDialogFragment gets its injector: the abstract method takes the
 * subcomponent's Factory and returns it typed only as AndroidInjector.Factory<?>, while the nested
 * subcomponent carries the PerElrelioView scope and injects one ApplyJobDialogFragment.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Reference to the subcomponent {@link ApplyJobDialogFragmentSubcomponent} and its factory {@link
 *     ApplyJobDialogFragmentSubcomponent.Factory}.
 */
public abstract class FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ApplyJobDialogFragmentSubcomponent.Factory builder);

  @PerElrelioView
  public interface ApplyJobDialogFragmentSubcomponent extends AndroidInjector<ApplyJobDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ApplyJobDialogFragment> {}
  }
}
