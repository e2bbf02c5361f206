/*
 * Supplies one AnalyticsManager to the singleton graph, built from the graph's Context and Logger.
 */
package com.elrelio.phoenix.android.dagger.modules;

import android.content.Context;

import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TrackerModule {

    /**
     * Singleton scope makes every injection point share the first manager built here.
     */
    @Singleton
    @Provides
    public AnalyticsManager provideAnalyticsManager(final Context context, final Logger logger) {
        return new AnalyticsManager(context, logger);
    }

}
