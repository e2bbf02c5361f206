/*
 * Deletes an answer through CompanyRepository.deleteAnswer, identified by company, question,
 * answer and rater ids taken from Params. The Retrofit response is reduced to a completion signal,
 * so a successful call emits no items.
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
class DeleteAnswerUseCase internal constructor(postExecutionThread: Scheduler, internal var mRepository:CompanyRepository) : InternetUseCase<Void, DeleteAnswerUseCase.Params>(postExecutionThread) {

	/**
	 * Only HttpURLConnection.HTTP_OK counts as success here. A 204 No Content reply, for example,
	 * still ends in an HttpException.
	 */
	public override fun buildObservable(params: Params): Observable<Void> {
		// Any status other than 200 is reported as an HttpException
		return mRepository.deleteAnswer(params.companyId,
                params.questionId, params.answerId,
                params.raterId)
				.flatMap { response -> if (response.code() == HttpURLConnection.HTTP_OK) Observable.empty<Void>() else Observable.error<Void>(HttpException(response)) }
	}

	/**
	 * The four ids are forwarded positionally to deleteAnswer as companyId, questionId, answerId,
	 * raterId.
	 */
	class Params(internal val companyId:String, internal val questionId:String, internal val answerId:String, internal val raterId:String)
}
