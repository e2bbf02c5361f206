/*
 * Exposes the repository's list of occupation types as an InternetUseCase. buildObservable ignores
 * its Void parameter, so callers may pass null. It returns RepoRepository.occupationTypes as is,
 * with no mapping or filtering.
 */
package com.elrelio.phoenix.android.domain.usecase

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.bean.OccupationBean
import com.elrelio.phoenix.android.domain.repository.RepoRepository

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class GetOccupationTypesUseCase internal constructor(postExecutionThread: Scheduler, internal var mRepository: RepoRepository) : InternetUseCase<ListBean<OccupationBean>, Void>(postExecutionThread) {

    public override fun buildObservable(v: Void?): Observable<ListBean<OccupationBean>> {
        return mRepository.occupationTypes
    }
}
