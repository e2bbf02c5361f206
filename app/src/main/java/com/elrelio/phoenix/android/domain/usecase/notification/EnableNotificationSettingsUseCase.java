/*
 * Asks the NotificationRepository to enable the notification setting with the given string id,
 * returning the repository's Observable of Retrofit responses unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import retrofit2.Response;

@PerElrelioView
public class EnableNotificationSettingsUseCase extends InternetUseCase<Response<Void>, String> {


    public final NotificationRepository mRepository;

    public EnableNotificationSettingsUseCase(Scheduler postExecutionThread, NotificationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<Response<Void>> buildObservable(String id) {
        // Any status handling is left to the subscriber, which receives the Response as the
        // repository emits it.
        return mRepository.enableNotificationSettings(id);
    }
}
