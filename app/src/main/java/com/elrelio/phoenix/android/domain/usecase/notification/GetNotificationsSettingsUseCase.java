/*
 * Loads the list of notification settings: the Void parameter is unused and the repository's
 * getNotificationsList Observable, a ListBean of NotificationSettingsBean, is returned directly.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.NotificationSettingsBean;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetNotificationsSettingsUseCase extends InternetUseCase<ListBean<NotificationSettingsBean>, Void> {

    public final NotificationRepository mRepository;

    public GetNotificationsSettingsUseCase(Scheduler postExecutionThread, NotificationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<NotificationSettingsBean>> buildObservable(Void avoid) {
        // No filtering or mapping happens here; the list arrives exactly as the repository emits
        // it.
        return mRepository.getNotificationsList();
    }
}
