/*
 * Posts a ReviewBean for a company and rater through CompanyRepository.postReview. The ReviewBean
 * stream that postReview returns goes back unchanged. No status check is applied, unlike the
 * delete use cases.
 */
package com.elrelio.phoenix.android.domain.usecase.company

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.bean.ryc.ReviewBean
import com.elrelio.phoenix.android.domain.repository.CompanyRepository
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

@PerElrelioView
class PostNewReviewUseCase internal constructor(postExecutionThread: Scheduler, internal var mRepository: CompanyRepository)
	: InternetUseCase<ReviewBean, PostNewReviewUseCase.Params>(postExecutionThread) {

	public override fun buildObservable(params: Params): Observable<ReviewBean> {
		return mRepository.postReview(params.mCompanyId,
				params.mRaterId, params.mReview)
	}

	/**
	 * Carries the company id, the rater id and the review itself, which postReview receives in
	 * that same order.
	 */
	class Params(
			internal val mCompanyId: String,
			internal val mRaterId: String,
			internal val mReview: ReviewBean)
}
