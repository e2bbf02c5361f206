/*
 * Loads the list of company sectors from the repo repository. The use case needs no input, so its
 * parameter type is Void and buildObservable ignores its argument.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetCompaniesSectorUseCase
        extends InternetUseCase<ListBean<SectorBean> , Void> {

    public final RepoRepository mRepository;

    public GetCompaniesSectorUseCase(Scheduler postExecutionThread
            , RepoRepository repository) {
        super(postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    public Observable<ListBean<SectorBean>> buildObservable(final Void aVoid) {
        return this.mRepository.getCompaniesSector();
    }
}
