/*
 * Base for use cases that wait for a network-state event before running. executeInternet listens
 * on InternetRxBus and, on the first event, either fails with NoConnectionException or subscribes
 * the built observable on the io scheduler. Results are delivered on mPostExecutionThread through
 * InternetSubscriber, which turns HTTP codes, timeouts and I/O errors into
 * InternetResourceObserver callbacks.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.bus.InternetRxBus;
import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.exception.NoConnectionException;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class InternetUseCase<T, Params> extends UseCase<T, Params> {

  public static final String TAG = "InternetUseCase";

  /**
   * Holds the bus subscription. It is disposed right after a request is started, so later bus
   * events do not start the request again.
   */
  public final CompositeDisposable
      mBusDisposable = new CompositeDisposable();

  public InternetUseCase(Scheduler postExecutionThread) {
    super(postExecutionThread);
  }

  public void executeInternet(InternetResourceObserver observer, Params params) {
    mBusDisposable.add(InternetRxBus.getInstance().getObservable()
        .subscribe(event -> {
          if (!event.isConnected() && !usesCache()) {
            // Throwing inside onNext makes RxJava dispose the bus subscription and pass the
            // exception to the error consumer below. That consumer reports it through
            // onNoConnectionError.
            throw new NoConnectionException();
          }
          mSubscription.add(buildObservable(params)
              .subscribeOn(Schedulers.io())
              .observeOn(mPostExecutionThread)
              .subscribeWith(new InternetSubscriber(observer)));
          mBusDisposable.dispose();
        },
            e -> new InternetSubscriber(observer).onError(e)));
  }

  /**
   * Older path: it checks connectivity without consulting usesCache and hands every failure to
   * observer.onError unmapped.
   */
  @Deprecated @Override public void execute(ResourceObserver<T> observer, Params params) {
    mBusDisposable.add(InternetRxBus.getInstance().getObservable()
        .subscribe(event -> {
          if (!event.isConnected()) {
            throw new NoConnectionException();
          }
          super.execute(observer, params);
          mBusDisposable.dispose();
        },
            observer::onError));
  }

  @Deprecated @Override public void execute(ResourceObserver<T> observer) {
    this.execute(observer, null);
  }

  public void executeInternet(InternetResourceObserver observer) {
    this.executeInternet(observer, null);
  }

  /**
   * Runs on the calling thread with no bus check and no error mapping. blockingFirst throws
   * NoSuchElementException if the source completes without an item.
   */
  public T executeSync(Params params) {
    return buildObservable(params).blockingFirst();
  }

  public class InternetSubscriber extends ResourceObserver<T> {

    public final InternetResourceObserver
        mSubscriber;

    private InternetSubscriber(InternetResourceObserver subscriber) {
      mSubscriber = subscriber;
    }

    @Override public void onNext(T t) {
      mSubscriber.onNext(t);
    }

    /**
     * Example: 404 goes to onNotExistingError. An unlisted code such as 401 becomes a
     * NetworkException carrying 401 and, when readable, the error body.
     */
    @Override public void onError(Throwable e) {
      if (e instanceof HttpException) {
        HttpException httpException = (HttpException) e;
        switch (httpException.code()) {
          case HttpURLConnection.HTTP_NOT_FOUND:
            mSubscriber.onNotExistingError();
            break;
          case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
          case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
            mSubscriber.onTimeoutError();
            break;
          case 422:
            mSubscriber.onRequestError(e);
            break;
          case HttpURLConnection.HTTP_INTERNAL_ERROR:
          case HttpURLConnection.HTTP_UNAVAILABLE:
            mSubscriber.onServerError(e);
            break;
          default:
            NetworkException networkException = new NetworkException(
                httpException.code(), e);
            try {
              // A missing response or error body raises NullPointerException here. It is
              // swallowed, so the exception is still delivered, just without a body.
              networkException.setBody(
                  ((HttpException) e).response().errorBody().string());
            }
            catch (IOException | NullPointerException ignored) {
              //Nothing to do here
            }
            mSubscriber.onError(networkException);
        }
        return;
      }
      // Must come before the IOException test: SocketTimeoutException is an IOException and would
      // otherwise be reported as no connection.
      if (e instanceof SocketTimeoutException) {
        mSubscriber.onTimeoutError();
      } else if (e instanceof IOException || e instanceof NoConnectionException) {
        mSubscriber.onNoConnectionError();
      } else {
        mSubscriber.onError(e);
      }
    }

    @Override public void onComplete() {
      mSubscriber.onComplete();
    }
  }

  /**
   * Subclasses return true to run in executeInternet even after a disconnected event.
   */
  public boolean usesCache() {
    return false;
  }
}
