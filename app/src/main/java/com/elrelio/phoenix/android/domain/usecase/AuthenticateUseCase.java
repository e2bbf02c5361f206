/*
 * Authenticates with a password through AuthenticateRepository and handles each response in turn.
 * It tags the Batch user with the returned uuid and records a token expiry on the application when
 * the ttl is positive. It then stores the returned token as the account's AUTH token and emits the
 * response unchanged. The scheduler is passed to the InternetUseCase base.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.batch.android.Batch;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.AuthenticateResponseBean;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class AuthenticateUseCase extends InternetUseCase<AuthenticateResponseBean, String> {

    public final static String TAG = "AuthenticateUseCase";

    public final AuthenticateRepository mAuthenticateRepository;
    public final ElrelioAccountRepository mAccountRepository;
    public final Logger mLogger;

    public AuthenticateUseCase(Scheduler postExecutionThread,
                               ElrelioAccountRepository accountRepository,
                               AuthenticateRepository authenticateRepository,
                               Logger logger) {
        super(postExecutionThread);
        this.mAuthenticateRepository = authenticateRepository;
        this.mAccountRepository = accountRepository;
        this.mLogger = logger;
    }

    @Override
    public Observable<AuthenticateResponseBean> buildObservable(String password) {
        return mAuthenticateRepository.authenticate(password)
                        // Register the user in Batch, then store the new auth token
                        .flatMap(response -> {
                            // A Batch failure is logged and swallowed, so authentication still
                            // completes.
                            try {
                                Batch.User.editor()
                                        .setIdentifier(response.getUser().getUuid())
                                        .save();
                            } catch (Exception e) {
                                mLogger.error(TAG, "Error registering user id into Batch", e);
                            }

                            // The expiry is an absolute time in milliseconds: a ttl of 3600 at
                            // current time T gives T + 3,600,000, and the 1000L keeps the product
                            // in long arithmetic; a ttl of 0 or less leaves any earlier expiry in
                            // place.
                            if (response.getTtl() > 0) {
                                long expirationDate = System.currentTimeMillis() + (response.getTtl() * 1000L);
                                ElrelioApplication.setTokenExpiration(expirationDate);
                            }

                            // The stored flag is ignored, so the response is emitted whether or
                            // not an account existed to receive the token.
                            return mAccountRepository.setAuthToken(response.getToken()).flatMap(stored -> Observable.just(response));
                        });
    }
}
