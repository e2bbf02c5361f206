/*
 * Fetches one page of suggested contacts as a list of users by passing a page number and a count
 * to the network repository. The scheduler given to the constructor goes to the InternetUseCase
 * base class.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RetrieveSuggestedContactsUseCase extends InternetUseCase<ListBean<UserBean>, RetrieveSuggestedContactsUseCase.Params> {

    public final NetworkRepository mRepository;

    public RetrieveSuggestedContactsUseCase(Scheduler scheduler, NetworkRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<UserBean>> buildObservable(Params params) {
        // The arguments go in page, count order. Both are plain ints, so swapping them here would
        // still compile but would send the wrong values.
        return mRepository.getSuggestedContactsBean(params.mPage, params.mCount);
    }

    public static class Params {
        public int mPage;
        public int mCount;

        public Params(int page, int count) {
            this.mPage = page;
            this.mCount = count;
        }
    }
}
