package com.elrelio.shared.ui.view;

import android.content.Context;

import com.norvinex.adUnitJAR.sdk.AFAdSDK;
import com.norvinex.adUnitJAR.sdk.AFAdSDKSashimiView;

/**
 * Sashimi ad view that makes its action button behave like the rest of the ad.
 */
public class HackedSashimiView extends AFAdSDKSashimiView {

    public HackedSashimiView(Context context, AFAdSDK.AFAdSizeProvider provider) {
        super(context, provider);
    }

    // Treats a click on the action button as a click on the ad.
    public void onActionButtonClicked() {
        onAdClicked();
    }

}
