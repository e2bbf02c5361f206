/*
 * Saves one education entry through the profile repository and maps the reply to a stream that
 * either completes empty or fails. Only status 200 counts as success. Every other code, including
 * 201 or 204, is raised as an HttpException that carries the response.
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
public class SetEducationUseCase extends InternetUseCase<Void, SetEducationUseCase.Params>{

    public final ProfileRepository mRepository;

    public SetEducationUseCase(Scheduler executionThread,
                               ProfileRepository profileRepository) {
        super(executionThread);
        mRepository = profileRepository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        return mRepository.setEducation(params.mEducationBean)
                .flatMap(response -> {
                    // The match on 200 is exact, so a 204 reply from the server lands in the error
                    // branch below.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    // Wrapping the Response keeps its status code available to subscribers through
                    // HttpException.code().
                    return Observable.error(new HttpException(response));
                });
    }

    public static class Params {
        public String mMemberUuid;
        public EducationBean mEducationBean;

        public Params(String memberUuid, EducationBean educationBean) {
            mMemberUuid = memberUuid;
            mEducationBean = educationBean;
        }
    }
}
