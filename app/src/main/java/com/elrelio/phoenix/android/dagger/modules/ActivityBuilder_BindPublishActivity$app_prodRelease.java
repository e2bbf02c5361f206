/*
 * Lets PublishActivity be injected through AndroidInjector: a PerElrelioView-scoped subcomponent
 * does the injection, and bindAndroidInjectorFactory exposes its Factory as a plain
 * AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindPublishActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PublishActivitySubcomponent.Factory builder);

  /**
   * Scoped objects live only as long as one subcomponent, that is one activity instance.
   */
  @PerElrelioView
  public interface PublishActivitySubcomponent
      extends AndroidInjector<PublishActivity> {
    interface Factory extends AndroidInjector.Factory<PublishActivity> {}
  }
}
