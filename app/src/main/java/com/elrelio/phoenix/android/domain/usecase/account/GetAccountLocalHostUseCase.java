/*
 * Exposes the repository's account local host as an Observable of String, delivered through the
 * UseCase base class with the scheduler given at construction.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetAccountLocalHostUseCase extends UseCase<String, GetAccountLocalHostUseCase.Params> {

    /**
     * Not final, so it can be reassigned after construction.
     */
    public ElrelioAccountRepository mRepository;

    public GetAccountLocalHostUseCase(Scheduler postExecutionThread, ElrelioAccountRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<String> buildObservable(Params param) {
        // The argument is ignored; the repository stream is returned as is.
        return mRepository.getAccountLocalHost();
    }

    /**
     * Empty, and non-static, so an instance needs an enclosing use case; buildObservable never
     * reads it.
     */
    public class Params {}
}
