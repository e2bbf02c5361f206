/*
 * Lets NewsfeedService get its dependencies injected by declaring a PerElrelioView-scoped
 * subcomponent for it. The subcomponent's factory is bound into the map of service injector
 * factories under the NewsfeedService class key.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent.class)
public abstract class ServiceBuilder_BindNewsfeedService$app_prodRelease {

  /**
   * A lookup keyed by NewsfeedService.class returns this factory, which builds the subcomponent
   * that injects the service.
   */
  @Binds
  @IntoMap
  @ServiceKey(NewsfeedService.class)
  @SuppressWarnings("CheckReturnValue")
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsfeedServiceSubcomponent.Factory builder);

  @PerElrelioView
  @dagger.Subcomponent
  public interface NewsfeedServiceSubcomponent extends AndroidInjector<NewsfeedService> {

    @dagger.Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsfeedService> {}
  }
}
