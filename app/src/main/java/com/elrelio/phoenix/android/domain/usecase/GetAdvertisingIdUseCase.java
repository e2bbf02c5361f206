/*
 * Emits the advertising id from AnalyticsRepository.getAdId, ignoring its Void parameter and
 * passing the scheduler to the InternetUseCase base.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetAdvertisingIdUseCase extends InternetUseCase<String, Void> {

    public final AnalyticsRepository mRepository;

    public GetAdvertisingIdUseCase(Scheduler executionThread,
                                   AnalyticsRepository repository) {
        super(executionThread);
        mRepository = repository;
    }

    @Override
    public Observable<String> buildObservable(Void aVoid) {
        return mRepository.getAdId();
    }
}
