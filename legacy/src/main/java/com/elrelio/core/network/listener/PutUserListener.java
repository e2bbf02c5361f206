/*
 * Handles a successful user update by logging an action event under the analytics context given at
 * construction, then showing a short confirmation toast. The response body is not read.
 */
package com.elrelio.core.network.listener;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.elrelio.core.R;
import com.elrelio.core.bean.request.user.UserUpdatedBean;
import com.elrelio.core.util.analytics.EventLogger;

public class PutUserListener implements Response.Listener<UserUpdatedBean>{

    private Context mContext;
    private String mAnalyticsContext;

    public PutUserListener(Context context,  String analyticsContext) {
        // Only the application context is kept, so the toast still has a valid context if the
        // calling screen is gone.
        mContext  = context.getApplicationContext();
        mAnalyticsContext = analyticsContext;
    }

    @Override
    public void onResponse(UserUpdatedBean response) {
        EventLogger.onActionEvent(mContext, mAnalyticsContext);
        Toast.makeText(mContext, mContext.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
    }
}
