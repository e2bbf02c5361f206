/*
 * Customizes how Capptain notifications look, based on their category string. The category
 * "category_xl" selects the big overlay layout, big overlay view id and big in-app area id. Every
 * other category, null included, gets the standard set. prepareInAppArea lets the superclass fill
 * the area first, then hides the notification icon. For standard notifications it also sets the
 * title typeface and picks a category icon. The stored context is only used to load that typeface.
 */
package com.elrelio.shared.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubikod.capptain.android.sdk.reach.CapptainDefaultNotifier;
import com.ubikod.capptain.android.sdk.reach.CapptainReachInteractiveContent;
import com.elrelio.shared.R;

public class ElrelioCapptainNotifier extends CapptainDefaultNotifier {

    public static final String CATEGORY_XL = "category_xl";
    public static final String CATEGORY_DEFAULT = "category_default";
    public static final String CATEGORY_PREMIUM = "category_premium";
    public static final String CATEGORY_ADVICE_PROFILE = "category_advice_profile";
    public static final String CATEGORY_ADVICE_NETWORK = "category_advice_network";
    public static final String CATEGORY_ADVICE_COMMUNICATE = "category_advice_communicate";
    public static final String CATEGORY_ADVICE_OTHERS = "category_advice_others";
    public static final String CATEGORY_UPDATE_APP = "category_update_app";
    public static final String CATEGORY_FEEDBACK = "category_feedback";
    public static final String CATEGORY_JOBS = "category_jobs";
    public static final String CATEGORY_INFO = "category_info";
    public static final String CATEGORY_ORANGE_CUSTOMERS = "category_orange_customers";

    /**
     * Kept because prepareSmallNotif needs a Context for FontLoader, and this method signature
     * does not supply one.
     */
    private Context context;

    public ElrelioCapptainNotifier(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * This method and the two below use the same test, so a category always gets the big layout,
     * overlay id and area id together. Change them as a set.
     */
    @Override
    protected int getOverlayLayoutId(String category) {
        // Calling equals on the constant makes a null category fall through to the standard layout
        // instead of throwing.
        return CATEGORY_XL.equals(category) ? R.layout.capptain_notification_big_overlay
                : R.layout.capptain_notification_overlay;
    }

    @Override
    public Integer getOverlayViewId(String category) {
        return CATEGORY_XL.equals(category) ? R.id.capptain_notification_big_overlay
                : R.id.capptain_notification_overlay;
    }

    @Override
    public Integer getInAppAreaId(String category) {
        return CATEGORY_XL.equals(category) ? R.id.capptain_notification_big_area
                : R.id.capptain_notification_area;
    }

    @Override
    protected void prepareInAppArea(CapptainReachInteractiveContent notif, View notifAreaView) throws RuntimeException {
        // The superclass prepares the area first, so the hiding, typeface and icon set afterwards
        // override its defaults.
        super.prepareInAppArea(notif, notifAreaView);
        String category = notif.getCategory();
        if (CATEGORY_XL.equals(category)) {
            // Big notifications only have their icon hidden. Everything else stays as the
            // superclass prepared it.
            prepareBigNotif(notif, notifAreaView);
        } else {
            prepareSmallNotif(notif, notifAreaView);
        }
    }

    /**
     * Notif XL
     */
    private void prepareBigNotif(CapptainReachInteractiveContent notif, View notifAreaView) {
        // The view with id capptain_notification_icon is hidden here, but the separate R.id.icon
        // view is left untouched.
        notifAreaView.findViewById(R.id.capptain_notification_icon).setVisibility(View.GONE);
    }

    /**
     * Standard Capptain Notification
     */
    private void prepareSmallNotif(CapptainReachInteractiveContent notif, View notifAreaView) {
        // Hide capptain icon
        notifAreaView.findViewById(R.id.capptain_notification_icon).setVisibility(View.GONE);
        // Set the Museo typeface to the title
        ((TextView) notifAreaView.findViewById(R.id.capptain_notification_title)).setTypeface(FontLoader.getInstance(
            context).getMuseo());
        // Set the icons according to the categories
        String category = notif.getCategory();
        // This is a different view from the hidden capptain_notification_icon; it receives the
        // category image as its background.
        ImageView iv = (ImageView) notifAreaView.findViewById(R.id.icon);
        // The category is compared against the constants in order, and the first match wins.
        // CATEGORY_DEFAULT has no branch of its own.
        if (CATEGORY_PREMIUM.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_premium);
        } else if (CATEGORY_ADVICE_PROFILE.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_profile);
        } else if (CATEGORY_ADVICE_NETWORK.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_network);
        } else if (CATEGORY_ADVICE_COMMUNICATE.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_communicate);
        } else if (CATEGORY_ADVICE_OTHERS.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_advice);
        } else if (CATEGORY_UPDATE_APP.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_update_app);
        } else if (CATEGORY_FEEDBACK.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_feedback);
        } else if (CATEGORY_INFO.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_info);
        } else if (CATEGORY_JOBS.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_jobs);
        } else if (CATEGORY_ORANGE_CUSTOMERS.equals(category)) {
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_orange_customers);
        } else {
            // Reached by "category_default", by null, and by any unknown category. For example,
            // "category_promo" would end up with the default icon.
            iv.setBackgroundResource(R.drawable.capptain_ico_cat_default);
        }
    }

}
