package com.elrelio.phoenix.android.dagger.components;

import android.accounts.AccountManager;
import android.provider.SearchRecentSuggestions;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindCongratulationsActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.ActivityBuilder_BindRycActivity$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindContactsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindOptionsMainFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.repository.ContactsRepository;
import com.elrelio.phoenix.android.domain.repository.ContactsRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.RaterRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.GetSortUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetSortUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.SetSortUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetSortUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.company.GetRycUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.HasRycTutoBeenPlayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.rater.UpdatePrivacyUseCase;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragmentContract;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragmentModule;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragmentModule_ProvideContactsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragmentModule_ProvideContactsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.contactsFragment.ContactsFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainContract;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragment;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragmentModule;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragmentModule_ProvideOptionsMainPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragmentModule_ProvideOptionsMainRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.optionsMain.OptionsMainFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewContract;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragment;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragmentModule;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragmentModule_ProvideOptionsWebViewPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.options.optionsWebView.OptionsWebViewFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivityModule;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivityModule_ProvideCongratulationsPresenterFactory;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivityModule_ProvideCongratulationsRouterFactory;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity_MembersInjector;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsContract;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivityModule;
import com.elrelio.phoenix.android.modules.ryc2.main.RycContract;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds the app-wide providers. The subcomponents are inner (non-static) classes so they can read
 * these fields through DaggerApplicationComponent.this. The fields must therefore be set before
 * any subcomponent's initialize runs.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    public Provider<AccountManager> provideAccountManagerProvider;

    public Provider<String> provideAccountTypeProvider;

    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    public Provider<Logger> provideLoggerProvider;

    public Provider<Retrofit> provideNotLoggedRetrofitProvider;

    public Provider<Retrofit> provideRetrofitProvider;

    public Provider<Scheduler> provideSchedulerProvider;

    public Provider<SearchRecentSuggestions> provideSearchSuggestionsProvider;

    public Provider<SharedPreferencesImpl> provideSharedPreferencesImpProvider;

    /**
     * One instance per ContactsFragment injection. Every DoubleCheck provider below caches per
     * instance, so a new subcomponent yields a new router, a new presenter and new use cases.
     */
    public final class ContactsFragmentSubcomponentImpl 
            implements FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent {
        public Provider<GetSortUseCase> getSortUseCaseProvider;

        public Provider<ContactsRepository> contactsRepositoryProvider;

        public Provider<SetSortUseCase> setSortUseCaseProvider;

        public Provider<ContactsFragmentContract.Router> provideContactsRouter$app_prodReleaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<RetrieveContactsUseCase> retrieveContactsUseCaseProvider;

        public Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

        public Provider<ConversationRepository> conversationRepositoryProvider;

        public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

        /**
         * Assigned before getAccountUseCaseProvider, which captures it at create() time.
         */
        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<ContactsFragmentContract.Presenter> provideContactsPresenter$app_prodReleaseProvider;

        private ContactsFragmentSubcomponentImpl(ContactsFragmentModule contactsFragmentModuleParam, 
                ContactsFragment contactsFragmentParam) {

          initialize(contactsFragmentModuleParam, contactsFragmentParam);

        }

        /**
         * Order matters here: each factory captures the provider object it is handed at create()
         * time, so every field must be assigned before a later line passes it on. Moving a line
         * below its first use would hand a null provider to that factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ContactsFragmentModule contactsFragmentModuleParam, 
                final ContactsFragment contactsFragmentParam) {
          // DoubleCheck builds the router on the first get() and returns that same object
          // afterwards, so the presenter and any later reader share one router.
          this.provideContactsRouter$app_prodReleaseProvider = 
              DoubleCheck.provider(ContactsFragmentModule_ProvideContactsRouter$app_prodReleaseFactory.create(contactsFragmentModuleParam));

          // Unscoped: each get() makes a new NetworkRepository. The retrieve use cases and the
          // single cached delete use case therefore each hold their own repository, built on the
          // same app-level Retrofit provider.
          this.networkRepositoryProvider = 
              NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);

          // This is not wrapped in DoubleCheck, so every get() builds a new
          // RetrieveContactsUseCase, unlike the delete use case below, which is built once per
          // subcomponent.
          this.retrieveContactsUseCaseProvider = 
              RetrieveContactsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);

          // Unscoped, so the cached get-sort and set-sort use cases each receive a separate
          // ContactsRepository. Any state they share has to live in the SharedPreferencesImpl they
          // both read, not in the repository object.
          this.contactsRepositoryProvider = 
              ContactsRepository_Factory.create(DaggerApplicationComponent.this.provideSharedPreferencesImpProvider);

          this.getSortUseCaseProvider = 
              DoubleCheck.provider(GetSortUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, contactsRepositoryProvider));

          this.setSortUseCaseProvider = 
              DoubleCheck.provider(SetSortUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, contactsRepositoryProvider));

          this.deleteContactUseCaseProvider = 
              DoubleCheck.provider(DeleteContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));

          this.conversationRepositoryProvider = 
              ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);

          this.getConversationFromParticipantsUseCaseProvider = 
              DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, conversationRepositoryProvider));

          // Same construction as in OptionsMainFragmentSubcomponentImpl, but a separate provider.
          // The contacts and options screens never share a ElrelioAccountRepository instance, only
          // the app-level providers it is built from.
          this.elrelioAccountRepositoryProvider = 
              ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);

          this.getAccountUseCaseProvider = 
              DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));

          // Must stay last, because it reads ten providers assigned above. Being wrapped in
          // DoubleCheck, one presenter is built per subcomponent instance, and it is built on the
          // first get(), not here.
          this.provideContactsPresenter$app_prodReleaseProvider = 
              DoubleCheck.provider(ContactsFragmentModule_ProvideContactsPresenter$app_prodReleaseFactory.create(contactsFragmentModuleParam, provideContactsRouter$app_prodReleaseProvider, retrieveContactsUseCaseProvider, getSortUseCaseProvider, setSortUseCaseProvider, deleteContactUseCaseProvider, getConversationFromParticipantsUseCaseProvider, getAccountUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(ContactsFragment contactsFragmentParam) {
          injectContactsFragment(contactsFragmentParam);
        }

        /**
         * Calls get() on a DoubleCheck provider, so injecting the same fragment twice, or two
         * fragments, through one subcomponent sets the same presenter. A new presenter needs a new
         * subcomponent from the factory.
         */
        private ContactsFragment injectContactsFragment(ContactsFragment instance) {
          ContactsFragment_MembersInjector.injectMPresenter(instance, provideContactsPresenter$app_prodReleaseProvider.get());
          return instance;
        }
      }

    /**
     * The constructor is private, so only the enclosing component creates these factories. Being
     * an inner class, a factory always carries the component whose providers it uses.
     */
    public final class ContactsFragmentSubcomponentFactory 
            implements FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent.Factory {
        private ContactsFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent create(
                ContactsFragment fragment) {
          // A null fragment throws NullPointerException here, before any provider is created.
          Preconditions.checkNotNull(fragment);
          // A fresh module per subcomponent, so module-provided objects are never shared between
          // two fragment injections.
          return new ContactsFragmentSubcomponentImpl(new ContactsFragmentModule(), fragment);
        }
      }

    /**
     * Only the presenter is provided here. Its sole dependency besides the module is the app-level
     * analytics provider.
     */
    public final class OptionsWebViewFragmentSubcomponentImpl 
            implements FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent {
        public Provider<OptionsWebViewContract.Presenter> provideOptionsWebViewPresenter$app_prodReleaseProvider;

        private OptionsWebViewFragmentSubcomponentImpl(OptionsWebViewFragmentModule optionsWebViewFragmentModuleParam, 
                OptionsWebViewFragment optionsWebViewFragmentParam) {

          initialize(optionsWebViewFragmentModuleParam, optionsWebViewFragmentParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final OptionsWebViewFragmentModule optionsWebViewFragmentModuleParam, 
                final OptionsWebViewFragment optionsWebViewFragmentParam) {
          this.provideOptionsWebViewPresenter$app_prodReleaseProvider = 
              DoubleCheck.provider(OptionsWebViewFragmentModule_ProvideOptionsWebViewPresenter$app_prodReleaseFactory.create(optionsWebViewFragmentModuleParam, DaggerApplicationComponent.this.provideAnalyticsManagerProvider));
        }

        @Override
        public void inject(OptionsWebViewFragment optionsWebViewFragmentParam) {
          injectOptionsWebViewFragment(optionsWebViewFragmentParam);
        }

        /**
         * Same caching rule as the contacts fragment: repeated injection through one subcomponent
         * reuses one presenter.
         */
        private OptionsWebViewFragment injectOptionsWebViewFragment(OptionsWebViewFragment instance) {
          OptionsWebViewFragment_MembersInjector.injectMPresenter(instance, provideOptionsWebViewPresenter$app_prodReleaseProvider.get());
          return instance;
        }
      }

    public final class OptionsWebViewFragmentSubcomponentFactory 
            implements FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent.Factory {
        private OptionsWebViewFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindOptionsWebViewFragment$app_prodRelease.OptionsWebViewFragmentSubcomponent create(
                OptionsWebViewFragment fragment) {
          // A null fragment throws NullPointerException before the subcomponent is built.
          Preconditions.checkNotNull(fragment);
          return new OptionsWebViewFragmentSubcomponentImpl(new OptionsWebViewFragmentModule(), fragment);
        }
      }

    public final class OptionsMainFragmentSubcomponentImpl 
            implements FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent {
        public Provider<ElrelioAccountRepository> elrelioAccountRepositoryProvider;

        public Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

        public Provider<GetAccountUseCase> getAccountUseCaseProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<LogoutUseCase> logoutUseCaseProvider;

        public Provider<OptionsMainContract.Router> provideOptionsMainRouter$app_prodReleaseProvider;

        public Provider<OptionsMainContract.Presenter> provideOptionsMainPresenter$app_prodReleaseProvider;

        private OptionsMainFragmentSubcomponentImpl(OptionsMainFragmentModule optionsMainFragmentModuleParam, 
                OptionsMainFragment optionsMainFragmentParam) {

          initialize(optionsMainFragmentModuleParam, optionsMainFragmentParam);

        }

        /**
         * Same ordering rule as the contacts subcomponent: the account repository must be assigned
         * before the remove and get account use cases capture it, and the authenticate repository
         * before the logout use case.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final OptionsMainFragmentModule optionsMainFragmentModuleParam, 
                final OptionsMainFragment optionsMainFragmentParam) {
          this.provideOptionsMainRouter$app_prodReleaseProvider = 
              DoubleCheck.provider(OptionsMainFragmentModule_ProvideOptionsMainRouter$app_prodReleaseFactory.create(optionsMainFragmentModuleParam));

          // Unscoped: the remove-account and get-account use cases are each cached but hold
          // separate ElrelioAccountRepository instances.
          this.elrelioAccountRepositoryProvider = 
              ElrelioAccountRepository_Factory.create(DaggerApplicationComponent.this.provideAccountTypeProvider, DaggerApplicationComponent.this.provideSharedPreferencesImpProvider, DaggerApplicationComponent.this.provideAccountManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider);

          this.removeAccountUseCaseProvider = 
              DoubleCheck.provider(RemoveAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));

          this.getAccountUseCaseProvider = 
              DoubleCheck.provider(GetAccountUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, elrelioAccountRepositoryProvider));

          // Receives both the not-logged and the logged Retrofit providers, unlike the other
          // repositories here, which receive only the logged one.
          this.authenticateRepositoryProvider = 
              AuthenticateRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);

          this.logoutUseCaseProvider = 
              DoubleCheck.provider(LogoutUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, authenticateRepositoryProvider));

          // Must stay last. It also takes the app-level search suggestions provider, which no
          // other subcomponent here uses.
          this.provideOptionsMainPresenter$app_prodReleaseProvider = 
              DoubleCheck.provider(OptionsMainFragmentModule_ProvideOptionsMainPresenter$app_prodReleaseFactory.create(optionsMainFragmentModuleParam, provideOptionsMainRouter$app_prodReleaseProvider, removeAccountUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, getAccountUseCaseProvider, logoutUseCaseProvider, DaggerApplicationComponent.this.provideLoggerProvider, DaggerApplicationComponent.this.provideSearchSuggestionsProvider));
        }

        @Override
        public void inject(OptionsMainFragment optionsMainFragmentParam) {
          // Returns nothing to the caller; the injected presenter is reached only through the
          // fragment's field.
          injectOptionsMainFragment(optionsMainFragmentParam);
        }

        /**
         * The presenter is built on the first injection and reused for every later injection
         * through this subcomponent.
         */
        private OptionsMainFragment injectOptionsMainFragment(OptionsMainFragment instance) {
          OptionsMainFragment_MembersInjector.injectMPresenter(instance, provideOptionsMainPresenter$app_prodReleaseProvider.get());
          return instance;
        }
      }

    public final class OptionsMainFragmentSubcomponentFactory 
            implements FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent.Factory {
        private OptionsMainFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindOptionsMainFragment$app_prodRelease.OptionsMainFragmentSubcomponent create(
                OptionsMainFragment fragment) {
          // A null fragment throws NullPointerException before the subcomponent is built.
          Preconditions.checkNotNull(fragment);
          return new OptionsMainFragmentSubcomponentImpl(new OptionsMainFragmentModule(), fragment);
        }
      }

    public final class CongratulationsActivitySubcomponentImpl 
            implements ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent {
        public Provider<CongratulationsContract.Router> provideCongratulationsRouterProvider;

        public Provider<CongratulationsContract.Presenter> provideCongratulationsPresenterProvider;

        private CongratulationsActivitySubcomponentImpl(CongratulationsActivityModule congratulationsActivityModuleParam, 
                CongratulationsActivity congratulationsActivityParam) {

          initialize(congratulationsActivityModuleParam, congratulationsActivityParam);

        }

        /**
         * The router is assigned first because the presenter factory below captures it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final CongratulationsActivityModule congratulationsActivityModuleParam, 
                final CongratulationsActivity congratulationsActivityParam) {
          this.provideCongratulationsRouterProvider = 
              DoubleCheck.provider(CongratulationsActivityModule_ProvideCongratulationsRouterFactory.create(congratulationsActivityModuleParam));

          // Built once per subcomponent and shares the cached router with anything else that reads
          // it from this subcomponent.
          this.provideCongratulationsPresenterProvider = 
              DoubleCheck.provider(CongratulationsActivityModule_ProvideCongratulationsPresenterFactory.create(congratulationsActivityModuleParam, provideCongratulationsRouterProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(CongratulationsActivity congratulationsActivityParam) {
          injectCongratulationsActivity(congratulationsActivityParam);
        }

        private CongratulationsActivity injectCongratulationsActivity(CongratulationsActivity instance) {
          CongratulationsActivity_MembersInjector.injectMPresenter(instance, provideCongratulationsPresenterProvider.get());
          return instance;
        }
      }

    public final class CongratulationsActivitySubcomponentFactory 
            implements ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent.Factory {
        private CongratulationsActivitySubcomponentFactory() {}

        @Override
        public ActivityBuilder_BindCongratulationsActivity$app_prodRelease.CongratulationsActivitySubcomponent create(
                CongratulationsActivity activity) {
          // A null activity throws NullPointerException before the subcomponent is built.
          Preconditions.checkNotNull(activity);
          // A fresh module per activity subcomponent, so no router or presenter is shared between
          // two activity instances.
          return new CongratulationsActivitySubcomponentImpl(new CongratulationsActivityModule(), activity);
        }
      }

    /**
     * Per-RycActivity scope. The fields follow the same pattern as the other subcomponents:
     * repositories feed use cases, which feed the presenter, all set in initialize.
     */
    public final class RycActivitySubcomponentImpl 
            implements ActivityBuilder_BindRycActivity$app_prodRelease.RycActivitySubcomponent {
        public Provider<RaterRepository> raterRepositoryProvider;

        public Provider<UpdatePrivacyUseCase> updatePrivacyUseCaseProvider;

        public Provider<CompanyRepository> companyRepositoryProvider;

        public Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider;

        public Provider<GetRycUseCase> getRycUseCaseProvider;

        public Provider<HasRycTutoBeenPlayedUseCase> hasRycTutoBeenPlayedUseCaseProvider;

        public Provider<RycContract.Router> provideRycRouterProvider;

        public Provider<RycContract.Presenter> provideRycPresenterProvider;

        private RycActivitySubcomponentImpl(RycActivityModule rycActivityModuleParam, 
                RycActivity rycActivityParam) {

          initialize(rycActivityModuleParam, rycActivityParam);

        }

      }
}
