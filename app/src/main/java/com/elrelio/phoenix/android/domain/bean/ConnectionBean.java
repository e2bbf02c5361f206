package com.elrelio.phoenix.android.domain.bean;

import android.net.ConnectivityManager;

/**
 * Represents a network connection state
 *
 */
public class ConnectionBean {

    //------------------------------------------------------------------
    // ATTRIBUTES
    //------------------------------------------------------------------
    public boolean mConnected;
    public int mType;

    //------------------------------------------------------------------
    // CONSTRUCTORS
    //------------------------------------------------------------------

    /**
     * The class constructor.
     *
     * @param connected Boolean    True if the device is connected, false otherwise
     * @param type      int The connection type according to ConnectivityManager
     */
    public ConnectionBean(boolean connected, int type) {
        mConnected = connected;
        mType = type;
    }

    //------------------------------------------------------------------
    // PUBLIC METHODS
    //------------------------------------------------------------------

    public boolean isConnected() {
        // A connection counts only when the device reports one and its type is not on the blocked
        // list in isAllowed.
        return mConnected && isAllowed();
    }

    //------------------------------------------------------------------
    // PRIVATE METHODS
    //------------------------------------------------------------------
    private boolean isAllowed() {
        // Bluetooth, MMS and DUN types return false. Any other type, including ones not
        // listed, is allowed, so a new blocked type has to be added as another case.
        switch (mType) {

            case ConnectivityManager.TYPE_BLUETOOTH:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_DUN:

                return false;
        }
        return true;
    }
}
