package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.provider.SearchRecentSuggestions;

import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.ElrelioApplication_MembersInjector;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyContactsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease;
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
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayLikersActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindFirstLaunchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindGalleryActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindGlobalSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindHomeActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindJobFiltersActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLanguageCreationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLanguagesListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindLoginActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMainInformationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindModifyPasswordActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMultiSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMyAccountActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNotifcationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindOptionsContainerActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPrivateZoneActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindProfileActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindProfilePictureActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindProfileSearchActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPublishActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindQuestionsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindRegisterActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindReviewActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindRycActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSectorSelectionActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSkillCreationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSkillsListActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSplashActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindTutorialActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindVideoPlayerActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindVisitActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindWelcomeActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.AndroidModule;
import com.elrelio.phoenix.android.dagger.modules.AndroidModule_ProvideContextFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideAccountTypeFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideAppIdFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideCompositeDisposableFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideGeocoderFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideLoggerFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideRemoteConfigFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideSchedulerFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideSearchSuggestionsFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideSharedPreferencesImpFactory;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindCompaniesFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindContactsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindConversationsListFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindDcrSentFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindDcrWaitingFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindHelpDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindJobFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindManyContactsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNetworkFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNotationDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindOptionsMainFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindPasswordResetFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindRateDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindSuggestionsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.InternetModule;
import com.elrelio.phoenix.android.dagger.modules.InternetModule_ProvideGsonFactory;
import com.elrelio.phoenix.android.dagger.modules.InternetModule_ProvideHostSeletionInterceptorFactory;
import com.elrelio.phoenix.android.dagger.modules.InternetModule_ProvideLoggedOkHttpClientFactory;
import com.elrelio.phoenix.android.dagger.modules.InternetModule_ProvideNotLoggedOkHttpClientFactory;
import com.elrelio.phoenix.android.dagger.modules.InternetModule_ProvideNotLoggedRetrofitFactory;
import com.elrelio.phoenix.android.dagger.modules.InternetModule_ProvideRetrofitFactory;
import com.elrelio.phoenix.android.dagger.modules.ServiceBuilder_BindNewsfeedService$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.TrackerModule;
import com.elrelio.phoenix.android.dagger.modules.TrackerModule_ProvideAnalyticsManagerFactory;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;
import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository;
import com.elrelio.phoenix.android.domain.repository.AutocompleteRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ContactsRepository;
import com.elrelio.phoenix.android.domain.repository.ContactsRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.GoogleRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.MediaRepository;
import com.elrelio.phoenix.android.domain.repository.MediaRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.MigrationRepository;
import com.elrelio.phoenix.android.domain.repository.MigrationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NotationRepository;
import com.elrelio.phoenix.android.domain.repository.NotationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RaterRepository;
import com.elrelio.phoenix.android.domain.repository.RaterRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RegisterRepository;
import com.elrelio.phoenix.android.domain.repository.RegisterRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.SearchRepository;
import com.elrelio.phoenix.android.domain.repository.SearchRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository;
import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase;
import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetAdvertisingIdUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetAdvertisingIdUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetOccupationTypesUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetOccupationTypesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetReasonOfDeleteAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetReasonOfDeleteAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetRedirectUrlUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetRedirectUrlUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetSectorsUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetSectorsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetSortUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetSortUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetTimeStampUpdateAppUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.LoginUseCase;
import com.elrelio.phoenix.android.domain.usecase.LoginUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.PasswordForgottenUseCase;
import com.elrelio.phoenix.android.domain.usecase.PasswordForgottenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.PasswordResetUseCase;
import com.elrelio.phoenix.android.domain.usecase.PasswordResetUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.ReportThirdLaunchToAppsFlyerUseCase;
import com.elrelio.phoenix.android.domain.usecase.ReportThirdLaunchToAppsFlyerUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.SetSortUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetSortUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.SetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetTimeStampUpdateAppUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.SetVisibleToRecruitersUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetVisibleToRecruitersUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.ValidatePhoneNumberUseCase;
import com.elrelio.phoenix.android.domain.usecase.ValidatePhoneNumberUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.DeleteAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.DeleteAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountLocalHostUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountLocalHostUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountTypeUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountTypeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountLoginTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountLoginTokenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountTypeUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountTypeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSkillsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSkillsSuggestionsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSpecialitiesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSpecialitiesSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteAnswerUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesHomeUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesHomeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesSectorUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesSectorUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyAboutUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyAboutUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationTopUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationTopUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInternshipsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInternshipsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyJobsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyJobsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyLastRecruitmentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyLastRecruitmentsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetRycUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetRycUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetUserReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUserReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetUsersReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUsersReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.HasRycTutoBeenPlayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.HasRycTutoBeenPlayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.PostNewReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostNewReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.SetRycTutoDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.SetRycTutoDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.CreateConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.CreateConversationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationDetailUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationDetailUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesBeforeUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesBeforeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsUnreadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsUnreadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsReadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsUnreadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsUnreadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.PostMessageUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.PostMessageUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.ResizeImageUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.ResizeImageUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.SaveUriToFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.SaveUriToFileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetAppliedJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetAppliedJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetBookmarkedJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetBookmarkedJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetHomeJobInfosUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetHomeJobInfosUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferSuggestionUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.PostApplyJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostApplyJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.PostVisitJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostVisitJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.migration.ClearFlagshipTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.migration.ClearFlagshipTokenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.migration.GetFlagshipTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.migration.GetFlagshipTokenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSuggestedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSuggestedContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.DeleteNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.DeleteNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCommentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCommentsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCompleteProfilePossibilitiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCompleteProfilePossibilitiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetLikesFromOneNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetLikesFromOneNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsCounterUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsCounterUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetOneNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetOneNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostCommentUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostCommentUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCommentUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCommentUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCompleteProfilePossibilityUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCompleteProfilePossibilityUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notation.ManageNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ManageNotationPopupUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.DisableNotificationSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.DisableNotificationSettingsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.EnableNotificationSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.EnableNotificationSettingsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsSettingsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.MarkNotificationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.MarkNotificationAsReadUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.onboarding.SetOnboardingHasBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.SetOnboardingHasBeenDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetLanguagesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPrivateZoneInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPrivateZoneInformationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetResumeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetResumeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserDetailsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserDetailsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetVisitsProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetVisitsProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.MarkVisitsAsSeenUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.MarkVisitsAsSeenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.NotifyVisitUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.NotifyVisitUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.SetPrivateZoneInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.SetPrivateZoneInformationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.UpdatePasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.UpdatePasswordUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteEducationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteExperienceUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteProfilePictureUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteProfilePictureUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllExperiencesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllExperiencesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllHobbiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllHobbiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllTagLinesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllTagLinesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetMyProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetMyProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveLanguagesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveProfilePictureUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveProfilePictureUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveSkillsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetEducationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetExperienceUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetHobbiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetHobbiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetMyProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetMyProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateEducationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateExperienceUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.rater.UpdatePrivacyUseCase;
import com.elrelio.phoenix.android.domain.usecase.rater.UpdatePrivacyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.CheckEmailNotTakenUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CheckEmailNotTakenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.CodeValidationUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.CodeValidationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.GetDepartmentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.GetDepartmentsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.LoginWithFlagshipUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.LoginWithFlagshipUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.register.SignupUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.SignupUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetCompaniesSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetCompaniesSearchUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetContactsSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetContactsSearchUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetContractsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetContractsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetExperienceLevelsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetExperienceLevelsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetGlobalSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetGlobalSearchUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.search.GetProfilesSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetProfilesSearchUseCase_Factory;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyContract;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindAboutFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyFragmentsModule_BindReviewsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyModule;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyModule_ProvideCompanyPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyModule_ProvideCompanyRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.CompanyContactsModule;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.CompanyContactsModule_ProvideContactsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.CompanyContactsModule_ProvideContactsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsContract;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListModule;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsContract;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsModule;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsModule_ProvideDisplayTestimonialsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsModule_ProvideDisplayTestimonialsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.about.AboutFragment;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReviewsFragment;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsContract;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsModule;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsModule_ProvideLastRecruitmentRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsModule_ProvideLastRecruitmentsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesContract;
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesFragment;
import com.elrelio.phoenix.android.modules.company.homeCompany.CompaniesFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.company.homeCompany.HomeCompanyModule;
import com.elrelio.phoenix.android.modules.company.homeCompany.HomeCompanyModule_ProvideCompaniesPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.homeCompany.HomeCompanyModule_ProvideCompaniesRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorContract;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorModule;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorModule_ProvideCompanySectorPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorModule_ProvideCompanySectorRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivityModule;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivityModule_ProvideContactPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivityModule_ProvideContactRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactContract;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragmentContract;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragmentModule;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragmentModule_ProvideContactsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragmentModule_ProvideContactsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragmentContract;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragmentModule;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragmentModule_ProvideManyContactsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragmentModule_ProvideManyContactsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailContract;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailModule;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailModule_ProvideConversationDetailPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailModule_ProvideConversationDetailRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionContract;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionModule;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionModule_ProvideConversationOptionPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationOption.ConversationOptionModule_ProvideConversationOptionRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListContract;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListFragment;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListModule;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListModule_ProvideConversationsListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.conversationsList.ConversationsListModule_ProvideConversationsListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchContract;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchModule;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchModule_ProvideProfileSearchPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.conversation.profileSearch.ProfileSearchModule_ProvideProfileSearchRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentContract;
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragment;
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragmentModule;
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragmentModule_ProvideDcrSentPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragmentModule_ProvideDcrSentRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.dcr.dcrSent.DcrSentFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingContract;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragment;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragmentModule;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragmentModule_ProvideDcrWaitingPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragmentModule_ProvideDcrWaitingRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.dcr.dcrWaiting.DcrWaitingFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivityModule;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivityModule_ProvideDcrPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.dcr.main.DcrContract;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivityModule;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivityModule_ProvideEditEducationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivityModule_ProvideEditEducationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationContract;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivityModule;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivityModule_ProvideDisplayEducationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivityModule_ProvideDisplayEducationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoContract;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivityModule;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivityModule_ProvideEditExperiencePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivityModule_ProvideEditExperienceRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceContract;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivityModule;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivityModule_ProvideDisplayExperiencePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivityModule_ProvideDisplayExperienceRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceContract;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivityModule;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperiencePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperienceRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceContract;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionActivity;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionContract;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionModule;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionModule_ProvideOccupationTypeSelectionPresenterFactory;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionModule_ProvideOccupationTypeSelectionRouterFactory;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionActivity;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionContract;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionModule;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionModule_ProvideSectorSelectionPresenterFactory;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionModule_ProvideSectorSelectionRouterFactory;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivityModule;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivityModule_ProvideGalleryPresenterFactory;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.gallery.GalleryContract;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivityModule;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivityModule_ProvideCreateHobbiesPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivityModule_ProvideCreateHobbiesRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesContract;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.home.HomeActivityModule;
import com.elrelio.phoenix.android.modules.home.HomeActivityModule_ProvideHomePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.home.HomeActivityModule_ProvideHomeRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.home.HomeActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.home.HomeContract;
import com.elrelio.phoenix.android.modules.home.HomeDialogFragment;
import com.elrelio.phoenix.android.modules.home.HomeDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.home.HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobContract;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobDialogFragment;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobFragmentModule;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobFragmentModule_ProvideApplyJobPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobFragmentModule_ProvideApplyJobRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivityModule;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioContract;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivityModule;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListContract;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivityModule;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListContract;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivityModule;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivityModule_ProvideJobOfferPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivityModule_ProvideJobOfferRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoContract;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.JobOfferWithoutElrelioDialogFragment;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.JobOfferWithoutElrelioDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivityModule;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListContract;
import com.elrelio.phoenix.android.modules.job.homeJob.JobContract;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragmentModule;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragmentModule_ProvideJobPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragmentModule_ProvideJobRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivityModule;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivityModule_ProvideLanguageCreationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivityModule_ProvideLanguageCreationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationContract;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivityModule;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivityModule_ProvideLanguageListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivityModule_ProvideLanguageListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListContract;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivityModule;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivityModule_ProvideDisplayBenefitsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsContract;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.login.LoginActivityModule;
import com.elrelio.phoenix.android.modules.login.LoginActivityModule_ProvideLoginPresenterFactory;
import com.elrelio.phoenix.android.modules.login.LoginActivityModule_ProvideLoginRouterFactory;
import com.elrelio.phoenix.android.modules.login.LoginActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.login.LoginContract;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivityModule;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivityModule_ProvideMainInformationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivityModule_ProvideMainInformationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationContract;
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivityModule;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivityModule_ProvideMyAccountPresenterFactory;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivityModule_ProvideMyAccountRouterFactory;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountContract;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivityModule;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivityModule_ProvideDeleteAccountPresenterFactory;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivityModule_ProvideDeleteAccountRouterFactory;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountContract;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDialogFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivityModule;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivityModule_ProvideModifyPasswordPresenterFactory;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivityModule_ProvideModifyPasswordRouterFactory;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordContract;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.NewPasswordFragment;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.NewPasswordFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.network.main.NetworkContract;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragment;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragmentModule;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragmentModule_ProvideNetworkPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsContract;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragmentModule;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragmentModule_ProvideSuggestionsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragmentModule_ProvideSuggestionsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedContract;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragmentModule;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragmentModule_ProvideNewsfeedPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragmentModule_ProvideNewsfeedRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivityModule;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivityModule_ProvideDisplayLikersPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivityModule_ProvideDisplayLikersRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersContract;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivityModule;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivityModule_ProvidePublicationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivityModule_ProvidePublicationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsContract;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivityModule;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivityModule_ProvidePublishPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivityModule_ProvidePublishRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishContract;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedServiceContract;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedServiceModule;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedServiceModule_ProvideNewsfeedServicePresenterFactory;
import com.elrelio.phoenix.android.modules.newsfeed.refreshService.NewsfeedService_MembersInjector;
import com.elrelio.phoenix.android.modules.notation.HelpDialogFragment;
import com.elrelio.phoenix.android.modules.notation.HelpDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.notation.HelpFragmentModule;
import com.elrelio.phoenix.android.modules.notation.HelpFragmentModule_ProvideNotationPresenterFactory;
import com.elrelio.phoenix.android.modules.notation.HelpFragmentModule_ProvideNotationRouterFactory;
import com.elrelio.phoenix.android.modules.notation.NotationContract;
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment;
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.notation.NotationFragmentModule;
import com.elrelio.phoenix.android.modules.notation.NotationFragmentModule_ProvideNotationPresenterFactory;
import com.elrelio.phoenix.android.modules.notation.NotationFragmentModule_ProvideNotationRouterFactory;
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment;
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.notation.RateFragmentModule;
import com.elrelio.phoenix.android.modules.notation.RateFragmentModule_ProvideNotationPresenterFactory;
import com.elrelio.phoenix.android.modules.notation.RateFragmentModule_ProvideNotationRouterFactory;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivityModule;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivityModule_ProvideNotificationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivityModule_ProvideNotificationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterContract;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivityModule;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivityModule_ProvideWelcomeFlagshipPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivityModule_ProvideWelcomeFlagshipRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchContract;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivityModule;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivityModule_ProvideOnboardingPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivityModule_ProvideOnboardingRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInContract;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFirstScreenFragment;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInLastScreenFragment;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInSecondScreenFragment;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivity;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivityModule;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivityModule_ProvideNotificationSettingsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsContract;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivityModule;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivityModule_ProvideOptionsContainerPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivityModule_ProvideOptionsContainerRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerContract;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainContract;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragment;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragmentModule;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragmentModule_ProvideOptionsMainPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragmentModule_ProvideOptionsMainRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewContract;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragment;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragmentModule;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragmentModule_ProvideOptionsWebViewPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenContract;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragmentModule;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragmentModule_ProvideForgotPasswordPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragmentModule_ProvideForgotPasswordRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivityModule;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivityModule_ProvidePasswordRecoveryPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivityModule_ProvidePasswordRecoveryRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryContract;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetContract;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragmentModule;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragmentModule_ProvideResetPasswordPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragmentModule_ProvideResetPasswordRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivityModule;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivityModule_ProvidePreferencePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivityModule_ProvidePrivateZoneRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneContract;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivityModule;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityContract;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivityModule;
import com.elrelio.phoenix.android.modules.profile.ProfileActivityModule_ProvideProfilePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.profile.ProfileActivityModule_ProvideProfileRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindEducationsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindSkillsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.educations.EducationsFragment;
import com.elrelio.phoenix.android.modules.profile.experiences.ExperiencesFragment;
import com.elrelio.phoenix.android.modules.profile.hobbies.HobbiesFragment;
import com.elrelio.phoenix.android.modules.profile.skills.SkillsFragment;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivityModule;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivityModule_ProvideProfilePicturePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivityModule_ProvideProfilePictureRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureContract;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;
import com.elrelio.phoenix.android.modules.register.RegisterActivityModule;
import com.elrelio.phoenix.android.modules.register.RegisterActivityModule_ProvideRegisterPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.RegisterActivityModule_ProvideRegisterRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.RegisterActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivityModule;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivityModule_ProvideActivityAreaPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivityModule_ProvideActivityAreaRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentContract;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivityModule;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivityModule_ProvideCountrySelectorPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivityModule_ProvideCountrySelectorRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorContract;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoFullNameFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoFullNameFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoMailPasswordFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoMailPasswordFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationLookingForFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationLookingForFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationStudentFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationStudentFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationWorkingAtFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationWorkingAtFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserValidationPhoneNumberFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserValidationPhoneNumberFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.review.ReviewActivity;
import com.elrelio.phoenix.android.modules.review.ReviewActivityModule;
import com.elrelio.phoenix.android.modules.review.ReviewActivityModule_ProvideReviewPresenterFactory;
import com.elrelio.phoenix.android.modules.review.ReviewActivityModule_ProvideReviewRouterFactory;
import com.elrelio.phoenix.android.modules.review.ReviewActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.review.ReviewContract;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivityModule;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivityModule_ProvideCongratulationsPresenterFactory;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivityModule_ProvideCongratulationsRouterFactory;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsContract;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivityModule;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivityModule_ProvideRycPresenterFactory;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivityModule_ProvideRycRouterFactory;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.main.RycContract;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsContract;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsModule;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsModule_ProvidQuestionsPresenterFactory;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsModule_ProvideQuestionsRouterFactory;
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.OneToFiveQuestionFragment;
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.QuestionFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.StarQuestionFragment;
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.YesNoQuestionFragment;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewContract;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewModule;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewModule_ProvideCompanyReviewRouterFactory;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewModule_ProvidePresenterFactory;
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.PreviewFragment;
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.PreviewFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.ReviewFragment;
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.ReviewFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.StartFragment;
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.StartFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialContract;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialModule;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialModule_ProvideTutorialPresenterFactory;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchContract;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchModule;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchModule_ProvideGlobalSearchPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchModule_ProvideGlobalSearchRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchContract;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchModule;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchModule_ProvideMultiSearchPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchModule_ProvideMultiSearchRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.multisearch.companies.CompaniesSearchFragment;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersContract;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersModule;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersModule_ProvideJobFiltersPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersModule_ProvideJobFiltersRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.search.multisearch.jobs.JobsSearchFragment;
import com.elrelio.phoenix.android.modules.search.multisearch.profiles.ProfilesSearchFragment;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivityModule;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivityModule_ProvideSkillCreationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivityModule_ProvideSkillCreationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationContract;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivity;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivityModule;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivityModule_ProvideSkillListPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivityModule_ProvideSkillListRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListContract;
import com.elrelio.phoenix.android.modules.splash.SplashActivity;
import com.elrelio.phoenix.android.modules.splash.SplashActivityModule;
import com.elrelio.phoenix.android.modules.splash.SplashActivityModule_ProvideSplashPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.splash.SplashActivityModule_ProvideSplashRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.splash.SplashActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.splash.SplashContract;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerContract;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerModule;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerModule_ProvideVideoPlayerPresenterFactory;
import com.elrelio.phoenix.android.modules.visit.VisitActivity;
import com.elrelio.phoenix.android.modules.visit.VisitActivityModule;
import com.elrelio.phoenix.android.modules.visit.VisitActivityModule_ProvideVisitPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.visit.VisitActivityModule_ProvideVisitRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.visit.VisitActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.visit.VisitContract;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivityModule;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivityModule_ProvideWelcomePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivityModule_ProvideWelcomeRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.welcome.WelcomeContract;
import com.elrelio.phoenix.android.utils.HostSelectionInterceptor;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.UriParser;
import com.elrelio.phoenix.android.utils.UriParser_Factory;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/*
 * Each field is a Provider of a subcomponent factory for one activity, fragment or
 * service, which the component uses to build those subcomponents.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * These fields are public and not final, so code outside this class can read or reassign any
     * provider. Like any Java reference field, one that has not been assigned holds null. The
     * $app_prodRelease suffix is part of each imported class name, not a nested-class separator.
     * The nested Subcomponent and Factory are reached with dots.
     */
    public Provider<ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory>
            autoCompleteCityActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent.Factory>
            deleteAccountActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent.Factory>
            passwordRecoveryActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent.Factory>
            modifyPasswordActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease.NotificationSettingsActivitySubcomponent.Factory>
            notificationSettingsActivitySubcomponentFactoryProvider;

    /**
     * Fields are not grouped by kind: fragment factories appear here and again further down, among
     * and after the activity factories. Find a binding by its type, not by its position.
     */
    public Provider<FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent.Factory>
            optionsWebViewFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent.Factory>
            optionsMainFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindNotationDialogFragment$app_prodRelease.NotationDialogFragmentSubcomponent.Factory>
            notationDialogFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindHelpDialogFragment$app_prodRelease.HelpDialogFragmentSubcomponent.Factory>
            helpDialogFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent.Factory>
            dcrWaitingFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory>
            dcrSentFragmentSubcomponentFactoryProvider;

    /**
     * Education and experience each have separate create-edit and display factories, each declared
     * by its own module with its own nested Factory type. One cannot stand in for another.
     */
    public Provider<ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory>
            createEditEducationActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease.DisplayEducationInfoActivitySubcomponent.Factory>
            displayEducationInfoActivitySubcomponentFactoryProvider;

    /**
     * The field follows the nested CompanyReviewActivitySubcomponent rather than the
     * BindNewCompanyReviewActivity module, so searching by module name will not find it.
     */
    public Provider<ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory>
            companyReviewActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease.OccupationTypeSelectionActivitySubcomponent.Factory>
            occupationTypeSelectionActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory>
            countrySelectorActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent.Factory>
            optionsContainerActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory>
            congratulationsActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.LastRecruitmentsActivitySubcomponent.Factory>
            lastRecruitmentsActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent.Factory>
            displayBenefitsActivitySubcomponentFactoryProvider;

    /**
     * The module name repeats Activity; the nested type and the field drop the repetition. The
     * field's name does not match the module's.
     */
    public Provider<ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease.DisplayOtherMemberExperienceActivitySubcomponent.Factory>
            displayOtherMemberExperienceActivitySubcomponentFactoryProvider;

    /**
     * As above, the doubled Activity in the module name is not carried into the nested type or the
     * field name.
     */
    public Provider<ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease.DisplayExperienceActivitySubcomponent.Factory>
            displayExperienceActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent.Factory>
            galleryActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory>
            createEditExperienceActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory>
            applyWithoutElrelioActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent.Factory>
            displayJobOfferInfoActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent.Factory>
            displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider;

    /**
     * The field is named after the nested DisplayJobOfferListActivitySubcomponent, not after the
     * BindCompanyDisplayJobOfferListActivity module that declares it. Another module declares a
     * nested type with the same simple name, held by the field suffixed 2 below, so only the fully
     * qualified type tells the two apart.
     */
    public Provider<ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory>
            displayJobOfferListActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory>
            displayAppliedJobOfferListActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory>
            dcrActivitySubcomponentFactoryProvider;

    /**
     * The trailing 2 keeps this name apart from
     * displayJobOfferListActivitySubcomponentFactoryProvider, whose Factory comes from the
     * BindCompanyDisplayJobOfferListActivity module. Java generics are invariant, so a Provider of
     * one Factory cannot be assigned to the other field, and mixing them up will not compile.
     */
    public Provider<ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory>
            displayJobOfferListActivitySubcomponentFactoryProvider2;

    public Provider<ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent.Factory>
            globalSearchActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory>
            companyActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory>
            companySectorActivitySubcomponentFactoryProvider;

    /**
     * The nested ProfileActivitySubcomponent, its module and this field all share one base name,
     * as most bindings here do. The renamed cases are the ones to check when adding or moving a
     * binding.
     */
    public Provider<ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent.Factory>
            profileActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory>
            contactActivitySubcomponentFactoryProvider;

    /**
     * This field is named after ContactsActivitySubcomponent from the BindCompanyContactsActivity
     * module. It holds an activity factory and is separate from
     * contactsFragmentSubcomponentFactoryProvider, which holds a fragment factory from
     * FragmentBuilder.
     */
    public Provider<ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.ContactsActivitySubcomponent.Factory>
            contactsActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory>
            conversationDetailActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory>
            createHobbiesActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent.Factory>
            mainInformationActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent.Factory>
            firstLaunchActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent.Factory>
            firstLoggedInActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>
            loginActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent.Factory>
            multiSearchActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent.Factory>
            privateZoneActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory>
            conversationOptionActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent.Factory>
            jobFiltersActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent.Factory>
            languagesListActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayLikersActivity$app_prodRelease.DisplayLikersActivitySubcomponent.Factory>
            displayLikersActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent.Factory>
            languageCreationActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent.Factory>
            homeActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent.Factory>
            myAccountActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent.Factory>
            displayTestimonialsActivitySubcomponentFactoryProvider;

    /**
     * The module is spelled BindNotifcationActivity, while its nested type and this field use
     * NotificationCenterActivity. Search for both names when tracing this binding.
     */
    public Provider<ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent.Factory>
            notificationCenterActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory>
            activityDepartmentActivitySubcomponentFactoryProvider;

    /**
     * This is the second run of fragment factories. Each Factory type is nested in a
     * FragmentBuilder module rather than an ActivityBuilder one.
     */
    public Provider<FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory>
            conversationsListFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory>
            contactsFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent.Factory>
            manyContactsFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindJobFragment$app_prodRelease.JobFragmentSubcomponent.Factory>
            jobFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent.Factory>
            passwordResetFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory>
            applyJobDialogFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent.Factory>
            passwordForgottenFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory>
            newsfeedFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindNetworkFragment$app_prodRelease.NetworkFragmentSubcomponent.Factory>
            networkFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory>
            companiesFragmentSubcomponentFactoryProvider;

    /**
     * This is the only service factory in the class. Its module comes from ServiceBuilder, so it
     * does not follow the ActivityBuilder or FragmentBuilder naming.
     */
    public Provider<ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent.Factory>
            newsfeedServiceSubcomponentFactoryProvider;
    public final ApplicationModule applicationModule;

    /**
     * These Provider fields are not final. A read made before the constructor finishes sees only
     * what has been assigned so far.
     */
    public Provider<Context> provideContextProvider;

    public Provider<Gson> provideGsonProvider;

    /**
     * Two bindings share the type Provider<String>, so only their qualifying names tell the app id
     * and the account type apart. Swapping them compiles and fails only at run time.
     */
    public Provider<String> provideAppIdProvider;

    /**
     * The field name keeps the spelling "Seletion" as it stands. Other code that refers to this
     * binding by name uses the same spelling.
     */
    public Provider<HostSelectionInterceptor> provideHostSeletionInterceptorProvider;

    public Provider<Scheduler> provideSchedulerProvider;

    public Provider<CompositeDisposable> provideCompositeDisposableProvider;

    public Provider<Logger> provideLoggerProvider;

    public Provider<SharedPreferences> provideSharedPreferencesProvider;

    public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

    public Provider<SearchRecentSuggestions> provideSearchSuggestionsProvider;

    /**
     * The logged and not-logged OkHttpClient bindings share a type. The same holds for the two
     * Retrofit bindings below, so keep each consumer on the variant it expects.
     */
    public Provider<OkHttpClient> provideLoggedOkHttpClientProvider;

    public Provider<Retrofit> provideRetrofitProvider;

    public Provider<String> provideAccountTypeProvider;

    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    public Provider<OkHttpClient> provideNotLoggedOkHttpClientProvider;

    public Provider<Retrofit> provideNotLoggedRetrofitProvider;

    public Provider<AccountManager> provideAccountManagerProvider;

    public Provider<IConfig> provideRemoteConfigProvider;

    public Provider<Geocoder> provideGeocoderProvider;

    /**
     * Each factory creates the subcomponent that injects one activity type. The fragment factories
     * further down do the same for their fragment types.
     */
    public Provider<ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindQuestionsActivity$app_prodRelease.QuestionsActivitySubcomponent.Factory> questionsActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindPublishActivity$app_prodRelease.PublishActivitySubcomponent.Factory> publishActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindTutorialActivity$app_prodRelease.TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindSectorSelectionActivity$app_prodRelease.SectorSelectionActivitySubcomponent.Factory> sectorSelectionActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent.Factory> rycActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent.Factory> skillsListActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent.Factory> skillCreationActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease.PublicationDetailsActivitySubcomponent.Factory> publicationDetailsActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindVisitActivity$app_prodRelease.VisitActivitySubcomponent.Factory> visitActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent.Factory> reviewActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent.Factory> profileSearchActivitySubcomponentFactoryProvider;

    public Provider<ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent.Factory> profilePictureActivitySubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindRateDialogFragment$app_prodRelease.RateDialogFragmentSubcomponent.Factory> rateDialogFragmentSubcomponentFactoryProvider;

    public Provider<FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent.Factory> suggestionsFragmentSubcomponentFactoryProvider;

    /**
     * Private, so instances can only be made through builder(). The Application passed in is
     * handed to both initialize steps along with the modules.
     */
    private DaggerApplicationComponent(
            AndroidModule androidModuleParam,
            ApplicationModule applicationModuleParam,
            InternetModule internetModuleParam,
            TrackerModule trackerModuleParam,
            Application applicationParam) {
        // Assigned before either initialize step runs, so the field is already set if those steps
        // read it. This is the only module kept after construction; the others are seen only
        // during the two initialize calls.
        this.applicationModule = applicationModuleParam;
        // Keep this order. Anything initialize2 reads from fields that initialize sets is only
        // ready after this call returns.
        initialize(androidModuleParam, applicationModuleParam, internetModuleParam, trackerModuleParam, applicationParam);
        initialize2(androidModuleParam, applicationModuleParam, internetModuleParam, trackerModuleParam, applicationParam);

    }

    /**
     * Only entry point for creating the component. Callers see the ApplicationComponent.Builder
     * interface, not the concrete class.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

  /**
   * Every activity, fragment and service bound at the application level, keyed by its class, with
   * the provider of its subcomponent factory: 65 activities, 18 fragments and 1 service.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(84)
        .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider)
        .put(OccupationTypeSelectionActivity.class, (Provider) occupationTypeSelectionActivitySubcomponentFactoryProvider)
        .put(SectorSelectionActivity.class, (Provider) sectorSelectionActivitySubcomponentFactoryProvider)
        .put(CompanyReviewActivity.class, (Provider) companyReviewActivitySubcomponentFactoryProvider)
        .put(QuestionsActivity.class, (Provider) questionsActivitySubcomponentFactoryProvider)
        .put(NotificationSettingsActivity.class, (Provider) notificationSettingsActivitySubcomponentFactoryProvider)
        .put(OptionsContainerActivity.class, (Provider) optionsContainerActivitySubcomponentFactoryProvider)
        .put(CompanyActivity.class, (Provider) companyActivitySubcomponentFactoryProvider)
        .put(LastRecruitmentsActivity.class, (Provider) lastRecruitmentsActivitySubcomponentFactoryProvider)
        .put(ContactsActivity.class, (Provider) contactsActivitySubcomponentFactoryProvider)
        .put(DisplayJobOfferListActivity.class, (Provider) displayJobOfferListActivitySubcomponentFactoryProvider)
        .put(DisplayTestimonialsActivity.class, (Provider) displayTestimonialsActivitySubcomponentFactoryProvider)
        .put(CompanySectorActivity.class, (Provider) companySectorActivitySubcomponentFactoryProvider)
        .put(ConversationDetailActivity.class, (Provider) conversationDetailActivitySubcomponentFactoryProvider)
        .put(ConversationOptionActivity.class, (Provider) conversationOptionActivitySubcomponentFactoryProvider)
        .put(ProfileSearchActivity.class, (Provider) profileSearchActivitySubcomponentFactoryProvider)
        .put(GlobalSearchActivity.class, (Provider) globalSearchActivitySubcomponentFactoryProvider)
        .put(MultiSearchActivity.class, (Provider) multiSearchActivitySubcomponentFactoryProvider)
        .put(JobFiltersActivity.class, (Provider) jobFiltersActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
        .put(VisitActivity.class, (Provider) visitActivitySubcomponentFactoryProvider)
        .put(DisplayEducationInfoActivity.class, (Provider) displayEducationInfoActivitySubcomponentFactoryProvider)
        .put(DisplayExperienceActivity.class, (Provider) displayExperienceActivitySubcomponentFactoryProvider)
        .put(DisplayOtherMemberExperienceActivity.class, (Provider) displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
        .put(ReviewActivity.class, (Provider) reviewActivitySubcomponentFactoryProvider)
        .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
        .put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider)
        .put(PrivateZoneActivity.class, (Provider) privateZoneActivitySubcomponentFactoryProvider)
        .put(AutoCompleteCityActivity.class, (Provider) autoCompleteCityActivitySubcomponentFactoryProvider)
        .put(ContactActivity.class, (Provider) contactActivitySubcomponentFactoryProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
        .put(PasswordRecoveryActivity.class, (Provider) passwordRecoveryActivitySubcomponentFactoryProvider)
        .put(DcrActivity.class, (Provider) dcrActivitySubcomponentFactoryProvider)
        .put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider)
        .put(MyAccountActivity.class, (Provider) myAccountActivitySubcomponentFactoryProvider)
        .put(DeleteAccountActivity.class, (Provider) deleteAccountActivitySubcomponentFactoryProvider)
        .put(DisplayLikersActivity.class, (Provider) displayLikersActivitySubcomponentFactoryProvider)
        .put(PublishActivity.class, (Provider) publishActivitySubcomponentFactoryProvider)
        .put(PublicationDetailsActivity.class, (Provider) publicationDetailsActivitySubcomponentFactoryProvider)
        .put(FirstLaunchActivity.class, (Provider) firstLaunchActivitySubcomponentFactoryProvider)
        .put(FirstLoggedInActivity.class, (Provider) firstLoggedInActivitySubcomponentFactoryProvider)
        .put(DisplayJobOfferInfoActivity.class, (Provider) displayJobOfferInfoActivitySubcomponentFactoryProvider)
        .put(ModifyPasswordActivity.class, (Provider) modifyPasswordActivitySubcomponentFactoryProvider)
        .put(CreateEditEducationActivity.class, (Provider) createEditEducationActivitySubcomponentFactoryProvider)
        .put(CreateEditExperienceActivity.class, (Provider) createEditExperienceActivitySubcomponentFactoryProvider)
        .put(CreateHobbiesActivity.class, (Provider) createHobbiesActivitySubcomponentFactoryProvider)
        .put(LanguageCreationActivity.class, (Provider) languageCreationActivitySubcomponentFactoryProvider)
        .put(LanguagesListActivity.class, (Provider) languagesListActivitySubcomponentFactoryProvider)
        .put(MainInformationActivity.class, (Provider) mainInformationActivitySubcomponentFactoryProvider)
        .put(ProfilePictureActivity.class, (Provider) profilePictureActivitySubcomponentFactoryProvider)
        .put(ApplyWithoutElrelioActivity.class, (Provider) applyWithoutElrelioActivitySubcomponentFactoryProvider)
        .put(DisplayAppliedJobOfferListActivity.class, (Provider) displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
        .put(DisplayBookmarkedJobOfferListActivity.class, (Provider) displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
        .put(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity.class, (Provider) displayJobOfferListActivitySubcomponentFactoryProvider2)
        .put(SkillCreationActivity.class, (Provider) skillCreationActivitySubcomponentFactoryProvider)
        .put(SkillsListActivity.class, (Provider) skillsListActivitySubcomponentFactoryProvider)
        .put(CountrySelectorActivity.class, (Provider) countrySelectorActivitySubcomponentFactoryProvider)
        .put(ActivityDepartmentActivity.class, (Provider) activityDepartmentActivitySubcomponentFactoryProvider)
        .put(DisplayBenefitsActivity.class, (Provider) displayBenefitsActivitySubcomponentFactoryProvider)
        .put(RycActivity.class, (Provider) rycActivitySubcomponentFactoryProvider)
        .put(CongratulationsActivity.class, (Provider) congratulationsActivitySubcomponentFactoryProvider)
        .put(OptionsMainFragment.class, (Provider) optionsMainFragmentSubcomponentFactoryProvider)
        .put(OptionsWebViewFragment.class, (Provider) optionsWebViewFragmentSubcomponentFactoryProvider)
        .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider)
        .put(ManyContactsFragment.class, (Provider) manyContactsFragmentSubcomponentFactoryProvider)
        .put(PasswordForgottenFragment.class, (Provider) passwordForgottenFragmentSubcomponentFactoryProvider)
        .put(PasswordResetFragment.class, (Provider) passwordResetFragmentSubcomponentFactoryProvider)
        .put(SuggestionsFragment.class, (Provider) suggestionsFragmentSubcomponentFactoryProvider)
        .put(NetworkFragment.class, (Provider) networkFragmentSubcomponentFactoryProvider)
        .put(DcrWaitingFragment.class, (Provider) dcrWaitingFragmentSubcomponentFactoryProvider)
        .put(DcrSentFragment.class, (Provider) dcrSentFragmentSubcomponentFactoryProvider)
        .put(JobFragment.class, (Provider) jobFragmentSubcomponentFactoryProvider)
        .put(ApplyJobDialogFragment.class, (Provider) applyJobDialogFragmentSubcomponentFactoryProvider)
        .put(NewsfeedFragment.class, (Provider) newsfeedFragmentSubcomponentFactoryProvider)
        .put(CompaniesFragment.class, (Provider) companiesFragmentSubcomponentFactoryProvider)
        .put(ConversationsListFragment.class, (Provider) conversationsListFragmentSubcomponentFactoryProvider)
        .put(NotationDialogFragment.class, (Provider) notationDialogFragmentSubcomponentFactoryProvider)
        .put(HelpDialogFragment.class, (Provider) helpDialogFragmentSubcomponentFactoryProvider)
        .put(RateDialogFragment.class, (Provider) rateDialogFragmentSubcomponentFactoryProvider)
        .put(NewsfeedService.class, (Provider) newsfeedServiceSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Builds a new injector on every call; nothing is cached here. The second argument is an
   * immutable empty map, so only class-keyed factories are available. Under dagger.android,
   * inject() on a class with no entry throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Uses the same class-keyed map as the Object injector, typed for Activity. Activities and
   * fragments therefore resolve against one shared binding table.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Typed for androidx Fragment, matching the fragment bindings assigned at the end of initialize.
   * A framework android.app.Fragment is a different type and is not covered by this injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Assignment order is the dependency order. Each create(...) call captures the current value of
   * the provider fields passed to it. A field read before it is assigned would be captured as null
   * and fail later, on the first get(). Always assign a provider before any line that passes it
   * on.
   */
  private void initialize(final AndroidModule androidModuleParam,
      final ApplicationModule applicationModuleParam,
      final InternetModule internetModuleParam,
      final TrackerModule trackerModuleParam,
      final Application applicationParam) {
    // DoubleCheck defers the module call to the first get() and runs it at most once, even with
    // concurrent callers. Nothing is built while initialize runs.
    this.provideSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideSchedulerFactory.create(applicationModuleParam));
    // Most later providers take this context provider, so it must stay ahead of them: analytics,
    // shared preferences, account manager, account type, app id, search suggestions, geocoder and
    // both OkHttp clients.
    this.provideContextProvider = DoubleCheck.provider(AndroidModule_ProvideContextFactory.create(androidModuleParam));
    // Memoized, so the not-logged and the logged OkHttp clients are both built with this same
    // interceptor instance.
    this.provideHostSeletionInterceptorProvider = DoubleCheck.provider(InternetModule_ProvideHostSeletionInterceptorFactory.create(internetModuleParam));
    this.provideLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvideLoggerFactory.create(applicationModuleParam));
    // Reads the context and logger providers assigned on the lines above. Moving this line above
    // either of them would capture null.
    this.provideAnalyticsManagerProvider = DoubleCheck.provider(TrackerModule_ProvideAnalyticsManagerFactory.create(trackerModuleParam, provideContextProvider, provideLoggerProvider));
    // Not wrapped in DoubleCheck, so the module method runs again on every get(). Adding
    // DoubleCheck here would change that to a single shared instance.
    this.provideSharedPreferencesProvider = ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam, provideContextProvider);
    // Also unscoped, and built on top of the unscoped provider above. Every get() calls both
    // module methods again.
    this.provideSharedPreferencesImpProvider = ApplicationModule_ProvideSharedPreferencesImpFactory.create(applicationModuleParam, provideSharedPreferencesProvider);
    // One Gson instance is shared by both Retrofit providers below.
    this.provideGsonProvider = DoubleCheck.provider(InternetModule_ProvideGsonFactory.create(internetModuleParam));
    this.provideAccountManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAccountManagerFactory.create(applicationModuleParam, provideContextProvider));
    this.provideAccountTypeProvider = DoubleCheck.provider(ApplicationModule_ProvideAccountTypeFactory.create(applicationModuleParam, provideContextProvider));
    this.provideAppIdProvider = DoubleCheck.provider(ApplicationModule_ProvideAppIdFactory.create(applicationModuleParam, provideContextProvider));
    // The shared-preferences wrapper is unscoped, but this client is memoized. The wrapper
    // instance fetched when the client is first built is the one the client keeps. All six
    // providers passed here must already be assigned.
    this.provideNotLoggedOkHttpClientProvider = DoubleCheck.provider(InternetModule_ProvideNotLoggedOkHttpClientFactory.create(internetModuleParam, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideAccountTypeProvider, provideAppIdProvider, provideHostSeletionInterceptorProvider, provideContextProvider));
    // Takes the not-logged client provider from the line above. The first get() here also triggers
    // that client's construction.
    this.provideNotLoggedRetrofitProvider = DoubleCheck.provider(InternetModule_ProvideNotLoggedRetrofitFactory.create(internetModuleParam, provideSharedPreferencesImpProvider, provideGsonProvider, provideNotLoggedOkHttpClientProvider));
    // The logged client depends on the not-logged Retrofit. Building it for the first time
    // therefore also builds the not-logged client and the not-logged Retrofit. This line must stay
    // after the one assigning the not-logged Retrofit provider.
    this.provideLoggedOkHttpClientProvider = DoubleCheck.provider(InternetModule_ProvideLoggedOkHttpClientFactory.create(internetModuleParam, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideAccountTypeProvider, provideAppIdProvider, provideNotLoggedRetrofitProvider, provideHostSeletionInterceptorProvider, provideContextProvider));
    // Must follow the logged client provider. With the same Gson instance and a different client,
    // the two Retrofits differ only in the client and whatever the module does with the
    // shared-preferences wrapper.
    this.provideRetrofitProvider = DoubleCheck.provider(InternetModule_ProvideRetrofitFactory.create(internetModuleParam, provideSharedPreferencesImpProvider, provideGsonProvider, provideLoggedOkHttpClientProvider));
    // Memoized and built from the context provider, so it needs that provider to be assigned
    // first.
    this.provideSearchSuggestionsProvider = DoubleCheck.provider(ApplicationModule_ProvideSearchSuggestionsFactory.create(applicationModuleParam, provideContextProvider));
    // Memoized. The module method runs at most once, on the first get().
    this.provideGeocoderProvider = DoubleCheck.provider(ApplicationModule_ProvideGeocoderFactory.create(applicationModuleParam, provideContextProvider));
    // Each get() returns a new factory. Nothing is created until something asks for a tutorial
    // activity factory, so activity and fragment bindings add no work to initialize itself.
    this.tutorialActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindTutorialActivity$app_prodRelease.TutorialActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindTutorialActivity$app_prodRelease.TutorialActivitySubcomponent.Factory get() {
        return new TutorialActivitySubcomponentFactory();
      }
    };
    this.occupationTypeSelectionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease.OccupationTypeSelectionActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease.OccupationTypeSelectionActivitySubcomponent.Factory get() {
        return new OccupationTypeSelectionActivitySubcomponentFactory();
      }
    };
    this.sectorSelectionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSectorSelectionActivity$app_prodRelease.SectorSelectionActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSectorSelectionActivity$app_prodRelease.SectorSelectionActivitySubcomponent.Factory get() {
        return new SectorSelectionActivitySubcomponentFactory();
      }
    };
    // The field name and the binding module name differ: the module is
    // BindNewCompanyReviewActivity, while the subcomponent type is
    // CompanyReviewActivitySubcomponent. Look up this binding by the subcomponent type.
    this.companyReviewActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory get() {
        return new CompanyReviewActivitySubcomponentFactory();
      }
    };
    this.questionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindQuestionsActivity$app_prodRelease.QuestionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindQuestionsActivity$app_prodRelease.QuestionsActivitySubcomponent.Factory get() {
        return new QuestionsActivitySubcomponentFactory();
      }
    };
    this.notificationSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease.NotificationSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease.NotificationSettingsActivitySubcomponent.Factory get() {
        return new NotificationSettingsActivitySubcomponentFactory();
      }
    };
    this.optionsContainerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent.Factory get() {
        return new OptionsContainerActivitySubcomponentFactory();
      }
    };
    this.companyActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory get() {
        return new CompanyActivitySubcomponentFactory();
      }
    };
    this.lastRecruitmentsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.LastRecruitmentsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.LastRecruitmentsActivitySubcomponent.Factory get() {
        return new LastRecruitmentsActivitySubcomponentFactory();
      }
    };
    // Bound through BindCompanyContactsActivity, but exposed as ContactsActivitySubcomponent. This
    // is separate from contactActivitySubcomponentFactoryProvider and from the contacts fragment
    // provider.
    this.contactsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.ContactsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.ContactsActivitySubcomponent.Factory get() {
        return new ContactsActivitySubcomponentFactory();
      }
    };
    // One of two distinct DisplayJobOfferListActivitySubcomponent types. This one is nested under
    // the BindCompanyDisplayJobOfferListActivity module. The other one, assigned to
    // displayJobOfferListActivitySubcomponentFactoryProvider2, lives under
    // BindDisplayJobOfferListActivity. Their Factory types differ, so the two fields and the two
    // factory classes cannot be swapped.
    this.displayJobOfferListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory get() {
        // The factory class name carries a prefix that tells it apart from the other
        // DisplayJobOfferListActivitySubcomponentFactory. Keep it paired with the
        // CompanyDisplayJobOfferList binding.
        return new AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory();
      }
    };
    this.displayTestimonialsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent.Factory get() {
        return new DisplayTestimonialsActivitySubcomponentFactory();
      }
    };
    this.companySectorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory get() {
        return new CompanySectorActivitySubcomponentFactory();
      }
    };
    this.conversationDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory get() {
        return new ConversationDetailActivitySubcomponentFactory();
      }
    };
    this.conversationOptionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory get() {
        return new ConversationOptionActivitySubcomponentFactory();
      }
    };
    this.profileSearchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent.Factory get() {
        return new ProfileSearchActivitySubcomponentFactory();
      }
    };
    this.globalSearchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent.Factory get() {
        return new GlobalSearchActivitySubcomponentFactory();
      }
    };
    this.multiSearchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent.Factory get() {
        return new MultiSearchActivitySubcomponentFactory();
      }
    };
    this.jobFiltersActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent.Factory get() {
        return new JobFiltersActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.profileActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent.Factory get() {
        return new ProfileActivitySubcomponentFactory();
      }
    };
    this.visitActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindVisitActivity$app_prodRelease.VisitActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindVisitActivity$app_prodRelease.VisitActivitySubcomponent.Factory get() {
        return new VisitActivitySubcomponentFactory();
      }
    };
    this.displayEducationInfoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease.DisplayEducationInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease.DisplayEducationInfoActivitySubcomponent.Factory get() {
        return new DisplayEducationInfoActivitySubcomponentFactory();
      }
    };
    // The binding module is named BindDisplayExperienceActivityActivity, while the subcomponent is
    // DisplayExperienceActivitySubcomponent. Both names must be matched exactly as they stand.
    this.displayExperienceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease.DisplayExperienceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease.DisplayExperienceActivitySubcomponent.Factory get() {
        return new DisplayExperienceActivitySubcomponentFactory();
      }
    };
    // The same naming pattern applies to the other-member variant: the module ends in
    // ActivityActivity, the subcomponent does not.
    this.displayOtherMemberExperienceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease.DisplayOtherMemberExperienceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease.DisplayOtherMemberExperienceActivitySubcomponent.Factory get() {
        return new DisplayOtherMemberExperienceActivitySubcomponentFactory();
      }
    };
    this.registerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent.Factory get() {
        return new RegisterActivitySubcomponentFactory();
      }
    };
    this.reviewActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent.Factory get() {
        return new ReviewActivitySubcomponentFactory();
      }
    };
    this.videoPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent.Factory get() {
        return new VideoPlayerActivitySubcomponentFactory();
      }
    };
    this.galleryActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent.Factory get() {
        return new GalleryActivitySubcomponentFactory();
      }
    };
    this.privateZoneActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent.Factory get() {
        return new PrivateZoneActivitySubcomponentFactory();
      }
    };
    this.autoCompleteCityActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory get() {
        return new AutoCompleteCityActivitySubcomponentFactory();
      }
    };
    this.contactActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory get() {
        return new ContactActivitySubcomponentFactory();
      }
    };
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }
    };
    this.passwordRecoveryActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent.Factory get() {
        return new PasswordRecoveryActivitySubcomponentFactory();
      }
    };
    this.dcrActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory get() {
        return new DcrActivitySubcomponentFactory();
      }
    };
    // The binding module is named BindNotifcationActivity, and the subcomponent type is
    // NotificationCenterActivitySubcomponent. Any reference must use these exact spellings.
    this.notificationCenterActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent.Factory get() {
        return new NotificationCenterActivitySubcomponentFactory();
      }
    };
    this.myAccountActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent.Factory get() {
        return new MyAccountActivitySubcomponentFactory();
      }
    };
    this.deleteAccountActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent.Factory get() {
        return new DeleteAccountActivitySubcomponentFactory();
      }
    };
    this.displayLikersActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayLikersActivity$app_prodRelease.DisplayLikersActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayLikersActivity$app_prodRelease.DisplayLikersActivitySubcomponent.Factory get() {
        return new DisplayLikersActivitySubcomponentFactory();
      }
    };
    this.publishActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPublishActivity$app_prodRelease.PublishActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPublishActivity$app_prodRelease.PublishActivitySubcomponent.Factory get() {
        return new PublishActivitySubcomponentFactory();
      }
    };
    this.publicationDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease.PublicationDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease.PublicationDetailsActivitySubcomponent.Factory get() {
        return new PublicationDetailsActivitySubcomponentFactory();
      }
    };
    this.firstLaunchActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent.Factory get() {
        return new FirstLaunchActivitySubcomponentFactory();
      }
    };
    this.firstLoggedInActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent.Factory get() {
        return new FirstLoggedInActivitySubcomponentFactory();
      }
    };
    this.displayJobOfferInfoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent.Factory get() {
        return new DisplayJobOfferInfoActivitySubcomponentFactory();
      }
    };
    this.modifyPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent.Factory get() {
        return new ModifyPasswordActivitySubcomponentFactory();
      }
    };
    this.createEditEducationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory get() {
        return new CreateEditEducationActivitySubcomponentFactory();
      }
    };
    this.createEditExperienceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory get() {
        return new CreateEditExperienceActivitySubcomponentFactory();
      }
    };
    this.createHobbiesActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory get() {
        return new CreateHobbiesActivitySubcomponentFactory();
      }
    };
    this.languageCreationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent.Factory get() {
        return new LanguageCreationActivitySubcomponentFactory();
      }
    };
    this.languagesListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent.Factory get() {
        return new LanguagesListActivitySubcomponentFactory();
      }
    };
    this.mainInformationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent.Factory get() {
        return new MainInformationActivitySubcomponentFactory();
      }
    };
    this.profilePictureActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent.Factory get() {
        return new ProfilePictureActivitySubcomponentFactory();
      }
    };
    this.applyWithoutElrelioActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory get() {
        return new ApplyWithoutElrelioActivitySubcomponentFactory();
      }
    };
    this.displayAppliedJobOfferListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory get() {
        return new DisplayAppliedJobOfferListActivitySubcomponentFactory();
      }
    };
    this.displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent.Factory get() {
        return new DisplayBookmarkedJobOfferListActivitySubcomponentFactory();
      }
    };
    // The second DisplayJobOfferListActivitySubcomponent binding, under
    // BindDisplayJobOfferListActivity. The suffix 2 on the field keeps it apart from the company
    // variant assigned earlier.
    this.displayJobOfferListActivitySubcomponentFactoryProvider2 = new Provider<ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory get() {
        // The prefixed factory class name belongs to the BindDisplayJobOfferListActivity variant.
        // Do not swap it with the one returned for the company binding.
        return new AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory();
      }
    };
    this.skillCreationActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent.Factory get() {
        return new SkillCreationActivitySubcomponentFactory();
      }
    };
    this.skillsListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent.Factory get() {
        return new SkillsListActivitySubcomponentFactory();
      }
    };
    this.countrySelectorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory get() {
        return new CountrySelectorActivitySubcomponentFactory();
      }
    };
    this.activityDepartmentActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory get() {
        return new ActivityDepartmentActivitySubcomponentFactory();
      }
    };
    this.displayBenefitsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent.Factory get() {
        return new DisplayBenefitsActivitySubcomponentFactory();
      }
    };
    this.rycActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent.Factory get() {
        return new RycActivitySubcomponentFactory();
      }
    };
    this.congratulationsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory get() {
        return new CongratulationsActivitySubcomponentFactory();
      }
    };
    // Fragment bindings start here. They serve androidx fragments, the same Fragment type used by
    // getDispatchingAndroidInjectorOfFragment.
    this.optionsMainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent.Factory get() {
        return new OptionsMainFragmentSubcomponentFactory();
      }
    };
    this.optionsWebViewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent.Factory get() {
        return new OptionsWebViewFragmentSubcomponentFactory();
      }
    };
    // The contacts fragment binding is separate from the two contacts activity bindings, even
    // though the names are similar.
    this.contactsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory get() {
        return new ContactsFragmentSubcomponentFactory();
      }
    };
    this.manyContactsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent.Factory get() {
        return new ManyContactsFragmentSubcomponentFactory();
      }
    };
    this.passwordForgottenFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent.Factory get() {
        return new PasswordForgottenFragmentSubcomponentFactory();
      }
    };
    this.passwordResetFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent.Factory get() {
        return new PasswordResetFragmentSubcomponentFactory();
      }
    };
    this.suggestionsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent.Factory get() {
        return new SuggestionsFragmentSubcomponentFactory();
      }
    };
    this.networkFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindNetworkFragment$app_prodRelease.NetworkFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindNetworkFragment$app_prodRelease.NetworkFragmentSubcomponent.Factory get() {
        return new NetworkFragmentSubcomponentFactory();
      }
    };
    this.dcrWaitingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent.Factory get() {
        return new DcrWaitingFragmentSubcomponentFactory();
      }
    };
    this.dcrSentFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory get() {
        return new DcrSentFragmentSubcomponentFactory();
      }
    };
    this.jobFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindJobFragment$app_prodRelease.JobFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindJobFragment$app_prodRelease.JobFragmentSubcomponent.Factory get() {
        return new JobFragmentSubcomponentFactory();
      }
    };
    this.applyJobDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory get() {
        return new ApplyJobDialogFragmentSubcomponentFactory();
      }
    };
    this.newsfeedFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory get() {
        // Uses a prefixed factory class name, unlike the other fragment bindings. Reference it by
        // this exact name.
        return new FB_BNF$_R_NewsfeedFragmentSubcomponentFactory();
      }
    };
    this.companiesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory get() {
        return new CompaniesFragmentSubcomponentFactory();
      }
    };
    this.conversationsListFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory get() {
        return new ConversationsListFragmentSubcomponentFactory();
      }
    };
    // The notation, help and rate dialogs each have their own binding. Every one returns a new
    // factory per get(), like the activity bindings.
    this.notationDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindNotationDialogFragment$app_prodRelease.NotationDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindNotationDialogFragment$app_prodRelease.NotationDialogFragmentSubcomponent.Factory get() {
        return new NotationDialogFragmentSubcomponentFactory();
      }
    };
    this.helpDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindHelpDialogFragment$app_prodRelease.HelpDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindHelpDialogFragment$app_prodRelease.HelpDialogFragmentSubcomponent.Factory get() {
        return new HelpDialogFragmentSubcomponentFactory();
      }
    };
    this.rateDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilder_BindRateDialogFragment$app_prodRelease.RateDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_BindRateDialogFragment$app_prodRelease.RateDialogFragmentSubcomponent.Factory get() {
        return new RateDialogFragmentSubcomponentFactory();
      }
    };
  }

  /**
   * Second step of wiring the component-wide providers. Each factory here keeps the provider
   * object it is given at create time, so provideLoggerProvider must already be assigned before
   * this runs. A field that is still null at this point stays null inside the remote config
   * factory.
   */
  private void initialize2(
      final AndroidModule androidModule,
      ApplicationModule applicationModuleParam,
      InternetModule internetModuleParam,
      TrackerModule trackerModuleParam,
      final Application applicationParam) {
    // Returns a new factory on every get(). The factory is an inner class, so the subcomponents it
    // builds read their shared providers from this component instance.
    this.newsfeedServiceSubcomponentFactoryProvider =
        new Provider<ServiceBuilder_BindNewsfeedService$app_prodRelease
            .NewsfeedServiceSubcomponent.Factory>() {
          @Override
          public ServiceBuilder_BindNewsfeedService$app_prodRelease
                  .NewsfeedServiceSubcomponent.Factory
              get() {
            return new NewsfeedServiceSubcomponentFactory();
          }
        };
    // This provider is not wrapped in DoubleCheck, so every get() calls the module again and
    // nothing is cached here.
    this.provideRemoteConfigProvider =
        ApplicationModule_ProvideRemoteConfigFactory.create(
            applicationModuleParam, provideLoggerProvider);
    // DoubleCheck keeps the first get() result. One CompositeDisposable is shared by every
    // consumer for the life of this component, and its creation is thread-safe.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(ApplicationModule_ProvideCompositeDisposableFactory.create(applicationModuleParam));
  }

  @Override
  public Scheduler scheduler() {
    return provideSchedulerProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public HostSelectionInterceptor hostSelectionInterceptor() {
    return provideHostSeletionInterceptorProvider.get();
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return provideAnalyticsManagerProvider.get();
  }

  /**
   * Calls the module directly rather than provideRemoteConfigProvider. Each call gets a fresh
   * module result, with the logger fetched at call time.
   */
  @Override
  public IConfig remoteConfig() {
    return ApplicationModule_ProvideRemoteConfigFactory.provideRemoteConfig(
        applicationModule, provideLoggerProvider.get());
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public Retrofit notLoggedRetrofit() {
    return provideNotLoggedRetrofitProvider.get();
  }

  /**
   * Each call passes the current context to the module. No SharedPreferences instance is held by
   * this component.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return ApplicationModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
        applicationModule, provideContextProvider.get());
  }

  @Override
  public String accountType() {
    return provideAccountTypeProvider.get();
  }

  @Override
  public AccountManager accountManager() {
    return provideAccountManagerProvider.get();
  }

  @Override
  public Logger logger() {
    return provideLoggerProvider.get();
  }

  @Override
  public SearchRecentSuggestions searchRecentSuggestions() {
    return provideSearchSuggestionsProvider.get();
  }

  @Override
  public Geocoder geocoder() {
    return provideGeocoderProvider.get();
  }

  /**
   * Empty body, so calling this leaves the Application unchanged.
   */
  @Override
  public void inject(Application application) {}

  /**
   * Empty body, so calling this leaves the module unchanged.
   */
  @Override
  public void inject(InternetModule internetModule) {}

  /**
   * Empty body, so calling this leaves the activity unchanged.
   */
  @Override
  public void inject(BaseActivity baseActivity) {}

  /**
   * Sets only the android injector declared on DaggerApplication.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  @Override
  public void inject(DaggerApplication daggerApplication) {
    injectDaggerApplication(daggerApplication);
  }

  /**
   * A ElrelioApplication gets the DaggerApplication injector plus the activity and fragment
   * dispatchers. Java picks the inject overload by static type, so a ElrelioApplication passed as
   * DaggerApplication receives only the first of the three.
   */
  private ElrelioApplication injectElrelioApplication(ElrelioApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    ElrelioApplication_MembersInjector.injectMActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    ElrelioApplication_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  @Override
  public void inject(ElrelioApplication elrelioApplication) {
    injectElrelioApplication(elrelioApplication);
  }

  /**
   * Builds one NewsfeedService subcomponent per call. Its constructor is private, and the shown
   * code creates it only from newsfeedServiceSubcomponentFactoryProvider.
   */
  public final class NewsfeedServiceSubcomponentFactory
      implements ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent
          .Factory {
    private NewsfeedServiceSubcomponentFactory() {}

    @Override
    public ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent create(
        NewsfeedService service) {
      // A null service throws NullPointerException before any module or subcomponent is created.
      Preconditions.checkNotNull(service);
      // Each call builds a new module and subcomponent, so each service gets its own memoized
      // presenter and use case.
      return new NewsfeedServiceSubcomponentImpl(new NewsfeedServiceModule(), service);
    }
  }

  /**
   * Graph for one NewsfeedService. Its DoubleCheck bindings live as long as this object. Retrofit,
   * preferences, context, scheduler, remote config and logger come from the enclosing component.
   */
  public final class NewsfeedServiceSubcomponentImpl
      implements ServiceBuilder_BindNewsfeedService$app_prodRelease.NewsfeedServiceSubcomponent {
    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<GetNewsCounterUseCase> getNewsCounterUseCaseProvider;

    public Provider<NewsfeedServiceContract.Presenter> provideNewsfeedServicePresenterProvider;

    private NewsfeedServiceSubcomponentImpl(
        NewsfeedServiceModule newsfeedServiceModuleParam, NewsfeedService newsfeedServiceParam) {

      initialize(newsfeedServiceModuleParam, newsfeedServiceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NewsfeedServiceModule newsfeedServiceModuleParam,
        final NewsfeedService newsfeedServiceParam) {

      // Order matters: each factory keeps the provider object passed at create time, so a provider
      // must be assigned before it is handed on, or null is captured. The repository is not
      // memoized, so each get() builds a new one.
      this.newsfeedRepositoryProvider =
          NewsfeedRepository_Factory.create(
              DaggerApplicationComponent.this.provideRetrofitProvider,
              DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
              DaggerApplicationComponent.this.provideContextProvider);
      // The use case is memoized per subcomponent, so the repository provider above is read only
      // when the use case is first built.
      this.getNewsCounterUseCaseProvider =
          DoubleCheck.provider(GetNewsCounterUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, newsfeedRepositoryProvider));
      // Assigned last because it captures the use case provider. Injecting the same service twice
      // through this subcomponent yields the same presenter. Separate subcomponents yield separate
      // presenters.
      this.provideNewsfeedServicePresenterProvider =
          DoubleCheck.provider(
              NewsfeedServiceModule_ProvideNewsfeedServicePresenterFactory.create(
                  newsfeedServiceModuleParam,
                  getNewsCounterUseCaseProvider,
                  DaggerApplicationComponent.this.provideRemoteConfigProvider,
                  DaggerApplicationComponent.this.provideLoggerProvider));
    }

    private NewsfeedService injectNewsfeedService(NewsfeedService instance) {
      // Fetching the presenter here builds the whole chain on first injection.
      NewsfeedService_MembersInjector.injectMPresenter(
          instance, provideNewsfeedServicePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsfeedService newsfeedService) {
      injectNewsfeedService(newsfeedService);
    }
  }

  /**
   * Each create() yields a new module and subcomponent, so every fragment gets its own router and
   * presenter.
   */
  public final class NotationDialogFragmentSubcomponentFactory
      implements FragmentBuilder_BindNotationDialogFragment$app_prodRelease
          .NotationDialogFragmentSubcomponent.Factory {
    private NotationDialogFragmentSubcomponentFactory() {}

    @Override
    public FragmentBuilder_BindNotationDialogFragment$app_prodRelease.NotationDialogFragmentSubcomponent create(
        NotationDialogFragment fragment) {
      // A null fragment throws NullPointerException before anything is built.
      Preconditions.checkNotNull(fragment);
      return new NotationDialogFragmentSubcomponentImpl(new NotationFragmentModule(), fragment);
    }
  }

  public final class HelpDialogFragmentSubcomponentFactory
      implements FragmentBuilder_BindHelpDialogFragment$app_prodRelease
          .HelpDialogFragmentSubcomponent.Factory {
    private HelpDialogFragmentSubcomponentFactory() {}

    @Override
    public FragmentBuilder_BindHelpDialogFragment$app_prodRelease.HelpDialogFragmentSubcomponent create(
        HelpDialogFragment fragment) {
      // A null fragment throws NullPointerException before anything is built.
      Preconditions.checkNotNull(fragment);
      return new HelpDialogFragmentSubcomponentImpl(new HelpFragmentModule(), fragment);
    }
  }

  public final class RateDialogFragmentSubcomponentFactory
      implements FragmentBuilder_BindRateDialogFragment$app_prodRelease
          .RateDialogFragmentSubcomponent.Factory {
    private RateDialogFragmentSubcomponentFactory() {}

    @Override
    public FragmentBuilder_BindRateDialogFragment$app_prodRelease.RateDialogFragmentSubcomponent create(
        RateDialogFragment fragment) {
      // A null fragment throws NullPointerException before anything is built.
      Preconditions.checkNotNull(fragment);
      return new RateDialogFragmentSubcomponentImpl(new RateFragmentModule(), fragment);
    }
  }

  /**
   * Graph for one NotationDialogFragment. The Help and Rate subcomponents are wired the same way,
   * but with their own module type, so router and presenter behaviour follows the module.
   */
  public final class NotationDialogFragmentSubcomponentImpl
      implements FragmentBuilder_BindNotationDialogFragment$app_prodRelease
          .NotationDialogFragmentSubcomponent {
    public Provider<NotationRepository> notationRepositoryProvider;

    public Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider;

    public Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider;

    public Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider;

    public Provider<NotationContract.Router> provideNotationRouterProvider;

    public Provider<NotationContract.Presenter> provideNotationPresenterProvider;

    private NotationDialogFragmentSubcomponentImpl(
        NotationFragmentModule notationFragmentModuleParam,
        NotationDialogFragment notationDialogFragmentParam) {

      initialize(notationFragmentModuleParam, notationDialogFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NotationFragmentModule notationFragmentModuleParam,
        final NotationDialogFragment notationDialogFragmentParam) {

      // The repository is not memoized, so each of the three use cases below receives its own
      // NotationRepository. All of them are built over the enclosing component's shared
      // preferences provider.
      this.notationRepositoryProvider =
          NotationRepository_Factory.create(DaggerApplicationComponent.this.provideSharedPreferencesImpProvider);
      // The use cases are memoized per subcomponent. They must be assigned before the presenter,
      // which captures these provider fields at create time.
      this.saveNotationPopupDisplayedUseCaseProvider = DoubleCheck.provider(SaveNotationPopupDisplayedUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.dontShowNotationPopupUseCaseProvider = DoubleCheck.provider(DontShowNotationPopupUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.showNotationPopupLaterUseCaseProvider = DoubleCheck.provider(ShowNotationPopupLaterUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      // The router is memoized, so the presenter and any later consumer in this subcomponent share
      // one router.
      this.provideNotationRouterProvider =
          DoubleCheck.provider(
              NotationFragmentModule_ProvideNotationRouterFactory.create(
                  notationFragmentModuleParam));
      // Must come after the use cases and the router. Passing a field before it is assigned would
      // hand null to the presenter factory.
      this.provideNotationPresenterProvider =
          DoubleCheck.provider(
              NotationFragmentModule_ProvideNotationPresenterFactory.create(
                  notationFragmentModuleParam,
                  saveNotationPopupDisplayedUseCaseProvider,
                  dontShowNotationPopupUseCaseProvider,
                  showNotationPopupLaterUseCaseProvider,
                  provideNotationRouterProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    private NotationDialogFragment injectNotationDialogFragment(NotationDialogFragment instance) {
      // The presenter is the only member injected, so the router reaches the fragment only through
      // the presenter.
      NotationDialogFragment_MembersInjector.injectMPresenter(
          instance, provideNotationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(NotationDialogFragment notationDialogFragment) {
      injectNotationDialogFragment(notationDialogFragment);
    }
  }

  /**
   * Graph for one HelpDialogFragment. It has the same order and memoization rules as the notation
   * subcomponent, with router and presenter taken from HelpFragmentModule.
   */
  public final class HelpDialogFragmentSubcomponentImpl
      implements FragmentBuilder_BindHelpDialogFragment$app_prodRelease
          .HelpDialogFragmentSubcomponent {
    public Provider<NotationRepository> notationRepositoryProvider;

    public Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider;

    public Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider;

    public Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider;

    public Provider<NotationContract.Router> provideNotationRouterProvider;

    public Provider<NotationContract.Presenter> provideNotationPresenterProvider;

    private HelpDialogFragmentSubcomponentImpl(
        HelpFragmentModule helpFragmentModuleParam, HelpDialogFragment helpDialogFragmentParam) {

      initialize(helpFragmentModuleParam, helpDialogFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final HelpFragmentModule helpFragmentModuleParam,
        final HelpDialogFragment helpDialogFragmentParam) {

      // Each use case gets its own repository because this provider is not memoized.
      this.notationRepositoryProvider =
          NotationRepository_Factory.create(DaggerApplicationComponent.this.provideSharedPreferencesImpProvider);
      this.saveNotationPopupDisplayedUseCaseProvider = DoubleCheck.provider(SaveNotationPopupDisplayedUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.dontShowNotationPopupUseCaseProvider = DoubleCheck.provider(DontShowNotationPopupUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.showNotationPopupLaterUseCaseProvider = DoubleCheck.provider(ShowNotationPopupLaterUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.provideNotationRouterProvider =
          DoubleCheck.provider(
              HelpFragmentModule_ProvideNotationRouterFactory.create(
                  helpFragmentModuleParam));
      // Assigned last because it captures every provider above.
      this.provideNotationPresenterProvider =
          DoubleCheck.provider(HelpFragmentModule_ProvideNotationPresenterFactory.create(helpFragmentModuleParam, saveNotationPopupDisplayedUseCaseProvider, dontShowNotationPopupUseCaseProvider, showNotationPopupLaterUseCaseProvider, provideNotationRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    private HelpDialogFragment injectHelpDialogFragment(HelpDialogFragment instance) {
      HelpDialogFragment_MembersInjector.injectMPresenter(
          instance, provideNotationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(HelpDialogFragment helpDialogFragment) {
      injectHelpDialogFragment(helpDialogFragment);
    }
  }

  /**
   * Graph for one RateDialogFragment. It has the same order and memoization rules as the notation
   * subcomponent, with router and presenter taken from RateFragmentModule.
   */
  public final class RateDialogFragmentSubcomponentImpl
      implements FragmentBuilder_BindRateDialogFragment$app_prodRelease
          .RateDialogFragmentSubcomponent {
    public Provider<NotationRepository> notationRepositoryProvider;

    public Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider;

    public Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider;

    public Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider;

    public Provider<NotationContract.Router> provideNotationRouterProvider;

    public Provider<NotationContract.Presenter> provideNotationPresenterProvider;

    private RateDialogFragmentSubcomponentImpl(
        RateFragmentModule rateFragmentModuleParam, RateDialogFragment rateDialogFragmentParam) {

      initialize(rateFragmentModuleParam, rateDialogFragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RateFragmentModule rateFragmentModuleParam,
        final RateDialogFragment rateDialogFragmentParam) {

      // Each use case gets its own repository because this provider is not memoized.
      this.notationRepositoryProvider =
          NotationRepository_Factory.create(DaggerApplicationComponent.this.provideSharedPreferencesImpProvider);
      this.saveNotationPopupDisplayedUseCaseProvider = DoubleCheck.provider(SaveNotationPopupDisplayedUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.dontShowNotationPopupUseCaseProvider = DoubleCheck.provider(DontShowNotationPopupUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.showNotationPopupLaterUseCaseProvider = DoubleCheck.provider(ShowNotationPopupLaterUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, notationRepositoryProvider));
      this.provideNotationRouterProvider =
          DoubleCheck.provider(
              RateFragmentModule_ProvideNotationRouterFactory.create(rateFragmentModuleParam));
      // Assigned last because it captures every provider above.
      this.provideNotationPresenterProvider =
          DoubleCheck.provider(
              RateFragmentModule_ProvideNotationPresenterFactory.create(
                  rateFragmentModuleParam,
                  saveNotationPopupDisplayedUseCaseProvider,
                  dontShowNotationPopupUseCaseProvider,
                  showNotationPopupLaterUseCaseProvider,
                  provideNotationRouterProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    private RateDialogFragment injectRateDialogFragment(RateDialogFragment instance) {
      RateDialogFragment_MembersInjector.injectMPresenter(
          instance, provideNotationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RateDialogFragment rateDialogFragment) {
      injectRateDialogFragment(rateDialogFragment);
    }
  }

  /**
   * One instance exists per conversations list fragment, because each call to the factory's create
   * builds a new one. Providers wrapped in DoubleCheck therefore hold one object per fragment, not
   * one per app.
   */
  public final class ConversationsListFragmentSubcomponentImpl implements FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent {
    public Provider<LeaveConversationsUseCase> leaveConversationsUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

    public Provider<MarkConversationsAsReadUseCase> markConversationsAsReadUseCaseProvider;

    public Provider<MarkConversationAsUnreadUseCase> markConversationAsUnreadUseCaseProvider;

    public Provider<MarkConversationsAsUnreadUseCase> markConversationsAsUnreadUseCaseProvider;

    public Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider;

    public Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

    public Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider;

    public Provider<ConversationsListContract.Router> provideConversationsListRouter$app_prodReleaseProvider;

    public Provider<ConversationsListContract.Presenter> provideConversationsListPresenter$app_prodReleaseProvider;

    private ConversationsListFragmentSubcomponentImpl(ConversationsListModule conversationsListModuleParam, ConversationsListFragment conversationsListFragmentParam) {

      initialize(conversationsListModuleParam, conversationsListFragmentParam);

    }

    /**
     * Order matters. Each create call captures the provider field as it stands at that moment, so
     * a provider must be assigned before it is passed on. Moving the repository line below the use
     * cases would hand them null.
     */
    private void initialize(ConversationsListModule conversationsListModuleParam, final ConversationsListFragment conversationsListFragmentParam) {
      // Not wrapped in DoubleCheck, so nothing here caches the repository. Each use case that
      // pulls from it goes back to the factory.
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideRetrofitProvider);

      this.getConversationsUseCaseProvider = GetConversationsUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider);

      // DoubleCheck memoizes on the first get(). Every consumer inside this subcomponent then
      // receives the same use case instance.
      this.leaveConversationUseCaseProvider = DoubleCheck.provider(LeaveConversationUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.leaveConversationsUseCaseProvider = DoubleCheck.provider(LeaveConversationsUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationAsReadUseCaseProvider = DoubleCheck.provider(MarkConversationAsReadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationsAsReadUseCaseProvider = DoubleCheck.provider(MarkConversationsAsReadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationAsUnreadUseCaseProvider = DoubleCheck.provider(MarkConversationAsUnreadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationsAsUnreadUseCaseProvider = DoubleCheck.provider(MarkConversationsAsUnreadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.notificationRepositoryProvider = NotificationRepository_Factory.create(provideRetrofitProvider);

      this.getNotificationsCountsUseCaseProvider = DoubleCheck.provider(GetNotificationsCountsUseCase_Factory.create(provideSchedulerProvider, notificationRepositoryProvider));

      // Left unwrapped, like the two lines above that create getConversationsUseCaseProvider and
      // conversationRepositoryProvider. Any caching for them comes only from the presenter, which
      // is itself memoized.
      this.getMessagesAfterUseCaseProvider = GetMessagesAfterUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider);

      // The router is memoized, so the presenter and any other consumer in this subcomponent share
      // one router.
      this.provideConversationsListRouter$app_prodReleaseProvider = DoubleCheck.provider(ConversationsListModule_ProvideConversationsListRouter$app_prodReleaseFactory.create(conversationsListModuleParam));

      // Arguments are positional and must follow the factory's parameter order. Here analytics
      // comes before logger, while the companies presenter takes logger before analytics, so
      // copying one call into the other swaps them.
      this.provideConversationsListPresenter$app_prodReleaseProvider = DoubleCheck.provider(ConversationsListModule_ProvideConversationsListPresenter$app_prodReleaseFactory.create(conversationsListModuleParam, getConversationsUseCaseProvider, leaveConversationUseCaseProvider, leaveConversationsUseCaseProvider, markConversationAsReadUseCaseProvider, markConversationsAsReadUseCaseProvider, markConversationAsUnreadUseCaseProvider, markConversationsAsUnreadUseCaseProvider, getNotificationsCountsUseCaseProvider, getMessagesAfterUseCaseProvider, provideConversationsListRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    /**
     * Calling inject more than once on the same subcomponent gives the fragment the same presenter
     * each time, because its provider is memoized.
     */
    @Override
    public void inject(ConversationsListFragment conversationsListFragment) {
      injectConversationsListFragment(conversationsListFragment);
    }

    /**
     * Returns the fragment so it can be chained; inject ignores the return value.
     */
    private ConversationsListFragment injectConversationsListFragment(ConversationsListFragment conversationsListFragment) {
      ConversationsListFragment_MembersInjector.injectMPresenter(conversationsListFragment, provideConversationsListPresenter$app_prodReleaseProvider.get());
      return conversationsListFragment;
    }
  }

  /**
   * A fresh subcomponent, with a new module, is made on every create. Nothing is reused between
   * two fragments.
   */
  public final class ConversationsListFragmentSubcomponentFactory implements FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent.Factory {
    private ConversationsListFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBuilder_BindConversationsListFragment$app_prodRelease.ConversationsListFragmentSubcomponent create(ConversationsListFragment conversationsListFragment) {
      // Rejects a null fragment with a NullPointerException before any wiring happens.
      Preconditions.checkNotNull(conversationsListFragment);
      return new ConversationsListFragmentSubcomponentImpl(new ConversationsListModule(), conversationsListFragment);
    }
  }

  /**
   * Per-fragment graph for the companies screen. It follows the same rules as the conversations
   * list: scoped providers live exactly as long as this instance.
   */
  public final class CompaniesFragmentSubcomponentImpl implements FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent {
    public Provider<CompaniesContract.Router> provideCompaniesRouter$app_prodReleaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyInformationTopUseCase> getCompanyInformationTopUseCaseProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<GetCompaniesHomeUseCase> getCompaniesHomeUseCaseProvider;

    public Provider<CompaniesContract.Presenter> provideCompaniesPresenter$app_prodReleaseProvider;

    private CompaniesFragmentSubcomponentImpl(HomeCompanyModule homeCompanyModuleParam, CompaniesFragment companiesFragmentParam) {

      initialize(homeCompanyModuleParam, companiesFragmentParam);

    }

    /**
     * The repository needs both Retrofit and SharedPreferences from the root graph, so both root
     * fields must already be set. The four use cases all depend on the repository, so it comes
     * first.
     */
    private void initialize(HomeCompanyModule homeCompanyModuleParam, final CompaniesFragment companiesFragmentParam) {
      // Distinct from the field of the same name in the newsfeed subcomponent. The two screens
      // never share a repository object through this code.
      this.companyRepositoryProvider = CompanyRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesProvider);

      this.getCompanyInformationTopUseCaseProvider = GetCompanyInformationTopUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);

      // Follow and unfollow are not memoized here. They are pulled only when the memoized
      // presenter is built.
      this.followCompanyUseCaseProvider = FollowCompanyUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);

      this.unfollowCompanyUseCaseProvider = UnfollowCompanyUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);

      this.getCompaniesHomeUseCaseProvider = GetCompaniesHomeUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);

      // Must be assigned before the presenter line, which captures it.
      this.provideCompaniesRouter$app_prodReleaseProvider = DoubleCheck.provider(HomeCompanyModule_ProvideCompaniesRouter$app_prodReleaseFactory.create(homeCompanyModuleParam));

      // Logger comes before analytics in this signature, the opposite of the conversations
      // presenter.
      this.provideCompaniesPresenter$app_prodReleaseProvider = DoubleCheck.provider(HomeCompanyModule_ProvideCompaniesPresenter$app_prodReleaseFactory.create(homeCompanyModuleParam, getCompanyInformationTopUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, getCompaniesHomeUseCaseProvider, provideCompaniesRouter$app_prodReleaseProvider, provideLoggerProvider, provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(CompaniesFragment companiesFragment) {
      injectCompaniesFragment(companiesFragment);
    }

    private CompaniesFragment injectCompaniesFragment(CompaniesFragment companiesFragment) {
      CompaniesFragment_MembersInjector.injectMPresenter(companiesFragment, provideCompaniesPresenter$app_prodReleaseProvider.get());
      return companiesFragment;
    }
  }

  /**
   * Like the conversations factory, every create yields a new subcomponent and a new
   * HomeCompanyModule.
   */
  public final class CompaniesFragmentSubcomponentFactory implements FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory {
    private CompaniesFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent create(CompaniesFragment companiesFragment) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(companiesFragment);
      return new CompaniesFragmentSubcomponentImpl(new HomeCompanyModule(), companiesFragment);
    }
  }

  /**
   * Newsfeed graph. It keeps its own providers for company follow and unfollow, separate from
   * those in CompaniesFragmentSubcomponentImpl, so state cached by one is not seen by the other.
   */
  public final class FB_BNF$_R_NewsfeedFragmentSubcomponentImpl implements FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent {
    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<GetNewsUseCase> getNewsUseCaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider;

    public Provider<RemoveCompleteProfilePossibilityUseCase> removeCompleteProfilePossibilityUseCaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

    public Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider;

    public Provider<GetCompleteProfilePossibilitiesUseCase> getCompleteProfilePossibilitiesUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider;

    public Provider<NewsfeedContract.Router> provideNewsfeedRouter$app_prodReleaseProvider;

    public Provider<LikeUseCase> likeUseCaseProvider;

    public Provider<UnlikeUseCase> unlikeUseCaseProvider;

    public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

    public Provider<DeleteNewsUseCase> deleteNewsUseCaseProvider;

    public Provider<NewsfeedContract.Presenter> provideNewsfeedPresenter$app_prodReleaseProvider;

    /**
     * All provider fields start null and are filled in by initialize. Nothing may call get() on
     * them before this constructor returns.
     */
    private FB_BNF$_R_NewsfeedFragmentSubcomponentImpl(NewsfeedFragmentModule newsfeedFragmentModuleParam, NewsfeedFragment newsfeedFragmentParam) {

      initialize(newsfeedFragmentModuleParam, newsfeedFragmentParam);

    }

    /**
     * The assignments must stay in dependency order. A factory takes the provider field's value at
     * create time, so reading a field that is assigned further down would hand it null. For
     * example, elrelioAccountRepositoryProvider must be set before getAccountUseCaseProvider, and
     * every use case before the presenter.
     */
    private void initialize(NewsfeedFragmentModule newsfeedFragmentModuleParam,NewsfeedFragment newsfeedFragmentParam){
      // Unscoped, so each get() builds a new ElrelioAccountRepository. Only the memoized
      // GetAccountUseCase below asks for one, and it does so once.
      this.elrelioAccountRepositoryProvider=ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider,DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,DaggerApplicationComponent.this.provideAccountManagerProvider,DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider=DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.elrelioAccountRepositoryProvider));
      this.provideNewsfeedRouter$app_prodReleaseProvider=DoubleCheck.provider(NewsfeedFragmentModule_ProvideNewsfeedRouter$app_prodReleaseFactory.create(newsfeedFragmentModuleParam));
      // Unscoped. The seven memoized newsfeed use cases (get, like, unlike, delete, share, get and
      // remove complete-profile possibilities) each draw their own NewsfeedRepository, so one
      // fragment can hold up to seven separate instances.
      this.newsfeedRepositoryProvider=NewsfeedRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider,DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,DaggerApplicationComponent.this.provideContextProvider);
      this.getNewsUseCaseProvider=DoubleCheck.provider(GetNewsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.newsfeedRepositoryProvider,DaggerApplicationComponent.this.provideLoggerProvider));
      this.likeUseCaseProvider=DoubleCheck.provider(LikeUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.newsfeedRepositoryProvider));
      this.unlikeUseCaseProvider=DoubleCheck.provider(UnlikeUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.newsfeedRepositoryProvider));
      // Unscoped. ReportProfileUseCase and ConfirmSkillUseCase each end up with their own
      // ProfileRepository.
      this.profileRepositoryProvider=ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.reportProfileUseCaseProvider=DoubleCheck.provider(ReportProfileUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.profileRepositoryProvider));
      this.networkRepositoryProvider=NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // Not wrapped in DoubleCheck, unlike most use cases here. Every get() on this provider
      // yields a new SendDcrUseCase and a new NetworkRepository behind it.
      this.sendDcrUseCaseProvider=SendDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.networkRepositoryProvider);
      // Depends on the platform SharedPreferences provider, not on SharedPreferencesImpl as the
      // newsfeed and account repositories do.
      this.companyRepositoryProvider=CompanyRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider,DaggerApplicationComponent.this.provideSharedPreferencesProvider);
      // Unscoped like sendDcrUseCaseProvider, and it builds its own NetworkRepository on each
      // get().
      this.removeSuggestedContactUseCaseProvider=RemoveSuggestedContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.networkRepositoryProvider);
      this.deleteNewsUseCaseProvider=DoubleCheck.provider(DeleteNewsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.newsfeedRepositoryProvider));
      this.shareNewsUseCaseProvider=DoubleCheck.provider(ShareNewsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.newsfeedRepositoryProvider));
      this.confirmSkillUseCaseProvider=DoubleCheck.provider(ConfirmSkillUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.profileRepositoryProvider));
      this.getCompleteProfilePossibilitiesUseCaseProvider=DoubleCheck.provider(GetCompleteProfilePossibilitiesUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.newsfeedRepositoryProvider));
      this.removeCompleteProfilePossibilityUseCaseProvider=DoubleCheck.provider(RemoveCompleteProfilePossibilityUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.newsfeedRepositoryProvider));
      // The three company use cases are unscoped and each get() also builds a new
      // CompanyRepository.
      this.postSurveyAnswerUseCaseProvider=PostSurveyAnswerUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.companyRepositoryProvider);
      this.followCompanyUseCaseProvider=FollowCompanyUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.companyRepositoryProvider);
      this.unfollowCompanyUseCaseProvider=UnfollowCompanyUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.companyRepositoryProvider);
      // Arguments are positional and follow the factory's create signature, not the field order
      // above. For example, the follow and unfollow providers come before
      // getAccountUseCaseProvider. Memoized, so the fragment and anything else holding this
      // provider share one presenter.
      this.provideNewsfeedPresenter$app_prodReleaseProvider=DoubleCheck.provider(NewsfeedFragmentModule_ProvideNewsfeedPresenter$app_prodReleaseFactory.create(newsfeedFragmentModuleParam,this.getNewsUseCaseProvider,this.likeUseCaseProvider,this.unlikeUseCaseProvider,this.reportProfileUseCaseProvider,this.sendDcrUseCaseProvider,this.followCompanyUseCaseProvider,this.unfollowCompanyUseCaseProvider,this.getAccountUseCaseProvider,this.removeSuggestedContactUseCaseProvider,this.deleteNewsUseCaseProvider,this.shareNewsUseCaseProvider,this.confirmSkillUseCaseProvider,this.getCompleteProfilePossibilitiesUseCaseProvider,this.removeCompleteProfilePossibilityUseCaseProvider,this.postSurveyAnswerUseCaseProvider,this.provideNewsfeedRouter$app_prodReleaseProvider,DaggerApplicationComponent.this.provideAnalyticsManagerProvider,DaggerApplicationComponent.this.provideLoggerProvider));
    }

    /**
     * Sets the presenter before the logger. The presenter get() is the first to trigger building
     * the use-case graph above.
     */
    private NewsfeedFragment injectNewsfeedFragment(NewsfeedFragment instance){
      NewsfeedFragment_MembersInjector.injectMPresenter(instance,provideNewsfeedPresenter$app_prodReleaseProvider.get());
      // The logger comes straight from the application component and is not memoized at this
      // level.
      NewsfeedFragment_MembersInjector.injectMLogger(instance,DaggerApplicationComponent.this.provideLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(NewsfeedFragment newsfeedFragment){
      // May be called more than once. The same memoized presenter is injected each time.
      injectNewsfeedFragment(newsfeedFragment);
    }
  }

  /**
   * Builds one NewsfeedFragment subcomponent per call. No instance is cached here, so two calls
   * give two independent object graphs, each with its own presenter and router.
   */
  public final class FB_BNF$_R_NewsfeedFragmentSubcomponentFactory implements FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory {
    private FB_BNF$_R_NewsfeedFragmentSubcomponentFactory(){}

    @Override
    public FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent create(NewsfeedFragment object){
      // Rejects a null fragment with a NullPointerException before any provider is wired.
      Preconditions.checkNotNull(object);
      // A fresh NewsfeedFragmentModule per subcomponent, so the module-backed router and presenter
      // providers never share state across fragments.
      return new FB_BNF$_R_NewsfeedFragmentSubcomponentImpl(new NewsfeedFragmentModule(),object);
    }
  }

  /**
   * Same pattern as the newsfeed factory. Every create builds a new ApplyJobFragmentModule and a
   * separate graph.
   */
  public final class ApplyJobDialogFragmentSubcomponentFactory implements FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory {
    private ApplyJobDialogFragmentSubcomponentFactory(){}

    @Override
    public FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent create(ApplyJobDialogFragment object){
      // A null dialog fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(object);
      return new ApplyJobDialogFragmentSubcomponentImpl(new ApplyJobFragmentModule(),object);
    }
  }

  /**
   * Per-dialog graph. Only the router and presenter are memoized. Every repository and use case
   * provider builds a new object on each get().
   */
  public final class ApplyJobDialogFragmentSubcomponentImpl implements FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent {
    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<PostApplyJobOfferUseCase> postApplyJobOfferUseCaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

    public Provider<ApplyJobContract.Router> provideApplyJobRouter$app_prodReleaseProvider;

    public Provider<ApplyJobContract.Presenter> provideApplyJobPresenter$app_prodReleaseProvider;

    private ApplyJobDialogFragmentSubcomponentImpl(ApplyJobFragmentModule applyJobFragmentModuleParam,ApplyJobDialogFragment applyJobDialogFragmentParam){
      initialize(applyJobFragmentModuleParam,applyJobDialogFragmentParam);
    }

    /**
     * Order matters as in the newsfeed subcomponent. The router must be assigned before the
     * presenter factory reads provideApplyJobRouter$app_prodReleaseProvider.
     */
    private void initialize(ApplyJobFragmentModule applyJobFragmentModuleParam,ApplyJobDialogFragment applyJobDialogFragmentParam){
      // This ProfileRepository provider belongs to this subcomponent and is separate from the
      // newsfeed one, so no instance is shared between the two fragments.
      this.profileRepositoryProvider=ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.getUserDetailsUseCaseProvider=GetUserDetailsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.profileRepositoryProvider);
      this.jobRepositoryProvider=JobRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.postApplyJobOfferUseCaseProvider=PostApplyJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.jobRepositoryProvider);
      // Built separately from the newsfeed CompanyRepository provider. FollowCompanyUseCase and
      // GetCompanyInformationUseCase here each get their own repository on every get().
      this.companyRepositoryProvider=CompanyRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider,DaggerApplicationComponent.this.provideSharedPreferencesProvider);
      this.followCompanyUseCaseProvider=FollowCompanyUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.companyRepositoryProvider);
      this.getCompanyInformationUseCaseProvider=GetCompanyInformationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,this.companyRepositoryProvider);
      this.provideApplyJobRouter$app_prodReleaseProvider=DoubleCheck.provider(ApplyJobFragmentModule_ProvideApplyJobRouter$app_prodReleaseFactory.create(applyJobFragmentModuleParam));
      // The positional argument order must match the module factory's create signature. Analytics
      // and logger come from the application component and are passed last.
      this.provideApplyJobPresenter$app_prodReleaseProvider=DoubleCheck.provider(ApplyJobFragmentModule_ProvideApplyJobPresenter$app_prodReleaseFactory.create(applyJobFragmentModuleParam,this.getUserDetailsUseCaseProvider,this.postApplyJobOfferUseCaseProvider,this.followCompanyUseCaseProvider,this.getCompanyInformationUseCaseProvider,this.provideApplyJobRouter$app_prodReleaseProvider,DaggerApplicationComponent.this.provideAnalyticsManagerProvider,DaggerApplicationComponent.this.provideLoggerProvider));
    }

    private ApplyJobDialogFragment injectApplyJobDialogFragment(ApplyJobDialogFragment instance){
      // Only the presenter is injected into the dialog. Unlike NewsfeedFragment, no logger is set
      // here.
      ApplyJobDialogFragment_MembersInjector.injectMPresenter(instance,provideApplyJobPresenter$app_prodReleaseProvider.get());
      return instance;
    }

    @Override
    public void inject(ApplyJobDialogFragment applyJobDialogFragment){
      injectApplyJobDialogFragment(applyJobDialogFragment);
    }
  }

  /**
   * Declares provider fields for the job fragment graph, mirroring the other subcomponents:
   * repositories, use cases, then router and presenter.
   */
  public final class JobFragmentSubcomponentImpl implements FragmentBuilder_BindJobFragment$app_prodRelease.JobFragmentSubcomponent {

    public Provider<JobRepository> jobRepositoryProvider;
    public Provider<GetHomeJobInfosUseCase> getHomeJobInfosUseCaseProvider;
    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;
    public Provider<GetAccountUseCase> getAccountUseCaseProvider;
    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;
    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;
    public Provider<JobContract.Router> provideJobRouter$app_prodReleaseProvider;
    public Provider<JobContract.Presenter> provideJobPresenter$app_prodReleaseProvider;

    private JobFragmentSubcomponentImpl(JobFragmentModule jobFragmentModuleParam,
        JobFragment instanceParam) {
      initialize(jobFragmentModuleParam, instanceParam);
    }

    /**
     * Each factory captures the Provider references it is given at create time, so every field
     * must be assigned before a later line passes it on. Moving a line above the one that fills
     * its input would hand that factory a null Provider. The same ordering rule holds in every
     * initialize below.
     */
    private void initialize(final JobFragmentModule jobFragmentModuleParam,
        final JobFragment instanceParam) {
      // This factory is not wrapped, so every consumer that asks for it gets its own
      // JobRepository. The three use cases here therefore never share one repository instance.
      this.jobRepositoryProvider = JobRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // DoubleCheck makes this use case a single instance per subcomponent: the first get() builds
      // it, and later calls return that same object. The bookmark and delete use cases below are
      // not wrapped, so each get() on them builds a new one.
      this.getHomeJobInfosUseCaseProvider = DoubleCheck.provider(GetHomeJobInfosUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider));
      this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
      // Three of the four arguments come from the outer component and the first is a plain
      // Provider<String>. A reordering here would not be caught by type checks.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // The router is scoped, so the presenter and anything else in this subcomponent that asks
      // for it receive the same router object.
      this.provideJobRouter$app_prodReleaseProvider = DoubleCheck.provider(JobFragmentModule_ProvideJobRouter$app_prodReleaseFactory.create(jobFragmentModuleParam));
      // The presenter is cached for this subcomponent's lifetime. Injecting the same fragment
      // twice through one subcomponent yields the same presenter, built on the first injection.
      this.provideJobPresenter$app_prodReleaseProvider = DoubleCheck.provider(JobFragmentModule_ProvideJobPresenter$app_prodReleaseFactory.create(jobFragmentModuleParam, getHomeJobInfosUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, getAccountUseCaseProvider, provideJobRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(JobFragment fragment) {
      // The returned instance is ignored. Injection only sets fields on the fragment passed in.
      injectJobFragment(fragment);
    }

    private JobFragment injectJobFragment(JobFragment instance) {
      // This get() is where the presenter and its whole dependency chain are first built. Any
      // failure in those constructors surfaces here, during injection.
      JobFragment_MembersInjector.injectMPresenter(instance, provideJobPresenter$app_prodReleaseProvider.get());
      return instance;
    }

  }

  /**
   * The private constructor means only this outer component can create the factory. Each factory
   * is an inner class tied to one component instance.
   */
  public final class JobFragmentSubcomponentFactory implements FragmentBuilder_BindJobFragment$app_prodRelease.JobFragmentSubcomponent.Factory {
    private JobFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBuilder_BindJobFragment$app_prodRelease.JobFragmentSubcomponent create(
        JobFragment input) {
      // A null fragment fails here with a NullPointerException before any module or provider is
      // built.
      Preconditions.checkNotNull(input);
      // Every call builds a fresh module and a fresh subcomponent, so scoped objects such as the
      // presenter are per fragment instance. They are never shared across fragments.
      return new JobFragmentSubcomponentImpl(new JobFragmentModule(), input);
    }
  }

  public final class DcrSentFragmentSubcomponentFactory implements FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent.Factory {
    private DcrSentFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent create(
        DcrSentFragment input) {
      Preconditions.checkNotNull(input);
      return new DcrSentFragmentSubcomponentImpl(new DcrSentFragmentModule(), input);
    }
  }

  /**
   * This subcomponent builds its own NetworkRepository provider chain, independent of the
   * identically named fields in the other subcomponents.
   */
  public final class DcrSentFragmentSubcomponentImpl implements FragmentBuilder_BindDcrSentFragment$app_prodRelease.DcrSentFragmentSubcomponent {
    public Provider<DcrSentContract.Router> provideDcrSentRouter$app_prodReleaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider;

    public Provider<DcrSentContract.Presenter> provideDcrSentPresenter$app_prodReleaseProvider;

    private DcrSentFragmentSubcomponentImpl(DcrSentFragmentModule dcrSentFragmentModuleParam,
        DcrSentFragment instanceParam) {
      initialize(dcrSentFragmentModuleParam, instanceParam);
    }

    private void initialize(final DcrSentFragmentModule dcrSentFragmentModuleParam,
        final DcrSentFragment instanceParam) {
      // The router is assigned first because the presenter factory on the last line of this method
      // takes it as an input.
      this.provideDcrSentRouter$app_prodReleaseProvider = DoubleCheck.provider(DcrSentFragmentModule_ProvideDcrSentRouter$app_prodReleaseFactory.create(dcrSentFragmentModuleParam));
      this.networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.retrieveSentDCRUseCaseProvider = RetrieveSentDCRUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
      // The arguments are listed in the presenter factory's parameter order. The router passed
      // here is the scoped one assigned above, so it must stay before this line.
      this.provideDcrSentPresenter$app_prodReleaseProvider = DoubleCheck.provider(DcrSentFragmentModule_ProvideDcrSentPresenter$app_prodReleaseFactory.create(dcrSentFragmentModuleParam, provideDcrSentRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, retrieveSentDCRUseCaseProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(DcrSentFragment fragment) {
      injectDcrSentFragment(fragment);
    }

    private DcrSentFragment injectDcrSentFragment(DcrSentFragment instance) {
      DcrSentFragment_MembersInjector.injectMPresenter(instance, provideDcrSentPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class DcrWaitingFragmentSubcomponentFactory implements FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent.Factory {
    private DcrWaitingFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent create(
        DcrWaitingFragment input) {
      Preconditions.checkNotNull(input);
      return new DcrWaitingFragmentSubcomponentImpl(new DcrWaitingFragmentModule(), input);
    }
  }

  public final class DcrWaitingFragmentSubcomponentImpl implements FragmentBuilder_BindDcrWaitingFragment$app_prodRelease.DcrWaitingFragmentSubcomponent {
    public Provider<DcrWaitingContract.Router> provideDcrWaitingRouter$app_prodReleaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider;

    public Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

    public Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider;

    public Provider<DcrWaitingContract.Presenter> provideDcrWaitingPresenter$app_prodReleaseProvider;

    private DcrWaitingFragmentSubcomponentImpl(
        DcrWaitingFragmentModule dcrWaitingFragmentModuleParam, DcrWaitingFragment instanceParam) {
      initialize(dcrWaitingFragmentModuleParam, instanceParam);
    }

    private void initialize(final DcrWaitingFragmentModule dcrWaitingFragmentModuleParam,
        final DcrWaitingFragment instanceParam) {
      this.provideDcrWaitingRouter$app_prodReleaseProvider = DoubleCheck.provider(DcrWaitingFragmentModule_ProvideDcrWaitingRouter$app_prodReleaseFactory.create(dcrWaitingFragmentModuleParam));
      // NetworkRepository is unscoped, so the retrieve, accept and ignore use cases each receive a
      // separate repository instance.
      this.networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.retrieveDCRUseCaseProvider = RetrieveDCRUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
      // Accept and ignore are cached per subcomponent, while the retrieve use case above builds a
      // new instance on each get().
      this.acceptDcrUseCaseProvider = DoubleCheck.provider(AcceptDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));
      this.ignoreDcrUseCaseProvider = DoubleCheck.provider(IgnoreDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));
      // The seven inputs must keep the factory's parameter order. Three of them are outer
      // component providers and the rest come from this method.
      this.provideDcrWaitingPresenter$app_prodReleaseProvider = DoubleCheck.provider(DcrWaitingFragmentModule_ProvideDcrWaitingPresenter$app_prodReleaseFactory.create(dcrWaitingFragmentModuleParam, provideDcrWaitingRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, retrieveDCRUseCaseProvider, acceptDcrUseCaseProvider, ignoreDcrUseCaseProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(DcrWaitingFragment fragment) {
      injectDcrWaitingFragment(fragment);
    }

    private DcrWaitingFragment injectDcrWaitingFragment(DcrWaitingFragment instance) {
      DcrWaitingFragment_MembersInjector.injectMPresenter(instance, provideDcrWaitingPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class NetworkFragmentSubcomponentFactory implements FragmentBuilder_BindNetworkFragment$app_prodRelease.NetworkFragmentSubcomponent.Factory {
    private NetworkFragmentSubcomponentFactory() {
    }

    @Override
    public FragmentBuilder_BindNetworkFragment$app_prodRelease.NetworkFragmentSubcomponent create(
        NetworkFragment input) {
      Preconditions.checkNotNull(input);
      return new NetworkFragmentSubcomponentImpl(new NetworkFragmentModule(), input);
    }
  }

  /**
   * Unlike the other fragment graphs, this one defines no router provider. Its presenter depends
   * only on account and authentication use cases.
   */
  public final class NetworkFragmentSubcomponentImpl implements FragmentBuilder_BindNetworkFragment$app_prodRelease.NetworkFragmentSubcomponent {
    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<AuthenticateUseCase> authenticateUseCaseProvider;

    public Provider<NetworkContract.Presenter> provideNetworkPresenter$app_prodReleaseProvider;

    private NetworkFragmentSubcomponentImpl(NetworkFragmentModule networkFragmentModuleParam,
        NetworkFragment instanceParam) {
      initialize(networkFragmentModuleParam, instanceParam);
    }

    private void initialize(final NetworkFragmentModule networkFragmentModuleParam,
        final NetworkFragment instanceParam) {
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Both arguments are Provider<Retrofit>, so swapping them still compiles but changes which
      // client the repository uses. Keep the not-logged provider first, matching the factory's
      // parameter order.
      this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);
      // The authenticate use case is cached per subcomponent. The repository it receives is built
      // once, the first time the use case is created.
      this.authenticateUseCaseProvider = DoubleCheck.provider(AuthenticateUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider, authenticateRepositoryProvider, DaggerApplicationComponent.this.provideLoggerProvider));
      // Both use cases passed in are scoped, so the presenter holds the same account and
      // authenticate use case objects that this subcomponent caches.
      this.provideNetworkPresenter$app_prodReleaseProvider = DoubleCheck.provider(NetworkFragmentModule_ProvideNetworkPresenter$app_prodReleaseFactory.create(networkFragmentModuleParam, getAccountUseCaseProvider, authenticateUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(NetworkFragment fragment) {
      injectNetworkFragment(fragment);
    }

    /**
     * The presenter is injected before the logger. Each value is fetched from its provider at
     * injection time, not when the subcomponent was built.
     */
    private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
      NetworkFragment_MembersInjector.injectMPresenter(instance, provideNetworkPresenter$app_prodReleaseProvider.get());
      // The logger comes straight from the outer component's provider rather than from a field of
      // this subcomponent.
      NetworkFragment_MembersInjector.injectMLogger(instance, DaggerApplicationComponent.this.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * This graph shares use case types with the request-list graphs but holds its own providers for
   * them. Instances are not shared with those subcomponents.
   */
  public final class SuggestionsFragmentSubcomponentImpl implements FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent {
    public Provider<SuggestionsContract.Router> provideSuggestionsRouter$app_prodReleaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider;

    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider;

    public Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

    public Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider;

    public Provider<RetrieveSuggestedContactsUseCase> retrieveSuggestedContactsUseCaseProvider;

    public Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider;

    public Provider<SuggestionsContract.Presenter> provideSuggestionsPresenter$app_prodReleaseProvider;

    private SuggestionsFragmentSubcomponentImpl(
        SuggestionsFragmentModule suggestionsFragmentModuleParam,
        SuggestionsFragment instanceParam) {
      initialize(suggestionsFragmentModuleParam, instanceParam);
    }

        /**
         * Order matters: each provider must be assigned before the line that passes it on.
         * Otherwise a factory would capture a null field value, and it is not re-read later.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SuggestionsFragmentModule suggestionsFragmentModuleParam, final SuggestionsFragment suggestionsFragmentParam) {
            // Memoized, so the presenter and any other caller of this subcomponent share one
            // router.
            this.provideSuggestionsRouter$app_prodReleaseProvider = DoubleCheck.provider(SuggestionsFragmentModule_ProvideSuggestionsRouter$app_prodReleaseFactory.create(suggestionsFragmentModuleParam));
            // Unscoped, so each use case that asks for a repository gets its own
            // NetworkRepository. None are shared across these five use cases, nor with other
            // subcomponents.
            this.networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // The retrieve, send and remove use cases are unscoped. Each get() on their providers
            // builds a fresh use case.
            this.retrieveDCRUseCaseProvider = RetrieveDCRUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            this.retrieveSentDCRUseCaseProvider = RetrieveSentDCRUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            this.retrieveSuggestedContactsUseCaseProvider = RetrieveSuggestedContactsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            this.sendDcrUseCaseProvider = SendDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            this.removeSuggestedContactUseCaseProvider = RemoveSuggestedContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            // Accept and ignore are memoized, unlike the other network use cases. Repeated get()
            // calls within this subcomponent return the same instance.
            this.acceptDcrUseCaseProvider = DoubleCheck.provider(AcceptDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));
            this.ignoreDcrUseCaseProvider = DoubleCheck.provider(IgnoreDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));
            // Must stay last, because it takes every provider above. The DoubleCheck wrapper means
            // the presenter is built once, on the first inject, and reused if inject runs again on
            // this subcomponent.
            this.provideSuggestionsPresenter$app_prodReleaseProvider = DoubleCheck.provider(SuggestionsFragmentModule_ProvideSuggestionsPresenter$app_prodReleaseFactory.create(suggestionsFragmentModuleParam, provideSuggestionsRouter$app_prodReleaseProvider, retrieveDCRUseCaseProvider, retrieveSentDCRUseCaseProvider, retrieveSuggestedContactsUseCaseProvider, sendDcrUseCaseProvider, removeSuggestedContactUseCaseProvider, acceptDcrUseCaseProvider, ignoreDcrUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(SuggestionsFragment fragment) {
            injectSuggestionsFragment(fragment);
        }

        /**
         * Calling get() here is what triggers construction of the presenter graph. The instance is
         * returned for call chaining, and inject ignores the result.
         */
        private SuggestionsFragment injectSuggestionsFragment(SuggestionsFragment instance) {
            SuggestionsFragment_MembersInjector.injectMPresenter(instance, provideSuggestionsPresenter$app_prodReleaseProvider.get());
            return instance;
        }
  }

    /**
     * Each create call builds a new subcomponent with a new module. Two fragments therefore never
     * share a presenter, router or memoized use case.
     */
    public final class SuggestionsFragmentSubcomponentFactory implements FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent.Factory {
        private SuggestionsFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent create(SuggestionsFragment suggestionsFragmentParam) {
            // Fails fast on a null fragment before any providers are wired.
            Preconditions.checkNotNull(suggestionsFragmentParam);
            return new SuggestionsFragmentSubcomponentImpl(new SuggestionsFragmentModule(), suggestionsFragmentParam);
        }
    }

    /**
     * Same lifecycle as the suggestions subcomponent: memoized providers live as long as this
     * object, one per created fragment subcomponent.
     */
    public final class PasswordResetFragmentSubcomponentImpl implements FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent {
        public Provider<PasswordResetContract.Router> provideResetPasswordRouter$app_prodReleaseProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<PasswordResetUseCase> passwordResetUseCaseProvider;

        public Provider<PasswordResetContract.Presenter> provideResetPasswordPresenter$app_prodReleaseProvider;

        private PasswordResetFragmentSubcomponentImpl(PasswordResetFragmentModule passwordResetFragmentModuleParam, PasswordResetFragment passwordResetFragmentParam)  {
            initialize(passwordResetFragmentModuleParam, passwordResetFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PasswordResetFragmentModule passwordResetFragmentModuleParam, final PasswordResetFragment passwordResetFragmentParam) {
            // Router first, because the presenter provider below takes it.
            this.provideResetPasswordRouter$app_prodReleaseProvider = DoubleCheck.provider(PasswordResetFragmentModule_ProvideResetPasswordRouter$app_prodReleaseFactory.create(passwordResetFragmentModuleParam));
            // Unscoped. The order of the two Retrofit providers follows the
            // AuthenticateRepository_Factory.create signature, not-logged first, and swapping them
            // would still compile since both are Provider<Retrofit>.
            this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);
            // Memoized, so the presenter and any later get() within this subcomponent see one use
            // case, backed by one AuthenticateRepository.
            this.passwordResetUseCaseProvider = DoubleCheck.provider(PasswordResetUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, authenticateRepositoryProvider));
            // Built lazily on the first inject and reused afterwards, as with the other
            // presenters.
            this.provideResetPasswordPresenter$app_prodReleaseProvider = DoubleCheck.provider(PasswordResetFragmentModule_ProvideResetPasswordPresenter$app_prodReleaseFactory.create(passwordResetFragmentModuleParam, provideResetPasswordRouter$app_prodReleaseProvider, passwordResetUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(PasswordResetFragment fragment) {
            injectPasswordResetFragment(fragment);
        }

        private PasswordResetFragment injectPasswordResetFragment(PasswordResetFragment instance) {
            PasswordResetFragment_MembersInjector.injectMPresenter(instance, provideResetPasswordPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class PasswordResetFragmentSubcomponentFactory implements FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent.Factory {
        private PasswordResetFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent create(PasswordResetFragment passwordResetFragmentParam) {
            Preconditions.checkNotNull(passwordResetFragmentParam);
            return new PasswordResetFragmentSubcomponentImpl(new PasswordResetFragmentModule(), passwordResetFragmentParam);
        }
    }

    /**
     * Mirrors PasswordResetFragmentSubcomponentImpl, with the forgotten-password module, use case
     * and presenter.
     */
    public final class PasswordForgottenFragmentSubcomponentImpl implements FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent {
        public Provider<PasswordForgottenContract.Router> provideForgotPasswordRouter$app_prodReleaseProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<PasswordForgottenUseCase> passwordForgottenUseCaseProvider;

        public Provider<PasswordForgottenContract.Presenter> provideForgotPasswordPresenter$app_prodReleaseProvider;

        private PasswordForgottenFragmentSubcomponentImpl(PasswordForgottenFragmentModule passwordForgottenFragmentModuleParam, PasswordForgottenFragment passwordForgottenFragmentParam)  {
            initialize(passwordForgottenFragmentModuleParam, passwordForgottenFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PasswordForgottenFragmentModule passwordForgottenFragmentModuleParam, final PasswordForgottenFragment passwordForgottenFragmentParam) {
            this.provideForgotPasswordRouter$app_prodReleaseProvider = DoubleCheck.provider(PasswordForgottenFragmentModule_ProvideForgotPasswordRouter$app_prodReleaseFactory.create(passwordForgottenFragmentModuleParam));
            // Same two-Retrofit wiring as the reset screen. It is a separate provider instance, so
            // nothing is shared with a reset subcomponent.
            this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);
            // Memoized per subcomponent. Its single AuthenticateRepository comes from the unscoped
            // factory above.
            this.passwordForgottenUseCaseProvider = DoubleCheck.provider(PasswordForgottenUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, authenticateRepositoryProvider));
            this.provideForgotPasswordPresenter$app_prodReleaseProvider = DoubleCheck.provider(PasswordForgottenFragmentModule_ProvideForgotPasswordPresenter$app_prodReleaseFactory.create(passwordForgottenFragmentModuleParam, provideForgotPasswordRouter$app_prodReleaseProvider, passwordForgottenUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(PasswordForgottenFragment fragment) {
            injectPasswordForgottenFragment(fragment);
        }

        private PasswordForgottenFragment injectPasswordForgottenFragment(PasswordForgottenFragment instance) {
            PasswordForgottenFragment_MembersInjector.injectMPresenter(instance, provideForgotPasswordPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class PasswordForgottenFragmentSubcomponentFactory implements FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent.Factory {
        private PasswordForgottenFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent create(PasswordForgottenFragment passwordForgottenFragmentParam) {
            // Fails fast on a null fragment before any providers are wired.
            Preconditions.checkNotNull(passwordForgottenFragmentParam);
            return new PasswordForgottenFragmentSubcomponentImpl(new PasswordForgottenFragmentModule(), passwordForgottenFragmentParam);
        }
    }

    /**
     * Contacts-list subcomponent. It combines network use cases with a conversation lookup, each
     * built on its own repository provider.
     */
    public final class ManyContactsFragmentSubcomponentImpl implements FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent {
        public Provider<ManyContactsFragmentContract.Router> provideManyContactsRouter$app_prodReleaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider;

        public Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

        public Provider<ConversationRepository> conversationRepositoryProvider;

        public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

        public Provider<ManyContactsFragmentContract.Presenter> provideManyContactsPresenter$app_prodReleaseProvider;

        private ManyContactsFragmentSubcomponentImpl(ManyContactsFragmentModule manyContactsFragmentModuleParam, ManyContactsFragment manyContactsFragmentParam)  {
            initialize(manyContactsFragmentModuleParam, manyContactsFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ManyContactsFragmentModule manyContactsFragmentModuleParam, final ManyContactsFragment manyContactsFragmentParam) {
            // Router first, because the presenter provider below takes it.
            this.provideManyContactsRouter$app_prodReleaseProvider = DoubleCheck.provider(ManyContactsFragmentModule_ProvideManyContactsRouter$app_prodReleaseFactory.create(manyContactsFragmentModuleParam));
            // Unscoped, like the suggestions one. It is rebuilt per use case instance and not
            // shared with SuggestionsFragmentSubcomponentImpl.
            this.networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // Unscoped, so each get() builds a new paginated-contacts use case with its own
            // repository.
            this.retrievePaginatedContactsUseCaseProvider = RetrievePaginatedContactsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            // Memoized, so deletions within this subcomponent go through one use case instance.
            this.deleteContactUseCaseProvider = DoubleCheck.provider(DeleteContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));
            // Uses the logged-in Retrofit, not the not-logged one.
            this.conversationRepositoryProvider = ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // Memoized. It depends only on the conversation repository, not on NetworkRepository.
            this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, conversationRepositoryProvider));
            // Must be assigned after the three use case providers and the router, because it
            // captures them. Built on the first inject.
            this.provideManyContactsPresenter$app_prodReleaseProvider = DoubleCheck.provider(ManyContactsFragmentModule_ProvideManyContactsPresenter$app_prodReleaseFactory.create(manyContactsFragmentModuleParam, provideManyContactsRouter$app_prodReleaseProvider, retrievePaginatedContactsUseCaseProvider, deleteContactUseCaseProvider, getConversationFromParticipantsUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(ManyContactsFragment fragment) {
            injectManyContactsFragment(fragment);
        }

        private ManyContactsFragment injectManyContactsFragment(ManyContactsFragment instance) {
            // First get() constructs the presenter and its memoized dependencies. Later injections
            // through this subcomponent reuse that presenter.
            ManyContactsFragment_MembersInjector.injectMPresenter(instance, provideManyContactsPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class ManyContactsFragmentSubcomponentFactory implements FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent.Factory {
        private ManyContactsFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent create(ManyContactsFragment manyContactsFragmentParam) {
            // Fails fast on a null fragment before any providers are wired.
            Preconditions.checkNotNull(manyContactsFragmentParam);
            return new ManyContactsFragmentSubcomponentImpl(new ManyContactsFragmentModule(), manyContactsFragmentParam);
        }
    }

    /**
     * Declares provider fields with no constructor or initialize, so all three stay null on any
     * instance.
     */
    public final class ContactsFragmentSubcomponentImpl implements FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent {
        /**
         * Repository type differs from the other subcomponents, which use NetworkRepository.
         */
        public Provider<ContactsRepository> contactsRepositoryProvider;

        public Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

        public Provider<ConversationRepository> conversationRepositoryProvider;
        public Provider<GetSortUseCase> getSortUseCaseProvider;

        public Provider<SetSortUseCase> setSortUseCaseProvider;

        public Provider<ContactsFragmentContract.Router> provideContactsRouter$app_prodReleaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<RetrieveContactsUseCase> retrieveContactsUseCaseProvider;

        public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

        /**
         * Assigned before getAccountUseCaseProvider, which captures it at create() time.
         */
        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<ContactsFragmentContract.Presenter> provideContactsPresenter$app_prodReleaseProvider;

        private ContactsFragmentSubcomponentImpl(ContactsFragmentModule contactsFragmentModuleParam, 
                ContactsFragment contactsFragmentParam) {

          initialize(contactsFragmentModuleParam, contactsFragmentParam);

        }

        /**
         * Order matters here: each factory captures the provider object it is handed at create()
         * time, so every field must be assigned before a later line passes it on. Moving a line
         * below its first use would hand a null provider to that factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ContactsFragmentModule contactsFragmentModuleParam, 
                final ContactsFragment contactsFragmentParam) {
          // DoubleCheck builds the router on the first get() and returns that same object
          // afterwards, so the presenter and any later reader share one router.
          this.provideContactsRouter$app_prodReleaseProvider = 
              DoubleCheck.provider(ContactsFragmentModule_ProvideContactsRouter$app_prodReleaseFactory.create(contactsFragmentModuleParam));

          // Unscoped: each get() makes a new NetworkRepository. The retrieve use cases and the
          // single cached delete use case therefore each hold their own repository, built on the
          // same app-level Retrofit provider.
          this.networkRepositoryProvider = 
              NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);

          // This is not wrapped in DoubleCheck, so every get() builds a new
          // RetrieveContactsUseCase, unlike the delete use case below, which is built once per
          // subcomponent.
          this.retrieveContactsUseCaseProvider = 
              RetrieveContactsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);

          // Unscoped, so the cached get-sort and set-sort use cases each receive a separate
          // ContactsRepository. Any state they share has to live in the SharedPreferencesImpl they
          // both read, not in the repository object.
          this.contactsRepositoryProvider = 
              ContactsRepository_Factory.create(DaggerApplicationComponent.this.provideSharedPreferencesImpProvider);

          this.getSortUseCaseProvider = 
              DoubleCheck.provider(GetSortUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, contactsRepositoryProvider));

          this.setSortUseCaseProvider = 
              DoubleCheck.provider(SetSortUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, contactsRepositoryProvider));

          this.deleteContactUseCaseProvider = 
              DoubleCheck.provider(DeleteContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));

          this.conversationRepositoryProvider = 
              ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);

          this.getConversationFromParticipantsUseCaseProvider = 
              DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, conversationRepositoryProvider));

          // Same construction as in OptionsMainFragmentSubcomponentImpl, but a separate provider.
          // The contacts and options screens never share a ElrelioAccountRepository instance, only
          // the app-level providers it is built from.
          this.elrelioAccountRepositoryProvider = 
              ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);

          this.getAccountUseCaseProvider = 
              DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));

          // Must stay last, because it reads ten providers assigned above. Being wrapped in
          // DoubleCheck, one presenter is built per subcomponent instance, and it is built on the
          // first get(), not here.
          this.provideContactsPresenter$app_prodReleaseProvider = 
              DoubleCheck.provider(ContactsFragmentModule_ProvideContactsPresenter$app_prodReleaseFactory.create(contactsFragmentModuleParam, provideContactsRouter$app_prodReleaseProvider, retrieveContactsUseCaseProvider, getSortUseCaseProvider, setSortUseCaseProvider, deleteContactUseCaseProvider, getConversationFromParticipantsUseCaseProvider, getAccountUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(ContactsFragment contactsFragmentParam) {
          injectContactsFragment(contactsFragmentParam);
        }

        /**
         * Calls get() on a DoubleCheck provider, so injecting the same fragment twice, or two
         * fragments, through one subcomponent sets the same presenter. A new presenter needs a new
         * subcomponent from the factory.
         */
        private ContactsFragment injectContactsFragment(ContactsFragment instance) {
          ContactsFragment_MembersInjector.injectMPresenter(instance, provideContactsPresenter$app_prodReleaseProvider.get());
          return instance;
        }
    }

    /**
     * The constructor is private, so only the enclosing component creates these factories. Being
     * an inner class, a factory always carries the component whose providers it uses.
     */
    public final class ContactsFragmentSubcomponentFactory 
            implements FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory {
        private ContactsFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent create(
                ContactsFragment fragment) {
          // A null fragment throws NullPointerException here, before any provider is created.
          Preconditions.checkNotNull(fragment);
          // A fresh module per subcomponent, so module-provided objects are never shared between
          // two fragment injections.
          return new ContactsFragmentSubcomponentImpl(new ContactsFragmentModule(), fragment);
        }
      }

    /**
     * Only the presenter is provided here. Its sole dependency besides the module is the app-level
     * analytics provider.
     */
    public final class OptionsWebViewFragmentSubcomponentImpl 
            implements FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent {
        public Provider<OptionsWebViewContract.Presenter> provideOptionsWebViewPresenter$app_prodReleaseProvider;

        private OptionsWebViewFragmentSubcomponentImpl(OptionsWebViewFragmentModule optionsWebViewFragmentModuleParam, 
                OptionsWebViewFragment optionsWebViewFragmentParam) {

          initialize(optionsWebViewFragmentModuleParam, optionsWebViewFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final OptionsWebViewFragmentModule optionsWebViewFragmentModuleParam, 
                final OptionsWebViewFragment optionsWebViewFragmentParam) {
          this.provideOptionsWebViewPresenter$app_prodReleaseProvider = 
              DoubleCheck.provider(OptionsWebViewFragmentModule_ProvideOptionsWebViewPresenter$app_prodReleaseFactory.create(optionsWebViewFragmentModuleParam, DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(OptionsWebViewFragment optionsWebViewFragmentParam) {
          injectOptionsWebViewFragment(optionsWebViewFragmentParam);
        }

        /**
         * Same caching rule as the contacts fragment: repeated injection through one subcomponent
         * reuses one presenter.
         */
        private OptionsWebViewFragment injectOptionsWebViewFragment(OptionsWebViewFragment instance) {
          OptionsWebViewFragment_MembersInjector.injectMPresenter(instance, provideOptionsWebViewPresenter$app_prodReleaseProvider.get());
          return instance;
        }
      }

    public final class OptionsWebViewFragmentSubcomponentFactory 
            implements FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent.Factory {
        private OptionsWebViewFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent create(
                OptionsWebViewFragment fragment) {
          // A null fragment throws NullPointerException before the subcomponent is built.
          Preconditions.checkNotNull(fragment);
          return new OptionsWebViewFragmentSubcomponentImpl(new OptionsWebViewFragmentModule(), fragment);
        }
      }

    public final class OptionsMainFragmentSubcomponentImpl 
            implements FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent {
        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<LogoutUseCase> logoutUseCaseProvider;

        public Provider<OptionsMainContract.Router> provideOptionsMainRouter$app_prodReleaseProvider;

        public Provider<OptionsMainContract.Presenter> provideOptionsMainPresenter$app_prodReleaseProvider;

        private OptionsMainFragmentSubcomponentImpl(OptionsMainFragmentModule optionsMainFragmentModuleParam, 
                OptionsMainFragment optionsMainFragmentParam) {

          initialize(optionsMainFragmentModuleParam, optionsMainFragmentParam);

        }

        /**
         * Same ordering rule as the contacts subcomponent: the account repository must be assigned
         * before the remove and get account use cases capture it, and the authenticate repository
         * before the logout use case.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final OptionsMainFragmentModule optionsMainFragmentModuleParam, 
                final OptionsMainFragment optionsMainFragmentParam) {
          this.provideOptionsMainRouter$app_prodReleaseProvider = 
              DoubleCheck.provider(OptionsMainFragmentModule_ProvideOptionsMainRouter$app_prodReleaseFactory.create(optionsMainFragmentModuleParam));

          // Unscoped: the remove-account and get-account use cases are each cached but hold
          // separate ElrelioAccountRepository instances.
          this.elrelioAccountRepositoryProvider = 
              ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);

          this.removeAccountUseCaseProvider = 
              DoubleCheck.provider(RemoveAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));

          this.getAccountUseCaseProvider = 
              DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));

          // Receives both the not-logged and the logged Retrofit providers, unlike the other
          // repositories here, which receive only the logged one.
          this.authenticateRepositoryProvider = 
              AuthenticateRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);

          this.logoutUseCaseProvider = 
              DoubleCheck.provider(LogoutUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, authenticateRepositoryProvider));

          // Must stay last. It also takes the app-level search suggestions provider, which no
          // other subcomponent here uses.
          this.provideOptionsMainPresenter$app_prodReleaseProvider = 
              DoubleCheck.provider(OptionsMainFragmentModule_ProvideOptionsMainPresenter$app_prodReleaseFactory.create(optionsMainFragmentModuleParam, provideOptionsMainRouter$app_prodReleaseProvider, removeAccountUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, getAccountUseCaseProvider, logoutUseCaseProvider, DaggerApplicationComponent.this.provideLoggerProvider, DaggerApplicationComponent.this.provideSearchSuggestionsProvider));
        }

        @Override
        public void inject(OptionsMainFragment optionsMainFragmentParam) {
          // Returns nothing to the caller; the injected presenter is reached only through the
          // fragment's field.
          injectOptionsMainFragment(optionsMainFragmentParam);
        }

        /**
         * The presenter is built on the first injection and reused for every later injection
         * through this subcomponent.
         */
        private OptionsMainFragment injectOptionsMainFragment(OptionsMainFragment instance) {
          OptionsMainFragment_MembersInjector.injectMPresenter(instance, provideOptionsMainPresenter$app_prodReleaseProvider.get());
          return instance;
        }
      }

    public final class OptionsMainFragmentSubcomponentFactory 
            implements FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent.Factory {
        private OptionsMainFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent create(
                OptionsMainFragment fragment) {
          // A null fragment throws NullPointerException before the subcomponent is built.
          Preconditions.checkNotNull(fragment);
          return new OptionsMainFragmentSubcomponentImpl(new OptionsMainFragmentModule(), fragment);
        }
      }

    public final class CongratulationsActivitySubcomponentImpl 
            implements ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent {
        public Provider<CongratulationsContract.Router> provideCongratulationsRouterProvider;

        public Provider<CongratulationsContract.Presenter> provideCongratulationsPresenterProvider;

        private CongratulationsActivitySubcomponentImpl(CongratulationsActivityModule congratulationsActivityModuleParam, 
                CongratulationsActivity congratulationsActivityParam) {

          initialize(congratulationsActivityModuleParam, congratulationsActivityParam);

        }

        /**
         * The router is assigned first because the presenter factory below captures it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final CongratulationsActivityModule congratulationsActivityModuleParam, 
                final CongratulationsActivity congratulationsActivityParam) {
          this.provideCongratulationsRouterProvider = 
              DoubleCheck.provider(CongratulationsActivityModule_ProvideCongratulationsRouterFactory.create(congratulationsActivityModuleParam));

          // Built once per subcomponent and shares the cached router with anything else that reads
          // it from this subcomponent.
          this.provideCongratulationsPresenterProvider = 
              DoubleCheck.provider(CongratulationsActivityModule_ProvideCongratulationsPresenterFactory.create(congratulationsActivityModuleParam, provideCongratulationsRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(CongratulationsActivity congratulationsActivityParam) {
          injectCongratulationsActivity(congratulationsActivityParam);
        }

        private CongratulationsActivity injectCongratulationsActivity(CongratulationsActivity instance) {
          CongratulationsActivity_MembersInjector.injectMPresenter(instance, provideCongratulationsPresenterProvider.get());
          return instance;
        }
      }

    public final class CongratulationsActivitySubcomponentFactory 
            implements ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory {
        private CongratulationsActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent create(
                CongratulationsActivity activity) {
          // A null activity throws NullPointerException before the subcomponent is built.
          Preconditions.checkNotNull(activity);
          // A fresh module per activity subcomponent, so no router or presenter is shared between
          // two activity instances.
          return new CongratulationsActivitySubcomponentImpl(new CongratulationsActivityModule(), activity);
        }
      }

    /**
     * Per-RycActivity scope. The fields follow the same pattern as the other subcomponents:
     * repositories feed use cases, which feed the presenter, all set in initialize.
     */
    public final class RycActivitySubcomponentImpl 
            implements ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent {
        public Provider<RaterRepository> raterRepositoryProvider;

        public Provider<UpdatePrivacyUseCase> updatePrivacyUseCaseProvider;

        public Provider<CompanyRepository> companyRepositoryProvider;

        public Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider;

        public Provider<GetRycUseCase> getRycUseCaseProvider;

        public Provider<HasRycTutoBeenPlayedUseCase> hasRycTutoBeenPlayedUseCaseProvider;

        public Provider<RycContract.Router> provideRycRouterProvider;

        public Provider<RycContract.Presenter> provideRycPresenterProvider;

        private RycActivitySubcomponentImpl(RycActivityModule rycActivityModuleParam, 
                RycActivity rycActivityParam) {

          initialize(rycActivityModuleParam, rycActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final RycActivityModule module, RycActivity activity) {
            // Unscoped. Each get creates a new rater repository, and only the update privacy use
            // case below uses it.
            this.raterRepositoryProvider = RaterRepository_Factory.create(provideRetrofitProvider);
            // Not wrapped in DoubleCheck, unlike the other use cases here, so each get builds a
            // new use case and repository. The memoized presenter captures only what it takes from
            // this provider.
            this.updatePrivacyUseCaseProvider = UpdatePrivacyUseCase_Factory.create(
                    provideSchedulerProvider,
                    raterRepositoryProvider);
            // Unscoped and shared by two use cases below. Each of them therefore builds its own
            // CompanyRepository, so state held in one repository instance is not seen by the
            // other.
            this.companyRepositoryProvider = CompanyRepository_Factory.create(
                    provideRetrofitProvider,
                    provideSharedPreferencesProvider);
            // Order matters here as in the other subcomponents. Every provider a factory receives
            // must be assigned above it, because create captures the current field value.
            this.getRycUseCaseProvider = DoubleCheck.provider(
                    GetRycUseCase_Factory.create(
                            provideSchedulerProvider,
                            companyRepositoryProvider));
            // Uses no repository, only the scheduler, context and logger from the application.
            this.getCachedFileUseCaseProvider = DoubleCheck.provider(
                    GetCachedFileUseCase_Factory.create(
                            provideSchedulerProvider,
                            provideContextProvider,
                            provideLoggerProvider));
            this.hasRycTutoBeenPlayedUseCaseProvider = DoubleCheck.provider(
                    HasRycTutoBeenPlayedUseCase_Factory.create(
                            provideSchedulerProvider,
                            companyRepositoryProvider));
            this.provideRycRouterProvider = DoubleCheck.provider(
                    RycActivityModule_ProvideRycRouterFactory.create(module));
            // Eight dependencies in the factory's parameter order. All are resolved through
            // memoized providers except update privacy, which is unscoped.
            this.provideRycPresenterProvider = DoubleCheck.provider(
                    RycActivityModule_ProvideRycPresenterFactory.create(
                            module,
                            updatePrivacyUseCaseProvider,
                            getRycUseCaseProvider,
                            getCachedFileUseCaseProvider,
                            hasRycTutoBeenPlayedUseCaseProvider,
                            provideRycRouterProvider,
                            provideAnalyticsManagerProvider,
                            provideLoggerProvider));
        }

        @Override
        public void inject(RycActivity activity) {
            injectRycActivity(activity);
        }


        /**
         * The first inject builds the presenter and, through it, every memoized use case and the
         * router. Later injects on the same subcomponent reuse them.
         */
        private RycActivity injectRycActivity(RycActivity instance) {
            RycActivity_MembersInjector.injectMPresenter(instance, provideRycPresenterProvider.get());
            return instance;
        }

      }

    /**
     * Subcomponent for the skill creation screen. It holds the providers its presenter needs:
     * skills lookup, suggestions, saving and routing.
     */
    public final class SkillCreationActivitySubcomponentImpl
            implements ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent {
        public Provider<GetSkillsUseCase> getSkillsUseCaseProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;
        public Provider<AutocompleteRepository> autocompleteRepositoryProvider;
        public Provider<GetSkillsSuggestionsUseCase> getSkillsSuggestionsUseCaseProvider;
        public Provider<SaveSkillsUseCase> saveSkillsUseCaseProvider;
        public Provider<SkillCreationContract.Router> provideSkillCreationRouter$app_prodReleaseProvider;
        public Provider<SkillCreationContract.Presenter> provideSkillCreationPresenter$app_prodReleaseProvider;

        private SkillCreationActivitySubcomponentImpl(SkillCreationActivityModule module, SkillCreationActivity activity) {
            initialize(module, activity);
        }

        /**
         * Order matters. Each provider must be assigned before the line that passes it to a
         * factory, because the factory receives the reference held at that moment. Moving a line
         * below its consumer would hand that consumer null.
         */
        private void initialize(final SkillCreationActivityModule skillCreationActivityModuleParam, final SkillCreationActivity skillCreationActivityParam) {
            // Autocomplete goes through provideNotLoggedRetrofitProvider, while the profile
            // repository uses provideRetrofitProvider. Swapping them changes which Retrofit
            // instance each repository calls.
            this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider);
            // DoubleCheck.provider creates the use case lazily on the first get and returns that
            // same instance afterwards, across threads, for this subcomponent only.
            this.getSkillsSuggestionsUseCaseProvider = DoubleCheck.provider(GetSkillsSuggestionsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, autocompleteRepositoryProvider));
            // Not wrapped in DoubleCheck, so each get on this provider builds a new
            // ProfileRepository. The two skill use cases below therefore hold separate repository
            // instances.
            this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            this.getSkillsUseCaseProvider = DoubleCheck.provider(GetSkillsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, profileRepositoryProvider));
            this.saveSkillsUseCaseProvider = DoubleCheck.provider(SaveSkillsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, profileRepositoryProvider));
            this.provideSkillCreationRouter$app_prodReleaseProvider = DoubleCheck.provider(SkillCreationActivityModule_ProvideSkillCreationRouter$app_prodReleaseFactory.create(skillCreationActivityModuleParam));
            // The arguments are positional and must follow the factory's parameter order: module,
            // three use cases, router, analytics, logger.
            this.provideSkillCreationPresenter$app_prodReleaseProvider = DoubleCheck.provider(SkillCreationActivityModule_ProvideSkillCreationPresenter$app_prodReleaseFactory.create(skillCreationActivityModuleParam, getSkillsSuggestionsUseCaseProvider, getSkillsUseCaseProvider, saveSkillsUseCaseProvider, provideSkillCreationRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(SkillCreationActivity activity) {
            // The return value of the helper is not needed here, since injection works on the
            // passed instance in place.
            injectSkillCreationActivity(activity);
        }

        private SkillCreationActivity injectSkillCreationActivity(SkillCreationActivity instance) {
            // Because the presenter provider is double-checked, injecting the same activity twice
            // through this subcomponent sets the same presenter both times.
            SkillCreationActivity_MembersInjector.injectMPresenter(instance, provideSkillCreationPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * Subcomponent for one SkillsListActivity. Presenter, router and use case are memoized per
     * instance of this class, so each activity gets its own presenter, and repeated injects into
     * the same subcomponent reuse it.
     */
    public final class SkillsListActivitySubcomponentImpl
            implements ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent {
        public Provider<GetSkillsUseCase> getSkillsUseCaseProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;
        public Provider<SkillsListContract.Presenter> provideSkillListPresenter$app_prodReleaseProvider;
        public Provider<SkillsListContract.Router> provideSkillListRouter$app_prodReleaseProvider;

        private SkillsListActivitySubcomponentImpl(SkillsListActivityModule module, SkillsListActivity activity) {
            initialize(module, activity);
        }

        /**
         * Order matters. Each create call captures the field as it is at that moment, so a
         * provider must be assigned before any later factory that takes it; moving the presenter
         * above its router or use case would hand it a null provider.
         */
        private void initialize(final SkillsListActivityModule module, SkillsListActivity activity) {
            // Not wrapped in DoubleCheck, so every get builds a new repository. Only the memoized
            // use case below keeps one for the life of this subcomponent.
            this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
            this.getSkillsUseCaseProvider = DoubleCheck.provider(
                    GetSkillsUseCase_Factory.create(
                            provideSchedulerProvider,
                            profileRepositoryProvider));
            this.provideSkillListRouter$app_prodReleaseProvider = DoubleCheck.provider(
                    SkillsListActivityModule_ProvideSkillListRouter$app_prodReleaseFactory.create(
                            module));
            this.provideSkillListPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    SkillsListActivityModule_ProvideSkillListPresenter$app_prodReleaseFactory.create(
                            module,
                            getSkillsUseCaseProvider,
                            provideSkillListRouter$app_prodReleaseProvider,
                            provideAnalyticsManagerProvider,
                            provideLoggerProvider));
        }

        @Override
        public void inject(SkillsListActivity activity) {
            injectSkillsListActivity(activity);
        }

        /**
         * The presenter is resolved here at injection time, not when the subcomponent is built, so
         * presenter construction and its dependencies run during inject.
         */
        private SkillsListActivity injectSkillsListActivity(SkillsListActivity instance) {
            SkillsListActivity_MembersInjector.injectMPresenter(instance,
                    provideSkillListPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * Builds a fresh subcomponent, with a new module, for each activity passed in. Nothing is
     * shared between two activities except the app-wide providers.
     */
    public final class SkillsListActivitySubcomponentFactory
            implements ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent.Factory {
        private SkillsListActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindSkillsListActivity$app_prodRelease.SkillsListActivitySubcomponent create(
                SkillsListActivity activity) {
            // A null activity fails here with NullPointerException before any module or provider
            // is created.
            Preconditions.checkNotNull(activity);
            return new SkillsListActivitySubcomponentImpl(new SkillsListActivityModule(), activity);
        }
    }

    /**
     * Subcomponent for ActivityDepartmentActivity. Department lookup, router and presenter are
     * each created once per instance of this class.
     */
    public final class ActivityDepartmentActivitySubcomponentImpl
            implements ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent {
        public Provider<RepoRepository> repoRepositoryProvider;
        public Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider;
        public Provider<ActivityDepartmentContract.Router> provideActivityAreaRouter$app_prodReleaseProvider;
        public Provider<ActivityDepartmentContract.Presenter> provideActivityAreaPresenter$app_prodReleaseProvider;

        private ActivityDepartmentActivitySubcomponentImpl(ActivityDepartmentActivityModule module, ActivityDepartmentActivity activity) {
            initialize(module, activity);
        }

        private void initialize(final ActivityDepartmentActivityModule module, ActivityDepartmentActivity activity) {
            // Both arguments are Retrofit providers, so a swap would still compile. The not-logged
            // one must stay first and the logged one second, matching the factory's parameter
            // order.
            this.repoRepositoryProvider = RepoRepository_Factory.create(
                    provideNotLoggedRetrofitProvider,
                    provideRetrofitProvider);
            // Memoized, so the unscoped repository above is built only once here, on the first get
            // of this use case.
            this.getDepartmentsUseCaseProvider = DoubleCheck.provider(
                    GetDepartmentsUseCase_Factory.create(
                            provideSchedulerProvider,
                            this.repoRepositoryProvider,
                            provideContextProvider));
            this.provideActivityAreaRouter$app_prodReleaseProvider = DoubleCheck.provider(
                    ActivityDepartmentActivityModule_ProvideActivityAreaRouter$app_prodReleaseFactory.create(
                            module));
            // Argument order follows the factory's parameters. Here the logger comes before
            // analytics, the reverse of the skills list presenter.
            this.provideActivityAreaPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    ActivityDepartmentActivityModule_ProvideActivityAreaPresenter$app_prodReleaseFactory.create(
                            module,
                            getDepartmentsUseCaseProvider,
                            provideActivityAreaRouter$app_prodReleaseProvider,
                            provideLoggerProvider,
                            provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(ActivityDepartmentActivity activity) {
            injectActivityDepartmentActivity(activity);
        }


        /**
         * Resolving the presenter builds the department use case and router on first use. Later
         * injects on the same subcomponent get the same presenter.
         */
        private ActivityDepartmentActivity injectActivityDepartmentActivity(ActivityDepartmentActivity instance) {
            ActivityDepartmentActivity_MembersInjector.injectMPresenter(instance, provideActivityAreaPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * One new subcomponent and module per activity. Null is rejected below before construction.
     */
    public final class ActivityDepartmentActivitySubcomponentFactory
            implements ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory {
        private ActivityDepartmentActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent create(
                ActivityDepartmentActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ActivityDepartmentActivitySubcomponentImpl(new ActivityDepartmentActivityModule(), activity);
        }
    }

    /**
     * Subcomponent for CountrySelectorActivity. It needs only a router and analytics, and uses no
     * repository or scheduler.
     */
    public final class CountrySelectorActivitySubcomponentImpl
            implements ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent {
        public Provider<CountrySelectorContract.Router> provideCountrySelectorRouter$app_prodReleaseProvider;
        public Provider<CountrySelectorContract.Presenter> provideCountrySelectorPresenter$app_prodReleaseProvider;

        private CountrySelectorActivitySubcomponentImpl(CountrySelectorActivityModule module, CountrySelectorActivity activity) {
            initialize(module, activity);
        }

        /**
         * The router must be assigned before the presenter factory captures it.
         */
        private void initialize(final CountrySelectorActivityModule module, CountrySelectorActivity activity) {
            this.provideCountrySelectorRouter$app_prodReleaseProvider = DoubleCheck.provider(
                    CountrySelectorActivityModule_ProvideCountrySelectorRouter$app_prodReleaseFactory.create(
                            module));
            this.provideCountrySelectorPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    CountrySelectorActivityModule_ProvideCountrySelectorPresenter$app_prodReleaseFactory.create(
                            module,
                            provideCountrySelectorRouter$app_prodReleaseProvider,
                            provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(CountrySelectorActivity activity) {
            injectCountrySelectorActivity(activity);
        }


        private CountrySelectorActivity injectCountrySelectorActivity(CountrySelectorActivity instance) {
            CountrySelectorActivity_MembersInjector.injectMPresenter(instance, provideCountrySelectorPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * One new subcomponent and module per activity. A null activity throws NullPointerException.
     */
    public final class CountrySelectorActivitySubcomponentFactory
            implements ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent.Factory {
        private CountrySelectorActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindCountrySelectorActivity$app_prodRelease.CountrySelectorActivitySubcomponent create(
                CountrySelectorActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CountrySelectorActivitySubcomponentImpl(new CountrySelectorActivityModule(), activity);
        }
    }

    /**
     * Subcomponent for DisplayBenefitsActivity. Its only binding is a presenter that takes
     * analytics and is memoized per subcomponent.
     */
    public final class DisplayBenefitsActivitySubcomponentImpl
            implements ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent {
        public Provider<DisplayBenefitsContract.Presenter> provideDisplayBenefitsPresenter$app_prodReleaseProvider;

        private DisplayBenefitsActivitySubcomponentImpl(DisplayBenefitsActivityModule module, DisplayBenefitsActivity activity) {
            initialize(module, activity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DisplayBenefitsActivityModule module, DisplayBenefitsActivity activity) {
            this.provideDisplayBenefitsPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    DisplayBenefitsActivityModule_ProvideDisplayBenefitsPresenter$app_prodReleaseFactory.create(
                            module,
                            provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(DisplayBenefitsActivity activity) {
            injectDisplayBenefitsActivity(activity);
        }

        private DisplayBenefitsActivity injectDisplayBenefitsActivity(DisplayBenefitsActivity instance) {
            DisplayBenefitsActivity_MembersInjector.injectMPresenter(instance,
                    provideDisplayBenefitsPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * One new subcomponent and module per activity. A null activity throws NullPointerException.
     */
    public final class DisplayBenefitsActivitySubcomponentFactory
            implements ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent.Factory {
        private DisplayBenefitsActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindDisplayBenefitsActivity$app_prodRelease.DisplayBenefitsActivitySubcomponent create(
                DisplayBenefitsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DisplayBenefitsActivitySubcomponentImpl(new DisplayBenefitsActivityModule(), activity);
        }
    }

    /**
     * One new subcomponent and module per activity. A null activity fails with
     * NullPointerException before anything is wired.
     */
    public final class RycActivitySubcomponentFactory implements ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent.Factory {
        private RycActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent create(RycActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RycActivitySubcomponentImpl(new RycActivityModule(), activity);
        }
    }

    /**
     * The private constructor and non-static nesting mean only this component can make the
     * factory, and each factory is bound to this component's providers.
     */
    public final class SkillCreationActivitySubcomponentFactory implements ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent.Factory {
        private SkillCreationActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindSkillCreationActivity$app_prodRelease.SkillCreationActivitySubcomponent create(SkillCreationActivity activity) {
            // Rejects a null activity with a NullPointerException before any module or provider is
            // built.
            Preconditions.checkNotNull(activity);
            // A fresh SkillCreationActivityModule per call keeps the router and presenter of one
            // activity apart from those of another.
            return new SkillCreationActivitySubcomponentImpl(new SkillCreationActivityModule(), activity);
        }
    }

    public final class AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory implements ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent.Factory {
        private AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent create(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity activity) {
            Preconditions.checkNotNull(activity);
            // The same pattern as the skill-creation factory: one new module and one subcomponent
            // per activity.
            return new AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(new DisplayJobOfferListActivityModule(), activity);
        }
    }

    /**
     * Presenter and router are scoped to this subcomponent. The job repository and the three use
     * cases are not.
     */
    public final class AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl implements ActivityBuilder_BindDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent {
        public Provider<JobRepository> jobRepositoryProvider;
        public Provider<GetJobOfferSuggestionUseCase> getJobOfferSuggestionUseCaseProvider;
        public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;
        public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;
        public Provider<DisplayJobOfferListContract.Router> provideDisplayJobOfferListRouter$app_prodReleaseProvider;
        public Provider<DisplayJobOfferListContract.Presenter> provideDisplayJobOfferListPresenter$app_prodReleaseProvider;

        private AB_BDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(DisplayJobOfferListActivityModule displayJobOfferListActivityModuleParam, com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity displayJobOfferListActivityParam) {

            initialize(displayJobOfferListActivityModuleParam, displayJobOfferListActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final DisplayJobOfferListActivityModule displayJobOfferListActivityModuleParam, final com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity displayJobOfferListActivityParam) {
            // Not wrapped in DoubleCheck. The three use-case factories below share this provider,
            // but each get yields its own JobRepository.
            this.jobRepositoryProvider = JobRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // These use-case providers are unscoped, so each get creates a new use case. In
            // practice they are pulled only when the double-checked presenter is first built,
            // which happens once per subcomponent.
            this.getJobOfferSuggestionUseCaseProvider = GetJobOfferSuggestionUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            // The router must be assigned before the presenter line, which takes it as an
            // argument.
            this.provideDisplayJobOfferListRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory.create(displayJobOfferListActivityModuleParam));
            // The argument order matches the presenter factory: module, suggestion, bookmark and
            // delete-bookmark use cases, router, analytics, logger.
            this.provideDisplayJobOfferListPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayJobOfferListActivityModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory.create(displayJobOfferListActivityModuleParam, getJobOfferSuggestionUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, provideDisplayJobOfferListRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity activity) {
            injectDisplayJobOfferListActivity(activity);
        }

        private com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity injectDisplayJobOfferListActivity(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity instance) {
            // The first get here builds the whole chain: repository, use cases, router, then
            // presenter. Later injections reuse the cached presenter.
            DisplayJobOfferListActivity_MembersInjector.injectMPresenter(instance, provideDisplayJobOfferListPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class DisplayBookmarkedJobOfferListActivitySubcomponentFactory implements ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent.Factory {
        private DisplayBookmarkedJobOfferListActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent create(DisplayBookmarkedJobOfferListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DisplayBookmarkedJobOfferListActivitySubcomponentImpl(new DisplayBookmarkedJobOfferListActivityModule(), activity);
        }
    }

    /**
     * Bookmarked-list subcomponent. It wires only the fetch and delete use cases, so its presenter
     * takes no BookmarkJobOfferUseCase.
     */
    public final class DisplayBookmarkedJobOfferListActivitySubcomponentImpl implements ActivityBuilder_BindDisplayBookmarkedJobOfferListActivity$app_prodRelease.DisplayBookmarkedJobOfferListActivitySubcomponent {
        public Provider<JobRepository> jobRepositoryProvider;
        public Provider<GetBookmarkedJobOfferUseCase> getBookmarkedJobOfferUseCaseProvider;
        public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;
        public Provider<DisplayBookmarkedJobOfferListContract.Router> provideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseProvider;
        public Provider<DisplayBookmarkedJobOfferListContract.Presenter> provideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseProvider;

        private DisplayBookmarkedJobOfferListActivitySubcomponentImpl(DisplayBookmarkedJobOfferListActivityModule displayBookmarkedJobOfferListActivityModuleParam, DisplayBookmarkedJobOfferListActivity displayBookmarkedJobOfferListActivityParam) {

            initialize(displayBookmarkedJobOfferListActivityModuleParam, displayBookmarkedJobOfferListActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final DisplayBookmarkedJobOfferListActivityModule displayBookmarkedJobOfferListActivityModuleParam, final DisplayBookmarkedJobOfferListActivity displayBookmarkedJobOfferListActivityParam) {
            // A separate unscoped JobRepository provider from the one in the job-offer-list
            // subcomponent. No repository instance is shared between the two screens.
            this.jobRepositoryProvider = JobRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            this.getBookmarkedJobOfferUseCaseProvider = GetBookmarkedJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            // The bookmark-deletion use case is bound here as well as in the job-offer-list
            // subcomponent. Each subcomponent builds its own instance.
            this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            this.provideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseFactory.create(displayBookmarkedJobOfferListActivityModuleParam));
            // Positional arguments: module, get-bookmarked and delete-bookmark use cases, router,
            // analytics, logger. They must stay in the factory's order.
            this.provideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayBookmarkedJobOfferListActivityModule_ProvideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseFactory.create(displayBookmarkedJobOfferListActivityModuleParam, getBookmarkedJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, provideDisplayBookmarkedJobbOfferListRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(DisplayBookmarkedJobOfferListActivity activity) {
            injectDisplayBookmarkedJobOfferListActivity(activity);
        }

        private DisplayBookmarkedJobOfferListActivity injectDisplayBookmarkedJobOfferListActivity(DisplayBookmarkedJobOfferListActivity instance) {
            // The presenter is cached by DoubleCheck, so repeated injection through this
            // subcomponent reuses one instance.
            DisplayBookmarkedJobOfferListActivity_MembersInjector.injectMPresenter(instance, provideDisplayBookmarkedJobOfferListPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class DisplayAppliedJobOfferListActivitySubcomponentFactory implements ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent.Factory {
        private DisplayAppliedJobOfferListActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent create(
        DisplayAppliedJobOfferListActivity activity) {
      // A null activity is rejected here with NullPointerException before the module is created.
      Preconditions.checkNotNull(activity);
      return new DisplayAppliedJobOfferListActivitySubcomponentImpl(
          new DisplayAppliedJobOfferListActivityModule(), activity);
    }
    }

    /**
     * Applied-list subcomponent. Its presenter depends on the router plus one use case.
     */
    public final class DisplayAppliedJobOfferListActivitySubcomponentImpl implements ActivityBuilder_BindDisplayAppliedJobOfferListActivity$app_prodRelease.DisplayAppliedJobOfferListActivitySubcomponent {
        public Provider<DisplayAppliedJobOfferListContract.Router> provideDisplayAppliedJobOfferListRouter$app_prodReleaseProvider;
        public Provider<JobRepository> jobRepositoryProvider;
        public Provider<GetAppliedJobOfferUseCase> getAppliedJobOfferUseCaseProvider;
        public Provider<DisplayAppliedJobOfferListContract.Presenter> provideDisplayAppliedJobOfferListPresenter$app_prodReleaseProvider;

        private DisplayAppliedJobOfferListActivitySubcomponentImpl(DisplayAppliedJobOfferListActivityModule displayAppliedJobOfferListActivityModuleParam, DisplayAppliedJobOfferListActivity displayAppliedJobOfferListActivityParam) {

            initialize(displayAppliedJobOfferListActivityModuleParam, displayAppliedJobOfferListActivityParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final DisplayAppliedJobOfferListActivityModule displayAppliedJobOfferListActivityModuleParam, final DisplayAppliedJobOfferListActivity displayAppliedJobOfferListActivityParam) {
            // The router is set first here. It only has to precede line 219, which consumes it, so
            // moving it below the repository lines would also work.
            this.provideDisplayAppliedJobOfferListRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListRouter$app_prodReleaseFactory.create(displayAppliedJobOfferListActivityModuleParam));
            this.jobRepositoryProvider = JobRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // Unscoped, like the job use cases in the other subcomponents. A new instance comes
            // with each get, built on its own JobRepository.
            this.getAppliedJobOfferUseCaseProvider = GetAppliedJobOfferUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, jobRepositoryProvider);
            // In this factory the router comes before the use case, unlike the other presenters
            // where it follows them. Keep this order when editing the arguments.
            this.provideDisplayAppliedJobOfferListPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayAppliedJobOfferListActivityModule_ProvideDisplayAppliedJobOfferListPresenter$app_prodReleaseFactory.create(displayAppliedJobOfferListActivityModuleParam, provideDisplayAppliedJobOfferListRouter$app_prodReleaseProvider, getAppliedJobOfferUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(DisplayAppliedJobOfferListActivity activity) {
            injectDisplayAppliedJobOfferListActivity(activity);
        }

        private DisplayAppliedJobOfferListActivity injectDisplayAppliedJobOfferListActivity(DisplayAppliedJobOfferListActivity instance) {
            // The first call builds the router, repository, use case and presenter in order. Later
            // calls return the cached presenter.
            DisplayAppliedJobOfferListActivity_MembersInjector.injectMPresenter(instance, provideDisplayAppliedJobOfferListPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

  /**
   * Each create call returns a fresh subcomponent with its own module. Memoized providers are
   * therefore unique per activity instance, not per application.
   */
  public final class MainInformationActivitySubcomponentFactory
      implements ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent.Factory {
    private MainInformationActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent create(
        MainInformationActivity activity) {
      // Throws NullPointerException on a null activity before any module or provider is built.
      Preconditions.checkNotNull(activity);
      return new MainInformationActivitySubcomponentImpl(
          new MainInformationActivityModule(), activity);
    }
  }

  /**
   * Object graph for a single MainInformationActivity.
   */
  public final class MainInformationActivitySubcomponentImpl
      implements ActivityBuilder_BindMainInformationActivity$app_prodRelease.MainInformationActivitySubcomponent {
    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider;

    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetAllTagLinesUseCase> getAllTagLinesUseCaseProvider;

    public Provider<SetMyProfileUseCase> setMyProfileUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<MainInformationContract.Presenter> provideMainInformationPresenter$app_prodReleaseProvider;

    public Provider<MainInformationContract.Router> provideMainInformationRouter$app_prodReleaseProvider;

    private MainInformationActivitySubcomponentImpl(MainInformationActivityModule mainInformationActivityModule,
        MainInformationActivity mainInformationActivityParam) {

      initialize(mainInformationActivityModule, mainInformationActivityParam);

    }

    /**
     * Order matters. Each factory stores the Provider objects passed to create. Assigning a field
     * after the factory that uses it would hand that factory a null provider.
     */
    private void initialize(final MainInformationActivityModule mainInformationActivityModule,
        final MainInformationActivity mainInformationActivityParam) {
      // The router is not memoized. It is only passed to the presenter factory, and the presenter
      // itself is memoized further down.
      this.provideMainInformationRouter$app_prodReleaseProvider = MainInformationActivityModule_ProvideMainInformationRouter$app_prodReleaseFactory.create(mainInformationActivityModule);
      // A plain factory, so every get() builds a new ProfileRepository. The profile use cases
      // below therefore do not share a repository instance.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      // DoubleCheck.provider creates the value on the first get() and returns that same instance
      // afterwards, with thread-safe initialisation. The getAllTagLines and setMyProfile use cases
      // are not wrapped, so they are built anew on each get().
      this.getMyProfileUseCaseProvider = DoubleCheck.provider(GetMyProfileUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.repoRepositoryProvider = RepoRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.getAllTagLinesUseCaseProvider = GetAllTagLinesUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider);
      this.setMyProfileUseCaseProvider = SetMyProfileUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider);
      // Not memoized. getAccountUseCase and createAccountUseCase each get their own
      // ElrelioAccountRepository, although all repositories share the same account-type,
      // preferences, account-manager and logger providers.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.createAccountUseCaseProvider = DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Memoized, so repeated inject calls on this subcomponent hand the activity the same
      // presenter. The order of the arguments must match the order of the factory's create
      // parameters.
      this.provideMainInformationPresenter$app_prodReleaseProvider = DoubleCheck.provider(MainInformationActivityModule_ProvideMainInformationPresenter$app_prodReleaseFactory.create(mainInformationActivityModule, provideMainInformationRouter$app_prodReleaseProvider, getMyProfileUseCaseProvider, getAllTagLinesUseCaseProvider, setMyProfileUseCaseProvider, getAccountUseCaseProvider, createAccountUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    /**
     * Only the presenter field is injected. The subcomponent's other providers are reached only
     * through the presenter's dependencies.
     */
    @Override
    public void inject(MainInformationActivity activity) {
      injectMainInformationActivity(activity);
    }

    /**
     * Returns the same instance so the call can be chained. inject discards the return value.
     */
    private MainInformationActivity injectMainInformationActivity(MainInformationActivity instance) {
      MainInformationActivity_MembersInjector.injectMPresenter(instance, provideMainInformationPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Declares providers for the languages list graph. They are assigned nowhere in this class.
   */
  public final class LanguagesListActivitySubcomponentImpl
      implements ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent {
    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider;

    public Provider<LanguagesListContract.Presenter> provideLanguageListPresenter$app_prodReleaseProvider;

    public Provider<LanguagesListContract.Router> provideLanguageListRouter$app_prodReleaseProvider;

    private LanguagesListActivitySubcomponentImpl(LanguagesListActivityModule languagesListActivityModule, LanguagesListActivity languagesListActivity) {
      initialize(languagesListActivityModule, languagesListActivity);
    }

    /**
     * Assignment order matters. Each create() call stores the field's value as it is at that
     * moment, so a provider must be assigned before it is passed on. Moving a line above its
     * dependency would hand a null into the factory, and that would only fail later on get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LanguagesListActivityModule languagesListActivityModule, final LanguagesListActivity languagesListActivity) {
      // Not wrapped in DoubleCheck, so every get() builds a new ProfileRepository. The use case
      // below is cached, though, so it keeps the one repository it received.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.getUserLanguagesUseCaseProvider = DoubleCheck.provider(GetUserLanguagesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.provideLanguageListRouter$app_prodReleaseProvider = DoubleCheck.provider(LanguagesListActivityModule_ProvideLanguageListRouter$app_prodReleaseFactory.create(languagesListActivityModule));
      // The presenter is cached, so repeated injections into the same subcomponent receive the
      // same presenter instance.
      this.provideLanguageListPresenter$app_prodReleaseProvider = DoubleCheck.provider(LanguagesListActivityModule_ProvideLanguageListPresenter$app_prodReleaseFactory.create(languagesListActivityModule, getUserLanguagesUseCaseProvider, provideLanguageListRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(LanguagesListActivity activity) {
      injectLanguagesListActivity(activity);
    }

    /**
     * Calling get() here is the first point at which the presenter, router and use case are
     * actually built. initialize() only wires providers and creates nothing.
     */
    private LanguagesListActivity injectLanguagesListActivity(LanguagesListActivity instance) {
      LanguagesListActivity_MembersInjector.injectMPresenter(instance, provideLanguageListPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Builds a new ProfilePictureActivitySubcomponentImpl with a new module on every call, so a
   * presenter never carries over between activity instances.
   */
  public final class ProfilePictureActivitySubcomponentFactory
      implements ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent.Factory {
    private ProfilePictureActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent create(
        ProfilePictureActivity activity) {
      // Rejects a null activity with NullPointerException before building the module.
      Preconditions.checkNotNull(activity);
      return new ProfilePictureActivitySubcomponentImpl(
          new ProfilePictureActivityModule(), activity);
    }
  }

  /**
   * Object graph for a single ProfilePictureActivity.
   */
  public final class ProfilePictureActivitySubcomponentImpl
      implements ActivityBuilder_BindProfilePictureActivity$app_prodRelease.ProfilePictureActivitySubcomponent {
    public Provider<ProfilePictureContract.Router> provideProfilePictureRouter$app_prodReleaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<DeleteProfilePictureUseCase> deleteProfilePictureUseCaseProvider;

    public Provider<GetFileUriUseCase> getFileUriUseCaseProvider;

    public Provider<ProfilePictureContract.Presenter> provideProfilePicturePresenter$app_prodReleaseProvider;

    private ProfilePictureActivitySubcomponentImpl(ProfilePictureActivityModule profilePictureActivityModule,
        ProfilePictureActivity profilePictureActivityParam) {

      initialize(profilePictureActivityModule, profilePictureActivityParam);

    }

    /**
     * Same ordering rule as the other graphs. elrelioAccountRepositoryProvider and
     * profileRepositoryProvider must be set before the use case factories that take them.
     */
    private void initialize(final ProfilePictureActivityModule profilePictureActivityModule,
        final ProfilePictureActivity profilePictureActivityParam) {
      this.provideProfilePictureRouter$app_prodReleaseProvider = ProfilePictureActivityModule_ProvideProfilePictureRouter$app_prodReleaseFactory.create(profilePictureActivityModule);
      // Unscoped, so the get-account and create-account use cases end up holding separate
      // repository instances.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Reads the application context provider from the root component. The file use cases take
      // the context directly and do not go through a repository.
      this.getCachedFileUseCaseProvider = DoubleCheck.provider(GetCachedFileUseCase_Factory.create(provideSchedulerProvider, DaggerApplicationComponent.this.provideContextProvider, DaggerApplicationComponent.this.provideLoggerProvider));
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.saveProfilePictureUseCaseProvider = DoubleCheck.provider(SaveProfilePictureUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.createAccountUseCaseProvider = DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Deleting a picture and resolving a file URI are not memoized. Each get() yields a new use
      // case, unlike saving, which keeps one instance per subcomponent.
      this.deleteProfilePictureUseCaseProvider = DeleteProfilePictureUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider);
      this.getFileUriUseCaseProvider = GetFileUriUseCase_Factory.create(provideSchedulerProvider, DaggerApplicationComponent.this.provideContextProvider);
      // Memoized presenter, one per activity subcomponent.
      this.provideProfilePicturePresenter$app_prodReleaseProvider = DoubleCheck.provider(ProfilePictureActivityModule_ProvideProfilePicturePresenter$app_prodReleaseFactory.create(profilePictureActivityModule, provideProfilePictureRouter$app_prodReleaseProvider, getAccountUseCaseProvider, getCachedFileUseCaseProvider, saveProfilePictureUseCaseProvider, createAccountUseCaseProvider, deleteProfilePictureUseCaseProvider, getFileUriUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(ProfilePictureActivity activity) {
      injectProfilePictureActivity(activity);
    }

    private ProfilePictureActivity injectProfilePictureActivity(ProfilePictureActivity instance) {
      ProfilePictureActivity_MembersInjector.injectMPresenter(instance, provideProfilePicturePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Like the other factories, each call returns a new subcomponent with a new module.
   */
  public final class ApplyWithoutElrelioActivitySubcomponentFactory
      implements ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory {
    private ApplyWithoutElrelioActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent create(
        ApplyWithoutElrelioActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new ApplyWithoutElrelioActivitySubcomponentImpl(
          new ApplyWithoutElrelioActivityModule(), activity);
    }
  }

  /**
   * Object graph for a single ApplyWithoutElrelioActivity.
   */
  public final class ApplyWithoutElrelioActivitySubcomponentImpl
      implements ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent {
    public Provider<ApplyWithoutElrelioContract.Router> provideApplyWithoutElrelioRouter$app_prodReleaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<ApplyWithoutElrelioContract.Presenter> provideApplyWithoutElrelioPresenter$app_prodReleaseProvider;

    private ApplyWithoutElrelioActivitySubcomponentImpl(ApplyWithoutElrelioActivityModule applyWithoutElrelioActivityModule,
        ApplyWithoutElrelioActivity applyWithoutElrelioActivityParam) {

      initialize(applyWithoutElrelioActivityModule, applyWithoutElrelioActivityParam);

    }

    private void initialize(final ApplyWithoutElrelioActivityModule applyWithoutElrelioActivityModule,
        final ApplyWithoutElrelioActivity applyWithoutElrelioActivityParam) {
      // The router is memoized in this graph, so every get() within this subcomponent returns the
      // same router.
      this.provideApplyWithoutElrelioRouter$app_prodReleaseProvider = DoubleCheck.provider(ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioRouter$app_prodReleaseFactory.create(applyWithoutElrelioActivityModule));
      // Not memoized. The get, bookmark and delete-bookmark use cases each receive their own
      // JobRepository.
      this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
      // The three job use cases are unscoped and produce a new instance on every get().
      this.getJobOfferUseCaseProvider = GetJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      // Here the logger comes before the analytics manager, which is the reverse of the other
      // presenters. The argument order follows this factory's parameters and must not be copied
      // from the other graphs.
      this.provideApplyWithoutElrelioPresenter$app_prodReleaseProvider = DoubleCheck.provider(ApplyWithoutElrelioActivityModule_ProvideApplyWithoutElrelioPresenter$app_prodReleaseFactory.create(applyWithoutElrelioActivityModule, provideApplyWithoutElrelioRouter$app_prodReleaseProvider, getJobOfferUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, DaggerApplicationComponent.this.provideLoggerProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(ApplyWithoutElrelioActivity activity) {
      injectApplyWithoutElrelioActivity(activity);
    }

    private ApplyWithoutElrelioActivity injectApplyWithoutElrelioActivity(
        ApplyWithoutElrelioActivity instance) {
      // The presenter provider is memoized, so a second inject on the same subcomponent reuses the
      // existing presenter.
      ApplyWithoutElrelioActivity_MembersInjector.injectMPresenter(instance, provideApplyWithoutElrelioPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * The private constructor means only DaggerApplicationComponent can create this factory.
   */
  public final class LanguagesListActivitySubcomponentFactory implements ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent.Factory {
    private LanguagesListActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindLanguagesListActivity$app_prodRelease.LanguagesListActivitySubcomponent create(LanguagesListActivity languagesListActivity) {
      // A null activity throws a NullPointerException here, before any graph is built.
      Preconditions.checkNotNull(languagesListActivity);
      // A fresh module per subcomponent keeps any module state from being shared between two
      // activity instances.
      return new LanguagesListActivitySubcomponentImpl(new LanguagesListActivityModule(), languagesListActivity);
    }
  }

  /**
   * Object graph for one LanguageCreationActivity, with the same per-instance caching as the
   * languages list graph.
   */
  public final class LanguageCreationActivitySubcomponentImpl implements ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent {

    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider;

    public Provider<SaveLanguagesUseCase> saveLanguagesUseCaseProvider;

    public Provider<LanguageCreationContract.Router> provideLanguageCreationRouter$app_prodReleaseProvider;

    public Provider<LanguageCreationContract.Presenter> provideLanguageCreationPresenter$app_prodReleaseProvider;

    private LanguageCreationActivitySubcomponentImpl(LanguageCreationActivityModule languageCreationActivityModule, LanguageCreationActivity languageCreationActivity) {
      initialize(languageCreationActivityModule, languageCreationActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LanguageCreationActivityModule languageCreationActivityModule, final LanguageCreationActivity languageCreationActivity) {
      // RepoRepository receives both Retrofit providers, the not-logged one first. Swapping the
      // arguments would still compile, because both have type Provider<Retrofit>.
      this.repoRepositoryProvider = RepoRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.getLanguagesUseCaseProvider = DoubleCheck.provider(GetLanguagesUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider, provideContextProvider));
      // Uncached here too. The two cached use cases below each call get() once, so they end up
      // holding two separate ProfileRepository instances rather than sharing one.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.getUserLanguagesUseCaseProvider = DoubleCheck.provider(GetUserLanguagesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.saveLanguagesUseCaseProvider = DoubleCheck.provider(SaveLanguagesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.provideLanguageCreationRouter$app_prodReleaseProvider = DoubleCheck.provider(LanguageCreationActivityModule_ProvideLanguageCreationRouter$app_prodReleaseFactory.create(languageCreationActivityModule));
      // The argument order must match the module's provider method. The use case providers appear
      // as get languages, get user languages, then save, followed by router, analytics and logger.
      this.provideLanguageCreationPresenter$app_prodReleaseProvider = DoubleCheck.provider(LanguageCreationActivityModule_ProvideLanguageCreationPresenter$app_prodReleaseFactory.create(languageCreationActivityModule, getLanguagesUseCaseProvider, getUserLanguagesUseCaseProvider, saveLanguagesUseCaseProvider, provideLanguageCreationRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(LanguageCreationActivity activity) {
      injectLanguageCreationActivity(activity);
    }

    /**
     * This is the first get() on the presenter. It triggers creation of every cached dependency it
     * needs.
     */
    private LanguageCreationActivity injectLanguageCreationActivity(LanguageCreationActivity instance) {
      LanguageCreationActivity_MembersInjector.injectMPresenter(instance, provideLanguageCreationPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Only the outer component can instantiate this factory.
   */
  public final class LanguageCreationActivitySubcomponentFactory implements ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent.Factory {
    private LanguageCreationActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindLanguageCreationActivity$app_prodRelease.LanguageCreationActivitySubcomponent create(LanguageCreationActivity languageCreationActivity) {
      // A null activity is rejected with a NullPointerException.
      Preconditions.checkNotNull(languageCreationActivity);
      return new LanguageCreationActivitySubcomponentImpl(new LanguageCreationActivityModule(), languageCreationActivity);
    }
  }

  /**
   * Object graph for one CreateHobbiesActivity. The router is assigned first here, but that is
   * only required because the presenter line uses it. Its position relative to the repository
   * lines does not matter.
   */
  public final class CreateHobbiesActivitySubcomponentImpl implements ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent {

    public Provider<CreateHobbiesContract.Router> provideCreateHobbiesRouter$app_prodReleaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetAllHobbiesUseCase> getAllHobbiesUseCaseProvider;

    public Provider<SetHobbiesUseCase> setHobbiesUseCaseProvider;

    public Provider<CreateHobbiesContract.Presenter> provideCreateHobbiesPresenter$app_prodReleaseProvider;

    private CreateHobbiesActivitySubcomponentImpl(CreateHobbiesActivityModule createHobbiesActivityModule, CreateHobbiesActivity createHobbiesActivity) {
      initialize(createHobbiesActivityModule, createHobbiesActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateHobbiesActivityModule createHobbiesActivityModule, final CreateHobbiesActivity createHobbiesActivity) {
      this.provideCreateHobbiesRouter$app_prodReleaseProvider = DoubleCheck.provider(CreateHobbiesActivityModule_ProvideCreateHobbiesRouter$app_prodReleaseFactory.create(createHobbiesActivityModule));
      // A new ProfileRepository comes out of each get(). The two cached hobby use cases each keep
      // their own.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.getAllHobbiesUseCaseProvider = DoubleCheck.provider(GetAllHobbiesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.setHobbiesUseCaseProvider = DoubleCheck.provider(SetHobbiesUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      // The router comes first among the presenter's arguments here. In the languages graphs it
      // comes after the use cases, so each module's order has to be checked on its own terms.
      this.provideCreateHobbiesPresenter$app_prodReleaseProvider = DoubleCheck.provider(CreateHobbiesActivityModule_ProvideCreateHobbiesPresenter$app_prodReleaseFactory.create(createHobbiesActivityModule, provideCreateHobbiesRouter$app_prodReleaseProvider, getAllHobbiesUseCaseProvider, setHobbiesUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(CreateHobbiesActivity activity) {
      injectCreateHobbiesActivity(activity);
    }

    /**
     * A second injection through the same subcomponent reuses the cached presenter.
     */
    private CreateHobbiesActivity injectCreateHobbiesActivity(CreateHobbiesActivity instance) {
      CreateHobbiesActivity_MembersInjector.injectMPresenter(instance, provideCreateHobbiesPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class CreateHobbiesActivitySubcomponentFactory implements ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent.Factory {
    private CreateHobbiesActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCreateHobbiesActivity$app_prodRelease.CreateHobbiesActivitySubcomponent create(CreateHobbiesActivity createHobbiesActivity) {
      // A null activity is rejected with a NullPointerException.
      Preconditions.checkNotNull(createHobbiesActivity);
      return new CreateHobbiesActivitySubcomponentImpl(new CreateHobbiesActivityModule(), createHobbiesActivity);
    }
  }

  /**
   * Object graph for one CreateEditExperienceActivity. ProfileRepository serves the experience
   * read and write use cases. AutocompleteRepository serves both suggestion use cases and uses the
   * not-logged Retrofit provider.
   */
  public final class CreateEditExperienceActivitySubcomponentImpl implements ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent {

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<AutocompleteRepository> autocompleteRepositoryProvider;

    public Provider<GetCompaniesSuggestionUseCase> getCompaniesSuggestionUseCaseProvider;

    public Provider<GetExperienceUseCase> getExperienceUseCaseProvider;

    public Provider<DeleteExperienceUseCase> deleteExperienceUseCaseProvider;

    public Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

    public Provider<CreateEditExperienceContract.Router> provideEditExperienceRouter$app_prodReleaseProvider;

    public Provider<SetExperienceUseCase> setExperienceUseCaseProvider;

    public Provider<UpdateExperienceUseCase> updateExperienceUseCaseProvider;

    public Provider<CreateEditExperienceContract.Presenter> provideEditExperiencePresenter$app_prodReleaseProvider;

    private CreateEditExperienceActivitySubcomponentImpl(CreateEditExperienceActivityModule createEditExperienceActivityModule, CreateEditExperienceActivity createEditExperienceActivity) {
      initialize(createEditExperienceActivityModule, createEditExperienceActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateEditExperienceActivityModule createEditExperienceActivityModule, final CreateEditExperienceActivity createEditExperienceActivity) {
      // Assigned first so it is ready before the presenter provider at the end captures it.
      this.provideEditExperienceRouter$app_prodReleaseProvider = DoubleCheck.provider(CreateEditExperienceActivityModule_ProvideEditExperienceRouter$app_prodReleaseFactory.create(createEditExperienceActivityModule));
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.setExperienceUseCaseProvider = DoubleCheck.provider(SetExperienceUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      // Only the not-logged Retrofit provider is used here. Both suggestion use cases depend on
      // this provider, so it must be assigned before them.
      this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(provideNotLoggedRetrofitProvider);
      this.getCompaniesSuggestionUseCaseProvider = DoubleCheck.provider(GetCompaniesSuggestionUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider));
      this.getExperienceUseCaseProvider = DoubleCheck.provider(GetExperienceUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.updateExperienceUseCaseProvider = DoubleCheck.provider(UpdateExperienceUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      // Unlike its neighbours, this use case is not wrapped in DoubleCheck, so each get() builds a
      // new DeleteExperienceUseCase.
      this.deleteExperienceUseCaseProvider = DeleteExperienceUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider);
      // Also uncached. Each get() creates a new GetPositionsSuggestionsUseCase backed by a new
      // AutocompleteRepository.
      this.getPositionsSuggestionsUseCaseProvider = GetPositionsSuggestionsUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider);
      // Ten arguments, several of them with matching Provider shapes. The order must follow the
      // module's provider method exactly, because a swap between same-typed providers would not be
      // caught at compile time.
      this.provideEditExperiencePresenter$app_prodReleaseProvider = DoubleCheck.provider(CreateEditExperienceActivityModule_ProvideEditExperiencePresenter$app_prodReleaseFactory.create(createEditExperienceActivityModule, provideEditExperienceRouter$app_prodReleaseProvider, setExperienceUseCaseProvider, getCompaniesSuggestionUseCaseProvider, getExperienceUseCaseProvider, updateExperienceUseCaseProvider, deleteExperienceUseCaseProvider, getPositionsSuggestionsUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(CreateEditExperienceActivity activity) {
      injectCreateEditExperienceActivity(activity);
    }

    /**
     * The cached presenter is fetched here. Injecting twice through one subcomponent gives the
     * same instance.
     */
    private CreateEditExperienceActivity injectCreateEditExperienceActivity(CreateEditExperienceActivity instance) {
      CreateEditExperienceActivity_MembersInjector.injectMPresenter(instance, provideEditExperiencePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class CreateEditExperienceActivitySubcomponentFactory implements ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent.Factory {
    private CreateEditExperienceActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCreateEditExperienceActivity$app_prodRelease.CreateEditExperienceActivitySubcomponent create(CreateEditExperienceActivity createEditExperienceActivity) {
      // A null activity is rejected with a NullPointerException.
      Preconditions.checkNotNull(createEditExperienceActivity);
      // Each activity gets its own module instance and therefore its own cached presenter and
      // router.
      return new CreateEditExperienceActivitySubcomponentImpl(new CreateEditExperienceActivityModule(), createEditExperienceActivity);
    }
  }

  public final class CreateEditEducationActivitySubcomponentImpl implements ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent {

    public Provider<AutocompleteRepository> autocompleteRepositoryProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<SetEducationUseCase> setEducationUseCaseProvider;

        public Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider;

        public Provider<GetSpecialitiesSuggestionUseCase> getSpecialitiesSuggestionUseCaseProvider;

        public Provider<CreateEditEducationContract.Router> provideEditEducationRouter$app_prodReleaseProvider;

        public Provider<GetEducationUseCase> getEducationUseCaseProvider;

        public Provider<UpdateEducationUseCase> updateEducationUseCaseProvider;

        public Provider<DeleteEducationUseCase> deleteEducationUseCaseProvider;

        public Provider<CreateEditEducationContract.Presenter> provideEditEducationPresenter$app_prodReleaseProvider;

        private CreateEditEducationActivitySubcomponentImpl(CreateEditEducationActivityModule createEditEducationActivityModuleParam, CreateEditEducationActivity activityParam) {
            initialize(createEditEducationActivityModuleParam, activityParam);
        }

        /**
         * Each provider is assigned before any later factory takes it as an argument. The
         * factories receive the provider value at call time, so moving a line below its first use
         * would hand them null.
         */
        private void initialize(final CreateEditEducationActivityModule createEditEducationActivityModuleParam, CreateEditEducationActivity activityParam) {
            // Not wrapped, so every get() yields a new repository. Scoped use cases call get()
            // once and then keep their first instance.
            this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // DoubleCheck makes this use case a lazy, thread-safe single instance for this
            // subcomponent. Two get() calls on one activity's graph return the same object, while
            // another activity's subcomponent builds its own.
            this.setEducationUseCaseProvider = DoubleCheck.provider(SetEducationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.profileRepositoryProvider));
            // Suggestions go through the not-logged Retrofit, while profile reads and writes use
            // the logged one at provideRetrofitProvider. Swapping them changes which client each
            // request uses.
            this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider);
            this.getSchoolsSuggestionUseCaseProvider = DoubleCheck.provider(GetSchoolsSuggestionUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.autocompleteRepositoryProvider));
            this.getSpecialitiesSuggestionUseCaseProvider = DoubleCheck.provider(GetSpecialitiesSuggestionUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.autocompleteRepositoryProvider));
            this.provideEditEducationRouter$app_prodReleaseProvider = CreateEditEducationActivityModule_ProvideEditEducationRouter$app_prodReleaseFactory.create(createEditEducationActivityModuleParam);
            this.getEducationUseCaseProvider = DoubleCheck.provider(GetEducationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.profileRepositoryProvider));
            this.updateEducationUseCaseProvider = DoubleCheck.provider(UpdateEducationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.profileRepositoryProvider));
            // Unlike its siblings, this one is left unwrapped, so each get() creates a fresh
            // DeleteEducationUseCase.
            this.deleteEducationUseCaseProvider = DeleteEducationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, this.profileRepositoryProvider);
            // Wrapped in DoubleCheck, so repeated inject() calls on the same subcomponent reuse
            // one presenter. The router and delete use case passed in are unwrapped and build a
            // new instance on each get().
            this.provideEditEducationPresenter$app_prodReleaseProvider = DoubleCheck.provider(CreateEditEducationActivityModule_ProvideEditEducationPresenter$app_prodReleaseFactory.create(createEditEducationActivityModuleParam, this.provideEditEducationRouter$app_prodReleaseProvider, this.setEducationUseCaseProvider, this.getSchoolsSuggestionUseCaseProvider, this.getSpecialitiesSuggestionUseCaseProvider, this.getEducationUseCaseProvider, this.updateEducationUseCaseProvider, this.deleteEducationUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(CreateEditEducationActivity activity) {
            injectCreateEditEducationActivity(activity);
        }

        /**
         * The presenter comes from the scoped provider and is written into the activity's
         * mPresenter member. It returns the same instance it was given.
         */
        private CreateEditEducationActivity injectCreateEditEducationActivity(CreateEditEducationActivity instance) {
            CreateEditEducationActivity_MembersInjector.injectMPresenter(instance, provideEditEducationPresenter$app_prodReleaseProvider.get());
            return instance;
        }
  }

    /**
     * The nested classes are inner classes, so each one holds its parent component. Their private
     * constructors leave creation to code inside this file.
     */
    public final class ModifyPasswordActivitySubcomponentImpl implements ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent {
        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

        public Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider;

        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

        public Provider<LogoutUseCase> logoutUseCaseProvider;

        public Provider<ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory> checkPasswordFragmentSubcomponentFactoryProvider;

        public Provider<ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory> newPasswordFragmentSubcomponentFactoryProvider;

        public Provider<ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory> forgotPasswordDialogFragmentSubcomponentFactoryProvider;

        public Provider<ModifyPasswordContract.Router> provideModifyPasswordRouterProvider;

        public Provider<ModifyPasswordContract.Presenter> provideModifyPasswordPresenterProvider;

        private ModifyPasswordActivitySubcomponentImpl(ModifyPasswordActivityModule modifyPasswordActivityModuleParam, ModifyPasswordActivity activityParam) {
            initialize(modifyPasswordActivityModuleParam, activityParam);
        }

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

    /**
     * A new injector is built on every call. The second argument is an empty map, so fragments are
     * matched only by class key.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Order matters here. Each provider is captured by value when it is passed to a later create
     * call. If a dependency were assigned after its consumer, the consumer would hold null. For
     * example, profileRepositoryProvider must be set before updatePasswordUseCaseProvider, and
     * authenticateRepositoryProvider before both checkPasswordUseCaseProvider and
     * logoutUseCaseProvider.
     */
    private void initialize(final ModifyPasswordActivityModule modifyPasswordActivityModuleParam,
        final ModifyPasswordActivity modifyPasswordActivityParam) {
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.updatePasswordUseCaseProvider = DoubleCheck.provider(UpdatePasswordUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      // Receives both the not-logged and the logged Retrofit providers, so the same repository can
      // make calls with or without a session.
      this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.checkPasswordUseCaseProvider = DoubleCheck.provider(CheckPasswordUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      this.logoutUseCaseProvider = DoubleCheck.provider(LogoutUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      // getAccountUseCaseProvider and removeAccountUseCaseProvider both use this provider. Because
      // it is unscoped, each use case may get its own repository instance.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.removeAccountUseCaseProvider = DoubleCheck.provider(RemoveAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.provideModifyPasswordRouterProvider = DoubleCheck.provider(ModifyPasswordActivityModule_ProvideModifyPasswordRouterFactory.create(modifyPasswordActivityModuleParam));
      // The presenter is cached per subcomponent. The activity and NewPasswordFragment therefore
      // receive the same presenter instance and share its state. If DoubleCheck were removed, each
      // injection would get a separate presenter.
      this.provideModifyPasswordPresenterProvider = DoubleCheck.provider(ModifyPasswordActivityModule_ProvideModifyPasswordPresenterFactory.create(modifyPasswordActivityModuleParam, updatePasswordUseCaseProvider, checkPasswordUseCaseProvider, getAccountUseCaseProvider, logoutUseCaseProvider, removeAccountUseCaseProvider, DaggerApplicationComponent.this.provideSearchSuggestionsProvider, provideModifyPasswordRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, provideLoggerProvider));
      // These providers are not cached, so every get() returns a new fragment subcomponent
      // factory. The factories hold no state of their own.
      this.checkPasswordFragmentSubcomponentFactoryProvider = new Provider<ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory get() {
          return new MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory();
        }
      };
      this.forgotPasswordDialogFragmentSubcomponentFactoryProvider = new Provider<ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory get() {
          return new MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory();
        }
      };
      this.newPasswordFragmentSubcomponentFactoryProvider = new Provider<ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory>() {
        @Override
        public ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory get() {
          return new NewPasswordFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
      injectModifyPasswordActivity(activity);
    }

    /**
     * The presenter injected here is the cached one that NewPasswordFragment also receives. A new
     * fragment injector is created for each activity injection.
     */
    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
      ModifyPasswordActivity_MembersInjector.injectMPresenter(instance, provideModifyPasswordPresenterProvider.get());
      ModifyPasswordActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Creates the subcomponent that injects NewPasswordFragment. It lives inside the activity
     * subcomponent, so it can reach the activity's cached presenter.
     */
    public final class NewPasswordFragmentSubcomponentFactory implements ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent.Factory {
      private NewPasswordFragmentSubcomponentFactory() {}

      @Override
      public ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent create(NewPasswordFragment fragment) {
        // Fails fast on a null fragment.
        Preconditions.checkNotNull(fragment);
        return new NewPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    public final class NewPasswordFragmentSubcomponentImpl implements ModifyPasswordFragmentModule_BindNewPasswordFragment$app_prodRelease.NewPasswordFragmentSubcomponent {
      private NewPasswordFragmentSubcomponentImpl(NewPasswordFragment newPasswordFragment) {}

      @Override
      public void inject(NewPasswordFragment fragment) {
        injectNewPasswordFragment(fragment);
      }

      private NewPasswordFragment injectNewPasswordFragment(NewPasswordFragment instance) {
        // Uses the outer activity subcomponent's cached provider, so the fragment and its hosting
        // activity share one presenter.
        NewPasswordFragment_MembersInjector.injectMPresenter(instance, provideModifyPasswordPresenterProvider.get());
        return instance;
      }
    }

    public final class MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory implements ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory {
      private MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory() {}

      @Override
      public ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent create(ForgotPasswordDialogFragment fragment) {
        // Fails fast on a null fragment.
        Preconditions.checkNotNull(fragment);
        return new MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Binding for ForgotPasswordDialogFragment. inject assigns nothing, so the fragment must not
     * rely on injected members from this subcomponent.
     */
    public final class MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl implements ModifyPasswordFragmentModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent {
      private MPFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {}

      @Override
      public void inject(ForgotPasswordDialogFragment fragment) {
      }
    }

    public final class MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory implements ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory {
      private MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory() {}

      @Override
      public ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent create(CheckPasswordFragment fragment) {
        // Fails fast on a null fragment.
        Preconditions.checkNotNull(fragment);
        return new MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Binding for CheckPasswordFragment. inject assigns nothing, so the fragment must not rely on
     * injected members from this subcomponent.
     */
    public final class MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl implements ModifyPasswordFragmentModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent {
      private MPFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl(CheckPasswordFragment checkPasswordFragment) {}

      @Override
      public void inject(CheckPasswordFragment fragment) {
      }
    }
    }

    /**
     * A fresh subcomponent, with its own module instance and its own scoped providers, is built
     * for every activity passed to create.
     */
    public final class CreateEditEducationActivitySubcomponentFactory implements ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent.Factory {
        private CreateEditEducationActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindCreateEditEducationActivity$app_prodRelease.CreateEditEducationActivitySubcomponent create(CreateEditEducationActivity activity) {
            // A null activity fails here with a NullPointerException before any graph is built.
            Preconditions.checkNotNull(activity);
            return new CreateEditEducationActivitySubcomponentImpl(new CreateEditEducationActivityModule(), activity);
        }
    }

  /**
   * Builds one ModifyPasswordActivitySubcomponent per ModifyPasswordActivity. Each subcomponent
   * gets its own new ModifyPasswordActivityModule, so nothing that module provides is shared
   * between two activity instances.
   */
  public final class ModifyPasswordActivitySubcomponentFactory implements ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent.Factory {
    private ModifyPasswordActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindModifyPasswordActivity$app_prodRelease.ModifyPasswordActivitySubcomponent create(ModifyPasswordActivity activity) {
      // Fails fast on a null activity rather than building a subcomponent around it.
      Preconditions.checkNotNull(activity);
      return new ModifyPasswordActivitySubcomponentImpl(new ModifyPasswordActivityModule(), activity);
    }
  }

  /**
   * Object graph for a single DisplayJobOfferInfoActivity. The rule is the same as for the
   * password screen: each provider field must be assigned before any later provider that depends
   * on it is created.
   */
  public final class DisplayJobOfferInfoActivitySubcomponentImpl implements ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent {
    public Provider<GetJobOfferUseCase> getJobOfferUseCaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<PostVisitJobOfferUseCase> postVisitJobOfferUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<GetMediaUseCase> getMediaUseCaseProvider;

    public Provider<MediaRepository> mediaRepositoryProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    public Provider<DisplayJobOfferInfoContract.Router> provideJobOfferRouter$app_prodReleaseProvider;

    public Provider<DisplayJobOfferInfoContract.Presenter> provideJobOfferPresenter$app_prodReleaseProvider;

    public Provider<DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory> jobOfferWithoutElrelioDialogFragmentSubcomponentFactoryProvider;

    private DisplayJobOfferInfoActivitySubcomponentImpl(
        DisplayJobOfferInfoActivityModule displayJobOfferInfoActivityModuleParam,
        DisplayJobOfferInfoActivity displayJobOfferInfoActivityParam) {
      // All provider fields stay null until initialize has run, so no field may be read before
      // this call returns.
      initialize(displayJobOfferInfoActivityModuleParam, displayJobOfferInfoActivityParam);
    }

        // Maps every injectable class to the provider of its injector factory.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // 85 is the expected entry count and matches the 85 puts below; keep it in step when
            // entries change. The (Provider) casts drop the generic type, because a Provider of a
            // specific subcomponent Factory is not assignable to
            // Provider<AndroidInjector.Factory<?>>. The cast is unchecked, so pairing a key with
            // the wrong provider still compiles. Key and provider must be matched by hand.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(85)
                    .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider)
                    .put(OccupationTypeSelectionActivity.class,
                            (Provider) occupationTypeSelectionActivitySubcomponentFactoryProvider)
                    .put(SectorSelectionActivity.class,
                            (Provider) sectorSelectionActivitySubcomponentFactoryProvider)
                    .put(CompanyReviewActivity.class,
                            (Provider) companyReviewActivitySubcomponentFactoryProvider)
                    .put(QuestionsActivity.class,
                            (Provider) questionsActivitySubcomponentFactoryProvider)
                    .put(NotificationSettingsActivity.class,
                            (Provider) notificationSettingsActivitySubcomponentFactoryProvider)
                    .put(OptionsContainerActivity.class,
                            (Provider) optionsContainerActivitySubcomponentFactoryProvider)
                    .put(CompanyActivity.class,
                            (Provider) companyActivitySubcomponentFactoryProvider)
                    .put(LastRecruitmentsActivity.class,
                            (Provider) lastRecruitmentsActivitySubcomponentFactoryProvider)
                    .put(ContactsActivity.class,
                            (Provider) contactsActivitySubcomponentFactoryProvider)
                    .put(DisplayJobOfferListActivity.class,
                            (Provider) displayJobOfferListActivitySubcomponentFactoryProvider)
                    .put(DisplayTestimonialsActivity.class,
                            (Provider) displayTestimonialsActivitySubcomponentFactoryProvider)
                    .put(CompanySectorActivity.class,
                            (Provider) companySectorActivitySubcomponentFactoryProvider)
                    .put(ConversationDetailActivity.class,
                            (Provider) conversationDetailActivitySubcomponentFactoryProvider)
                    .put(ConversationOptionActivity.class,
                            (Provider) conversationOptionActivitySubcomponentFactoryProvider)
                    .put(ProfileSearchActivity.class,
                            (Provider) profileSearchActivitySubcomponentFactoryProvider)
                    .put(GlobalSearchActivity.class,
                            (Provider) globalSearchActivitySubcomponentFactoryProvider)
                    .put(MultiSearchActivity.class,
                            (Provider) multiSearchActivitySubcomponentFactoryProvider)
                    .put(JobFiltersActivity.class,
                            (Provider) jobFiltersActivitySubcomponentFactoryProvider)
                    .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
                    .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
                    .put(ProfileActivity.class,
                            (Provider) profileActivitySubcomponentFactoryProvider)
                    .put(VisitActivity.class, (Provider) visitActivitySubcomponentFactoryProvider)
                    .put(DisplayEducationInfoActivity.class,
                            (Provider) displayEducationInfoActivitySubcomponentFactoryProvider)
                    .put(DisplayExperienceActivity.class,
                            (Provider) displayExperienceActivitySubcomponentFactoryProvider)
                    .put(DisplayOtherMemberExperienceActivity.class,
                            (Provider) displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
                    .put(RegisterActivity.class,
                            (Provider) registerActivitySubcomponentFactoryProvider)
                    .put(ReviewActivity.class, (Provider) reviewActivitySubcomponentFactoryProvider)
                    .put(VideoPlayerActivity.class,
                            (Provider) videoPlayerActivitySubcomponentFactoryProvider)
                    .put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider)
                    .put(PrivateZoneActivity.class,
                            (Provider) privateZoneActivitySubcomponentFactoryProvider)
                    .put(AutoCompleteCityActivity.class,
                            (Provider) autoCompleteCityActivitySubcomponentFactoryProvider)
                    .put(ContactActivity.class,
                            (Provider) contactActivitySubcomponentFactoryProvider)
                    .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
                    .put(PasswordRecoveryActivity.class,
                            (Provider) passwordRecoveryActivitySubcomponentFactoryProvider)
                    .put(DcrActivity.class, (Provider) dcrActivitySubcomponentFactoryProvider)
                    .put(NotificationCenterActivity.class,
                            (Provider) notificationCenterActivitySubcomponentFactoryProvider)
                    .put(MyAccountActivity.class,
                            (Provider) myAccountActivitySubcomponentFactoryProvider)
                    .put(DeleteAccountActivity.class,
                            (Provider) deleteAccountActivitySubcomponentFactoryProvider)
                    .put(DisplayLikersActivity.class,
                            (Provider) displayLikersActivitySubcomponentFactoryProvider)
                    .put(PublishActivity.class, (Provider) publishActivitySubcomponentFactoryProvider)
                    .put(PublicationDetailsActivity.class,
                            (Provider) publicationDetailsActivitySubcomponentFactoryProvider)
                    .put(FirstLaunchActivity.class,
                            (Provider) firstLaunchActivitySubcomponentFactoryProvider)
                    .put(FirstLoggedInActivity.class,
                            (Provider) firstLoggedInActivitySubcomponentFactoryProvider)
                    .put(DisplayJobOfferInfoActivity.class,
                            (Provider) displayJobOfferInfoActivitySubcomponentFactoryProvider)
                    .put(ModifyPasswordActivity.class,
                            (Provider) modifyPasswordActivitySubcomponentFactoryProvider)
                    .put(CreateEditEducationActivity.class,
                            (Provider) createEditEducationActivitySubcomponentFactoryProvider)
                    .put(CreateEditExperienceActivity.class,
                            (Provider) createEditExperienceActivitySubcomponentFactoryProvider)
                    .put(CreateHobbiesActivity.class,
                            (Provider) createHobbiesActivitySubcomponentFactoryProvider)
                    .put(LanguageCreationActivity.class,
                            (Provider) languageCreationActivitySubcomponentFactoryProvider)
                    .put(LanguagesListActivity.class,
                            (Provider) languagesListActivitySubcomponentFactoryProvider)
                    .put(MainInformationActivity.class,
                            (Provider) mainInformationActivitySubcomponentFactoryProvider)
                    .put(ProfilePictureActivity.class,
                            (Provider) profilePictureActivitySubcomponentFactoryProvider)
                    .put(ApplyWithoutElrelioActivity.class,
                            (Provider) applyWithoutElrelioActivitySubcomponentFactoryProvider)
                    .put(DisplayAppliedJobOfferListActivity.class,
                            (Provider) displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
                    .put(DisplayBookmarkedJobOfferListActivity.class,
                            (Provider) displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
                    .put(com
                                    .elrelio
                                    .phoenix
                                    .android
                                    .modules
                                    .job
                                    .displayJobOfferList
                                    .DisplayJobOfferListActivity
                                    .class,
                            (Provider) displayJobOfferListActivitySubcomponentFactoryProvider2)
                    .put(SkillCreationActivity.class,
                            (Provider) skillCreationActivitySubcomponentFactoryProvider)
                    .put(SkillsListActivity.class,
                            (Provider) skillsListActivitySubcomponentFactoryProvider)
                    .put(CountrySelectorActivity.class,
                            (Provider) countrySelectorActivitySubcomponentFactoryProvider)
                    .put(ActivityDepartmentActivity.class,
                            (Provider) activityDepartmentActivitySubcomponentFactoryProvider)
                    .put(DisplayBenefitsActivity.class,
                            (Provider) displayBenefitsActivitySubcomponentFactoryProvider)
                    .put(RycActivity.class, (Provider) rycActivitySubcomponentFactoryProvider)
                    .put(CongratulationsActivity.class,
                            (Provider) congratulationsActivitySubcomponentFactoryProvider)
                    .put(OptionsMainFragment.class,
                            (Provider) optionsMainFragmentSubcomponentFactoryProvider)
                    .put(OptionsWebViewFragment.class,
                            (Provider) optionsWebViewFragmentSubcomponentFactoryProvider)
                    .put(ContactsFragment.class,
                            (Provider) contactsFragmentSubcomponentFactoryProvider)
                    .put(ManyContactsFragment.class,
                            (Provider) manyContactsFragmentSubcomponentFactoryProvider)
                    .put(PasswordForgottenFragment.class,
                            (Provider) passwordForgottenFragmentSubcomponentFactoryProvider)
                    .put(PasswordResetFragment.class,
                            (Provider) passwordResetFragmentSubcomponentFactoryProvider)
                    .put(SuggestionsFragment.class,
                            (Provider) suggestionsFragmentSubcomponentFactoryProvider)
                    .put(NetworkFragment.class,
                            (Provider) networkFragmentSubcomponentFactoryProvider)
                    .put(DcrWaitingFragment.class,
                            (Provider) dcrWaitingFragmentSubcomponentFactoryProvider)
                    .put(DcrSentFragment.class, (Provider) dcrSentFragmentSubcomponentFactoryProvider)
                    .put(JobFragment.class, (Provider) jobFragmentSubcomponentFactoryProvider)
                    .put(ApplyJobDialogFragment.class,
                            (Provider) applyJobDialogFragmentSubcomponentFactoryProvider)
                    .put(NewsfeedFragment.class,
                            (Provider) newsfeedFragmentSubcomponentFactoryProvider)
                    .put(CompaniesFragment.class,
                            (Provider) companiesFragmentSubcomponentFactoryProvider)
                    .put(ConversationsListFragment.class,
                            (Provider) conversationsListFragmentSubcomponentFactoryProvider)
                    .put(NotationDialogFragment.class,
                            (Provider) notationDialogFragmentSubcomponentFactoryProvider)
                    .put(HelpDialogFragment.class,
                            (Provider) helpDialogFragmentSubcomponentFactoryProvider)
                    .put(RateDialogFragment.class,
                            (Provider) rateDialogFragmentSubcomponentFactoryProvider)
                    .put(NewsfeedService.class,
                            (Provider) newsfeedServiceSubcomponentFactoryProvider)
                    .put(JobOfferWithoutElrelioDialogFragment.class,
                            (Provider) jobOfferWithoutElrelioDialogFragmentSubcomponentFactoryProvider)
                    .build();
        }

    /**
     * Builds a fresh injector on each call. The second map is always empty here, so only the
     * class-keyed factories can inject fragments.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Sets up every provider once per activity. Later get() calls only read these fields.
     */
    private void initialize(final DisplayJobOfferInfoActivityModule displayJobOfferInfoActivityModule,
        final DisplayJobOfferInfoActivity displayJobOfferInfoActivity) {
      // Wrapped in DoubleCheck, so one router exists per subcomponent, i.e. per activity instance.
      // The presenter gets that same router.
      this.provideJobOfferRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayJobOfferInfoActivityModule_ProvideJobOfferRouter$app_prodReleaseFactory.create(displayJobOfferInfoActivityModule));
      // Not wrapped in DoubleCheck, so every get() builds a new repository. The four job use cases
      // below each receive their own JobRepository.
      this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
      this.postVisitJobOfferUseCaseProvider = PostVisitJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.getJobOfferUseCaseProvider = GetJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      // Media uses the not-logged Retrofit, unlike the job and conversation repositories, which
      // use provideRetrofitProvider.
      this.mediaRepositoryProvider = MediaRepository_Factory.create(provideNotLoggedRetrofitProvider);
      this.getMediaUseCaseProvider = GetMediaUseCase_Factory.create(provideSchedulerProvider, mediaRepositoryProvider);
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideRetrofitProvider);
      // Of the use cases, only this one is memoized. Repeated get() calls within this subcomponent
      // return the same instance.
      this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));
      // Must come after every provider it takes. Java passes the field values at this call, so
      // moving this line above them would hand null providers to the factory. DoubleCheck makes
      // the presenter a single instance per activity, which the dialog fragment then shares.
      this.provideJobOfferPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayJobOfferInfoActivityModule_ProvideJobOfferPresenter$app_prodReleaseFactory.create(displayJobOfferInfoActivityModule,
          provideJobOfferRouter$app_prodReleaseProvider, postVisitJobOfferUseCaseProvider,
          getJobOfferUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider,
          getMediaUseCaseProvider, getConversationFromParticipantsUseCaseProvider,
          provideAnalyticsManagerProvider, provideLoggerProvider));
      // Returns a new, stateless factory on every get(). Each factory builds fragment
      // subcomponents bound to this activity subcomponent's presenter.
      this.jobOfferWithoutElrelioDialogFragmentSubcomponentFactoryProvider = new Provider<DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory>() {
        @Override
        public DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory
            get() {
          return new JobOfferWithoutElrelioDialogFragmentSubcomponentFactory();
        }};
    }

    @Override
    public void inject(DisplayJobOfferInfoActivity activity) {
      injectDisplayJobOfferInfoActivity(activity);
    }

    /**
     * The order of the first two calls matters only in that getting the presenter first also
     * creates the router.
     */
    private DisplayJobOfferInfoActivity injectDisplayJobOfferInfoActivity(DisplayJobOfferInfoActivity instance) {
      DisplayJobOfferInfoActivity_MembersInjector.injectMPresenter(instance, provideJobOfferPresenter$app_prodReleaseProvider.get());
      DisplayJobOfferInfoActivity_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
      // Gives the activity the injector that its fragments, such as the dialog, use to obtain
      // their subcomponents.
      DisplayJobOfferInfoActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    public final class JobOfferWithoutElrelioDialogFragmentSubcomponentFactory implements DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent.Factory {
      private JobOfferWithoutElrelioDialogFragmentSubcomponentFactory() {}

      @Override
      public DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent create(JobOfferWithoutElrelioDialogFragment fragment) {
        // Fails fast with NullPointerException before a subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new JobOfferWithoutElrelioDialogFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Has no providers of its own and resolves everything through the enclosing activity
     * subcomponent.
     */
    public final class JobOfferWithoutElrelioDialogFragmentSubcomponentImpl implements DisplayJobOfferInfoFragmentModule_BindJobOfferWithoutElrelioDialogFragment$app_prodRelease.JobOfferWithoutElrelioDialogFragmentSubcomponent {
      private JobOfferWithoutElrelioDialogFragmentSubcomponentImpl(JobOfferWithoutElrelioDialogFragment fragment) {
      }

      @Override
      public void inject(JobOfferWithoutElrelioDialogFragment fragment) {
        injectJobOfferWithoutElrelioDialogFragment(fragment);
      }

      private JobOfferWithoutElrelioDialogFragment injectJobOfferWithoutElrelioDialogFragment(JobOfferWithoutElrelioDialogFragment instance) {
        // The presenter comes from the enclosing activity's DoubleCheck provider, so the dialog
        // and the activity hold the same presenter object.
        JobOfferWithoutElrelioDialogFragment_MembersInjector.injectMPresenter(instance, provideJobOfferPresenter$app_prodReleaseProvider.get());
        return instance;
      }
    }
  }

  public final class FirstLoggedInActivitySubcomponentImpl
      implements ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent {
    public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory> firstLoggedInFirstScreenFragmentSubcomponentFactoryProvider;

    public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory> firstLoggedInLastScreenFragmentSubcomponentFactoryProvider;

    public Provider<FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory> firstLoggedInSecondScreenFragmentSubcomponentFactoryProvider;

    public Provider<OnboardingRepository> onboardingRepositoryProvider;

    public Provider<FirstLoggedInContract.Presenter> provideOnboardingPresenter$app_prodReleaseProvider;

    public Provider<FirstLoggedInContract.Router> provideOnboardingRouter$app_prodReleaseProvider;

    public Provider<SetOnboardingHasBeenDisplayedUseCase> setOnboardingHasBeenDisplayedUseCaseProvider;

    /**
     * One instance per FirstLoggedInActivity, with providers set up once at construction.
     */
    private FirstLoggedInActivitySubcomponentImpl(FirstLoggedInActivityModule firstLoggedInActivityModule,
        FirstLoggedInActivity firstLoggedInActivity) {
      initialize(firstLoggedInActivityModule, firstLoggedInActivity);
    }
        // Maps each injectable class to the provider of its subcomponent factory.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(87).put(TutorialActivity.class, ((Provider) (tutorialActivitySubcomponentFactoryProvider))).put(OccupationTypeSelectionActivity.class, ((Provider) (occupationTypeSelectionActivitySubcomponentFactoryProvider))).put(SectorSelectionActivity.class, ((Provider) (sectorSelectionActivitySubcomponentFactoryProvider))).put(CompanyReviewActivity.class, ((Provider) (companyReviewActivitySubcomponentFactoryProvider))).put(QuestionsActivity.class, ((Provider) (questionsActivitySubcomponentFactoryProvider))).put(NotificationSettingsActivity.class, ((Provider) (notificationSettingsActivitySubcomponentFactoryProvider))).put(OptionsContainerActivity.class, ((Provider) (optionsContainerActivitySubcomponentFactoryProvider))).put(CompanyActivity.class, ((Provider) (companyActivitySubcomponentFactoryProvider))).put(LastRecruitmentsActivity.class, ((Provider) (lastRecruitmentsActivitySubcomponentFactoryProvider))).put(ContactsActivity.class, ((Provider) (contactsActivitySubcomponentFactoryProvider))).put(DisplayJobOfferListActivity.class, ((Provider) (displayJobOfferListActivitySubcomponentFactoryProvider))).put(DisplayTestimonialsActivity.class, ((Provider) (displayTestimonialsActivitySubcomponentFactoryProvider))).put(CompanySectorActivity.class, ((Provider) (companySectorActivitySubcomponentFactoryProvider))).put(ConversationDetailActivity.class, ((Provider) (conversationDetailActivitySubcomponentFactoryProvider))).put(ConversationOptionActivity.class, ((Provider) (conversationOptionActivitySubcomponentFactoryProvider))).put(ProfileSearchActivity.class, ((Provider) (profileSearchActivitySubcomponentFactoryProvider))).put(GlobalSearchActivity.class, ((Provider) (globalSearchActivitySubcomponentFactoryProvider))).put(MultiSearchActivity.class, ((Provider) (multiSearchActivitySubcomponentFactoryProvider))).put(JobFiltersActivity.class, ((Provider) (jobFiltersActivitySubcomponentFactoryProvider))).put(LoginActivity.class, ((Provider) (loginActivitySubcomponentFactoryProvider))).put(SplashActivity.class, ((Provider) (splashActivitySubcomponentFactoryProvider))).put(HomeActivity.class, ((Provider) (homeActivitySubcomponentFactoryProvider))).put(ProfileActivity.class, ((Provider) (profileActivitySubcomponentFactoryProvider))).put(VisitActivity.class, ((Provider) (visitActivitySubcomponentFactoryProvider))).put(DisplayEducationInfoActivity.class, ((Provider) (displayEducationInfoActivitySubcomponentFactoryProvider))).put(DisplayExperienceActivity.class, ((Provider) (displayExperienceActivitySubcomponentFactoryProvider))).put(DisplayOtherMemberExperienceActivity.class, ((Provider) (displayOtherMemberExperienceActivitySubcomponentFactoryProvider))).put(RegisterActivity.class, ((Provider) (registerActivitySubcomponentFactoryProvider))).put(ReviewActivity.class, ((Provider) (reviewActivitySubcomponentFactoryProvider))).put(VideoPlayerActivity.class, ((Provider) (videoPlayerActivitySubcomponentFactoryProvider))).put(GalleryActivity.class, ((Provider) (galleryActivitySubcomponentFactoryProvider))).put(PrivateZoneActivity.class, ((Provider) (privateZoneActivitySubcomponentFactoryProvider))).put(AutoCompleteCityActivity.class, ((Provider) (autoCompleteCityActivitySubcomponentFactoryProvider))).put(ContactActivity.class, ((Provider) (contactActivitySubcomponentFactoryProvider))).put(WelcomeActivity.class, ((Provider) (welcomeActivitySubcomponentFactoryProvider))).put(PasswordRecoveryActivity.class, ((Provider) (passwordRecoveryActivitySubcomponentFactoryProvider))).put(DcrActivity.class, ((Provider) (dcrActivitySubcomponentFactoryProvider))).put(NotificationCenterActivity.class, ((Provider) (notificationCenterActivitySubcomponentFactoryProvider))).put(MyAccountActivity.class, ((Provider) (myAccountActivitySubcomponentFactoryProvider))).put(DeleteAccountActivity.class, ((Provider) (deleteAccountActivitySubcomponentFactoryProvider))).put(DisplayLikersActivity.class, ((Provider) (displayLikersActivitySubcomponentFactoryProvider))).put(PublishActivity.class, ((Provider) (publishActivitySubcomponentFactoryProvider))).put(PublicationDetailsActivity.class, ((Provider) (publicationDetailsActivitySubcomponentFactoryProvider))).put(FirstLaunchActivity.class, ((Provider) (firstLaunchActivitySubcomponentFactoryProvider))).put(FirstLoggedInActivity.class, ((Provider) (firstLoggedInActivitySubcomponentFactoryProvider))).put(DisplayJobOfferInfoActivity.class, ((Provider) (displayJobOfferInfoActivitySubcomponentFactoryProvider))).put(ModifyPasswordActivity.class, ((Provider) (modifyPasswordActivitySubcomponentFactoryProvider))).put(CreateEditEducationActivity.class, ((Provider) (createEditEducationActivitySubcomponentFactoryProvider))).put(CreateEditExperienceActivity.class, ((Provider) (createEditExperienceActivitySubcomponentFactoryProvider))).put(CreateHobbiesActivity.class, ((Provider) (createHobbiesActivitySubcomponentFactoryProvider))).put(LanguageCreationActivity.class, ((Provider) (languageCreationActivitySubcomponentFactoryProvider))).put(LanguagesListActivity.class, ((Provider) (languagesListActivitySubcomponentFactoryProvider))).put(MainInformationActivity.class, ((Provider) (mainInformationActivitySubcomponentFactoryProvider))).put(ProfilePictureActivity.class, ((Provider) (profilePictureActivitySubcomponentFactoryProvider))).put(ApplyWithoutElrelioActivity.class, ((Provider) (applyWithoutElrelioActivitySubcomponentFactoryProvider))).put(DisplayAppliedJobOfferListActivity.class, ((Provider) (displayAppliedJobOfferListActivitySubcomponentFactoryProvider))).put(DisplayBookmarkedJobOfferListActivity.class, ((Provider) (displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider))).put(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity.class, ((Provider) (displayJobOfferListActivitySubcomponentFactoryProvider2))).put(SkillCreationActivity.class, ((Provider) (skillCreationActivitySubcomponentFactoryProvider))).put(SkillsListActivity.class, ((Provider) (skillsListActivitySubcomponentFactoryProvider))).put(CountrySelectorActivity.class, ((Provider) (countrySelectorActivitySubcomponentFactoryProvider))).put(ActivityDepartmentActivity.class, ((Provider) (activityDepartmentActivitySubcomponentFactoryProvider))).put(DisplayBenefitsActivity.class, ((Provider) (displayBenefitsActivitySubcomponentFactoryProvider))).put(RycActivity.class, ((Provider) (rycActivitySubcomponentFactoryProvider))).put(CongratulationsActivity.class, ((Provider) (congratulationsActivitySubcomponentFactoryProvider))).put(OptionsMainFragment.class, ((Provider) (optionsMainFragmentSubcomponentFactoryProvider))).put(OptionsWebViewFragment.class, ((Provider) (optionsWebViewFragmentSubcomponentFactoryProvider))).put(ContactsFragment.class, ((Provider) (contactsFragmentSubcomponentFactoryProvider))).put(ManyContactsFragment.class, ((Provider) (manyContactsFragmentSubcomponentFactoryProvider))).put(PasswordForgottenFragment.class, ((Provider) (passwordForgottenFragmentSubcomponentFactoryProvider))).put(PasswordResetFragment.class, ((Provider) (passwordResetFragmentSubcomponentFactoryProvider))).put(SuggestionsFragment.class, ((Provider) (suggestionsFragmentSubcomponentFactoryProvider))).put(NetworkFragment.class, ((Provider) (networkFragmentSubcomponentFactoryProvider))).put(DcrWaitingFragment.class, ((Provider) (dcrWaitingFragmentSubcomponentFactoryProvider))).put(DcrSentFragment.class, ((Provider) (dcrSentFragmentSubcomponentFactoryProvider))).put(JobFragment.class, ((Provider) (jobFragmentSubcomponentFactoryProvider))).put(ApplyJobDialogFragment.class, ((Provider) (applyJobDialogFragmentSubcomponentFactoryProvider))).put(NewsfeedFragment.class, ((Provider) (newsfeedFragmentSubcomponentFactoryProvider))).put(CompaniesFragment.class, ((Provider) (companiesFragmentSubcomponentFactoryProvider))).put(ConversationsListFragment.class, ((Provider) (conversationsListFragmentSubcomponentFactoryProvider))).put(NotationDialogFragment.class, ((Provider) (notationDialogFragmentSubcomponentFactoryProvider))).put(HelpDialogFragment.class, ((Provider) (helpDialogFragmentSubcomponentFactoryProvider))).put(RateDialogFragment.class, ((Provider) (rateDialogFragmentSubcomponentFactoryProvider))).put(NewsfeedService.class, ((Provider) (newsfeedServiceSubcomponentFactoryProvider))).put(FirstLoggedInFirstScreenFragment.class, ((Provider) (firstLoggedInFirstScreenFragmentSubcomponentFactoryProvider))).put(FirstLoggedInSecondScreenFragment.class, ((Provider) (firstLoggedInSecondScreenFragmentSubcomponentFactoryProvider))).put(FirstLoggedInLastScreenFragment.class, ((Provider) (firstLoggedInLastScreenFragmentSubcomponentFactoryProvider))).build();
        }

        /**
         * This builds a new dispatching injector on every call. It maps fragment classes to their
         * subcomponent factories, and the second map (string-keyed) is always empty here.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FirstLoggedInActivityModule module, final FirstLoggedInActivity activity) {
            // This provider is not memoized, so each get() builds a new OnboardingRepository. Only
            // the memoized use case below keeps a single one.
            this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(provideSharedPreferencesImpProvider);
            // One use case per subcomponent. It runs on the scheduler and reads shared
            // preferences, both from the enclosing component.
            this.setOnboardingHasBeenDisplayedUseCaseProvider = DoubleCheck.provider(SetOnboardingHasBeenDisplayedUseCase_Factory.create(provideSchedulerProvider, onboardingRepositoryProvider));
            this.provideOnboardingRouter$app_prodReleaseProvider = DoubleCheck.provider(FirstLoggedInActivityModule_ProvideOnboardingRouter$app_prodReleaseFactory.create(module));
            // The presenter combines the use case, the router, and the analytics manager and
            // logger from the enclosing component. It is memoized, so every inject through this
            // subcomponent receives the same presenter.
            this.provideOnboardingPresenter$app_prodReleaseProvider = DoubleCheck.provider(FirstLoggedInActivityModule_ProvideOnboardingPresenter$app_prodReleaseFactory.create(module, setOnboardingHasBeenDisplayedUseCaseProvider, provideOnboardingRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
            // Each get() on these three providers returns a new, stateless factory. Nothing is
            // cached.
            this.firstLoggedInFirstScreenFragmentSubcomponentFactoryProvider = new Provider<FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory>() {
                @Override
                public FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory get() {
                    return new FirstLoggedInFirstScreenFragmentSubcomponentFactory();
                }
            };
            this.firstLoggedInSecondScreenFragmentSubcomponentFactoryProvider = new Provider<FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory>() {
                @Override
                public FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory get() {
                    return new FirstLoggedInSecondScreenFragmentSubcomponentFactory();
                }
            };
            this.firstLoggedInLastScreenFragmentSubcomponentFactoryProvider = new Provider<FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory>() {
                @Override
                public FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory get() {
                    return new FirstLoggedInLastScreenFragmentSubcomponentFactory();
                }
            };
        }

        @Override
        public void inject(FirstLoggedInActivity activity) {
            injectFirstLoggedInActivity(activity);
        }

        /**
         * The presenter is injected first, then a freshly built fragment injector. The activity
         * later uses that injector to inject its fragments.
         */
        private FirstLoggedInActivity injectFirstLoggedInActivity(FirstLoggedInActivity instance) {
            FirstLoggedInActivity_MembersInjector.injectMPresenter(instance, provideOnboardingPresenter$app_prodReleaseProvider.get());
            FirstLoggedInActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * Fragment-level factory for the first onboarding screen. A null fragment throws a
         * NullPointerException in create.
         */
        public final class FirstLoggedInFirstScreenFragmentSubcomponentFactory implements FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent.Factory {
            private FirstLoggedInFirstScreenFragmentSubcomponentFactory() {
            }

            @Override
            public FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent create(FirstLoggedInFirstScreenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FirstLoggedInFirstScreenFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * This subcomponent has no providers, and the fragment passed to its constructor is not
         * stored.
         */
        public final class FirstLoggedInFirstScreenFragmentSubcomponentImpl implements FirstLoggedInFragmentModule_BindFirstLoggedInFirstScreenFragment$app_prodRelease.FirstLoggedInFirstScreenFragmentSubcomponent {
            private FirstLoggedInFirstScreenFragmentSubcomponentImpl(FirstLoggedInFirstScreenFragment fragment) {
            }

            @Override
            public void inject(FirstLoggedInFirstScreenFragment fragment) {
            }
        }

        /**
         * Same shape as the first-screen factory, but for the last onboarding screen.
         */
        public final class FirstLoggedInLastScreenFragmentSubcomponentFactory implements FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent.Factory {
            private FirstLoggedInLastScreenFragmentSubcomponentFactory() {
            }

            @Override
            public FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent create(FirstLoggedInLastScreenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FirstLoggedInLastScreenFragmentSubcomponentImpl(fragment);
            }
        }

        public final class FirstLoggedInLastScreenFragmentSubcomponentImpl implements FirstLoggedInFragmentModule_BindFirstLoggedInLastScreenFragment$app_prodRelease.FirstLoggedInLastScreenFragmentSubcomponent {
            private FirstLoggedInLastScreenFragmentSubcomponentImpl(FirstLoggedInLastScreenFragment fragment) {
            }

            @Override
            public void inject(FirstLoggedInLastScreenFragment fragment) {
            }
        }

        /**
         * Same shape as the first-screen factory, but for the second onboarding screen.
         */
        public final class FirstLoggedInSecondScreenFragmentSubcomponentFactory implements FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent.Factory {
            private FirstLoggedInSecondScreenFragmentSubcomponentFactory() {
            }

            @Override
            public FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent create(FirstLoggedInSecondScreenFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FirstLoggedInSecondScreenFragmentSubcomponentImpl(fragment);
            }
        }

        public final class FirstLoggedInSecondScreenFragmentSubcomponentImpl implements FirstLoggedInFragmentModule_BindFirstLoggedInSecondScreenFragment$app_prodRelease.FirstLoggedInSecondScreenFragmentSubcomponent {
            private FirstLoggedInSecondScreenFragmentSubcomponentImpl(FirstLoggedInSecondScreenFragment fragment) {
            }

            @Override
            public void inject(FirstLoggedInSecondScreenFragment fragment) {
            }
        }
  }

  /**
   * Entry point for each DisplayJobOfferInfoActivity. Every call creates a separate subcomponent.
   */
  public final class DisplayJobOfferInfoActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent.Factory {
    private DisplayJobOfferInfoActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayJobOfferInfoActivity$app_prodRelease.DisplayJobOfferInfoActivitySubcomponent create(DisplayJobOfferInfoActivity activity) {
      // A null activity throws NullPointerException here instead of producing a subcomponent bound
      // to nothing.
      Preconditions.checkNotNull(activity);
      // A new module per activity means scoped objects (router, presenter, conversation use case)
      // never leak between two activity instances.
      return new DisplayJobOfferInfoActivitySubcomponentImpl(new DisplayJobOfferInfoActivityModule(), activity);
    }
  }

    /**
     * Builds one FirstLaunch subcomponent per activity to inject. Each one gets a fresh
     * FirstLaunchActivityModule, so nothing from the module is shared between activity instances.
     */
    public final class FirstLaunchActivitySubcomponentFactory implements ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent.Factory {
        private FirstLaunchActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent create(FirstLaunchActivity activity) {
            // A null activity fails here with a NullPointerException before any module or provider
            // is built.
            Preconditions.checkNotNull(activity);
            return new FirstLaunchActivitySubcomponentImpl(new FirstLaunchActivityModule(), activity);
        }
    }

    /**
     * Holds the router and presenter for one FirstLaunchActivity. Because both are memoized, they
     * live as long as this subcomponent instance.
     */
    public final class FirstLaunchActivitySubcomponentImpl implements ActivityBuilder_BindFirstLaunchActivity$app_prodRelease.FirstLaunchActivitySubcomponent {

        public Provider<FirstLaunchContract.Router> provideWelcomeFlagshipRouter$app_prodReleaseProvider;

        public Provider<FirstLaunchContract.Presenter> provideWelcomeFlagshipPresenter$app_prodReleaseProvider;

        private FirstLaunchActivitySubcomponentImpl(FirstLaunchActivityModule module, FirstLaunchActivity activity) {
            initialize(module, activity);

        }


        @SuppressWarnings("unchecked")
        private void initialize(final FirstLaunchActivityModule module, final FirstLaunchActivity activity) {
            // DoubleCheck memoizes the first result, so every get() on this subcomponent returns
            // the same router.
            this.provideWelcomeFlagshipRouter$app_prodReleaseProvider = DoubleCheck.provider(FirstLaunchActivityModule_ProvideWelcomeFlagshipRouter$app_prodReleaseFactory.create(module));
            // The presenter is memoized as well. Its router is the memoized one above, and its
            // analytics manager comes from the enclosing component.
            this.provideWelcomeFlagshipPresenter$app_prodReleaseProvider = DoubleCheck.provider(FirstLaunchActivityModule_ProvideWelcomeFlagshipPresenter$app_prodReleaseFactory.create(module, provideWelcomeFlagshipRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(FirstLaunchActivity activity) {
            injectFirstLaunchActivity(activity);
        }

        /**
         * Calling inject twice through the same subcomponent sets the same presenter instance both
         * times.
         */
        private FirstLaunchActivity injectFirstLaunchActivity(FirstLaunchActivity instance) {
            FirstLaunchActivity_MembersInjector.injectMPresenter(instance, provideWelcomeFlagshipPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class PublicationDetailsActivitySubcomponentImpl implements ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease.PublicationDetailsActivitySubcomponent {
        public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

        public Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

        public Provider<GetOneNewsUseCase> getOneNewsUseCaseProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<LikeUseCase> likeUseCaseProvider;

        public Provider<UnlikeUseCase> unlikeUseCaseProvider;

        public Provider<PostCommentUseCase> postCommentUseCaseProvider;

        public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

        public Provider<RemoveCommentUseCase> removeCommentUseCaseProvider;

        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

        public Provider<PublicationDetailsContract.Router> providePublicationRouter$app_prodReleaseProvider;

        public Provider<PublicationDetailsContract.Presenter> providePublicationPresenter$app_prodReleaseProvider;

        /**
         * The activity is not kept beyond the call to initialize.
         */
        private PublicationDetailsActivitySubcomponentImpl(PublicationDetailsActivityModule module, PublicationDetailsActivity activity) {
            initialize(module, activity);

        }

    /**
     * Order matters: each provider must be assigned before a later factory receives it, because
     * create() takes the field's current value. Moving a line below its first use would pass null.
     */
    private void initialize(final PublicationDetailsActivityModule publicationDetailsActivityModule,
        final PublicationDetailsActivity publicationDetailsActivity) {
      // Unscoped: every get() constructs a new repository, so use cases built from this provider
      // do not share one instance.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // One unscoped repository provider feeds several DoubleCheck use cases. Each use case is
      // built once, but each build asks this provider for its own repository.
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesImpProvider, provideContextProvider);
      this.getCommentsUseCaseProvider = DoubleCheck.provider(GetCommentsUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.postCommentUseCaseProvider = DoubleCheck.provider(PostCommentUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.removeCommentUseCaseProvider = DoubleCheck.provider(RemoveCommentUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.likeUseCaseProvider = DoubleCheck.provider(LikeUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.unlikeUseCaseProvider = DoubleCheck.provider(UnlikeUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
      this.reportProfileUseCaseProvider = DoubleCheck.provider(ReportProfileUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.networkRepositoryProvider = NetworkRepository_Factory.create(provideRetrofitProvider);
      // Unlike the other use cases here, this one is not wrapped in DoubleCheck, so each get() on
      // it yields a new instance.
      this.sendDcrUseCaseProvider = SendDcrUseCase_Factory.create(provideSchedulerProvider, networkRepositoryProvider);
      this.shareNewsUseCaseProvider = DoubleCheck.provider(ShareNewsUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.confirmSkillUseCaseProvider = DoubleCheck.provider(ConfirmSkillUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
      this.getOneNewsUseCaseProvider = DoubleCheck.provider(GetOneNewsUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      // Memoized per subcomponent, so the presenter and anything else asking for the router
      // receive the same router object.
      this.providePublicationRouter$app_prodReleaseProvider = DoubleCheck.provider(PublicationDetailsActivityModule_ProvidePublicationRouter$app_prodReleaseFactory.create(publicationDetailsActivityModule));
      // Argument order must match the factory's create signature. The module comes first, then the
      // use cases, router, analytics and logger.
      this.providePublicationPresenter$app_prodReleaseProvider = DoubleCheck.provider(PublicationDetailsActivityModule_ProvidePublicationPresenter$app_prodReleaseFactory.create(publicationDetailsActivityModule, getAccountUseCaseProvider, getCommentsUseCaseProvider, postCommentUseCaseProvider, removeCommentUseCaseProvider, likeUseCaseProvider, unlikeUseCaseProvider, reportProfileUseCaseProvider, sendDcrUseCaseProvider, shareNewsUseCaseProvider, confirmSkillUseCaseProvider, getOneNewsUseCaseProvider, providePublicationRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    /**
     * Each call asks the presenter provider again. Within one subcomponent that returns the same
     * presenter, so injecting the same activity twice does not create a second one.
     */
    @Override
    public void inject(PublicationDetailsActivity publicationDetailsActivity) {
      injectPublicationDetailsActivity(publicationDetailsActivity);
    }

    /**
     * The first get() on the presenter provider builds the whole chain: use cases, repositories
     * and router. Errors from those constructors surface here.
     */
    private PublicationDetailsActivity injectPublicationDetailsActivity(
            PublicationDetailsActivity instance) {
      PublicationDetailsActivity_MembersInjector.injectMPresenter(instance, providePublicationPresenter$app_prodReleaseProvider.get());
      // The return value is ignored by inject. It only makes the injected instance available to a
      // caller that wants it.
      return instance;
    }

    }

    /**
     * Like the FirstLaunch factory, this builds a new subcomponent with a fresh
     * FirstLoggedInActivityModule on each call.
     */
    public final class FirstLoggedInActivitySubcomponentFactory implements ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent.Factory {
        private FirstLoggedInActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindFirstLoggedInActivity$app_prodRelease.FirstLoggedInActivitySubcomponent create(FirstLoggedInActivity activity) {
            // A null activity fails here with a NullPointerException.
            Preconditions.checkNotNull(activity);
            return new FirstLoggedInActivitySubcomponentImpl(new FirstLoggedInActivityModule(), activity);
        }
    }

  /**
   * Builds one PublicationDetailsActivitySubcomponentImpl per call, each with its own new module
   * and therefore its own scoped instances.
   */
  public final class PublicationDetailsActivitySubcomponentFactory
      implements ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease.PublicationDetailsActivitySubcomponent.Factory {
    private PublicationDetailsActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease.PublicationDetailsActivitySubcomponent create(
        PublicationDetailsActivity publicationDetailsActivity) {
      // A null activity fails here with a NullPointerException, before any module or provider is
      // built.
      Preconditions.checkNotNull(publicationDetailsActivity);
      return new PublicationDetailsActivitySubcomponentImpl(new PublicationDetailsActivityModule(), publicationDetailsActivity);
    }
  }

  /**
   * Object graph for one PublishActivity. Like the publication graph, DoubleCheck-wrapped
   * providers are single per subcomponent instance.
   */
  public final class PublishActivitySubcomponentImpl
      implements ActivityBuilder_BindPublishActivity$app_prodRelease.PublishActivitySubcomponent {
    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<PostNewsUseCase> postNewsUseCaseProvider;

    public Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider;

    public Provider<GetFileUriUseCase> getFileUriUseCaseProvider;

    public Provider<SaveUriToFileUseCase> saveUriToFileUseCaseProvider;

    public Provider<MediaRepository> mediaRepositoryProvider;

    public Provider<GetMediaUseCase> getMediaUseCaseProvider;

    public Provider<ResizeImageUseCase> resizeImageUseCaseProvider;

    public Provider<PublishContract.Router> providePublishRouter$app_prodReleaseProvider;

    public Provider<UriParser> uriParserProvider;

    public Provider<PublishContract.Presenter> providePublishPresenter$app_prodReleaseProvider;

    private PublishActivitySubcomponentImpl(PublishActivityModule publishActivityModule,
        PublishActivity publishActivity) {
      initialize(publishActivityModule, publishActivity);
    }

    /**
     * Same ordering rule as the publication graph: a provider field must be set before it is
     * passed to a later create().
     */
    private void initialize(final PublishActivityModule publishActivityModule,
        final PublishActivity publishActivity) {
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesImpProvider, provideContextProvider);
      this.postNewsUseCaseProvider = DoubleCheck.provider(PostNewsUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.getCachedFileUseCaseProvider = DoubleCheck.provider(GetCachedFileUseCase_Factory.create(provideSchedulerProvider, provideContextProvider, provideLoggerProvider));
      // Not wrapped in DoubleCheck, so a new instance is built on every get(). The same holds for
      // saveUriToFileUseCaseProvider and getMediaUseCaseProvider below.
      this.getFileUriUseCaseProvider = GetFileUriUseCase_Factory.create(provideSchedulerProvider, provideContextProvider);
      this.saveUriToFileUseCaseProvider = SaveUriToFileUseCase_Factory.create(provideSchedulerProvider, provideContextProvider);
      // Built on provideNotLoggedRetrofitProvider, not provideRetrofitProvider like the other
      // repositories in this file.
      this.mediaRepositoryProvider = MediaRepository_Factory.create(provideNotLoggedRetrofitProvider);
      this.getMediaUseCaseProvider = GetMediaUseCase_Factory.create(provideSchedulerProvider, mediaRepositoryProvider);
      // Takes only the scheduler, so it has no repository or context dependency.
      this.resizeImageUseCaseProvider = DoubleCheck.provider(ResizeImageUseCase_Factory.create(provideSchedulerProvider));
      this.providePublishRouter$app_prodReleaseProvider = DoubleCheck.provider(PublishActivityModule_ProvidePublishRouter$app_prodReleaseFactory.create(publishActivityModule));
      // UriParser_Factory.create() takes no arguments, so this provider depends on nothing else in
      // the graph. It is still memoized, so the presenter receives one parser per subcomponent.
      this.uriParserProvider = DoubleCheck.provider(UriParser_Factory.create());
      // The parameter order ends with uriParserProvider after the logger, unlike the publication
      // presenter. Keep it aligned with the factory's create signature.
      this.providePublishPresenter$app_prodReleaseProvider = DoubleCheck.provider(PublishActivityModule_ProvidePublishPresenter$app_prodReleaseFactory.create(publishActivityModule, getAccountUseCaseProvider, postNewsUseCaseProvider, getCachedFileUseCaseProvider, getFileUriUseCaseProvider, saveUriToFileUseCaseProvider, getMediaUseCaseProvider, resizeImageUseCaseProvider, providePublishRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider, uriParserProvider));
    }

    @Override
    public void inject(PublishActivity publishActivity) {
      injectPublishActivity(publishActivity);
    }

    /**
     * The first get() builds the publish presenter and all its use cases. Later calls in the same
     * subcomponent reuse it.
     */
    private PublishActivity injectPublishActivity(PublishActivity instance) {
      PublishActivity_MembersInjector.injectMPresenter(instance, providePublishPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Gives each PublishActivity subcomponent a new PublishActivityModule, so routers and presenters
   * are never shared across subcomponents.
   */
  public final class PublishActivitySubcomponentFactory
      implements ActivityBuilder_BindPublishActivity$app_prodRelease.PublishActivitySubcomponent.Factory {
    private PublishActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindPublishActivity$app_prodRelease.PublishActivitySubcomponent create(PublishActivity publishActivity) {
      // A null activity throws a NullPointerException here, before the module is created.
      Preconditions.checkNotNull(publishActivity);
      return new PublishActivitySubcomponentImpl(new PublishActivityModule(), publishActivity);
    }
  }

  /**
   * Object graph for one DisplayLikersActivity. It needs only the newsfeed repository, one use
   * case, a router and a presenter, along with the shared analytics and logger providers.
   */
  public final class DisplayLikersActivitySubcomponentImpl
      implements ActivityBuilder_BindDisplayLikersActivity$app_prodRelease.DisplayLikersActivitySubcomponent {
    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<GetLikesFromOneNewsUseCase> getLikesFromOneNewsUseCaseProvider;

    public Provider<DisplayLikersContract.Router> provideDisplayLikersRouter$app_prodReleaseProvider;

    public Provider<DisplayLikersContract.Presenter> provideDisplayLikersPresenter$app_prodReleaseProvider;

    private DisplayLikersActivitySubcomponentImpl(
        DisplayLikersActivityModule displayLikersActivityModule,
        DisplayLikersActivity displayLikersActivity) {
      initialize(displayLikersActivityModule, displayLikersActivity);
    }

    /**
     * The repository must be assigned before the use case, and the router before the presenter,
     * since each create() captures the field's current value.
     */
    private void initialize(final DisplayLikersActivityModule displayLikersActivityModule,
        final DisplayLikersActivity displayLikersActivity) {
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesImpProvider, provideContextProvider);
      this.getLikesFromOneNewsUseCaseProvider = DoubleCheck.provider(GetLikesFromOneNewsUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.provideDisplayLikersRouter$app_prodReleaseProvider = DoubleCheck.provider(DisplayLikersActivityModule_ProvideDisplayLikersRouter$app_prodReleaseFactory.create(displayLikersActivityModule));
      // One presenter per subcomponent instance, built lazily on its first get().
      this.provideDisplayLikersPresenter$app_prodReleaseProvider = DoubleCheck.provider(DisplayLikersActivityModule_ProvideDisplayLikersPresenter$app_prodReleaseFactory.create(displayLikersActivityModule, getLikesFromOneNewsUseCaseProvider, provideDisplayLikersRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(DisplayLikersActivity activity) {
      injectDisplayLikersActivity(activity);
    }

    private DisplayLikersActivity injectDisplayLikersActivity(DisplayLikersActivity instance) {
      // The presenter is taken from the provider when the activity is injected, not when the
      // subcomponent is created, and is written into the activity's mPresenter field.
      DisplayLikersActivity_MembersInjector.injectMPresenter(instance, provideDisplayLikersPresenter$app_prodReleaseProvider.get());
      return instance;
    }

  }
  public final class DisplayLikersActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayLikersActivity$app_prodRelease
      .DisplayLikersActivitySubcomponent.Factory {
    /**
     * Private, so only code inside this component can create the factory.
     */
    private DisplayLikersActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayLikersActivity$app_prodRelease
    .DisplayLikersActivitySubcomponent create(DisplayLikersActivity activity) {
      // Rejects a null activity here with a NullPointerException, so the failure points at the
      // caller and not at a later injection.
      Preconditions.checkNotNull(activity);
      // A new DisplayLikersActivityModule is built on every create call, so no module state is
      // shared between two activity instances.
      return new DisplayLikersActivitySubcomponentImpl(new DisplayLikersActivityModule(), activity);
    }
  }

  /**
   * Graph for one DeleteAccountActivity. It also holds the factories for the fragments shown
   * inside that activity, so those fragments resolve their bindings through this subcomponent.
   */
  public final class DeleteAccountActivitySubcomponentImpl
      implements ActivityBuilder_BindDeleteAccountActivity$app_prodRelease
      .DeleteAccountActivitySubcomponent {
    /**
     * One factory provider for each fragment binding in the delete-account flow.
     */
    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease
        .CheckPasswordFragmentSubcomponent.Factory>
        checkPasswordFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease
        .DeleteAccountReasonFragmentSubcomponent.Factory>
        deleteAccountReasonFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
        .DeleteAccountDisableAccountFragmentSubcomponent.Factory>
        deleteAccountDisableAccountFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
        .DeleteAccountDialogFragmentSubcomponent.Factory>
        deleteAccountDialogFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease
        .ForgotPasswordDialogFragmentSubcomponent.Factory>
        forgotPasswordDialogFragmentSubcomponentFactoryProvider;

    public Provider<DeleteAccountContract.Presenter> provideDeleteAccountPresenterProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetReasonOfDeleteAccountUseCase> getReasonOfDeleteAccountUseCaseProvider;

    public Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    public Provider<LogoutUseCase> logoutUseCaseProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider;

    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<DeleteAccountContract.Router> provideDeleteAccountRouterProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * All provider fields are set up in initialize, which receives both the module and the
     * activity. The constructor is private, so only this component creates instances.
     */
    private DeleteAccountActivitySubcomponentImpl(DeleteAccountActivityModule deleteAccountActivityModuleParam, DeleteAccountActivity deleteAccountActivity) {
      initialize(deleteAccountActivityModuleParam, deleteAccountActivity);
    }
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

    /**
     * Builds a new DispatchingAndroidInjector on every call. The second map is keyed by class-name
     * strings and is always empty here, so fragments are dispatched only through the class-keyed
     * map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Order matters. Each create call captures the provider objects passed at that moment, so a
     * provider must be assigned before any line that passes it. For example,
     * profileRepositoryProvider is set before deleteAccountUseCaseProvider, and all six use cases
     * and the router come before the presenter. Moving an assignment below its users would hand a
     * null provider to the factory.
     */
    private void initialize(
        final DeleteAccountActivityModule deleteAccountActivityModuleParam,
        final DeleteAccountActivity deleteAccountActivityParam) {
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // DoubleCheck makes the use case lazy and cached. The first get() builds it, and every later
      // call returns that same instance for the lifetime of this subcomponent.
      this.deleteAccountUseCaseProvider =
          DoubleCheck.provider(
              DeleteAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  profileRepositoryProvider));
      // RepoRepository takes both the not-logged and the logged Retrofit providers, in that order;
      // swapping them would still compile because both are Provider<Retrofit>.
      this.repoRepositoryProvider =
          RepoRepository_Factory.create(
              DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider,
              DaggerApplicationComponent.this.provideRetrofitProvider);
      this.getReasonOfDeleteAccountUseCaseProvider =
          DoubleCheck.provider(
              GetReasonOfDeleteAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  repoRepositoryProvider));
      this.authenticateRepositoryProvider =
          AuthenticateRepository_Factory.create(
              DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider,
              DaggerApplicationComponent.this.provideRetrofitProvider);
      this.checkPasswordUseCaseProvider =
          DoubleCheck.provider(
              CheckPasswordUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  authenticateRepositoryProvider));
      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(
              DaggerApplicationComponent.this.provideAccountTypeProvider,
              DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
              DaggerApplicationComponent.this.provideAccountManagerProvider,
              DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider =
          DoubleCheck.provider(
              GetAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  elrelioAccountRepositoryProvider));
      this.logoutUseCaseProvider =
          DoubleCheck.provider(
              LogoutUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  authenticateRepositoryProvider));
      this.removeAccountUseCaseProvider =
          DoubleCheck.provider(
              RemoveAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  elrelioAccountRepositoryProvider));
      // The router is cached too, so the presenter and any other reader share one router built
      // from the activity module.
      this.provideDeleteAccountRouterProvider =
          DoubleCheck.provider(
              DeleteAccountActivityModule_ProvideDeleteAccountRouterFactory.create(
                  deleteAccountActivityModuleParam));
      // Built on the first get(), whichever of the activity or fragment injections runs first; all
      // later injections reuse that instance.
      this.provideDeleteAccountPresenterProvider =
          DoubleCheck.provider(
              DeleteAccountActivityModule_ProvideDeleteAccountPresenterFactory.create(
                  deleteAccountActivityModuleParam,
                  deleteAccountUseCaseProvider,
                  getReasonOfDeleteAccountUseCaseProvider,
                  checkPasswordUseCaseProvider,
                  getAccountUseCaseProvider,
                  logoutUseCaseProvider,
                  removeAccountUseCaseProvider,
                  DaggerApplicationComponent.this.provideSearchSuggestionsProvider,
                  provideDeleteAccountRouterProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                  DaggerApplicationComponent.this.provideLoggerProvider));
      // The anonymous provider creates a fresh factory on each get(). The factories hold no state,
      // so repeated calls cost only an allocation.
      this.checkPasswordFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent
                    .Factory
                get() {
              return new DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory();
            }
          };
      this.forgotPasswordDialogFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease.ForgotPasswordDialogFragmentSubcomponent
                    .Factory
                get() {
              return new DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory();
            }
          };
      this.deleteAccountReasonFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease.DeleteAccountReasonFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease.DeleteAccountReasonFragmentSubcomponent
                    .Factory
                get() {
              return new DeleteAccountReasonFragmentSubcomponentFactory();
            }
          };
      this.deleteAccountDisableAccountFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease.DeleteAccountDisableAccountFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease.DeleteAccountDisableAccountFragmentSubcomponent
                    .Factory
                get() {
              return new DeleteAccountDisableAccountFragmentSubcomponentFactory();
            }
          };
      this.deleteAccountDialogFragmentSubcomponentFactoryProvider =
          new Provider<DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease.DeleteAccountDialogFragmentSubcomponent.Factory>() {
            @Override
            public DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease.DeleteAccountDialogFragmentSubcomponent
                    .Factory
                get() {
              return new DeleteAccountDialogFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
      injectDeleteAccountActivity(deleteAccountActivity);
    }

    /**
     * The presenter comes from the cached provider, while the fragment injector is rebuilt on
     * every injection. Returns the same instance it was given.
     */
    private DeleteAccountActivity injectDeleteAccountActivity(
        DeleteAccountActivity instance) {
      DeleteAccountActivity_MembersInjector.injectMPresenter(
          instance, provideDeleteAccountPresenterProvider.get());
      DeleteAccountActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * The private constructor means only code inside this subcomponent, namely the provider set in
     * initialize, creates the factory.
     */
    public final class DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent.Factory {
      private DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease.CheckPasswordFragmentSubcomponent
          create(CheckPasswordFragment checkPasswordFragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is created.
        // The other four factories follow the same rule.
        Preconditions.checkNotNull(checkPasswordFragment);
        return new DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl(checkPasswordFragment);
      }
    }

    public final class DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease
            .ForgotPasswordDialogFragmentSubcomponent.Factory {
      private DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease
              .ForgotPasswordDialogFragmentSubcomponent
          create(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {
        Preconditions.checkNotNull(forgotPasswordDialogFragment);
        return new DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl(forgotPasswordDialogFragment);
      }
    }

    public final class DeleteAccountReasonFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease
            .DeleteAccountReasonFragmentSubcomponent.Factory {
      private DeleteAccountReasonFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease
              .DeleteAccountReasonFragmentSubcomponent
          create(DeleteAccountReasonFragment deleteAccountReasonFragment) {
        Preconditions.checkNotNull(deleteAccountReasonFragment);
        return new DeleteAccountReasonFragmentSubcomponentImpl(deleteAccountReasonFragment);
      }
    }

    public final class DeleteAccountDisableAccountFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
            .DeleteAccountDisableAccountFragmentSubcomponent.Factory {
      private DeleteAccountDisableAccountFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
              .DeleteAccountDisableAccountFragmentSubcomponent
          create(
              DeleteAccountDisableAccountFragment deleteAccountDisableAccountFragment) {
        Preconditions.checkNotNull(deleteAccountDisableAccountFragment);
        return new DeleteAccountDisableAccountFragmentSubcomponentImpl(
            deleteAccountDisableAccountFragment);
      }
    }

    public final class DeleteAccountDialogFragmentSubcomponentFactory
        implements DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
            .DeleteAccountDialogFragmentSubcomponent.Factory {
      private DeleteAccountDialogFragmentSubcomponentFactory() {}

      @Override
      public DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
              .DeleteAccountDialogFragmentSubcomponent
          create(DeleteAccountDialogFragment deleteAccountDialogFragment) {
        Preconditions.checkNotNull(deleteAccountDialogFragment);
        return new DeleteAccountDialogFragmentSubcomponentImpl(deleteAccountDialogFragment);
      }
    }

    /**
     * Injects nothing. The constructor does not keep the fragment and inject leaves it unchanged,
     * so CheckPasswordFragment gets no presenter through this subcomponent.
     */
    public final class DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindDeleteAccountPasswordFragment$app_prodRelease
            .CheckPasswordFragmentSubcomponent {
      private DAFM_BDAPF$_R_CheckPasswordFragmentSubcomponentImpl(CheckPasswordFragment checkPasswordFragment) {}

      @Override
      public void inject(CheckPasswordFragment checkPasswordFragment) {}
    }

    /**
     * Like the check-password subcomponent, this one injects no members into the fragment.
     */
    public final class DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindForgotPasswordDialogFragment$app_prodRelease
            .ForgotPasswordDialogFragmentSubcomponent {
      private DAFM_BFPDF$_R_ForgotPasswordDialogFragmentSubcomponentImpl(
          ForgotPasswordDialogFragment forgotPasswordDialogFragment) {}

      @Override
      public void inject(ForgotPasswordDialogFragment forgotPasswordDialogFragment) {}
    }

    /**
     * The constructor does not keep the fragment it was created for, so inject acts only on the
     * instance passed to it.
     */
    public final class DeleteAccountReasonFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindDeleteAccountReasonFragment$app_prodRelease
            .DeleteAccountReasonFragmentSubcomponent {
      private DeleteAccountReasonFragmentSubcomponentImpl(
          DeleteAccountReasonFragment deleteAccountReasonFragment) {}

      @Override
      public void inject(DeleteAccountReasonFragment instance) {
        injectDeleteAccountReasonFragment(instance);
      }

      /**
       * Sets the shared presenter on the fragment and returns the same instance.
       */
      private DeleteAccountReasonFragment injectDeleteAccountReasonFragment(
          DeleteAccountReasonFragment instance) {
        DeleteAccountReasonFragment_MembersInjector.injectMPresenter(
            instance, provideDeleteAccountPresenterProvider.get());
        return instance;
      }
    }

    public final class DeleteAccountDisableAccountFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindDeleteAccountDisableAccountFragment$app_prodRelease
            .DeleteAccountDisableAccountFragmentSubcomponent {
      private DeleteAccountDisableAccountFragmentSubcomponentImpl(
          DeleteAccountDisableAccountFragment deleteAccountDisableAccountFragment) {}

      @Override
      public void inject(DeleteAccountDisableAccountFragment instance) {
        injectDeleteAccountDisableAccountFragment(instance);
      }

      /**
       * Sets the same cached presenter the activity received, so the disable-account step talks to
       * one presenter with the rest of the flow.
       */
      private DeleteAccountDisableAccountFragment injectDeleteAccountDisableAccountFragment(
          DeleteAccountDisableAccountFragment instance) {
        DeleteAccountDisableAccountFragment_MembersInjector.injectMPresenter(
            instance, provideDeleteAccountPresenterProvider.get());
        return instance;
      }
    }

    public final class DeleteAccountDialogFragmentSubcomponentImpl
        implements DeleteAccountFragmentsModule_BindDeleteAccountDialogFragment$app_prodRelease
            .DeleteAccountDialogFragmentSubcomponent {
      private DeleteAccountDialogFragmentSubcomponentImpl(
          DeleteAccountDialogFragment deleteAccountDialogFragment) {}

      @Override
      public void inject(DeleteAccountDialogFragment instance) {
        injectDeleteAccountDialogFragment(instance);
      }

      /**
       * The dialog fragment also receives the shared presenter; a second dialog instance would be
       * handed the same object.
       */
      private DeleteAccountDialogFragment injectDeleteAccountDialogFragment(
          DeleteAccountDialogFragment instance) {
        DeleteAccountDialogFragment_MembersInjector.injectMPresenter(
            instance, provideDeleteAccountPresenterProvider.get());
        return instance;
      }
    }

  }

  public final class DeleteAccountActivitySubcomponentFactory
      implements ActivityBuilder_BindDeleteAccountActivity$app_prodRelease
          .DeleteAccountActivitySubcomponent.Factory {
    private DeleteAccountActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent create(
        DeleteAccountActivity deleteAccountActivity) {
      // Throws NullPointerException on a null activity, so the subcomponent never holds a null
      // activity reference.
      Preconditions.checkNotNull(deleteAccountActivity);
      return new DeleteAccountActivitySubcomponentImpl(
          new DeleteAccountActivityModule(), deleteAccountActivity);
    }
  }

  /**
   * Builds one subcomponent per ContactActivity instance. Each call gets a fresh module, so scoped
   * objects are shared only within that activity's graph.
   */
  public final class ContactActivitySubcomponentFactory
      implements ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory {
    private ContactActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent create(
        ContactActivity contactActivity) {
      // A null activity fails here with a NullPointerException, before any module or provider is
      // built.
      Preconditions.checkNotNull(contactActivity);
      return new ContactActivitySubcomponentImpl(new ContactActivityModule(), contactActivity);
    }
  }

  /**
   * Object graph for a single ContactActivity. Router and presenter are memoized for the lifetime
   * of this subcomponent only.
   */
  public final class ContactActivitySubcomponentImpl
      implements ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent {
    public Provider<ContactContract.Router> provideContactRouter$app_prodReleaseProvider;

    public Provider<ContactContract.Presenter> provideContactPresenter$app_prodReleaseProvider;

    private ContactActivitySubcomponentImpl(
        ContactActivityModule contactActivityModule, ContactActivity contactActivity) {

      initialize(contactActivityModule, contactActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ContactActivityModule contactActivityModule, final ContactActivity contactActivity) {
      // The router must be assigned before the presenter factory is created below, because that
      // factory captures this field's current value.
      this.provideContactRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              ContactActivityModule_ProvideContactRouter$app_prodReleaseFactory.create(
                  contactActivityModule));
      // DoubleCheck calls the wrapped factory at most once and caches the result. Every get() on
      // this subcomponent yields the same presenter, built with the same memoized router.
      this.provideContactPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              ContactActivityModule_ProvideContactPresenter$app_prodReleaseFactory.create(
                  contactActivityModule,
                  provideContactRouter$app_prodReleaseProvider,
                  provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(ContactActivity contactActivity) {
      injectContactActivity(contactActivity);
    }

    /**
     * Sets the activity's presenter field. Injecting the same activity twice through one
     * subcomponent assigns the same presenter object again rather than a new one.
     */
    private ContactActivity injectContactActivity(ContactActivity instance) {
      ContactActivity_MembersInjector.injectMPresenter(
          instance, provideContactPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class AutoCompleteCityActivitySubcomponentImpl
      implements ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent {
    public Provider<FetchGooglePlacesUseCase> fetchGooglePlacesUseCaseProvider;
        public Provider<AutoCompleteCityContract.Router> provideAutoCompleteCityRouter$app_prodReleaseProvider;

        public Provider<AutoCompleteCityContract.Presenter> provideAutoCompleteCityPresenter$app_prodReleaseProvider;

        private AutoCompleteCityActivitySubcomponentImpl(AutoCompleteCityActivityModule autoCompleteCityActivityModuleParam, AutoCompleteCityActivity autoCompleteCityActivityParam) {
            initialize(autoCompleteCityActivityModuleParam, autoCompleteCityActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(AutoCompleteCityActivityModule autoCompleteCityActivityModuleParam, AutoCompleteCityActivity autoCompleteCityActivityParam) {
            this.provideAutoCompleteCityRouter$app_prodReleaseProvider = DoubleCheck.provider(AutoCompleteCityActivityModule_ProvideAutoCompleteCityRouter$app_prodReleaseFactory.create(autoCompleteCityActivityModuleParam));
            // Not wrapped in DoubleCheck, so every get() yields a new use case with a new
            // GoogleRepository. In practice it is consumed only by the memoized presenter below.
            this.fetchGooglePlacesUseCaseProvider = FetchGooglePlacesUseCase_Factory.create(provideSchedulerProvider, GoogleRepository_Factory.create());
            // DoubleCheck makes get() return one presenter for the life of this subcomponent, even
            // across threads. Repeated inject calls therefore share it.
            this.provideAutoCompleteCityPresenter$app_prodReleaseProvider = DoubleCheck.provider(AutoCompleteCityActivityModule_ProvideAutoCompleteCityPresenter$app_prodReleaseFactory.create(autoCompleteCityActivityModuleParam, provideAutoCompleteCityRouter$app_prodReleaseProvider, fetchGooglePlacesUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
        }

        @Override
        public void inject(AutoCompleteCityActivity autoCompleteCityActivityParam) {
            injectAutoCompleteCityActivity(autoCompleteCityActivityParam);
        }

        /**
         * Field injection only. The activity passed to the factory is not used here; only the
         * instance given to inject receives the presenter.
         */
        private AutoCompleteCityActivity injectAutoCompleteCityActivity(AutoCompleteCityActivity instance) {
            AutoCompleteCityActivity_MembersInjector.injectMPresenter(instance, provideAutoCompleteCityPresenter$app_prodReleaseProvider.get());
            return instance;
        }

  }

  /**
   * Same pattern as the contact factory: a fresh DcrActivityModule and subcomponent for every
   * activity passed in.
   */
  public final class DcrActivitySubcomponentFactory
      implements ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory {
    private DcrActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent create(
        DcrActivity dcrActivity) {
      Preconditions.checkNotNull(dcrActivity);
      return new DcrActivitySubcomponentImpl(new DcrActivityModule(), dcrActivity);
    }
  }

  /**
   * The DCR graph has no router. Its presenter depends only on the module and the shared analytics
   * provider.
   */
  public final class DcrActivitySubcomponentImpl
      implements ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent {
    public Provider<DcrContract.Presenter> provideDcrPresenter$app_prodReleaseProvider;

    private DcrActivitySubcomponentImpl(
        DcrActivityModule dcrActivityModule, DcrActivity dcrActivity) {

      initialize(dcrActivityModule, dcrActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DcrActivityModule dcrActivityModule, final DcrActivity dcrActivity) {
      // The analytics provider is read from the outer component at this point, so it must be set
      // before create() is called on the factory.
      this.provideDcrPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DcrActivityModule_ProvideDcrPresenter$app_prodReleaseFactory.create(
                  dcrActivityModule, provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(DcrActivity dcrActivity) {
      injectDcrActivity(dcrActivity);
    }

    private DcrActivity injectDcrActivity(DcrActivity instance) {
      DcrActivity_MembersInjector.injectMPresenter(
          instance, provideDcrPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Creates a fresh module and a fresh set of memoized providers for each
   * PasswordRecoveryActivity.
   */
  public final class PasswordRecoveryActivitySubcomponentFactory
      implements ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent.Factory {
    private PasswordRecoveryActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent create(
        PasswordRecoveryActivity passwordRecoveryActivity) {
      Preconditions.checkNotNull(passwordRecoveryActivity);
      return new PasswordRecoveryActivitySubcomponentImpl(
          new PasswordRecoveryActivityModule(), passwordRecoveryActivity);
    }
  }

  public final class PasswordRecoveryActivitySubcomponentImpl
      implements ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent {
    public Provider<PasswordRecoveryContract.Router> providePasswordRecoveryRouter$app_prodReleaseProvider;

    public Provider<GetRedirectUrlUseCase> getRedirectUrlUseCaseProvider;

    public Provider<PasswordRecoveryContract.Presenter> providePasswordRecoveryPresenter$app_prodReleaseProvider;

    private PasswordRecoveryActivitySubcomponentImpl(
        PasswordRecoveryActivityModule passwordRecoveryActivityModule,
        PasswordRecoveryActivity passwordRecoveryActivity) {

      initialize(passwordRecoveryActivityModule, passwordRecoveryActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PasswordRecoveryActivityModule passwordRecoveryActivityModule,
        final PasswordRecoveryActivity passwordRecoveryActivity) {
      // This is assigned first because the presenter factory below takes this provider as an
      // argument.
      this.providePasswordRecoveryRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              PasswordRecoveryActivityModule_ProvidePasswordRecoveryRouter$app_prodReleaseFactory
                  .create(passwordRecoveryActivityModule));
      // Memoized per subcomponent, so a second get() inside this activity's graph returns the same
      // use case. Another activity's subcomponent gets its own instance.
      this.getRedirectUrlUseCaseProvider =
          DoubleCheck.provider(
              GetRedirectUrlUseCase_Factory.create(
                  provideSchedulerProvider, provideLoggerProvider));
      // Every provider passed here must already be assigned. Moving this statement above the
      // router or use-case assignment would hand the factory an unassigned field.
      this.providePasswordRecoveryPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              PasswordRecoveryActivityModule_ProvidePasswordRecoveryPresenter$app_prodReleaseFactory
                  .create(
                      passwordRecoveryActivityModule,
                      providePasswordRecoveryRouter$app_prodReleaseProvider,
                      getRedirectUrlUseCaseProvider,
                      provideAnalyticsManagerProvider,
                      provideLoggerProvider));
    }

    @Override
    public void inject(PasswordRecoveryActivity passwordRecoveryActivity) {
      injectPasswordRecoveryActivity(passwordRecoveryActivity);
    }

    private PasswordRecoveryActivity injectPasswordRecoveryActivity(
        PasswordRecoveryActivity instance) {
      PasswordRecoveryActivity_MembersInjector.injectMPresenter(
          instance, providePasswordRecoveryPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class MyAccountActivitySubcomponentFactory
      implements ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent.Factory {
    private MyAccountActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent create(
        MyAccountActivity myAccountActivity) {
      Preconditions.checkNotNull(myAccountActivity);
      return new MyAccountActivitySubcomponentImpl(new MyAccountActivityModule(), myAccountActivity);
    }
  }

  /**
   * The MyAccount graph adds an account repository and a use case between the shared providers and
   * the presenter.
   */
  public final class MyAccountActivitySubcomponentImpl
      implements ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent {
    public Provider<MyAccountContract.Router> provideMyAccountRouterProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<MyAccountContract.Presenter> provideMyAccountPresenterProvider;

    private MyAccountActivitySubcomponentImpl(
        MyAccountActivityModule myAccountActivityModule, MyAccountActivity myAccountActivity) {

      initialize(myAccountActivityModule, myAccountActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final MyAccountActivityModule myAccountActivityModule,
        final MyAccountActivity myAccountActivity) {
      // This repository provider is not wrapped in DoubleCheck, so each get() builds a new
      // ElrelioAccountRepository. In practice it is read only when the memoized use case below is
      // first built, so it is called once per subcomponent.
      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(
              provideAccountTypeProvider,
              provideSharedPreferencesImpProvider,
              provideAccountManagerProvider,
              provideLoggerProvider);
      // Depends on the repository provider assigned just above, which is why that assignment comes
      // first.
      this.getAccountUseCaseProvider =
          DoubleCheck.provider(
              GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.provideMyAccountRouterProvider =
          DoubleCheck.provider(
              MyAccountActivityModule_ProvideMyAccountRouterFactory.create(
                  myAccountActivityModule));
      // All four dependencies are assigned above this point. The presenter is cached after its
      // first get().
      this.provideMyAccountPresenterProvider =
          DoubleCheck.provider(
              MyAccountActivityModule_ProvideMyAccountPresenterFactory.create(
                  myAccountActivityModule,
                  getAccountUseCaseProvider,
                  provideMyAccountRouterProvider,
                  provideAnalyticsManagerProvider,
                  provideLoggerProvider));
    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {
      injectMyAccountActivity(myAccountActivity);
    }

    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
      MyAccountActivity_MembersInjector.injectMPresenter(
          instance, provideMyAccountPresenterProvider.get());
      return instance;
    }
  }

  public final class NotificationCenterActivitySubcomponentFactory
      implements ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent.Factory {
    private NotificationCenterActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent create(
        NotificationCenterActivity notificationCenterActivity) {
      Preconditions.checkNotNull(notificationCenterActivity);
      return new NotificationCenterActivitySubcomponentImpl(
          new NotificationCenterActivityModule(), notificationCenterActivity);
    }
  }

  /**
   * The notification graph chains Retrofit into a repository, then into two use cases, then into a
   * memoized presenter.
   */
  public final class NotificationCenterActivitySubcomponentImpl
      implements ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent {
    public Provider<NotificationCenterContract.Router>
        provideNotificationRouter$app_prodReleaseProvider;

    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

    public Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider;

    public Provider<NotificationCenterContract.Presenter> provideNotificationPresenter$app_prodReleaseProvider;

    private NotificationCenterActivitySubcomponentImpl(
        NotificationCenterActivityModule notificationCenterActivityModule,
        NotificationCenterActivity notificationCenterActivity) {

      initialize(notificationCenterActivityModule, notificationCenterActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NotificationCenterActivityModule notificationCenterActivityModule,
        final NotificationCenterActivity notificationCenterActivity) {
      this.provideNotificationRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              NotificationCenterActivityModule_ProvideNotificationRouter$app_prodReleaseFactory
                  .create(notificationCenterActivityModule));
      // This provider is unscoped, so each use case built from it gets its own
      // NotificationRepository instance.
      this.notificationRepositoryProvider =
          NotificationRepository_Factory.create(provideRetrofitProvider);
      // Both use-case providers are unscoped. Because the presenter is memoized, each is normally
      // asked for a value only once per subcomponent, when the presenter is first built.
      this.getNotificationsUseCaseProvider =
          GetNotificationsUseCase_Factory.create(
              provideSchedulerProvider, notificationRepositoryProvider);
      this.markNotificationAsReadUseCaseProvider =
          MarkNotificationAsReadUseCase_Factory.create(
              provideSchedulerProvider, notificationRepositoryProvider);
      // Must come after the router, repository and both use-case providers are assigned, since the
      // factory captures each of them here.
      this.provideNotificationPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              NotificationCenterActivityModule_ProvideNotificationPresenter$app_prodReleaseFactory
                  .create(
                      notificationCenterActivityModule,
                      provideNotificationRouter$app_prodReleaseProvider,
                      getNotificationsUseCaseProvider,
                      markNotificationAsReadUseCaseProvider,
                      provideAnalyticsManagerProvider,
                      provideLoggerProvider));
    }

    @Override
    public void inject(NotificationCenterActivity notificationCenterActivity) {
      injectNotificationCenterActivity(notificationCenterActivity);
    }

    private NotificationCenterActivity injectNotificationCenterActivity(
        NotificationCenterActivity instance) {
      NotificationCenterActivity_MembersInjector.injectMPresenter(
          instance, provideNotificationPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * One WelcomeActivityModule and one subcomponent are created per activity, so the welcome router
   * and presenter are never shared between two activities.
   */
  public final class WelcomeActivitySubcomponentFactory
      implements ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent.Factory {
    private WelcomeActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent create(
        WelcomeActivity welcomeActivity) {
      Preconditions.checkNotNull(welcomeActivity);
      return new WelcomeActivitySubcomponentImpl(new WelcomeActivityModule(), welcomeActivity);
    }
  }

  public final class WelcomeActivitySubcomponentImpl
      implements ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent {
    public Provider<WelcomeContract.Router> provideWelcomeRouter$app_prodReleaseProvider;

    public Provider<WelcomeContract.Presenter> provideWelcomePresenter$app_prodReleaseProvider;

    private WelcomeActivitySubcomponentImpl(
        WelcomeActivityModule welcomeActivityModule, WelcomeActivity welcomeActivity) {

      initialize(welcomeActivityModule, welcomeActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final WelcomeActivityModule welcomeActivityModule, final WelcomeActivity welcomeActivity) {
      // Assigned before the presenter because the presenter factory receives this provider
      // directly.
      this.provideWelcomeRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              WelcomeActivityModule_ProvideWelcomeRouter$app_prodReleaseFactory.create(
                  welcomeActivityModule));
      // The presenter is cached after its first get(). Repeated injections into the same
      // subcomponent reuse it, and it always sees the same router instance.
      this.provideWelcomePresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              WelcomeActivityModule_ProvideWelcomePresenter$app_prodReleaseFactory.create(
                  welcomeActivityModule,
                  provideWelcomeRouter$app_prodReleaseProvider,
                  provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // The first get() here triggers construction of the whole cached chain: router first, then
      // presenter.
      WelcomeActivity_MembersInjector.injectMPresenter(
          instance, provideWelcomePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

    public final class AutoCompleteCityActivitySubcomponentFactory implements ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory {
        private AutoCompleteCityActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent create(AutoCompleteCityActivity autoCompleteCityActivityParam) {
            Preconditions.checkNotNull(autoCompleteCityActivityParam);
            return new AutoCompleteCityActivitySubcomponentImpl(new AutoCompleteCityActivityModule(), autoCompleteCityActivityParam);
        }
    }

    /**
     * Graph for one PrivateZoneActivity. Only the router, the presenter and
     * GetPrivateZoneInformationUseCase are memoized. The repository and the other use cases are
     * unscoped.
     */
    public final class PrivateZoneActivitySubcomponentImpl implements ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent {
        public Provider<PrivateZoneContract.Router> providePrivateZoneRouter$app_prodReleaseProvider;

        public Provider<ProfileRepository> profileRepositoryProvider;

        public Provider<GetPrivateZoneInformationUseCase> getPrivateZoneInformationUseCaseProvider;

        public Provider<AutocompleteRepository> autocompleteRepositoryProvider;

        public Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

        public Provider<SetPrivateZoneInformationUseCase> setPrivateZoneInformationUseCaseProvider;

        public Provider<PrivateZoneContract.Presenter> providePreferencePresenter$app_prodReleaseProvider;

        private PrivateZoneActivitySubcomponentImpl(PrivateZoneActivityModule privateZoneActivityModuleParam, PrivateZoneActivity privateZoneActivityParam) {
            initialize(privateZoneActivityModuleParam, privateZoneActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PrivateZoneActivityModule privateZoneActivityModuleParam, PrivateZoneActivity privateZoneActivityParam) {
            this.providePrivateZoneRouter$app_prodReleaseProvider = DoubleCheck.provider(PrivateZoneActivityModule_ProvidePrivateZoneRouter$app_prodReleaseFactory.create(privateZoneActivityModuleParam));
            this.profileRepositoryProvider = ProfileRepository_Factory.create(provideRetrofitProvider);
            // Memoized here, unlike the set use case. Rebuilding the presenter in this
            // subcomponent would still reuse this same get use case.
            this.getPrivateZoneInformationUseCaseProvider = DoubleCheck.provider(GetPrivateZoneInformationUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider));
            // Built on the not-logged Retrofit client, while the profile repository above uses the
            // logged one.
            this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(provideNotLoggedRetrofitProvider);
            this.getPositionsSuggestionsUseCaseProvider = GetPositionsSuggestionsUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider);
            this.setPrivateZoneInformationUseCaseProvider = SetPrivateZoneInformationUseCase_Factory.create(provideSchedulerProvider, profileRepositoryProvider);
            // Must come last because it takes every provider assigned above. Moving it earlier
            // would hand the factory null references.
            this.providePreferencePresenter$app_prodReleaseProvider = DoubleCheck.provider(PrivateZoneActivityModule_ProvidePreferencePresenter$app_prodReleaseFactory.create(privateZoneActivityModuleParam, providePrivateZoneRouter$app_prodReleaseProvider, getPrivateZoneInformationUseCaseProvider, getPositionsSuggestionsUseCaseProvider, setPrivateZoneInformationUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
        }

        @Override
        public void inject(PrivateZoneActivity privateZoneActivityParam) {
            injectPrivateZoneActivity(privateZoneActivityParam);
        }

        /**
         * Two members are injected. The presenter is the memoized one, while the logger comes
         * straight from the outer provider, so its sharing follows whatever scope that provider
         * has.
         */
        private PrivateZoneActivity injectPrivateZoneActivity(PrivateZoneActivity instance) {
            PrivateZoneActivity_MembersInjector.injectMPresenter(instance, providePreferencePresenter$app_prodReleaseProvider.get());
            PrivateZoneActivity_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
            return instance;
        }
    }

    public final class PrivateZoneActivitySubcomponentFactory implements ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent.Factory {
        private PrivateZoneActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindPrivateZoneActivity$app_prodRelease.PrivateZoneActivitySubcomponent create(PrivateZoneActivity privateZoneActivityParam) {
            Preconditions.checkNotNull(privateZoneActivityParam);
            return new PrivateZoneActivitySubcomponentImpl(new PrivateZoneActivityModule(), privateZoneActivityParam);
        }
    }

    /**
     * Graph for one GalleryActivity. The presenter depends only on the analytics manager.
     */
    public final class GalleryActivitySubcomponentImpl implements ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent {
        public Provider<GalleryContract.Presenter> provideGalleryPresenterProvider;

        private GalleryActivitySubcomponentImpl(GalleryActivityModule galleryActivityModuleParam, GalleryActivity galleryActivityParam) {
            initialize(galleryActivityModuleParam, galleryActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(GalleryActivityModule galleryActivityModuleParam, GalleryActivity galleryActivityParam) {
            this.provideGalleryPresenterProvider = DoubleCheck.provider(GalleryActivityModule_ProvideGalleryPresenterFactory.create(galleryActivityModuleParam, provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(GalleryActivity galleryActivityParam) {
            injectGalleryActivity(galleryActivityParam);
        }

        private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
            GalleryActivity_MembersInjector.injectMPresenter(instance, provideGalleryPresenterProvider.get());
            return instance;
        }
    }

    public final class GalleryActivitySubcomponentFactory implements ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent.Factory {
        private GalleryActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindGalleryActivity$app_prodRelease.GalleryActivitySubcomponent create(GalleryActivity galleryActivityParam) {
            Preconditions.checkNotNull(galleryActivityParam);
            return new GalleryActivitySubcomponentImpl(new GalleryActivityModule(), galleryActivityParam);
        }
    }

    /**
     * Graph for one VideoPlayerActivity. The presenter depends only on the analytics manager.
     */
    public final class VideoPlayerActivitySubcomponentImpl implements ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent {
        public Provider<VideoPlayerContract.Presenter> provideVideoPlayerPresenterProvider;

        private VideoPlayerActivitySubcomponentImpl(VideoPlayerModule videoPlayerModuleParam, VideoPlayerActivity videoPlayerActivityParam) {
            initialize(videoPlayerModuleParam, videoPlayerActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(VideoPlayerModule videoPlayerModuleParam, VideoPlayerActivity videoPlayerActivityParam) {
            this.provideVideoPlayerPresenterProvider = DoubleCheck.provider(VideoPlayerModule_ProvideVideoPlayerPresenterFactory.create(videoPlayerModuleParam, provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(VideoPlayerActivity videoPlayerActivityParam) {
            injectVideoPlayerActivity(videoPlayerActivityParam);
        }

        private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
            VideoPlayerActivity_MembersInjector.injectMPresenter(instance, provideVideoPlayerPresenterProvider.get());
            return instance;
        }
    }

    public final class VideoPlayerActivitySubcomponentFactory implements ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent.Factory {
        private VideoPlayerActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindVideoPlayerActivity$app_prodRelease.VideoPlayerActivitySubcomponent create(VideoPlayerActivity videoPlayerActivityParam) {
            Preconditions.checkNotNull(videoPlayerActivityParam);
            return new VideoPlayerActivitySubcomponentImpl(new VideoPlayerModule(), videoPlayerActivityParam);
        }
    }

    /**
     * Graph for one ReviewActivity. All three use cases come from one CompanyRepository provider
     * that is built from the logged Retrofit client and the shared preferences.
     */
    public final class ReviewActivitySubcomponentImpl implements ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent {
        public Provider<ReviewContract.Presenter> provideReviewPresenterProvider;

        public Provider<ReviewContract.Router> provideReviewRouterProvider;

        public Provider<GetUserReviewUseCase> getUserReviewUseCaseProvider;

        public Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider;

        public Provider<CompanyRepository> companyRepositoryProvider;

        public Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

        private ReviewActivitySubcomponentImpl(ReviewActivityModule reviewActivityModuleParam, ReviewActivity reviewActivityParam) {
            initialize(reviewActivityModuleParam, reviewActivityParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(ReviewActivityModule reviewActivityModuleParam, ReviewActivity reviewActivityParam) {
            // Unscoped, so each use case instance gets its own CompanyRepository.
            this.companyRepositoryProvider = CompanyRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesProvider);
            this.postReportReviewUseCaseProvider = PostReportReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
            this.getCompanyInformationUseCaseProvider = GetCompanyInformationUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
            this.getUserReviewUseCaseProvider = GetUserReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
            this.provideReviewRouterProvider = DoubleCheck.provider(ReviewActivityModule_ProvideReviewRouterFactory.create(reviewActivityModuleParam));
            // Memoized, and it takes the unscoped use case providers. Only the first presenter
            // creation decides which use case instances are used.
            this.provideReviewPresenterProvider = DoubleCheck.provider(ReviewActivityModule_ProvideReviewPresenterFactory.create(reviewActivityModuleParam, postReportReviewUseCaseProvider, getCompanyInformationUseCaseProvider, getUserReviewUseCaseProvider, provideReviewRouterProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
        }

        @Override
        public void inject(ReviewActivity reviewActivityParam) {
            injectReviewActivity(reviewActivityParam);
        }

        private ReviewActivity injectReviewActivity(ReviewActivity instance) {
            ReviewActivity_MembersInjector.injectMPresenter(instance, provideReviewPresenterProvider.get());
            return instance;
        }
    }

    public final class ReviewActivitySubcomponentFactory implements ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent.Factory {
        private ReviewActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindReviewActivity$app_prodRelease.ReviewActivitySubcomponent create(ReviewActivity reviewActivityParam) {
            Preconditions.checkNotNull(reviewActivityParam);
            return new ReviewActivitySubcomponentImpl(new ReviewActivityModule(), reviewActivityParam);
        }
    }

    /**
     * Fields for the register graph. AutocompleteRepository and GetPositionsSuggestionsUseCase
     * appear here as separate fields from those in the private zone graph, so the two screens do
     * not share those instances.
     */
    public final class RegisterActivitySubcomponentImpl implements ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent {
        public Provider<RegisterContract.Router> provideRegisterRouter$app_prodReleaseProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<AuthenticateUseCase> authenticateUseCaseProvider;

        public Provider<AnalyticsRepository> analyticsRepositoryProvider;

        public Provider<OnboardingRepository> onboardingRepositoryProvider;

        public Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

        public Provider<CodeValidationUseCase> codeValidationUseCaseProvider;

        public Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

        public Provider<GetCompaniesSuggestionUseCase> getCompaniesSuggestionUseCaseProvider;

        public Provider<AutocompleteRepository> autocompleteRepositoryProvider;

        public Provider<GetPositionsSuggestionsUseCase> getPositionsSuggestionsUseCaseProvider;

        public Provider<GetSchoolsSuggestionUseCase> getSchoolsSuggestionUseCaseProvider;

        public Provider<CheckEmailNotTakenUseCase> checkEmailNotTakenUseCaseProvider;

        public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

        public Provider<RegisterContract.Presenter> provideRegisterPresenter$app_prodReleaseProvider;
    /**
     * The provider fields have no initializers, so each holds null until something assigns it.
     * They are public and not final, so any code holding this object can also replace them.
     */
    public Provider<RegisterRepository> registerRepositoryProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<SignupUseCase> signupUseCaseProvider;

    public Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider;

    /**
     * There is one factory provider per registration fragment, eight in all. Each field holds a
     * Provider of a Factory, so no Factory is obtained until get() is called on it.
     */
    public Provider<RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease.RegisterUserInfoFullNameFragmentSubcomponent.Factory>
        registerUserInfoFullNameFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease.RegisterUserInfoMailPasswordFragmentSubcomponent.Factory>
        registerUserInfoMailPasswordFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease.RegisterUserSituationFragmentSubcomponent.Factory>
        registerUserSituationFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease.RegisterUserSituationWorkingAtFragmentSubcomponent.Factory>
        registerUserSituationWorkingAtFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease.RegisterUserSituationLookingForFragmentSubcomponent.Factory>
        registerUserSituationLookingForFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease.RegisterUserSituationStudentFragmentSubcomponent.Factory>
        registerUserSituationStudentFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease.RegisterUserValidationPhoneNumberFragmentSubcomponent.Factory>
        registerUserValidationPhoneNumberFragmentSubcomponentFactoryProvider;

    public Provider<RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory>
        registerUserVerificationCodeNumberFragmentSubcomponentFactoryProvider;

    /**
     * Private, so only code inside DaggerApplicationComponent can construct this subcomponent.
     */
    private RegisterActivitySubcomponentImpl(RegisterActivityModule registerActivityModule,
        RegisterActivity registerActivity) {

      // The constructor's only step. Both arguments are passed on unchanged, and until this call
      // returns the provider fields still hold their default null.
      initialize(registerActivityModule, registerActivity);
    }

    // Maps each injectable activity, fragment and service class to its subcomponent factory provider.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The 92 passed to newMapBuilder equals the number of put calls below: 65 activities, 26
      // fragments and one service. The map is therefore sized for its final contents up front.
      // Adding or removing an entry should change this number in step; a wrong count only loses
      // the sizing, because the map still grows as needed.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(92)
          .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider)
          .put(
              OccupationTypeSelectionActivity.class,
              (Provider) occupationTypeSelectionActivitySubcomponentFactoryProvider)
          .put(SectorSelectionActivity.class, (Provider) sectorSelectionActivitySubcomponentFactoryProvider)
          .put(CompanyReviewActivity.class, (Provider) companyReviewActivitySubcomponentFactoryProvider)
          .put(QuestionsActivity.class, (Provider) questionsActivitySubcomponentFactoryProvider)
          .put(
              NotificationSettingsActivity.class,
              (Provider) notificationSettingsActivitySubcomponentFactoryProvider)
          .put(OptionsContainerActivity.class, (Provider) optionsContainerActivitySubcomponentFactoryProvider)
          .put(CompanyActivity.class, (Provider) companyActivitySubcomponentFactoryProvider)
          .put(LastRecruitmentsActivity.class, (Provider) lastRecruitmentsActivitySubcomponentFactoryProvider)
          .put(ContactsActivity.class, (Provider) contactsActivitySubcomponentFactoryProvider)
          .put(
              DisplayJobOfferListActivity.class,
              (Provider) displayJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              DisplayTestimonialsActivity.class,
              (Provider) displayTestimonialsActivitySubcomponentFactoryProvider)
          .put(CompanySectorActivity.class, (Provider) companySectorActivitySubcomponentFactoryProvider)
          .put(
              ConversationDetailActivity.class,
              (Provider) conversationDetailActivitySubcomponentFactoryProvider)
          .put(
              ConversationOptionActivity.class,
              (Provider) conversationOptionActivitySubcomponentFactoryProvider)
          .put(ProfileSearchActivity.class, (Provider) profileSearchActivitySubcomponentFactoryProvider)
          .put(GlobalSearchActivity.class, (Provider) globalSearchActivitySubcomponentFactoryProvider)
          .put(MultiSearchActivity.class, (Provider) multiSearchActivitySubcomponentFactoryProvider)
          .put(JobFiltersActivity.class, (Provider) jobFiltersActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(VisitActivity.class, (Provider) visitActivitySubcomponentFactoryProvider)
          .put(
              DisplayEducationInfoActivity.class,
              (Provider) displayEducationInfoActivitySubcomponentFactoryProvider)
          .put(DisplayExperienceActivity.class, (Provider) displayExperienceActivitySubcomponentFactoryProvider)
          .put(
              DisplayOtherMemberExperienceActivity.class,
              (Provider) displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
          .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
          .put(ReviewActivity.class, (Provider) reviewActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
          .put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider)
          .put(PrivateZoneActivity.class, (Provider) privateZoneActivitySubcomponentFactoryProvider)
          .put(AutoCompleteCityActivity.class, (Provider) autoCompleteCityActivitySubcomponentFactoryProvider)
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
          .put(DeleteAccountActivity.class, (Provider) deleteAccountActivitySubcomponentFactoryProvider)
          .put(DisplayLikersActivity.class, (Provider) displayLikersActivitySubcomponentFactoryProvider)
          .put(PublishActivity.class, (Provider) publishActivitySubcomponentFactoryProvider)
          .put(
              PublicationDetailsActivity.class,
              (Provider) publicationDetailsActivitySubcomponentFactoryProvider)
          .put(FirstLaunchActivity.class, (Provider) firstLaunchActivitySubcomponentFactoryProvider)
          .put(FirstLoggedInActivity.class, (Provider) firstLoggedInActivitySubcomponentFactoryProvider)
          .put(
              DisplayJobOfferInfoActivity.class,
              (Provider) displayJobOfferInfoActivitySubcomponentFactoryProvider)
          .put(ModifyPasswordActivity.class, (Provider) modifyPasswordActivitySubcomponentFactoryProvider)
          .put(
              CreateEditEducationActivity.class,
              (Provider) createEditEducationActivitySubcomponentFactoryProvider)
          .put(
              CreateEditExperienceActivity.class,
              (Provider) createEditExperienceActivitySubcomponentFactoryProvider)
          .put(CreateHobbiesActivity.class, (Provider) createHobbiesActivitySubcomponentFactoryProvider)
          .put(
              LanguageCreationActivity.class,
              (Provider) languageCreationActivitySubcomponentFactoryProvider)
          .put(LanguagesListActivity.class, (Provider) languagesListActivitySubcomponentFactoryProvider)
          .put(MainInformationActivity.class, (Provider) mainInformationActivitySubcomponentFactoryProvider)
          .put(ProfilePictureActivity.class, (Provider) profilePictureActivitySubcomponentFactoryProvider)
          .put(
              ApplyWithoutElrelioActivity.class,
              (Provider) applyWithoutElrelioActivitySubcomponentFactoryProvider)
          .put(
              DisplayAppliedJobOfferListActivity.class,
              (Provider) displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              DisplayBookmarkedJobOfferListActivity.class,
              (Provider) displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              com.elrelio.phoenix.android.modules.
                      job.displayJobOfferList.DisplayJobOfferListActivity.class,
              (Provider) displayJobOfferListActivitySubcomponentFactoryProvider2)
          .put(SkillCreationActivity.class, (Provider) skillCreationActivitySubcomponentFactoryProvider)
          .put(SkillsListActivity.class, (Provider) skillsListActivitySubcomponentFactoryProvider)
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
          .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider)
          .put(ManyContactsFragment.class, (Provider) manyContactsFragmentSubcomponentFactoryProvider)
          .put(
              PasswordForgottenFragment.class,
              (Provider) passwordForgottenFragmentSubcomponentFactoryProvider)
          .put(PasswordResetFragment.class, (Provider) passwordResetFragmentSubcomponentFactoryProvider)
          .put(SuggestionsFragment.class, (Provider) suggestionsFragmentSubcomponentFactoryProvider)
          .put(NetworkFragment.class, (Provider) networkFragmentSubcomponentFactoryProvider)
          .put(DcrWaitingFragment.class, (Provider) dcrWaitingFragmentSubcomponentFactoryProvider)
          .put(DcrSentFragment.class, (Provider) dcrSentFragmentSubcomponentFactoryProvider)
          .put(JobFragment.class, (Provider) jobFragmentSubcomponentFactoryProvider)
          .put(
              ApplyJobDialogFragment.class,
              (Provider) applyJobDialogFragmentSubcomponentFactoryProvider)
          .put(NewsfeedFragment.class, (Provider) newsfeedFragmentSubcomponentFactoryProvider)
          .put(CompaniesFragment.class, (Provider) companiesFragmentSubcomponentFactoryProvider)
          .put(
              ConversationsListFragment.class,
              (Provider) conversationsListFragmentSubcomponentFactoryProvider)
          .put(
              NotationDialogFragment.class,
              (Provider) notationDialogFragmentSubcomponentFactoryProvider)
          .put(HelpDialogFragment.class, (Provider) helpDialogFragmentSubcomponentFactoryProvider)
          .put(RateDialogFragment.class, (Provider) rateDialogFragmentSubcomponentFactoryProvider)
          .put(NewsfeedService.class, (Provider) newsfeedServiceSubcomponentFactoryProvider)
          .put(
              RegisterUserInfoMailPasswordFragment.class,
              (Provider) registerUserInfoMailPasswordFragmentSubcomponentFactoryProvider)
          .put(
              RegisterUserInfoFullNameFragment.class,
              (Provider) registerUserInfoFullNameFragmentSubcomponentFactoryProvider)
          .put(
              RegisterUserSituationFragment.class,
              (Provider) registerUserSituationFragmentSubcomponentFactoryProvider)
          .put(
              RegisterUserSituationLookingForFragment.class,
              (Provider) registerUserSituationLookingForFragmentSubcomponentFactoryProvider)
          .put(
              RegisterUserSituationStudentFragment.class,
              (Provider) registerUserSituationStudentFragmentSubcomponentFactoryProvider)
          .put(
              RegisterUserSituationWorkingAtFragment.class,
              (Provider) registerUserSituationWorkingAtFragmentSubcomponentFactoryProvider)
          .put(
              RegisterUserValidationPhoneNumberFragment.class,
              (Provider) registerUserValidationPhoneNumberFragmentSubcomponentFactoryProvider)
          .put(
              RegisterUserVerificationCodeNumberFragment.class,
              (Provider) registerUserVerificationCodeNumberFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new fragment injector on each call, keyed by fragment class; the string-keyed map
     * passed second is always empty.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    // Wires the fragment subcomponent factories and the register flow's repositories, use cases, router and presenter.
    private void initialize(final RegisterActivityModule registerActivityModuleArg,
        final RegisterActivity registerActivityArg) {
      // Each get() returns a new factory object, so callers must not rely on factory identity.
      this.registerUserInfoMailPasswordFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease.RegisterUserInfoMailPasswordFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease.RegisterUserInfoMailPasswordFragmentSubcomponent.Factory get() {
          return new RegisterUserInfoMailPasswordFragmentSubcomponentFactory();
        }
      };
      this.registerUserInfoFullNameFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease.RegisterUserInfoFullNameFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease.RegisterUserInfoFullNameFragmentSubcomponent.Factory get() {
          return new RegisterUserInfoFullNameFragmentSubcomponentFactory();
        }
      };
      this.registerUserSituationFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease.RegisterUserSituationFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease.RegisterUserSituationFragmentSubcomponent.Factory get() {
          return new RegisterUserSituationFragmentSubcomponentFactory();
        }
      };
      this.registerUserSituationLookingForFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease.RegisterUserSituationLookingForFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease.RegisterUserSituationLookingForFragmentSubcomponent.Factory get() {
          return new RegisterUserSituationLookingForFragmentSubcomponentFactory();
        }
      };
      this.registerUserSituationStudentFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease.RegisterUserSituationStudentFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease.RegisterUserSituationStudentFragmentSubcomponent.Factory get() {
          return new RegisterUserSituationStudentFragmentSubcomponentFactory();
        }
      };
      this.registerUserSituationWorkingAtFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease.RegisterUserSituationWorkingAtFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease.RegisterUserSituationWorkingAtFragmentSubcomponent.Factory get() {
          return new RegisterUserSituationWorkingAtFragmentSubcomponentFactory();
        }
      };
      this.registerUserVerificationCodeNumberFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory get() {
          return new RegisterUserVerificationCodeNumberFragmentSubcomponentFactory();
        }
      };
      this.registerUserValidationPhoneNumberFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease.RegisterUserValidationPhoneNumberFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease.RegisterUserValidationPhoneNumberFragmentSubcomponent.Factory get() {
          return new RegisterUserValidationPhoneNumberFragmentSubcomponentFactory();
        }
      };
      // Not memoized: every get() on this provider creates a new RegisterRepository, so each use
      // case that depends on it may hold its own repository.
      this.registerRepositoryProvider = RegisterRepository_Factory.create(provideNotLoggedRetrofitProvider);
      // Each step here reads provider fields assigned earlier in this method; moving a line above
      // the assignment it depends on would hand a null provider to the factory.
      this.checkEmailNotTakenUseCaseProvider = DoubleCheck.provider(CheckEmailNotTakenUseCase_Factory.create(provideSchedulerProvider, registerRepositoryProvider));
      // Receives both Retrofit providers, unlike the register and autocomplete repositories, which
      // only receive the not-logged one.
      this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.signupUseCaseProvider = DoubleCheck.provider(SignupUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      // Shared by the create-account and authenticate use cases, but as an unmemoized factory each
      // of them gets its own repository instance.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.createAccountUseCaseProvider = DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.authenticateUseCaseProvider = DoubleCheck.provider(AuthenticateUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider, authenticateRepositoryProvider, provideLoggerProvider));
      this.analyticsRepositoryProvider = AnalyticsRepository_Factory.create(provideRetrofitProvider, provideContextProvider);
      this.getUserPropertiesUseCaseProvider = DoubleCheck.provider(GetUserPropertiesUseCase_Factory.create(provideSchedulerProvider, analyticsRepositoryProvider));
      this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.checkHasOnboardingBeenDisplayedUseCaseProvider = DoubleCheck.provider(CheckHasOnboardingBeenDisplayedUseCase_Factory.create(provideSchedulerProvider, onboardingRepositoryProvider));
      this.autocompleteRepositoryProvider = AutocompleteRepository_Factory.create(provideNotLoggedRetrofitProvider);
      this.getSchoolsSuggestionUseCaseProvider = DoubleCheck.provider(GetSchoolsSuggestionUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider));
      this.getCompaniesSuggestionUseCaseProvider = DoubleCheck.provider(GetCompaniesSuggestionUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider));
      this.validatePhoneNumberUseCaseProvider = DoubleCheck.provider(ValidatePhoneNumberUseCase_Factory.create(provideSchedulerProvider, registerRepositoryProvider));
      // Unlike the neighbouring use cases, this one and the positions suggestions use case are not
      // wrapped in DoubleCheck, so every get() on these providers builds a new instance.
      this.codeValidationUseCaseProvider = CodeValidationUseCase_Factory.create(provideSchedulerProvider, registerRepositoryProvider);
      this.getPositionsSuggestionsUseCaseProvider = GetPositionsSuggestionsUseCase_Factory.create(provideSchedulerProvider, autocompleteRepositoryProvider);
      // The router must be assigned before the presenter, which takes this provider as an
      // argument.
      this.provideRegisterRouter$app_prodReleaseProvider = DoubleCheck.provider(RegisterActivityModule_ProvideRegisterRouter$app_prodReleaseFactory.create(registerActivityModuleArg));
      // Assigned last because it depends on nearly every provider above. DoubleCheck makes the
      // activity and the verification-code fragment share one presenter instance.
      this.provideRegisterPresenter$app_prodReleaseProvider = DoubleCheck.provider(RegisterActivityModule_ProvideRegisterPresenter$app_prodReleaseFactory.create(registerActivityModuleArg, checkEmailNotTakenUseCaseProvider, signupUseCaseProvider, createAccountUseCaseProvider, authenticateUseCaseProvider, getUserPropertiesUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, getSchoolsSuggestionUseCaseProvider, getCompaniesSuggestionUseCaseProvider, validatePhoneNumberUseCaseProvider, codeValidationUseCaseProvider, getPositionsSuggestionsUseCaseProvider, provideRegisterRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider, provideGeocoderProvider));
    }

    /**
     * Entry point used to inject one RegisterActivity; delegates to the member-injection routine
     * below.
     */
    @Override
    public void inject(RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }

    /**
     * Injection order is fragment injector first, then presenter; both are set on the same
     * instance that is returned.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // A fresh DispatchingAndroidInjector is built here for every injected activity.
      RegisterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // get() on the memoized provider: calling inject twice on this subcomponent sets the same
      // presenter both times.
      RegisterActivity_MembersInjector.injectMPresenter(instance, provideRegisterPresenter$app_prodReleaseProvider.get());
      return instance;
    }

    /**
     * Private constructor: only code inside the register subcomponent can create this factory, so
     * every instance is tied to one RegisterActivitySubcomponentImpl.
     */
    public final class RegisterUserVerificationCodeNumberFragmentSubcomponentFactory implements RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent.Factory {
      private RegisterUserVerificationCodeNumberFragmentSubcomponentFactory() {
      }
      @Override
      public RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease
              .RegisterUserVerificationCodeNumberFragmentSubcomponent
          create(RegisterUserVerificationCodeNumberFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment never
        // reaches the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new RegisterUserVerificationCodeNumberFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Inner class so that it can reach the enclosing subcomponent's presenter provider; it holds
     * no state of its own.
     */
    public final class RegisterUserVerificationCodeNumberFragmentSubcomponentImpl implements RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease.RegisterUserVerificationCodeNumberFragmentSubcomponent {
      private RegisterUserVerificationCodeNumberFragmentSubcomponentImpl(
          RegisterUserVerificationCodeNumberFragment registerUserVerificationCodeNumberFragmentArg) {

      }

      @Override
      public void inject(
          RegisterUserVerificationCodeNumberFragment registerUserVerificationCodeNumberFragmentArg) {
        injectRegisterUserVerificationCodeNumberFragment(registerUserVerificationCodeNumberFragmentArg);
      }

      /**
       * Gives the fragment the same presenter the activity received, as long as both go through
       * the same RegisterActivitySubcomponentImpl.
       */
      private RegisterUserVerificationCodeNumberFragment injectRegisterUserVerificationCodeNumberFragment(
          RegisterUserVerificationCodeNumberFragment instance) {
        // The memoized provider returns the existing presenter if the activity was injected first,
        // and builds it here otherwise.
        RegisterUserVerificationCodeNumberFragment_MembersInjector.injectMPresenter(instance, provideRegisterPresenter$app_prodReleaseProvider.get());
        return instance;
      }
    }

    public final class RegisterUserValidationPhoneNumberFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease
                    .RegisterUserValidationPhoneNumberFragmentSubcomponent
                    .Factory {
      private RegisterUserValidationPhoneNumberFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease
              .RegisterUserValidationPhoneNumberFragmentSubcomponent
          create(RegisterUserValidationPhoneNumberFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserValidationPhoneNumberFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores its fragment argument. Only the instance later passed to inject
     * receives a presenter, and it need not be the one given to create.
     */
    public final class RegisterUserValidationPhoneNumberFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease
                    .RegisterUserValidationPhoneNumberFragmentSubcomponent {
      private RegisterUserValidationPhoneNumberFragmentSubcomponentImpl(
          RegisterUserValidationPhoneNumberFragment fragment) {}

      @Override
      public void inject(RegisterUserValidationPhoneNumberFragment fragment) {
        injectRegisterUserValidationPhoneNumberFragment(fragment);
      }

      /**
       * Pulls the presenter from the enclosing activity subcomponent on every call, so a fragment
       * injected twice gets whatever that provider yields on each get(). The instance is returned
       * for chaining; inject discards it.
       */
      private RegisterUserValidationPhoneNumberFragment
          injectRegisterUserValidationPhoneNumberFragment(
              RegisterUserValidationPhoneNumberFragment instance) {
        // Uses the outer RegisterActivitySubcomponentImpl.this, so this fragment depends on the
        // activity subcomponent that created its factory and cannot be injected without one.
        RegisterUserValidationPhoneNumberFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserSituationWorkingAtFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease
                    .RegisterUserSituationWorkingAtFragmentSubcomponent
                    .Factory {
      private RegisterUserSituationWorkingAtFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease
              .RegisterUserSituationWorkingAtFragmentSubcomponent
          create(RegisterUserSituationWorkingAtFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserSituationWorkingAtFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern as the phone-number fragment: the fragment passed to the constructor is unused,
     * and injection sets only mPresenter.
     */
    public final class RegisterUserSituationWorkingAtFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease
                    .RegisterUserSituationWorkingAtFragmentSubcomponent {
      private RegisterUserSituationWorkingAtFragmentSubcomponentImpl(
          RegisterUserSituationWorkingAtFragment fragment) {}

      @Override
      public void inject(RegisterUserSituationWorkingAtFragment fragment) {
        injectRegisterUserSituationWorkingAtFragment(fragment);
      }

      private RegisterUserSituationWorkingAtFragment injectRegisterUserSituationWorkingAtFragment(
          RegisterUserSituationWorkingAtFragment instance) {
        RegisterUserSituationWorkingAtFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserSituationStudentFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease
                    .RegisterUserSituationStudentFragmentSubcomponent
                    .Factory {
      private RegisterUserSituationStudentFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease
              .RegisterUserSituationStudentFragmentSubcomponent
          create(RegisterUserSituationStudentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserSituationStudentFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserSituationStudentFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease
                    .RegisterUserSituationStudentFragmentSubcomponent {
      private RegisterUserSituationStudentFragmentSubcomponentImpl(
          RegisterUserSituationStudentFragment fragment) {}

      @Override
      public void inject(RegisterUserSituationStudentFragment fragment) {
        injectRegisterUserSituationStudentFragment(fragment);
      }

      private RegisterUserSituationStudentFragment injectRegisterUserSituationStudentFragment(
          RegisterUserSituationStudentFragment instance) {
        RegisterUserSituationStudentFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserSituationLookingForFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease
                    .RegisterUserSituationLookingForFragmentSubcomponent
                    .Factory {
      private RegisterUserSituationLookingForFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease
              .RegisterUserSituationLookingForFragmentSubcomponent
          create(RegisterUserSituationLookingForFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserSituationLookingForFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserSituationLookingForFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease
                    .RegisterUserSituationLookingForFragmentSubcomponent {
      private RegisterUserSituationLookingForFragmentSubcomponentImpl(
          RegisterUserSituationLookingForFragment fragment) {}

      @Override
      public void inject(RegisterUserSituationLookingForFragment fragment) {
        injectRegisterUserSituationLookingForFragment(fragment);
      }

      private RegisterUserSituationLookingForFragment
          injectRegisterUserSituationLookingForFragment(
              RegisterUserSituationLookingForFragment instance) {
        RegisterUserSituationLookingForFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserSituationFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease
                    .RegisterUserSituationFragmentSubcomponent
                    .Factory {
      private RegisterUserSituationFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease
              .RegisterUserSituationFragmentSubcomponent
          create(RegisterUserSituationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserSituationFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserSituationFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease
                    .RegisterUserSituationFragmentSubcomponent {
      private RegisterUserSituationFragmentSubcomponentImpl(RegisterUserSituationFragment fragment) {}

      @Override
      public void inject(RegisterUserSituationFragment fragment) {
        injectRegisterUserSituationFragment(fragment);
      }

      private RegisterUserSituationFragment injectRegisterUserSituationFragment(
          RegisterUserSituationFragment instance) {
        RegisterUserSituationFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserInfoFullNameFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease
                    .RegisterUserInfoFullNameFragmentSubcomponent
                    .Factory {
      private RegisterUserInfoFullNameFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease
              .RegisterUserInfoFullNameFragmentSubcomponent
          create(RegisterUserInfoFullNameFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserInfoFullNameFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserInfoFullNameFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease
                    .RegisterUserInfoFullNameFragmentSubcomponent {
      private RegisterUserInfoFullNameFragmentSubcomponentImpl(
          RegisterUserInfoFullNameFragment fragment) {}

      @Override
      public void inject(RegisterUserInfoFullNameFragment fragment) {
        injectRegisterUserInfoFullNameFragment(fragment);
      }

      private RegisterUserInfoFullNameFragment injectRegisterUserInfoFullNameFragment(
          RegisterUserInfoFullNameFragment instance) {
        RegisterUserInfoFullNameFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserInfoMailPasswordFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease
                    .RegisterUserInfoMailPasswordFragmentSubcomponent
                    .Factory {
      private RegisterUserInfoMailPasswordFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease
              .RegisterUserInfoMailPasswordFragmentSubcomponent
          create(RegisterUserInfoMailPasswordFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserInfoMailPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserInfoMailPasswordFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease
                    .RegisterUserInfoMailPasswordFragmentSubcomponent {
      private RegisterUserInfoMailPasswordFragmentSubcomponentImpl(
          RegisterUserInfoMailPasswordFragment fragment) {}

      @Override
      public void inject(RegisterUserInfoMailPasswordFragment fragment) {
        injectRegisterUserInfoMailPasswordFragment(fragment);
      }

      private RegisterUserInfoMailPasswordFragment injectRegisterUserInfoMailPasswordFragment(
          RegisterUserInfoMailPasswordFragment instance) {
        RegisterUserInfoMailPasswordFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }
    }

  /**
   * Entry point for building a registration subcomponent per RegisterActivity instance.
   */
  public final class RegisterActivitySubcomponentFactory
      implements ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent.Factory {
    private RegisterActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent create(
        RegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      // A fresh RegisterActivityModule per call, so any state a module holds is never shared
      // between two activities.
      return new RegisterActivitySubcomponentImpl(new RegisterActivityModule(), activity);
    }
  }

  /**
   * Activity-scoped graph for showing another member's experiences. Fields are assigned once in
   * initialize and then only read.
   */
  public final class DisplayOtherMemberExperienceActivitySubcomponentImpl
      implements ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease
          .DisplayOtherMemberExperienceActivitySubcomponent {
    public Provider<DisplayOtherMemberExperienceContract.Router>
        provideDisplayOtherMemberExperienceRouter$app_prodReleaseProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new ProfileRepository. In practice it is
     * read once, because the use case that consumes it is cached.
     */
    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetAllExperiencesUseCase> getAllExperiencesUseCaseProvider;

    public Provider<DisplayOtherMemberExperienceContract.Presenter>
        provideDisplayOtherMemberExperiencePresenter$app_prodReleaseProvider;

    private DisplayOtherMemberExperienceActivitySubcomponentImpl(
        DisplayOtherMemberExperienceActivityModule displayOtherMemberExperienceActivityModuleParam,
        DisplayOtherMemberExperienceActivity displayOtherMemberExperienceActivityBuilder) {

      initialize(
          displayOtherMemberExperienceActivityModuleParam,
          displayOtherMemberExperienceActivityBuilder);
    }

    /**
     * Order matters: each factory captures the provider references as they are at that moment.
     * Assigning the presenter before the router or use case would capture null fields.
     */
    private void initialize(
        final DisplayOtherMemberExperienceActivityModule
            displayOtherMemberExperienceActivityModuleParam,
        final DisplayOtherMemberExperienceActivity displayOtherMemberExperienceActivityBuilder) {

      // DoubleCheck memoizes, so one router exists per subcomponent, and the presenter and any
      // later get() share it.
      this.provideDisplayOtherMemberExperienceRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperienceRouter$app_prodReleaseFactory
                  .create(displayOtherMemberExperienceActivityModuleParam));
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // Cached per subcomponent. The scheduler and repository providers are consulted only when
      // the single use case is first created.
      this.getAllExperiencesUseCaseProvider =
          DoubleCheck.provider(
              GetAllExperiencesUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  profileRepositoryProvider));
      // Must come last, since it consumes the router and use case providers assigned above plus
      // the outer analytics and logger providers. DoubleCheck keeps one presenter per
      // subcomponent, so repeated inject calls hand the activity the same presenter.
      this.provideDisplayOtherMemberExperiencePresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperiencePresenter$app_prodReleaseFactory
                  .create(
                      displayOtherMemberExperienceActivityModuleParam,
                      provideDisplayOtherMemberExperienceRouter$app_prodReleaseProvider,
                      getAllExperiencesUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(DisplayOtherMemberExperienceActivity activity) {
      injectDisplayOtherMemberExperienceActivity(activity);
    }

    /**
     * Sets only mPresenter. The instance is returned for chaining, and inject ignores the return
     * value.
     */
    private DisplayOtherMemberExperienceActivity injectDisplayOtherMemberExperienceActivity(
        DisplayOtherMemberExperienceActivity instance) {
      DisplayOtherMemberExperienceActivity_MembersInjector.injectMPresenter(
          instance, provideDisplayOtherMemberExperiencePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Builds one experience subcomponent per activity instance; rejects a null activity.
   */
  public final class DisplayOtherMemberExperienceActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease
          .DisplayOtherMemberExperienceActivitySubcomponent.Factory {
    private DisplayOtherMemberExperienceActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease
            .DisplayOtherMemberExperienceActivitySubcomponent
        create(DisplayOtherMemberExperienceActivity activity) {
      Preconditions.checkNotNull(activity);
      // A fresh module per activity, so the cached router and presenter above belong to this
      // activity alone and are not reused across activities.
      return new DisplayOtherMemberExperienceActivitySubcomponentImpl(
          new DisplayOtherMemberExperienceActivityModule(), activity);
    }
  }

  /**
   * Holds the object graph for one DisplayExperienceActivity. A new instance is made for every
   * create() call, so any DoubleCheck-wrapped binding here is a single instance per activity, not
   * per application.
   */
  public final class DisplayExperienceActivitySubcomponentImpl
      implements ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease.DisplayExperienceActivitySubcomponent {

    public Provider<DisplayExperienceContract.Router> provideDisplayExperienceRouter$app_prodReleaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;
    public Provider<GetExperienceUseCase> getExperienceUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;
    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<DisplayExperienceContract.Presenter> provideDisplayExperiencePresenter$app_prodReleaseProvider;

    private DisplayExperienceActivitySubcomponentImpl(DisplayExperienceActivityModule displayExperienceActivityModuleParam,
        DisplayExperienceActivity instance) {

      initialize(displayExperienceActivityModuleParam, instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DisplayExperienceActivityModule displayExperienceActivityModuleParam,
        final DisplayExperienceActivity instance) {
      // Fields are assigned in dependency order. Each factory stores the provider references it
      // receives at create time, so a provider has to be assigned before it is passed on, or the
      // null field value would be stored instead.
      this.provideDisplayExperienceRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayExperienceActivityModule_ProvideDisplayExperienceRouter$app_prodReleaseFactory
                  .create(
                      displayExperienceActivityModuleParam));

      // This repository factory is not wrapped in DoubleCheck, so every get() builds a new
      // ProfileRepository. Here only the memoized GetExperienceUseCase pulls it, so in practice
      // one is built per subcomponent.
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);

      // DoubleCheck memoizes the first get() with double-checked locking, so this subcomponent
      // builds at most one GetExperienceUseCase, even with concurrent callers.
      this.getExperienceUseCaseProvider =
          DoubleCheck.provider(
              GetExperienceUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  profileRepositoryProvider));

      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(
              DaggerApplicationComponent.this.provideAccountTypeProvider,
              DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
              DaggerApplicationComponent.this.provideAccountManagerProvider,
              DaggerApplicationComponent.this.provideLoggerProvider);

      // This account use case is scoped to the subcomponent, not the application. Opening three
      // activities that bind it gives three separate GetAccountUseCase instances.
      this.getAccountUseCaseProvider =
          DoubleCheck.provider(
              GetAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  elrelioAccountRepositoryProvider));

      // The presenter is memoized too. Nothing in this graph is built until the first get(), which
      // happens in injectDisplayExperienceActivity.
      this.provideDisplayExperiencePresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayExperienceActivityModule_ProvideDisplayExperiencePresenter$app_prodReleaseFactory
                  .create(
                      displayExperienceActivityModuleParam,
                      provideDisplayExperienceRouter$app_prodReleaseProvider,
                      getExperienceUseCaseProvider,
                      getAccountUseCaseProvider,
                      DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                      DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(DisplayExperienceActivity activity) {
      injectDisplayExperienceActivity(activity);
    }

    /**
     * The returned instance is the argument itself. inject ignores it.
     */
    private DisplayExperienceActivity injectDisplayExperienceActivity(
        DisplayExperienceActivity instance) {
      DisplayExperienceActivity_MembersInjector.injectMPresenter(
          instance, provideDisplayExperiencePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Its constructor is private, so only the enclosing component can create this factory. It hands
   * out a new subcomponent, with a fresh module, on every call.
   */
  public final class DisplayExperienceActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease.DisplayExperienceActivitySubcomponent.Factory {

    private DisplayExperienceActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease.DisplayExperienceActivitySubcomponent create(DisplayExperienceActivity instance) {
      // A null activity fails here with NullPointerException before any provider is built.
      Preconditions.checkNotNull(instance);
      // The module is made fresh each time, so a module-held state is never shared between
      // activities.
      return new DisplayExperienceActivitySubcomponentImpl(new DisplayExperienceActivityModule(), instance);
    }
  }

  /**
   * Per-activity graph for DisplayEducationInfoActivity. Its wiring matches the experience
   * subcomponent, with GetEducationUseCase in place of GetExperienceUseCase. It follows the same
   * rules: a fresh instance per create(), DoubleCheck scope per activity, and providers assigned
   * before they are passed on.
   */
  public final class DisplayEducationInfoActivitySubcomponentImpl
      implements ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease.DisplayEducationInfoActivitySubcomponent {

    public Provider<DisplayEducationInfoContract.Router> provideDisplayEducationRouter$app_prodReleaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;
    public Provider<GetEducationUseCase> getEducationUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;
    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<DisplayEducationInfoContract.Presenter> provideDisplayEducationPresenter$app_prodReleaseProvider;

    private DisplayEducationInfoActivitySubcomponentImpl(DisplayEducationInfoActivityModule displayEducationInfoActivityModuleParam,
        DisplayEducationInfoActivity instance) {

      initialize(displayEducationInfoActivityModuleParam, instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DisplayEducationInfoActivityModule displayEducationInfoActivityModuleParam,
        final DisplayEducationInfoActivity instance) {
      this.provideDisplayEducationRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayEducationInfoActivityModule_ProvideDisplayEducationRouter$app_prodReleaseFactory
                  .create(
                      displayEducationInfoActivityModuleParam));

      // Unscoped: each get() makes a new ProfileRepository. Only the memoized education use case
      // reads it.
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);

      this.getEducationUseCaseProvider =
          DoubleCheck.provider(
              GetEducationUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  profileRepositoryProvider));

      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(
              DaggerApplicationComponent.this.provideAccountTypeProvider,
              DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
              DaggerApplicationComponent.this.provideAccountManagerProvider,
              DaggerApplicationComponent.this.provideLoggerProvider);

      this.getAccountUseCaseProvider =
          DoubleCheck.provider(
              GetAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  elrelioAccountRepositoryProvider));

      this.provideDisplayEducationPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayEducationInfoActivityModule_ProvideDisplayEducationPresenter$app_prodReleaseFactory
                  .create(
                      displayEducationInfoActivityModuleParam,
                      provideDisplayEducationRouter$app_prodReleaseProvider,
                      getEducationUseCaseProvider,
                      getAccountUseCaseProvider,
                      DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                      DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(DisplayEducationInfoActivity activity) {
      injectDisplayEducationInfoActivity(activity);
    }

    private DisplayEducationInfoActivity injectDisplayEducationInfoActivity(
        DisplayEducationInfoActivity instance) {
      // The first get() here builds the presenter and, through it, the router and both use cases.
      // Later calls reuse them.
      DisplayEducationInfoActivity_MembersInjector.injectMPresenter(
          instance, provideDisplayEducationPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class DisplayEducationInfoActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease.DisplayEducationInfoActivitySubcomponent.Factory {

    private DisplayEducationInfoActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease.DisplayEducationInfoActivitySubcomponent create(DisplayEducationInfoActivity instance) {
      // A null activity is rejected here, before a module or subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new DisplayEducationInfoActivitySubcomponentImpl(new DisplayEducationInfoActivityModule(), instance);
    }
  }

  /**
   * Per-activity graph for VisitActivity. It is built fresh on every factory create() call, so the
   * presenter and the memoized use cases are never shared across VisitActivity instances.
   */
  public final class VisitActivitySubcomponentImpl
      implements ActivityBuilder_BindVisitActivity$app_prodRelease.VisitActivitySubcomponent {

    public Provider<VisitContract.Router> provideVisitRouter$app_prodReleaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;
    public Provider<GetVisitsProfileUseCase> getVisitsProfileUseCaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;
    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;
    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;
    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<MarkVisitsAsSeenUseCase> markVisitsAsSeenUseCaseProvider;

    public Provider<VisitContract.Presenter> provideVisitPresenter$app_prodReleaseProvider;

    private VisitActivitySubcomponentImpl(VisitActivityModule visitActivityModuleParam,
        VisitActivity instance) {

      initialize(visitActivityModuleParam, instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VisitActivityModule visitActivityModuleParam,
        final VisitActivity instance) {
      this.provideVisitRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              VisitActivityModule_ProvideVisitRouter$app_prodReleaseFactory.create(
                  visitActivityModuleParam));

      // This unscoped provider is read by two memoized use cases, GetVisitsProfileUseCase and
      // MarkVisitsAsSeenUseCase. Each get() builds a new repository, so a VisitActivity ends up
      // with two separate ProfileRepository instances.
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);

      this.getVisitsProfileUseCaseProvider =
          DoubleCheck.provider(
              GetVisitsProfileUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  profileRepositoryProvider));

      this.networkRepositoryProvider =
          NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);

      // Not wrapped in DoubleCheck, so each get() makes a new SendDcrUseCase. Only the memoized
      // presenter reads it, so one is built per subcomponent.
      this.sendDcrUseCaseProvider =
          SendDcrUseCase_Factory.create(
              DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);

      this.conversationRepositoryProvider =
          ConversationRepository_Factory.create(
              DaggerApplicationComponent.this.provideRetrofitProvider);

      this.getConversationFromParticipantsUseCaseProvider =
          DoubleCheck.provider(
              GetConversationFromParticipantsUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  conversationRepositoryProvider));

      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(
              DaggerApplicationComponent.this.provideAccountTypeProvider,
              DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
              DaggerApplicationComponent.this.provideAccountManagerProvider,
              DaggerApplicationComponent.this.provideLoggerProvider);

      this.getAccountUseCaseProvider =
          DoubleCheck.provider(
              GetAccountUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  elrelioAccountRepositoryProvider));

      // Must stay after profileRepositoryProvider is assigned, since it stores that provider at
      // create time.
      this.markVisitsAsSeenUseCaseProvider =
          DoubleCheck.provider(
              MarkVisitsAsSeenUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  profileRepositoryProvider));

      // Built last because it stores every provider above. Moving it earlier would make it hold
      // null providers for anything not yet assigned.
      this.provideVisitPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              VisitActivityModule_ProvideVisitPresenter$app_prodReleaseFactory.create(
                  visitActivityModuleParam,
                  provideVisitRouter$app_prodReleaseProvider,
                  getVisitsProfileUseCaseProvider,
                  sendDcrUseCaseProvider,
                  getConversationFromParticipantsUseCaseProvider,
                  getAccountUseCaseProvider,
                  markVisitsAsSeenUseCaseProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                  DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(VisitActivity activity) {
      injectVisitActivity(activity);
    }

    private VisitActivity injectVisitActivity(VisitActivity instance) {
      // The first get() builds the whole visit graph, eight dependencies for the presenter.
      // Repeated inject calls on this subcomponent reuse that presenter.
      VisitActivity_MembersInjector.injectMPresenter(
          instance, provideVisitPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Only the enclosing component can construct this. Each create() gives a new module and a new
   * subcomponent.
   */
  public final class VisitActivitySubcomponentFactory
      implements ActivityBuilder_BindVisitActivity$app_prodRelease.VisitActivitySubcomponent.Factory {

    private VisitActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindVisitActivity$app_prodRelease.VisitActivitySubcomponent create(VisitActivity instance) {
      // A null activity is rejected with NullPointerException before the graph exists.
      Preconditions.checkNotNull(instance);
      return new VisitActivitySubcomponentImpl(new VisitActivityModule(), instance);
    }
  }

  /**
   * Per-activity graph for ProfileActivity. Besides the presenter and use-case providers, it holds
   * providers of factories for the educations, experiences, hobbies and skills fragment
   * subcomponents. That lets those fragments get their own graphs while still reading this
   * activity's bindings.
   */
  public final class ProfileActivitySubcomponentImpl
      implements ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent {

    public Provider<ProfileContract.Router> provideProfileRouter$app_prodReleaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;
    public Provider<GetProfileUseCase> getProfileUseCaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;
    public Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

    public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;
    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;
    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<SetVisibleToRecruitersUseCase> setVisibleToRecruitersUseCaseProvider;

    public Provider<GetResumeUseCase> getResumeUseCaseProvider;

    public Provider<GetSkillsUseCase> getSkillsUseCaseProvider;

    public Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

    public Provider<ProfileContract.Presenter> provideProfilePresenter$app_prodReleaseProvider;

    public Provider<NotifyVisitUseCase> notifyVisitUseCaseProvider;

    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.Factory> educationsFragmentSubcomponentFactoryProvider;

    public Provider<ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.Factory> experiencesFragmentSubcomponentFactoryProvider;

    public Provider<ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.Factory> hobbiesFragmentSubcomponentFactoryProvider;

    public Provider<ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.Factory> skillsFragmentSubcomponentFactoryProvider;

    /**
     * As in the other subcomponents, the provider fields are filled during construction. The
     * inherited root providers must already be set when the factory calls this.
     */
    private ProfileActivitySubcomponentImpl(ProfileActivityModule profileActivityModuleParam,
        ProfileActivity instance) {

      initialize(profileActivityModuleParam, instance);
    }
    // Maps each injectable activity, fragment and service class to its injector factory provider.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(88)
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
          .put(CompanyActivity.class, (Provider) companyActivitySubcomponentFactoryProvider)
          .put(
              LastRecruitmentsActivity.class,
              (Provider) lastRecruitmentsActivitySubcomponentFactoryProvider)
          .put(ContactsActivity.class, (Provider) contactsActivitySubcomponentFactoryProvider)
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
              (Provider) displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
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
          .put(PublishActivity.class, (Provider) publishActivitySubcomponentFactoryProvider)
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
              (Provider) displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              DisplayBookmarkedJobOfferListActivity.class,
              (Provider) displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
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
          .put(RateDialogFragment.class, (Provider) rateDialogFragmentSubcomponentFactoryProvider)
          .put(
              NewsfeedService.class,
              (Provider) newsfeedServiceSubcomponentFactoryProvider)
          .put(
              EducationsFragment.class,
              (Provider) educationsFragmentSubcomponentFactoryProvider)
          .put(
              ExperiencesFragment.class,
              (Provider) experiencesFragmentSubcomponentFactoryProvider)
          .put(HobbiesFragment.class, (Provider) hobbiesFragmentSubcomponentFactoryProvider)
          .put(SkillsFragment.class, (Provider) skillsFragmentSubcomponentFactoryProvider)
          .build();
    }

        /**
         * A new dispatcher is built on each call, which happens once per activity injection. The
         * empty second map means no String-keyed injector factories are registered for fragments.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    Collections.emptyMap());
        }

        /**
         * Order matters. Each create(...) captures the provider object held in the field at that
         * moment. Moving a line above the assignment of a provider it uses would capture null and
         * fail on the first get().
         */
        private void initialize(ProfileActivityModule profileActivityModuleParam, ProfileActivity profileActivityParam) {
            // Fragment subcomponent factories, one per profile tab
            educationsFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.Factory get() {
                    return new EducationsFragmentSubcomponentFactory();
                }
            };
            experiencesFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.Factory get() {
                    return new ExperiencesFragmentSubcomponentFactory();
                }
            };
            hobbiesFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.Factory get() {
                    return new HobbiesFragmentSubcomponentFactory();
                }
            };
            skillsFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.Factory>() {
                @Override
                public ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.Factory get() {
                    return new SkillsFragmentSubcomponentFactory();
                }
            };
            // The router is cached in DoubleCheck so the presenter and any later lookup get the
            // same router for this activity.
            provideProfileRouter$app_prodReleaseProvider = DoubleCheck.provider(ProfileActivityModule_ProvideProfileRouter$app_prodReleaseFactory.create(profileActivityModuleParam));
            // The repositories here are not wrapped, so each get() builds a fresh repository. A
            // cached use case keeps whichever repository it received first.
            profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // The use cases get the application-wide scheduler and the profile repository. With
            // DoubleCheck, each is created lazily on its first get(), then reused.
            getProfileUseCaseProvider = DoubleCheck.provider(GetProfileUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            getResumeUseCaseProvider = DoubleCheck.provider(GetResumeUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            // The account repository combines the account type string, shared preferences,
            // AccountManager and the logger, all from the application component.
            elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider,
                    DaggerApplicationComponent.this.provideSharedPreferencesImpProvider,
                    DaggerApplicationComponent.this.provideAccountManagerProvider,
                    DaggerApplicationComponent.this.provideLoggerProvider);
            getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    elrelioAccountRepositoryProvider));
            getSkillsUseCaseProvider = DoubleCheck.provider(GetSkillsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            // This use case and sendDcrUseCaseProvider are not cached, so each get() on these
            // providers returns a new instance.
            notifyVisitUseCaseProvider = NotifyVisitUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider);
            setVisibleToRecruitersUseCaseProvider = DoubleCheck.provider(SetVisibleToRecruitersUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            acceptDcrUseCaseProvider = DoubleCheck.provider(AcceptDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    networkRepositoryProvider));
            sendDcrUseCaseProvider = SendDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    networkRepositoryProvider);
            conversationRepositoryProvider = ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    conversationRepositoryProvider));
            reportProfileUseCaseProvider = DoubleCheck.provider(ReportProfileUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    profileRepositoryProvider));
            deleteContactUseCaseProvider = DoubleCheck.provider(DeleteContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider,
                    networkRepositoryProvider));
            // This must stay the last assignment because it consumes every provider set above.
            // Being cached, the first get() builds the whole profile graph once and later calls
            // return the same presenter.
            provideProfilePresenter$app_prodReleaseProvider = DoubleCheck.provider(ProfileActivityModule_ProvideProfilePresenter$app_prodReleaseFactory.create(profileActivityModuleParam,
                    provideProfileRouter$app_prodReleaseProvider, getProfileUseCaseProvider, getResumeUseCaseProvider,
                    getAccountUseCaseProvider, getSkillsUseCaseProvider, notifyVisitUseCaseProvider,
                    setVisibleToRecruitersUseCaseProvider, acceptDcrUseCaseProvider, sendDcrUseCaseProvider,
                    getConversationFromParticipantsUseCaseProvider, reportProfileUseCaseProvider,
                    deleteContactUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                    DaggerApplicationComponent.this.provideLoggerProvider));
        }

        /**
         * Entry point used when the activity is injected. Injecting the same activity twice
         * re-runs the member injection but reuses the cached presenter.
         */
        @Override
        public void inject(ProfileActivity arg0) {
            injectProfileActivity(arg0);
        }

        /**
         * The fragment injector is set before the presenter. The presenter get() is what first
         * builds the use cases, so construction failures surface here.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ProfileActivity_MembersInjector.injectMSupportFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            ProfileActivity_MembersInjector.injectMPresenter(instance,
                    provideProfilePresenter$app_prodReleaseProvider.get());
            ProfileActivity_MembersInjector.injectMLogger(instance,
                    DaggerApplicationComponent.this.provideLoggerProvider.get());
            return instance;
        }

        /**
         * Fragment-level scope with no bindings of its own. The fragment passed to the constructor
         * is not kept.
         */
        public final class SkillsFragmentSubcomponentImpl implements ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent {
            private SkillsFragmentSubcomponentImpl(SkillsFragment arg0) {
            }

            @Override
            public void inject(SkillsFragment arg0) {
                injectSkillsFragment(arg0);
            }

            /**
             * Hands the fragment the parent activity's presenter. Because that provider is cached,
             * this is the same instance the activity received.
             */
            private SkillsFragment injectSkillsFragment(SkillsFragment instance) {
                ProfileFragment_MembersInjector.injectMPresenter(instance,
                        ProfileActivitySubcomponentImpl.this.provideProfilePresenter$app_prodReleaseProvider.get());
                return instance;
            }

        }

        public final class SkillsFragmentSubcomponentFactory implements ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.Factory {
            private SkillsFragmentSubcomponentFactory() {
            }

            @Override
            public ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent create(SkillsFragment instance) {
                // A null fragment throws NullPointerException here instead of failing later inside
                // inject.
                Preconditions.checkNotNull(instance);
                return new SkillsFragmentSubcomponentImpl(instance);
            }

        }

        /**
         * Same pattern as the skills subcomponent. No bindings of its own, and the constructor
         * argument is ignored.
         */
        public final class HobbiesFragmentSubcomponentImpl implements ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent {
            private HobbiesFragmentSubcomponentImpl(HobbiesFragment arg0) {
            }

            @Override
            public void inject(HobbiesFragment arg0) {
                injectHobbiesFragment(arg0);
            }

            /**
             * Uses the cached presenter of the enclosing ProfileActivitySubcomponentImpl, so
             * hobbies and the activity share state.
             */
            private HobbiesFragment injectHobbiesFragment(HobbiesFragment instance) {
                ProfileFragment_MembersInjector.injectMPresenter(instance,
                        ProfileActivitySubcomponentImpl.this.provideProfilePresenter$app_prodReleaseProvider.get());
                return instance;
            }

        }

        public final class HobbiesFragmentSubcomponentFactory implements ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent.Factory {
            private HobbiesFragmentSubcomponentFactory() {
            }

            @Override
            public ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease.HobbiesFragmentSubcomponent create(HobbiesFragment instance) {
                // Rejects a null fragment before a subcomponent is created.
                Preconditions.checkNotNull(instance);
                return new HobbiesFragmentSubcomponentImpl(instance);
            }

        }

        /**
         * Same pattern as the other tab subcomponents. Only the presenter is injected.
         */
        public final class ExperiencesFragmentSubcomponentImpl implements ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent {
            private ExperiencesFragmentSubcomponentImpl(ExperiencesFragment arg0) {
            }

            @Override
            public void inject(ExperiencesFragment arg0) {
                injectExperiencesFragment(arg0);
            }

            /**
             * The same shared presenter as the other tabs and the activity.
             */
            private ExperiencesFragment injectExperiencesFragment(ExperiencesFragment instance) {
                ProfileFragment_MembersInjector.injectMPresenter(instance,
                        ProfileActivitySubcomponentImpl.this.provideProfilePresenter$app_prodReleaseProvider.get());
                return instance;
            }

        }

        public final class ExperiencesFragmentSubcomponentFactory implements ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.Factory {
            private ExperiencesFragmentSubcomponentFactory() {
            }

            @Override
            public ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent create(ExperiencesFragment instance) {
                // Rejects a null fragment before a subcomponent is created.
                Preconditions.checkNotNull(instance);
                return new ExperiencesFragmentSubcomponentImpl(instance);
            }

        }

        /**
         * Same pattern as the other tab subcomponents. Only the presenter is injected.
         */
        public final class EducationsFragmentSubcomponentImpl implements ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent {
            private EducationsFragmentSubcomponentImpl(EducationsFragment arg0) {
            }

            @Override
            public void inject(EducationsFragment arg0) {
                injectEducationsFragment(arg0);
            }

            /**
             * The same shared presenter as the other tabs and the activity.
             */
            private EducationsFragment injectEducationsFragment(EducationsFragment instance) {
                ProfileFragment_MembersInjector.injectMPresenter(instance,
                        ProfileActivitySubcomponentImpl.this.provideProfilePresenter$app_prodReleaseProvider.get());
                return instance;
            }

        }

        public final class EducationsFragmentSubcomponentFactory implements ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent.Factory {
            private EducationsFragmentSubcomponentFactory() {
            }

            @Override
            public ProfileFragmentsModule_BindEducationsFragment$app_prodRelease.EducationsFragmentSubcomponent create(EducationsFragment instance) {
                // Rejects a null fragment before a subcomponent is created.
                Preconditions.checkNotNull(instance);
                return new EducationsFragmentSubcomponentImpl(instance);
            }

        }

  }
    /**
     * Holds the bindings that live as long as one HomeActivity. Fragment injectors for that screen
     * come from homeDialogFragmentSubcomponentFactoryProvider.
     */
    public final class HomeActivitySubcomponentImpl implements ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent {
        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider;

        public Provider<GetTimeStampUpdateAppUseCase> getTimeStampUpdateAppUseCaseProvider;

        public Provider<NotificationRepository> notificationRepositoryProvider;

        public Provider<SetTimeStampUpdateAppUseCase> setTimeStampUpdateAppUseCaseProvider;

        public Provider<UpdateAppRepository> updateAppRepositoryProvider;

        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory> homeDialogFragmentSubcomponentFactoryProvider;

        public Provider<HomeContract.Presenter> provideHomePresenter$app_prodReleaseProvider;

        public Provider<HomeContract.Router> provideHomeRouter$app_prodReleaseProvider;

        /**
         * The module and activity arguments are passed on to initialize.
         */
        private HomeActivitySubcomponentImpl(HomeActivityModule homeActivityModuleParam, HomeActivity homeActivityParam) {
            initialize(homeActivityModuleParam, homeActivityParam);
        }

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

    /**
     * Builds a fresh fragment injector on each call, with an empty string-keyed map. HomeActivity
     * therefore receives an injector created when it is injected, not one shared across
     * activities.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(final HomeActivityModule homeActivityModuleParam, final HomeActivity homeActivityParam) {
      // Returns a new factory on every get. The factory holds no state, and each subcomponent it
      // creates reads this activity subcomponent's cached presenter.
      this.homeDialogFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory get() {
          return new HomeDialogFragmentSubcomponentFactory();
        }
      };
      // Each provider below must be assigned before any later line passes it as an argument. The
      // factories keep the reference they are given, so moving a line down would hand null to the
      // ones above it. DoubleCheck caches the first result, so the router, the presenter and each
      // wrapped use case exist once per HomeActivity subcomponent. Repositories without the
      // wrapper are built anew on every get.
      this.provideHomeRouter$app_prodReleaseProvider = DoubleCheck.provider(HomeActivityModule_ProvideHomeRouter$app_prodReleaseFactory.create(homeActivityModuleParam));
      this.updateAppRepositoryProvider = UpdateAppRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.setTimeStampUpdateAppUseCaseProvider = SetTimeStampUpdateAppUseCase_Factory.create(provideSchedulerProvider, updateAppRepositoryProvider);
      this.getTimeStampUpdateAppUseCaseProvider = GetTimeStampUpdateAppUseCase_Factory.create(provideSchedulerProvider, updateAppRepositoryProvider);
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      // Cached for this subcomponent. The repository fed to it is still created on demand.
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.notificationRepositoryProvider = NotificationRepository_Factory.create(provideRetrofitProvider);
      this.getNotificationsCountsUseCaseProvider = DoubleCheck.provider(GetNotificationsCountsUseCase_Factory.create(provideSchedulerProvider, notificationRepositoryProvider));
      // Built last because it needs every provider above. Since it is wrapped in DoubleCheck,
      // HomeActivity and HomeDialogFragment receive the same presenter instance.
      this.provideHomePresenter$app_prodReleaseProvider = DoubleCheck.provider(HomeActivityModule_ProvideHomePresenter$app_prodReleaseFactory.create(homeActivityModuleParam, provideRemoteConfigProvider, provideHomeRouter$app_prodReleaseProvider, setTimeStampUpdateAppUseCaseProvider, getTimeStampUpdateAppUseCaseProvider, getAccountUseCaseProvider, getNotificationsCountsUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // The fragment injector is set before the presenter. Fetching the presenter here is what
      // first builds it and its scoped use cases.
      HomeActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectMPresenter(instance, provideHomePresenter$app_prodReleaseProvider.get());
      return instance;
    }

    /**
     * Stateless. Each create call returns a new dialog subcomponent.
     */
    public final class HomeDialogFragmentSubcomponentFactory implements HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent.Factory {
      private HomeDialogFragmentSubcomponentFactory() {
      }

      @Override
      public HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent create(HomeDialogFragment fragment) {
        // A null fragment throws NullPointerException before a subcomponent is made.
        Preconditions.checkNotNull(fragment);
        return new HomeDialogFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HomeDialogFragmentSubcomponentImpl implements HomeFragmentsModule_BindHomeDialogFragment$app_prodRelease.HomeDialogFragmentSubcomponent {
      private HomeDialogFragmentSubcomponentImpl(HomeDialogFragment homeDialogFragmentParam) {
      }

      @Override
      public void inject(HomeDialogFragment fragment) {
        injectHomeDialogFragment(fragment);
      }

      private HomeDialogFragment injectHomeDialogFragment(HomeDialogFragment instance) {
        // Reads the enclosing activity subcomponent's cached presenter, so this dialog shares the
        // activity's presenter rather than getting its own.
        HomeDialogFragment_MembersInjector.injectMPresenter(instance, provideHomePresenter$app_prodReleaseProvider.get());
        return instance;
      }
    }

    }

    /**
     * Builds one subcomponent per ProfileActivity instance.
     */
    public final class ProfileActivitySubcomponentFactory implements ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent.Factory {
        private ProfileActivitySubcomponentFactory() {
        }

        @Override
        public ActivityBuilder_BindProfileActivity$app_prodRelease.ProfileActivitySubcomponent create(ProfileActivity instance) {
            // A null activity throws NullPointerException here.
            Preconditions.checkNotNull(instance);
            // A fresh ProfileActivityModule and subcomponent per call means each activity instance
            // gets its own router and presenter. A second create call for a new activity does not
            // reuse the previous presenter.
            return new ProfileActivitySubcomponentImpl(new ProfileActivityModule(), instance);
        }

    }

  /**
   * Stateless. Each create call returns a new HomeActivity subcomponent with a fresh module.
   */
  public final class HomeActivitySubcomponentFactory implements ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent.Factory {
    private HomeActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindHomeActivity$app_prodRelease.HomeActivitySubcomponent create(HomeActivity activity) {
      // A null activity throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(activity);
      // A new HomeActivityModule per activity means each HomeActivity gets its own router,
      // presenter and scoped use cases. Nothing survives from a previous activity instance.
      return new HomeActivitySubcomponentImpl(new HomeActivityModule(), activity);
    }
  }

  public final class SplashActivitySubcomponentImpl implements ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent {
    public Provider<SplashContract.Router> provideSplashRouter$app_prodReleaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<AuthenticateUseCase> authenticateUseCaseProvider;

    public Provider<SetAccountLoginTokenUseCase> setAccountLoginTokenUseCaseProvider;

    public Provider<MigrationRepository> migrationRepositoryProvider;

    public Provider<GetFlagshipTokenUseCase> getFlagshipTokenUseCaseProvider;

    public Provider<ClearFlagshipTokenUseCase> clearFlagshipTokenUseCaseProvider;

    public Provider<LoginWithFlagshipUseCase> loginWithFlagshipUseCaseProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

    public Provider<GetAdvertisingIdUseCase> getAdvertisingIdUseCaseProvider;

    public Provider<OnboardingRepository> onboardingRepositoryProvider;

    public Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

    public Provider<ReportThirdLaunchToAppsFlyerUseCase> reportThirdLaunchToAppsFlyerUseCaseProvider;

    public Provider<NotationRepository> notationRepositoryProvider;

    public Provider<ManageNotationPopupUseCase> manageNotationPopupUseCaseProvider;

    public Provider<SplashContract.Presenter> provideSplashPresenter$app_prodReleaseProvider;

    /**
     * Construction runs initialize once. The providers it assigns are not replaced afterwards.
     */
    private SplashActivitySubcomponentImpl(SplashActivityModule splashActivityModuleParam,
        SplashActivity splashActivityParam) {

      initialize(splashActivityModuleParam, splashActivityParam);

    }

    private void initialize(final SplashActivityModule splashActivityModuleParam,
        final SplashActivity splashActivityParam) {
      this.provideSplashRouter$app_prodReleaseProvider = DoubleCheck.provider(SplashActivityModule_ProvideSplashRouter$app_prodReleaseFactory.create(splashActivityModuleParam));
      // This repository is unscoped, so every use case that asks for it gets a separate
      // ElrelioAccountRepository instance. The Home subcomponent builds its own chain too, so
      // nothing here is shared with it.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Takes both Retrofit providers. provideNotLoggedRetrofitProvider is the one that does not
      // come from provideRetrofitProvider.
      this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.authenticateUseCaseProvider = DoubleCheck.provider(AuthenticateUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider, authenticateRepositoryProvider, provideLoggerProvider));
      this.setAccountLoginTokenUseCaseProvider = DoubleCheck.provider(SetAccountLoginTokenUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.migrationRepositoryProvider = MigrationRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.getFlagshipTokenUseCaseProvider = DoubleCheck.provider(GetFlagshipTokenUseCase_Factory.create(provideSchedulerProvider, migrationRepositoryProvider));
      // Not wrapped in DoubleCheck, so each get yields a new ClearFlagshipTokenUseCase. The
      // migration repository it uses is also unscoped.
      this.clearFlagshipTokenUseCaseProvider = ClearFlagshipTokenUseCase_Factory.create(provideSchedulerProvider, migrationRepositoryProvider);
      this.loginWithFlagshipUseCaseProvider = DoubleCheck.provider(LoginWithFlagshipUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      this.createAccountUseCaseProvider = DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.analyticsRepositoryProvider = AnalyticsRepository_Factory.create(provideRetrofitProvider, provideContextProvider);
      this.getUserPropertiesUseCaseProvider = DoubleCheck.provider(GetUserPropertiesUseCase_Factory.create(provideSchedulerProvider, analyticsRepositoryProvider));
      // Unscoped, unlike getUserPropertiesUseCaseProvider, which uses the same analytics
      // repository factory.
      this.getAdvertisingIdUseCaseProvider = GetAdvertisingIdUseCase_Factory.create(provideSchedulerProvider, analyticsRepositoryProvider);
      this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.checkHasOnboardingBeenDisplayedUseCaseProvider = DoubleCheck.provider(CheckHasOnboardingBeenDisplayedUseCase_Factory.create(provideSchedulerProvider, onboardingRepositoryProvider));
      // Reads the shared preferences and context providers directly, with no repository in
      // between.
      this.reportThirdLaunchToAppsFlyerUseCaseProvider = DoubleCheck.provider(ReportThirdLaunchToAppsFlyerUseCase_Factory.create(provideSchedulerProvider, provideSharedPreferencesImpProvider, provideContextProvider));
      this.notationRepositoryProvider = NotationRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.manageNotationPopupUseCaseProvider = DoubleCheck.provider(ManageNotationPopupUseCase_Factory.create(provideSchedulerProvider, notationRepositoryProvider));
      // Assigned last, after all eighteen providers it takes exist. Wrapped in DoubleCheck, so
      // repeated get calls on this subcomponent return one presenter.
      this.provideSplashPresenter$app_prodReleaseProvider = DoubleCheck.provider(SplashActivityModule_ProvideSplashPresenter$app_prodReleaseFactory.create(splashActivityModuleParam, provideSplashRouter$app_prodReleaseProvider, getAccountUseCaseProvider, authenticateUseCaseProvider, setAccountLoginTokenUseCaseProvider, getFlagshipTokenUseCaseProvider, clearFlagshipTokenUseCaseProvider, loginWithFlagshipUseCaseProvider, createAccountUseCaseProvider, getUserPropertiesUseCaseProvider, getAdvertisingIdUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, reportThirdLaunchToAppsFlyerUseCaseProvider, manageNotationPopupUseCaseProvider, provideAnalyticsManagerProvider, provideRemoteConfigProvider, provideCompositeDisposableProvider, provideLoggerProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The first get here builds the splash presenter and its whole graph. A second injection
      // into the same subcomponent reuses that presenter.
      SplashActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Builds one Splash subcomponent per activity instance. The private constructor means only this
   * component can create the factory.
   */
  public final class SplashActivitySubcomponentFactory
      implements ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent.Factory {
    private SplashActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindSplashActivity$app_prodRelease.SplashActivitySubcomponent create(
        SplashActivity activity) {
      // Fails fast on a null activity, before any module or subcomponent is built.
      Preconditions.checkNotNull(activity);
      // A new module for each call. Anything the subcomponent caches from it is tied to this
      // activity instance and not reused across activities.
      return new SplashActivitySubcomponentImpl(new SplashActivityModule(), activity);
    }
  }

  /**
   * One Login subcomponent per LoginActivity. Only this component can construct the factory.
   */
  public final class LoginActivitySubcomponentFactory
      implements ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent.Factory
      {
    private LoginActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent create(
        LoginActivity activity) {
      // A null activity is rejected here, so no subcomponent ever exists without an activity.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(new LoginActivityModule(), activity);
    }
  }

  /**
   * Login graph for one activity. Root providers such as Retrofit, the scheduler and the logger
   * are shared, while use cases and the presenter are cached per instance.
   */
  public final class LoginActivitySubcomponentImpl
      implements ActivityBuilder_BindLoginActivity$app_prodRelease.LoginActivitySubcomponent {
    public Provider<LoginContract.Router> provideLoginRouterProvider;

    public Provider<AuthenticateRepository> authenticateRepositoryProvider;

    public Provider<LoginUseCase> loginUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<AuthenticateUseCase> authenticateUseCaseProvider;

    public Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    public Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider;

    public Provider<GetAccountLocalHostUseCase> getAccountLocalHostUseCaseProvider;

    public Provider<SetAccountTypeUseCase> setAccountTypeUseCaseProvider;

    public Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public Provider<GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;

    public Provider<OnboardingRepository> onboardingRepositoryProvider;

    public Provider<CheckHasOnboardingBeenDisplayedUseCase> checkHasOnboardingBeenDisplayedUseCaseProvider;

    public Provider<LoginContract.Presenter> provideLoginPresenterProvider;

    /**
     * The activity is passed on to initialize. All providers are set before the constructor
     * returns, so inject can be called right after create.
     */
    private LoginActivitySubcomponentImpl(LoginActivityModule loginActivityModule, LoginActivity activity)      {
      initialize(loginActivityModule, activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivityModule loginActivityModule, final LoginActivity activity) {
      // Order matters here. Each factory's create takes the provider reference as it is at that
      // moment. A field that is read before it is assigned would pass null into the factory. Keep
      // each provider assigned above the first line that uses it.
      this.provideLoginRouterProvider =
          DoubleCheck.provider(LoginActivityModule_ProvideLoginRouterFactory.create(loginActivityModule));
      // This repository factory is not wrapped in DoubleCheck, so every get() builds a new
      // instance. The login and authenticate use cases each get their own AuthenticateRepository,
      // not a shared one.
      this.authenticateRepositoryProvider =
          AuthenticateRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      // DoubleCheck caches the first instance it gets. Every later get() on this subcomponent
      // returns the same LoginUseCase, but a new subcomponent builds a new one.
      this.loginUseCaseProvider =
          DoubleCheck.provider(LoginUseCase_Factory.create(provideSchedulerProvider, authenticateRepositoryProvider));
      // Not cached, like the repository above. Each of the four account use cases below holds its
      // own ElrelioAccountRepository.
      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);
      this.authenticateUseCaseProvider =
          DoubleCheck.provider(AuthenticateUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider, authenticateRepositoryProvider, provideLoggerProvider));
      this.createAccountUseCaseProvider =
          DoubleCheck.provider(CreateAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.getAccountTypeUseCaseProvider =
          DoubleCheck.provider(GetAccountTypeUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.getAccountLocalHostUseCaseProvider =
          DoubleCheck.provider(GetAccountLocalHostUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.setAccountTypeUseCaseProvider =
          DoubleCheck.provider(SetAccountTypeUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // AnalyticsRepository is not cached, but GetUserPropertiesUseCase caches its one instance.
      this.analyticsRepositoryProvider =
          AnalyticsRepository_Factory.create(provideRetrofitProvider, provideContextProvider);
      this.getUserPropertiesUseCaseProvider =
          DoubleCheck.provider(GetUserPropertiesUseCase_Factory.create(provideSchedulerProvider, analyticsRepositoryProvider));
      this.onboardingRepositoryProvider =
          OnboardingRepository_Factory.create(provideSharedPreferencesImpProvider);
      this.checkHasOnboardingBeenDisplayedUseCaseProvider =
          DoubleCheck.provider(CheckHasOnboardingBeenDisplayedUseCase_Factory.create(provideSchedulerProvider, onboardingRepositoryProvider));
      // The presenter and every cached use case it depends on are built lazily, on the first
      // get(), and then kept for the life of this subcomponent.
      this.provideLoginPresenterProvider =
          DoubleCheck.provider(LoginActivityModule_ProvideLoginPresenterFactory.create(loginActivityModule, provideLoginRouterProvider, provideRemoteConfigProvider, loginUseCaseProvider, authenticateUseCaseProvider, createAccountUseCaseProvider, getAccountTypeUseCaseProvider, getAccountLocalHostUseCaseProvider, setAccountTypeUseCaseProvider, getUserPropertiesUseCaseProvider, checkHasOnboardingBeenDisplayedUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    /**
     * Entry point used to fill the activity's presenter member.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The first call here builds the whole presenter graph. Injecting the same activity again
      // through this subcomponent reuses that presenter.
      LoginActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern as the login factory: one JobFilters subcomponent and a new JobFiltersModule for
   * each activity.
   */
  public final class JobFiltersActivitySubcomponentFactory
      implements ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent.Factory
      {
    private JobFiltersActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent create(
        JobFiltersActivity activity) {
      // Rejects a null activity before anything is built.
      Preconditions.checkNotNull(activity);
      return new JobFiltersActivitySubcomponentImpl(new JobFiltersModule(), activity);
    }
  }

  /**
   * Graph for one JobFiltersActivity. RepoRepository is shared by the contracts and
   * experience-level use cases only through its factory, so each of them gets a separate
   * repository instance.
   */
  public final class JobFiltersActivitySubcomponentImpl
      implements ActivityBuilder_BindJobFiltersActivity$app_prodRelease.JobFiltersActivitySubcomponent
      {
    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetContractsUseCase> getContractsUseCaseProvider;

    public Provider<GetExperienceLevelsUseCase> getExperienceLevelsUseCaseProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider;

    public Provider<JobFiltersContract.Router> provideJobFiltersRouter$app_prodReleaseProvider;

    public Provider<JobFiltersContract.Presenter> provideJobFiltersPresenter$app_prodReleaseProvider;

    private JobFiltersActivitySubcomponentImpl(JobFiltersModule jobFiltersModule,
        JobFiltersActivity activity)       {

      initialize(jobFiltersModule, activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final JobFiltersModule jobFiltersModule, final JobFiltersActivity activity)
        {
      // RepoRepository receives both Retrofit providers, but SearchRepository below receives only
      // provideRetrofitProvider. Swapping the arguments would change which client each repository
      // uses.
      this.repoRepositoryProvider =
          RepoRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);
      this.getContractsUseCaseProvider =
          DoubleCheck.provider(GetContractsUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider));
      this.getExperienceLevelsUseCaseProvider =
          DoubleCheck.provider(GetExperienceLevelsUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider));
      // This provider belongs only to this subcomponent. MultiSearchActivitySubcomponentImpl keeps
      // its own searchRepositoryProvider, so no repository instance is shared between the two
      // screens.
      this.searchRepositoryProvider =
          SearchRepository_Factory.create(provideRetrofitProvider);
      this.getJobsSearchUseCaseProvider =
          DoubleCheck.provider(GetJobsSearchUseCase_Factory.create(provideSchedulerProvider, searchRepositoryProvider));
      this.provideJobFiltersRouter$app_prodReleaseProvider =
          DoubleCheck.provider(JobFiltersModule_ProvideJobFiltersRouter$app_prodReleaseFactory.create(jobFiltersModule));
      // This is built from the router provider assigned just above, so the router line must stay
      // first. The presenter and the router it receives are cached together, one pair per
      // subcomponent.
      this.provideJobFiltersPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(JobFiltersModule_ProvideJobFiltersPresenter$app_prodReleaseFactory.create(jobFiltersModule, getContractsUseCaseProvider, getExperienceLevelsUseCaseProvider, getJobsSearchUseCaseProvider, provideJobFiltersRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
    }

    @Override
    public void inject(JobFiltersActivity activity) {
      injectJobFiltersActivity(activity);
    }

    private JobFiltersActivity injectJobFiltersActivity(JobFiltersActivity instance) {
      // The presenter is resolved only at injection time. A failure in building any of its use
      // cases surfaces here, not when the subcomponent is created.
      JobFiltersActivity_MembersInjector.injectMPresenter(instance, provideJobFiltersPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Graph for one MultiSearchActivity. Besides its own use cases, it holds the factories for the
   * profiles, jobs and companies fragment subcomponents.
   */
  public final class MultiSearchActivitySubcomponentImpl
      implements ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent
      {
    public Provider<MultiSearchContract.Router> provideMultiSearchRouter$app_prodReleaseProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<GetProfilesSearchUseCase> getProfilesSearchUseCaseProvider;

    public Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider;

    public Provider<GetCompaniesSearchUseCase> getCompaniesSearchUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<MultiSearchContract.Presenter> provideMultiSearchPresenter$app_prodReleaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    /**
     * These provide the fragment subcomponent factories, so each search fragment is built as a
     * child of this activity's graph.
     */
    public Provider<MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory> profilesSearchFragmentSubcomponentFactoryProvider;

    public Provider<MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory> jobsSearchFragmentSubcomponentFactoryProvider;

    public Provider<MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory> companiesSearchFragmentSubcomponentFactoryProvider;

    /**
     * Providers are null until initialize runs. Nothing should read them from the constructor
     * before that call.
     */
    private MultiSearchActivitySubcomponentImpl(MultiSearchModule multiSearchModule,
        MultiSearchActivity activity)       {

      initialize(multiSearchModule, activity);
    }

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

        /**
         * Wires every provider for one multi-search activity. Each step reads fields assigned by
         * earlier steps, and a provider passed to create() is taken as its value at that moment.
         * So a dependency must be assigned above its first use, or the factory receives null. The
         * presenter therefore comes last.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final MultiSearchModule multiSearchModule,
                                final MultiSearchActivity multiSearchActivity) {
            // Each get() returns a new, stateless factory. State lives only in the enclosing
            // subcomponent, so no caching is needed.
            this.companiesSearchFragmentSubcomponentFactoryProvider = new Provider<MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory>() {
                @Override
                public MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory get() {
                    return new CompaniesSearchFragmentSubcomponentFactory();
                }
            };
            this.jobsSearchFragmentSubcomponentFactoryProvider = new Provider<MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory>() {
                @Override
                public MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory get() {
                    return new JobsSearchFragmentSubcomponentFactory();
                }
            };
            this.profilesSearchFragmentSubcomponentFactoryProvider = new Provider<MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory>() {
                @Override
                public MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory get() {
                    return new ProfilesSearchFragmentSubcomponentFactory();
                }
            };
            // Scoped, so the router handed to the presenter stays the same instance for this
            // activity's lifetime.
            this.provideMultiSearchRouter$app_prodReleaseProvider = DoubleCheck.provider(
                    MultiSearchModule_ProvideMultiSearchRouter$app_prodReleaseFactory.create(
                            multiSearchModule));
            // Unscoped: each use case built from this provider gets its own SearchRepository. The
            // jobs, companies and profiles use cases therefore do not share one.
            this.searchRepositoryProvider = SearchRepository_Factory.create(
                    provideRetrofitProvider);
            // The three search use cases are each cached once per subcomponent. Since the
            // presenter is also cached, each is normally requested only once.
            this.getJobsSearchUseCaseProvider = DoubleCheck.provider(
                    GetJobsSearchUseCase_Factory.create(provideSchedulerProvider,
                            searchRepositoryProvider));
            this.getCompaniesSearchUseCaseProvider = DoubleCheck.provider(
                    GetCompaniesSearchUseCase_Factory.create(provideSchedulerProvider,
                            searchRepositoryProvider));
            this.getProfilesSearchUseCaseProvider = DoubleCheck.provider(
                    GetProfilesSearchUseCase_Factory.create(provideSchedulerProvider,
                            searchRepositoryProvider));
            // Unscoped. The follow and unfollow use cases each receive a separate
            // CompanyRepository built from the same Retrofit and SharedPreferences providers.
            this.companyRepositoryProvider = CompanyRepository_Factory.create(
                    provideRetrofitProvider, provideSharedPreferencesProvider);
            this.followCompanyUseCaseProvider = FollowCompanyUseCase_Factory.create(
                    provideSchedulerProvider, companyRepositoryProvider);
            this.unfollowCompanyUseCaseProvider = UnfollowCompanyUseCase_Factory.create(
                    provideSchedulerProvider, companyRepositoryProvider);
            // One JobRepository per dependent, so the bookmark and delete-bookmark use cases do
            // not share an instance.
            this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
            this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(
                    provideSchedulerProvider, jobRepositoryProvider);
            this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory
                    .create(provideSchedulerProvider, jobRepositoryProvider);
            this.conversationRepositoryProvider = ConversationRepository_Factory.create(
                    provideRetrofitProvider);
            // Scoped here, unlike the company and job use cases above. It is created once per
            // activity even if more than one consumer requests it.
            this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(
                    GetConversationFromParticipantsUseCase_Factory.create(provideSchedulerProvider,
                            conversationRepositoryProvider));
            this.networkRepositoryProvider = NetworkRepository_Factory.create(
                    provideRetrofitProvider);
            this.sendDcrUseCaseProvider = SendDcrUseCase_Factory.create(provideSchedulerProvider,
                    networkRepositoryProvider);
            // SendDcr is unscoped while AcceptDcr is cached. Each still gets its own
            // NetworkRepository, because the repository provider itself is unscoped.
            this.acceptDcrUseCaseProvider = DoubleCheck.provider(
                    AcceptDcrUseCase_Factory.create(provideSchedulerProvider,
                            networkRepositoryProvider));
            // DoubleCheck keeps one presenter per subcomponent instance. The activity and all
            // three fragments receive that same presenter. Without the wrapper, each inject would
            // build a separate presenter with its own router and use cases.
            this.provideMultiSearchPresenter$app_prodReleaseProvider = DoubleCheck.provider(
                    MultiSearchModule_ProvideMultiSearchPresenter$app_prodReleaseFactory.create(
                            multiSearchModule, provideMultiSearchRouter$app_prodReleaseProvider,
                            getJobsSearchUseCaseProvider, getCompaniesSearchUseCaseProvider,
                            getProfilesSearchUseCaseProvider, followCompanyUseCaseProvider,
                            unfollowCompanyUseCaseProvider, bookmarkJobOfferUseCaseProvider,
                            deleteBookmarkJobOfferUseCaseProvider,
                            getConversationFromParticipantsUseCaseProvider, sendDcrUseCaseProvider,
                            acceptDcrUseCaseProvider, provideAnalyticsManagerProvider,
                            provideLoggerProvider));
        }

        @Override
        public void inject(MultiSearchActivity multiSearchActivity) {
            injectMultiSearchActivity(multiSearchActivity);
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            // The second map is empty, so no injector factories are registered under string keys.
            // Lookups rely on the first map only.
            return DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    Collections.emptyMap());
        }

        /**
         * Order: presenter first, then suggestions, then the fragment injector. Every call goes
         * through the scoped provider, so repeated injection returns the same presenter.
         */
        private MultiSearchActivity injectMultiSearchActivity(
                MultiSearchActivity multiSearchActivity) {
            MultiSearchActivity_MembersInjector.injectMPresenter(multiSearchActivity,
                    provideMultiSearchPresenter$app_prodReleaseProvider.get());
            MultiSearchActivity_MembersInjector.injectMSuggestions(multiSearchActivity,
                    (SearchRecentSuggestions)provideSearchSuggestionsProvider.get());
            // A fresh DispatchingAndroidInjector is built on every injection. It does not hold a
            // reference to an earlier one.
            MultiSearchActivity_MembersInjector.injectMSupportFragmentInjector(multiSearchActivity,
                    getDispatchingAndroidInjectorOfFragment());
            return multiSearchActivity;
        }

        /**
         * Inner class, so every subcomponent it creates is tied to the activity subcomponent that
         * owns it.
         */
        public final class CompaniesSearchFragmentSubcomponentFactory
                implements MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent.Factory {
            private CompaniesSearchFragmentSubcomponentFactory() {}

            @Override
            public MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent create(
                    CompaniesSearchFragment companiesSearchFragment) {
                // Dagger's Preconditions.checkNotNull throws NullPointerException on a null
                // fragment, before any subcomponent exists.
                Preconditions.checkNotNull(companiesSearchFragment);
                return new CompaniesSearchFragmentSubcomponentImpl(companiesSearchFragment);
            }
        }

        public final class JobsSearchFragmentSubcomponentFactory
                implements MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent.Factory {
            private JobsSearchFragmentSubcomponentFactory() {}

            @Override
            public MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent create(JobsSearchFragment jobsSearchFragment) {
                Preconditions.checkNotNull(jobsSearchFragment);
                return new JobsSearchFragmentSubcomponentImpl(jobsSearchFragment);
            }
        }

        public final class ProfilesSearchFragmentSubcomponentFactory
                implements MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent.Factory {
            private ProfilesSearchFragmentSubcomponentFactory() {}

            @Override
            public MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent create(
                    ProfilesSearchFragment profilesSearchFragment) {
                Preconditions.checkNotNull(profilesSearchFragment);
                return new ProfilesSearchFragmentSubcomponentImpl(profilesSearchFragment);
            }
        }

        /**
         * Inner, non-static class. It reaches the enclosing MultiSearchActivitySubcomponentImpl's
         * providers, so it can exist only within one activity subcomponent.
         */
        public final class CompaniesSearchFragmentSubcomponentImpl
                implements MultiSearchFragmentsModule_BindCompaniesSearchFragment$app_prodRelease.CompaniesSearchFragmentSubcomponent {
            /**
             * The fragment argument is not stored. Injection uses only the enclosing activity
             * subcomponent's providers.
             */
            private CompaniesSearchFragmentSubcomponentImpl(
                    CompaniesSearchFragment companiesSearchFragment) {

            }

            @Override
            public void inject(CompaniesSearchFragment companiesSearchFragment) {
                injectCompaniesSearchFragment(companiesSearchFragment);
            }

            private CompaniesSearchFragment injectCompaniesSearchFragment(
                    CompaniesSearchFragment companiesSearchFragment) {
                // Same scoped provider as the activity. This fragment therefore shares the
                // activity's presenter instead of getting its own.
                MultiSearchFragment_MembersInjector.injectMPresenter(companiesSearchFragment,
                        (MultiSearchContract.Presenter)provideMultiSearchPresenter$app_prodReleaseProvider.get());
                return companiesSearchFragment;
            }
        }

        public final class JobsSearchFragmentSubcomponentImpl
                implements MultiSearchFragmentsModule_BindJobsSearchFragment$app_prodRelease.JobsSearchFragmentSubcomponent {
            private JobsSearchFragmentSubcomponentImpl(
                    JobsSearchFragment jobsSearchFragment) {

            }

            @Override
            public void inject(JobsSearchFragment jobsSearchFragment) {
                injectJobsSearchFragment(jobsSearchFragment);
            }

            private JobsSearchFragment injectJobsSearchFragment(
                    JobsSearchFragment jobsSearchFragment) {
                // Same shared presenter as the activity and the other fragment types.
                MultiSearchFragment_MembersInjector.injectMPresenter(jobsSearchFragment,
                        (MultiSearchContract.Presenter)provideMultiSearchPresenter$app_prodReleaseProvider.get());
                return jobsSearchFragment;
            }
        }

        public final class ProfilesSearchFragmentSubcomponentImpl
                implements MultiSearchFragmentsModule_BindProfilesSearchFragment$app_prodRelease.ProfilesSearchFragmentSubcomponent {
            private ProfilesSearchFragmentSubcomponentImpl(
                    ProfilesSearchFragment profilesSearchFragment) {

            }

            @Override
            public void inject(ProfilesSearchFragment profilesSearchFragment) {
                injectProfilesSearchFragment(profilesSearchFragment);
            }

            private ProfilesSearchFragment injectProfilesSearchFragment(
                    ProfilesSearchFragment profilesSearchFragment) {
                // Same shared presenter as the activity and the other fragment types.
                MultiSearchFragment_MembersInjector.injectMPresenter(profilesSearchFragment,
                        (MultiSearchContract.Presenter)provideMultiSearchPresenter$app_prodReleaseProvider.get());
                return profilesSearchFragment;
            }
        }
  }

    /**
     * Creates one MultiSearchActivitySubcomponentImpl per activity instance. It must be used after
     * the outer component's shared providers are assigned, because initialize reads them.
     */
    public final class MultiSearchActivitySubcomponentFactory
            implements ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent.Factory {
        private MultiSearchActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindMultiSearchActivity$app_prodRelease.MultiSearchActivitySubcomponent create(
                MultiSearchActivity multiSearchActivity) {
            // Fails fast with NullPointerException on a null activity, before any module or
            // provider is built.
            Preconditions.checkNotNull(multiSearchActivity);
            // A new MultiSearchModule is created for each activity. The scoped router and
            // presenter built from it therefore belong to that activity's subcomponent and are
            // never shared with another activity.
            return new MultiSearchActivitySubcomponentImpl(new MultiSearchModule(),
                    multiSearchActivity);
        }
    }

    /**
     * Per-activity component for global search. Like the multi-search one, it draws shared
     * dependencies from the outer component's provider fields.
     */
    public final class GlobalSearchActivitySubcomponentImpl
            implements ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent {
        public Provider<GlobalSearchContract.Router> provideGlobalSearchRouter$app_prodReleaseProvider;

        public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

        public Provider<CompanyRepository> companyRepositoryProvider;

        public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

        public Provider<GetGlobalSearchUseCase> getGlobalSearchUseCaseProvider;

        public Provider<SearchRepository> searchRepositoryProvider;

        public Provider<GlobalSearchContract.Presenter> provideGlobalSearchPresenter$app_prodReleaseProvider;

        private GlobalSearchActivitySubcomponentImpl(GlobalSearchModule globalSearchModule,
                                                     GlobalSearchActivity globalSearchActivity) {

            initialize(globalSearchModule, globalSearchActivity);
        }

    @SuppressWarnings("unchecked")
    private void initialize(final GlobalSearchModule globalSearchModule, final GlobalSearchActivity globalSearchActivity) {
      // This SearchRepository provider belongs to this graph alone. It is separate from the one in
      // the profile search graph.
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.getGlobalSearchUseCaseProvider = GetGlobalSearchUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, searchRepositoryProvider);
      // CompanyRepository takes both Retrofit and SharedPreferences, so both app-level fields must
      // already be set when this runs.
      this.companyRepositoryProvider = CompanyRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider, DaggerApplicationComponent.this.provideSharedPreferencesProvider);
      // The follow and unfollow use cases take the same companyRepositoryProvider. Because that
      // provider is not cached, each may end up with its own repository object.
      this.followCompanyUseCaseProvider = FollowCompanyUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, companyRepositoryProvider);
      this.unfollowCompanyUseCaseProvider = UnfollowCompanyUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, companyRepositoryProvider);

      this.provideGlobalSearchRouter$app_prodReleaseProvider = DoubleCheck.provider(GlobalSearchModule_ProvideGlobalSearchRouter$app_prodReleaseFactory.create(globalSearchModule));

      this.provideGlobalSearchPresenter$app_prodReleaseProvider = DoubleCheck.provider(GlobalSearchModule_ProvideGlobalSearchPresenter$app_prodReleaseFactory.create(globalSearchModule, getGlobalSearchUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, provideGlobalSearchRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(GlobalSearchActivity activity) {
      injectGlobalSearchActivity(activity);
    }

    /**
     * Two fields are injected here. The presenter comes from this subcomponent's cache. The
     * suggestions object is fetched from the app-level provider on every inject call, not during
     * initialize.
     */
    private GlobalSearchActivity injectGlobalSearchActivity(GlobalSearchActivity instance) {
      GlobalSearchActivity_MembersInjector.injectMPresenter(instance, provideGlobalSearchPresenter$app_prodReleaseProvider.get());
      GlobalSearchActivity_MembersInjector.injectMSuggestions(instance, provideSearchSuggestionsProvider.get());
      return instance;
    }

    }

  /**
   * Object graph for a single ProfileSearchActivity. A new instance, with its own module and
   * caches, is created for each activity passed to its factory.
   */
  public final class ProfileSearchActivitySubcomponentImpl implements ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent {
    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<GetContactsSearchUseCase> getContactsSearchUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider;

    public Provider<ProfileSearchContract.Router> provideProfileSearchRouter$app_prodReleaseProvider;

    public Provider<ProfileSearchContract.Presenter> provideProfileSearchPresenter$app_prodReleaseProvider;

    /**
     * The constructor does all the wiring up front, so every provider field is set before inject
     * can run.
     */
    private ProfileSearchActivitySubcomponentImpl(ProfileSearchModule profileSearchModule, ProfileSearchActivity profileSearchActivity) {

      initialize(profileSearchModule, profileSearchActivity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileSearchModule profileSearchModule, final ProfileSearchActivity profileSearchActivity) {
      this.searchRepositoryProvider = SearchRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // DoubleCheck.provider keeps the first object it returns for the life of this subcomponent,
      // using thread-safe lazy creation. Cached use cases are therefore shared within one
      // activity's graph but never across activities.
      this.getContactsSearchUseCaseProvider = DoubleCheck.provider(GetContactsSearchUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, searchRepositoryProvider));
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, conversationRepositoryProvider));
      // The repositories and retrievePaginatedContactsUseCaseProvider are not wrapped in
      // DoubleCheck. Every get() on them asks the underlying factory again instead of reusing an
      // earlier result.
      this.networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.retrievePaginatedContactsUseCaseProvider = RetrievePaginatedContactsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);

      // The router is cached so the presenter and any later request inside this graph receive the
      // same router.
      this.provideProfileSearchRouter$app_prodReleaseProvider = DoubleCheck.provider(ProfileSearchModule_ProvideProfileSearchRouter$app_prodReleaseFactory.create(profileSearchModule));

      // The presenter is cached, so the providers it depends on are read when it is first
      // requested. Later injections into the same subcomponent get that same presenter.
      this.provideProfileSearchPresenter$app_prodReleaseProvider = DoubleCheck.provider(ProfileSearchModule_ProvideProfileSearchPresenter$app_prodReleaseFactory.create(profileSearchModule, getContactsSearchUseCaseProvider, getConversationFromParticipantsUseCaseProvider, retrievePaginatedContactsUseCaseProvider, provideProfileSearchRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(ProfileSearchActivity activity) {
      injectProfileSearchActivity(activity);
    }

    /**
     * Only the presenter field is set here. The returned instance is the same object that was
     * passed in, and inject discards it.
     */
    private ProfileSearchActivity injectProfileSearchActivity(ProfileSearchActivity instance) {
      ProfileSearchActivity_MembersInjector.injectMPresenter(instance, provideProfileSearchPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class ProfileSearchActivitySubcomponentFactory implements ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent.Factory {
    /**
     * With a private constructor, only the enclosing component can create this factory.
     */
    private ProfileSearchActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindProfileSearchActivity$app_prodRelease.ProfileSearchActivitySubcomponent create(ProfileSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileSearchActivitySubcomponentImpl(new ProfileSearchModule(), activity);
    }
  }

  public final class GlobalSearchActivitySubcomponentFactory implements ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent.Factory {
    private GlobalSearchActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindGlobalSearchActivity$app_prodRelease.GlobalSearchActivitySubcomponent create(GlobalSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GlobalSearchActivitySubcomponentImpl(new GlobalSearchModule(), activity);
    }
  }

  /**
   * Object graph for a single ConversationOptionActivity, built once per activity.
   */
  public final class ConversationOptionActivitySubcomponentImpl implements ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent {
    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

    public Provider<ConversationOptionContract.Router> provideConversationOptionRouter$app_prodReleaseProvider;

    public Provider<ConversationOptionContract.Presenter> provideConversationOptionPresenter$app_prodReleaseProvider;

    private ConversationOptionActivitySubcomponentImpl(ConversationOptionModule conversationOptionModule, ConversationOptionActivity conversationOptionActivity) {

      initialize(conversationOptionModule, conversationOptionActivity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConversationOptionModule conversationOptionModule, final ConversationOptionActivity conversationOptionActivity) {
      // Each call builds its own ConversationRepository provider. It is not shared with the
      // conversation repository providers of other subcomponents.
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.leaveConversationUseCaseProvider = DoubleCheck.provider(LeaveConversationUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, conversationRepositoryProvider));
      this.profileRepositoryProvider = ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      this.reportProfileUseCaseProvider = DoubleCheck.provider(ReportProfileUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, profileRepositoryProvider));

      this.provideConversationOptionRouter$app_prodReleaseProvider = DoubleCheck.provider(ConversationOptionModule_ProvideConversationOptionRouter$app_prodReleaseFactory.create(conversationOptionModule));

      // The presenter takes the cached use cases and router plus the app-level analytics and
      // logger providers. All of them must be assigned before this line.
      this.provideConversationOptionPresenter$app_prodReleaseProvider = DoubleCheck.provider(ConversationOptionModule_ProvideConversationOptionPresenter$app_prodReleaseFactory.create(conversationOptionModule, leaveConversationUseCaseProvider, reportProfileUseCaseProvider, provideConversationOptionRouter$app_prodReleaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(ConversationOptionActivity activity) {
      injectConversationOptionActivity(activity);
    }

    /**
     * Sets only the presenter field, which is the instance cached in this subcomponent.
     */
    private ConversationOptionActivity injectConversationOptionActivity(ConversationOptionActivity instance) {
      ConversationOptionActivity_MembersInjector.injectMPresenter(instance, provideConversationOptionPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class ConversationOptionActivitySubcomponentFactory implements ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent.Factory {
    private ConversationOptionActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindConversationOptionActivity$app_prodRelease.ConversationOptionActivitySubcomponent create(ConversationOptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationOptionActivitySubcomponentImpl(new ConversationOptionModule(), activity);
    }
  }

  /**
   * Object graph for a single ConversationDetailActivity. It holds providers for conversation
   * detail, messaging, leaving, account lookup and marking as read, along with its router and
   * presenter.
   */
  public final class ConversationDetailActivitySubcomponentImpl implements ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent {
    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationDetailUseCase> getConversationDetailUseCaseProvider;

    public Provider<PostMessageUseCase> postMessageUseCaseProvider;

    public Provider<GetMessagesBeforeUseCase> getMessagesBeforeUseCaseProvider;

    public Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider;

    public Provider<CreateConversationUseCase> createConversationUseCaseProvider;

    public Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

    public Provider<ConversationDetailContract.Router> provideConversationDetailRouter$app_prodReleaseProvider;

    public Provider<ConversationDetailContract.Presenter> provideConversationDetailPresenter$app_prodReleaseProvider;

    /**
     * Follows the same pattern as the other subcomponents: all wiring happens in initialize at
     * construction, using the app-level provider fields as they stand at that moment.
     */
    private ConversationDetailActivitySubcomponentImpl(ConversationDetailModule conversationDetailModule, ConversationDetailActivity conversationDetailActivity) {

      initialize(conversationDetailModule, conversationDetailActivity);

    }

    private void initialize(final ConversationDetailModule conversationDetailModuleParam,
        final ConversationDetailActivity conversationDetailActivityParam) {

      // This provider is unscoped, so each get() yields a separate ConversationRepository. Each
      // use case built from it holds its own repository instance.
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideRetrofitProvider);

      // This use case is unscoped, unlike GetMessagesBeforeUseCase below. A new instance is built
      // on every get().
      this.getConversationDetailUseCaseProvider = GetConversationDetailUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider);

      // This use case is memoized for the life of this subcomponent, so repeated get() calls
      // return one instance.
      this.getMessagesBeforeUseCaseProvider =
          DoubleCheck.provider(GetMessagesBeforeUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      // This use case is unscoped, so each get() builds a new one even within a single
      // subcomponent.
      this.getMessagesAfterUseCaseProvider = GetMessagesAfterUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider);

      // The repository is unscoped, but the memoized GetAccountUseCase below asks for it only
      // once. That gives one repository per subcomponent through this path.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(provideAccountTypeProvider, provideSharedPreferencesImpProvider, provideAccountManagerProvider, provideLoggerProvider);

      this.getAccountUseCaseProvider =
          DoubleCheck.provider(GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));

      this.postMessageUseCaseProvider =
          DoubleCheck.provider(PostMessageUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.createConversationUseCaseProvider =
          DoubleCheck.provider(CreateConversationUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.markConversationAsReadUseCaseProvider =
          DoubleCheck.provider(MarkConversationAsReadUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.leaveConversationUseCaseProvider =
          DoubleCheck.provider(LeaveConversationUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));

      this.provideConversationDetailRouter$app_prodReleaseProvider =
          DoubleCheck.provider(ConversationDetailModule_ProvideConversationDetailRouter$app_prodReleaseFactory.create(conversationDetailModuleParam));

      // Twelve providers are passed in factory parameter order. Every subcomponent field above
      // must already be assigned, because assignment order is what prevents passing nulls.
      this.provideConversationDetailPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(ConversationDetailModule_ProvideConversationDetailPresenter$app_prodReleaseFactory.create(conversationDetailModuleParam, getConversationDetailUseCaseProvider, getMessagesBeforeUseCaseProvider, getMessagesAfterUseCaseProvider, getAccountUseCaseProvider, postMessageUseCaseProvider, createConversationUseCaseProvider, markConversationAsReadUseCaseProvider, leaveConversationUseCaseProvider, provideConversationDetailRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));

    }

    @Override
    public void inject(ConversationDetailActivity activity) {

      injectConversationDetailActivity(activity);

    }

    private ConversationDetailActivity injectConversationDetailActivity(
        ConversationDetailActivity conversationDetailActivity) {

      // The presenter is memoized, so injecting the same activity again through this subcomponent
      // sets the same presenter instance.
      ConversationDetailActivity_MembersInjector.injectMPresenter(conversationDetailActivity,provideConversationDetailPresenter$app_prodReleaseProvider.get());

      return conversationDetailActivity;

    }
  }

  public final class DisplayTestimonialsActivitySubcomponentImpl implements ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent {
    public Provider<DisplayTestimonialsContract.Router> provideDisplayTestimonialsRouter$app_prodReleaseProvider;

    public Provider<DisplayTestimonialsContract.Presenter> provideDisplayTestimonialsPresenter$app_prodReleaseProvider;

    /**
     * All wiring runs inside the constructor, so a subcomponent is complete once its factory's
     * create returns.
     */
    private DisplayTestimonialsActivitySubcomponentImpl(DisplayTestimonialsModule displayTestimonialsModuleParam,
        DisplayTestimonialsActivity displayTestimonialsActivityParam) {

      initialize(displayTestimonialsModuleParam, displayTestimonialsActivityParam);

    }

    private void initialize(final DisplayTestimonialsModule displayTestimonialsModuleParam,
        final DisplayTestimonialsActivity displayTestimonialsActivityParam) {

      // Memoized per subcomponent instance. The presenter and any later caller in this
      // subcomponent get the same router, but another activity's subcomponent gets its own.
      this.provideDisplayTestimonialsRouter$app_prodReleaseProvider =
          DoubleCheck.provider(DisplayTestimonialsModule_ProvideDisplayTestimonialsRouter$app_prodReleaseFactory.create(displayTestimonialsModuleParam));

      // This must come after the router assignment. The router field is read here, and swapping
      // the two would pass null into the presenter factory.
      this.provideDisplayTestimonialsPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(DisplayTestimonialsModule_ProvideDisplayTestimonialsPresenter$app_prodReleaseFactory.create(displayTestimonialsModuleParam, provideDisplayTestimonialsRouter$app_prodReleaseProvider, provideAnalyticsManagerProvider));

    }

    @Override
    public void inject(DisplayTestimonialsActivity activity) {

      injectDisplayTestimonialsActivity(activity);

    }

    /**
     * Returns its argument, but inject ignores the return value.
     */
    private DisplayTestimonialsActivity injectDisplayTestimonialsActivity(
        DisplayTestimonialsActivity displayTestimonialsActivity) {

      // The presenter is memoized, so injecting the same activity again through this subcomponent
      // sets the same presenter instance.
      DisplayTestimonialsActivity_MembersInjector.injectMPresenter(displayTestimonialsActivity,provideDisplayTestimonialsPresenter$app_prodReleaseProvider.get());

      return displayTestimonialsActivity;

    }

  }

  public final class DisplayTestimonialsActivitySubcomponentFactory implements ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent.Factory {
    /**
     * The private constructor means only DaggerApplicationComponent can create this factory.
     */
    private DisplayTestimonialsActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayTestimonialsActivity$app_prodRelease.DisplayTestimonialsActivitySubcomponent create(DisplayTestimonialsActivity instance) {

      // A null activity throws NullPointerException here, before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(instance);

      // Each call builds a new module and subcomponent, so each activity instance gets its own
      // memoized router and presenter.
      return new DisplayTestimonialsActivitySubcomponentImpl(new DisplayTestimonialsModule(),instance);

    }

  }

  public final class CompanySectorActivitySubcomponentImpl implements ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent {
    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetCompaniesSectorUseCase> getCompaniesSectorUseCaseProvider;

    public Provider<CompanySectorContract.Router> provideCompanySectorRouter$app_prodReleaseProvider;

    public Provider<CompanySectorContract.Presenter> provideCompanySectorPresenter$app_prodReleaseProvider;

    private CompanySectorActivitySubcomponentImpl(CompanySectorModule companySectorModuleParam,
        CompanySectorActivity companySectorActivityParam) {

      initialize(companySectorModuleParam, companySectorActivityParam);

    }

    private void initialize(final CompanySectorModule companySectorModuleParam,
        final CompanySectorActivity companySectorActivityParam) {

      // This provider is unscoped, so every get() builds a new RepoRepository.
      // GetCompaniesSectorUseCase below is unscoped too.
      this.repoRepositoryProvider = RepoRepository_Factory.create(provideNotLoggedRetrofitProvider, provideRetrofitProvider);

      // The use case depends on the repository provider, so it must be assigned after
      // repoRepositoryProvider.
      this.getCompaniesSectorUseCaseProvider = GetCompaniesSectorUseCase_Factory.create(provideSchedulerProvider, repoRepositoryProvider);

      this.provideCompanySectorRouter$app_prodReleaseProvider =
          DoubleCheck.provider(CompanySectorModule_ProvideCompanySectorRouter$app_prodReleaseFactory.create(companySectorModuleParam));

      // Five providers are passed in factory parameter order. Both subcomponent fields must
      // already be set above, and the three outer fields must be set before the subcomponent is
      // created.
      this.provideCompanySectorPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(CompanySectorModule_ProvideCompanySectorPresenter$app_prodReleaseFactory.create(companySectorModuleParam, getCompaniesSectorUseCaseProvider, provideCompanySectorRouter$app_prodReleaseProvider, provideLoggerProvider, provideAnalyticsManagerProvider));

    }

    @Override
    public void inject(CompanySectorActivity activity) {

      injectCompanySectorActivity(activity);

    }

    private CompanySectorActivity injectCompanySectorActivity(
        CompanySectorActivity companySectorActivity) {

      // The presenter is memoized, so injecting the same activity again through this subcomponent
      // sets the same presenter instance.
      CompanySectorActivity_MembersInjector.injectMPresenter(companySectorActivity,provideCompanySectorPresenter$app_prodReleaseProvider.get());

      return companySectorActivity;

    }

  }

  public final class CompanySectorActivitySubcomponentFactory implements ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory {
    /**
     * The private constructor means only DaggerApplicationComponent can create this factory.
     */
    private CompanySectorActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent create(CompanySectorActivity instance) {

      // A null activity throws NullPointerException here, before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(instance);

      // Each call builds a new module and subcomponent, so each activity instance gets its own
      // memoized router and presenter.
      return new CompanySectorActivitySubcomponentImpl(new CompanySectorModule(),instance);

    }

  }

  public final class ConversationDetailActivitySubcomponentFactory implements ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent.Factory {
    /**
     * The private constructor means only DaggerApplicationComponent can create this factory.
     */
    private ConversationDetailActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindConversationDetailActivity$app_prodRelease.ConversationDetailActivitySubcomponent create(ConversationDetailActivity instance) {

      // A null activity throws NullPointerException here, before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(instance);

      // Each call builds a new module and subcomponent, so each activity instance gets its own
      // memoized router and presenter.
      return new ConversationDetailActivitySubcomponentImpl(new ConversationDetailModule(),instance);

    }

  }

  /**
   * Subcomponent for DisplayJobOfferListActivity. Like the others, it reads the outer component's
   * provider fields while it is being built.
   */
  public final class AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl implements ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.DisplayJobOfferListActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<GetCompanyJobsUseCase> getCompanyJobsUseCaseProvider;

    public Provider<GetCompanyInternshipsUseCase> getCompanyInternshipsUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListContract.Router> provideDisplayJobOfferListRouter$app_prodReleaseProvider;

    public Provider<com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListContract.Presenter> provideDisplayJobOfferListPresenter$app_prodReleaseProvider;

    private AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(
        DisplayJobOfferListModule displayJobOfferListModuleParam,
        DisplayJobOfferListActivity displayJobOfferListActivityParam) {

      // Wiring happens in the constructor, so the outer provider fields it reads must already be
      // set when this object is created.
      initialize(displayJobOfferListModuleParam, displayJobOfferListActivityParam);

    }

    /**
     * Order matters: Java passes each provider field by value, so a provider must be assigned
     * before any create call that takes it. Reordering a dependent above its dependency would
     * capture null.
     */
    private void initialize(
        final DisplayJobOfferListModule displayJobOfferListModuleParam,
        DisplayJobOfferListActivity displayJobOfferListActivityParam) {
      // This subcomponent builds its own CompanyRepository provider. It is not wrapped in
      // DoubleCheck, so this graph keeps no single repository instance.
      this.companyRepositoryProvider =
          CompanyRepository_Factory.create(
              provideRetrofitProvider, provideSharedPreferencesProvider);
      this.getCompanyJobsUseCaseProvider =
          GetCompanyJobsUseCase_Factory.create(
              provideSchedulerProvider, companyRepositoryProvider);
      this.getCompanyInternshipsUseCaseProvider =
          GetCompanyInternshipsUseCase_Factory.create(
              provideSchedulerProvider, companyRepositoryProvider);
      // Both bookmark use cases share this one JobRepository provider. Without a DoubleCheck
      // wrapper, no single repository instance is held for them.
      this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
      this.bookmarkJobOfferUseCaseProvider =
          BookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider =
          DeleteBookmarkJobOfferUseCase_Factory.create(
              provideSchedulerProvider, jobRepositoryProvider);
      // Wrapped in DoubleCheck so the presenter and any other consumer in this graph see the same
      // router instance.
      this.provideDisplayJobOfferListRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayJobOfferListModule_ProvideDisplayJobOfferListRouter$app_prodReleaseFactory
                  .create(displayJobOfferListModuleParam));
      // DoubleCheck memoizes the presenter, so repeated inject calls on this subcomponent hand out
      // the same presenter. A new subcomponent gives a new one.
      this.provideDisplayJobOfferListPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayJobOfferListModule_ProvideDisplayJobOfferListPresenter$app_prodReleaseFactory
                  .create(
                      displayJobOfferListModuleParam,
                      getCompanyJobsUseCaseProvider,
                      getCompanyInternshipsUseCaseProvider,
                      bookmarkJobOfferUseCaseProvider,
                      deleteBookmarkJobOfferUseCaseProvider,
                      provideDisplayJobOfferListRouter$app_prodReleaseProvider,
                      provideAnalyticsManagerProvider,
                      provideLoggerProvider));
    }

    @Override
    public void inject(DisplayJobOfferListActivity activity) {
      injectDisplayJobOfferListActivity(activity);
    }

    /**
     * Only the presenter field is injected. Get() builds the presenter on first use, together with
     * the router and the use cases it depends on.
     */
    private DisplayJobOfferListActivity injectDisplayJobOfferListActivity(
        DisplayJobOfferListActivity instance) {
      com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity_MembersInjector.injectMPresenter(
          instance, provideDisplayJobOfferListPresenter$app_prodReleaseProvider.get());
      return instance;
    }

  }

  /**
   * Builds one DisplayJobOfferListActivity graph per call, each with a fresh
   * DisplayJobOfferListModule, so no module state is shared between activities.
   */
  public final class AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory
      implements ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.
      DisplayJobOfferListActivitySubcomponent.Factory {
    private AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCompanyDisplayJobOfferListActivity$app_prodRelease.
    DisplayJobOfferListActivitySubcomponent create(DisplayJobOfferListActivity instance) {
      // A null activity throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(instance);
      return new AB_BCDJOLA$_R_DisplayJobOfferListActivitySubcomponentImpl(
          new DisplayJobOfferListModule(), instance);
    }
  }

  /**
   * One ContactsActivity graph per call, with a fresh CompanyContactsModule each time.
   */
  public final class ContactsActivitySubcomponentFactory
      implements ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.
      ContactsActivitySubcomponent.Factory {
    private ContactsActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.
    ContactsActivitySubcomponent create(ContactsActivity instance) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new ContactsActivitySubcomponentImpl(new CompanyContactsModule(), instance);
    }
  }

  /**
   * Graph for one ContactsActivity. Unlike the job offer list graph, its use cases are also
   * memoized per subcomponent.
   */
  public final class ContactsActivitySubcomponentImpl
      implements
          ActivityBuilder_BindCompanyContactsActivity$app_prodRelease.
          ContactsActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyContactsUseCase> getCompanyContactsUseCaseProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase>
        getConversationFromParticipantsUseCaseProvider;

    public Provider<ContactsContract.Router> provideContactsRouter$app_prodReleaseProvider;

    public Provider<ContactsContract.Presenter> provideContactsPresenter$app_prodReleaseProvider;

    private ContactsActivitySubcomponentImpl(
        CompanyContactsModule companyContactsModuleParam,
        ContactsActivity contactsActivityParam) {
      initialize(companyContactsModuleParam, contactsActivityParam);
    }

    /**
     * Each create call receives the field's value at that moment, so dependencies are assigned
     * first. For example, companyRepositoryProvider comes before the contacts use case and
     * conversationRepositoryProvider before the participants use case.
     */
    private void initialize(
        final CompanyContactsModule companyContactsModuleParam,
        ContactsActivity contactsActivityParam) {
      this.companyRepositoryProvider =
          CompanyRepository_Factory.create(
              provideRetrofitProvider, provideSharedPreferencesProvider);
      // DoubleCheck keeps one GetCompanyContactsUseCase for the life of this subcomponent. The
      // repository provider it wraps is still unscoped.
      this.getCompanyContactsUseCaseProvider =
          DoubleCheck.provider(
              GetCompanyContactsUseCase_Factory.create(
                  provideSchedulerProvider, companyRepositoryProvider));
      this.conversationRepositoryProvider =
          ConversationRepository_Factory.create(provideRetrofitProvider);
      // Memoized like the contacts use case: one instance per subcomponent.
      this.getConversationFromParticipantsUseCaseProvider =
          DoubleCheck.provider(
              GetConversationFromParticipantsUseCase_Factory.create(
                  provideSchedulerProvider, conversationRepositoryProvider));
      // Must be assigned before the presenter below, which takes this provider as an argument.
      this.provideContactsRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              CompanyContactsModule_ProvideContactsRouter$app_prodReleaseFactory.create(
                  companyContactsModuleParam));
      this.provideContactsPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              CompanyContactsModule_ProvideContactsPresenter$app_prodReleaseFactory.create(
                  companyContactsModuleParam,
                  getCompanyContactsUseCaseProvider,
                  getConversationFromParticipantsUseCaseProvider,
                  provideLoggerProvider,
                  provideAnalyticsManagerProvider,
                  provideContactsRouter$app_prodReleaseProvider));
    }

    @Override
    public void inject(ContactsActivity activity) {
      injectContactsActivity(activity);
    }

    /**
     * Sets mPresenter from the memoized provider. The first call builds the full presenter chain,
     * and later calls reuse it.
     */
    private ContactsActivity injectContactsActivity(ContactsActivity instance) {
      ContactsActivity_MembersInjector.injectMPresenter(
          instance, provideContactsPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * One LastRecruitmentsActivity graph per call, with a fresh LastRecruitmentsModule.
   */
  public final class LastRecruitmentsActivitySubcomponentFactory
      implements ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.
      LastRecruitmentsActivitySubcomponent.Factory {
    private LastRecruitmentsActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.
    LastRecruitmentsActivitySubcomponent create(LastRecruitmentsActivity instance) {
      // A null activity throws NullPointerException before the subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new LastRecruitmentsActivitySubcomponentImpl(new LastRecruitmentsModule(), instance);
    }
  }

  /**
   * Graph for one LastRecruitmentsActivity. Only router and presenter are memoized.
   */
  public final class LastRecruitmentsActivitySubcomponentImpl
      implements
          ActivityBuilder_BindLastRecruitmentsActivity$app_prodRelease.
          LastRecruitmentsActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyLastRecruitmentsUseCase> getCompanyLastRecruitmentsUseCaseProvider;

    public Provider<LastRecruitmentsContract.Router> provideLastRecruitmentRouter$app_prodReleaseProvider;

    public Provider<LastRecruitmentsContract.Presenter>
        provideLastRecruitmentsPresenter$app_prodReleaseProvider;

    private LastRecruitmentsActivitySubcomponentImpl(
        LastRecruitmentsModule lastRecruitmentsModuleParam,
        LastRecruitmentsActivity lastRecruitmentsActivityParam) {
      initialize(lastRecruitmentsModuleParam, lastRecruitmentsActivityParam);
    }

    /**
     * The router is assigned before the repository here, while the other graphs do the reverse.
     * Order among independent providers is free, but each must be set before the presenter create
     * call that reads it.
     */
    private void initialize(
        final LastRecruitmentsModule lastRecruitmentsModuleParam,
        LastRecruitmentsActivity lastRecruitmentsActivityParam) {
      this.provideLastRecruitmentRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              LastRecruitmentsModule_ProvideLastRecruitmentRouter$app_prodReleaseFactory.create(
                  lastRecruitmentsModuleParam));
      // Another CompanyRepository provider, separate from the ones in the other subcomponents.
      // Repositories are not shared across activity graphs by this code.
      this.companyRepositoryProvider =
          CompanyRepository_Factory.create(
              provideRetrofitProvider, provideSharedPreferencesProvider);
      this.getCompanyLastRecruitmentsUseCaseProvider =
          GetCompanyLastRecruitmentsUseCase_Factory.create(
              provideSchedulerProvider, companyRepositoryProvider);
      // The argument order here differs from the other presenter factories. It must match this
      // factory's create signature, not the other graphs.
      this.provideLastRecruitmentsPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              LastRecruitmentsModule_ProvideLastRecruitmentsPresenter$app_prodReleaseFactory
                  .create(
                      lastRecruitmentsModuleParam,
                      provideLoggerProvider,
                      provideAnalyticsManagerProvider,
                      provideLastRecruitmentRouter$app_prodReleaseProvider,
                      getCompanyLastRecruitmentsUseCaseProvider));
    }

    @Override
    public void inject(LastRecruitmentsActivity activity) {
      injectLastRecruitmentsActivity(activity);
    }

    /**
     * Injects only mPresenter. The presenter is built on first get() and reused afterwards within
     * this subcomponent.
     */
    private LastRecruitmentsActivity injectLastRecruitmentsActivity(
        LastRecruitmentsActivity instance) {
      LastRecruitmentsActivity_MembersInjector.injectMPresenter(
          instance, provideLastRecruitmentsPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Graph for one CompanyActivity. It also holds providers of factories for the newsfeed, reviews
   * and about fragment subcomponents, so those fragments are built from this activity's graph.
   */
  public final class CompanyActivitySubcomponentImpl
      implements ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent {
    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<LikeUseCase> likeUseCaseProvider;

    public Provider<UnlikeUseCase> unlikeUseCaseProvider;

    public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetCompanyReviewUseCase> getCompanyReviewUseCaseProvider;

    public Provider<GetUsersReviewUseCase> getUsersReviewUseCaseProvider;

    public Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider;

    public Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

    public Provider<GetCompanyNewsUseCase> getCompanyNewsUseCaseProvider;

    public Provider<CompanyContract.Router> provideCompanyRouter$app_prodReleaseProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<CompanyContract.Presenter> provideCompanyPresenter$app_prodReleaseProvider;

    /**
     * Shadows the outer field of the same name, which has a different factory type. Qualify with
     * DaggerApplicationComponent.this to reach the outer one from inside this class.
     */
    public Provider<CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory>
        newsfeedFragmentSubcomponentFactoryProvider;

    public Provider<CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory>
        reviewsFragmentSubcomponentFactoryProvider;

    public Provider<ConversationRepository> conversationRepositoryProvider;

    public Provider<GetConversationFromParticipantsUseCase>
        getConversationFromParticipantsUseCaseProvider;

    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<GetCompanyAboutUseCase> getCompanyAboutUseCaseProvider;

    public Provider<CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory>
        aboutFragmentSubcomponentFactoryProvider;

    /**
     * All provider fields are filled by initialize. None may be read before this constructor
     * returns.
     */
    private CompanyActivitySubcomponentImpl(
        CompanyModule companyModuleParam, CompanyActivity companyActivityParam) {
      initialize(companyModuleParam, companyActivityParam);
    }
    // Maps each injectable class to the provider of its subcomponent factory; the last three
    // entries use this subcomponent's own providers.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 87 given to newMapBuilder is the number of put calls that follow, used as the expected
      // size of the map. It should move with the entry count whenever an entry is added or
      // removed.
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
              (Provider) displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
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
          .put(
              MyAccountActivity.class,
              (Provider) myAccountActivitySubcomponentFactoryProvider)
          .put(
              DeleteAccountActivity.class,
              (Provider) deleteAccountActivitySubcomponentFactoryProvider)
          .put(
              DisplayLikersActivity.class,
              (Provider) displayLikersActivitySubcomponentFactoryProvider)
          .put(PublishActivity.class, (Provider) publishActivitySubcomponentFactoryProvider)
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
              (Provider) displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              DisplayBookmarkedJobOfferListActivity.class,
              (Provider) displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
          .put(
              com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity.class,
              (Provider) displayJobOfferListActivitySubcomponentFactoryProvider2)
          .put(
              SkillCreationActivity.class,
              (Provider) skillCreationActivitySubcomponentFactoryProvider)
          .put(SkillsListActivity.class, (Provider) skillsListActivitySubcomponentFactoryProvider)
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
          .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider)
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
              (Provider) DaggerApplicationComponent.this.newsfeedFragmentSubcomponentFactoryProvider)
          .put(
              CompaniesFragment.class,
              (Provider) companiesFragmentSubcomponentFactoryProvider)
          .put(
              ConversationsListFragment.class,
              (Provider) conversationsListFragmentSubcomponentFactoryProvider)
          .put(
              NotationDialogFragment.class,
              (Provider) notationDialogFragmentSubcomponentFactoryProvider)
          .put(HelpDialogFragment.class, (Provider) helpDialogFragmentSubcomponentFactoryProvider)
          .put(RateDialogFragment.class, (Provider) rateDialogFragmentSubcomponentFactoryProvider)
          .put(
              NewsfeedService.class,
              (Provider) newsfeedServiceSubcomponentFactoryProvider)
          .put(ReviewsFragment.class, (Provider) reviewsFragmentSubcomponentFactoryProvider)
          .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider)
          .put(
              com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment.class,
              (Provider) newsfeedFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new injector on every call. It holds no state of its own beyond the factory map.
      // The second argument is the string-keyed factory map, left empty, so lookups go only
      // through the class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Order matters throughout: each provider is handed to later factories by reference, so it
     * must be assigned before any line that uses it. The outer application providers (Retrofit,
     * SharedPreferences, Scheduler, Context, AnalyticsManager, Logger) are read here, so they must
     * be set before any CompanyActivitySubcomponentImpl is constructed.
     */
    private void initialize(final CompanyModule companyModuleParam, final CompanyActivity companyActivityArg) {
      // The router is scoped so the presenter and any later reader get one router per activity. It
      // must be assigned before the presenter provider below.
      this.provideCompanyRouter$app_prodReleaseProvider = DoubleCheck.provider(CompanyModule_ProvideCompanyRouter$app_prodReleaseFactory.create(companyModuleParam));
      // Not scoped: each get() builds a new repository. Every unscoped use case below therefore
      // gets its own instance, while the scoped ones keep the one they first received.
      this.companyRepositoryProvider = CompanyRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesProvider);
      this.getCompanyInformationUseCaseProvider = GetCompanyInformationUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.getCompanyAboutUseCaseProvider = GetCompanyAboutUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.followCompanyUseCaseProvider = FollowCompanyUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.unfollowCompanyUseCaseProvider = UnfollowCompanyUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.jobRepositoryProvider = JobRepository_Factory.create(provideRetrofitProvider);
      this.bookmarkJobOfferUseCaseProvider = BookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.deleteBookmarkJobOfferUseCaseProvider = DeleteBookmarkJobOfferUseCase_Factory.create(provideSchedulerProvider, jobRepositoryProvider);
      this.getCompanyReviewUseCaseProvider = GetCompanyReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.getUsersReviewUseCaseProvider = GetUsersReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      this.postReportReviewUseCaseProvider = PostReportReviewUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider);
      // Scoped to this subcomponent, unlike the company use cases above. Repeated get() calls
      // return the first instance, and with it the first repository it was built with.
      this.getCompanyNewsUseCaseProvider = DoubleCheck.provider(GetCompanyNewsUseCase_Factory.create(provideSchedulerProvider, companyRepositoryProvider));
      // Unscoped, so the like, unlike and share use cases each keep their own repository instance.
      this.newsfeedRepositoryProvider = NewsfeedRepository_Factory.create(provideRetrofitProvider, provideSharedPreferencesImpProvider, provideContextProvider);
      this.likeUseCaseProvider = DoubleCheck.provider(LikeUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.unlikeUseCaseProvider = DoubleCheck.provider(UnlikeUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      this.shareNewsUseCaseProvider = DoubleCheck.provider(ShareNewsUseCase_Factory.create(provideSchedulerProvider, newsfeedRepositoryProvider));
      // Unscoped. The scoped conversation use case below captures a single instance on its first
      // get().
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideRetrofitProvider);
      this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(provideSchedulerProvider, conversationRepositoryProvider));
      // Wrapped in DoubleCheck, so this subcomponent builds at most one presenter. The activity
      // and all three fragment subcomponents read this same field, so they share that presenter
      // instance. Every provider passed here must already be assigned above, because the factory
      // keeps the references it is given. A field still null at this point stays null inside the
      // presenter factory.
      this.provideCompanyPresenter$app_prodReleaseProvider = DoubleCheck.provider(CompanyModule_ProvideCompanyPresenter$app_prodReleaseFactory.create(companyModuleParam, provideCompanyRouter$app_prodReleaseProvider, getCompanyInformationUseCaseProvider, getCompanyAboutUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, getCompanyReviewUseCaseProvider, getUsersReviewUseCaseProvider, postReportReviewUseCaseProvider, getCompanyNewsUseCaseProvider, likeUseCaseProvider, unlikeUseCaseProvider, shareNewsUseCaseProvider, getConversationFromParticipantsUseCaseProvider, provideAnalyticsManagerProvider, provideLoggerProvider));
      // Each get() returns a new factory object. This costs little because the factories carry no
      // fields and only read providers from the enclosing subcomponent.
      this.reviewsFragmentSubcomponentFactoryProvider = new Provider<CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory>() {
        @Override
        public CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory get() {
          return new ReviewsFragmentSubcomponentFactory();
        }
      };
      this.aboutFragmentSubcomponentFactoryProvider = new Provider<CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory>() {
        @Override
        public CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory get() {
          return new AboutFragmentSubcomponentFactory();
        }
      };
      this.newsfeedFragmentSubcomponentFactoryProvider = new Provider<CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory>() {
        @Override
        public CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory get() {
          return new CFM_BNF$_R_NewsfeedFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(CompanyActivity activity) {
      // Field injection happens in a fixed order: presenter, logger, then the fragment injector.
      injectCompanyActivity(activity);
    }

    private CompanyActivity injectCompanyActivity(CompanyActivity instance) {
      // Presenter first: the scoped provider creates the instance on first get(), and the fragment
      // subcomponents reuse it afterwards.
      CompanyActivity_MembersInjector.injectMPresenter(instance, provideCompanyPresenter$app_prodReleaseProvider.get());
      CompanyActivity_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
      // The fragment injector is created here, after the presenter is resolved. Fragments injected
      // later through it reach the same scoped presenter.
      CompanyActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    public final class ReviewsFragmentSubcomponentFactory implements CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent.Factory {
      private ReviewsFragmentSubcomponentFactory() {
      }

      @Override
      public CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent create(
          ReviewsFragment reviewsFragmentArg) {
        // A null fragment throws NullPointerException here rather than failing later during
        // injection.
        Preconditions.checkNotNull(reviewsFragmentArg);
        return new ReviewsFragmentSubcomponentImpl(reviewsFragmentArg);
      }
    }

    public final class AboutFragmentSubcomponentFactory implements CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent.Factory {
      private AboutFragmentSubcomponentFactory() {
      }

      @Override
      public CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent create(
          AboutFragment aboutFragmentArg) {
        Preconditions.checkNotNull(aboutFragmentArg);
        return new AboutFragmentSubcomponentImpl(aboutFragmentArg);
      }
    }

    /**
     * The fully qualified NewsfeedFragment type below keeps this company-page fragment apart from
     * the other newsfeed fragment bound at application level.
     */
    public final class CFM_BNF$_R_NewsfeedFragmentSubcomponentFactory implements CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent.Factory {
      private CFM_BNF$_R_NewsfeedFragmentSubcomponentFactory() {
      }

      @Override
      public CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent create(
          com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment newsfeedFragmentArg) {
        Preconditions.checkNotNull(newsfeedFragmentArg);
        return new CFM_BNF$_R_NewsfeedFragmentSubcomponentImpl(newsfeedFragmentArg);
      }
    }

    public final class ReviewsFragmentSubcomponentImpl implements CompanyFragmentsModule_BindReviewsFragment$app_prodRelease.ReviewsFragmentSubcomponent {
      /**
       * The constructor argument is not kept. Injection acts only on the instance passed to
       * inject().
       */
      private ReviewsFragmentSubcomponentImpl(ReviewsFragment reviewsFragmentArg) {
      }

      @Override
      public void inject(ReviewsFragment fragment) {
        injectReviewsFragment(fragment);
      }

      /**
       * The logger provider resolves to the outer component's field. Whether each call yields a
       * new logger depends on how that provider was built.
       */
      private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
        // The presenter comes from the enclosing activity subcomponent's scoped provider. A
        // reviews fragment attached to that activity therefore gets the same presenter the
        // activity received.
        CompanyFragment_MembersInjector.injectMPresenter(instance, CompanyActivitySubcomponentImpl.this.provideCompanyPresenter$app_prodReleaseProvider.get());
        CompanyFragment_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
        return instance;
      }
    }

    public final class AboutFragmentSubcomponentImpl implements CompanyFragmentsModule_BindAboutFragment$app_prodRelease.AboutFragmentSubcomponent {
      private AboutFragmentSubcomponentImpl(AboutFragment aboutFragmentArg) {
      }

      @Override
      public void inject(AboutFragment fragment) {
        injectAboutFragment(fragment);
      }

      private AboutFragment injectAboutFragment(AboutFragment instance) {
        // Same shared presenter as the other company fragments, taken from the enclosing activity
        // subcomponent.
        CompanyFragment_MembersInjector.injectMPresenter(instance, CompanyActivitySubcomponentImpl.this.provideCompanyPresenter$app_prodReleaseProvider.get());
        CompanyFragment_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
        return instance;
      }
    }

    public final class CFM_BNF$_R_NewsfeedFragmentSubcomponentImpl implements CompanyFragmentsModule_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent {
      private CFM_BNF$_R_NewsfeedFragmentSubcomponentImpl(com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment newsfeedFragmentArg) {
      }

      @Override
      public void inject(com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment fragment) {
        injectNewsfeedFragment(fragment);
      }

      private com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment injectNewsfeedFragment(com.elrelio.phoenix.android.modules.company.companyPage.fragments.newsfeed.NewsfeedFragment instance) {
        // Same shared presenter as the reviews and about fragments.
        CompanyFragment_MembersInjector.injectMPresenter(instance, CompanyActivitySubcomponentImpl.this.provideCompanyPresenter$app_prodReleaseProvider.get());
        CompanyFragment_MembersInjector.injectMLogger(instance, provideLoggerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Creates one CompanyActivitySubcomponentImpl per create() call. Calling it twice for the same
   * activity yields two separate scoped presenters.
   */
  public final class CompanyActivitySubcomponentFactory implements ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory {
    private CompanyActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent create(
        CompanyActivity companyActivityArg) {
      // A null activity fails here with NullPointerException, before any provider is built.
      Preconditions.checkNotNull(companyActivityArg);
      // A new CompanyModule is created per activity subcomponent. Each CompanyActivity gets its
      // own scoped router and presenter, and nothing is shared between two company screens.
      return new CompanyActivitySubcomponentImpl(new CompanyModule(), companyActivityArg);
    }
  }

  public final class OptionsContainerActivitySubcomponentImpl implements ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent {
    /**
     * Presenter and router providers for the options container screen, held for the lifetime of
     * this subcomponent.
     */
    public Provider<OptionsContainerContract.Presenter> provideOptionsContainerPresenter$app_prodReleaseProvider;

    public Provider<OptionsContainerContract.Router> provideOptionsContainerRouter$app_prodReleaseProvider;

    private OptionsContainerActivitySubcomponentImpl(OptionsContainerActivityModule optionsContainerActivityModuleParam, OptionsContainerActivity optionsContainerActivityArg) {

      initialize(optionsContainerActivityModuleParam, optionsContainerActivityArg);

    }

    private void initialize(
        final OptionsContainerActivityModule optionsContainerActivityModule,
        final OptionsContainerActivity activity) {
      // The router provider must be assigned before the presenter provider below, because the
      // presenter factory receives this field's current value; swapping the two statements would
      // hand it null.
      this.provideOptionsContainerRouter$app_prodReleaseProvider = DoubleCheck.provider(
          OptionsContainerActivityModule_ProvideOptionsContainerRouter$app_prodReleaseFactory
              .create(
                  optionsContainerActivityModule));
      // DoubleCheck gives one presenter per subcomponent. Every inject() on the same subcomponent
      // receives that same presenter instance.
      this.provideOptionsContainerPresenter$app_prodReleaseProvider = DoubleCheck.provider(
          OptionsContainerActivityModule_ProvideOptionsContainerPresenter$app_prodReleaseFactory
              .create(
                  optionsContainerActivityModule,
                  this.provideOptionsContainerRouter$app_prodReleaseProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(final OptionsContainerActivity instance) {
      injectOptionsContainerActivity(instance);
    }

    private OptionsContainerActivity injectOptionsContainerActivity(
        final OptionsContainerActivity instance) {
      // Calling get() here builds the presenter on first injection and reuses it afterwards.
      OptionsContainerActivity_MembersInjector.injectMPresenter(instance,
          this.provideOptionsContainerPresenter$app_prodReleaseProvider.get());
      return instance;
    }

  }

  /**
   * Each create() call builds a fresh module and subcomponent, so two activities never share a
   * scoped presenter or router.
   */
  public final class OptionsContainerActivitySubcomponentFactory implements
      ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent.Factory {
    private OptionsContainerActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent create(
        final OptionsContainerActivity activity) {
      // Throws NullPointerException on a null activity, before any module or provider is built.
      Preconditions.checkNotNull(activity);
      return new OptionsContainerActivitySubcomponentImpl(new OptionsContainerActivityModule(),
          activity);
    }
  }

  /**
   * Object graph for one NotificationSettingsActivity. The get, enable and disable use cases and
   * the presenter are each single per subcomponent, and they share the outer scheduler provider.
   */
  public final class NotificationSettingsActivitySubcomponentImpl implements
      ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease.NotificationSettingsActivitySubcomponent {
    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider;

    public Provider<EnableNotificationSettingsUseCase> enableNotificationSettingsUseCaseProvider;

    public Provider<DisableNotificationSettingsUseCase> disableNotificationSettingsUseCaseProvider;

    public Provider<NotificationSettingsContract.Presenter> provideNotificationSettingsPresenter$app_prodReleaseProvider;

    private NotificationSettingsActivitySubcomponentImpl(
        NotificationSettingsActivityModule notificationSettingsActivityModule,
        NotificationSettingsActivity activity) {
      initialize(notificationSettingsActivityModule, activity);
    }

    private void initialize(
        final NotificationSettingsActivityModule notificationSettingsActivityModule,
        final NotificationSettingsActivity activity) {
      // Assigned first because the three use-case providers below read this field when they are
      // built. It is not wrapped in DoubleCheck, so each use case that asks for a repository gets
      // its own new instance.
      this.notificationRepositoryProvider =
          NotificationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // DoubleCheck memoizes the use case, so it is created at most once per subcomponent, even if
      // get() is called from several threads.
      this.getNotificationsSettingsUseCaseProvider = DoubleCheck.provider(
          GetNotificationsSettingsUseCase_Factory.create(
              DaggerApplicationComponent.this.provideSchedulerProvider,
              this.notificationRepositoryProvider));
      this.enableNotificationSettingsUseCaseProvider = DoubleCheck.provider(
          EnableNotificationSettingsUseCase_Factory.create(
              DaggerApplicationComponent.this.provideSchedulerProvider,
              this.notificationRepositoryProvider));
      this.disableNotificationSettingsUseCaseProvider = DoubleCheck.provider(
          DisableNotificationSettingsUseCase_Factory.create(
              DaggerApplicationComponent.this.provideSchedulerProvider,
              this.notificationRepositoryProvider));
      // The presenter reads the outer component's analytics and logger providers at this moment.
      // Those outer fields must already be set, or a null provider is captured for the life of
      // this subcomponent.
      this.provideNotificationSettingsPresenter$app_prodReleaseProvider = DoubleCheck.provider(
          NotificationSettingsActivityModule_ProvideNotificationSettingsPresenter$app_prodReleaseFactory
              .create(
                  notificationSettingsActivityModule,
                  this.getNotificationsSettingsUseCaseProvider,
                  this.enableNotificationSettingsUseCaseProvider,
                  this.disableNotificationSettingsUseCaseProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                  DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(final NotificationSettingsActivity instance) {
      injectNotificationSettingsActivity(instance);
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(
        final NotificationSettingsActivity instance) {
      // The first injection triggers creation of the presenter and, through it, the three memoized
      // use cases.
      NotificationSettingsActivity_MembersInjector.injectMPresenter(instance,
          this.provideNotificationSettingsPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Each create() call builds a new module and subcomponent, so each activity gets its own
   * presenter and use cases.
   */
  public final class NotificationSettingsActivitySubcomponentFactory implements
      ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease.NotificationSettingsActivitySubcomponent.Factory {
    private NotificationSettingsActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease.NotificationSettingsActivitySubcomponent create(
        final NotificationSettingsActivity activity) {
      // Throws NullPointerException on a null activity, so a subcomponent is never built without
      // one.
      Preconditions.checkNotNull(activity);
      return new NotificationSettingsActivitySubcomponentImpl(new NotificationSettingsActivityModule(),
          activity);
    }
  }

  /**
   * Object graph for one QuestionsActivity. It holds providers for the one-to-five, yes/no and
   * star question fragment subcomponent factories, along with the repository, use cases, router
   * and presenter for that activity.
   */
  public final class QuestionsActivitySubcomponentImpl implements
      ActivityBuilder_BindQuestionsActivity$app_prodRelease.QuestionsActivitySubcomponent {
    public Provider<QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease.OneToFiveQuestionFragmentSubcomponent.Factory> oneToFiveQuestionFragmentSubcomponentFactoryProvider;

    public Provider<QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease.YesNoQuestionFragmentSubcomponent.Factory> yesNoQuestionFragmentSubcomponentFactoryProvider;

    public Provider<QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease.StarQuestionFragmentSubcomponent.Factory> starQuestionFragmentSubcomponentFactoryProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider;

    public Provider<DeleteAnswerUseCase> deleteAnswerUseCaseProvider;

    public Provider<QuestionsContract.Router> provideQuestionsRouterProvider;

    public Provider<QuestionsContract.Presenter> providQuestionsPresenterProvider;

    private QuestionsActivitySubcomponentImpl(QuestionsModule questionsModule,
        QuestionsActivity activity) {
      initialize(questionsModule, activity);
    }
    // Maps each injectable activity, fragment and service class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The builder is presized for 87 entries, and exactly 87 put calls follow: 65 activities, 21
      // fragments and 1 service. When adding or removing a binding, keep this number equal to the
      // count of puts. A smaller number still works but makes the map grow during the build, and a
      // larger one only wastes space.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(87).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider).put(OccupationTypeSelectionActivity.class, (Provider) occupationTypeSelectionActivitySubcomponentFactoryProvider).put(SectorSelectionActivity.class, (Provider) sectorSelectionActivitySubcomponentFactoryProvider).put(CompanyReviewActivity.class, (Provider) companyReviewActivitySubcomponentFactoryProvider).put(QuestionsActivity.class, (Provider) questionsActivitySubcomponentFactoryProvider).put(NotificationSettingsActivity.class, (Provider) notificationSettingsActivitySubcomponentFactoryProvider).put(OptionsContainerActivity.class, (Provider) optionsContainerActivitySubcomponentFactoryProvider).put(CompanyActivity.class, (Provider) companyActivitySubcomponentFactoryProvider).put(LastRecruitmentsActivity.class, (Provider) lastRecruitmentsActivitySubcomponentFactoryProvider).put(ContactsActivity.class, (Provider) contactsActivitySubcomponentFactoryProvider).put(DisplayJobOfferListActivity.class, (Provider) displayJobOfferListActivitySubcomponentFactoryProvider).put(DisplayTestimonialsActivity.class, (Provider) displayTestimonialsActivitySubcomponentFactoryProvider).put(CompanySectorActivity.class, (Provider) companySectorActivitySubcomponentFactoryProvider).put(ConversationDetailActivity.class, (Provider) conversationDetailActivitySubcomponentFactoryProvider).put(ConversationOptionActivity.class, (Provider) conversationOptionActivitySubcomponentFactoryProvider).put(ProfileSearchActivity.class, (Provider) profileSearchActivitySubcomponentFactoryProvider).put(GlobalSearchActivity.class, (Provider) globalSearchActivitySubcomponentFactoryProvider).put(MultiSearchActivity.class, (Provider) multiSearchActivitySubcomponentFactoryProvider).put(JobFiltersActivity.class, (Provider) jobFiltersActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(VisitActivity.class, (Provider) visitActivitySubcomponentFactoryProvider).put(DisplayEducationInfoActivity.class, (Provider) displayEducationInfoActivitySubcomponentFactoryProvider).put(DisplayExperienceActivity.class, (Provider) displayExperienceActivitySubcomponentFactoryProvider).put(DisplayOtherMemberExperienceActivity.class, (Provider) displayOtherMemberExperienceActivitySubcomponentFactoryProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider).put(ReviewActivity.class, (Provider) reviewActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider).put(PrivateZoneActivity.class, (Provider) privateZoneActivitySubcomponentFactoryProvider).put(AutoCompleteCityActivity.class, (Provider) autoCompleteCityActivitySubcomponentFactoryProvider).put(ContactActivity.class, (Provider) contactActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(PasswordRecoveryActivity.class, (Provider) passwordRecoveryActivitySubcomponentFactoryProvider).put(DcrActivity.class, (Provider) dcrActivitySubcomponentFactoryProvider).put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider).put(MyAccountActivity.class, (Provider) myAccountActivitySubcomponentFactoryProvider).put(DeleteAccountActivity.class, (Provider) deleteAccountActivitySubcomponentFactoryProvider).put(DisplayLikersActivity.class, (Provider) displayLikersActivitySubcomponentFactoryProvider).put(PublishActivity.class, (Provider) publishActivitySubcomponentFactoryProvider).put(PublicationDetailsActivity.class, (Provider) publicationDetailsActivitySubcomponentFactoryProvider).put(FirstLaunchActivity.class, (Provider) firstLaunchActivitySubcomponentFactoryProvider).put(FirstLoggedInActivity.class, (Provider) firstLoggedInActivitySubcomponentFactoryProvider).put(DisplayJobOfferInfoActivity.class, (Provider) displayJobOfferInfoActivitySubcomponentFactoryProvider).put(ModifyPasswordActivity.class, (Provider) modifyPasswordActivitySubcomponentFactoryProvider).put(CreateEditEducationActivity.class, (Provider) createEditEducationActivitySubcomponentFactoryProvider).put(CreateEditExperienceActivity.class, (Provider) createEditExperienceActivitySubcomponentFactoryProvider).put(CreateHobbiesActivity.class, (Provider) createHobbiesActivitySubcomponentFactoryProvider).put(LanguageCreationActivity.class, (Provider) languageCreationActivitySubcomponentFactoryProvider).put(LanguagesListActivity.class, (Provider) languagesListActivitySubcomponentFactoryProvider).put(MainInformationActivity.class, (Provider) mainInformationActivitySubcomponentFactoryProvider).put(ProfilePictureActivity.class, (Provider) profilePictureActivitySubcomponentFactoryProvider).put(ApplyWithoutElrelioActivity.class, (Provider) applyWithoutElrelioActivitySubcomponentFactoryProvider).put(DisplayAppliedJobOfferListActivity.class, (Provider) displayAppliedJobOfferListActivitySubcomponentFactoryProvider).put(DisplayBookmarkedJobOfferListActivity.class, (Provider) displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider).put(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity.class, (Provider) displayJobOfferListActivitySubcomponentFactoryProvider2).put(SkillCreationActivity.class, (Provider) skillCreationActivitySubcomponentFactoryProvider).put(SkillsListActivity.class, (Provider) skillsListActivitySubcomponentFactoryProvider).put(CountrySelectorActivity.class, (Provider) countrySelectorActivitySubcomponentFactoryProvider).put(ActivityDepartmentActivity.class, (Provider) activityDepartmentActivitySubcomponentFactoryProvider).put(DisplayBenefitsActivity.class, (Provider) displayBenefitsActivitySubcomponentFactoryProvider).put(RycActivity.class, (Provider) rycActivitySubcomponentFactoryProvider).put(CongratulationsActivity.class, (Provider) congratulationsActivitySubcomponentFactoryProvider).put(OptionsMainFragment.class, (Provider) optionsMainFragmentSubcomponentFactoryProvider).put(OptionsWebViewFragment.class, (Provider) optionsWebViewFragmentSubcomponentFactoryProvider).put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider).put(ManyContactsFragment.class, (Provider) manyContactsFragmentSubcomponentFactoryProvider).put(PasswordForgottenFragment.class, (Provider) passwordForgottenFragmentSubcomponentFactoryProvider).put(PasswordResetFragment.class, (Provider) passwordResetFragmentSubcomponentFactoryProvider).put(SuggestionsFragment.class, (Provider) suggestionsFragmentSubcomponentFactoryProvider).put(NetworkFragment.class, (Provider) networkFragmentSubcomponentFactoryProvider).put(DcrWaitingFragment.class, (Provider) dcrWaitingFragmentSubcomponentFactoryProvider).put(DcrSentFragment.class, (Provider) dcrSentFragmentSubcomponentFactoryProvider).put(JobFragment.class, (Provider) jobFragmentSubcomponentFactoryProvider).put(ApplyJobDialogFragment.class, (Provider) applyJobDialogFragmentSubcomponentFactoryProvider).put(NewsfeedFragment.class, (Provider) newsfeedFragmentSubcomponentFactoryProvider).put(CompaniesFragment.class, (Provider) companiesFragmentSubcomponentFactoryProvider).put(ConversationsListFragment.class, (Provider) conversationsListFragmentSubcomponentFactoryProvider).put(NotationDialogFragment.class, (Provider) notationDialogFragmentSubcomponentFactoryProvider).put(HelpDialogFragment.class, (Provider) helpDialogFragmentSubcomponentFactoryProvider).put(RateDialogFragment.class, (Provider) rateDialogFragmentSubcomponentFactoryProvider).put(NewsfeedService.class, (Provider) newsfeedServiceSubcomponentFactoryProvider).put(StarQuestionFragment.class, (Provider) starQuestionFragmentSubcomponentFactoryProvider).put(OneToFiveQuestionFragment.class, (Provider) oneToFiveQuestionFragmentSubcomponentFactoryProvider).put(YesNoQuestionFragment.class, (Provider) yesNoQuestionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Fields are assigned in dependency order, since each factory captures the providers passed to
     * it at this moment. The activity parameter is not used to build any binding here.
     */
    private void initialize(final QuestionsModule questionsModuleParam, final QuestionsActivity questionsActivityParam) {
      // Each get() returns a new factory object. The factories hold no state of their own and
      // create fragment subcomponents on demand.
      this.starQuestionFragmentSubcomponentFactoryProvider = 
          new Provider<QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease.StarQuestionFragmentSubcomponent.Factory>() {
            @Override
            public QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease.StarQuestionFragmentSubcomponent.Factory get() {
              return new StarQuestionFragmentSubcomponentFactory();
            }
          };
      this.oneToFiveQuestionFragmentSubcomponentFactoryProvider = 
          new Provider<QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease.OneToFiveQuestionFragmentSubcomponent.Factory>() {
            @Override
            public QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease.OneToFiveQuestionFragmentSubcomponent.Factory get() {
              return new OneToFiveQuestionFragmentSubcomponentFactory();
            }
          };
      this.yesNoQuestionFragmentSubcomponentFactoryProvider = 
          new Provider<QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease.YesNoQuestionFragmentSubcomponent.Factory>() {
            @Override
            public QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease.YesNoQuestionFragmentSubcomponent.Factory get() {
              return new YesNoQuestionFragmentSubcomponentFactory();
            }
          };
      // Not wrapped in DoubleCheck, so nothing here caches the repository. Each consumer that
      // calls get() may receive its own CompanyRepository.
      this.companyRepositoryProvider =
          CompanyRepository_Factory.create(
              DaggerApplicationComponent.this.provideRetrofitProvider,
              DaggerApplicationComponent.this.provideSharedPreferencesProvider);
      // Must come after companyRepositoryProvider is assigned, because the factory keeps the
      // provider reference it is given. It is also uncached, but the presenter is cached, so in
      // practice it is resolved once per activity.
      this.postSurveyAnswerUseCaseProvider =
          PostSurveyAnswerUseCase_Factory.create(
              DaggerApplicationComponent.this.provideSchedulerProvider, companyRepositoryProvider);
      // Cached per subcomponent, so it pulls one repository from companyRepositoryProvider on
      // first use and then keeps it.
      this.deleteAnswerUseCaseProvider =
          DoubleCheck.provider(
              DeleteAnswerUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  companyRepositoryProvider));
      // Cached so the presenter and any later lookup share one router for this activity.
      this.provideQuestionsRouterProvider =
          DoubleCheck.provider(
              QuestionsModule_ProvideQuestionsRouterFactory.create(questionsModuleParam));
      // Wrapped in DoubleCheck, so one presenter exists per subcomponent: the activity and all
      // three question fragments receive the same instance. This step reads
      // postSurveyAnswerUseCaseProvider, deleteAnswerUseCaseProvider and
      // provideQuestionsRouterProvider, so it must stay after them; moving it earlier would hand
      // the factory still-null fields.
      this.providQuestionsPresenterProvider =
          DoubleCheck.provider(
              QuestionsModule_ProvidQuestionsPresenterFactory.create(
                  questionsModuleParam,
                  postSurveyAnswerUseCaseProvider,
                  deleteAnswerUseCaseProvider,
                  provideQuestionsRouterProvider,
                  DaggerApplicationComponent.this.provideAnalyticsManagerProvider,
                  DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(QuestionsActivity questionsActivity) {
      injectQuestionsActivity(questionsActivity);
    }

    /**
     * The fragment injector is set before the presenter. Both are field injections on the given
     * instance, which is returned unchanged.
     */
    private QuestionsActivity injectQuestionsActivity(QuestionsActivity instance) {
      QuestionsActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      QuestionsActivity_MembersInjector.injectMPresenter(
          instance, providQuestionsPresenterProvider.get());
      return instance;
    }

    /**
     * A new DispatchingAndroidInjector is built on every call, using this subcomponent's factory
     * map, which adds the three question fragments. No string-keyed factories are supplied.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    public final class StarQuestionFragmentSubcomponentFactory implements QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease.StarQuestionFragmentSubcomponent.Factory {
      private StarQuestionFragmentSubcomponentFactory() {}

      @Override
      public QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease.StarQuestionFragmentSubcomponent create(StarQuestionFragment starQuestionFragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // built.
        Preconditions.checkNotNull(starQuestionFragment);
        return new StarQuestionFragmentSubcomponentImpl(starQuestionFragment);
      }
    }

    public final class StarQuestionFragmentSubcomponentImpl implements QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease.StarQuestionFragmentSubcomponent {
      /**
       * The fragment is only null-checked by the factory. No binding in this subcomponent depends
       * on it.
       */
      private StarQuestionFragmentSubcomponentImpl(StarQuestionFragment starQuestionFragmentParam) {

      }

      @Override
      public void inject(StarQuestionFragment starQuestionFragment) {
        injectStarQuestionFragment(starQuestionFragment);
      }

      /**
       * The fragment shares the cached presenter of its enclosing activity subcomponent, so it
       * must be injected through that activity's subcomponent.
       */
      private StarQuestionFragment injectStarQuestionFragment(StarQuestionFragment instance) {
        QuestionFragment_MembersInjector.injectMPresenter(instance, QuestionsActivitySubcomponentImpl.this.providQuestionsPresenterProvider.get());
        return instance;
      }
    }

    public final class OneToFiveQuestionFragmentSubcomponentFactory implements QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease.OneToFiveQuestionFragmentSubcomponent.Factory {
      private OneToFiveQuestionFragmentSubcomponentFactory() {}

      @Override
      public QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease.OneToFiveQuestionFragmentSubcomponent create(OneToFiveQuestionFragment oneToFiveQuestionFragment) {
        Preconditions.checkNotNull(oneToFiveQuestionFragment);
        return new OneToFiveQuestionFragmentSubcomponentImpl(oneToFiveQuestionFragment);
      }
    }

    public final class OneToFiveQuestionFragmentSubcomponentImpl implements QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease.OneToFiveQuestionFragmentSubcomponent {
      private OneToFiveQuestionFragmentSubcomponentImpl(OneToFiveQuestionFragment oneToFiveQuestionFragmentParam) {

      }

      @Override
      public void inject(OneToFiveQuestionFragment oneToFiveQuestionFragment) {
        injectOneToFiveQuestionFragment(oneToFiveQuestionFragment);
      }

      private OneToFiveQuestionFragment injectOneToFiveQuestionFragment(OneToFiveQuestionFragment instance) {
        QuestionFragment_MembersInjector.injectMPresenter(instance, QuestionsActivitySubcomponentImpl.this.providQuestionsPresenterProvider.get());
        return instance;
      }
    }

    public final class YesNoQuestionFragmentSubcomponentFactory implements QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease.YesNoQuestionFragmentSubcomponent.Factory {
      private YesNoQuestionFragmentSubcomponentFactory() {}

      @Override
      public QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease.YesNoQuestionFragmentSubcomponent create(YesNoQuestionFragment yesNoQuestionFragment) {
        Preconditions.checkNotNull(yesNoQuestionFragment);
        return new YesNoQuestionFragmentSubcomponentImpl(yesNoQuestionFragment);
      }
    }

    public final class YesNoQuestionFragmentSubcomponentImpl implements QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease.YesNoQuestionFragmentSubcomponent {
      private YesNoQuestionFragmentSubcomponentImpl(YesNoQuestionFragment yesNoQuestionFragmentParam) {

      }

      @Override
      public void inject(YesNoQuestionFragment yesNoQuestionFragment) {
        injectYesNoQuestionFragment(yesNoQuestionFragment);
      }

      private YesNoQuestionFragment injectYesNoQuestionFragment(YesNoQuestionFragment instance) {
        QuestionFragment_MembersInjector.injectMPresenter(instance, QuestionsActivitySubcomponentImpl.this.providQuestionsPresenterProvider.get());
        return instance;
      }
    }
  }

  /** Creates the subcomponent for a {@link QuestionsActivity}. */
  public final class QuestionsActivitySubcomponentFactory implements ActivityBuilder_BindQuestionsActivity$app_prodRelease.QuestionsActivitySubcomponent.Factory {
    private QuestionsActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindQuestionsActivity$app_prodRelease.QuestionsActivitySubcomponent create(QuestionsActivity questionsActivity) {
      // A null activity is rejected here before any provider is set up.
      Preconditions.checkNotNull(questionsActivity);
      // A new QuestionsModule is created for every activity, so cached bindings such as the router
      // and presenter are never shared between two QuestionsActivity instances.
      return new QuestionsActivitySubcomponentImpl(new QuestionsModule(), questionsActivity);
    }
  }

  /** Subcomponent for a {@link CompanyReviewActivity}. */
  public final class CompanyReviewActivitySubcomponentImpl implements ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent {

    public Provider<CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease.StartFragmentSubcomponent.Factory> startFragmentSubcomponentFactoryProvider;

    public Provider<CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease.ReviewFragmentSubcomponent.Factory> reviewFragmentSubcomponentFactoryProvider;

    public Provider<CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease.PreviewFragmentSubcomponent.Factory> previewFragmentSubcomponentFactoryProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<PostNewReviewUseCase> postNewReviewUseCaseProvider;

    public Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider;

    public Provider<CompanyReviewContract.Presenter> providePresenterProvider;

    public Provider<CompanyReviewContract.Router> provideCompanyReviewRouterProvider;

    /**
     * One instance exists per CompanyReviewActivity. All of its providers are set up in
     * initialize() during construction.
     */
    private CompanyReviewActivitySubcomponentImpl(
        CompanyReviewModule companyReviewModuleParam,
        CompanyReviewActivity companyReviewActivityParam) {

      initialize(companyReviewModuleParam, companyReviewActivityParam);
    }

    /**
     * The application-level bindings followed by the three page fragments of this activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(87)
          .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider)
          .put(OccupationTypeSelectionActivity.class, (Provider) occupationTypeSelectionActivitySubcomponentFactoryProvider)
          .put(SectorSelectionActivity.class, (Provider) sectorSelectionActivitySubcomponentFactoryProvider)
          .put(CompanyReviewActivity.class, (Provider) companyReviewActivitySubcomponentFactoryProvider)
          .put(QuestionsActivity.class, (Provider) questionsActivitySubcomponentFactoryProvider)
          .put(NotificationSettingsActivity.class, (Provider) notificationSettingsActivitySubcomponentFactoryProvider)
          .put(OptionsContainerActivity.class, (Provider) optionsContainerActivitySubcomponentFactoryProvider)
          .put(CompanyActivity.class, (Provider) companyActivitySubcomponentFactoryProvider)
          .put(LastRecruitmentsActivity.class, (Provider) lastRecruitmentsActivitySubcomponentFactoryProvider)
          .put(ContactsActivity.class, (Provider) contactsActivitySubcomponentFactoryProvider)
          .put(DisplayJobOfferListActivity.class, (Provider) displayJobOfferListActivitySubcomponentFactoryProvider)
          .put(DisplayTestimonialsActivity.class, (Provider) displayTestimonialsActivitySubcomponentFactoryProvider)
          .put(CompanySectorActivity.class, (Provider) companySectorActivitySubcomponentFactoryProvider)
          .put(ConversationDetailActivity.class, (Provider) conversationDetailActivitySubcomponentFactoryProvider)
          .put(ConversationOptionActivity.class, (Provider) conversationOptionActivitySubcomponentFactoryProvider)
          .put(ProfileSearchActivity.class, (Provider) profileSearchActivitySubcomponentFactoryProvider)
          .put(GlobalSearchActivity.class, (Provider) globalSearchActivitySubcomponentFactoryProvider)
          .put(MultiSearchActivity.class, (Provider) multiSearchActivitySubcomponentFactoryProvider)
          .put(JobFiltersActivity.class, (Provider) jobFiltersActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(VisitActivity.class, (Provider) visitActivitySubcomponentFactoryProvider)
          .put(DisplayEducationInfoActivity.class, (Provider) displayEducationInfoActivitySubcomponentFactoryProvider)
          .put(DisplayExperienceActivity.class, (Provider) displayExperienceActivitySubcomponentFactoryProvider)
          .put(DisplayOtherMemberExperienceActivity.class, (Provider) displayOtherMemberExperienceActivitySubcomponentFactoryProvider)
          .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
          .put(ReviewActivity.class, (Provider) reviewActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
          .put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider)
          .put(PrivateZoneActivity.class, (Provider) privateZoneActivitySubcomponentFactoryProvider)
          .put(AutoCompleteCityActivity.class, (Provider) autoCompleteCityActivitySubcomponentFactoryProvider)
          .put(ContactActivity.class, (Provider) contactActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
          .put(PasswordRecoveryActivity.class, (Provider) passwordRecoveryActivitySubcomponentFactoryProvider)
          .put(DcrActivity.class, (Provider) dcrActivitySubcomponentFactoryProvider)
          .put(NotificationCenterActivity.class, (Provider) notificationCenterActivitySubcomponentFactoryProvider)
          .put(MyAccountActivity.class, (Provider) myAccountActivitySubcomponentFactoryProvider)
          .put(DeleteAccountActivity.class, (Provider) deleteAccountActivitySubcomponentFactoryProvider)
          .put(DisplayLikersActivity.class, (Provider) displayLikersActivitySubcomponentFactoryProvider)
          .put(PublishActivity.class, (Provider) publishActivitySubcomponentFactoryProvider)
          .put(PublicationDetailsActivity.class, (Provider) publicationDetailsActivitySubcomponentFactoryProvider)
          .put(FirstLaunchActivity.class, (Provider) firstLaunchActivitySubcomponentFactoryProvider)
          .put(FirstLoggedInActivity.class, (Provider) firstLoggedInActivitySubcomponentFactoryProvider)
          .put(DisplayJobOfferInfoActivity.class, (Provider) displayJobOfferInfoActivitySubcomponentFactoryProvider)
          .put(ModifyPasswordActivity.class, (Provider) modifyPasswordActivitySubcomponentFactoryProvider)
          .put(CreateEditEducationActivity.class, (Provider) createEditEducationActivitySubcomponentFactoryProvider)
          .put(CreateEditExperienceActivity.class, (Provider) createEditExperienceActivitySubcomponentFactoryProvider)
          .put(CreateHobbiesActivity.class, (Provider) createHobbiesActivitySubcomponentFactoryProvider)
          .put(LanguageCreationActivity.class, (Provider) languageCreationActivitySubcomponentFactoryProvider)
          .put(LanguagesListActivity.class, (Provider) languagesListActivitySubcomponentFactoryProvider)
          .put(MainInformationActivity.class, (Provider) mainInformationActivitySubcomponentFactoryProvider)
          .put(ProfilePictureActivity.class, (Provider) profilePictureActivitySubcomponentFactoryProvider)
          .put(ApplyWithoutElrelioActivity.class, (Provider) applyWithoutElrelioActivitySubcomponentFactoryProvider)
          .put(DisplayAppliedJobOfferListActivity.class, (Provider) displayAppliedJobOfferListActivitySubcomponentFactoryProvider)
          .put(DisplayBookmarkedJobOfferListActivity.class, (Provider) displayBookmarkedJobOfferListActivitySubcomponentFactoryProvider)
          .put(com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity.class, (Provider) displayJobOfferListActivitySubcomponentFactoryProvider2)
          .put(SkillCreationActivity.class, (Provider) skillCreationActivitySubcomponentFactoryProvider)
          .put(SkillsListActivity.class, (Provider) skillsListActivitySubcomponentFactoryProvider)
          .put(CountrySelectorActivity.class, (Provider) countrySelectorActivitySubcomponentFactoryProvider)
          .put(ActivityDepartmentActivity.class, (Provider) activityDepartmentActivitySubcomponentFactoryProvider)
          .put(DisplayBenefitsActivity.class, (Provider) displayBenefitsActivitySubcomponentFactoryProvider)
          .put(RycActivity.class, (Provider) rycActivitySubcomponentFactoryProvider)
          .put(CongratulationsActivity.class, (Provider) congratulationsActivitySubcomponentFactoryProvider)
          .put(OptionsMainFragment.class, (Provider) optionsMainFragmentSubcomponentFactoryProvider)
          .put(OptionsWebViewFragment.class, (Provider) optionsWebViewFragmentSubcomponentFactoryProvider)
          .put(ContactsFragment.class, (Provider) contactsFragmentSubcomponentFactoryProvider)
          .put(ManyContactsFragment.class, (Provider) manyContactsFragmentSubcomponentFactoryProvider)
          .put(PasswordForgottenFragment.class, (Provider) passwordForgottenFragmentSubcomponentFactoryProvider)
          .put(PasswordResetFragment.class, (Provider) passwordResetFragmentSubcomponentFactoryProvider)
          .put(SuggestionsFragment.class, (Provider) suggestionsFragmentSubcomponentFactoryProvider)
          .put(NetworkFragment.class, (Provider) networkFragmentSubcomponentFactoryProvider)
          .put(DcrWaitingFragment.class, (Provider) dcrWaitingFragmentSubcomponentFactoryProvider)
          .put(DcrSentFragment.class, (Provider) dcrSentFragmentSubcomponentFactoryProvider)
          .put(JobFragment.class, (Provider) jobFragmentSubcomponentFactoryProvider)
          .put(ApplyJobDialogFragment.class, (Provider) applyJobDialogFragmentSubcomponentFactoryProvider)
          .put(NewsfeedFragment.class, (Provider) newsfeedFragmentSubcomponentFactoryProvider)
          .put(CompaniesFragment.class, (Provider) companiesFragmentSubcomponentFactoryProvider)
          .put(ConversationsListFragment.class, (Provider) conversationsListFragmentSubcomponentFactoryProvider)
          .put(NotationDialogFragment.class, (Provider) notationDialogFragmentSubcomponentFactoryProvider)
          .put(HelpDialogFragment.class, (Provider) helpDialogFragmentSubcomponentFactoryProvider)
          .put(RateDialogFragment.class, (Provider) rateDialogFragmentSubcomponentFactoryProvider)
          .put(NewsfeedService.class, (Provider) newsfeedServiceSubcomponentFactoryProvider)
          .put(StartFragment.class, (Provider) startFragmentSubcomponentFactoryProvider)
          .put(ReviewFragment.class, (Provider) reviewFragmentSubcomponentFactoryProvider)
          .put(PreviewFragment.class, (Provider) previewFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new injector is built on every call. With an empty second map, only the bindings keyed by
     * fragment class can be dispatched.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The order matters: each later factory reads the earlier provider fields when it is created.
     * Moving a line above the one that assigns a field it reads would hand that factory a null
     * provider.
     */
    private void initialize(final CompanyReviewModule companyReviewModuleParam,
        final CompanyReviewActivity instance) {
      // These three providers are not memoized, so each get() returns a new fragment subcomponent
      // factory.
      this.reviewFragmentSubcomponentFactoryProvider = new Provider<CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease.ReviewFragmentSubcomponent.Factory>() {
        @Override
        public CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease.ReviewFragmentSubcomponent.Factory get() {
          return new ReviewFragmentSubcomponentFactory();
        }
      };
      this.startFragmentSubcomponentFactoryProvider = new Provider<CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease.StartFragmentSubcomponent.Factory>() {
        @Override
        public CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease.StartFragmentSubcomponent.Factory get() {
          return new StartFragmentSubcomponentFactory();
        }
      };
      this.previewFragmentSubcomponentFactoryProvider = new Provider<CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease.PreviewFragmentSubcomponent.Factory>() {
        @Override
        public CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease.PreviewFragmentSubcomponent.Factory get() {
          return new PreviewFragmentSubcomponentFactory();
        }
      };
      // Left unscoped, so every get() builds a new CompanyRepository. The post and delete use
      // cases each call get() once when they are built, so they end up holding two separate
      // repositories.
      this.companyRepositoryProvider = CompanyRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider, DaggerApplicationComponent.this.provideSharedPreferencesProvider);
      // DoubleCheck memoizes the result, so each activity subcomponent creates at most one
      // PostNewReviewUseCase. The first get() does the creation under a lock.
      this.postNewReviewUseCaseProvider = DoubleCheck.provider(PostNewReviewUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, companyRepositoryProvider));
      this.deleteReviewUseCaseProvider = DoubleCheck.provider(DeleteReviewUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, companyRepositoryProvider));
      // The arguments are positional and must follow the factory's parameter order.
      this.elrelioAccountRepositoryProvider = ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);
      this.getAccountUseCaseProvider = DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));
      // Scoped to this subcomponent, so the presenter below and any later get() receive the same
      // router.
      this.provideCompanyReviewRouterProvider = DoubleCheck.provider(CompanyReviewModule_ProvideCompanyReviewRouterFactory.create(companyReviewModuleParam));
      // Memoized, so the activity and all three fragments receive the same presenter instance.
      // Dropping DoubleCheck would give each of them its own presenter, use cases and router.
      this.providePresenterProvider = DoubleCheck.provider(CompanyReviewModule_ProvidePresenterFactory.create(companyReviewModuleParam, postNewReviewUseCaseProvider, deleteReviewUseCaseProvider, getAccountUseCaseProvider, provideCompanyReviewRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(CompanyReviewActivity activity) {
      injectCompanyReviewActivity(activity);
    }

    /**
     * The fragment injector is set before the presenter. The first presenter get() triggers
     * creation of the whole presenter chain.
     */
    private CompanyReviewActivity injectCompanyReviewActivity(CompanyReviewActivity instance) {
      CompanyReviewActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      CompanyReviewActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    /**
     * Creates a ReviewFragment subcomponent tied to the enclosing activity subcomponent. A null
     * fragment throws on creation.
     */
    public final class ReviewFragmentSubcomponentFactory
        implements CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease.ReviewFragmentSubcomponent.Factory {
      private ReviewFragmentSubcomponentFactory() {}

      @Override
      public CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease.ReviewFragmentSubcomponent create(
          ReviewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ReviewFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * The fragment passed in is not stored; injection works only through inject().
     */
    public final class ReviewFragmentSubcomponentImpl
        implements CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease.ReviewFragmentSubcomponent {
      private ReviewFragmentSubcomponentImpl(ReviewFragment fragment) {}

      @Override
      public void inject(ReviewFragment fragment) {
        injectReviewFragment(fragment);
      }

      /**
       * Calls get() on the enclosing activity's memoized provider, so the fragment shares the
       * activity's presenter rather than getting a new one.
       */
      private ReviewFragment injectReviewFragment(ReviewFragment instance) {
        ReviewFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        return instance;
      }
    }

    /**
     * Creates a StartFragment subcomponent tied to the enclosing activity subcomponent. A null
     * fragment throws on creation.
     */
    public final class StartFragmentSubcomponentFactory
        implements CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease.StartFragmentSubcomponent.Factory {
      private StartFragmentSubcomponentFactory() {}

      @Override
      public CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease.StartFragmentSubcomponent create(
          StartFragment instance) {
        Preconditions.checkNotNull(instance);
        return new StartFragmentSubcomponentImpl(instance);
      }
    }

    public final class StartFragmentSubcomponentImpl
        implements CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease.StartFragmentSubcomponent {
      private StartFragmentSubcomponentImpl(StartFragment fragment) {}

      @Override
      public void inject(StartFragment fragment) {
        injectStartFragment(fragment);
      }

      /**
       * Receives the same presenter instance as the activity and the other review fragments.
       */
      private StartFragment injectStartFragment(StartFragment instance) {
        StartFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        return instance;
      }
    }

    /**
     * Creates a PreviewFragment subcomponent tied to the enclosing activity subcomponent. A null
     * fragment throws on creation.
     */
    public final class PreviewFragmentSubcomponentFactory
        implements CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease.PreviewFragmentSubcomponent.Factory {
      private PreviewFragmentSubcomponentFactory() {}

      @Override
      public CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease.PreviewFragmentSubcomponent create(
          PreviewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PreviewFragmentSubcomponentImpl(instance);
      }
    }

    public final class PreviewFragmentSubcomponentImpl
        implements CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease.PreviewFragmentSubcomponent {
      private PreviewFragmentSubcomponentImpl(PreviewFragment fragment) {}

      @Override
      public void inject(PreviewFragment fragment) {
        injectPreviewFragment(fragment);
      }

      /**
       * Receives the same presenter instance as the activity and the other review fragments.
       */
      private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
        PreviewFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
        return instance;
      }
    }

  }

  // Builds one CompanyReviewActivitySubcomponentImpl per call. Each call gets a fresh
  // CompanyReviewModule, so no router or presenter is shared between two activity instances.
  public final class CompanyReviewActivitySubcomponentFactory
      implements ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory {
    private CompanyReviewActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent create(
        CompanyReviewActivity instance) {
      // A null activity throws here, at creation, rather than later when inject runs.
      Preconditions.checkNotNull(instance);
      return new CompanyReviewActivitySubcomponentImpl(new CompanyReviewModule(), instance);
    }
  }

  public final class TutorialActivitySubcomponentImpl
      implements ActivityBuilder_BindTutorialActivity$app_prodRelease.TutorialActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<SetRycTutoDisplayedUseCase> setRycTutoDisplayedUseCaseProvider;

    public Provider<TutorialContract.Presenter> provideTutorialPresenterProvider;

    private TutorialActivitySubcomponentImpl(TutorialModule tutorialModuleParam,
        TutorialActivity tutorialActivityParam) {

      initialize(tutorialModuleParam, tutorialActivityParam);
    }

    private void initialize(final TutorialModule tutorialModuleParam,
        final TutorialActivity tutorialActivityParam) {
      // Not wrapped in DoubleCheck, so every get() builds a new CompanyRepository. It reads the
      // outer component's providers, which must already be assigned when a subcomponent is
      // created.
      this.companyRepositoryProvider = CompanyRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider, DaggerApplicationComponent.this.provideSharedPreferencesProvider);
      // DoubleCheck caches the use case, so it is built once per subcomponent and the repository
      // above is created only for that one build. This must run after companyRepositoryProvider is
      // assigned, or the factory would capture null.
      this.setRycTutoDisplayedUseCaseProvider = DoubleCheck.provider(SetRycTutoDisplayedUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, companyRepositoryProvider));
      // Also cached, so every inject() on the same subcomponent hands out one shared presenter. It
      // must follow the use-case assignment it depends on.
      this.provideTutorialPresenterProvider = DoubleCheck.provider(TutorialModule_ProvideTutorialPresenterFactory.create(tutorialModuleParam, setRycTutoDisplayedUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      // Triggers the whole chain on first call: presenter, then use case, then repository.
      TutorialActivity_MembersInjector.injectMPresenter(instance, provideTutorialPresenterProvider.get());
      return instance;
    }
  }

  // Builds one subcomponent per SectorSelectionActivity, each with its own SectorSelectionModule.
  // Router and presenter are therefore per activity instance.
  public final class SectorSelectionActivitySubcomponentFactory
      implements ActivityBuilder_BindSectorSelectionActivity$app_prodRelease.SectorSelectionActivitySubcomponent.Factory {
    private SectorSelectionActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindSectorSelectionActivity$app_prodRelease.SectorSelectionActivitySubcomponent create(
        SectorSelectionActivity instance) {
      // A null activity throws here rather than later during inject.
      Preconditions.checkNotNull(instance);
      return new SectorSelectionActivitySubcomponentImpl(new SectorSelectionModule(), instance);
    }
  }

  public final class SectorSelectionActivitySubcomponentImpl
      implements ActivityBuilder_BindSectorSelectionActivity$app_prodRelease.SectorSelectionActivitySubcomponent {
    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetSectorsUseCase> getSectorsUseCaseProvider;

    public Provider<SectorSelectionContract.Router> provideSectorSelectionRouterProvider;

    public Provider<SectorSelectionContract.Presenter> provideSectorSelectionPresenterProvider;

    private SectorSelectionActivitySubcomponentImpl(
        SectorSelectionModule sectorSelectionModuleParam, SectorSelectionActivity instance) {
      initialize(sectorSelectionModuleParam, instance);
    }

    /**
     * The assignment order follows the dependencies: the repository feeds the use case, and the
     * use case and router feed the presenter. A field must be set before the line that reads it.
     */
    private void initialize(final SectorSelectionModule sectorSelectionModuleParam,
        final SectorSelectionActivity instance) {
      // Both arguments are Retrofit, so swapping them still compiles but passes each one into the
      // other's role. The not-logged instance comes first.
      this.repoRepositoryProvider = RepoRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);
      // Memoized per subcomponent, while the unscoped repository underneath is fetched once, when
      // the use case is built.
      this.getSectorsUseCaseProvider = DoubleCheck.provider(GetSectorsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, repoRepositoryProvider));
      this.provideSectorSelectionRouterProvider = DoubleCheck.provider(SectorSelectionModule_ProvideSectorSelectionRouterFactory.create(sectorSelectionModuleParam));
      // The presenter is memoized, so repeated inject calls on the same subcomponent reuse one
      // presenter.
      this.provideSectorSelectionPresenterProvider = DoubleCheck.provider(SectorSelectionModule_ProvideSectorSelectionPresenterFactory.create(sectorSelectionModuleParam, getSectorsUseCaseProvider, provideSectorSelectionRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(SectorSelectionActivity activity) {
      injectSectorSelectionActivity(activity);
    }

    private SectorSelectionActivity injectSectorSelectionActivity(SectorSelectionActivity instance) {
      SectorSelectionActivity_MembersInjector.injectMPresenter(instance, provideSectorSelectionPresenterProvider.get());
      return instance;
    }
  }

  // Builds one subcomponent per OccupationTypeSelectionActivity, each with its own
  // OccupationTypeSelectionModule. Nothing is shared with the sector selection graph.
  public final class OccupationTypeSelectionActivitySubcomponentFactory
      implements ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease.OccupationTypeSelectionActivitySubcomponent.Factory {
    private OccupationTypeSelectionActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease.OccupationTypeSelectionActivitySubcomponent create(
        OccupationTypeSelectionActivity instance) {
      // A null activity throws here rather than later during inject.
      Preconditions.checkNotNull(instance);
      return new OccupationTypeSelectionActivitySubcomponentImpl(new OccupationTypeSelectionModule(), instance);
    }
  }

  public final class OccupationTypeSelectionActivitySubcomponentImpl
      implements ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease.OccupationTypeSelectionActivitySubcomponent {
    public Provider<RepoRepository> repoRepositoryProvider;

    public Provider<GetOccupationTypesUseCase> getOccupationTypesUseCaseProvider;

    public Provider<OccupationTypeSelectionContract.Router> provideOccupationTypeSelectionRouterProvider;

    public Provider<OccupationTypeSelectionContract.Presenter> provideOccupationTypeSelectionPresenterProvider;

    private OccupationTypeSelectionActivitySubcomponentImpl(
        OccupationTypeSelectionModule occupationTypeSelectionModuleParam,
        OccupationTypeSelectionActivity instance) {
      initialize(occupationTypeSelectionModuleParam, instance);
    }

    /**
     * The order follows the dependencies: repository, then use case, then router, then presenter.
     * A field must be assigned before any later line reads it.
     */
    private void initialize(
        final OccupationTypeSelectionModule occupationTypeSelectionModuleParam,
        final OccupationTypeSelectionActivity instance) {
      // Same positional Retrofit pair as in sector selection, with the not-logged instance first.
      // Swapping them still compiles.
      this.repoRepositoryProvider = RepoRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);
      this.getOccupationTypesUseCaseProvider = DoubleCheck.provider(GetOccupationTypesUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, repoRepositoryProvider));
      this.provideOccupationTypeSelectionRouterProvider = DoubleCheck.provider(OccupationTypeSelectionModule_ProvideOccupationTypeSelectionRouterFactory.create(occupationTypeSelectionModuleParam));
      // Memoized, so every inject on this subcomponent hands out the same presenter.
      this.provideOccupationTypeSelectionPresenterProvider = DoubleCheck.provider(OccupationTypeSelectionModule_ProvideOccupationTypeSelectionPresenterFactory.create(occupationTypeSelectionModuleParam, getOccupationTypesUseCaseProvider, provideOccupationTypeSelectionRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(OccupationTypeSelectionActivity activity) {
      injectOccupationTypeSelectionActivity(activity);
    }

    private OccupationTypeSelectionActivity injectOccupationTypeSelectionActivity(
        OccupationTypeSelectionActivity instance) {
      OccupationTypeSelectionActivity_MembersInjector.injectMPresenter(instance, provideOccupationTypeSelectionPresenterProvider.get());
      return instance;
    }
  }

  public final class TutorialActivitySubcomponentFactory implements ActivityBuilder_BindTutorialActivity$app_prodRelease.TutorialActivitySubcomponent.Factory {
    private TutorialActivitySubcomponentFactory() {
    }

    @Override
    public ActivityBuilder_BindTutorialActivity$app_prodRelease.TutorialActivitySubcomponent create(
        TutorialActivity activity) {
      // A null activity fails here rather than later during injection.
      Preconditions.checkNotNull(activity);
      // Each subcomponent gets its own fresh TutorialModule, so presenter caching never spans two
      // subcomponents.
      return new TutorialActivitySubcomponentImpl(new TutorialModule(), activity);
    }
  }

  public static final class Builder implements ApplicationComponent.Builder {
    public AndroidModule androidModule;

    public ApplicationModule applicationModule;

    public InternetModule internetModule;

    public TrackerModule trackerModule;

    public Application application;

    private Builder() {
    }

    @Override
    public DaggerApplicationComponent.Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    @Override
    public DaggerApplicationComponent.Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Override
    public DaggerApplicationComponent.Builder internetModule(InternetModule internetModule) {
      this.internetModule = Preconditions.checkNotNull(internetModule);
      return this;
    }

    @Override
    public DaggerApplicationComponent.Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    @Override
    public DaggerApplicationComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Only application and androidModule are mandatory. build() throws if either setter was
      // never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      // Modules left unset fall back to no-arg instances. Setters reject null, so a default
      // applies only when the setter is never called.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (internetModule == null) {
        this.internetModule = new InternetModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      return new DaggerApplicationComponent(androidModule, applicationModule, internetModule, trackerModule, application);
    }
  }
}
