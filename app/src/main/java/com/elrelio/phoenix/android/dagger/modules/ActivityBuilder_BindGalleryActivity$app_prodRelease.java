package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Subcomponent for GalleryActivity, scoped to a single activity instance.
 */
@Module(subcomponents = ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGalleryActivity$app_prodRelease {

    /**
     * The map entry lets AndroidInjection find the factory by GalleryActivity's class.
     */
    @Binds
    @IntoMap
    @ActivityKey(GalleryActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryActivitySubcomponent.Factory builder);

    /**
     * Only ElrelioViewModule is installed here.
     */
    @PerElrelioView
    @Subcomponent(modules = ElrelioViewModule.class)
    public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GalleryActivity> {}
    }
}
