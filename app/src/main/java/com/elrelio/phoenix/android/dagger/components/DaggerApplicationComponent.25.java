package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindContactActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDcrActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindDeleteAccountActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindMyAccountActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindNotifcationActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindWelcomeActivity$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetRedirectUrlUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetRedirectUrlUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.notification.MarkNotificationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.MarkNotificationAsReadUseCase_Factory;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivityModule;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivityModule_ProvideContactPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivityModule_ProvideContactRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactContract;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivityModule;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivityModule_ProvideDcrPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.dcr.main.DcrActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.dcr.main.DcrContract;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivityModule;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivityModule_ProvideMyAccountPresenterFactory;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivityModule_ProvideMyAccountRouterFactory;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.myAccount.MyAccountContract;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivityModule;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivityModule;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivityModule_ProvideNotificationPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivityModule_ProvideNotificationRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterContract;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivityModule;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivityModule_ProvidePasswordRecoveryPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivityModule_ProvidePasswordRecoveryRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryContract;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivityModule;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivityModule_ProvideWelcomePresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivityModule_ProvideWelcomeRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.welcome.WelcomeContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Generated dependency-injection component: holds the application-wide providers and the
 * activity subcomponent factories and implementations.
 */
@SuppressWarnings("all")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These application-wide providers are read by the inner subcomponents when each one
   * initializes. They must all be assigned before any activity subcomponent is created, or that
   * subcomponent's factories capture whatever the fields hold at that moment.
   */
  public Provider<String> provideAccountTypeProvider;

  public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

  public Provider<AccountManager> provideAccountManagerProvider;

  public Provider<Logger> provideLoggerProvider;

  public Provider<Scheduler> provideSchedulerProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Builds one subcomponent per ContactActivity instance. Each call gets a fresh module, so scoped
   * objects are shared only within that activity's graph.
   */
  public final class ContactActivitySubcomponentFactory
      implements ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent.Factory {
    private ContactActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent create(
        ContactActivity contactActivity) {
      // A null activity fails here with a NullPointerException, before any module or provider is
      // built.
      Preconditions.checkNotNull(contactActivity);
      return new ContactActivitySubcomponentImpl(new ContactActivityModule(), contactActivity);
    }
  }

  /**
   * Object graph for a single ContactActivity. Router and presenter are memoized for the lifetime
   * of this subcomponent only.
   */
  public final class ContactActivitySubcomponentImpl
      implements ActivityBuilder_BindContactActivity$app_prodRelease.ContactActivitySubcomponent {
    public Provider<ContactContract.Router> provideContactRouter$app_prodReleaseProvider;

    public Provider<ContactContract.Presenter> provideContactPresenter$app_prodReleaseProvider;

    private ContactActivitySubcomponentImpl(
        ContactActivityModule contactActivityModule, ContactActivity contactActivity) {

      initialize(contactActivityModule, contactActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ContactActivityModule contactActivityModule, final ContactActivity contactActivity) {
      // The router must be assigned before the presenter factory is created below, because that
      // factory captures this field's current value.
      this.provideContactRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              ContactActivityModule_ProvideContactRouter$app_prodReleaseFactory.create(
                  contactActivityModule));
      // DoubleCheck calls the wrapped factory at most once and caches the result. Every get() on
      // this subcomponent yields the same presenter, built with the same memoized router.
      this.provideContactPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              ContactActivityModule_ProvideContactPresenter$app_prodReleaseFactory.create(
                  contactActivityModule,
                  provideContactRouter$app_prodReleaseProvider,
                  provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(ContactActivity contactActivity) {
      injectContactActivity(contactActivity);
    }

    /**
     * Sets the activity's presenter field. Injecting the same activity twice through one
     * subcomponent assigns the same presenter object again rather than a new one.
     */
    private ContactActivity injectContactActivity(ContactActivity instance) {
      ContactActivity_MembersInjector.injectMPresenter(
          instance, provideContactPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class AutoCompleteCityActivitySubcomponentImpl
      implements ActivityBuilder_BindAutoCompleteCityActivity$app_prodRelease.AutoCompleteCityActivitySubcomponent {
    public Provider<FetchGooglePlacesUseCase> fetchGooglePlacesUseCaseProvider;

  }

  /**
   * Same pattern as the contact factory: a fresh DcrActivityModule and subcomponent for every
   * activity passed in.
   */
  public final class DcrActivitySubcomponentFactory
      implements ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent.Factory {
    private DcrActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent create(
        DcrActivity dcrActivity) {
      Preconditions.checkNotNull(dcrActivity);
      return new DcrActivitySubcomponentImpl(new DcrActivityModule(), dcrActivity);
    }
  }

  /**
   * The DCR graph has no router. Its presenter depends only on the module and the shared analytics
   * provider.
   */
  public final class DcrActivitySubcomponentImpl
      implements ActivityBuilder_BindDcrActivity$app_prodRelease.DcrActivitySubcomponent {
    public Provider<DcrContract.Presenter> provideDcrPresenter$app_prodReleaseProvider;

    private DcrActivitySubcomponentImpl(
        DcrActivityModule dcrActivityModule, DcrActivity dcrActivity) {

      initialize(dcrActivityModule, dcrActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DcrActivityModule dcrActivityModule, final DcrActivity dcrActivity) {
      // The analytics provider is read from the outer component at this point, so it must be set
      // before create() is called on the factory.
      this.provideDcrPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              DcrActivityModule_ProvideDcrPresenter$app_prodReleaseFactory.create(
                  dcrActivityModule, provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(DcrActivity dcrActivity) {
      injectDcrActivity(dcrActivity);
    }

    private DcrActivity injectDcrActivity(DcrActivity instance) {
      DcrActivity_MembersInjector.injectMPresenter(
          instance, provideDcrPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Creates a fresh module and a fresh set of memoized providers for each
   * PasswordRecoveryActivity.
   */
  public final class PasswordRecoveryActivitySubcomponentFactory
      implements ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent.Factory {
    private PasswordRecoveryActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent create(
        PasswordRecoveryActivity passwordRecoveryActivity) {
      Preconditions.checkNotNull(passwordRecoveryActivity);
      return new PasswordRecoveryActivitySubcomponentImpl(
          new PasswordRecoveryActivityModule(), passwordRecoveryActivity);
    }
  }

  public final class PasswordRecoveryActivitySubcomponentImpl
      implements ActivityBuilder_BindPasswordRecoveryActivity$app_prodRelease.PasswordRecoveryActivitySubcomponent {
    public Provider<PasswordRecoveryContract.Router> providePasswordRecoveryRouter$app_prodReleaseProvider;

    public Provider<GetRedirectUrlUseCase> getRedirectUrlUseCaseProvider;

    public Provider<PasswordRecoveryContract.Presenter> providePasswordRecoveryPresenter$app_prodReleaseProvider;

    private PasswordRecoveryActivitySubcomponentImpl(
        PasswordRecoveryActivityModule passwordRecoveryActivityModule,
        PasswordRecoveryActivity passwordRecoveryActivity) {

      initialize(passwordRecoveryActivityModule, passwordRecoveryActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final PasswordRecoveryActivityModule passwordRecoveryActivityModule,
        final PasswordRecoveryActivity passwordRecoveryActivity) {
      // This is assigned first because the presenter factory below takes this provider as an
      // argument.
      this.providePasswordRecoveryRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              PasswordRecoveryActivityModule_ProvidePasswordRecoveryRouter$app_prodReleaseFactory
                  .create(passwordRecoveryActivityModule));
      // Memoized per subcomponent, so a second get() inside this activity's graph returns the same
      // use case. Another activity's subcomponent gets its own instance.
      this.getRedirectUrlUseCaseProvider =
          DoubleCheck.provider(
              GetRedirectUrlUseCase_Factory.create(
                  provideSchedulerProvider, provideLoggerProvider));
      // Every provider passed here must already be assigned. Moving this statement above the
      // router or use-case assignment would hand the factory an unassigned field.
      this.providePasswordRecoveryPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              PasswordRecoveryActivityModule_ProvidePasswordRecoveryPresenter$app_prodReleaseFactory
                  .create(
                      passwordRecoveryActivityModule,
                      providePasswordRecoveryRouter$app_prodReleaseProvider,
                      getRedirectUrlUseCaseProvider,
                      provideAnalyticsManagerProvider,
                      provideLoggerProvider));
    }

    @Override
    public void inject(PasswordRecoveryActivity passwordRecoveryActivity) {
      injectPasswordRecoveryActivity(passwordRecoveryActivity);
    }

    private PasswordRecoveryActivity injectPasswordRecoveryActivity(
        PasswordRecoveryActivity instance) {
      PasswordRecoveryActivity_MembersInjector.injectMPresenter(
          instance, providePasswordRecoveryPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  public final class MyAccountActivitySubcomponentFactory
      implements ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent.Factory {
    private MyAccountActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent create(
        MyAccountActivity myAccountActivity) {
      Preconditions.checkNotNull(myAccountActivity);
      return new MyAccountActivitySubcomponentImpl(new MyAccountActivityModule(), myAccountActivity);
    }
  }

  /**
   * The MyAccount graph adds an account repository and a use case between the shared providers and
   * the presenter.
   */
  public final class MyAccountActivitySubcomponentImpl
      implements ActivityBuilder_BindMyAccountActivity$app_prodRelease.MyAccountActivitySubcomponent {
    public Provider<MyAccountContract.Router> provideMyAccountRouterProvider;

    public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

    public Provider<GetAccountUseCase> getAccountUseCaseProvider;

    public Provider<MyAccountContract.Presenter> provideMyAccountPresenterProvider;

    private MyAccountActivitySubcomponentImpl(
        MyAccountActivityModule myAccountActivityModule, MyAccountActivity myAccountActivity) {

      initialize(myAccountActivityModule, myAccountActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final MyAccountActivityModule myAccountActivityModule,
        final MyAccountActivity myAccountActivity) {
      // This repository provider is not wrapped in DoubleCheck, so each get() builds a new
      // ElrelioAccountRepository. In practice it is read only when the memoized use case below is
      // first built, so it is called once per subcomponent.
      this.elrelioAccountRepositoryProvider =
          ElrelioAccountRepository_Factory.create(
              provideAccountTypeProvider,
              provideSharedPreferencesImpProvider,
              provideAccountManagerProvider,
              provideLoggerProvider);
      // Depends on the repository provider assigned just above, which is why that assignment comes
      // first.
      this.getAccountUseCaseProvider =
          DoubleCheck.provider(
              GetAccountUseCase_Factory.create(provideSchedulerProvider, elrelioAccountRepositoryProvider));
      this.provideMyAccountRouterProvider =
          DoubleCheck.provider(
              MyAccountActivityModule_ProvideMyAccountRouterFactory.create(
                  myAccountActivityModule));
      // All four dependencies are assigned above this point. The presenter is cached after its
      // first get().
      this.provideMyAccountPresenterProvider =
          DoubleCheck.provider(
              MyAccountActivityModule_ProvideMyAccountPresenterFactory.create(
                  myAccountActivityModule,
                  getAccountUseCaseProvider,
                  provideMyAccountRouterProvider,
                  provideAnalyticsManagerProvider,
                  provideLoggerProvider));
    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {
      injectMyAccountActivity(myAccountActivity);
    }

    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
      MyAccountActivity_MembersInjector.injectMPresenter(
          instance, provideMyAccountPresenterProvider.get());
      return instance;
    }
  }

  public final class NotificationCenterActivitySubcomponentFactory
      implements ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent.Factory {
    private NotificationCenterActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent create(
        NotificationCenterActivity notificationCenterActivity) {
      Preconditions.checkNotNull(notificationCenterActivity);
      return new NotificationCenterActivitySubcomponentImpl(
          new NotificationCenterActivityModule(), notificationCenterActivity);
    }
  }

  /**
   * The notification graph chains Retrofit into a repository, then into two use cases, then into a
   * memoized presenter.
   */
  public final class NotificationCenterActivitySubcomponentImpl
      implements ActivityBuilder_BindNotifcationActivity$app_prodRelease.NotificationCenterActivitySubcomponent {
    public Provider<NotificationCenterContract.Router>
        provideNotificationRouter$app_prodReleaseProvider;

    public Provider<NotificationRepository> notificationRepositoryProvider;

    public Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

    public Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider;

    public Provider<NotificationCenterContract.Presenter> provideNotificationPresenter$app_prodReleaseProvider;

    private NotificationCenterActivitySubcomponentImpl(
        NotificationCenterActivityModule notificationCenterActivityModule,
        NotificationCenterActivity notificationCenterActivity) {

      initialize(notificationCenterActivityModule, notificationCenterActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NotificationCenterActivityModule notificationCenterActivityModule,
        final NotificationCenterActivity notificationCenterActivity) {
      this.provideNotificationRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              NotificationCenterActivityModule_ProvideNotificationRouter$app_prodReleaseFactory
                  .create(notificationCenterActivityModule));
      // This provider is unscoped, so each use case built from it gets its own
      // NotificationRepository instance.
      this.notificationRepositoryProvider =
          NotificationRepository_Factory.create(provideRetrofitProvider);
      // Both use-case providers are unscoped. Because the presenter is memoized, each is normally
      // asked for a value only once per subcomponent, when the presenter is first built.
      this.getNotificationsUseCaseProvider =
          GetNotificationsUseCase_Factory.create(
              provideSchedulerProvider, notificationRepositoryProvider);
      this.markNotificationAsReadUseCaseProvider =
          MarkNotificationAsReadUseCase_Factory.create(
              provideSchedulerProvider, notificationRepositoryProvider);
      // Must come after the router, repository and both use-case providers are assigned, since the
      // factory captures each of them here.
      this.provideNotificationPresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              NotificationCenterActivityModule_ProvideNotificationPresenter$app_prodReleaseFactory
                  .create(
                      notificationCenterActivityModule,
                      provideNotificationRouter$app_prodReleaseProvider,
                      getNotificationsUseCaseProvider,
                      markNotificationAsReadUseCaseProvider,
                      provideAnalyticsManagerProvider,
                      provideLoggerProvider));
    }

    @Override
    public void inject(NotificationCenterActivity notificationCenterActivity) {
      injectNotificationCenterActivity(notificationCenterActivity);
    }

    private NotificationCenterActivity injectNotificationCenterActivity(
        NotificationCenterActivity instance) {
      NotificationCenterActivity_MembersInjector.injectMPresenter(
          instance, provideNotificationPresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }

  /**
   * As with the other factories, a null activity is rejected before a module is created.
   */
  public final class DeleteAccountActivitySubcomponentFactory
      implements ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent.Factory {

    @Override
    public ActivityBuilder_BindDeleteAccountActivity$app_prodRelease.DeleteAccountActivitySubcomponent create(
        DeleteAccountActivity deleteAccountActivity) {
      // Throws NullPointerException on a null activity, so the subcomponent never holds a null
      // activity reference.
      Preconditions.checkNotNull(deleteAccountActivity);
      return new DeleteAccountActivitySubcomponentImpl(
          new DeleteAccountActivityModule(), deleteAccountActivity);
    }
  }

  /**
   * One WelcomeActivityModule and one subcomponent are created per activity, so the welcome router
   * and presenter are never shared between two activities.
   */
  public final class WelcomeActivitySubcomponentFactory
      implements ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent.Factory {
    private WelcomeActivitySubcomponentFactory() {}

    @Override
    public ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent create(
        WelcomeActivity welcomeActivity) {
      Preconditions.checkNotNull(welcomeActivity);
      return new WelcomeActivitySubcomponentImpl(new WelcomeActivityModule(), welcomeActivity);
    }
  }

  public final class WelcomeActivitySubcomponentImpl
      implements ActivityBuilder_BindWelcomeActivity$app_prodRelease.WelcomeActivitySubcomponent {
    public Provider<WelcomeContract.Router> provideWelcomeRouter$app_prodReleaseProvider;

    public Provider<WelcomeContract.Presenter> provideWelcomePresenter$app_prodReleaseProvider;

    private WelcomeActivitySubcomponentImpl(
        WelcomeActivityModule welcomeActivityModule, WelcomeActivity welcomeActivity) {

      initialize(welcomeActivityModule, welcomeActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final WelcomeActivityModule welcomeActivityModule, final WelcomeActivity welcomeActivity) {
      // Assigned before the presenter because the presenter factory receives this provider
      // directly.
      this.provideWelcomeRouter$app_prodReleaseProvider =
          DoubleCheck.provider(
              WelcomeActivityModule_ProvideWelcomeRouter$app_prodReleaseFactory.create(
                  welcomeActivityModule));
      // The presenter is cached after its first get(). Repeated injections into the same
      // subcomponent reuse it, and it always sees the same router instance.
      this.provideWelcomePresenter$app_prodReleaseProvider =
          DoubleCheck.provider(
              WelcomeActivityModule_ProvideWelcomePresenter$app_prodReleaseFactory.create(
                  welcomeActivityModule,
                  provideWelcomeRouter$app_prodReleaseProvider,
                  provideAnalyticsManagerProvider));
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // The first get() here triggers construction of the whole cached chain: router first, then
      // presenter.
      WelcomeActivity_MembersInjector.injectMPresenter(
          instance, provideWelcomePresenter$app_prodReleaseProvider.get());
      return instance;
    }
  }
}
