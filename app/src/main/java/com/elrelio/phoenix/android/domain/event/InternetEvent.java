package com.elrelio.phoenix.android.domain.event;

import com.elrelio.phoenix.android.domain.bean.ConnectionBean;

/**
 * Connection state posted by InternetUtils; onInit is true only for the first state reported
 * after the receiver starts.
 */
public class InternetEvent {

    public final ConnectionBean mConnection;
    public final boolean mOnInit;

    public InternetEvent(final ConnectionBean connection, final boolean onInit) {
        mConnection = connection;
        mOnInit = onInit;
    }

    public ConnectionBean getConnection() {
        return mConnection;
    }

    public boolean isConnected() {
        return mConnection != null && mConnection.isConnected();
    }

    public boolean isOnInit() {
        return mOnInit;
    }
}
