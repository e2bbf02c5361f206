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
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDialogFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment;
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
 * Application-wide component. Each public field holds a provider for one screen's subcomponent
 * factory. Nested subcomponents read these fields to build their class-keyed injector maps, so all
 * of them share the same factory providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Calling get() on one of these providers yields the factory for the injector of a single class.
   * Each field is listed once in the map below, keyed by the class the field is named for. This
   * one is keyed by ActivityDepartmentActivity in the register module.
   */
  public Provider<ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory>
      activityDepartmentActivitySubcomponentFactoryProvider;

  /**
   * This is a dialog fragment entry. It is keyed by ApplyJobDialogFragment, not by an activity, so
   * it serves the fragment's own injection.
   */
  public Provider<FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory>
      applyJobDialogFragmentSubcomponentFactoryProvider;

  /**
   * This is keyed by ApplyWithoutElrelioActivity. The field name comes from that activity, as the
   * module type name does.
   */
  public Provider<ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory>
      applyWithoutElrelioActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by AutoCompleteCityActivity in the privateZone package.
   */
  public Provider<ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory>
      autoCompleteCityActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by CompaniesFragment in homeCompany. It is separate from
   * companyActivitySubcomponentFactoryProvider, which serves the company page activity.
   */
  public Provider<FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory>
      companiesFragmentSubcomponentFactoryProvider;

  /**
   * This is keyed by CompanyActivity in companyPage. Do not confuse it with the companies fragment
   * entry or the company review entry.
   */
  public Provider<ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory>
      companyActivitySubcomponentFactoryProvider;

  /**
   * The module type is named for "NewCompanyReview", but the field and its map key follow the
   * subcomponent. The key is CompanyReviewActivity from the ryc2.review package, not
   * ReviewActivity from the review package.
   */
  public Provider<ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory>
      companyReviewActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by CompanySectorActivity under homeCompany.
   */
  public Provider<ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory>
      companySectorActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by CongratulationsActivity in the ryc2 package.
   */
  public Provider<ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory>
      congratulationsActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by ContactActivity in contactContainer. It is singular and distinct from the
   * ContactsActivity entry below.
   */
  public Provider<ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory>
      contactActivitySubcomponentFactoryProvider;

  /**
   * The module type says "CompanyContacts", but the map key is ContactsActivity from
   * companyPage.contacts. That key differs from ContactActivity and from ContactsFragment, so each
   * of the three needs its own entry.
   */
  public Provider<ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.ContactsActivitySubcomponent.Factory>
      contactsActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by ContactsFragment in contact.contactsFragment. It is not ManyContactsFragment,
   * which has its own provider.
   */
  public Provider<FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory>
      contactsFragmentSubcomponentFactoryProvider;

  /**
   * This is keyed by ConversationDetailActivity.
   */
  public Provider<ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory>
      conversationDetailActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by ConversationOptionActivity.
   */
  public Provider<ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory>
      conversationOptionActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by ConversationsListFragment.
   */
  public Provider<FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory>
      conversationsListFragmentSubcomponentFactoryProvider;

  /**
   * This is keyed by CountrySelectorActivity in the register package.
   */
  public Provider<ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory>
      countrySelectorActivitySubcomponentFactoryProvider;

  /**
   * One education activity covers both create and edit, so there is a single entry for the two
   * modes.
   */
  public Provider<ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory>
      createEditEducationActivitySubcomponentFactoryProvider;

  /**
   * One experience activity covers both create and edit, so there is a single entry for the two
   * modes.
   */
  public Provider<ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory>
      createEditExperienceActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by CreateHobbiesActivity.
   */
  public Provider<ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory>
      createHobbiesActivitySubcomponentFactoryProvider;

  /**
   * This is the activity for the dcr screens. Its two fragments, sent and waiting, have their own
   * providers that follow. A fragment resolves only through its own class key, not through the
   * hosting activity's key.
   */
  public Provider<ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory>
      dcrActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by DcrSentFragment.
   */
  public Provider<FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory>
      dcrSentFragmentSubcomponentFactoryProvider;

  /**
   * This is keyed by DcrWaitingFragment.
   */
  public Provider<FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent.Factory>
      dcrWaitingFragmentSubcomponentFactoryProvider;

  /**
   * DeleteAccountActivitySubcomponentImpl below implements the subcomponent type produced by this
   * provider's factory. The delete-account fragments (reason, disable account, dialog) have
   * separate entries.
   */
  public Provider<ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent.Factory>
      deleteAccountActivitySubcomponentFactoryProvider;

  /**
   * This is keyed by DisplayAppliedJobOfferListActivity. It is unrelated to the two
   * DisplayJobOfferListActivity entries in the map.
   */
  public Provider<ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory>
      displayAppliedJobOfferListActivitySubcomponentFactoryProvider;

  /**
   * This is an inner class, not a static one, because it reads the provider fields of the
   * enclosing component. Its map lists every registered activity, fragment and service, not only
   * the delete-account screens.
   */
  public final class DeleteAccountActivitySubcomponentImpl
      implements ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent {
    // Injector factories for every activity, fragment and service, keyed by their class.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size is 89, which equals the number of put calls below. It only sizes the map
      // up front, so keep it in step when adding or removing entries to avoid a resize.
      MapBuilder builder = MapBuilder.newMapBuilder(89);
      // The map is rebuilt on every call. A Class key matches only that exact class, not its
      // subclasses and not a same-named class in another package. For that reason the two
      // DisplayJobOfferListActivity classes (companyPage and job) are separate keys. The job one
      // is written fully qualified with its own provider,
      // displayJobOfferListActivitySubcomponentFactoryProvider2. A map holds one value per key, so
      // putting the same class twice would leave only one of the two providers. The order of puts
      // has no effect on lookup by class.
      return builder
          .put(TutorialActivity.class, tutorialActivitySubcomponentFactoryProvider)
          .put(
              OccupationTypeSelectionActivity.class,
              occupationTypeSelectionActivitySubcomponentFactoryProvider)
          .put(
              SectorSelectionActivity.class,
              sectorSelectionActivitySubcomponentFactoryProvider)
          .put(
              CompanyReviewActivity.class,
              companyReviewActivitySubcomponentFactoryProvider)
          .put(QuestionsActivity.class, questionsActivitySubcomponentFactoryProvider)
          .put(
              NotificationSettingsActivity.class,
              notificationSettingsActivitySubcomponentFactoryProvider)
          .put(
              OptionsContainerActivity.class,
              optionsContainerActivitySubcomponentFactoryProvider)
          .put(CompanyActivity.class, companyActivitySubcomponentFactoryProvider)
          .put(
              LastRecruitmentsActivity.class,
              lastRecruitmentsActivitySubcomponentFactoryProvider)
          .put(ContactsActivity.class, contactsActivitySubcomponentFactoryProvider)
          .put(
              DisplayJobOfferListActivity.class,
              displayJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              DisplayTestimonialsActivity.class,
              displayTestimonialsActivitySubcomponentFactoryProvider)
          .put(
              CompanySectorActivity.class,
              companySectorActivitySubcomponentFactoryProvider)
          .put(
              ConversationDetailActivity.class,
              conversationDetailActivitySubcomponentFactoryProvider)
          .put(
              ConversationOptionActivity.class,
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
          .put(
              DisplayEducationInfoActivity.class,
              displayEducationInfoActivitySubcomponentFactoryProvider)
          .put(
              DisplayExperienceActivity.class,
              displayExperienceActivitySubcomponentFactoryProvider)
          .put(
              DisplayOtherMemberExperienceActivity.class,
              displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
          .put(RegisterActivity.class, registerActivitySubcomponentFactoryProvider)
          .put(ReviewActivity.class, reviewActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, videoPlayerActivitySubcomponentFactoryProvider)
          .put(GalleryActivity.class, galleryActivitySubcomponentFactoryProvider)
          .put(PrivateZoneActivity.class, privateZoneActivitySubcomponentFactoryProvider)
          .put(
              AutoCompleteCityActivity.class,
              autoCompleteCityActivitySubcomponentFactoryProvider)
          .put(ContactActivity.class, contactActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, welcomeActivitySubcomponentFactoryProvider)
          .put(
              PasswordRecoveryActivity.class,
              passwordRecoveryActivitySubcomponentFactoryProvider)
          .put(DcrActivity.class, dcrActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterActivity.class,
              notificationCenterActivitySubcomponentFactoryProvider)
          .put(MyAccountActivity.class, myAccountActivitySubcomponentFactoryProvider)
          .put(
              DeleteAccountActivity.class,
              deleteAccountActivitySubcomponentFactoryProvider)
          .put(
              DisplayLikersActivity.class,
              displayLikersActivitySubcomponentFactoryProvider)
          .put(PublishActivity.class, publishActivitySubcomponentFactoryProvider)
          .put(
              PublicationDetailsActivity.class,
              publicationDetailsActivitySubcomponentFactoryProvider)
          .put(FirstLaunchActivity.class, firstLaunchActivitySubcomponentFactoryProvider)
          .put(
              FirstLoggedInActivity.class,
              firstLoggedInActivitySubcomponentFactoryProvider)
          .put(
              DisplayJobOfferInfoActivity.class,
              displayJobOfferInfoActivitySubcomponentFactoryProvider)
          .put(
              ModifyPasswordActivity.class,
              modifyPasswordActivitySubcomponentFactoryProvider)
          .put(
              CreateEditEducationActivity.class,
              createEditEducationActivitySubcomponentFactoryProvider)
          .put(
              CreateEditExperienceActivity.class,
              createEditExperienceActivitySubcomponentFactoryProvider)
          .put(
              CreateHobbiesActivity.class,
              createHobbiesActivitySubcomponentFactoryProvider)
          .put(
              LanguageCreationActivity.class,
              languageCreationActivitySubcomponentFactoryProvider)
          .put(LanguagesListActivity.class, languagesListActivitySubcomponentFactoryProvider)
          .put(
              MainInformationActivity.class,
              mainInformationActivitySubcomponentFactoryProvider)
          .put(
              ProfilePictureActivity.class,
              profilePictureActivitySubcomponentFactoryProvider)
          .put(
              ApplyWithoutElrelioActivity.class,
              applyWithoutElrelioActivitySubcomponentFactoryProvider)
          .put(
              DisplayAppliedJobOfferListActivity.class,
              displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              DisplayBookmarkedJobOfferListActivity.class,
              displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity.class,
              displayJobOfferListActivitySubcomponentFactoryProvider2)
          .put(
              SkillCreationActivity.class,
              skillCreationActivitySubcomponentFactoryProvider)
          .put(SkillsListActivity.class, skillsListActivitySubcomponentFactoryProvider)
          .put(
              CountrySelectorActivity.class,
              countrySelectorActivitySubcomponentFactoryProvider)
          .put(
              ActivityDepartmentActivity.class,
              activityDepartmentActivitySubcomponentFactoryProvider)
          .put(
              DisplayBenefitsActivity.class,
              displayBenefitsActivitySubcomponentFactoryProvider)
          .put(RycActivity.class, rycActivitySubcomponentFactoryProvider)
          .put(
              CongratulationsActivity.class,
              congratulationsActivitySubcomponentFactoryProvider)
          .put(
              OptionsMainFragment.class,
              optionsMainFragmentSubcomponentFactoryProvider)
          .put(
              OptionsWebViewFragment.class,
              optionsWebViewFragmentSubcomponentFactoryProvider)
          .put(ContactsFragment.class, contactsFragmentSubcomponentFactoryProvider)
          .put(
              ManyContactsFragment.class,
              manyContactsFragmentSubcomponentFactoryProvider)
          .put(
              PasswordForgottenFragment.class,
              passwordForgottenFragmentSubcomponentFactoryProvider)
          .put(
              PasswordResetFragment.class,
              passwordResetFragmentSubcomponentFactoryProvider)
          .put(
              SuggestionsFragment.class,
              suggestionsFragmentSubcomponentFactoryProvider)
          .put(NetworkFragment.class, networkFragmentSubcomponentFactoryProvider)
          .put(
              DcrWaitingFragment.class,
              dcrWaitingFragmentSubcomponentFactoryProvider)
          .put(DcrSentFragment.class, dcrSentFragmentSubcomponentFactoryProvider)
          .put(JobFragment.class, jobFragmentSubcomponentFactoryProvider)
          .put(
              ApplyJobDialogFragment.class,
              applyJobDialogFragmentSubcomponentFactoryProvider)
          .put(NewsfeedFragment.class, newsfeedFragmentSubcomponentFactoryProvider)
          .put(CompaniesFragment.class, companiesFragmentSubcomponentFactoryProvider)
          .put(
              ConversationsListFragment.class,
              conversationsListFragmentSubcomponentFactoryProvider)
          .put(
              NotationDialogFragment.class,
              notationDialogFragmentSubcomponentFactoryProvider)
          .put(
              HelpDialogFragment.class,
              helpDialogFragmentSubcomponentFactoryProvider)
          .put(RateDialogFragment.class, rateDialogFragmentSubcomponentFactoryProvider)
          .put(NewsfeedService.class, newsfeedServiceSubcomponentFactoryProvider)
          .put(CheckPasswordFragment.class, checkPasswordFragmentSubcomponentFactoryProvider)
          .put(
              ForgotPasswordDialogFragment.class,
              forgotPasswordDialogFragmentSubcomponentFactoryProvider)
          .put(
              DeleteAccountReasonFragment.class,
              deleteAccountReasonFragmentSubcomponentFactoryProvider)
          .put(
              DeleteAccountDisableAccountFragment.class,
              deleteAccountDisableAccountFragmentSubcomponentFactoryProvider)
          .put(
              DeleteAccountDialogFragment.class,
              deleteAccountDialogFragmentSubcomponentFactoryProvider)
          .build();
    }
  }
}
