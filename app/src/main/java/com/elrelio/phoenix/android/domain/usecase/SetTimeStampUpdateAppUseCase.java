/*
 * Passes a timestamp straight to UpdateAppRepository.setTimeStamp and returns that observable
 * unchanged, so its items, errors and completion reach the observer as they are.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.UpdateAppRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class SetTimeStampUpdateAppUseCase extends UseCase<Void, Long> {

    public final UpdateAppRepository mRepository;

    public SetTimeStampUpdateAppUseCase(
            Scheduler scheduler,
            UpdateAppRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Long date) {
        return mRepository.setTimeStamp(date);
    }
}
