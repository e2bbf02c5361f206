/*
 * Decides whether the notation popup should be shown, emitting true or false for each stored bean
 * it reads. While asking is enabled, calls below the connection threshold raise and save the
 * connection count; once the threshold is reached, the time since the last ask is compared with a
 * day delay picked by the waiting-for-later flag. The last-asked time and that flag are written by
 * the other notation use cases, not here.
 */
package com.elrelio.phoenix.android.domain.usecase.notation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NotationRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class ManageNotationPopupUseCase extends UseCase<Boolean, ManageNotationPopupUseCase.Params> {

    public static class Params {
        public int mNbConnection;
        public int mLaterNbDays;
        public int mNotLaterNbDays;

        public Params(int nbConnection, int laterNbDays, int notLaterNbDays) {
            mNbConnection = nbConnection;
            mLaterNbDays = laterNbDays;
            mNotLaterNbDays = notLaterNbDays;
        }
    }

    public static final long DAYS_TO_MS = 24 * 60 * 60 * 1000;

    public final NotationRepository mRepository;

    public ManageNotationPopupUseCase(Scheduler postExecutionThread, NotationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Boolean> buildObservable(ManageNotationPopupUseCase.Params params) {
        return mRepository.getData().flatMap(notationBean -> {
            if (notationBean.isNeedToAsk()) {
                // Count connections until the threshold, then ask once the matching delay has elapsed
                if (notationBean.getNbOfConnections() < (params.mNbConnection - 1)) {
                    // Example: with mNbConnection 3, stored counts 0 and 1 are raised to 1 and 2
                    // and false is emitted; at count 2 the time check runs instead.
                    notationBean.setNbOfConnections(notationBean.getNbOfConnections() + 1);
                    // The save's own emission is replaced by false; if setData completes without
                    // emitting, nothing is emitted.
                    return mRepository.setData(notationBean).flatMap(empty -> Observable.just(false));
                } else if ((notationBean.isWaitingForLater() && System.currentTimeMillis() - notationBean.getLastAsked() > DAYS_TO_MS * params
                        .mLaterNbDays) || (!notationBean.isWaitingForLater() && System.currentTimeMillis() - notationBean.getLastAsked()
                        > DAYS_TO_MS * params.mNotLaterNbDays)) {
                    // Example: waiting for later with mLaterNbDays 7 needs more than 604,800,000
                    // ms since lastAsked.
                    return Observable.just(true);
                }
            }
            return Observable.just(false);
        });
    }
}
