package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindOccupationTypeSelectionActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindSectorSelectionActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindTutorialActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.repository.RepoRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetOccupationTypesUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetOccupationTypesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetSectorsUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetSectorsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.PostNewReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostNewReviewUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.SetRycTutoDisplayedUseCase;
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
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialContract;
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

/**
 * Every provider field below is read by the subcomponents when they are created and captured at
 * that moment. Each must therefore be assigned before the first activity subcomponent is built, or
 * that subcomponent keeps whatever value the field held then.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<String> provideAccountTypeProvider;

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

  // Holds the object graph for one CompanyReviewActivity and for the three fragments it hosts. The
  // fragment subcomponents are inner classes, so they read this instance's presenter provider.
  public final class CompanyReviewActivitySubcomponentImpl
      implements ActivityBuilder_BindNewCompanyReviewActivity$app_prodRelease.CompanyReviewActivitySubcomponent {
    public Provider<CompanyReviewFragmentsModule_BindReviewFragment$app_prodRelease.ReviewFragmentSubcomponent.Factory> reviewFragmentSubcomponentFactoryProvider;

    public Provider<CompanyReviewFragmentsModule_BindStartFragment$app_prodRelease.StartFragmentSubcomponent.Factory> startFragmentSubcomponentFactoryProvider;

    public Provider<CompanyReviewFragmentsModule_BindPreviewFragment$app_prodRelease.PreviewFragmentSubcomponent.Factory> previewFragmentSubcomponentFactoryProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<PostNewReviewUseCase> postNewReviewUseCaseProvider;

    public Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<CompanyReviewContract.Router> provideCompanyReviewRouterProvider;

    public Provider<CompanyReviewContract.Presenter> providePresenterProvider;

    private CompanyReviewActivitySubcomponentImpl(CompanyReviewModule companyReviewModuleParam,
        CompanyReviewActivity instance) {
      initialize(companyReviewModuleParam, instance);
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

  public final class TutorialActivitySubcomponentImpl
      implements ActivityBuilder_BindTutorialActivity$app_prodRelease.TutorialActivitySubcomponent {
    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<SetRycTutoDisplayedUseCase> setRycTutoDisplayedUseCaseProvider;

    public Provider<TutorialContract.Presenter> provideTutorialPresenterProvider;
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
}
