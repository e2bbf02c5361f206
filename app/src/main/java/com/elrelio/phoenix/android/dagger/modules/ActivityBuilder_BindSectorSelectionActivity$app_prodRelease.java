/*
 * Hooks SectorSelectionActivity into AndroidInjector injection: the scoped subcomponent injects
 * the activity, and bindAndroidInjectorFactory exposes that subcomponent's typed Factory through
 * the general AndroidInjector.Factory<?> type.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindSectorSelectionActivity$app_prodRelease {
  /**
   * Takes the SectorSelectionActivity-typed factory and returns it under the wildcard type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SectorSelectionActivitySubcomponent.Factory builder);

  /**
   * PerElrelioView ties scoped objects to one SectorSelectionActivity instance, not to the
   * application.
   */
  @PerElrelioView
  public interface SectorSelectionActivitySubcomponent
      extends AndroidInjector<SectorSelectionActivity> {
    /**
     * create(activity) returns the subcomponent that will inject that activity.
     */
    interface Factory extends AndroidInjector.Factory<SectorSelectionActivity> {}
  }
}
