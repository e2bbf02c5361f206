/*
 * Wires PublicationDetailsActivity into AndroidInjector-based injection: a PerElrelioView-scoped
 * subcomponent injects the activity, and its Factory is handed out under the general
 * AndroidInjector.Factory type.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease {
  /**
   * Widens the activity-specific factory to AndroidInjector.Factory<?> so it can sit beside
   * factories for other activity types.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PublicationDetailsActivitySubcomponent.Factory builder);

  /**
   * PerElrelioView here ties scoped objects to one PublicationDetailsActivity instance rather than
   * the whole application.
   */
  @PerElrelioView
  public interface PublicationDetailsActivitySubcomponent
      extends AndroidInjector<PublicationDetailsActivity> {
    interface Factory extends AndroidInjector.Factory<PublicationDetailsActivity> {}
  }
}
