/*
 * Wraps a PublishSubject: post pushes a value to current subscribers only, and getObservable
 * exposes that same subject for subscribing.
 */
package com.elrelio.phoenix.android.domain.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class PublisherRxBus<T> {

    public final PublishSubject<T> mBus;

    public PublisherRxBus() {
        mBus = PublishSubject.create();
    }

    public void post(final T t) {
        mBus.onNext(t);
    }

    public Observable<T> getObservable() {
        return mBus;
    }

}
