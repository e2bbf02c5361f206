/*
 * Records that the notation popup was shown: on subscription it loads the notation bean, stamps
 * lastAsked with the current wall-clock time in milliseconds and saves it.
 */
package com.elrelio.phoenix.android.domain.usecase.notation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NotationRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class SaveNotationPopupDisplayedUseCase extends UseCase<Void, Void> {

    public final NotationRepository mRepository;

    public SaveNotationPopupDisplayedUseCase(Scheduler postExecutionThread, NotationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Void aVoid) {
        return mRepository.getData().flatMap(notationBean -> {
            // ManageNotationPopupUseCase measures both of its day delays from this timestamp, so
            // each call restarts the wait.
            notationBean.setLastAsked(System.currentTimeMillis());
            return mRepository.setData(notationBean);
        });
    }
}
