/*
 * Loads a company's reviews as a ListBean of UserReviewBean. Params carries the company id
 * together with count, page and sort values, and buildObservable forwards all four to
 * CompanyRepository.getUsersReview and returns that stream unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetUsersReviewUseCase extends InternetUseCase<ListBean<UserReviewBean>, GetUsersReviewUseCase.Params> {

    public final CompanyRepository mRepository;

    public GetUsersReviewUseCase(final Scheduler postExecutionThread,
            final CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<UserReviewBean>> buildObservable(final Params params) {
        // The argument order is id, count, page, sort. Count and page are both int, so swapping
        // them would still compile.
        return mRepository.getUsersReview(params.mCompanyId, params.mCount, params.mPage, params.mSort);
    }

    public static class Params {

        public final String mCompanyId;
        public final int mCount;
        public final int mPage;
        public final String mSort;

        /**
         * No range check is made, so a zero or negative count or page is stored and forwarded as
         * given.
         */
        public Params(final String companyId, final int count, final int page,
                      final String sort) {
            mCompanyId = companyId;
            mCount = count;
            mPage = page;
            mSort = sort;
        }
    }
}
