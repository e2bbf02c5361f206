/*
 * Runs a contact search capped by a result count. Params carries a query and a count, and
 * buildObservable forwards both to SearchRepository.getContactsSearch, returning its Observable of
 * a list bean of users. The scheduler is passed only to the InternetUseCase superclass.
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
public class GetContactsSearchUseCase extends InternetUseCase<ListBean<UserBean>, GetContactsSearchUseCase.Params> {

    public final SearchRepository mRepository;

    @Inject
    public GetContactsSearchUseCase(final Scheduler postExecutionThread,
            final SearchRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<UserBean>> buildObservable(final Params params) {
        // Only query and count reach the repository. This use case has no page value, so a caller
        // cannot ask for a later page through it.
        return mRepository.getContactsSearch(params.mQuery,
                params.mCount);
    }

    /**
     * Both fields stay mutable after construction. The values used are the ones present when
     * buildObservable reads them, not the ones at construction time.
     */
    public static class Params {
        public String mQuery;
        public int mCount;

        public Params(final String query,
                final int count) {
            mQuery = query;
            mCount = count;
        }
    }
}
