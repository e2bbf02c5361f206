/*
 * Sends a DELETE for a member's suggestion entry from an AsyncTask and discards the response, so
 * the caller returns at once.
 */
package com.elrelio.core.util;

import android.content.Context;
import android.os.AsyncTask;

import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.data.APIManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.util.common.VLog;

/**
 * Requests sent in the background whose result the screen does not wait for.
 */
public final class UtilsRequestWithoutUiInteraction {

    private UtilsRequestWithoutUiInteraction() {
    }

    /** Removes a member from the signed-in member's suggestions (people you may know). */
    public static void deleteSuggestion(Context context, final BaseBean bean) {
        // The application context is captured, so the task holds no reference to the calling
        // screen.
        final Context appContext = context.getApplicationContext();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The bean's id is appended to the path. Only a missing connection is caught and
                // logged, and the result of the request is ignored.
                try {
                    APIManager.getInstance(appContext).request("/me/potential_contacts/" + bean.getId(),
                            APIManager.Method.DELETE, null, null,
                            SettingsManager.getInstance(appContext).getMeTokenId());
                } catch (NoInternetConnectionException e) {
                    VLog.w("ELRELIO", "deleteSuggestion: no connection");
                }
                return null;
            }
        }.execute();
    }
}
