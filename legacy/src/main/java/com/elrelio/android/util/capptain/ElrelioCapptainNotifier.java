/*
 * Customizes the small Capptain reach notification view. It hides the view's own notification
 * icon, sets the title typeface, and gives the separate icon view a background drawable chosen by
 * the content's category string. Each category is matched against the constants below by exact,
 * case-sensitive string equality, and any category that matches none of them gets the default
 * drawable.
 */
package com.elrelio.android.util.capptain;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubikod.capptain.android.sdk.reach.CapptainReachInteractiveContent;
import com.elrelio.android.R;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.capptain.BaseCapptainNotifier;

public class ElrelioCapptainNotifier extends BaseCapptainNotifier {

    public ElrelioCapptainNotifier(Context androidContext) {
        super(androidContext);
    }

    /**
     * Categories of Capptain reach contents
     */
    public static final String CATEGORY_ADVICE_PROFILE = "category_advice_profile";
    /**
     * The icon is chosen only when getCategory returns exactly one of these strings, so a category
     * sent with different case or spacing gets the default icon.
     */
    public static final String CATEGORY_ADVICE_NETWORK = "category_advice_network";
    public static final String CATEGORY_ADVICE_COMMUNICATE = "category_advice_communicate";
    public static final String CATEGORY_ADVICE_OTHERS = "category_advice_others";

    public static final String CATEGORY_PREMIUM = "category_premium";
    public static final String CATEGORY_UPDATE_APP = "category_update_app";

    public static final String CATEGORY_INFO = "category_info";
    public static final String CATEGORY_FEEDBACK = "category_feedback";
    public static final String CATEGORY_JOBS = "category_jobs";
    public static final String CATEGORY_ORANGE_CUSTOMERS = "category_orange_customers";

    /**
     * Customize notification icon depending on category
     */
    @Override
    public void prepareSmallNotif(CapptainReachInteractiveContent interactiveContent, View remoteViewSmallNotif) {
        // Hides the icon view under capptain_notification_icon, so the category drawable set on
        // R.id.icon below is the only icon left showing.
        remoteViewSmallNotif.findViewById(R.id.capptain_notification_icon).setVisibility(View.GONE);

        TextView textViewTitle = (TextView)remoteViewSmallNotif.findViewById(R.id.capptain_notification_title);
        textViewTitle.setTypeface(FontLoader.getInstance(context).getMuseo());

        // A null category is handled, because each test calls equals on the constant, and
        // CONSTANT.equals(null) is false, so the chain falls through to the default drawable.
        String category = interactiveContent.getCategory();

        ImageView iconView = (ImageView)remoteViewSmallNotif.findViewById(R.id.icon);

        // The constants are all distinct strings, so at most one branch can match and the order of
        // the tests does not change the result.
        if (CATEGORY_PREMIUM.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_premium);
        } else if (CATEGORY_ADVICE_PROFILE.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_profile);
        } else if (CATEGORY_ADVICE_NETWORK.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_network);
        } else if (CATEGORY_ADVICE_COMMUNICATE.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_communicate);
        } else if (CATEGORY_ADVICE_OTHERS.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_advice);
        } else if (CATEGORY_UPDATE_APP.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_update_app);
        } else if (CATEGORY_FEEDBACK.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_feedback);

        } else if (CATEGORY_INFO.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_info);
        } else if (CATEGORY_JOBS.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_jobs);
        } else if (CATEGORY_ORANGE_CUSTOMERS.equals(category)) {
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_orange_customers);
        } else {
            // Reached for a null, empty or unrecognized category, for example "category_news",
            // which matches no constant above.
            iconView.setBackgroundResource(R.drawable.capptain_ico_cat_default);
        }
    }
}
