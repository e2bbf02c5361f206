/*
 * Deletes every stored account through the repository and emits the repository's Boolean result
 * unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class RemoveAccountUseCase extends UseCase<Boolean, RemoveAccountUseCase.Params> {

    /**
     * Final, so the repository is fixed for the use case's lifetime.
     */
    public final ElrelioAccountRepository mRepository;

    public RemoveAccountUseCase(Scheduler postExecutionThread, ElrelioAccountRepository repository) {
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<Boolean> buildObservable(RemoveAccountUseCase.Params param) {
        // The same call CreateAccountUseCase runs as its first step, here on its own with no
        // follow-up; the argument is ignored.
        return mRepository.deleteAllAccount();
    }

    /**
     * Empty non-static inner class used only as the type parameter.
     */
    public class Params {}
}
