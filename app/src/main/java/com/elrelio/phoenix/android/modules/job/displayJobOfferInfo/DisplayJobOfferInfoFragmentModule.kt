/*
 * Declares a generated Dagger injector so AndroidSupportInjection can fill the dialog's fields.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DisplayJobOfferInfoFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun bindJobOfferWithoutElrelioDialogFragment(): JobOfferWithoutElrelioDialogFragment
}
