/*
 * Passes an id to the repository's removeCompleteProfilePossibility call and returns that
 * observable unchanged, with no status check or cache step here.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Extends UseCase, while the other newsfeed use cases shown extend InternetUseCase.
 */
@PerElrelioView
public class RemoveCompleteProfilePossibilityUseCase extends UseCase<Void, String> {

    public final NewsfeedRepository mRepository;

    public RemoveCompleteProfilePossibilityUseCase(Scheduler scheduler,
                             NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(String id) {
        return mRepository.removeCompleteProfilePossibility(id);
    }
}
