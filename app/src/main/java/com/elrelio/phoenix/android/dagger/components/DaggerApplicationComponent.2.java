package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.provider.SearchRecentSuggestions;

import com.google.gson.Gson;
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
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindRateDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindSuggestionsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.InternetModule;
import com.elrelio.phoenix.android.dagger.modules.TrackerModule;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.utils.HostSelectionInterceptor;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component behind ApplicationComponent. It holds one Provider per application-wide binding,
 * plus the factories that build the per-activity and per-fragment subcomponents.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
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
}
