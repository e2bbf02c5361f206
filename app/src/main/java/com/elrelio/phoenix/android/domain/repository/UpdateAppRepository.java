/*
 * Stores and reads one timestamp in preferences under the TIME_POPUP key.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import io.reactivex.Observable;

public class UpdateAppRepository {

    public static final  String TIME_POPUP = "popup_update_appear";

    public SharedPreferencesImpl mPreferences;

    public UpdateAppRepository(SharedPreferencesImpl preferences) {
        this.mPreferences = preferences;
    }

    /**
     * Reads at call time and gives 0 when nothing has been stored yet.
     */
    public Observable<Long> getTimeStamp() {
        return Observable.just(mPreferences.getLong(TIME_POPUP, 0L));

    }

    /**
     * Writes at call time, before any subscription; the returned stream only completes.
     */
    public Observable<Void> setTimeStamp(final Long timeStamp) {
        mPreferences.putLong(TIME_POPUP, timeStamp);
        return Observable.empty();
    }
}
