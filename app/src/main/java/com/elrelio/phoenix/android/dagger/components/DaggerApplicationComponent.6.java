package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindApplyJobDialogFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindJobFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindNewsfeedFragment$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.repository.JobRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetHomeJobInfosUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostApplyJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostApplyJobOfferUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.DeleteNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.DeleteNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCompleteProfilePossibilitiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCompleteProfilePossibilitiesUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCompleteProfilePossibilityUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCompleteProfilePossibilityUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserDetailsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserDetailsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase_Factory;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobContract;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobDialogFragment;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobDialogFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobFragmentModule;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobFragmentModule_ProvideApplyJobPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobFragmentModule_ProvideApplyJobRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.job.homeJob.JobContract;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedContract;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragmentModule;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragmentModule_ProvideNewsfeedPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragmentModule_ProvideNewsfeedRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment_MembersInjector;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds the application-wide providers that every fragment subcomponent below reads through
 * DaggerApplicationComponent.this. All of them must be assigned before any subcomponent is
 * created, because each subcomponent's initialize passes these fields to its factories at that
 * moment.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<Context> provideContextProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<SharedPreferences> provideSharedPreferencesProvider;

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
   * Per-fragment graph for the newsfeed. Providers wrapped in DoubleCheck hand out one lazily
   * built instance for the life of this subcomponent. The bare factory providers build a new
   * object on every get().
   */
  public final class FB_BNF$_R_NewsfeedFragmentSubcomponentImpl implements FragmentBuilder_BindNewsfeedFragment$app_prodRelease.NewsfeedFragmentSubcomponent {
    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<NewsfeedContract.Router> provideNewsfeedRouter$app_prodReleaseProvider;

    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<GetNewsUseCase> getNewsUseCaseProvider;

    public Provider<LikeUseCase> likeUseCaseProvider;

    public Provider<UnlikeUseCase> unlikeUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<CompanyRepository> companyRepositoryProvider;

    public Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider;

    public Provider<DeleteNewsUseCase> deleteNewsUseCaseProvider;

    public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

    public Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider;

    public Provider<GetCompleteProfilePossibilitiesUseCase> getCompleteProfilePossibilitiesUseCaseProvider;

    public Provider<RemoveCompleteProfilePossibilityUseCase> removeCompleteProfilePossibilityUseCaseProvider;

    public Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider;

    public Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

    public Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

    public Provider<NewsfeedContract.Presenter> provideNewsfeedPresenter$app_prodReleaseProvider;

    /**
     * All wiring happens here, once, at construction. Nothing is rebuilt when inject is called
     * again on the same subcomponent.
     */
    private FB_BNF$_R_NewsfeedFragmentSubcomponentImpl(NewsfeedFragmentModule newsfeedFragmentModuleParam,NewsfeedFragment newsfeedFragmentParam){
      initialize(newsfeedFragmentModuleParam,newsfeedFragmentParam);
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

  }

}
