/*
 * Handles the general error case of a user update by showing a short toast with the
 * server-connection error string, using the application context taken at construction.
 */
package com.elrelio.core.network.listener;

import android.content.Context;
import android.widget.Toast;

import com.elrelio.core.R;
import com.elrelio.core.network.base.ElrelioGeneralErrorListener;

public class PutUserListenerError extends ElrelioGeneralErrorListener {

    private Context mContext;

    public PutUserListenerError(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void onGeneralError() {
        Toast.makeText(mContext, mContext.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();
    }
}
