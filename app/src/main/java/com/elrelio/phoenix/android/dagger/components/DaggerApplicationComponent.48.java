package com.elrelio.phoenix.android.dagger.components;

import android.app.Application;
import android.content.SharedPreferences;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindTutorialActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.AndroidModule;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule;
import com.elrelio.phoenix.android.dagger.modules.InternetModule;
import com.elrelio.phoenix.android.dagger.modules.TrackerModule;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.SetRycTutoDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.SetRycTutoDisplayedUseCase_Factory;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialContract;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialModule;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialModule_ProvideTutorialPresenterFactory;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires application-wide providers and creates per-activity subcomponents that read them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public final ApplicationModule applicationModule;

  public Provider<Logger> provideLoggerProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<SharedPreferences> provideSharedPreferencesProvider;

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

  public final class TutorialActivitySubcomponentImpl implements ActivityBuilder_BindTutorialActivity$app_prodRelease.TutorialActivitySubcomponent {
    public Provider<TutorialContract.Presenter> provideTutorialPresenterProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<SetRycTutoDisplayedUseCase> setRycTutoDisplayedUseCaseProvider;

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
