/*
 * Returns the stored account as an Observable of AccountBean by delegating straight to the
 * repository; the constructor passes the scheduler to the UseCase base class.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Use case for getting account
 */
@PerElrelioView
public class GetAccountUseCase extends UseCase<AccountBean, Void> {

    /**
     * Not final, so it can be reassigned after construction.
     */
    public ElrelioAccountRepository mRepository;

    /**
     * constructor
     *
     * @param postExecutionThread post execution thread scheduler
     * @param repository the elrelio account repository
     */
    public GetAccountUseCase(Scheduler postExecutionThread, ElrelioAccountRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<AccountBean> buildObservable(Void param) {
        // The parameter type is Void, so the only value callers can pass is null, and it is never
        // read; the repository stream is returned unchanged.
        return mRepository.getAccount();
    }
}
