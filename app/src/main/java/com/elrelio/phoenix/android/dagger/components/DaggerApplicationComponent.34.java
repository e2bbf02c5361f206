package com.elrelio.phoenix.android.dagger.components;

import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyContactsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanySectorActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCongratulationsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindContactActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindConversationDetailActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindConversationOptionActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCountrySelectorActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDcrActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDeleteAccountActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindHomeActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindCompaniesFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindContactsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindConversationsListFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindDcrSentFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindDcrWaitingFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity;
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesFragment;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListFragment;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity;
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragment;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragment;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionActivity;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionActivity;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.home.HomeDialogFragment;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobDialogFragment;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragment;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService;
import com.elrelio.phoenix.android.modules.notation.HelpDialogFragment;
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment;
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivity;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragment;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragment;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity;
import com.elrelio.phoenix.android.modules.review.ReviewActivity;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivity;
import com.elrelio.phoenix.android.modules.splash.SplashActivity;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity;
import com.elrelio.phoenix.android.modules.visit.VisitActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the field providers for the activity and fragment subcomponent factories, and the nested
 * home activity subcomponent that builds the map of injector factories keyed by class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider field here is read by HomeActivitySubcomponentImpl each time it builds its
   * injector map, so it must be assigned before that map is built. The map stores the Provider
   * itself, not a factory, so each factory is obtained only when get() is called on its entry.
   * This one is the entry keyed by ActivityDepartmentActivity from register.activityArea.
   */
  public Provider<ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory>
      activityDepartmentActivitySubcomponentFactoryProvider;

  /**
   * The same map holds fragment keys alongside activity keys. This provider is the entry for
   * ApplyJobDialogFragment, which is looked up by its exact class like any activity.
   */
  public Provider<FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory>
      applyJobDialogFragmentSubcomponentFactoryProvider;

  /**
   * Entry for ApplyWithoutElrelioActivity in job.applyJobWithoutElrelio.
   */
  public Provider<ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory>
      applyWithoutElrelioActivitySubcomponentFactoryProvider;

  /**
   * Entry for AutoCompleteCityActivity under privateZone.
   */
  public Provider<ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory>
      autoCompleteCityActivitySubcomponentFactoryProvider;

  /**
   * Fragment entry for CompaniesFragment in company.homeCompany. It is a different key from
   * CompanyActivity below, so one cannot stand in for the other.
   */
  public Provider<FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory>
      companiesFragmentSubcomponentFactoryProvider;

  /**
   * Entry for CompanyActivity on the company page.
   */
  public Provider<ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory>
      companyActivitySubcomponentFactoryProvider;

  /**
   * The binding name says NewCompanyReview, but the map key is CompanyReviewActivity from
   * ryc2.review. That is not ReviewActivity from modules.review, which has its own provider and
   * entry; mixing the two would inject the wrong screen.
   */
  public Provider<ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory>
      companyReviewActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory>
      companySectorActivitySubcomponentFactoryProvider;

  /**
   * Three similar names are three separate keys: ContactActivity (contact.contactContainer) here,
   * ContactsActivity (company page) next, and ContactsFragment after that. Each needs its own
   * provider.
   */
  public Provider<ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory>
      contactActivitySubcomponentFactoryProvider;

  /**
   * The binding is named CompanyContacts, and its key is ContactsActivity from
   * company.companyPage.contacts.
   */
  public Provider<ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.ContactsActivitySubcomponent.Factory>
      contactsActivitySubcomponentFactoryProvider;

  /**
   * Fragment key ContactsFragment from contact.contactsFragment. ManyContactsFragment in the map
   * has a separate provider.
   */
  public Provider<FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory>
      contactsFragmentSubcomponentFactoryProvider;

  /**
   * Entry for CongratulationsActivity in ryc2.congratulations.
   */
  public Provider<ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory>
      congratulationsActivitySubcomponentFactoryProvider;

  /**
   * Entry for ConversationDetailActivity.
   */
  public Provider<ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory>
      conversationDetailActivitySubcomponentFactoryProvider;

  /**
   * Entry for ConversationOptionActivity.
   */
  public Provider<ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory>
      conversationOptionActivitySubcomponentFactoryProvider;

  /**
   * Fragment entry for ConversationsListFragment.
   */
  public Provider<FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory>
      conversationsListFragmentSubcomponentFactoryProvider;

  /**
   * Entry for CountrySelectorActivity under register.
   */
  public Provider<ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory>
      countrySelectorActivitySubcomponentFactoryProvider;

  /**
   * One factory serves CreateEditEducationActivity for both creating and editing.
   * DisplayEducationInfoActivity uses a different provider.
   */
  public Provider<ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory>
      createEditEducationActivitySubcomponentFactoryProvider;

  /**
   * Likewise, one factory serves CreateEditExperienceActivity. The display screens for experience
   * have their own providers.
   */
  public Provider<ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory>
      createEditExperienceActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory>
      createHobbiesActivitySubcomponentFactoryProvider;

  /**
   * DcrActivity is keyed here, and its two fragments, DcrSentFragment and DcrWaitingFragment, have
   * separate providers below. Each class is looked up on its own.
   */
  public Provider<ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory> dcrActivitySubcomponentFactoryProvider;

  /**
   * Fragment entry for DcrSentFragment.
   */
  public Provider<FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory>
      dcrSentFragmentSubcomponentFactoryProvider;

  /**
   * Fragment entry for DcrWaitingFragment.
   */
  public Provider<FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent.Factory>
      dcrWaitingFragmentSubcomponentFactoryProvider;

  /**
   * Entry for DeleteAccountActivity. MyAccountActivity and ModifyPasswordActivity have their own
   * providers.
   */
  public Provider<ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent.Factory>
      deleteAccountActivitySubcomponentFactoryProvider;

  /**
   * Entry for DisplayAppliedJobOfferListActivity. The bookmarked and plain job-offer list
   * activities are separate keys with separate providers.
   */
  public Provider<ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory>
      displayAppliedJobOfferListActivitySubcomponentFactoryProvider;

  /**
   * This is an inner, non-static class, so it needs an enclosing DaggerApplicationComponent and
   * reads that instance's provider fields directly at map-build time. A field reassigned on the
   * outer component is therefore seen by the next map built here.
   */
  public final class HomeActivitySubcomponentImpl implements
      ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent {

    /**
     * Builds a new map on every call, mapping each injectable class to the provider of its
     * injector factory. Nothing in this method caches the result. The 85 entries are 65
     * activities, 19 fragments (dialog fragments included) and 1 service (NewsfeedService): 65 +
     * 19 + 1 = 85. Each Class object appears once, so each lookup resolves to exactly one
     * provider.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The 85 is the expected size passed to MapBuilder and equals the number of put calls below,
      // so keep it in step when entries are added or removed. The raw MapBuilder cast is needed
      // because a Provider of a specific subcomponent Factory is not a
      // Provider<AndroidInjector.Factory<?>> under Java's invariant generics. Without the cast
      // these puts would not compile, and the raw result is returned as the typed map. Two
      // different classes are both named DisplayJobOfferListActivity. The imported one, from
      // company.companyPage, uses displayJobOfferListActivitySubcomponentFactoryProvider. The one
      // written fully qualified, from job.displayJobOfferList, uses
      // displayJobOfferListActivitySubcomponentFactoryProvider2. They are distinct keys, and
      // swapping the providers would give each screen the other's injector.
      return ((MapBuilder) MapBuilder.newMapBuilder(85))
          .put(TutorialActivity.class, tutorialActivitySubcomponentFactoryProvider)
          .put(OccupationTypeSelectionActivity.class,
              occupationTypeSelectionActivitySubcomponentFactoryProvider)
          .put(SectorSelectionActivity.class, sectorSelectionActivitySubcomponentFactoryProvider)
          .put(CompanyReviewActivity.class, companyReviewActivitySubcomponentFactoryProvider)
          .put(QuestionsActivity.class, questionsActivitySubcomponentFactoryProvider)
          .put(NotificationSettingsActivity.class,
              notificationSettingsActivitySubcomponentFactoryProvider)
          .put(OptionsContainerActivity.class,
              optionsContainerActivitySubcomponentFactoryProvider)
          .put(CompanyActivity.class, companyActivitySubcomponentFactoryProvider)
          .put(LastRecruitmentsActivity.class,
              lastRecruitmentsActivitySubcomponentFactoryProvider)
          .put(ContactsActivity.class, contactsActivitySubcomponentFactoryProvider)
          .put(DisplayJobOfferListActivity.class,
              displayJobOfferListActivitySubcomponentFactoryProvider)
          .put(DisplayTestimonialsActivity.class,
              displayTestimonialsActivitySubcomponentFactoryProvider)
          .put(CompanySectorActivity.class, companySectorActivitySubcomponentFactoryProvider)
          .put(ConversationDetailActivity.class,
              conversationDetailActivitySubcomponentFactoryProvider)
          .put(ConversationOptionActivity.class,
              conversationOptionActivitySubcomponentFactoryProvider)
          .put(ProfileSearchActivity.class, profileSearchActivitySubcomponentFactoryProvider)
          .put(GlobalSearchActivity.class, globalSearchActivitySubcomponentFactoryProvider)
          .put(MultiSearchActivity.class, multiSearchActivitySubcomponentFactoryProvider)
          .put(JobFiltersActivity.class, jobFiltersActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, loginActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, splashActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, homeActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, profileActivitySubcomponentFactoryProvider)
          .put(VisitActivity.class, visitActivitySubcomponentFactoryProvider)
          .put(DisplayEducationInfoActivity.class,
              displayEducationInfoActivitySubcomponentFactoryProvider)
          .put(DisplayExperienceActivity.class, displayExperienceActivitySubcomponentFactoryProvider)
          .put(DisplayOtherMemberExperienceActivity.class,
              displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
          .put(RegisterActivity.class, registerActivitySubcomponentFactoryProvider)
          .put(ReviewActivity.class, reviewActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, videoPlayerActivitySubcomponentFactoryProvider)
          .put(GalleryActivity.class, galleryActivitySubcomponentFactoryProvider)
          .put(PrivateZoneActivity.class, privateZoneActivitySubcomponentFactoryProvider)
          .put(AutoCompleteCityActivity.class, autoCompleteCityActivitySubcomponentFactoryProvider)
          .put(ContactActivity.class, contactActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, welcomeActivitySubcomponentFactoryProvider)
          .put(PasswordRecoveryActivity.class, passwordRecoveryActivitySubcomponentFactoryProvider)
          .put(DcrActivity.class, dcrActivitySubcomponentFactoryProvider)
          .put(NotificationCenterActivity.class,
              notificationCenterActivitySubcomponentFactoryProvider)
          .put(MyAccountActivity.class, myAccountActivitySubcomponentFactoryProvider)
          .put(DeleteAccountActivity.class, deleteAccountActivitySubcomponentFactoryProvider)
          .put(DisplayLikersActivity.class, displayLikersActivitySubcomponentFactoryProvider)
          .put(PublishActivity.class, publishActivitySubcomponentFactoryProvider)
          .put(PublicationDetailsActivity.class, publicationDetailsActivitySubcomponentFactoryProvider)
          .put(FirstLaunchActivity.class, firstLaunchActivitySubcomponentFactoryProvider)
          .put(FirstLoggedInActivity.class, firstLoggedInActivitySubcomponentFactoryProvider)
          .put(DisplayJobOfferInfoActivity.class,
              displayJobOfferInfoActivitySubcomponentFactoryProvider)
          .put(ModifyPasswordActivity.class, modifyPasswordActivitySubcomponentFactoryProvider)
          .put(CreateEditEducationActivity.class,
              createEditEducationActivitySubcomponentFactoryProvider)
          .put(CreateEditExperienceActivity.class,
              createEditExperienceActivitySubcomponentFactoryProvider)
          .put(CreateHobbiesActivity.class, createHobbiesActivitySubcomponentFactoryProvider)
          .put(LanguageCreationActivity.class, languageCreationActivitySubcomponentFactoryProvider)
          .put(LanguagesListActivity.class, languagesListActivitySubcomponentFactoryProvider)
          .put(MainInformationActivity.class, mainInformationActivitySubcomponentFactoryProvider)
          .put(ProfilePictureActivity.class, profilePictureActivitySubcomponentFactoryProvider)
          .put(ApplyWithoutElrelioActivity.class, applyWithoutElrelioActivitySubcomponentFactoryProvider)
          .put(DisplayAppliedJobOfferListActivity.class,
              displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
          .put(DisplayBookmarkedJobOfferListActivity.class,
              displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
          .put(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity.class,
              displayJobOfferListActivitySubcomponentFactoryProvider2)
          .put(SkillCreationActivity.class, skillCreationActivitySubcomponentFactoryProvider)
          .put(SkillsListActivity.class, skillsListActivitySubcomponentFactoryProvider)
          .put(CountrySelectorActivity.class, countrySelectorActivitySubcomponentFactoryProvider)
          .put(ActivityDepartmentActivity.class, activityDepartmentActivitySubcomponentFactoryProvider)
          .put(DisplayBenefitsActivity.class, displayBenefitsActivitySubcomponentFactoryProvider)
          .put(RycActivity.class, rycActivitySubcomponentFactoryProvider)
          .put(CongratulationsActivity.class, congratulationsActivitySubcomponentFactoryProvider)
          .put(OptionsMainFragment.class, optionsMainFragmentSubcomponentFactoryProvider)
          .put(OptionsWebViewFragment.class, optionsWebViewFragmentSubcomponentFactoryProvider)
          .put(ContactsFragment.class, contactsFragmentSubcomponentFactoryProvider)
          .put(ManyContactsFragment.class, manyContactsFragmentSubcomponentFactoryProvider)
          .put(PasswordForgottenFragment.class, passwordForgottenFragmentSubcomponentFactoryProvider)
          .put(PasswordResetFragment.class, passwordResetFragmentSubcomponentFactoryProvider)
          .put(SuggestionsFragment.class, suggestionsFragmentSubcomponentFactoryProvider)
          .put(NetworkFragment.class, networkFragmentSubcomponentFactoryProvider)
          .put(DcrWaitingFragment.class, dcrWaitingFragmentSubcomponentFactoryProvider)
          .put(DcrSentFragment.class, dcrSentFragmentSubcomponentFactoryProvider)
          .put(JobFragment.class, jobFragmentSubcomponentFactoryProvider)
          .put(ApplyJobDialogFragment.class, applyJobDialogFragmentSubcomponentFactoryProvider)
          .put(NewsfeedFragment.class, newsfeedFragmentSubcomponentFactoryProvider)
          .put(CompaniesFragment.class, companiesFragmentSubcomponentFactoryProvider)
          .put(ConversationsListFragment.class, conversationsListFragmentSubcomponentFactoryProvider)
          .put(NotationDialogFragment.class, notationDialogFragmentSubcomponentFactoryProvider)
          .put(HelpDialogFragment.class, helpDialogFragmentSubcomponentFactoryProvider)
          .put(RateDialogFragment.class, rateDialogFragmentSubcomponentFactoryProvider)
          .put(NewsfeedService.class, newsfeedServiceSubcomponentFactoryProvider)
          .put(HomeDialogFragment.class, homeDialogFragmentSubcomponentFactoryProvider)
          .build();
    }

  }
}
