/*
 * Reads and clears a token string kept in the injected preferences wrapper under one fixed key,
 * and returns the results as RxJava Observables.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MigrationRepository {
    public final static String FLAGSHIP_TOKEN = "me_token_id";

    public final SharedPreferencesImpl mPreferences;

    @Inject
    public MigrationRepository(SharedPreferencesImpl preferences) {
        mPreferences = preferences;
    }

    public Observable<String> getFlagshipToken() {
        // Read when the method is called. An absent key and a cleared token both come back as "".
        return Observable.just(mPreferences.getString(FLAGSHIP_TOKEN, ""));
    }

    public Observable<Void> clearFlagshipToken() {
        // Unlike the read, the write is deferred: it happens only on subscription, once per
        // subscriber, and the stream then completes without emitting.
        return Observable.defer(() -> {
            // Clears by storing "" rather than removing the key, which matches the default used by
            // getFlagshipToken.
            mPreferences.putString(FLAGSHIP_TOKEN, "");
            return Observable.empty();
        });
    }
}
