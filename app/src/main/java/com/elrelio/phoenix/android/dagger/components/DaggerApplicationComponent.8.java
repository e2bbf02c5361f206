package com.elrelio.phoenix.android.dagger.components;

import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindContactsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindManyContactsFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindPasswordResetFragment$app_prodRelease;
import com.elrelio.phoenix.android.dagger.modules.FragmentBuilder_BindSuggestionsFragment$app_prodRelease;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.ContactsRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository_Factory;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository_Factory;
import com.elrelio.phoenix.android.domain.usecase.PasswordForgottenUseCase;
import com.elrelio.phoenix.android.domain.usecase.PasswordForgottenUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.PasswordResetUseCase;
import com.elrelio.phoenix.android.domain.usecase.PasswordResetUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSuggestedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSuggestedContactsUseCase_Factory;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase_Factory;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragmentContract;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragmentModule;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragmentModule_ProvideManyContactsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragmentModule_ProvideManyContactsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.contact.manyContactsFragment.ManyContactsFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsContract;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragmentModule;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragmentModule_ProvideSuggestionsPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragmentModule_ProvideSuggestionsRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.network.suggestions.SuggestionsFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenContract;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragmentModule;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragmentModule_ProvideForgotPasswordPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragmentModule_ProvideForgotPasswordRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment.PasswordForgottenFragment_MembersInjector;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetContract;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragment;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragmentModule;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragmentModule_ProvideResetPasswordPresenter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragmentModule_ProvideResetPasswordRouter$app_prodReleaseFactory;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment.PasswordResetFragment_MembersInjector;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Generated application component with the shared providers and the fragment
 * subcomponent implementations and factories for the suggestions, password
 * recovery, and contacts screens.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Read once by each subcomponent's initialize, so it must be assigned before any fragment
     * subcomponent is created; a later reassignment does not reach subcomponents that already
     * exist.
     */
    public Provider<Retrofit> provideRetrofitProvider;

    /**
     * Used only by the AuthenticateRepository factories, which also take provideRetrofitProvider,
     * so the password screens can reach both Retrofit instances.
     */
    public Provider<Retrofit> provideNotLoggedRetrofitProvider;

    /**
     * Every use case built here takes this scheduler as its first argument.
     */
    public Provider<Scheduler> provideSchedulerProvider;

    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    public Provider<Logger> provideLoggerProvider;

    /**
     * One instance is created per call to SuggestionsFragmentSubcomponentFactory.create. Providers
     * wrapped in DoubleCheck keep a single instance for the life of this object. Unwrapped ones
     * build a new instance on every get().
     */
    public final class SuggestionsFragmentSubcomponentImpl implements FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent {
        public Provider<SuggestionsContract.Router> provideSuggestionsRouter$app_prodReleaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider;

        public Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider;

        public Provider<RetrieveSuggestedContactsUseCase> retrieveSuggestedContactsUseCaseProvider;

        public Provider<SendDcrUseCase> sendDcrUseCaseProvider;

        public Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider;

        public Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

        public Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider;

        public Provider<SuggestionsContract.Presenter> provideSuggestionsPresenter$app_prodReleaseProvider;

        /**
         * All providers are wired eagerly here. No object is constructed until the first get(),
         * which happens in inject.
         */
        private SuggestionsFragmentSubcomponentImpl(SuggestionsFragmentModule suggestionsFragmentModuleParam, SuggestionsFragment suggestionsFragmentParam)  {
            initialize(suggestionsFragmentModuleParam, suggestionsFragmentParam);
        }

        /**
         * Order matters: each provider must be assigned before the line that passes it on.
         * Otherwise a factory would capture a null field value, and it is not re-read later.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SuggestionsFragmentModule suggestionsFragmentModuleParam, final SuggestionsFragment suggestionsFragmentParam) {
            // Memoized, so the presenter and any other caller of this subcomponent share one
            // router.
            this.provideSuggestionsRouter$app_prodReleaseProvider = DoubleCheck.provider(SuggestionsFragmentModule_ProvideSuggestionsRouter$app_prodReleaseFactory.create(suggestionsFragmentModuleParam));
            // Unscoped, so each use case that asks for a repository gets its own
            // NetworkRepository. None are shared across these five use cases, nor with other
            // subcomponents.
            this.networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // The retrieve, send and remove use cases are unscoped. Each get() on their providers
            // builds a fresh use case.
            this.retrieveDCRUseCaseProvider = RetrieveDCRUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            this.retrieveSentDCRUseCaseProvider = RetrieveSentDCRUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            this.retrieveSuggestedContactsUseCaseProvider = RetrieveSuggestedContactsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            this.sendDcrUseCaseProvider = SendDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            this.removeSuggestedContactUseCaseProvider = RemoveSuggestedContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            // Accept and ignore are memoized, unlike the other network use cases. Repeated get()
            // calls within this subcomponent return the same instance.
            this.acceptDcrUseCaseProvider = DoubleCheck.provider(AcceptDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));
            this.ignoreDcrUseCaseProvider = DoubleCheck.provider(IgnoreDcrUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));
            // Must stay last, because it takes every provider above. The DoubleCheck wrapper means
            // the presenter is built once, on the first inject, and reused if inject runs again on
            // this subcomponent.
            this.provideSuggestionsPresenter$app_prodReleaseProvider = DoubleCheck.provider(SuggestionsFragmentModule_ProvideSuggestionsPresenter$app_prodReleaseFactory.create(suggestionsFragmentModuleParam, provideSuggestionsRouter$app_prodReleaseProvider, retrieveDCRUseCaseProvider, retrieveSentDCRUseCaseProvider, retrieveSuggestedContactsUseCaseProvider, sendDcrUseCaseProvider, removeSuggestedContactUseCaseProvider, acceptDcrUseCaseProvider, ignoreDcrUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(SuggestionsFragment fragment) {
            injectSuggestionsFragment(fragment);
        }

        /**
         * Calling get() here is what triggers construction of the presenter graph. The instance is
         * returned for call chaining, and inject ignores the result.
         */
        private SuggestionsFragment injectSuggestionsFragment(SuggestionsFragment instance) {
            SuggestionsFragment_MembersInjector.injectMPresenter(instance, provideSuggestionsPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    /**
     * Each create call builds a new subcomponent with a new module. Two fragments therefore never
     * share a presenter, router or memoized use case.
     */
    public final class SuggestionsFragmentSubcomponentFactory implements FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent.Factory {
        private SuggestionsFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindSuggestionsFragment$app_prodRelease.SuggestionsFragmentSubcomponent create(SuggestionsFragment suggestionsFragmentParam) {
            // Fails fast on a null fragment before any providers are wired.
            Preconditions.checkNotNull(suggestionsFragmentParam);
            return new SuggestionsFragmentSubcomponentImpl(new SuggestionsFragmentModule(), suggestionsFragmentParam);
        }
    }

    /**
     * Same lifecycle as the suggestions subcomponent: memoized providers live as long as this
     * object, one per created fragment subcomponent.
     */
    public final class PasswordResetFragmentSubcomponentImpl implements FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent {
        public Provider<PasswordResetContract.Router> provideResetPasswordRouter$app_prodReleaseProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<PasswordResetUseCase> passwordResetUseCaseProvider;

        public Provider<PasswordResetContract.Presenter> provideResetPasswordPresenter$app_prodReleaseProvider;

        private PasswordResetFragmentSubcomponentImpl(PasswordResetFragmentModule passwordResetFragmentModuleParam, PasswordResetFragment passwordResetFragmentParam)  {
            initialize(passwordResetFragmentModuleParam, passwordResetFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PasswordResetFragmentModule passwordResetFragmentModuleParam, final PasswordResetFragment passwordResetFragmentParam) {
            // Router first, because the presenter provider below takes it.
            this.provideResetPasswordRouter$app_prodReleaseProvider = DoubleCheck.provider(PasswordResetFragmentModule_ProvideResetPasswordRouter$app_prodReleaseFactory.create(passwordResetFragmentModuleParam));
            // Unscoped. The order of the two Retrofit providers follows the
            // AuthenticateRepository_Factory.create signature, not-logged first, and swapping them
            // would still compile since both are Provider<Retrofit>.
            this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);
            // Memoized, so the presenter and any later get() within this subcomponent see one use
            // case, backed by one AuthenticateRepository.
            this.passwordResetUseCaseProvider = DoubleCheck.provider(PasswordResetUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, authenticateRepositoryProvider));
            // Built lazily on the first inject and reused afterwards, as with the other
            // presenters.
            this.provideResetPasswordPresenter$app_prodReleaseProvider = DoubleCheck.provider(PasswordResetFragmentModule_ProvideResetPasswordPresenter$app_prodReleaseFactory.create(passwordResetFragmentModuleParam, provideResetPasswordRouter$app_prodReleaseProvider, passwordResetUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(PasswordResetFragment fragment) {
            injectPasswordResetFragment(fragment);
        }

        private PasswordResetFragment injectPasswordResetFragment(PasswordResetFragment instance) {
            PasswordResetFragment_MembersInjector.injectMPresenter(instance, provideResetPasswordPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class PasswordResetFragmentSubcomponentFactory implements FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent.Factory {
        private PasswordResetFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindPasswordResetFragment$app_prodRelease.PasswordResetFragmentSubcomponent create(PasswordResetFragment passwordResetFragmentParam) {
            Preconditions.checkNotNull(passwordResetFragmentParam);
            return new PasswordResetFragmentSubcomponentImpl(new PasswordResetFragmentModule(), passwordResetFragmentParam);
        }
    }

    /**
     * Mirrors PasswordResetFragmentSubcomponentImpl, with the forgotten-password module, use case
     * and presenter.
     */
    public final class PasswordForgottenFragmentSubcomponentImpl implements FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent {
        public Provider<PasswordForgottenContract.Router> provideForgotPasswordRouter$app_prodReleaseProvider;

        public Provider<AuthenticateRepository> authenticateRepositoryProvider;

        public Provider<PasswordForgottenUseCase> passwordForgottenUseCaseProvider;

        public Provider<PasswordForgottenContract.Presenter> provideForgotPasswordPresenter$app_prodReleaseProvider;

        private PasswordForgottenFragmentSubcomponentImpl(PasswordForgottenFragmentModule passwordForgottenFragmentModuleParam, PasswordForgottenFragment passwordForgottenFragmentParam)  {
            initialize(passwordForgottenFragmentModuleParam, passwordForgottenFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PasswordForgottenFragmentModule passwordForgottenFragmentModuleParam, final PasswordForgottenFragment passwordForgottenFragmentParam) {
            this.provideForgotPasswordRouter$app_prodReleaseProvider = DoubleCheck.provider(PasswordForgottenFragmentModule_ProvideForgotPasswordRouter$app_prodReleaseFactory.create(passwordForgottenFragmentModuleParam));
            // Same two-Retrofit wiring as the reset screen. It is a separate provider instance, so
            // nothing is shared with a reset subcomponent.
            this.authenticateRepositoryProvider = AuthenticateRepository_Factory.create(DaggerApplicationComponent.this.provideNotLoggedRetrofitProvider, DaggerApplicationComponent.this.provideRetrofitProvider);
            // Memoized per subcomponent. Its single AuthenticateRepository comes from the unscoped
            // factory above.
            this.passwordForgottenUseCaseProvider = DoubleCheck.provider(PasswordForgottenUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, authenticateRepositoryProvider));
            this.provideForgotPasswordPresenter$app_prodReleaseProvider = DoubleCheck.provider(PasswordForgottenFragmentModule_ProvideForgotPasswordPresenter$app_prodReleaseFactory.create(passwordForgottenFragmentModuleParam, provideForgotPasswordRouter$app_prodReleaseProvider, passwordForgottenUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(PasswordForgottenFragment fragment) {
            injectPasswordForgottenFragment(fragment);
        }

        private PasswordForgottenFragment injectPasswordForgottenFragment(PasswordForgottenFragment instance) {
            PasswordForgottenFragment_MembersInjector.injectMPresenter(instance, provideForgotPasswordPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class PasswordForgottenFragmentSubcomponentFactory implements FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent.Factory {
        private PasswordForgottenFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindPasswordForgottenFragment$app_prodRelease.PasswordForgottenFragmentSubcomponent create(PasswordForgottenFragment passwordForgottenFragmentParam) {
            // Fails fast on a null fragment before any providers are wired.
            Preconditions.checkNotNull(passwordForgottenFragmentParam);
            return new PasswordForgottenFragmentSubcomponentImpl(new PasswordForgottenFragmentModule(), passwordForgottenFragmentParam);
        }
    }

    /**
     * Contacts-list subcomponent. It combines network use cases with a conversation lookup, each
     * built on its own repository provider.
     */
    public final class ManyContactsFragmentSubcomponentImpl implements FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent {
        public Provider<ManyContactsFragmentContract.Router> provideManyContactsRouter$app_prodReleaseProvider;

        public Provider<NetworkRepository> networkRepositoryProvider;

        public Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider;

        public Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

        public Provider<ConversationRepository> conversationRepositoryProvider;

        public Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

        public Provider<ManyContactsFragmentContract.Presenter> provideManyContactsPresenter$app_prodReleaseProvider;

        private ManyContactsFragmentSubcomponentImpl(ManyContactsFragmentModule manyContactsFragmentModuleParam, ManyContactsFragment manyContactsFragmentParam)  {
            initialize(manyContactsFragmentModuleParam, manyContactsFragmentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ManyContactsFragmentModule manyContactsFragmentModuleParam, final ManyContactsFragment manyContactsFragmentParam) {
            // Router first, because the presenter provider below takes it.
            this.provideManyContactsRouter$app_prodReleaseProvider = DoubleCheck.provider(ManyContactsFragmentModule_ProvideManyContactsRouter$app_prodReleaseFactory.create(manyContactsFragmentModuleParam));
            // Unscoped, like the suggestions one. It is rebuilt per use case instance and not
            // shared with SuggestionsFragmentSubcomponentImpl.
            this.networkRepositoryProvider = NetworkRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // Unscoped, so each get() builds a new paginated-contacts use case with its own
            // repository.
            this.retrievePaginatedContactsUseCaseProvider = RetrievePaginatedContactsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider);
            // Memoized, so deletions within this subcomponent go through one use case instance.
            this.deleteContactUseCaseProvider = DoubleCheck.provider(DeleteContactUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, networkRepositoryProvider));
            // Uses the logged-in Retrofit, not the not-logged one.
            this.conversationRepositoryProvider = ConversationRepository_Factory.create(DaggerApplicationComponent.this.provideRetrofitProvider);
            // Memoized. It depends only on the conversation repository, not on NetworkRepository.
            this.getConversationFromParticipantsUseCaseProvider = DoubleCheck.provider(GetConversationFromParticipantsUseCase_Factory.create(DaggerApplicationComponent.this.provideSchedulerProvider, conversationRepositoryProvider));
            // Must be assigned after the three use case providers and the router, because it
            // captures them. Built on the first inject.
            this.provideManyContactsPresenter$app_prodReleaseProvider = DoubleCheck.provider(ManyContactsFragmentModule_ProvideManyContactsPresenter$app_prodReleaseFactory.create(manyContactsFragmentModuleParam, provideManyContactsRouter$app_prodReleaseProvider, retrievePaginatedContactsUseCaseProvider, deleteContactUseCaseProvider, getConversationFromParticipantsUseCaseProvider, DaggerApplicationComponent.this.provideAnalyticsManagerProvider, DaggerApplicationComponent.this.provideLoggerProvider));
        }

        @Override
        public void inject(ManyContactsFragment fragment) {
            injectManyContactsFragment(fragment);
        }

        private ManyContactsFragment injectManyContactsFragment(ManyContactsFragment instance) {
            // First get() constructs the presenter and its memoized dependencies. Later injections
            // through this subcomponent reuse that presenter.
            ManyContactsFragment_MembersInjector.injectMPresenter(instance, provideManyContactsPresenter$app_prodReleaseProvider.get());
            return instance;
        }
    }

    public final class ManyContactsFragmentSubcomponentFactory implements FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent.Factory {
        private ManyContactsFragmentSubcomponentFactory() {}

        @Override
        public FragmentBuilder_BindManyContactsFragment$app_prodRelease.ManyContactsFragmentSubcomponent create(ManyContactsFragment manyContactsFragmentParam) {
            // Fails fast on a null fragment before any providers are wired.
            Preconditions.checkNotNull(manyContactsFragmentParam);
            return new ManyContactsFragmentSubcomponentImpl(new ManyContactsFragmentModule(), manyContactsFragmentParam);
        }
    }

    /**
     * Declares provider fields with no constructor or initialize, so all three stay null on any
     * instance.
     */
    public final class ContactsFragmentSubcomponentImpl implements FragmentBuilder_BindContactsFragment$app_prodRelease.ContactsFragmentSubcomponent {
        /**
         * Repository type differs from the other subcomponents, which use NetworkRepository.
         */
        public Provider<ContactsRepository> contactsRepositoryProvider;

        public Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

        public Provider<ConversationRepository> conversationRepositoryProvider;
    }
}
