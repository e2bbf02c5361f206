/*
 * Fetches a company's survey by passing the company id to CompanyRepository.getCompanySurvey and
 * returning the Observable of CompanySurveyBean unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.ryc.CompanySurveyBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompanySurveyUseCase extends InternetUseCase<CompanySurveyBean, String> {

    public final CompanyRepository mRepository;

    public GetCompanySurveyUseCase(Scheduler postExecutionThread, CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /**
     * There is no wrapper object or validation, so a null or empty id reaches the repository as
     * given.
     */
    @Override
    public Observable<CompanySurveyBean> buildObservable(String companyId) {
        return mRepository.getCompanySurvey(companyId);
    }
}
