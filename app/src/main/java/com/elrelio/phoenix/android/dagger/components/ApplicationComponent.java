/*
 * Root application component. Initializer.init assembles it from the Application and four newly
 * created modules. The result injects the application class and, through ElrelioComponent, exposes
 * the app-wide services.
 */
package com.elrelio.phoenix.android.dagger.components;

import android.app.Application;

import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.dagger.modules.AndroidModule;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule;
import com.elrelio.phoenix.android.dagger.modules.InternetModule;
import com.elrelio.phoenix.android.dagger.modules.TrackerModule;

import dagger.android.support.DaggerApplication;

public interface ApplicationComponent extends ElrelioComponent {

    final class Initializer {

        /**
         * Creating the holder always throws, so init can only be reached statically.
         */
        public Initializer() {
            throw new UnsupportedOperationException();
        }

        /**
         * Each call builds an independent component with new module instances, and only
         * AndroidModule receives the Application.
         */
        public static ApplicationComponent init(Application application) {
            return DaggerApplicationComponent
                    .builder()
                    .application(application)
                    .androidModule(new AndroidModule(application))
                    .applicationModule(new ApplicationModule())
                    .internetModule(new InternetModule())
                    .trackerModule(new TrackerModule())
                    .build();
        }

    }

    void inject(ElrelioApplication app);

    /**
     * Re-declares AndroidInjector's inject for the DaggerApplication type.
     */
    @Override
    void inject(DaggerApplication app);

    /**
     * Each step supplies one input, and build returns the finished component.
     */
    interface Builder {

        Builder application(Application application);

        Builder androidModule(AndroidModule androidModule);

        Builder applicationModule(ApplicationModule applicationModule);

        Builder internetModule(InternetModule internetModule);

        Builder trackerModule(TrackerModule trackerModule);

        ApplicationComponent build();

    }

}
