/*
 * Fetches one page of DCR users from the network repository as ListBean of UserBean. Callers wrap
 * the page and limit in Params, which buildObservable unpacks and passes to the repository in that
 * order.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RetrieveDCRUseCase extends InternetUseCase<ListBean<UserBean>, RetrieveDCRUseCase.Params> {
    public final NetworkRepository mRepository;

    public RetrieveDCRUseCase(Scheduler scheduler, NetworkRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<UserBean>> buildObservable(Params request) {
        // A null Params throws NullPointerException right here, while the stream is being built;
        // the repository's Observable is otherwise returned unchanged.
        return mRepository.getDcr(request.mPage, request.mLimit);
    }

    /**
     * Mutable holder read only when buildObservable runs, so changing mPage or mLimit before then
     * changes the request.
     */
    public static class Params {
        public int mPage;
        public int mLimit;

        /**
         * No range checks: zero or negative values go straight to the repository.
         */
        public Params(int page, int limit){
            mPage = page;
            mLimit = limit;
        }
    }
}
