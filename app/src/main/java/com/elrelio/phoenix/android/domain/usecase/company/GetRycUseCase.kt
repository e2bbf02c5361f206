/*
 * Fetches a company's SummaryRycBean as an InternetUseCase. buildObservable forwards the company
 * id String unchanged to CompanyRepository.getCompanyInformationRyc and returns that stream
 * directly. The Scheduler goes only to the base class.
 */
package com.elrelio.phoenix.android.domain.usecase.company

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.bean.ryc.SummaryRycBean
import com.elrelio.phoenix.android.domain.repository.CompanyRepository
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class GetRycUseCase internal constructor(postExecutionThread:Scheduler, internal var mRepository:CompanyRepository): InternetUseCase<SummaryRycBean, String>(postExecutionThread) {

	public override fun buildObservable(companyId:String): Observable<SummaryRycBean> {
		return mRepository.getCompanyInformationRyc(companyId)
	}
}
