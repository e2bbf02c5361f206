/*
 * Loads the top section of a company's information by passing the company id unchanged to
 * CompanyRepository.getCompanyInformationTop and returning its Observable of CompanyTopBean.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.CompanyTopBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompanyInformationTopUseCase extends InternetUseCase<CompanyTopBean, String> {

    public final CompanyRepository mRepository;

    public GetCompanyInformationTopUseCase(Scheduler postExecutionThread, CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /**
     * The String parameter is the company id itself, with no wrapper and no checks, so a null or
     * empty id reaches the repository as given.
     */
    @Override
    public Observable<CompanyTopBean> buildObservable(String companyId) {
        return mRepository.getCompanyInformationTop(companyId);
    }
}
