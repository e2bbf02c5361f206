/*
 * Stops the notation popup from being asked again: when subscribed, it reads the stored notation
 * bean, clears its need-to-ask flag and writes the bean back, emitting whatever the repository's
 * save emits.
 */
package com.elrelio.phoenix.android.domain.usecase.notation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NotationRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class DontShowNotationPopupUseCase extends UseCase<Void, Void> {

    public final NotationRepository mRepository;

    public DontShowNotationPopupUseCase(Scheduler postExecutionThread, NotationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Void aVoid) {
        return mRepository.getData().flatMap(notationBean -> {
            // With this flag false, ManageNotationPopupUseCase emits false on every later call.
            notationBean.setNeedToAsk(false);
            return mRepository.setData(notationBean);
        });
    }
}
