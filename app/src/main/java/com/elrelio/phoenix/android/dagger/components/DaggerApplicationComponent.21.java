package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.content.Context;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayLikersActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPublishActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.MediaRepository;
import com.elrelio.phoenix.android.domain.repository.MediaRepository_Factory;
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
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.ResizeImageUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.ResizeImageUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.SaveUriToFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.SaveUriToFileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCommentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCommentsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetLikesFromOneNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetLikesFromOneNewsUseCase_Factory;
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
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase_Factory;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivityModule;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivityModule_ProvideDisplayLikersPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivityModule_ProvideDisplayLikersRouter$app_prodReleaseFactory;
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
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.UriParser;
import com.elrelio.phoenix.android.utils.UriParser_Factory;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires the activity subcomponents from providers held on this component. Each inner class is
 * non-static and reads the outer provider fields when its initialize runs. Those fields must
 * therefore be assigned before any subcomponent is created, or a factory would hold null and fail
 * on its first get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Shared by every subcomponent. Changing what it supplies affects the repositories and file use
   * cases of all three activity graphs.
   */
  public Provider<Context> provideContextProvider;

  public Provider<String> provideAccountTypeProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * Separate from provideRetrofitProvider. Only MediaRepository below is built on it, while the
   * newsfeed, profile and network repositories use provideRetrofitProvider.
   */
  public Provider<Retrofit> provideNotLoggedRetrofitProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Object graph for one PublicationDetailsActivity. Providers wrapped in DoubleCheck return one
   * instance per subcomponent instance, so a new subcomponent for a new activity builds fresh use
   * cases and a fresh presenter.
   */
  public final class PublicationDetailsActivitySubcomponentImpl
      implements ActivityBuilder_BindPublicationDetailsActivity$app_prodRelease.PublicationDetailsActivitySubcomponent {
    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<NewsfeedRepository> newsfeedRepositoryProvider;

    public Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

    public Provider<PostCommentUseCase> postCommentUseCaseProvider;

    public Provider<RemoveCommentUseCase> removeCommentUseCaseProvider;

    public Provider<LikeUseCase> likeUseCaseProvider;

    public Provider<UnlikeUseCase> unlikeUseCaseProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

    public Provider<NetworkRepository> networkRepositoryProvider;

    public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

    public Provider<ShareNewsUseCase> shareNewsUseCaseProvider;

    public Provider<ConfirmSkillUseCase> confirmSkillUseCaseProvider;

    public Provider<GetOneNewsUseCase> getOneNewsUseCaseProvider;

    public Provider<PublicationDetailsContract.Router> providePublicationRouter$app_prodReleaseProvider;

    public Provider<PublicationDetailsContract.Presenter> providePublicationPresenter$app_prodReleaseProvider;

    /**
     * Private, so instances come only from PublicationDetailsActivitySubcomponentFactory, which
     * also supplies the module.
     */
    private PublicationDetailsActivitySubcomponentImpl(PublicationDetailsActivityModule publicationDetailsActivityModule,
        PublicationDetailsActivity publicationDetailsActivity) {
      initialize(publicationDetailsActivityModule, publicationDetailsActivity);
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

  }
}
