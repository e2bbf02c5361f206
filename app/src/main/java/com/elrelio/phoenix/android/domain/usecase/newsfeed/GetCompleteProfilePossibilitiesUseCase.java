/*
 * Compares the profile completion possibilities held by ElrelioApplication with those the
 * repository reports as closed, and emits whatever remains as a single list. Unlike the other news
 * feed use cases, it extends UseCase rather than InternetUseCase and takes no parameters.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

/**
 * Retrieve possibilities of missing profile data.
 */
@PerElrelioView
public class GetCompleteProfilePossibilitiesUseCase extends UseCase<List<String>, Void> {

    public final NewsfeedRepository mRepository;

    public GetCompleteProfilePossibilitiesUseCase(Scheduler scheduler, NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<List<String>> buildObservable(Void params) {
        return mRepository.getClosedCompleteProfilePossibilities()
                .flatMap(closedProfilePossibilities -> {
                    List<String> completeProfilePossibilities = ElrelioApplication.getCompleteProfilePossibilities();

                    // When no list is available the observable completes without emitting, so
                    // subscribers get neither a list nor an error.
                    if (completeProfilePossibilities == null) {
                        return Observable.empty();
                    }

                    // Drop the possibilities the user has already closed
                    for (String possibility : closedProfilePossibilities) {
                        // Each closed entry removes only its first match from that list object
                        // itself. For example, with possibilities [a, b, a] and closed [a], the
                        // result is [b, a].
                        completeProfilePossibilities.remove(possibility);
                    }

                    return Observable.just(completeProfilePossibilities);
                });
    }
}
