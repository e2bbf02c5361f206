/*
 * Records the Ryc tuto flag by returning CompanyRepository.setRycTutoDisplayed unchanged. It
 * extends plain UseCase rather than InternetUseCase, and the Void parameter is never read.
 */
package com.elrelio.phoenix.android.domain.usecase.company

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.repository.CompanyRepository
import com.elrelio.phoenix.android.domain.usecase.UseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class SetRycTutoDisplayedUseCase internal constructor(postExecutionThread:Scheduler, internal var mRepository:CompanyRepository) : UseCase<Void, Void>(postExecutionThread) {

	public override fun buildObservable(v: Void?): Observable<Void> {
		return mRepository.setRycTutoDisplayed()
	}
}
