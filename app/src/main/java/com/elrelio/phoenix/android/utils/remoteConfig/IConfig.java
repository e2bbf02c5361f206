package com.elrelio.phoenix.android.utils.remoteConfig;

/**
 * Wraps a remote key/value source so callers do not depend on Firebase directly.
 */
public interface IConfig {

    /**
     * Sets global default values that never change
     */
    void setGlobalDefaultValues();

    /**
     * Before show the result of a fetching
     * You must call this method for activating the fetched data
     */
    void activateFetched();

    /**
     * For updating the firebase remote config values
     * Warning : Call setGlobalDefaultValues() before calling this method
     */
    void fetch(FetchErrorCallBack fetchErrorCallBack);

    /**
     * Gets a String value by its key
     */
    String getString(String key);

    /**
     * Gets a boolean value by its key
     */
    boolean getBoolean(String key);

    /**
     * Gets a long value by its key
     */
    long getLong(String key);

    /**
     * FetchError callback
     */
    interface FetchErrorCallBack {
        /**
         * Called once activated values are ready, only if no timeout fired first in the helper
         * below.
         */
        void onSuccess();
        void onError();
        /**
         * May be followed by onSuccess or onError if the fetch completes after the timer expires.
         */
        void onTimeOut();
    }
}
