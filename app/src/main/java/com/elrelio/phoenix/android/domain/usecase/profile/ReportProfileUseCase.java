/*
 * Reports a member's profile with a reason through ProfileRepository.reportProfile and maps the
 * HTTP result to completion or failure. A nested Params holder carries the member id and the
 * reason, because the base class accepts a single input value.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class ReportProfileUseCase extends InternetUseCase<Void, ReportProfileUseCase.Params> {

    public final ProfileRepository mRepository;

    @Inject public ReportProfileUseCase(Scheduler scheduler, ProfileRepository repo) {
        super(scheduler);
        mRepository = repo;
    }

    @Override public Observable<Void> buildObservable(ReportProfileUseCase.Params params) {
        // Status 200 completes the stream without items, since a Void stream cannot emit in RxJava
        // 2, and any other code, such as 400, fails with HttpException. A null Params throws
        // NullPointerException when its fields are read.
        return mRepository.reportProfile(params.mMemberId,params.mReason).flatMap(response ->
        {
            if (response.code() == HttpURLConnection.HTTP_OK)
                return Observable.empty();
            return Observable.error(new HttpException(response));
        });
    }

    public static class Params
    {

        public final String mMemberId;
        public final String mReason;

        public Params(String memberId, String reason) {
            this.mMemberId = memberId;
            this.mReason = reason;
        }
    }
}
