/*
 * Keeps one UpdateDataBean as a JSON string in shared preferences under a single key. setData
 * serializes it with Gson and getData parses it back, and both are deferred so the preference
 * access happens at subscription. Reading never errors: a missing or unparsable value yields a
 * bean with the field defaults.
 */
package com.elrelio.phoenix.android.domain.repository;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.elrelio.phoenix.android.domain.content.SharedPreferencesImpl;

import io.reactivex.Observable;

public class NotationRepository {

    public static final String KEY_DATA_NOTATION = "notation_data";
    public final SharedPreferencesImpl mPreferences;

    public NotationRepository(SharedPreferencesImpl preferences) {
        mPreferences = preferences;
    }

    public Observable<Void> setData(UpdateDataBean data) {
        // Nothing is written until subscription; the Observable then completes without emitting.
        return Observable.defer(() -> {
            mPreferences.putString(KEY_DATA_NOTATION, data.toJSonString());
            return Observable.empty();
        });
    }

    public Observable<UpdateDataBean> getData() {
        return Observable.defer(() -> {
            final String json = mPreferences.getString(KEY_DATA_NOTATION, null);
            // A read before any setData finds no key and gets a fresh bean with connections 0,
            // last asked 0 and both flags true.
            if (json == null) {
                return Observable.just(new UpdateDataBean());
            } else {
                try {
                    return Observable.just(UpdateDataBean.fromJsonString(json));
                } catch (Exception e) {
                    return Observable.just(new UpdateDataBean());
                }
            }
        });
    }

    
    public static class UpdateDataBean {

        public static final String KEY_NEED_TO_ASK = "need_to_ask_for_notation";
        public static final String KEY_NUMBER_CONNECTION = "number_of_connection";
        public static final String KEY_LAST_ASKED_NOTATION = "last_asked_notation";
        public static final String KEY_WAITING_FOR_LATER = "waiting_for_later";

        @SerializedName(KEY_NUMBER_CONNECTION)
        public int mNbOfConnections = 0;

        @SerializedName(KEY_LAST_ASKED_NOTATION)
        public long mLastAsked = 0;

        @SerializedName(KEY_NEED_TO_ASK)
        public boolean mNeedToAsk = true;

        @SerializedName(KEY_WAITING_FOR_LATER)
        public boolean mWaitingForLater = true;

        /**
         * Private, so beans come only from getData or fromJsonString. Gson also uses this
         * no-argument constructor, so keys absent from stored JSON keep the defaults above.
         */
        private UpdateDataBean() {}

        private String toJSonString() {
            return new Gson().toJson(this);
        }

        public static UpdateDataBean fromJsonString(String json) {
            return new Gson().fromJson(json, UpdateDataBean.class);
        }

        public boolean isNeedToAsk() {
            return mNeedToAsk;
        }

        public void setNeedToAsk(boolean needToAsk) {
            mNeedToAsk = needToAsk;
        }

        public long getLastAsked() {
            return mLastAsked;
        }

        public void setLastAsked(long lastAsked) {
            mLastAsked = lastAsked;
        }

        public int getNbOfConnections() {
            return mNbOfConnections;
        }

        public void setNbOfConnections(int nbOfConnections) {
            mNbOfConnections = nbOfConnections;
        }

        public boolean isWaitingForLater() {
            return mWaitingForLater;
        }

        public void setWaitingForLater(boolean waitingForLater) {
            mWaitingForLater = waitingForLater;
        }
    }

}
