package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;

import dagger.android.AndroidInjector;

/**
 * Lets CompanyActivity be injected through its own subcomponent by offering that subcomponent's
 * Factory as a plain AndroidInjector.Factory.
 */
public abstract class ActivityBuilder_BindCompanyActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompanyActivitySubcomponent.Factory builder);

  /**
   * PerElrelioView bindings are single per subcomponent instance, and a new instance is built for
   * each injected CompanyActivity.
   */
  @PerElrelioView
  public interface CompanyActivitySubcomponent extends AndroidInjector<CompanyActivity> {
    interface Factory extends AndroidInjector.Factory<CompanyActivity> {}
  }
}
