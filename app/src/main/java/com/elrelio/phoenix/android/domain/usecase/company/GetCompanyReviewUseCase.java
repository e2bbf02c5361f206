/*
 * Fetches a company's reviews by passing the company id to CompanyRepository.getCompanyReviews and
 * returning its Observable of CompanyReviewBean.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.CompanyReviewBean;
import com.elrelio.phoenix.android.domain.repository.CompanyRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompanyReviewUseCase extends InternetUseCase<CompanyReviewBean, String> {

    public final CompanyRepository mRepository;

    public GetCompanyReviewUseCase(final Scheduler postExecutionThread,final CompanyRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /**
     * The String parameter is the company id itself, forwarded without checks. Errors and empty
     * results come unchanged from the repository Observable.
     */
    @Override
    public Observable<CompanyReviewBean> buildObservable(String companyId) {
        return mRepository.getCompanyReviews(companyId);
    }
}
