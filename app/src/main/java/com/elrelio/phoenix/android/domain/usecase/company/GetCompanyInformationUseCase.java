/*
 * Fetches a company's full information by passing the company id to
 * CompanyRepository.getCompanyInformation and returning the resulting Observable of CompanyBean
 * unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompanyInformationUseCase extends InternetUseCase<CompanyBean, String> {

    public final CompanyRepository mRepository;

    public GetCompanyInformationUseCase(Scheduler postExecutionThread, CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /**
     * No transformation or validation happens here; any error or empty result comes from the
     * repository Observable as is.
     */
    @Override
    public Observable<CompanyBean> buildObservable(String companyId) {
        return mRepository.getCompanyInformation(companyId);
    }

}
