/*
 * Wraps a Retrofit client for the "notifications" endpoints: listing, counts, marking as read, and
 * enabling or disabling individual settings. Each public method forwards to one
 * NotificationService method and returns its Observable unsubscribed, so nothing is sent until a
 * caller subscribes.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.NotificationBean;
import com.elrelio.phoenix.android.domain.bean.NotificationSettingsBean;
import com.elrelio.phoenix.android.domain.bean.NotificationsCountsBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class NotificationRepository {

    public final NotificationService mService;

    public NotificationRepository(Retrofit retrofit) {
        mService = retrofit.create(NotificationService.class);
    }

    /**
     * Paged by a before value rather than a page number; a null before is left out of the query,
     * so only count is sent.
     */
    public Observable<ListBean<NotificationBean>> getNotifications(Long before, int count) {
        return mService.getNotifications(before, count);
    }

    public Observable<NotificationsCountsBean> getNotificationsCounts() {
        return mService.getNotificationsCounts();
    }

    /**
     * Sends a PUT with no body and no identifier; the Response lets the caller check the status
     * code.
     */
    public Observable<Response<Void>> markNotificationsAsRead() {
        return mService.markNotificationAsRead();
    }

    public Observable<ListBean<NotificationSettingsBean>> getNotificationsList() {
        return mService.getNotificationList();
    }

    /**
     * The setting string fills {settingsUuid} in the path and Retrofit URL-escapes it; the disable
     * call uses the same path ending in /disable.
     */
    public Observable<Response<Void>> enableNotificationSettings(String setting) {
        return mService.enableNotificationSettings(setting);
    }

    public Observable<Response<Void>> disableNotificationSettings(String setting) {
        return mService.disableNotificationSettings(setting);
    }

    public interface NotificationService {

        @GET("notifications")
        Observable<ListBean<NotificationBean>> getNotifications(@Query("before") Long before,
                                                                @Query("count") int count);

        @GET("notifications/counts")
        Observable<NotificationsCountsBean> getNotificationsCounts();

        @PUT("notifications/read")
        Observable<Response<Void>> markNotificationAsRead();

        @GET("notifications/settings")
        Observable<ListBean<NotificationSettingsBean>> getNotificationList();

        @PUT("notifications/settings/{settingsUuid}/enable")
        Observable<Response<Void>> enableNotificationSettings(@Path("settingsUuid") String settings);

        @PUT("notifications/settings/{settingsUuid}/disable")
        Observable<Response<Void>> disableNotificationSettings(@Path("settingsUuid") String settings);
    }
}
