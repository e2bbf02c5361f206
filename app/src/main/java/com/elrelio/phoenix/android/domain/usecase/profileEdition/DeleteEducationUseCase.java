/*
 * Deletes one education entry through ProfileRepository and turns the HTTP response into a stream
 * that emits no items. buildObservable sends params.mEduId to the repository, and flatMap then
 * checks each response status: 200 completes empty, and anything else errors.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class DeleteEducationUseCase extends InternetUseCase<Void, DeleteEducationUseCase.Params> {

    public final ProfileRepository mRepository;

    public DeleteEducationUseCase(Scheduler threadExecutor,
                                  ProfileRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        return mRepository.deleteEducation(params.mEduId)
                .flatMap(voidResponse -> {
                    // Only status 200 counts as success, so a 204 or 201 reply goes to the error
                    // branch.
                    if (voidResponse.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    } else {
                        // HttpException wraps the whole response, so subscribers can read the
                        // status code from the error.
                        return Observable.error(new HttpException(voidResponse));
                    }
                });
    }

    public static class Params {

        public String mMemberId;
        public String mEduId;

        public Params(String memberId, String eduId) {
            mMemberId = memberId;
            mEduId = eduId;
        }
    }
}
