/*
 * Makes RegisterActivity injectable via AndroidInjector, with one PerElrelioView-scoped
 * subcomponent per activity whose Factory is exposed as AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindRegisterActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Factory builder);

  @PerElrelioView
  public interface RegisterActivitySubcomponent
      extends AndroidInjector<RegisterActivity> {
    /**
     * Each create call on this factory yields a new subcomponent bound to the given
     * RegisterActivity.
     */
    interface Factory extends AndroidInjector.Factory<RegisterActivity> {}
  }
}
