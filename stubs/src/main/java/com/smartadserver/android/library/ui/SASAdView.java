// Stand-in for Smart AdServer's com.smartadserver.android.library.ui.SASAdView (smart-display-sdk,
// served only by the vendor's repository).
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A view that shows an ad from Smart AdServer. No ad server is reachable here, so it never has an
 * ad to show and stays empty.
 */
public abstract class SASAdView extends FrameLayout {

    private static final String TAG = "SASAdView";

    private static boolean loggingEnabled;

    public SASAdView(Context context) {
        super(context);
    }

    /**
     * Turns on the SDK's debug log.
     */
    public static void enableLogging() {
        loggingEnabled = true;
    }

    /**
     * Asks for an ad of the given site, page and format. No ad server answers here: no ad comes.
     */
    public void loadAd(int siteId, String pageId, int formatId, boolean master, String target) {
        if (loggingEnabled) {
            Log.d(TAG, "No ad for site " + siteId + ", page " + pageId + ", format " + formatId
                    + ": no ad server on this machine");
        }
    }

    /**
     * Releases the view when its screen goes away.
     */
    public void onDestroy() {
        removeAllViews();
    }
}
