/*
 * Wraps a FirebaseRemoteConfig instance behind IConfig. Defaults come from an XML resource, fetch
 * refreshes values from the server, and the getters read whatever values are currently active.
 * fetch starts a ten-second CountDownTimer alongside the Firebase fetch. When the fetch completes,
 * it cancels the timer, activates the fetched values on success and reports the outcome through
 * the FetchErrorCallBack; if the timer finishes first, it reports onTimeOut. Call
 * setGlobalDefaultValues before fetch so keys have values before any fetch completes.
 */
package com.elrelio.phoenix.android.utils.remoteConfig;

import android.os.CountDownTimer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.utils.Logger;

public class RemoteConfigHelper implements IConfig {

    // =====================================
    // CONSTANTES
    // =====================================

    public static final String TAG = RemoteConfigHelper.class.getCanonicalName();
    /**
     * Timeout in milliseconds for fetch; the timer ticks every tenth of it, 1000 ms, though the
     * ticks do nothing.
     */
    public static final int FETCH_TIME_OUT =  10000;

    // =====================================
    // PROPERTIES
    // =====================================

    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public final Logger mLogger;

    // =====================================
    // INITIALISATION
    // =====================================

    public RemoteConfigHelper(final FirebaseRemoteConfig firebaseRemoteConfig,
                              final Logger logger) {
        mFirebaseRemoteConfig = firebaseRemoteConfig;
        mLogger = logger;
    }

    public void setGlobalDefaultValues() {
        // Sets global default values for RemoteConfig
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    public void activateFetched() {
        mFirebaseRemoteConfig.activateFetched();
    }

    public void fetch(final FetchErrorCallBack fetchErrorCallBack) {

        // Disable developer mode if it's enabled
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        // Applied before the cache expiration is computed, so the developer-mode check below reads
        // these settings and picks 86400 seconds.
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // CacheExpiration is set to its default value
        long cacheExpiration = mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()
                ?   0   // Set cacheExpiration to 0 if dev ,mode enabled
                :   86400;  // Or to default value : 1 day (in seconds)


        // Sets a timeout if fetch call takes too much time
        CountDownTimer countDownTimer = new CountDownTimer(FETCH_TIME_OUT, FETCH_TIME_OUT / 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Do nothing
            }

            @Override
            public void onFinish() {
                mLogger.error(TAG, "fetch timed out", new Throwable("fetch timed out") );
                // Reached only if the completion listener has not cancelled the timer within
                // FETCH_TIME_OUT.
                fetchErrorCallBack.onTimeOut();
            }
        }.start();


        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
            countDownTimer.cancel();

            if (task.isSuccessful()) {
                // Activated before onSuccess so the callback reads the new values through the
                // getters.
                mFirebaseRemoteConfig.activateFetched();
                fetchErrorCallBack.onSuccess();
            }
            else {
                mLogger.error(TAG, "fetch failed", new Throwable("fetch failed"));
                fetchErrorCallBack.onError();
            }
        });
    }

    /**
     * Returns the active value, falling back to the defaults set from the XML resource.
     */
    public String getString(final String stringKey) {
        return mFirebaseRemoteConfig.getString(stringKey);
    }

    public boolean getBoolean(final String booleanKey) {
        return mFirebaseRemoteConfig.getBoolean(booleanKey);
    }

    public long getLong(final String longKey) {
        return mFirebaseRemoteConfig.getLong(longKey);
    }

}
