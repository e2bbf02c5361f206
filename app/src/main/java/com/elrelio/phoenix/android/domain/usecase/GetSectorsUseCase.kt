/*
 * Loads company sectors as an InternetUseCase. buildObservable returns RepoRepository.industries
 * unchanged, typed as a ListBean of CompanySectorBean, and never reads its Void parameter. Callers
 * can therefore pass null when executing it.
 */
package com.elrelio.phoenix.android.domain.usecase

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean
import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.repository.RepoRepository

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class GetSectorsUseCase internal constructor(postExecutionThread: Scheduler,
                                             internal var mRepository: RepoRepository)
    : InternetUseCase<ListBean<CompanySectorBean>, Void>(postExecutionThread) {

    public override fun buildObservable(v: Void?): Observable<ListBean<CompanySectorBean>> {
        return mRepository.industries
    }
}
