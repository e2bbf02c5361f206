/*
 * Registers ReviewsFragment with dagger-android. The subcomponent factory is bound into the
 * injector-factory map under the ReviewsFragment class key, and injection by class looks that
 * factory up by the key to build a subcomponent that fills the fragment.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReviewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives ReviewsFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.class)
public abstract class CompanyFragmentsModule_BindReviewsFragment$app_prodRelease {
  @Binds
  @IntoMap
  @ClassKey(ReviewsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReviewsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReviewsFragmentSubcomponent extends AndroidInjector<ReviewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReviewsFragment> {}
  }
}
