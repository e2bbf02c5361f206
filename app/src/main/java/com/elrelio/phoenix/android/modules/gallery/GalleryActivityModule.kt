/*
 * Supplies Dagger with the gallery screen's presenter, built from the shared analytics manager.
 */
package com.elrelio.phoenix.android.modules.gallery

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Dependency injection module for [GalleryActivity].
 */
@Module
class GalleryActivityModule {

    /**
     * The per-view scope makes Dagger reuse one GalleryPresenter within that scope rather than
     * build another.
     */
    @Provides
    @PerElrelioView
    fun provideGalleryPresenter(analyticsManager: AnalyticsManager)
            : GalleryContract.Presenter {
        return GalleryPresenter(analyticsManager)
    }
}
