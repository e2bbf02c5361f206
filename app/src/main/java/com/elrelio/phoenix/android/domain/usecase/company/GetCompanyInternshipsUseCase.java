/*
 * Fetches a company's internship offers as an Observable of a ListBean of JobOfferBean. The
 * company id is passed straight to CompanyRepository.getCompanyInternships.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompanyInternshipsUseCase extends
        InternetUseCase<ListBean<JobOfferBean>, String> {
    public final CompanyRepository mRepository;

    public GetCompanyInternshipsUseCase(Scheduler postExecutionThread, CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;

    }

    /**
     * Unlike the contacts and recruitments use cases, there is no page or count here; the
     * repository call receives only the company id, unchecked.
     */
    @Override
    public Observable<ListBean<JobOfferBean>> buildObservable(String companyId) {
        return mRepository.getCompanyInternships(companyId);
    }
}
