/*
 * Lets dagger-android inject GalleryActivity: a subcomponent with GalleryActivityModule performs
 * the injection, and its factory is registered under GalleryActivity.class.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;

import com.elrelio.phoenix.android.modules.gallery.GalleryActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Takes effect only when a component includes this module; the subcomponent then inherits that
 * component's bindings.
 */
@Module(subcomponents = ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGalleryActivity$app_prodRelease {

    @Binds
    @IntoMap
    @ActivityKey(GalleryActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryActivitySubcomponent.Factory builder);

    /**
     * GalleryActivityModule bindings live once per activity instance.
     */
    @PerElrelioView
    @Subcomponent(modules = GalleryActivityModule.class)
    public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
        /**
         * Dagger writes the implementation of this factory; each create returns a new subcomponent
         * for one gallery activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GalleryActivity> {}
    }
}
