/*
 * Returns the repository's stored account type as an Observable of Integer, delivered through the
 * UseCase base class with the scheduler given at construction.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetAccountTypeUseCase extends UseCase<Integer, GetAccountTypeUseCase.Params> {

    /**
     * Not final, so it may be replaced after construction.
     */
    public ElrelioAccountRepository mRepository;

    public GetAccountTypeUseCase(Scheduler postExecutionThread, ElrelioAccountRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Integer> buildObservable(Params param) {
        // The argument is never read; the repository stream passes through unchanged.
        return mRepository.getAccountType();
    }

    /**
     * Empty non-static inner class that only fills the type parameter.
     */
    public class Params {}
}
