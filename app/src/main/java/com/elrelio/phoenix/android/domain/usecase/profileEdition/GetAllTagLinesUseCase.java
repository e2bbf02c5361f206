/*
 * Retrieves every tag line as a ListBean of TagLineBean from RepoRepository.getAllTagLines, taking
 * no input that affects the request.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.TagLineBean;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetAllTagLinesUseCase extends InternetUseCase<ListBean<TagLineBean>, GetAllTagLinesUseCase.Params> {

    public final RepoRepository mRepository;

    public GetAllTagLinesUseCase(Scheduler threadExecutor,
                                 RepoRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<TagLineBean>> buildObservable(Params params) {
        return mRepository.getAllTagLines();
    }

    /**
     * Params has no fields and serves as the input type argument for InternetUseCase.
     */
    public static class Params {

    }
}
