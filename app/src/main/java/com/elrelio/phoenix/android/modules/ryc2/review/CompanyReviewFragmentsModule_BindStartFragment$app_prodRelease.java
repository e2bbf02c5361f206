/*
 * Maps StartFragment.class to the Factory of StartFragmentSubcomponent in the AndroidInjector
 * factory map. Injecting a StartFragment through a dispatching injector then creates that
 * subcomponent from the Factory. The @Binds method only aliases the Factory, so no instance is
 * created here.
 */
package com.elrelio.phoenix.android.modules.ryc2.review;

import com.elrelio.phoenix.android.modules.ryc2.review.fragments.StartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives StartFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease.StartFragmentSubcomponent.class)
public abstract class CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease {
  @Binds
  @IntoMap
  @ClassKey(StartFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StartFragmentSubcomponent.Factory builder);

  /**
   * With no modules of its own, this subcomponent sees only the parent component's bindings.
   */
  @Subcomponent
  public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartFragment> {}
  }
}
