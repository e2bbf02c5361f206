/*
 * Registers NewsfeedService with Dagger's Android injection; its generated PerElrelioView
 * subcomponent fills the service's @Inject members when the service is injected.
 */
package com.elrelio.phoenix.android.dagger.modules

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceBuilder {

    @PerElrelioView
    @ContributesAndroidInjector()
    internal abstract fun bindNewsfeedService(): NewsfeedService
}
