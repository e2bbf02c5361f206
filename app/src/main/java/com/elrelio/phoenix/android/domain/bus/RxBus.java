/*
 * Wraps a BehaviorSubject: post stores and emits a value, and each new subscriber first receives
 * the most recent one.
 */
package com.elrelio.phoenix.android.domain.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxBus<T> {

    public final BehaviorSubject<T> mBus;

    public RxBus() {
        mBus = BehaviorSubject.create();
    }

    public void post(final T t) {
        mBus.onNext(t);
    }

    public Observable<T> getObservable() {
        return mBus;
    }

}
