/*
 * Runs a paged company search. A caller builds a Params with a query, a page and a count, and
 * buildObservable hands these to SearchRepository.getCompaniesSearch and returns that Observable
 * of a list bean of companies unchanged. The scheduler goes only to the InternetUseCase
 * superclass, and the repository is kept for every build.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.SearchRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetCompaniesSearchUseCase extends InternetUseCase<ListBean<CompanyBean>, GetCompaniesSearchUseCase.Params> {

    public final SearchRepository mRepository;

    @Inject
    public GetCompaniesSearchUseCase(final Scheduler postExecutionThread,
            final SearchRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<CompanyBean>> buildObservable(final Params params) {
        // The repository takes count before page, the reverse of the Params constructor. So new
        // Params("acme", 2, 20) leads to getCompaniesSearch("acme", 20, 2), and swapping the
        // arguments here would silently mix up page and page size.
        return mRepository.getCompaniesSearch(params.mQuery,
                params.mCount, params.mPage);
    }

    /**
     * mCount is fixed at construction. mQuery and mPage can still be reassigned, for example to
     * move to the next page, and buildObservable reads whatever they hold at the moment it runs.
     */
    public static class Params {
        public final int mCount;
        public String mQuery;
        public int mPage;

        public Params(final String query,
                final int page, final int count) {
            mQuery = query;
            mPage = page;
            mCount = count;
        }
    }
}
