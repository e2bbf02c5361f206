/*
 * Loads the list of contract types from RepoRepository. The input type is Void, so buildObservable
 * takes no real input and simply returns the repository's getContracts Observable.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ContractTypeBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetContractsUseCase extends InternetUseCase<ListBean<ContractTypeBean>, Void> {

    public final RepoRepository mRepository;

    @Inject
    public GetContractsUseCase(final Scheduler scheduler,
            final RepoRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<ContractTypeBean>> buildObservable(final Void aVoid) {
        // The Void argument is never read. Passing null is fine, and every build asks the
        // repository for the same contract list.
        return mRepository.getContracts();
    }
}
