/*
 * Reports a review of a company with a comment and turns the raw reply into completion or failure.
 * buildObservable sends the company uuid, review uuid and comment through
 * CompanyRepository.postReportReview, then flatMap inspects each response it emits.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class PostReportReviewUseCase extends InternetUseCase<Void, PostReportReviewUseCase.Params> {

    public final CompanyRepository mRepository;

    public PostReportReviewUseCase(final Scheduler postExecutionThread,
            final CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(final Params params) {
        return mRepository.postReportReview(params.mCompanyUuid, params.mReviewUuid, params.mComment)
                .flatMap(
                response -> {
                    // Only status 200 counts as success, and it emits no item, so subscribers see
                    // just completion. A 201 or a 204 is not 200 and becomes an error.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    // HttpException wraps the response, so an error subscriber can read its status
                    // code.
                    return Observable.error(new HttpException(response));
                });
    }

    public static class Params {

        public final String mCompanyUuid;
        public final String mReviewUuid;
        public final String mComment;

        public Params(final String companyUuid, final String reviewUuid, final String comment) {
            mCompanyUuid = companyUuid;
            mReviewUuid = reviewUuid;
            mComment = comment;
        }
    }
}
