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
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMultiSearchActivity$app_prodRelease;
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
import com.elrelio.phoenix.android.modules.search.multisearch.companies.CompaniesSearchFragment;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.jobs.JobsSearchFragment;
import com.elrelio.phoenix.android.modules.search.multisearch.profiles.ProfilesSearchFragment;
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
 * Application-wide component. It keeps one provider of a subcomponent factory per injectable
 * class, and each provider is later paired with exactly one class key in the map built below.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field below is read by the inner subcomponent's map. A field and its class key must stay
   * paired, because swapping two fields of compatible type would inject the wrong screen's
   * dependencies.
   */
  public Provider<ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory> activityDepartmentActivitySubcomponentFactoryProvider;

  public Provider<FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory> applyJobDialogFragmentSubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory> applyWithoutElrelioActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory> autoCompleteCityActivitySubcomponentFactoryProvider;

  public Provider<FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory> companiesFragmentSubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory> companyActivitySubcomponentFactoryProvider;

  /**
   * This provider comes from the BindNewCompanyReviewActivity module, but it is keyed on
   * CompanyReviewActivity from the ryc2.review package, not on ReviewActivity.
   */
  public Provider<ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory> companyReviewActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory> companySectorActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory> congratulationsActivitySubcomponentFactoryProvider;

  /**
   * This field is for ContactActivity from the contact package. It is distinct from
   * contactsActivitySubcomponentFactoryProvider just below, which serves the company page's
   * ContactsActivity.
   */
  public Provider<ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory> contactActivitySubcomponentFactoryProvider;

  /**
   * This provider comes from BindCompanyContactsActivity and is keyed on the company page's
   * ContactsActivity. Keep it apart from ContactActivity and ContactsFragment, whose names differ
   * only slightly.
   */
  public Provider<ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.ContactsActivitySubcomponent.Factory> contactsActivitySubcomponentFactoryProvider;

  public Provider<FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory> conversationDetailActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory> conversationOptionActivitySubcomponentFactoryProvider;

  public Provider<FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory> conversationsListFragmentSubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory> countrySelectorActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory> createEditEducationActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory> createEditExperienceActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory> createHobbiesActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory> dcrActivitySubcomponentFactoryProvider;

  public Provider<FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory> dcrSentFragmentSubcomponentFactoryProvider;

  public Provider<FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent.Factory> dcrWaitingFragmentSubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent.Factory> deleteAccountActivitySubcomponentFactoryProvider;

  public Provider<ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory> displayAppliedJobOfferListActivitySubcomponentFactoryProvider;

  /**
   * As a non-static inner class, this subcomponent reads the outer component's provider fields
   * directly. The map it builds therefore hands out the outer component's provider instances
   * rather than copies of its own.
   */
  public final class MultiSearchActivitySubcomponentImpl
      implements ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent {

    // Maps each injectable screen or service class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 87 passed here equals the number of put calls below (87 entries). Raise it when adding
      // a key. It only sizes the backing map, so a wrong count costs a resize, not an error.
      MapBuilder builder = MapBuilder.newMapBuilder(87);
      // Insertion order fixes the map's iteration order only. A lookup by class key does not
      // depend on where an entry sits.
      builder.put(TutorialActivity.class, tutorialActivitySubcomponentFactoryProvider);
      builder.put(
          OccupationTypeSelectionActivity.class,
          occupationTypeSelectionActivitySubcomponentFactoryProvider);
      builder.put(
          SectorSelectionActivity.class,
          sectorSelectionActivitySubcomponentFactoryProvider);
      builder.put(
          CompanyReviewActivity.class,
          companyReviewActivitySubcomponentFactoryProvider);
      builder.put(
          QuestionsActivity.class,
          questionsActivitySubcomponentFactoryProvider);
      builder.put(
          NotificationSettingsActivity.class,
          notificationSettingsActivitySubcomponentFactoryProvider);
      builder.put(
          OptionsContainerActivity.class,
          optionsContainerActivitySubcomponentFactoryProvider);
      // This is CompanyActivity from companyPage. The similarly named CompaniesFragment is keyed
      // separately near the end of the list.
      builder.put(CompanyActivity.class, companyActivitySubcomponentFactoryProvider);
      builder.put(
          LastRecruitmentsActivity.class,
          lastRecruitmentsActivitySubcomponentFactoryProvider);
      builder.put(
          ContactsActivity.class,
          contactsActivitySubcomponentFactoryProvider);
      // This is the company page's DisplayJobOfferListActivity. The job package has its own class
      // with the same simple name, keyed further down with a second provider.
      builder.put(
          DisplayJobOfferListActivity.class,
          displayJobOfferListActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayTestimonialsActivity.class,
          displayTestimonialsActivitySubcomponentFactoryProvider);
      builder.put(
          CompanySectorActivity.class,
          companySectorActivitySubcomponentFactoryProvider);
      builder.put(
          ConversationDetailActivity.class,
          conversationDetailActivitySubcomponentFactoryProvider);
      builder.put(
          ConversationOptionActivity.class,
          conversationOptionActivitySubcomponentFactoryProvider);
      builder.put(
          ProfileSearchActivity.class,
          profileSearchActivitySubcomponentFactoryProvider);
      builder.put(
          GlobalSearchActivity.class,
          globalSearchActivitySubcomponentFactoryProvider);
      // The activity that owns this subcomponent is itself one of the keys. Its entry comes from
      // the outer component's field like every other entry.
      builder.put(
          MultiSearchActivity.class,
          multiSearchActivitySubcomponentFactoryProvider);
      builder.put(
          JobFiltersActivity.class,
          jobFiltersActivitySubcomponentFactoryProvider);
      builder.put(LoginActivity.class, loginActivitySubcomponentFactoryProvider);
      builder.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
      builder.put(HomeActivity.class, homeActivitySubcomponentFactoryProvider);
      builder.put(ProfileActivity.class, profileActivitySubcomponentFactoryProvider);
      builder.put(VisitActivity.class, visitActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayEducationInfoActivity.class,
          displayEducationInfoActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayExperienceActivity.class,
          displayExperienceActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayOtherMemberExperienceActivity.class,
          displayOtherMemberExperienceActivitySubcomponentFactoryProvider);
      builder.put(
          RegisterActivity.class,
          registerActivitySubcomponentFactoryProvider);
      // ReviewActivity from the review package has its own provider. Do not merge it with
      // CompanyReviewActivity, which is keyed near the top.
      builder.put(ReviewActivity.class, reviewActivitySubcomponentFactoryProvider);
      builder.put(
          VideoPlayerActivity.class,
          videoPlayerActivitySubcomponentFactoryProvider);
      builder.put(GalleryActivity.class, galleryActivitySubcomponentFactoryProvider);
      builder.put(
          PrivateZoneActivity.class,
          privateZoneActivitySubcomponentFactoryProvider);
      builder.put(
          AutoCompleteCityActivity.class,
          autoCompleteCityActivitySubcomponentFactoryProvider);
      builder.put(ContactActivity.class, contactActivitySubcomponentFactoryProvider);
      builder.put(WelcomeActivity.class, welcomeActivitySubcomponentFactoryProvider);
      builder.put(
          PasswordRecoveryActivity.class,
          passwordRecoveryActivitySubcomponentFactoryProvider);
      // DcrActivity is keyed here. Its two fragments, DcrWaitingFragment and DcrSentFragment, are
      // keyed separately among the fragment entries.
      builder.put(DcrActivity.class, dcrActivitySubcomponentFactoryProvider);
      builder.put(
          NotificationCenterActivity.class,
          notificationCenterActivitySubcomponentFactoryProvider);
      builder.put(MyAccountActivity.class, myAccountActivitySubcomponentFactoryProvider);
      builder.put(
          DeleteAccountActivity.class,
          deleteAccountActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayLikersActivity.class,
          displayLikersActivitySubcomponentFactoryProvider);
      builder.put(PublishActivity.class, publishActivitySubcomponentFactoryProvider);
      builder.put(
          PublicationDetailsActivity.class,
          publicationDetailsActivitySubcomponentFactoryProvider);
      builder.put(
          FirstLaunchActivity.class,
          firstLaunchActivitySubcomponentFactoryProvider);
      builder.put(
          FirstLoggedInActivity.class,
          firstLoggedInActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayJobOfferInfoActivity.class,
          displayJobOfferInfoActivitySubcomponentFactoryProvider);
      builder.put(
          ModifyPasswordActivity.class,
          modifyPasswordActivitySubcomponentFactoryProvider);
      builder.put(
          CreateEditEducationActivity.class,
          createEditEducationActivitySubcomponentFactoryProvider);
      builder.put(
          CreateEditExperienceActivity.class,
          createEditExperienceActivitySubcomponentFactoryProvider);
      builder.put(
          CreateHobbiesActivity.class,
          createHobbiesActivitySubcomponentFactoryProvider);
      builder.put(
          LanguageCreationActivity.class,
          languageCreationActivitySubcomponentFactoryProvider);
      builder.put(
          LanguagesListActivity.class,
          languagesListActivitySubcomponentFactoryProvider);
      builder.put(
          MainInformationActivity.class,
          mainInformationActivitySubcomponentFactoryProvider);
      builder.put(
          ProfilePictureActivity.class,
          profilePictureActivitySubcomponentFactoryProvider);
      builder.put(
          ApplyWithoutElrelioActivity.class,
          applyWithoutElrelioActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayAppliedJobOfferListActivity.class,
          displayAppliedJobOfferListActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayBookmarkedJobOfferListActivity.class,
          displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider);
      // The fully qualified name is required because the simple name DisplayJobOfferListActivity
      // already refers to the company-page class imported above. The two Class objects differ, so
      // both keys coexist. This one must stay paired with the provider ending in 2, or one screen
      // would receive the other's factory.
      builder.put(
          com.elrelio.phoenix.android.modules.job.displayJobOfferList
              .DisplayJobOfferListActivity.class,
          displayJobOfferListActivitySubcomponentFactoryProvider2);
      builder.put(
          SkillCreationActivity.class,
          skillCreationActivitySubcomponentFactoryProvider);
      builder.put(SkillsListActivity.class, skillsListActivitySubcomponentFactoryProvider);
      builder.put(
          CountrySelectorActivity.class,
          countrySelectorActivitySubcomponentFactoryProvider);
      builder.put(
          ActivityDepartmentActivity.class,
          activityDepartmentActivitySubcomponentFactoryProvider);
      builder.put(
          DisplayBenefitsActivity.class,
          displayBenefitsActivitySubcomponentFactoryProvider);
      builder.put(RycActivity.class, rycActivitySubcomponentFactoryProvider);
      builder.put(
          CongratulationsActivity.class,
          congratulationsActivitySubcomponentFactoryProvider);
      // From here on the keys are fragments and dialog fragments rather than activities. The map
      // holds them all under the same Class key type.
      builder.put(
          OptionsMainFragment.class,
          optionsMainFragmentSubcomponentFactoryProvider);
      builder.put(
          OptionsWebViewFragment.class,
          optionsWebViewFragmentSubcomponentFactoryProvider);
      // ContactsFragment from the contact package. It is not the company ContactsActivity and not
      // ContactActivity, both keyed earlier.
      builder.put(
          ContactsFragment.class,
          contactsFragmentSubcomponentFactoryProvider);
      builder.put(
          ManyContactsFragment.class,
          manyContactsFragmentSubcomponentFactoryProvider);
      builder.put(
          PasswordForgottenFragment.class,
          passwordForgottenFragmentSubcomponentFactoryProvider);
      builder.put(
          PasswordResetFragment.class,
          passwordResetFragmentSubcomponentFactoryProvider);
      builder.put(
          SuggestionsFragment.class,
          suggestionsFragmentSubcomponentFactoryProvider);
      builder.put(NetworkFragment.class, networkFragmentSubcomponentFactoryProvider);
      builder.put(DcrWaitingFragment.class, dcrWaitingFragmentSubcomponentFactoryProvider);
      builder.put(DcrSentFragment.class, dcrSentFragmentSubcomponentFactoryProvider);
      builder.put(JobFragment.class, jobFragmentSubcomponentFactoryProvider);
      // ApplyJobDialogFragment is keyed by its own class. A map lookup matches the exact Class
      // only, so a subclass of any key here would find no entry.
      builder.put(
          ApplyJobDialogFragment.class,
          applyJobDialogFragmentSubcomponentFactoryProvider);
      builder.put(NewsfeedFragment.class, newsfeedFragmentSubcomponentFactoryProvider);
      builder.put(CompaniesFragment.class, companiesFragmentSubcomponentFactoryProvider);
      builder.put(
          ConversationsListFragment.class,
          conversationsListFragmentSubcomponentFactoryProvider);
      builder.put(
          NotationDialogFragment.class,
          notationDialogFragmentSubcomponentFactoryProvider);
      // HelpDialogFragment, NotationDialogFragment and RateDialogFragment each need their own
      // entry. None of them shares a factory with another.
      builder.put(HelpDialogFragment.class, helpDialogFragmentSubcomponentFactoryProvider);
      builder.put(RateDialogFragment.class, rateDialogFragmentSubcomponentFactoryProvider);
      // NewsfeedService is a service, not a screen. It is listed in the same map, so its injection
      // goes through this lookup as well.
      builder.put(NewsfeedService.class, newsfeedServiceSubcomponentFactoryProvider);
      // The three multi-search tab fragments are keyed individually here. They are separate from
      // MultiSearchActivity, which has its own entry above.
      builder.put(CompaniesSearchFragment.class, companiesSearchFragmentSubcomponentFactoryProvider);
      builder.put(JobsSearchFragment.class, jobsSearchFragmentSubcomponentFactoryProvider);
      builder.put(ProfilesSearchFragment.class, profilesSearchFragmentSubcomponentFactoryProvider);
      // Entries are added with plain puts, so a repeated class key would silently replace the
      // earlier provider and leave fewer entries than the 87 sized for.
      return builder.build();
    }

  }
}
