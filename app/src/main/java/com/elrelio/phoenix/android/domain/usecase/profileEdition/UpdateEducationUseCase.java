/*
 * Updates an existing education entry by sending its id and new contents to
 * ProfileRepository.updateEducation. The reply is mapped to a stream with no items: status 200
 * completes it, and any other status becomes an HttpException error.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class UpdateEducationUseCase extends InternetUseCase<Void, UpdateEducationUseCase.Params>{

    public final ProfileRepository mRepository;

    public UpdateEducationUseCase(Scheduler executionThread, ProfileRepository profileRepository) {
        super(executionThread);
        mRepository = profileRepository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        // The entry id comes from mEduId and the new data from mEducationBean; both are passed
        // through as given, with no null check here.
        return mRepository.updateEducation(params.mEduId, params.mEducationBean)
                .flatMap(response -> {
                    // Only an exact 200 passes; a 204 No Content reply is surfaced as an error.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    return Observable.error(new HttpException(response));
                });
    }

    public static class Params {
        public String mMemberId;
        public String mEduId;
        public EducationBean mEducationBean;

        /**
         * Arguments are stored by reference, in the order member id, entry id, bean.
         */
        public Params(String memberId, String eduId, EducationBean educationBean) {
            mMemberId = memberId;
            mEduId = eduId;
            mEducationBean = educationBean;
        }
    }
}
