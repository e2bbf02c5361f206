/*
 * Resets a password by sending the new password and a token from Params to
 * AuthenticateRepository.passwordReset. It completes without an item on status 200.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import javax.inject.Inject;

@PerElrelioView
public class PasswordResetUseCase
    extends InternetUseCase<Void, PasswordResetUseCase.Params> {

  public final AuthenticateRepository mRepository;

  @Inject public PasswordResetUseCase(Scheduler postExecutionThread,
      AuthenticateRepository repository) {
    super(postExecutionThread);
    mRepository = repository;
  }

  @Override public Observable<Void> buildObservable(Params params) {
    return mRepository.passwordReset(params.mPassword, params.mToken)
        .flatMap(response -> {
          if (response.code() == HttpURLConnection.HTTP_OK) {
            return Observable.empty();
          } else {
            // Failures here become NetworkException rather than HttpException, unlike in the
            // logout and password-forgotten use cases. InternetSubscriber therefore skips its code
            // mapping and calls onError, so a 404 does not reach onNotExistingError.
            return Observable.error(new NetworkException(response.code()));
          }
        });
  }

  /**
   * The repository receives password first, then token. Params itself must not be null, since
   * buildObservable reads its fields directly.
   */
  public static class Params {
    public final String mPassword;
    public final String mToken;

    public Params(String password, String token) {
      mPassword = password;
      mToken = token;
    }
  }
}
