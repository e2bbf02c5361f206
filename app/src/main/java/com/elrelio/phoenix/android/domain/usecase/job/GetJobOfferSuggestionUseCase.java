/*
 * Gets a list of suggested job offers, as a ListBean of JobOfferBean, from the JobRepository. It
 * takes no input: the Void argument is never read, and the Scheduler is only passed up to
 * InternetUseCase.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetJobOfferSuggestionUseCase extends InternetUseCase<ListBean<JobOfferBean>, Void> {

    public final JobRepository mRepository;

    public GetJobOfferSuggestionUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<JobOfferBean>> buildObservable(Void useCaseParams) {
        return mRepository.getJobOfferSuggestions();
    }
}
