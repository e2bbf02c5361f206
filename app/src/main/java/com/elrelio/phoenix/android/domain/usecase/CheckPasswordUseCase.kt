/*
 * Runs a password check as an InternetUseCase. buildObservable passes the given String straight to
 * AuthenticateRepository.checkPassword and returns its CheckUserPasswordBean stream unchanged. The
 * constructor's Scheduler goes only to the base class.
 */
package com.elrelio.phoenix.android.domain.usecase

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.bean.CheckUserPasswordBean
import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class CheckPasswordUseCase internal constructor(postExecutionThread: Scheduler,
                                                internal var mRepository:AuthenticateRepository)
    : InternetUseCase<CheckUserPasswordBean, String>(postExecutionThread) {

    public override fun buildObservable(password: String): Observable<CheckUserPasswordBean> {
        return mRepository.checkPassword(password)
    }
}
