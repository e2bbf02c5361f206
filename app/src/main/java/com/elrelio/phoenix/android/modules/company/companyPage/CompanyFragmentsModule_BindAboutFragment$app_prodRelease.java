/*
 * Registers AboutFragment with dagger-android. The subcomponent factory is bound into the
 * injector-factory map under the AboutFragment class key, and injection by class looks that
 * factory up by the key to build a subcomponent that fills the fragment.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import com.elrelio.phoenix.android.modules.company.companyPage.fragments.about.AboutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Gives AboutFragment its own subcomponent so that it can be injected by class.
 */
@Module(subcomponents = CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.class)
public abstract class CompanyFragmentsModule_BindAboutFragment$app_prodRelease {
  @Binds
  @IntoMap
  @ClassKey(AboutFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}
  }
}
