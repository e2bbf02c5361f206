/*
 * Passes an application name to the authentication repository's loginFlagship and returns its
 * stream of login responses unchanged. No mapping or status check is added here, so whatever the
 * repository emits or fails with reaches the subscriber as is. The scheduler is handed to the
 * InternetUseCase base class.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.LoginResponseBean;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class LoginWithFlagshipUseCase extends InternetUseCase<LoginResponseBean, String> {

    public final AuthenticateRepository mRepository;

    /*************************************************************
     * Constructors
     *************************************************************/

    public LoginWithFlagshipUseCase(Scheduler postExecutionThread, AuthenticateRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /*************************************************************
     * Public Api
     *************************************************************/

    @Override
    public Observable<LoginResponseBean> buildObservable(String applicationName) {
        // Unlike the status-checking use cases in this package, no reply code is inspected here;
        // error handling rests with the repository.
        return mRepository.loginFlagship(applicationName);
    }

}
