package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindDcrSentFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindDcrWaitingFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindJobFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNetworkFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindSuggestionsFragment$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetHomeJobInfosUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetHomeJobInfosUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSuggestedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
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
import com.elrelio.phoenix.android.modules.job.homeJob.JobContract;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragmentModule;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragmentModule_ProvideJobPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragmentModule_ProvideJobRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.network.main.NetworkContract;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragment;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragmentModule;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragmentModule_ProvideNetworkPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.network.main.NetworkFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsContract;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragmentModule;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The subcomponents read these fields only inside their own initialize, when they are created. A
   * field must be set before the first subcomponent is built, and reassigning it later does not
   * reach subcomponents that already exist.
   */
  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * This is a second Retrofit provider of the same type as provideRetrofitProvider. The two are
   * distinguished only by which field a factory is handed.
   */
  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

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

  /**
   * This is the graph for one JobFragment. Its account provider chain is separate from the one in
   * the network subcomponent, so a cached GetAccountUseCase is not shared between the two.
   */
  public final class JobFragmentSubcomponentImpl implements FragmentBuilder_BindJobFragment$app_prodRelease.JobFragmentSubcomponent {
    public Provider<JobRepository> jobRepositoryProvider;

    public Provider<GetHomeJobInfosUseCase> getHomeJobInfosUseCaseProvider;

    public Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

    public Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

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
  }
}
