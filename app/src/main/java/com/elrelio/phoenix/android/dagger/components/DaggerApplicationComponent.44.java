package com.elrelio.phoenix.android.dagger.components;

import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNotificationSettingsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindOptionsContainerActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindQuestionsActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.DisableNotificationSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.DisableNotificationSettingsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.EnableNotificationSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.EnableNotificationSettingsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsSettingsUseCase_Factory;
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
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsContract;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsModule;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds the application-wide providers that every activity subcomponent reads through
 * DaggerApplicationComponent.this. The fields are public and not final, so they must be filled
 * before any subcomponent factory's create() runs.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  /**
   * Object graph for one OptionsContainerActivity. The router and presenter live exactly as long
   * as this subcomponent instance.
   */
  public final class OptionsContainerActivitySubcomponentImpl implements
      ActivityBuilder_BindOptionsContainerActivity$app_prodRelease.OptionsContainerActivitySubcomponent {
    public Provider<OptionsContainerContract.Presenter> provideOptionsContainerPresenter$app_prodReleaseProvider;

    public Provider<OptionsContainerContract.Router> provideOptionsContainerRouter$app_prodReleaseProvider;

    private OptionsContainerActivitySubcomponentImpl(
        OptionsContainerActivityModule optionsContainerActivityModule,
        OptionsContainerActivity activity) {
      initialize(optionsContainerActivityModule, activity);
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
  }
}
