/*
 * Sends a rater's new privacy value to the rater repository and turns the HTTP reply into a plain
 * finished-or-failed signal. buildObservable passes both Params fields to updatePrivacy. flatMap
 * then maps a 200 reply to an empty stream, so subscribers get onComplete with no items, and maps
 * any other code to an HttpException carrying the reply.
 */
package com.elrelio.phoenix.android.domain.usecase.rater;

import com.elrelio.phoenix.android.domain.repository.RaterRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class UpdatePrivacyUseCase extends InternetUseCase<Void, UpdatePrivacyUseCase.Params> {

    public RaterRepository mRaterRepository;

    public UpdatePrivacyUseCase(Scheduler postExecutionThread, RaterRepository raterRepository) {
        super(postExecutionThread);
        mRaterRepository = raterRepository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        return mRaterRepository.updatePrivacy(
                params.mCompanyRaterId,
                params.mPrivacy)
                .flatMap(response -> {
                    // Only status 200 counts as success, so another 2xx code such as 204 still
                    // ends the stream with an HttpException.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    } else {
                        return Observable.error(
                                new HttpException(response));
                    }
                });
    }

    /**
     * Both values go to the repository as given; nothing here checks them, so a null privacy is
     * forwarded unchanged.
     */
    public static class Params {
        public String mCompanyRaterId;
        public Integer mPrivacy;

        public Params(String companyRaterId, Integer privacy) {
            mCompanyRaterId = companyRaterId;
            mPrivacy = privacy;
        }
    }
}
