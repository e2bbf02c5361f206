package com.norvinex.adUnitJAR.sdk;

/**
 * Events-related callbacks
 *
 */
public interface AFAdSDKEventsDelegate {

    /**
     * Called when the SDK has processed and is ready to serve ads immediately.
     */
    public void onAdUnitInitialized();

    /**
     * Called after the SDK has processed the server-sent list of in-stream ads,
     * and is ready to serve.
     */
    public void onAdsLoaded();

    /**
     * Called when an in-stream ad is available to be used in a LinearLayout
     * 
     */
    public void onInStreamAdAvailable();

    /**
     * Called when a modal ad is available to be displayed.
     * 
     */
    public void onModalAdAvailable();

    /**
     * Notification that the modal ad has been called and is about to be displayed
     */
    public void onModalAdPreDisplay();
    
    /**
     * Notification that the modal ad has been displayed
     */
    public void onModalAdDisplayed();

    /**
     * Notification that the modal ad is about to be dismissed
     */
    public void onModalAdPreDismiss();

    /**
     * Notification that the modal ad has been dismissed
     */
    public void onModalAdDismissed();

    /**
     * Notification that the modal ad was not displayed
     */
    public void onModalAdFailedToDisplay(AFAdSDK.AFAdSDKError error);

    /**
     * Called when the Engage SDK is done initializing.
     * 
     */
    public void onEngageSDKInitialized();
}
