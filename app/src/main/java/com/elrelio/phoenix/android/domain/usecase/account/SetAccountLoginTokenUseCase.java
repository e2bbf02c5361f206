package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Use case for setting account loginToken
 */
@PerElrelioView
public class SetAccountLoginTokenUseCase extends UseCase<Boolean, String> {

    public ElrelioAccountRepository mRepository;

    /**
     * Constructor
     *
     * @param postExecutionThread the post execution thread scheduler
     * @param repository the elrelio account repository
     */
    public SetAccountLoginTokenUseCase(Scheduler postExecutionThread, ElrelioAccountRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /**
     * The token string is the whole parameter and goes to the repository unchanged, with no null
     * or empty check here.
     */
    @Override
    public Observable<Boolean> buildObservable(String loginToken) {
        return mRepository.setLoginToken(loginToken);
    }
}
