/*
 * Logs in by passing the email and password from Params to AuthenticateRepository.login and
 * emitting its LoginResponseBean. Started through executeInternet, failures go through
 * InternetUseCase's error mapping.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.LoginResponseBean;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class LoginUseCase
    extends InternetUseCase<LoginResponseBean, LoginUseCase.Params> {

  public AuthenticateRepository mRepository;

  @Inject public LoginUseCase(Scheduler postExecutionThread,
      AuthenticateRepository authenticateRepository) {
    super(postExecutionThread);
    this.mRepository = authenticateRepository;
  }

  /**
   * Params must not be null. The one-argument executeInternet passes null, which throws a
   * NullPointerException here.
   */
  @Override public Observable<LoginResponseBean> buildObservable(Params params) {
    return mRepository.login(params.mEmail, params.mPassword);
  }

  public static class Params {
    public final String mEmail;
    public final String mPassword;

    public Params(String email, String password) {
      mEmail = email;
      mPassword = password;
    }
  }
}
