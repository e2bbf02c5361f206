/*
 * Registers PreviewFragment in the class-keyed map of AndroidInjector factories. When a
 * dispatching injector is given a PreviewFragment, it builds PreviewFragmentSubcomponent through
 * its Factory and injects the fragment. @Binds only aliases that Factory, so nothing is built in
 * this class.
 */
package com.elrelio.phoenix.android.modules.ryc2.review;

import com.elrelio.phoenix.android.modules.ryc2.review.fragments.PreviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives PreviewFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease.PreviewFragmentSubcomponent.class)
public abstract class CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease {
  @Binds
  @IntoMap
  @ClassKey(PreviewFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PreviewFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed here, so the fragment gets only the bindings visible from the parent
   * component.
   */
  @Subcomponent
  public interface PreviewFragmentSubcomponent extends AndroidInjector<PreviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreviewFragment> {}
  }
}
