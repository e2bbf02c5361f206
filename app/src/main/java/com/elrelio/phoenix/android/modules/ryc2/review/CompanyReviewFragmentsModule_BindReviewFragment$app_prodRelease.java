/*
 * Adds ReviewFragment.class as a key in the map of AndroidInjector factories, mapped to the
 * Factory of ReviewFragmentSubcomponent. A dispatching injector then looks up a ReviewFragment by
 * its class and injects it through that subcomponent. @Binds makes this only an alias, so the
 * class stays abstract.
 */
package com.elrelio.phoenix.android.modules.ryc2.review;

import com.elrelio.phoenix.android.modules.ryc2.review.fragments.ReviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives ReviewFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease.ReviewFragmentSubcomponent.class)
public abstract class CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease {
  @Binds
  @IntoMap
  @ClassKey(ReviewFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReviewFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so everything ReviewFragment needs must come from the
   * parent component.
   */
  @Subcomponent
  public interface ReviewFragmentSubcomponent extends AndroidInjector<ReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReviewFragment> {}
  }
}
