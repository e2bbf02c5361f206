/*
 * Requests a password reminder for an email through AuthenticateRepository.passwordForgotten and
 * reduces the response to completion or an error.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.HttpException;

@PerElrelioView
public class PasswordForgottenUseCase extends InternetUseCase<Void, String> {

  public final AuthenticateRepository
      mRepository;

  @Inject public PasswordForgottenUseCase(Scheduler postExecutionThread,
      AuthenticateRepository repository) {
    super(postExecutionThread);
    mRepository = repository;
  }

  @Override public Observable<Void> buildObservable(String email) {
    return mRepository.passwordForgotten(email)
        .flatMap(response -> {
          if (response.code() == HttpURLConnection.HTTP_OK) {
            return Observable.empty();
          }
          return Observable.error(new HttpException(response));
        });
  }
}
