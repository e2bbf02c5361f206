/*
 * Stores a chosen contact sort value in ContactsRepository and echoes it back. The observable from
 * buildObservable emits the same integer as its single item after the repository write.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ContactsRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

@PerElrelioView
public class SetSortUseCase extends UseCase<Integer, SetSortUseCase.Params> {

    public final ContactsRepository mRepository;

    public SetSortUseCase(
            Scheduler scheduler,
            ContactsRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<Integer> buildObservable(final Params params) {
        // Without defer, setSort would run on the caller's thread as soon as the observable is
        // built, before execute applies Schedulers.io().
        return Observable.defer(new Callable<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() throws Exception {
                mRepository.setSort(params.mSort);
                return Observable.just(params.mSort);
            }
        });
    }

    /**
     * The int is passed to setSort unchanged; nothing here checks its range.
     */
    public static class Params {
        public int mSort;

        public Params(int sort) {
            mSort = sort;
        }
    }
}
