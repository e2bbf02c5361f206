/*
 * Builds the request for one page of a company's contacts. Params carries the company id, the page
 * and the count. buildObservable hands them to CompanyRepository and returns its Observable of a
 * ListBean of CompanyContactBean. The scheduler given to the constructor goes straight to
 * InternetUseCase.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.CompanyContactBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetCompanyContactsUseCase extends
        InternetUseCase<ListBean<CompanyContactBean>, GetCompanyContactsUseCase.Params> {

    public final CompanyRepository mRepository;

    public GetCompanyContactsUseCase(Scheduler postExecutionThread, CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<CompanyContactBean>> buildObservable(Params params) {
        // Params stores page before count, but the repository takes count before page, so keep
        // this order: Params("c1", 2, 20) calls getCompanyContacts("c1", 20, 2).
        return mRepository.getCompanyContacts(params.mCompanyId, params.mCount, params.mPage);
    }

    /**
     * Public mutable fields with no checks; they are read only when buildObservable runs, so
     * changing them later alters the next request.
     */
    public static class Params {
        public String mCompanyId;
        public int mPage;
        public int mCount;

        public Params(String companyId, int page, int count) {
            mCompanyId = companyId;
            mPage = page;
            mCount = count;
        }
    }

}
