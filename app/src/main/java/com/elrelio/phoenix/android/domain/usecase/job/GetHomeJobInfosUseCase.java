/*
 * Retrieves the job home data as a JobHomeBean straight from the JobRepository; the use case needs
 * no input, so its parameter type is Void.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.JobHomeBean;
import com.elrelio.phoenix.android.domain.repository.JobRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * The class carries the PerElrelioView annotation, yet the factory in this package still builds a
 * new instance on every get().
 */
@PerElrelioView
public class GetHomeJobInfosUseCase extends InternetUseCase<JobHomeBean, Void> {

    public final JobRepository mRepository;

    public GetHomeJobInfosUseCase(Scheduler postExecutionThread, JobRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<JobHomeBean> buildObservable(Void unused) {
        return mRepository.getHomeJobInfo();
    }
}
