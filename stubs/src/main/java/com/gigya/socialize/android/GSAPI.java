// Stand-in for Gigya's com.gigya.socialize.android.GSAPI (the old Gigya Socialize SDK, which no
// registry serves).
package com.gigya.socialize.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

/**
 * Social sign-in through Gigya's servers. None is reachable here: there is never a session, and
 * every request is answered, on the main thread, with Gigya's network error and no data.
 */
public class GSAPI {

    /** Gigya's error code for a request that could not reach its servers. */
    private static final int NETWORK_ERROR = 500026;

    private static GSAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private GSAPI() {
    }

    public static synchronized GSAPI getInstance() {
        if (instance == null) {
            instance = new GSAPI();
        }
        return instance;
    }

    public void initialize(Context context, String apiKey, String apiDomain) {
    }

    /**
     * Signs in with the provider named in params.
     */
    public void login(GSObject params, GSResponseListener listener, boolean silent, Object context) {
        answer("socialize.login", listener, context);
    }

    public void sendRequest(String method, GSObject params, GSResponseListener listener, Object context) {
        answer(method, listener, context);
    }

    /**
     * There is no session to end.
     */
    public void logout() {
    }

    private void answer(final String method, final GSResponseListener listener, final Object context) {
        if (listener == null) {
            return;
        }
        final GSResponse response = new GSResponse(NETWORK_ERROR);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGSResponse(method, response, context);
            }
        });
    }
}
