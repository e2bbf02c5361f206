/*
 * Stores one preference flag that stays false until setLaunched runs, so callers can tell the
 * first launch from later ones. isNotFirstLaunch reads the flag when called, while setLaunched
 * writes true only once its Observable is subscribed.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import io.reactivex.Observable;

public class OnboardingRepository {

    public static final String KEY_IS_NOT_FIRST_LAUNCH = "a_phoenix_is_born_long_ago";
    public final SharedPreferencesImpl mPreferences;

    public OnboardingRepository(SharedPreferencesImpl preferences) {
        this.mPreferences = preferences;
    }

    public Observable<Boolean> isNotFirstLaunch() {
        return Observable.just(mPreferences.getBoolean(KEY_IS_NOT_FIRST_LAUNCH, false));
    }

    public Observable<Void> setLaunched() {
        return Observable.defer(() -> {
            mPreferences.putBoolean(KEY_IS_NOT_FIRST_LAUNCH, true);
            return Observable.empty();
        });
    }
}
