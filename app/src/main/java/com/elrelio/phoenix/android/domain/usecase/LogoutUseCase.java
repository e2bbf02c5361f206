/*
 * Logs out by calling AuthenticateRepository.logout with the given href and turning the raw
 * response into a completion or an error.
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
public class LogoutUseCase extends InternetUseCase<Void, String> {

  public AuthenticateRepository mRepository;

  @Inject public LogoutUseCase(Scheduler postExecutionThread,
      AuthenticateRepository iRepository) {
    super(postExecutionThread);
    mRepository = iRepository;
  }

  @Override public Observable<Void> buildObservable(String logoutHref) {
    return mRepository.logout(logoutHref)
        .flatMap(response -> {
          if (response.code() == HttpURLConnection.HTTP_OK) {
            return Observable.empty();
          }
          return Observable.error(new HttpException(response));
        });
  }
}
