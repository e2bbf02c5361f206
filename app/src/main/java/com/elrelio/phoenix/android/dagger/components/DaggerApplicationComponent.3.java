package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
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
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideGeocoderFactory;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule_ProvideLoggerFactory;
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
import com.elrelio.phoenix.android.dagger.modules.TrackerModule;
import com.elrelio.phoenix.android.dagger.modules.TrackerModule_ProvideAnalyticsManagerFactory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Application-wide injection graph. Every provider wrapped by DoubleCheck in initialize yields one
 * instance per component object, so a second component would hold its own separate singletons.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Subcomponent factory providers are not memoized: each get() builds a new factory object.
   * Callers must not rely on receiving the same factory twice.
   */
  public Provider<ActivityBuilder_BindActivityDepartmentActivity$app_prodRelease.ActivityDepartmentActivitySubcomponent.Factory> activityDepartmentActivitySubcomponentFactoryProvider;
  public Provider<FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease.ApplyJobDialogFragmentSubcomponent.Factory> applyJobDialogFragmentSubcomponentFactoryProvider;
  public Provider<ActivityBuilder_BindApplyWithoutElrelioActivity$app_prodRelease.ApplyWithoutElrelioActivitySubcomponent.Factory> applyWithoutElrelioActivitySubcomponentFactoryProvider;
  public Provider<ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent.Factory> autoCompleteCityActivitySubcomponentFactoryProvider;
  public Provider<FragmentBuilder_BindCompaniesFragment$app_prodRelease.CompaniesFragmentSubcomponent.Factory> companiesFragmentSubcomponentFactoryProvider;
  public Provider<ActivityBuilder_BindCompanyActivity$app_prodRelease.CompanyActivitySubcomponent.Factory> companyActivitySubcomponentFactoryProvider;
  public Provider<ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent.Factory> companyReviewActivitySubcomponentFactoryProvider;
  public Provider<ActivityBuilder_BindCompanySectorActivity$app_prodRelease.CompanySectorActivitySubcomponent.Factory> companySectorActivitySubcomponentFactoryProvider;
  public Provider<ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory> congratulationsActivitySubcomponentFactoryProvider;
  public Provider<ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory> contactActivitySubcomponentFactoryProvider;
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
   * Assigned in initialize and wrapped by DoubleCheck, so the not-logged and the logged OkHttp
   * clients receive the same AccountManager instance.
   */
  public Provider<AccountManager> provideAccountManagerProvider;
  /**
   * Memoized like the AccountManager provider. Both OkHttp clients are built from the same account
   * type string, which is computed once from the context.
   */
  public Provider<String> provideAccountTypeProvider;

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
}
