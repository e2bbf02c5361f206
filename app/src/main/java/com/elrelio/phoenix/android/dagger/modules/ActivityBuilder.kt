/*
 * Registers each activity screen of the app with Dagger's Android injection so that its @Inject
 * members can be filled. Each abstract method carries @ContributesAndroidInjector. From it Dagger
 * generates a subcomponent that injects that activity, plus a factory for it. The factory is keyed
 * by the activity class in the map that dagger.android reads when an activity is injected. The
 * @PerElrelioView annotation on each method goes to the generated subcomponent, so a binding
 * scoped with it is created once per injected activity instance. No method declares its own
 * modules, so every activity sees only the bindings of the component that installs this module.
 */
package com.elrelio.phoenix.android.dagger.modules

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionActivity
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionActivity
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionActivity
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity
import com.elrelio.phoenix.android.modules.home.HomeActivity
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity
import com.elrelio.phoenix.android.modules.login.LoginActivity
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivity
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity
import com.elrelio.phoenix.android.modules.profile.ProfileActivity
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity
import com.elrelio.phoenix.android.modules.register.RegisterActivity
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity
import com.elrelio.phoenix.android.modules.review.ReviewActivity
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivity
import com.elrelio.phoenix.android.modules.splash.SplashActivity
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity
import com.elrelio.phoenix.android.modules.visit.VisitActivity
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger reads the abstract methods at compile time and never instantiates this class. Its
 * injectors exist only in a component that lists ActivityBuilder among its modules.
 */
@Module
abstract class ActivityBuilder {

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindHomeActivity(): HomeActivity

    // Splash
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindSplashActivity(): SplashActivity

    // Login
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindLoginActivity(): LoginActivity

    // Register Activity
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindRegisterActivity(): RegisterActivity

    /**
     * Each activity instance gets a fresh subcomponent. A PerElrelioView-scoped object injected
     * here is therefore a different instance from the one RegisterActivity holds, and Dagger does
     * not share it between these screens.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCountrySelectorActivity(): CountrySelectorActivity

    /**
     * Where a method sits in this class has no effect on behaviour; the section comments only
     * group screens, so a new activity can be added anywhere.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindActivityDepartmentActivity(): ActivityDepartmentActivity

    // Company
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCompanySectorActivity(): CompanySectorActivity

    // Newsfeed
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayLikersActivity(): DisplayLikersActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindPublicationDetailsActivity(): PublicationDetailsActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindPublishActivity(): PublishActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindFirstLaunchActivity(): FirstLaunchActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindWelcomeActivity(): WelcomeActivity

    /**
     * Removing a method here is only harmless for an activity that never requests injection. One
     * that does would fail at run time because no injector factory is bound for its class.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindFirstLoggedInActivity(): FirstLoggedInActivity

    // Hobbies
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCreateHobbiesActivity(): CreateHobbiesActivity

    // Profile
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindProfileActivity(): ProfileActivity

    // MyAccount
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindMyAccountActivity(): MyAccountActivity

    /**
     * These subcomponents are siblings under the installing component, not children of
     * MyAccountActivity's subcomponent. They cannot reach bindings that exist only for
     * MyAccountActivity, and they get their own PerElrelioView instances.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindModifyPasswordActivity(): ModifyPasswordActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDeleteAccountActivity(): DeleteAccountActivity

    // Options
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindOptionsContainerActivity(): OptionsContainerActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindNotificationSettingsActivity(): NotificationSettingsActivity

    // Contact
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindContactActivity(): ContactActivity

    // Experience
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCreateEditExperienceActivity(): CreateEditExperienceActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayExperienceActivityActivity(): DisplayExperienceActivity

    /**
     * DisplayExperienceActivity and DisplayOtherMemberExperienceActivity each need their own
     * method. The injector is looked up by the exact runtime class of the instance, so a class
     * never inherits a binding from a superclass listed here.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayOtherMemberExperienceActivityActivity(): DisplayOtherMemberExperienceActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindSectorSelectionActivity(): SectorSelectionActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindOccupationTypeSelectionActivity(): OccupationTypeSelectionActivity

    // Skill
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindSkillCreationActivity(): SkillCreationActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindSkillsListActivity(): SkillsListActivity

    // Language
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindLanguageCreationActivity(): LanguageCreationActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindLanguagesListActivity(): LanguagesListActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindProfilePictureActivity(): ProfilePictureActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindGalleryActivity(): GalleryActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindGlobalSearchActivity(): GlobalSearchActivity

    // Videos
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindVideoPlayerActivity(): VideoPlayerActivity

    // Company
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCompanyActivity(): CompanyActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindVisitActivity(): VisitActivity

    /**
     * The imported DisplayJobOfferListActivity is the one from the company page package. A second
     * class with the same simple name, from the job package, is bound further down by its full
     * name. Because Dagger keys each injector by class, the two bindings do not clash.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCompanyDisplayJobOfferListActivity(): DisplayJobOfferListActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCompanyContactsActivity(): ContactsActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayTestimonialsActivity(): DisplayTestimonialsActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindLastRecruitmentsActivity(): LastRecruitmentsActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindMainInformationActivity(): MainInformationActivity

    // Conversation
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindConversationDetailActivity(): ConversationDetailActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindProfileSearchActivity(): ProfileSearchActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindConversationOptionActivity(): ConversationOptionActivity

    // Education
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCreateEditEducationActivity(): CreateEditEducationActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayEducationInfoActivity(): DisplayEducationInfoActivity

    // Job
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayJobOfferListActivity(): com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayJobOfferInfoActivity(): DisplayJobOfferInfoActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindApplyWithoutElrelioActivity(): ApplyWithoutElrelioActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayBookmarkedJobOfferListActivity(): DisplayBookmarkedJobOfferListActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayAppliedJobOfferListActivity(): DisplayAppliedJobOfferListActivity

    // Notifcation
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindNotifcationActivity(): NotificationCenterActivity

    // BN
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDcrActivity(): DcrActivity

    // RYC
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindRycActivity(): RycActivity

    /**
     * RycActivity, TutorialActivity, QuestionsActivity, CongratulationsActivity and
     * CompanyReviewActivity each get an independent subcomponent. Dagger does not carry
     * PerElrelioView objects from one of these screens to the next.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindTutorialActivity(): TutorialActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindQuestionsActivity(): QuestionsActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindCongratulationsActivity(): CongratulationsActivity

    /**
     * bindNewCompanyReviewActivity binds CompanyReviewActivity from the ryc2 package, while the
     * method below binds ReviewActivity from the review package. Dagger treats them as unrelated
     * classes, each with its own injector and scoped objects.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindNewCompanyReviewActivity(): CompanyReviewActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindReviewActivity(): ReviewActivity

    // Password recovery
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindPasswordRecoveryActivity(): PasswordRecoveryActivity

    // PrivateZone
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindPrivateZoneActivity(): PrivateZoneActivity

    /**
     * Re-creating this activity, for example after a configuration change, produces a new instance
     * that is injected through a new subcomponent. PerElrelioView objects injected here are not
     * kept across that re-creation.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindAutoCompleteCityActivity(): AutoCompleteCityActivity

    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindMultiSearchActivity(): MultiSearchActivity


    /**
     * The DisplayBenefitsActivity binding below names its type by full package path although the
     * class is also imported. Both forms refer to the same class, so the injector key is the same
     * either way.
     */
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindJobFiltersActivity(): JobFiltersActivity

    // BN
    @PerElrelioView
    @ContributesAndroidInjector
    internal abstract fun bindDisplayBenefitsActivity(): com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity
}
