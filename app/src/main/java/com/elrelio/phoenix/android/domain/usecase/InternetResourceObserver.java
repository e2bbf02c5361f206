/*
 * Observer with extra callbacks that InternetUseCase.InternetSubscriber calls in place of onError
 * for recognised HTTP, timeout and connection failures.
 */
package com.elrelio.phoenix.android.domain.usecase;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.ResourceObserver;

public abstract class InternetResourceObserver<T> extends ResourceObserver<T>
{

  public abstract void onRequestError(@NonNull Throwable e);

  public abstract void onNotExistingError();

  public abstract void onServerError(@NonNull Throwable e);

  public abstract void onTimeoutError();

  public abstract void onNoConnectionError();
}
