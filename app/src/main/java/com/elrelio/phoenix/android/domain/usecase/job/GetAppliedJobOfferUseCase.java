/*
 * Fetches one page of job offers the user has applied to, as a ListBean of JobOfferBean, by asking
 * the JobRepository with a fixed count and the caller's offset.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetAppliedJobOfferUseCase extends InternetUseCase<ListBean<JobOfferBean>, Integer> {

    /**
     * This page size is passed on every request, so the caller only controls the offset.
     */
    public static final int COUNT_DEFAULT_VALUE = 10;

    public final JobRepository mRepository;

    public GetAppliedJobOfferUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<JobOfferBean>> buildObservable(Integer offset) {
        return mRepository.getAppliedJobOffer(COUNT_DEFAULT_VALUE, offset);
    }
}
