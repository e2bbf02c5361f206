/*
 * Sends a member's hobby list, as plain strings, to the profile repository and converts the reply
 * into a stream with no items. Status 200 completes the stream, and every other status fails it
 * with an HttpException holding the response.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class SetHobbiesUseCase extends InternetUseCase<Void, SetHobbiesUseCase.Params> {

    public final ProfileRepository mRepository;

    public SetHobbiesUseCase(Scheduler executionThread,
                               ProfileRepository profileRepository) {
        super(executionThread);
        mRepository = profileRepository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        return mRepository.setHobbies(params.mHobbies)
                .flatMap(response -> {
                    // The check is exact, so 200 completes the stream while 204 or any 3xx, 4xx or
                    // 5xx code reaches the error path.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    return Observable.error(new HttpException(response));
                });
    }

    public static class Params {
        public String mMemberUuid;
        public List<String> mHobbies;

        /**
         * The list reference is stored as given, so later changes by the caller show up in
         * mHobbies.
         */
        public Params(String memberUuid, List<String> hobbies) {
            mMemberUuid = memberUuid;
            mHobbies = hobbies;
        }
    }
}
