/*
 * Saves the member's own profile info through the repository and turns the reply into an empty
 * stream. A 200 status completes the stream, and any other status fails it with an HttpException
 * wrapping the response. Unlike the other use cases in this package, it takes MyInfoBean directly
 * as its parameter, with no nested Params class and no @PerElrelioView annotation.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.bean.MyInfoBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class SetMyProfileUseCase extends InternetUseCase<Void, MyInfoBean> {

    public final ProfileRepository mRepository;

    public SetMyProfileUseCase(Scheduler executionThread,
                               ProfileRepository profileRepository) {
        super(executionThread);
        mRepository = profileRepository;
    }

    @Override
    public Observable<Void> buildObservable(MyInfoBean myInfoBean) {
        return mRepository.setMyProfile(myInfoBean)
                .flatMap(response -> {
                    if (HttpURLConnection.HTTP_OK == response.code()) {
                        return Observable.empty();
                    }
                    return Observable.error(new HttpException(response));
                });
    }
}
