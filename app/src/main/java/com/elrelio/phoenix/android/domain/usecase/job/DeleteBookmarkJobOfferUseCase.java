/*
 * Asks the JobRepository to remove the bookmark on one job offer id and maps the reply to a stream
 * with no items. Status 200 completes it, and every other status errors it with a retrofit
 * HttpException holding that response. The Scheduler is only passed to InternetUseCase.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class DeleteBookmarkJobOfferUseCase extends InternetUseCase<Void, String> {

    public final JobRepository mRepository;

    public DeleteBookmarkJobOfferUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(String jobOfferId) {
        // flatMap runs once per response the repository emits, so each response gets the same 200
        // check.
        return mRepository.deleteBookmarkedJobOffer(jobOfferId).flatMap(response -> {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                return Observable.empty();
            } else {
                return Observable.error(new HttpException(response));
            }
        });
    }
}
