/*
 * Wraps the migration repository's clear-flagship-token call as a use case that takes no input and
 * whose stream is typed Void, so it can only signal completion or an error.
 */
package com.elrelio.phoenix.android.domain.usecase.migration;

import com.elrelio.phoenix.android.domain.repository.MigrationRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class ClearFlagshipTokenUseCase extends UseCase<Void, Void> {
    public final MigrationRepository mRepository;

    public ClearFlagshipTokenUseCase(Scheduler scheduler, MigrationRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Void aVoid) {
        // The repository's Observable is returned unchanged, so completion and errors come
        // straight from the repository call.
        return mRepository.clearFlagshipToken();
    }
}
