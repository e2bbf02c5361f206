/*
 * Links the job-offer dialog fragment to Dagger's Android injection: the map entry keys a
 * subcomponent factory by the fragment's class, and that subcomponent injects one fragment
 * instance.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent so Dagger's Android injection can build a
 * JobOfferWithoutElrelioDialogFragment's dependencies on demand.
 */
@Module(
  subcomponents = DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.class
)
public abstract class DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease {

  /**
   * Puts the subcomponent factory into the class-keyed injector map, so an injection request for
   * JobOfferWithoutElrelioDialogFragment resolves to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(JobOfferWithoutElrelioDialogFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface JobOfferWithoutElrelioDialogFragmentSubcomponent extends AndroidInjector<JobOfferWithoutElrelioDialogFragment> {
    /**
     * Dagger supplies the implementation; its create method takes the fragment and returns the
     * injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JobOfferWithoutElrelioDialogFragment> {}
  }
}
