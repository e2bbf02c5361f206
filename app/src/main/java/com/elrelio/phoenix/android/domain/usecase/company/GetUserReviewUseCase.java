/*
 * Fetches one review of one company. The caller wraps a company uuid and a review uuid in Params,
 * and buildObservable hands both, in that order, to CompanyRepository.getReview and returns its
 * stream unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetUserReviewUseCase extends InternetUseCase<UserReviewBean, GetUserReviewUseCase.Params> {

    public final CompanyRepository mRepository;

    public GetUserReviewUseCase(final Scheduler postExecutionThread,
            final CompanyRepository repository) {
        // The scheduler is not kept in this class; it goes only to the InternetUseCase superclass.
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<UserReviewBean> buildObservable(final Params params) {
        return mRepository.getReview(params.mCompanyUuid, params.mReviewUuid);
    }

    public static class Params {

        public final String mCompanyUuid;
        public final String mReviewUuid;

        /**
         * Both ids are stored as given, with no null or empty check, so a missing id reaches the
         * repository unchanged.
         */
        public Params(final String companyUuid, final String reviewUuid) {
            mCompanyUuid = companyUuid;
            mReviewUuid = reviewUuid;
        }
    }
}
