/*
 * Exposes the migration repository's flagship token read as a use case that needs no input and
 * emits String values.
 */
package com.elrelio.phoenix.android.domain.usecase.migration;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.MigrationRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetFlagshipTokenUseCase extends UseCase<String, Void> {
    public final MigrationRepository mRepository;

    public GetFlagshipTokenUseCase(Scheduler scheduler, MigrationRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<String> buildObservable(Void aVoid) {
        // Whatever the repository's Observable does, whether it emits a token, completes with no
        // items or fails, reaches subscribers unchanged.
        return mRepository.getFlagshipToken();
    }
}
