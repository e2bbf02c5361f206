/*
 * Sends a bookmark request for one job offer id through the JobRepository and turns its HTTP
 * response into a stream that carries no items. A 200 code completes the stream, and any other
 * code fails it with an HttpException. The Scheduler is handed to the InternetUseCase superclass
 * unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class BookmarkJobOfferUseCase extends InternetUseCase<Void, String> {

    public final JobRepository mRepository;

    public BookmarkJobOfferUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(String jobOfferId) {
        return mRepository.postBookmarkedJobOffer(jobOfferId).flatMap(response -> {
            // Only exactly 200 counts as success; a 201 or 204 would also land in the error
            // branch.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                return Observable.empty();
            } else {
                return Observable.error(new HttpException(response));
            }
        });
    }
}
