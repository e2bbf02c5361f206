/*
 * Returns CompanyRepository.hasRycTutoBeenPlayed as a Boolean stream and ignores the Void
 * parameter. It extends UseCase rather than InternetUseCase, unlike the network calls nearby.
 */
package com.elrelio.phoenix.android.domain.usecase.company

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.repository.CompanyRepository
import com.elrelio.phoenix.android.domain.usecase.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class HasRycTutoBeenPlayedUseCase internal constructor(postExecutionThread: Scheduler, internal var mRepository: CompanyRepository)
	: UseCase<Boolean, Void>(postExecutionThread) {

	public override fun buildObservable(v: Void?): Observable<Boolean> {
		return mRepository.hasRycTutoBeenPlayed()
	}
}
