/*
 * Reports a visit to one job offer through the JobRepository and turns the response into a stream
 * with no values. Status 200 completes it, while any other status fails it with an HttpException
 * carrying the response.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class PostVisitJobOfferUseCase extends InternetUseCase<Void, String> {

    public final JobRepository mRepository;

    public PostVisitJobOfferUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(String jobOfferId) {
        return mRepository.postVisitJobOffer(jobOfferId).flatMap(response -> {
            // A 404 reply, for example, emits an error rather than completing the stream.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                return Observable.empty();
            } else {
                return Observable.error(new HttpException(response));
            }
        });
    }
}
