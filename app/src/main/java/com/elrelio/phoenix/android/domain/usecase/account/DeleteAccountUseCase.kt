/*
 * Deletes the account through ProfileRepository, passing the reason and comment from Params.
 * buildObservable turns the HTTP response into a completion signal. A 200 status completes the
 * stream without emitting anything, so subscribers see only onComplete.
 */
package com.elrelio.phoenix.android.domain.usecase.account

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.repository.ProfileRepository
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.net.HttpURLConnection

import retrofit2.HttpException

@PerElrelioView
class DeleteAccountUseCase internal constructor(postExecutionThread: Scheduler, internal var mRepository: ProfileRepository) : InternetUseCase<Void, DeleteAccountUseCase.Params>(postExecutionThread) {

    public override fun buildObservable(params: Params): Observable<Void> {
        // Any status other than 200 is reported as an HttpException
        return mRepository.deleteAccount(params.mReason, params.mComment)
                .flatMap { response -> if (response.code() == HttpURLConnection.HTTP_OK) Observable.empty<Void>() else Observable.error<Void>(HttpException(response)) }
    }

    /**
     * mReason and mComment are passed to deleteAccount in that order.
     */
    class Params(internal val mReason: String, internal val mComment: String)
}
