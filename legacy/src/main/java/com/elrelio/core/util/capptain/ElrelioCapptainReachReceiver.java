/*
 * Logs analytics for rich push notification broadcasts, then passes every intent to the SDK's own
 * receiver. Action and exit broadcasts each log a "displayed" event followed by "actioned" or
 * "exited". Both events carry the announcement's backend id, which readAnnouncementBackendId pulls
 * from the SDK content by reflection. BaseCapptainNotifier reuses that helper for its in-app
 * events.
 */
package com.elrelio.core.util.capptain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ubikod.capptain.android.sdk.reach.CapptainReachAgent;
import com.ubikod.capptain.android.sdk.reach.CapptainReachContent;
import com.ubikod.capptain.android.sdk.reach.CapptainReachReceiver;
import com.elrelio.core.util.analytics.EventLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ElrelioCapptainReachReceiver extends CapptainReachReceiver {
	
	@Override
	public void onReceive(Context context, Intent i) {
		String action = i.getAction();
        Bundle bundle;
        // Only these two actions are logged; any other action goes straight to super.onReceive.
        if ("com.ubikod.capptain.reach.intent.action.ACTION_NOTIFICATION".equals(action)) {
        	// User has clicked on a rich push notification
			CapptainReachAgent capptainReachAgent = CapptainReachAgent.getInstance(context);
			// If getContent returns null, readAnnouncementBackendId yields "-100" and the events
			// are still logged.
			CapptainReachContent capptainReachContent = capptainReachAgent.getContent(i);
			
			String backendId = readAnnouncementBackendId(context, capptainReachContent);
        	
            bundle = new Bundle();
            bundle.putString("campaign_push_announcement_ID", backendId);
            
            EventLogger.onActionEvent(context, "displayed_push_announcement", bundle);
            EventLogger.onActionEvent(context, "actioned_push_announcement", bundle);
            
        } else if ("com.ubikod.capptain.reach.intent.action.EXIT_NOTIFICATION".equals(action)) {
        	// User has exited a rich push notification
        	CapptainReachAgent capptainReachAgent = CapptainReachAgent.getInstance(context);
			CapptainReachContent capptainReachContent = capptainReachAgent.getContent(i);
			
			String backendId = readAnnouncementBackendId(context, capptainReachContent);
			
        	bundle = new Bundle();
            bundle.putString("campaign_push_announcement_ID", backendId);
            
            EventLogger.onActionEvent(context, "displayed_push_announcement", bundle);
            EventLogger.onActionEvent(context, "exited_push_announcement", bundle);
        }
        // Runs after the logging for every action, so the SDK still handles the intent itself.
        super.onReceive(context, i);
	};
	
	/**
     * Invokes the non-public getId on the capptainReachContent object using
     * the reflection API.
     * @param capptainReachContent The CapptainReachContent instance
     * @return The value returned by getId if it has not failed, "-100" otherwise
     */
    public static String readAnnouncementBackendId(
    		Context context, 
    		CapptainReachContent capptainReachContent) {
    	if (capptainReachContent != null) {
	    	try {
				Method capptainReachContentGetBackendIdMethod;
				// getDeclaredMethod looks only at methods declared on CapptainReachContent itself,
				// not inherited ones. The null type array means getId takes no parameters.
				capptainReachContentGetBackendIdMethod = CapptainReachContent.class
						.getDeclaredMethod("getId", (Class<?>[])null);
				
				// Lifts Java access checks so the non-public method can be invoked.
				capptainReachContentGetBackendIdMethod.setAccessible(true);
				return (String)capptainReachContentGetBackendIdMethod.invoke(capptainReachContent, (Object[])null);
			} catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
				
			}
    	}
    	// Reached when the content is null or when one of the caught reflection errors occurs,
    	// since the catch block is empty.
    	return "-100";
    }
}
