package com.elrelio.phoenix.android.dagger.components;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindRegisterActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllExperiencesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllExperiencesUseCase_Factory;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivityModule;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperiencePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperienceRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceContract;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;
import com.elrelio.phoenix.android.modules.register.RegisterActivityModule;
import com.elrelio.phoenix.android.modules.register.RegisterContract;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoFullNameFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoFullNameFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoMailPasswordFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoMailPasswordFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationLookingForFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationLookingForFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationStudentFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationStudentFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationWorkingAtFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationWorkingAtFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserValidationPhoneNumberFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserValidationPhoneNumberFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component that builds per-activity subcomponents and hands them the application-wide
 * providers below. Subcomponents read these fields through the enclosing instance when they are
 * built, so the fields must be assigned before any activity subcomponent is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Passed straight into the presenter factory of the experience subcomponent. It must be non-null
   * by the time that subcomponent initializes.
   */
  public Provider<Logger> provideLoggerProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Each ProfileRepository built by the experience subcomponent gets its Retrofit from this
   * provider.
   */
  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * Scheduler handed to GetAllExperiencesUseCase. Its threading is whatever this provider
   * supplies.
   */
  public Provider<Scheduler> provideSchedulerProvider;

  /**
   * Activity-scoped subcomponent for registration; each fragment subcomponent nested here takes
   * its presenter from this instance's presenter provider.
   */
  public final class RegisterActivitySubcomponentImpl
      implements ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent {
    /**
     * Every registration fragment reads this field at injection time, so it must be assigned
     * before the first fragment is injected. Calling get() on a null field throws
     * NullPointerException.
     */
    public Provider<RegisterContract.Presenter> provideRegisterPresenter$app_prodReleaseProvider;

    /**
     * Builds the verification-code fragment subcomponent; rejects a null fragment before
     * constructing anything.
     */
    public final class RegisterUserVerificationCodeNumberFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease
                    .RegisterUserVerificationCodeNumberFragmentSubcomponent
                    .Factory {
      @Override
      public RegisterFragmentsModule_BindRegisterUserVerificationCodeNumberFragment$app_prodRelease
              .RegisterUserVerificationCodeNumberFragmentSubcomponent
          create(RegisterUserVerificationCodeNumberFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException on null, so a null fragment never
        // reaches the subcomponent.
        Preconditions.checkNotNull(fragment);
        return new RegisterUserVerificationCodeNumberFragmentSubcomponentImpl(fragment);
      }
    }

    public final class RegisterUserValidationPhoneNumberFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease
                    .RegisterUserValidationPhoneNumberFragmentSubcomponent
                    .Factory {
      private RegisterUserValidationPhoneNumberFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease
              .RegisterUserValidationPhoneNumberFragmentSubcomponent
          create(RegisterUserValidationPhoneNumberFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserValidationPhoneNumberFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores its fragment argument. Only the instance later passed to inject
     * receives a presenter, and it need not be the one given to create.
     */
    public final class RegisterUserValidationPhoneNumberFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserValidationPhoneNumberFragment$app_prodRelease
                    .RegisterUserValidationPhoneNumberFragmentSubcomponent {
      private RegisterUserValidationPhoneNumberFragmentSubcomponentImpl(
          RegisterUserValidationPhoneNumberFragment fragment) {}

      @Override
      public void inject(RegisterUserValidationPhoneNumberFragment fragment) {
        injectRegisterUserValidationPhoneNumberFragment(fragment);
      }

      /**
       * Pulls the presenter from the enclosing activity subcomponent on every call, so a fragment
       * injected twice gets whatever that provider yields on each get(). The instance is returned
       * for chaining; inject discards it.
       */
      private RegisterUserValidationPhoneNumberFragment
          injectRegisterUserValidationPhoneNumberFragment(
              RegisterUserValidationPhoneNumberFragment instance) {
        // Uses the outer RegisterActivitySubcomponentImpl.this, so this fragment depends on the
        // activity subcomponent that created its factory and cannot be injected without one.
        RegisterUserValidationPhoneNumberFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserSituationWorkingAtFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease
                    .RegisterUserSituationWorkingAtFragmentSubcomponent
                    .Factory {
      private RegisterUserSituationWorkingAtFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease
              .RegisterUserSituationWorkingAtFragmentSubcomponent
          create(RegisterUserSituationWorkingAtFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserSituationWorkingAtFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern as the phone-number fragment: the fragment passed to the constructor is unused,
     * and injection sets only mPresenter.
     */
    public final class RegisterUserSituationWorkingAtFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserSituationWorkingAtFragment$app_prodRelease
                    .RegisterUserSituationWorkingAtFragmentSubcomponent {
      private RegisterUserSituationWorkingAtFragmentSubcomponentImpl(
          RegisterUserSituationWorkingAtFragment fragment) {}

      @Override
      public void inject(RegisterUserSituationWorkingAtFragment fragment) {
        injectRegisterUserSituationWorkingAtFragment(fragment);
      }

      private RegisterUserSituationWorkingAtFragment injectRegisterUserSituationWorkingAtFragment(
          RegisterUserSituationWorkingAtFragment instance) {
        RegisterUserSituationWorkingAtFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserSituationStudentFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease
                    .RegisterUserSituationStudentFragmentSubcomponent
                    .Factory {
      private RegisterUserSituationStudentFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease
              .RegisterUserSituationStudentFragmentSubcomponent
          create(RegisterUserSituationStudentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserSituationStudentFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserSituationStudentFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserSituationStudentFragment$app_prodRelease
                    .RegisterUserSituationStudentFragmentSubcomponent {
      private RegisterUserSituationStudentFragmentSubcomponentImpl(
          RegisterUserSituationStudentFragment fragment) {}

      @Override
      public void inject(RegisterUserSituationStudentFragment fragment) {
        injectRegisterUserSituationStudentFragment(fragment);
      }

      private RegisterUserSituationStudentFragment injectRegisterUserSituationStudentFragment(
          RegisterUserSituationStudentFragment instance) {
        RegisterUserSituationStudentFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserSituationLookingForFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease
                    .RegisterUserSituationLookingForFragmentSubcomponent
                    .Factory {
      private RegisterUserSituationLookingForFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease
              .RegisterUserSituationLookingForFragmentSubcomponent
          create(RegisterUserSituationLookingForFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserSituationLookingForFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserSituationLookingForFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserSituationLookingForFragment$app_prodRelease
                    .RegisterUserSituationLookingForFragmentSubcomponent {
      private RegisterUserSituationLookingForFragmentSubcomponentImpl(
          RegisterUserSituationLookingForFragment fragment) {}

      @Override
      public void inject(RegisterUserSituationLookingForFragment fragment) {
        injectRegisterUserSituationLookingForFragment(fragment);
      }

      private RegisterUserSituationLookingForFragment
          injectRegisterUserSituationLookingForFragment(
              RegisterUserSituationLookingForFragment instance) {
        RegisterUserSituationLookingForFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserSituationFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease
                    .RegisterUserSituationFragmentSubcomponent
                    .Factory {
      private RegisterUserSituationFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease
              .RegisterUserSituationFragmentSubcomponent
          create(RegisterUserSituationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserSituationFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserSituationFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserSituationFragment$app_prodRelease
                    .RegisterUserSituationFragmentSubcomponent {
      private RegisterUserSituationFragmentSubcomponentImpl(RegisterUserSituationFragment fragment) {}

      @Override
      public void inject(RegisterUserSituationFragment fragment) {
        injectRegisterUserSituationFragment(fragment);
      }

      private RegisterUserSituationFragment injectRegisterUserSituationFragment(
          RegisterUserSituationFragment instance) {
        RegisterUserSituationFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserInfoFullNameFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease
                    .RegisterUserInfoFullNameFragmentSubcomponent
                    .Factory {
      private RegisterUserInfoFullNameFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease
              .RegisterUserInfoFullNameFragmentSubcomponent
          create(RegisterUserInfoFullNameFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserInfoFullNameFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserInfoFullNameFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserInfoFullNameFragment$app_prodRelease
                    .RegisterUserInfoFullNameFragmentSubcomponent {
      private RegisterUserInfoFullNameFragmentSubcomponentImpl(
          RegisterUserInfoFullNameFragment fragment) {}

      @Override
      public void inject(RegisterUserInfoFullNameFragment fragment) {
        injectRegisterUserInfoFullNameFragment(fragment);
      }

      private RegisterUserInfoFullNameFragment injectRegisterUserInfoFullNameFragment(
          RegisterUserInfoFullNameFragment instance) {
        RegisterUserInfoFullNameFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }

    public final class RegisterUserInfoMailPasswordFragmentSubcomponentFactory
        implements
            RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease
                    .RegisterUserInfoMailPasswordFragmentSubcomponent
                    .Factory {
      private RegisterUserInfoMailPasswordFragmentSubcomponentFactory() {}

      @Override
      public RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease
              .RegisterUserInfoMailPasswordFragmentSubcomponent
          create(RegisterUserInfoMailPasswordFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterUserInfoMailPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern: the constructor argument is unused, and injection sets only mPresenter from
     * the activity's provider.
     */
    public final class RegisterUserInfoMailPasswordFragmentSubcomponentImpl
        implements
            RegisterFragmentsModule_BindRegisterUserInfoMailPasswordFragment$app_prodRelease
                    .RegisterUserInfoMailPasswordFragmentSubcomponent {
      private RegisterUserInfoMailPasswordFragmentSubcomponentImpl(
          RegisterUserInfoMailPasswordFragment fragment) {}

      @Override
      public void inject(RegisterUserInfoMailPasswordFragment fragment) {
        injectRegisterUserInfoMailPasswordFragment(fragment);
      }

      private RegisterUserInfoMailPasswordFragment injectRegisterUserInfoMailPasswordFragment(
          RegisterUserInfoMailPasswordFragment instance) {
        RegisterUserInfoMailPasswordFragment_MembersInjector.injectMPresenter(
            instance,
            RegisterActivitySubcomponentImpl.this
                .provideRegisterPresenter$app_prodReleaseProvider
                .get());
        return instance;
      }
    }
  }

  /**
   * Entry point for building a registration subcomponent per RegisterActivity instance.
   */
  public final class RegisterActivitySubcomponentFactory
      implements ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent.Factory {
    private RegisterActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindRegisterActivity$app_prodRelease.RegisterActivitySubcomponent create(
        RegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      // A fresh RegisterActivityModule per call, so any state a module holds is never shared
      // between two activities.
      return new RegisterActivitySubcomponentImpl(new RegisterActivityModule(), activity);
    }
  }

  /**
   * Activity-scoped graph for showing another member's experiences. Fields are assigned once in
   * initialize and then only read.
   */
  public final class DisplayOtherMemberExperienceActivitySubcomponentImpl
      implements ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease
          .DisplayOtherMemberExperienceActivitySubcomponent {
    public Provider<DisplayOtherMemberExperienceContract.Router>
        provideDisplayOtherMemberExperienceRouter$app_prodReleaseProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new ProfileRepository. In practice it is
     * read once, because the use case that consumes it is cached.
     */
    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<GetAllExperiencesUseCase> getAllExperiencesUseCaseProvider;

    public Provider<DisplayOtherMemberExperienceContract.Presenter>
        provideDisplayOtherMemberExperiencePresenter$app_prodReleaseProvider;

    private DisplayOtherMemberExperienceActivitySubcomponentImpl(
        DisplayOtherMemberExperienceActivityModule displayOtherMemberExperienceActivityModuleParam,
        DisplayOtherMemberExperienceActivity displayOtherMemberExperienceActivityBuilder) {

      initialize(
          displayOtherMemberExperienceActivityModuleParam,
          displayOtherMemberExperienceActivityBuilder);
    }

    /**
     * Order matters: each factory captures the provider references as they are at that moment.
     * Assigning the presenter before the router or use case would capture null fields.
     */
    private void initialize(
        final DisplayOtherMemberExperienceActivityModule
            displayOtherMemberExperienceActivityModuleParam,
        final DisplayOtherMemberExperienceActivity displayOtherMemberExperienceActivityBuilder) {

      // DoubleCheck memoizes, so one router exists per subcomponent, and the presenter and any
      // later get() share it.
      this.provideDisplayOtherMemberExperienceRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperienceRouter$app_prodReleaseFactory
                  .create(displayOtherMemberExperienceActivityModuleParam));
      this.profileRepositoryProvider =
          ProfileRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
      // Cached per subcomponent. The scheduler and repository providers are consulted only when
      // the single use case is first created.
      this.getAllExperiencesUseCaseProvider =
          DoubleCheck.provider(
              GetAllExperiencesUseCase_Factory.create(
                  DaggerApplicationComponent.this.provideSchedulerProvider,
                  profileRepositoryProvider));
      // Must come last, since it consumes the router and use case providers assigned above plus
      // the outer analytics and logger providers. DoubleCheck keeps one presenter per
      // subcomponent, so repeated inject calls hand the activity the same presenter.
      this.provideDisplayOtherMemberExperiencePresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperiencePresenter$app_prodReleaseFactory
                  .create(
                      displayOtherMemberExperienceActivityModuleParam,
                      provideDisplayOtherMemberExperienceRouter$app_prodReleaseProvider,
                      getAllExperiencesUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
    }

    @Override
    public void inject(DisplayOtherMemberExperienceActivity activity) {
      injectDisplayOtherMemberExperienceActivity(activity);
    }

    /**
     * Sets only mPresenter. The instance is returned for chaining, and inject ignores the return
     * value.
     */
    private DisplayOtherMemberExperienceActivity injectDisplayOtherMemberExperienceActivity(
        DisplayOtherMemberExperienceActivity instance) {
      DisplayOtherMemberExperienceActivity_MembersInjector.injectMPresenter(
          instance, provideDisplayOtherMemberExperiencePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Builds one experience subcomponent per activity instance; rejects a null activity.
   */
  public final class DisplayOtherMemberExperienceActivitySubcomponentFactory
      implements ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease
          .DisplayOtherMemberExperienceActivitySubcomponent.Factory {
    private DisplayOtherMemberExperienceActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDisplayOtherMemberExperienceActivityActivity$app_prodRelease
            .DisplayOtherMemberExperienceActivitySubcomponent
        create(DisplayOtherMemberExperienceActivity activity) {
      Preconditions.checkNotNull(activity);
      // A fresh module per activity, so the cached router and presenter above belong to this
      // activity alone and are not reused across activities.
      return new DisplayOtherMemberExperienceActivitySubcomponentImpl(
          new DisplayOtherMemberExperienceActivityModule(), activity);
    }
  }
}
