/*
 * Runs a global search for a plain query string. It always asks SearchRepository.getGlobalSearch
 * for a fixed number of results from a fixed page, and returns that Observable of a
 * GlobalSearchBean unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.domain.bean.GlobalSearchBean;
import com.elrelio.phoenix.android.domain.repository.SearchRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

public class GetGlobalSearchUseCase extends InternetUseCase<GlobalSearchBean, String> {

    /**
     * These constants are the only source of count and page for a global search. getGlobalSearch
     * receives them in the order count then page, so a query "java" becomes
     * getGlobalSearch("java", 3, 1).
     */
    public static final int RESULT_COUNT = 3;
    public static final int RESULT_PAGE = 1;
    public final SearchRepository mRepository;

    @Inject
    public GetGlobalSearchUseCase(final Scheduler scheduler,
                                  final SearchRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<GlobalSearchBean> buildObservable(final String query) {
        return mRepository.getGlobalSearch(query, RESULT_COUNT, RESULT_PAGE);
    }
}
