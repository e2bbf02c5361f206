package com.elrelio.phoenix.android.dagger.components;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindQuestionsActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteAnswerUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostNewReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase_Factory;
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
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewContract;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewModule;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.Collections;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These application-level providers are read by each subcomponent's initialize() when that
   * subcomponent is built. They must be assigned before any activity subcomponent is created.
   * Replacing one later does not affect subcomponents that already exist.
   */
  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  /** Injects the given {@link QuestionsActivity}. */
  public final class QuestionsActivitySubcomponentImpl implements ActivityBuilder_BindQuestionsActivity$app_prodRelease.QuestionsActivitySubcomponent {

    public Provider<QuestionsFragmentsModule_BindStarQuestionFragment$app_prodRelease.StarQuestionFragmentSubcomponent.Factory> starQuestionFragmentSubcomponentFactoryProvider;

    public Provider<QuestionsFragmentsModule_BindOneToFiveQuestionFragment$app_prodRelease.OneToFiveQuestionFragmentSubcomponent.Factory> oneToFiveQuestionFragmentSubcomponentFactoryProvider;

    public Provider<QuestionsFragmentsModule_BindYesNoQuestionFragment$app_prodRelease.YesNoQuestionFragmentSubcomponent.Factory> yesNoQuestionFragmentSubcomponentFactoryProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider;

    public Provider<DeleteAnswerUseCase> deleteAnswerUseCaseProvider;

    public Provider<QuestionsContract.Router> provideQuestionsRouterProvider;

    public Provider<QuestionsContract.Presenter> providQuestionsPresenterProvider;

    private QuestionsActivitySubcomponentImpl(
        QuestionsModule questionsModuleParam,
        QuestionsActivity questionsActivityParam) {

      initialize(questionsModuleParam, questionsActivityParam);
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
     * A new DispatchingAndroidInjector is built on every call, using the application component's
     * factory map. No string-keyed factories are supplied.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(
          DaggerApplicationComponent.this.getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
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

  }
}
