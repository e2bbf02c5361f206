package com.elrelio.phoenix.android.domain.usecase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Use cases are classes that represent a single interaction (e.g "getTops10Profiles")
 * with the business logic layer (repositories or services). Execute methods will run on background
 * threads while callbacks methods run on the post-execution scheduler.
 */
public abstract class UseCase<T, Params> {

    public CompositeDisposable mSubscription = new CompositeDisposable();

    public final Scheduler mPostExecutionThread;

    public UseCase(Scheduler postExecutionThread) {

        mPostExecutionThread = postExecutionThread;
    }

    public abstract Observable<T> buildObservable(Params params);

    /**
     * The work runs on io and callbacks run on the post-execution scheduler. The observer is held
     * so that unsubscribe() can dispose of it.
     */
    public void execute(ResourceObserver<T> observer, Params params) {
        Observable<T> observable = buildObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(mPostExecutionThread);
        mSubscription.add(observable.subscribeWith(observer));
    }

    public void execute(ResourceObserver<T> observer) {
        // A null Params is passed through, so subclasses that read params will fail when called
        // this way.
        execute(observer, null);
    }

    /**
     * Once disposed, the composite immediately disposes anything added to it later, so this
     * instance cannot run new executions afterwards.
     */
    public void unsubscribe() {
        if (!mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
    }
}
