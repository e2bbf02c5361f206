// Stand-in for Smart AdServer's com.smartadserver.android.library.SASInterstitialView
// (smart-display-sdk, served only by the vendor's repository).
package com.smartadserver.android.library;

import android.content.Context;

import com.smartadserver.android.library.ui.SASAdView;

/**
 * A full-screen ad shown over the screen once loaded. No ad ever loads here, so it never shows.
 */
public class SASInterstitialView extends SASAdView {

    public SASInterstitialView(Context context) {
        super(context);
    }
}
