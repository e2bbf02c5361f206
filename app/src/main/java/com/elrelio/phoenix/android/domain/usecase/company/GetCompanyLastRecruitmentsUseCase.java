/*
 * Fetches one page of a company's most recent recruitments as an Observable of a ListBean of
 * RecruitmentBean. Params supplies only the company id and the page. The page size is fixed by
 * RECRUITED_COUNT and sent with each call to CompanyRepository.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.RecruitmentBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompanyLastRecruitmentsUseCase extends
        InternetUseCase<ListBean<RecruitmentBean>, GetCompanyLastRecruitmentsUseCase.Params> {

    /**
     * Page size for every request; Params has no count field, so callers cannot change it.
     */
    public static final int RECRUITED_COUNT = 10;

    public final CompanyRepository mRepository;

    public GetCompanyLastRecruitmentsUseCase(Scheduler postExecutionThread,
                                             CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<RecruitmentBean>> buildObservable(Params params) {
        // The repository takes id, count, then page: Params("c1", 3) becomes
        // getCompanyLastRecruitments("c1", 10, 3).
        return mRepository.getCompanyLastRecruitments(params.mCompanyId, RECRUITED_COUNT, params.mPage);
    }

    /**
     * Mutable public fields read only when buildObservable runs.
     */
    public static class Params {
        public String mCompanyId;
        public int mPage;

        public Params(String companyId, int page) {
            this.mCompanyId = companyId;
            mPage = page;
        }
    }

}
