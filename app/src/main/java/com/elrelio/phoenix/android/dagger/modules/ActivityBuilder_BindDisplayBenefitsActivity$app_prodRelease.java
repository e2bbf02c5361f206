package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity;

import dagger.android.AndroidInjector;

/**
 * Offers the DisplayBenefitsActivity subcomponent's Factory as a plain AndroidInjector.Factory, so
 * the activity receives its fields from that subcomponent.
 */
public abstract class ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease {

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DisplayBenefitsActivitySubcomponent.Factory builder);

  /**
   * Under PerElrelioView, each binding is created once per subcomponent, and each activity
   * instance gets its own subcomponent.
   */
  @PerElrelioView
  public interface DisplayBenefitsActivitySubcomponent extends AndroidInjector<DisplayBenefitsActivity> {
    interface Factory extends AndroidInjector.Factory<DisplayBenefitsActivity> {}
  }
}
