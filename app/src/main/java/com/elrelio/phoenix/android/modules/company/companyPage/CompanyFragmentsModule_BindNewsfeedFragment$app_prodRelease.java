/*
 * Registers NewsfeedFragment with dagger-android. The subcomponent factory is bound into the
 * injector-factory map under the NewsfeedFragment class key, and injection by class looks that
 * factory up by the key to build a subcomponent that fills the fragment.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives NewsfeedFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.class)
public abstract class CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease {
  @Binds
  @IntoMap
  @ClassKey(NewsfeedFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsfeedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewsfeedFragmentSubcomponent extends AndroidInjector<NewsfeedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsfeedFragment> {}
  }
}
