/*
 * Fetches notification counts: the Void parameter is ignored and the call goes straight to the
 * repository's getNotificationsCounts, whose Observable is returned as is.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.NotificationsCountsBean;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetNotificationsCountsUseCase extends InternetUseCase<NotificationsCountsBean, Void> {

    public final NotificationRepository mRepository;

    public GetNotificationsCountsUseCase(Scheduler postExecutionThread, NotificationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<NotificationsCountsBean> buildObservable(Void avoid) {
        // No result is cached here; each call of this method asks the repository again.
        return mRepository.getNotificationsCounts();
    }
}
