/*
 * Marks notifications as read through the repository and turns the Retrofit response into
 * completion or error: status 200 completes without emitting, and any other status fails with an
 * HttpException.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class MarkNotificationAsReadUseCase extends InternetUseCase<Void, Void> {

    public final NotificationRepository mRepository;

    public MarkNotificationAsReadUseCase(Scheduler postExecutionThread, NotificationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Void aVoid) {
        return mRepository.markNotificationsAsRead().flatMap(response -> {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                // Only exactly 200 counts as success; for example, 204 goes to the error branch.
                return Observable.empty();
            }
            // The exception carries the response and its status code.
            return Observable.error(new HttpException(response));
        });
    }
}
