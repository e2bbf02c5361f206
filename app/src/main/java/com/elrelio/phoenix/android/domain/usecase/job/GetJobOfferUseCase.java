/*
 * Looks up a single job offer by id through the JobRepository and returns its stream of
 * JobOfferBean as is. The id string is passed through with no checks, so a null or empty id
 * reaches the repository unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetJobOfferUseCase extends InternetUseCase<JobOfferBean, String> {

    public final JobRepository mRepository;

    public GetJobOfferUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<JobOfferBean> buildObservable(String jobOfferId) {
        return mRepository.getJobOfferInfo(jobOfferId);
    }
}
