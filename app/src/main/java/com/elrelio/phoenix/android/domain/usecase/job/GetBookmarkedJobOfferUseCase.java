/*
 * Loads a page of bookmarked job offers from the JobRepository as a ListBean of JobOfferBean; the
 * page size is fixed and only the starting offset comes from the caller.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetBookmarkedJobOfferUseCase extends InternetUseCase<ListBean<JobOfferBean>, Integer> {

    /**
     * This count is sent with every request and is a separate constant from the one in
     * GetAppliedJobOfferUseCase.
     */
    public static final int COUNT_DEFAULT_VALUE = 10;

    public final JobRepository mRepository;

    public GetBookmarkedJobOfferUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<JobOfferBean>> buildObservable(Integer offset) {
        return mRepository.getBookmarkedJobOffer(COUNT_DEFAULT_VALUE, offset);
    }
}
