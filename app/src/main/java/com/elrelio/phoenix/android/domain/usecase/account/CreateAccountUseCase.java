/*
 * Builds a stream that first deletes every stored account through the repository and, only when
 * that step reports true, creates a new account from the values held in Params. The constructor
 * passes the post-execution scheduler to the UseCase base class and keeps the repository. The
 * Boolean emitted is whatever createAccount emits, or false when deletion did not succeed.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Use case for creating account, replacing any existing ones
 */
@PerElrelioView
public class CreateAccountUseCase extends UseCase<Boolean, CreateAccountUseCase.Params> {

    /**
     * Shared by both steps of buildObservable; the same repository both deletes and creates.
     */
    public final ElrelioAccountRepository mRepository;

    /**
     * Constructor
     *
     * @param postExecutionThread the post execution thread scheduler
     * @param repository the elrelio account repository
     */
    public CreateAccountUseCase(Scheduler postExecutionThread, ElrelioAccountRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Boolean> buildObservable(Params params) {
        // switchMap means that if deleteAllAccount emits more than once, the create stream started
        // for the earlier value is dropped in favour of the new one.
        return mRepository.deleteAllAccount()
                .switchMap(deleted -> {
                    // Creation only happens after a successful delete, so a new account is never
                    // added next to old ones.
                    if (deleted) {
                        return mRepository.createAccount(
                                params.mEmail,
                                params.mPassword,
                                params.mFirstName,
                                params.mLastName,
                                params.mPicture,
                                params.mLoginToken,
                                params.mAuthToken,
                                params.mUuid,
                                params.mPremium);
                    } else {
                        // A failed delete emits false without calling createAccount, so callers
                        // get the same result type on both failure paths.
                        return Observable.just(false);
                    }
                });
    }

    public static class Params {
        public final String mEmail;
        public final String mFirstName;
        public final String mLastName;
        public final String mPassword;
        public final String mPicture;
        public final String mLoginToken;
        public final String mAuthToken;
        public final String mUuid;
        public final Boolean mPremium;

        /**
         * Arguments are positional and password comes second, before the names, which differs from
         * the field order below; swapping them silently stores the wrong values.
         */
        public Params(String email, String password, String firstName, String lastName, String picture, String loginToken,
                String authToken, String uuid, Boolean premium) {
            this.mEmail = email;
            this.mFirstName = firstName;
            this.mLastName = lastName;
            this.mPassword = password;
            this.mPicture = picture;
            this.mLoginToken = loginToken;
            this.mAuthToken = authToken;
            this.mUuid = uuid;
            this.mPremium = premium;
        }
    }

}
