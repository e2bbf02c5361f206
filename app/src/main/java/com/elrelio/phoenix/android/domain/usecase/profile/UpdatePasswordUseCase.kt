/*
 * Changes the user's password through the profile repository and turns the raw HTTP response into
 * a stream that only completes or fails. buildObservable sends the old and new passwords, then
 * flatMap checks the status code: success completes without emitting any item, and any other code
 * becomes an error that carries the response.
 */
package com.elrelio.phoenix.android.domain.usecase.profile

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.repository.ProfileRepository
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase

import io.reactivex.Observable
import io.reactivex.Scheduler

import retrofit2.HttpException
import retrofit2.Response

@PerElrelioView
class UpdatePasswordUseCase(
        postExecutionThread: Scheduler,
        internal var mRepository: ProfileRepository) : InternetUseCase<Void, UpdatePasswordUseCase.Params>(postExecutionThread) {

    class Params(internal val mOldPassword: String, internal val mNewPassword: String)

    override fun buildObservable(params: Params): Observable<Void> =
            mRepository.updatePassword(params.mOldPassword, params.mNewPassword)
                    .flatMap { response: Response<Void> ->
                        when (response.code()) {
                            // Only exactly 200 counts as success; a 204, for example, falls into
                            // the else branch and surfaces as an HttpException.
                            200 -> Observable.empty<Void>()
                            else -> Observable.error<Void>(HttpException(response))
                        }
                    }
}
