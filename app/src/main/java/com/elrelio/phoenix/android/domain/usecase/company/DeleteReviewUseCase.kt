/*
 * Deletes a company review through CompanyRepository.deleteReview. A 200 response becomes an
 * empty, completed stream, so callers react to onComplete rather than to an item.
 */
package com.elrelio.phoenix.android.domain.usecase.company

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.repository.CompanyRepository
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.net.HttpURLConnection

import retrofit2.HttpException

@PerElrelioView
class DeleteReviewUseCase internal constructor(postExecutionThread:Scheduler, private var mRepository:CompanyRepository): InternetUseCase<Void, DeleteReviewUseCase.Params>(postExecutionThread) {

	public override fun buildObservable(params: Params):Observable<Void> {
		// Any status other than 200 is reported as an HttpException
		return mRepository.deleteReview(params.companyId, params.reviewId)
				.flatMap{ response -> if (response.code() == HttpURLConnection.HTTP_OK) Observable.empty<Void>() else Observable.error<Void>(HttpException(response)) }
	}

	/**
	 * The constructor takes reviewId before companyId, while deleteReview receives companyId
	 * first. Callers that build Params positionally must keep this order.
	 */
	class Params(val reviewId:String, val companyId:String)
}
