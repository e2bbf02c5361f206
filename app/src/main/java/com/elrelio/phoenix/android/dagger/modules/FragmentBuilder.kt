/*
 * Registers the app's fragments and dialog fragments with Dagger's Android injection. Dagger
 * generates one PerElrelioView subcomponent per fragment class, and a new instance of it is built
 * for each injected fragment. Most fragments see only the bindings of the component that installs
 * this module, while a few extend their subcomponent with modules that only those subcomponents
 * receive. ActivityBuilder's injectors declare no modules, so none of them installs this one, and
 * a fragment's scoped objects are separate from those of its host activity.
 */
package com.elrelio.phoenix.android.dagger.modules

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesFragment
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListFragment
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragment
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragment
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobDialogFragment
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment
import com.elrelio.phoenix.android.modules.network.main.NetworkFragment
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment
import com.elrelio.phoenix.android.modules.notation.HelpDialogFragment
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragment
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragment
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuilder {

    /**
     * ServicesModule and DisplayReviewsModule are installed only in the subcomponent built for
     * CompaniesFragment, so their bindings reach it and no other injector in this class. A binding
     * these modules share with the installing component would clash as a duplicate.
     */
    @PerElrelioView
    @ContributesAndroidInjector(
        modules = [
            (ServicesModule::class),
            (DisplayReviewsModule::class)]
    )
    internal abstract fun bindCompaniesFragment(): CompaniesFragment

    /**
     * ManyContactsFragment receives ServicesModule in its own subcomponent, so any
     * PerElrelioView-scoped object from that module is not shared with CompaniesFragment.
     */
    @PerElrelioView
    @ContributesAndroidInjector(
        modules = [
            (ServicesModule::class)]
    )
    internal abstract fun bindManyContactsFragment(): ManyContactsFragment

    /**
     * Dialog fragments are bound the same way as regular fragments; the injector is chosen by the
     * exact runtime class of the fragment instance.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindNotationDialogFragment(): NotationDialogFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindHelpDialogFragment(): HelpDialogFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindRateDialogFragment(): RateDialogFragment

    /**
     * ServiceBuilder is installed as a module of NewsfeedFragment's generated subcomponent, so the
     * NewsfeedService injector it contributes is declared within that subcomponent.
     */
    @PerElrelioView
    @ContributesAndroidInjector(
        modules = [
            (ServiceBuilder::class)
        ]
    )
    internal abstract fun bindNewsfeedFragment(): NewsfeedFragment

    // Job
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindApplyJobDialogFragment(): ApplyJobDialogFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDcrSentFragment(): DcrSentFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDcrWaitingFragment(): DcrWaitingFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindSuggestionsFragment(): SuggestionsFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindConversationsListFragment(): ConversationsListFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindNetworkFragment(): NetworkFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindPasswordForgottenFragment(): PasswordForgottenFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindPasswordResetFragment(): PasswordResetFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindJobFragment(): JobFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindOptionsMainFragment(): OptionsMainFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindOptionsWebViewFragment(): OptionsWebViewFragment

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindContactsFragment(): ContactsFragment
}
