/*
 * Saves whether the user chose to be asked later: it reads the notation bean, sets its
 * waiting-for-later flag to the Boolean passed in and writes the bean back.
 */
package com.elrelio.phoenix.android.domain.usecase.notation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NotationRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class ShowNotationPopupLaterUseCase extends UseCase<Void, Boolean> {

    public final NotationRepository mRepository;

    public ShowNotationPopupLaterUseCase(Scheduler postExecutionThread, NotationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Boolean showLater) {
        return mRepository.getData().flatMap(notationBean -> {
            // True makes ManageNotationPopupUseCase wait mLaterNbDays; false makes it wait
            // mNotLaterNbDays.
            notationBean.setWaitingForLater(showLater);
            return mRepository.setData(notationBean);
        });
    }
}
