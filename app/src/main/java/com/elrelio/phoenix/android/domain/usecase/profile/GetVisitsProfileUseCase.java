/*
 * Fetches profile visits as a ListBean of VisitBean by passing a count and a timestamp, taken from
 * a nested Params holder, to ProfileRepository.getVisits. Params puts the two values together so
 * that the use case fits a base type that takes a single input.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.VisitBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetVisitsProfileUseCase extends InternetUseCase<ListBean<VisitBean>, GetVisitsProfileUseCase.Params> {

    public final ProfileRepository mRepository;

    @Inject public GetVisitsProfileUseCase(Scheduler scheduler, ProfileRepository repo) {
        super(scheduler);
        mRepository = repo;
    }

    @Override public Observable<ListBean<VisitBean>> buildObservable(Params params) {
        // A null Params throws NullPointerException here, when its fields are read.
        return mRepository.getVisits(params.mCount,params.mTimeStamp);
    }

    public static class Params
    {
        /**
         * These are boxed types, so either value may be null, and the constructor stores them
         * without checks.
         */
        public final Integer mCount;
        public final Long mTimeStamp;

        public Params(Integer count, Long timestamp) {
            mCount = count;
            mTimeStamp = timestamp;

        }
    }
}
