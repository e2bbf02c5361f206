/*
 * Loads the companies home data for a sector: buildObservable unpacks the sector id from Params
 * and hands it to the company repository, returning that observable unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.CompaniesBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompaniesHomeUseCase
        extends InternetUseCase<CompaniesBean, GetCompaniesHomeUseCase.Params> {

    public final CompanyRepository mRepository;

    public GetCompaniesHomeUseCase(Scheduler postExecutionThread
            , CompanyRepository repository) {
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<CompaniesBean> buildObservable(final Params params) {
        return this.mRepository.getCompaniesHome(params.mSectorId);
    }

    public static class Params {

        /**
         * A boxed Integer, so it can hold null, which is passed to the repository as is.
         */
        public Integer mSectorId;

        public Params(final Integer sectorId) {
            this.mSectorId = sectorId;
        }
    }
}
