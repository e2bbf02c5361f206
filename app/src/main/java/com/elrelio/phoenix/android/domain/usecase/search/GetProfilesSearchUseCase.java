/*
 * Runs a paged profile search. Params holds a query, a page and a count, and buildObservable
 * forwards them to SearchRepository.getProfilesSearch, returning its Observable of a list bean of
 * users. The scheduler is handed only to the InternetUseCase superclass.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.repository.SearchRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetProfilesSearchUseCase extends InternetUseCase<ListBean<UserBean>, GetProfilesSearchUseCase.Params> {

    public final SearchRepository mRepository;

    @Inject
    public GetProfilesSearchUseCase(final Scheduler postExecutionThread,
            final SearchRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<UserBean>> buildObservable(final Params params) {
        // The repository takes count before page, the opposite of the Params constructor. So new
        // Params("dev", 1, 25) results in getProfilesSearch("dev", 25, 1).
        return mRepository.getProfilesSearch(params.mQuery,
                params.mCount, params.mPage);
    }

    /**
     * All three fields can be reassigned after construction, and buildObservable uses the values
     * they hold when it runs. A caller can therefore reuse one Params and only bump mPage between
     * searches.
     */
    public static class Params {
        public int mCount;
        public String mQuery;
        public int mPage;

        public Params(final String query, final int page,
                final int count) {
            mQuery = query;
            mPage = page;
            mCount = count;
        }
    }
}
