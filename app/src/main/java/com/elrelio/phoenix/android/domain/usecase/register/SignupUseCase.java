/*
 * Registers a user by passing a RegisterBean to the authentication repository's signup and
 * returning its stream of SignupBean results. buildObservable adds nothing to that stream, so
 * results and errors come straight from the repository. The scheduler goes to the InternetUseCase
 * base class.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.RegisterBean;
import com.elrelio.phoenix.android.domain.bean.SignupBean;
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class SignupUseCase extends InternetUseCase<SignupBean, RegisterBean> {


    public AuthenticateRepository mRepository;

    /*************************************************************
     * Constructors
     *************************************************************/

    public SignupUseCase(Scheduler postExecutionThread, AuthenticateRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /*************************************************************
     * Public Api
     *************************************************************/

    @Override
    public Observable<SignupBean> buildObservable(RegisterBean registerBean) {
        // The bean is handed over unchanged; any validation or reply checking lives in the
        // repository, not here.
        return mRepository.signup(registerBean);
    }

}
