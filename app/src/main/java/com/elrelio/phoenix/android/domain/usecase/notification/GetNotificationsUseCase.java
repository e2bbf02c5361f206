/*
 * Loads one page of notifications starting at the given offset, always asking the repository for a
 * fixed page size.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.NotificationBean;
import com.elrelio.phoenix.android.domain.repository.NotificationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetNotificationsUseCase extends InternetUseCase<ListBean<NotificationBean>, Long> {

    /**
     * Fixed page size: every call asks for 10 items whatever the offset.
     */
    public static final int COUNT_DEFAULT_VALUE = 10;
    public final NotificationRepository mRepository;

    public GetNotificationsUseCase(Scheduler postExecutionThread, NotificationRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<NotificationBean>> buildObservable(Long offset) {
        // The offset is a boxed Long handed on as is; the repository decides how it is
        // interpreted.
        return mRepository.getNotifications(offset, COUNT_DEFAULT_VALUE);
    }
}
