package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayEducationInfoActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayExperienceActivityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindProfileActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindVisitActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.SetVisibleToRecruitersUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.GetProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetResumeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetVisitsProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetVisitsProfileUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.MarkVisitsAsSeenUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.MarkVisitsAsSeenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.profile.NotifyVisitUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivityModule;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivityModule_ProvideDisplayEducationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivityModule_ProvideDisplayEducationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoContract;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivityModule;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivityModule_ProvideDisplayExperiencePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivityModule_ProvideDisplayExperienceRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceContract;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivityModule;
import com.elrelio.phoenix.android.modules.profile.ProfileContract;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindEducationsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindHobbiesFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.profile.ProfileFragmentsModule_BindSkillsFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.visit.VisitActivity;
import com.elrelio.phoenix.android.modules.visit.VisitActivityModule;
import com.elrelio.phoenix.android.modules.visit.VisitActivityModule_ProvideVisitPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.visit.VisitActivityModule_ProvideVisitRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.visit.VisitActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.visit.VisitContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root of the injection graph. Its public provider fields are read by the activity subcomponents
 * below through DaggerApplicationComponent.this, so they must all be assigned before any
 * subcomponent factory's create() is called. Each subcomponent keeps the Provider references it
 * read during its own initialize, so reassigning a field later does not reach subcomponents that
 * already exist.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  public Provider<AccountManager> provideAccountManagerProvider;
  public Provider<String> provideAccountTypeProvider;
  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;
  public Provider<Logger> provideLoggerProvider;
  public Provider<Retrofit> provideRetrofitProvider;
  public Provider<Scheduler> provideSchedulerProvider;
  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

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

  }

}
