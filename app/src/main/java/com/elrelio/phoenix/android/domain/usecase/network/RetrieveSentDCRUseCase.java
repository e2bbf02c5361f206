/*
 * Fetches one page of sent DCR users from the network repository as ListBean of UserBean. A Params
 * holder carries page and limit, which buildObservable passes to the repository in that order.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RetrieveSentDCRUseCase extends InternetUseCase<ListBean<UserBean>, RetrieveSentDCRUseCase.Params> {
    public final NetworkRepository mRepository;

    public RetrieveSentDCRUseCase(Scheduler scheduler, NetworkRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<UserBean>> buildObservable(Params request) {
        // Null Params fails with NullPointerException while building; otherwise the repository's
        // Observable is returned unchanged.
        return mRepository.getSentDcr(request.mPage, request.mLimit);
    }

    /**
     * Mutable holder whose values are read when buildObservable runs, so edits made before that
     * call change the request.
     */
    public static class Params {
        public int mPage;
        public int mLimit;

        /**
         * Values are stored without checks, so zero or negative page and limit reach the
         * repository as given.
         */
        public Params(int page, int limit){
            mPage = page;
            mLimit = limit;
        }
    }
}
