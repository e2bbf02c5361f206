/*
 * Loads the about data for one company: buildObservable passes the company id unchanged to the
 * company repository and returns that observable with no mapping.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.CompanyAboutBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompanyAboutUseCase extends InternetUseCase<CompanyAboutBean, String> {

    public final CompanyRepository mRepository;

    public GetCompanyAboutUseCase(Scheduler postExecutionThread
            , CompanyRepository repository) {
        // The scheduler goes only to InternetUseCase; this class keeps just the repository.
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<CompanyAboutBean> buildObservable(final String companyEid) {
        return this.mRepository.getCompanyAbout(companyEid);
    }
}
