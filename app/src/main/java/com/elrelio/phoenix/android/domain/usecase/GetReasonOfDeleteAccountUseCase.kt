/*
 * Exposes the list of account deletion reasons as an InternetUseCase by returning
 * RepoRepository.deleteReasons unchanged. The Void parameter of buildObservable is never read, so
 * null is the expected argument. The Scheduler is forwarded only to the base class.
 */
package com.elrelio.phoenix.android.domain.usecase

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.bean.ReasonOfDeleteAccountBean
import com.elrelio.phoenix.android.domain.repository.RepoRepository

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class GetReasonOfDeleteAccountUseCase internal constructor(postExecutionThread: Scheduler, internal var mRepository: RepoRepository) : InternetUseCase<ListBean<ReasonOfDeleteAccountBean>, Void>(postExecutionThread) {

    public override fun buildObservable(v: Void?): Observable<ListBean<ReasonOfDeleteAccountBean>> {
        return mRepository.deleteReasons
    }
}
