/*
 * Customizes how Capptain Reach in-app notifications are laid out and logs analytics when the user
 * taps or closes one. The category string chooses between a large layout (CATEGORY_XL) and the
 * default one, and any other value, null included, gets the default resources. prepareInAppArea
 * lets the SDK fill the area first, then applies the category-specific tweak and wires the close
 * and click listeners. Each listener hides the area, reports to the SDK, then logs events through
 * EventLogger. Subclasses supply prepareSmallNotif.
 */
package com.elrelio.core.util.capptain;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ubikod.capptain.android.sdk.reach.CapptainDefaultNotifier;
import com.ubikod.capptain.android.sdk.reach.CapptainReachInteractiveContent;
import com.ubikod.capptain.utils.ResourcesUtils;
import com.elrelio.core.R;
import com.elrelio.core.util.analytics.EventLogger;

public abstract class BaseCapptainNotifier extends CapptainDefaultNotifier {
	
	/**
	 * Only CATEGORY_XL changes behaviour; CATEGORY_DEFAULT and every unknown category take the
	 * default path.
	 */
	public static final String CATEGORY_DEFAULT = "category_default";
	public static final String CATEGORY_XL = "category_xl";
	
	/**
	 * Used for the backend-id lookup and the EventLogger calls in executeNotifExit and
	 * executeNotifAction.
	 */
	protected Context context;
	
	
	public BaseCapptainNotifier(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected int getOverlayLayoutId(String category) { 
		// Writing CATEGORY_XL.equals(category) rather than category.equals(...) keeps a null
		// category from throwing here and in the other getters.
		if (CATEGORY_XL.equals(category)) {
			return R.layout.capptain_notification_big_overlay;
		}
		
		return R.layout.capptain_notification_overlay;
	}

	@Override
	public Integer getOverlayViewId(String category) {
		if (CATEGORY_XL.equals(category)) {
			return R.id.capptain_notification_big_overlay;
		}
		return R.id.capptain_notification_overlay;
	}

	@Override
	public Integer getInAppAreaId(String category) {
		if (CATEGORY_XL.equals(category)) {
    		return R.id.capptain_notification_big_area;
    	}
		return R.id.capptain_notification_area;
	}

    @Override
	protected void prepareInAppArea(
			final CapptainReachInteractiveContent content,
			final View notifAreaView) throws RuntimeException {

    	// The superclass call runs first so the SDK has populated the area before the category
    	// tweaks below change it.
    	super.prepareInAppArea(content, notifAreaView);
        
        String category = content.getCategory();
        if (CATEGORY_XL.equals(category)) {
        	prepareBigNotif(content, notifAreaView);
        } else {
        	prepareSmallNotif(content, notifAreaView);
        }
        
        // When user closes the notification
        final View notificationAreaViewFinal = notifAreaView;
        // The close view is found by resource name and is made visible only when the content is
        // closeable. Otherwise it keeps whatever visibility the layout gives it.
        View closeButton = ResourcesUtils.getView(notifAreaView,"capptain_notification_close");
        if (closeButton != null && content.isNotificationCloseable()) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hide the notification
                    notificationAreaViewFinal.setVisibility(View.GONE);

                    // The SDK is told about the exit before the analytics events are logged.
                    content.exitNotification(mContext);  // report exit to Capptain
                    
                    executeNotifExit(content);
                }
            });
		}

        // When user clicks on notification
        notifAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide the notification
                notificationAreaViewFinal.setVisibility(View.GONE);

                content.actionNotification(mContext, true); // report action to Capptain
                
                // A click anywhere on the area counts as an action, even when a close button is
                // shown.
                executeNotifAction(content);
            }
        });
	}

	protected void prepareBigNotif(
			final CapptainReachInteractiveContent content,
			final View notifAreaView) {
		
		// Assumes the large layout contains capptain_notification_icon, since findViewById would
		// otherwise return null and setVisibility would throw.
		notifAreaView.findViewById(R.id.capptain_notification_icon).setVisibility(View.GONE);
	}

	/**
	 * Called for every category other than CATEGORY_XL, after the SDK has prepared the area.
	 */
	public abstract void prepareSmallNotif(CapptainReachInteractiveContent content,
			View notifAreaView);
	
	/**
	 * Logs "displayed" then "exited", both carrying the announcement's backend id, or "-100" when
	 * it cannot be read. This is the same pair the reach receiver logs for an exit broadcast.
	 */
	public void executeNotifExit(CapptainReachInteractiveContent content) {
		String backendId = ElrelioCapptainReachReceiver.readAnnouncementBackendId(this.context, content);
		
        Bundle bundle = new Bundle();
        bundle.putString("campaign_push_announcement_ID", backendId);
        
        EventLogger.onActionEvent(this.context, "displayed_push_announcement", bundle);
        EventLogger.onActionEvent(this.context, "exited_push_announcement", bundle);
	}
	
	/**
	 * Same as executeNotifExit, except that the second event is "actioned", matching the
	 * receiver's action branch.
	 */
	public void executeNotifAction(CapptainReachInteractiveContent notifAnnouncement) {
    	String backendId = ElrelioCapptainReachReceiver.readAnnouncementBackendId(this.context, notifAnnouncement);
    	
        Bundle bundle = new Bundle();
        bundle.putString("campaign_push_announcement_ID", backendId);
        
        EventLogger.onActionEvent(this.context, "displayed_push_announcement", bundle);
        EventLogger.onActionEvent(this.context, "actioned_push_announcement", bundle);
    }
}
