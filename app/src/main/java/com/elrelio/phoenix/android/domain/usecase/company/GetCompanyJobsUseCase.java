/*
 * Fetches a company's job offers as an Observable of a ListBean of JobOfferBean. The company id is
 * forwarded unchanged to CompanyRepository.getCompanyJobs.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompanyJobsUseCase extends
        InternetUseCase<ListBean<JobOfferBean>, String> {
    public final CompanyRepository mRepository;

    public GetCompanyJobsUseCase(Scheduler postExecutionThread, CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /**
     * Result type matches the internships use case; only the repository method differs. The id is
     * passed without checks or paging arguments.
     */
    @Override
    public Observable<ListBean<JobOfferBean>> buildObservable(String companyId) {
        return mRepository.getCompanyJobs(companyId);
    }
}
