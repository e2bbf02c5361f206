/*
 * Confirms a member's skill through the profile repository and turns the raw HTTP response into a
 * completion signal. buildObservable passes the two ids from a Params object to confirmSkill and
 * then flatMaps each response. A 200 status completes the stream without items, and any other
 * status becomes an error that carries the response.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class ConfirmSkillUseCase extends InternetUseCase<Void, ConfirmSkillUseCase.Params> {

    public final ProfileRepository mRepository;

    public ConfirmSkillUseCase(
            Scheduler scheduler,
            ProfileRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    /**
     * Confirms a skill of a member; any status other than 200 is emitted as an error.
     */
    @Override
    public Observable<Void> buildObservable(Params params) {
        // A null params throws here, before the repository is reached.
        return mRepository.confirmSkill(params.mMemberId, params.mSkillId)
                .flatMap(
                        response -> {
                            // For example, code 200 yields Observable.empty, so subscribers see
                            // only onComplete. Code 404 or 500 yields an HttpException that wraps
                            // the response, so the error handler can still read the status.
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                return Observable.empty();
                            } else {
                                return Observable.error(new HttpException(response));
                            }
                        }
                );
    }

    /**
     * Mutable holder for the confirmSkill call.
     */
    public static class Params {
        public String mMemberId;
        public String mSkillId;

        public Params(String memberId, String skillId) {
            this.mMemberId = memberId;
            this.mSkillId = skillId;
        }
    }
}
