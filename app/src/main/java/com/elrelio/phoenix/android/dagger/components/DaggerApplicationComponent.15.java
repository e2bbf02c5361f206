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
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindModifyPasswordActivity$app_prodRelease;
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
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.NewPasswordFragment;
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
 * Every injectable class is looked up by its Class key in the map built below. The casts there
 * erase these field types, so the compiler never checks that a provider is put under the class its
 * factory serves. That pairing rests on choosing the right field by name.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Keyed under ActivityDepartmentActivity from the register.activityArea package.
   */
  public Provider<
          ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease
          .ActivityDepartmentActivitySubcomponent
          .Factory>
      activityDepartmentActivitySubcomponentFactoryProvider;

  /**
   * Keyed under ApplyJobDialogFragment. Fragments share one map with activities and the service,
   * so a class may appear in it only once.
   */
  public Provider<
          FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease
          .ApplyJobDialogFragmentSubcomponent
          .Factory>
      applyJobDialogFragmentSubcomponentFactoryProvider;

  /**
   * Keyed under ApplyWithoutElrelioActivity from job.applyJobWithoutElrelio.
   */
  public Provider<
          ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory>
      applyWithoutElrelioActivitySubcomponentFactoryProvider;

  /**
   * Keyed under AutoCompleteCityActivity from the privateZone package.
   */
  public Provider<
          ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory>
      autoCompleteCityActivitySubcomponentFactoryProvider;

  /**
   * Keyed under CompaniesFragment from company.homeCompany.
   */
  public Provider<
          FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent
          .Factory>
      companiesFragmentSubcomponentFactoryProvider;

  /**
   * Keyed under CompanyActivity from company.companyPage.
   */
  public Provider<
          ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory>
      companyActivitySubcomponentFactoryProvider;

  /**
   * The module is named for a new company review. Its factory is put under CompanyReviewActivity
   * from the ryc2.review package, so searching for the module name will not find the key it
   * serves.
   */
  public Provider<
          ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease
          .CompanyReviewActivitySubcomponent
          .Factory>
      companyReviewActivitySubcomponentFactoryProvider;

  /**
   * Keyed under CompanySectorActivity from homeCompany.companySectors.
   */
  public Provider<
          ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent
          .Factory>
      companySectorActivitySubcomponentFactoryProvider;

  /**
   * Keyed under CongratulationsActivity from the ryc2.congratulations package.
   */
  public Provider<
          ActivityBuilder_BindCongratulationsActivity$app_prodRelease
          .CongratulationsActivitySubcomponent
          .Factory>
      congratulationsActivitySubcomponentFactoryProvider;

  /**
   * Keyed under ContactActivity, singular, from contact.contactContainer. It is a different class
   * from the company ContactsActivity bound just below.
   */
  public Provider<
          ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory>
      contactActivitySubcomponentFactoryProvider;

  /**
   * The module is named for company contacts. Its factory is keyed under ContactsActivity from
   * company.companyPage.contacts, not under ContactActivity.
   */
  public Provider<
          ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.ContactsActivitySubcomponent
          .Factory>
      contactsActivitySubcomponentFactoryProvider;

  /**
   * Keyed under ContactsFragment from contact.contactsFragment. ManyContactsFragment is bound
   * through a separate provider.
   */
  public Provider<
          FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory>
      contactsFragmentSubcomponentFactoryProvider;

  /**
   * Keyed under ConversationDetailActivity.
   */
  public Provider<
          ActivityBuilder_BindConversationDetailActivity$app_prodRelease
          .ConversationDetailActivitySubcomponent
          .Factory>
      conversationDetailActivitySubcomponentFactoryProvider;

  /**
   * Keyed under ConversationOptionActivity.
   */
  public Provider<
          ActivityBuilder_BindConversationOptionActivity$app_prodRelease
          .ConversationOptionActivitySubcomponent
          .Factory>
      conversationOptionActivitySubcomponentFactoryProvider;

  /**
   * Keyed under ConversationsListFragment.
   */
  public Provider<
          FragmentBuilder_BindConversationsListFragment$app_prodRelease
          .ConversationsListFragmentSubcomponent
          .Factory>
      conversationsListFragmentSubcomponentFactoryProvider;

  /**
   * Keyed under CountrySelectorActivity from the register package.
   */
  public Provider<
          ActivityBuilder_BindCountrySelectorActivity$app_prodRelease
          .CountrySelectorActivitySubcomponent
          .Factory>
      countrySelectorActivitySubcomponentFactoryProvider;

  /**
   * Keyed under CreateEditEducationActivity. One class serves both creating and editing, so this
   * single binding covers both.
   */
  public Provider<
          ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory>
      createEditEducationActivitySubcomponentFactoryProvider;

  /**
   * Keyed under CreateEditExperienceActivity. One class serves both creating and editing, so this
   * single binding covers both.
   */
  public Provider<
          ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory>
      createEditExperienceActivitySubcomponentFactoryProvider;

  /**
   * Keyed under CreateHobbiesActivity.
   */
  public Provider<
          ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory>
      createHobbiesActivitySubcomponentFactoryProvider;

  /**
   * Keyed under DcrActivity from dcr.main.
   */
  public Provider<
          ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory>
      dcrActivitySubcomponentFactoryProvider;

  /**
   * Keyed under DcrSentFragment from dcr.dcrSent.
   */
  public Provider<
          FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory>
      dcrSentFragmentSubcomponentFactoryProvider;

  /**
   * Keyed under DcrWaitingFragment from dcr.dcrWaiting.
   */
  public Provider<
          FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent
          .Factory>
      dcrWaitingFragmentSubcomponentFactoryProvider;

  /**
   * Keyed under DeleteAccountActivity from myAccount.deleteAccount.
   */
  public Provider<
          ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent
          .Factory>
      deleteAccountActivitySubcomponentFactoryProvider;

  /**
   * Keyed under DisplayAppliedJobOfferListActivity. The applied list is a different class from the
   * bookmarked list and from both DisplayJobOfferListActivity classes, each of which has its own
   * provider.
   */
  public Provider<
          ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease
          .DisplayAppliedJobOfferListActivitySubcomponent
          .Factory>
      displayAppliedJobOfferListActivitySubcomponentFactoryProvider;

  /**
   * This is a non-static inner class, so it reads the outer component's provider fields directly
   * instead of holding copies. The map it builds reflects those fields as they stand when the
   * method is called.
   */
  public final class ModifyPasswordActivitySubcomponentImpl
        implements ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent {

    // Maps each injectable activity, fragment and service class to its subcomponent factory provider.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(87)
          .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider)
          .put(
              OccupationTypeSelectionActivity.class,
              (Provider) occupationTypeSelectionActivitySubcomponentFactoryProvider)
          .put(
              SectorSelectionActivity.class,
              (Provider) sectorSelectionActivitySubcomponentFactoryProvider)
          .put(
              CompanyReviewActivity.class,
              (Provider) companyReviewActivitySubcomponentFactoryProvider)
          .put(
              QuestionsActivity.class,
              (Provider) questionsActivitySubcomponentFactoryProvider)
          .put(
              NotificationSettingsActivity.class,
              (Provider) notificationSettingsActivitySubcomponentFactoryProvider)
          .put(
              OptionsContainerActivity.class,
              (Provider) optionsContainerActivitySubcomponentFactoryProvider)
          .put(
              CompanyActivity.class,
              (Provider) companyActivitySubcomponentFactoryProvider)
          .put(
              LastRecruitmentsActivity.class,
              (Provider) lastRecruitmentsActivitySubcomponentFactoryProvider)
          .put(
              ContactsActivity.class,
              (Provider) contactsActivitySubcomponentFactoryProvider)
          .put(
              DisplayJobOfferListActivity.class,
              (Provider) displayJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              DisplayTestimonialsActivity.class,
              (Provider) displayTestimonialsActivitySubcomponentFactoryProvider)
          .put(
              CompanySectorActivity.class,
              (Provider) companySectorActivitySubcomponentFactoryProvider)
          .put(
              ConversationDetailActivity.class,
              (Provider) conversationDetailActivitySubcomponentFactoryProvider)
          .put(
              ConversationOptionActivity.class,
              (Provider) conversationOptionActivitySubcomponentFactoryProvider)
          .put(
              ProfileSearchActivity.class,
              (Provider) profileSearchActivitySubcomponentFactoryProvider)
          .put(
              GlobalSearchActivity.class,
              (Provider) globalSearchActivitySubcomponentFactoryProvider)
          .put(
              MultiSearchActivity.class,
              (Provider) multiSearchActivitySubcomponentFactoryProvider)
          .put(
              JobFiltersActivity.class,
              (Provider) jobFiltersActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(VisitActivity.class, (Provider) visitActivitySubcomponentFactoryProvider)
          .put(
              DisplayEducationInfoActivity.class,
              (Provider) displayEducationInfoActivitySubcomponentFactoryProvider)
          .put(
              DisplayExperienceActivity.class,
              (Provider) displayExperienceActivitySubcomponentFactoryProvider)
          .put(
              DisplayOtherMemberExperienceActivity.class,
              (Provider)
                  displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
          .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
          .put(ReviewActivity.class, (Provider) reviewActivitySubcomponentFactoryProvider)
          .put(
              VideoPlayerActivity.class,
              (Provider) videoPlayerActivitySubcomponentFactoryProvider)
          .put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider)
          .put(
              PrivateZoneActivity.class,
              (Provider) privateZoneActivitySubcomponentFactoryProvider)
          .put(
              AutoCompleteCityActivity.class,
              (Provider) autoCompleteCityActivitySubcomponentFactoryProvider)
          .put(ContactActivity.class, (Provider) contactActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
          .put(
              PasswordRecoveryActivity.class,
              (Provider) passwordRecoveryActivitySubcomponentFactoryProvider)
          .put(DcrActivity.class, (Provider) dcrActivitySubcomponentFactoryProvider)
          .put(
              NotificationCenterActivity.class,
              (Provider) notificationCenterActivitySubcomponentFactoryProvider)
          .put(MyAccountActivity.class, (Provider) myAccountActivitySubcomponentFactoryProvider)
          .put(
              DeleteAccountActivity.class,
              (Provider) deleteAccountActivitySubcomponentFactoryProvider)
          .put(
              DisplayLikersActivity.class,
              (Provider) displayLikersActivitySubcomponentFactoryProvider)
          .put(
              PublishActivity.class,
              (Provider) publishActivitySubcomponentFactoryProvider)
          .put(
              PublicationDetailsActivity.class,
              (Provider) publicationDetailsActivitySubcomponentFactoryProvider)
          .put(
              FirstLaunchActivity.class,
              (Provider) firstLaunchActivitySubcomponentFactoryProvider)
          .put(
              FirstLoggedInActivity.class,
              (Provider) firstLoggedInActivitySubcomponentFactoryProvider)
          .put(
              DisplayJobOfferInfoActivity.class,
              (Provider) displayJobOfferInfoActivitySubcomponentFactoryProvider)
          .put(
              ModifyPasswordActivity.class,
              (Provider) modifyPasswordActivitySubcomponentFactoryProvider)
          .put(
              CreateEditEducationActivity.class,
              (Provider) createEditEducationActivitySubcomponentFactoryProvider)
          .put(
              CreateEditExperienceActivity.class,
              (Provider) createEditExperienceActivitySubcomponentFactoryProvider)
          .put(
              CreateHobbiesActivity.class,
              (Provider) createHobbiesActivitySubcomponentFactoryProvider)
          .put(
              LanguageCreationActivity.class,
              (Provider) languageCreationActivitySubcomponentFactoryProvider)
          .put(
              LanguagesListActivity.class,
              (Provider) languagesListActivitySubcomponentFactoryProvider)
          .put(
              MainInformationActivity.class,
              (Provider) mainInformationActivitySubcomponentFactoryProvider)
          .put(
              ProfilePictureActivity.class,
              (Provider) profilePictureActivitySubcomponentFactoryProvider)
          .put(
              ApplyWithoutElrelioActivity.class,
              (Provider) applyWithoutElrelioActivitySubcomponentFactoryProvider)
          .put(
              DisplayAppliedJobOfferListActivity.class,
              (Provider)
                  displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              DisplayBookmarkedJobOfferListActivity.class,
              (Provider)
                  displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity.class,
              (Provider) displayJobOfferListActivitySubcomponentFactoryProvider2)
          .put(
              SkillCreationActivity.class,
              (Provider) skillCreationActivitySubcomponentFactoryProvider)
          .put(
              SkillsListActivity.class,
              (Provider) skillsListActivitySubcomponentFactoryProvider)
          .put(
              CountrySelectorActivity.class,
              (Provider) countrySelectorActivitySubcomponentFactoryProvider)
          .put(
              ActivityDepartmentActivity.class,
              (Provider) activityDepartmentActivitySubcomponentFactoryProvider)
          .put(
              DisplayBenefitsActivity.class,
              (Provider) displayBenefitsActivitySubcomponentFactoryProvider)
          .put(RycActivity.class, (Provider) rycActivitySubcomponentFactoryProvider)
          .put(
              CongratulationsActivity.class,
              (Provider) congratulationsActivitySubcomponentFactoryProvider)
          .put(
              OptionsMainFragment.class,
              (Provider) optionsMainFragmentSubcomponentFactoryProvider)
          .put(
              OptionsWebViewFragment.class,
              (Provider) optionsWebViewFragmentSubcomponentFactoryProvider)
          .put(
              ContactsFragment.class,
              (Provider) contactsFragmentSubcomponentFactoryProvider)
          .put(
              ManyContactsFragment.class,
              (Provider) manyContactsFragmentSubcomponentFactoryProvider)
          .put(
              PasswordForgottenFragment.class,
              (Provider) passwordForgottenFragmentSubcomponentFactoryProvider)
          .put(
              PasswordResetFragment.class,
              (Provider) passwordResetFragmentSubcomponentFactoryProvider)
          .put(
              SuggestionsFragment.class,
              (Provider) suggestionsFragmentSubcomponentFactoryProvider)
          .put(NetworkFragment.class, (Provider) networkFragmentSubcomponentFactoryProvider)
          .put(
              DcrWaitingFragment.class,
              (Provider) dcrWaitingFragmentSubcomponentFactoryProvider)
          .put(DcrSentFragment.class, (Provider) dcrSentFragmentSubcomponentFactoryProvider)
          .put(JobFragment.class, (Provider) jobFragmentSubcomponentFactoryProvider)
          .put(
              ApplyJobDialogFragment.class,
              (Provider) applyJobDialogFragmentSubcomponentFactoryProvider)
          .put(
              NewsfeedFragment.class,
              (Provider) newsfeedFragmentSubcomponentFactoryProvider)
          .put(
              CompaniesFragment.class,
              (Provider) companiesFragmentSubcomponentFactoryProvider)
          .put(
              ConversationsListFragment.class,
              (Provider) conversationsListFragmentSubcomponentFactoryProvider)
          .put(
              NotationDialogFragment.class,
              (Provider) notationDialogFragmentSubcomponentFactoryProvider)
          .put(
              HelpDialogFragment.class,
              (Provider) helpDialogFragmentSubcomponentFactoryProvider)
          .put(
              RateDialogFragment.class,
              (Provider) rateDialogFragmentSubcomponentFactoryProvider)
          .put(
              NewsfeedService.class,
              (Provider) newsfeedServiceSubcomponentFactoryProvider)
          .put(CheckPasswordFragment.class, (Provider) checkPasswordFragmentSubcomponentFactoryProvider)
          .put(ForgotPasswordDialogFragment.class, (Provider) forgotPasswordDialogFragmentSubcomponentFactoryProvider)
          .put(NewPasswordFragment.class, (Provider) newPasswordFragmentSubcomponentFactoryProvider)
          .build();
    }
  }
}
