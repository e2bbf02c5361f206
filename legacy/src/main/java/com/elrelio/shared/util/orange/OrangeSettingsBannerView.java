/*
 * Builds a settings banner from the state persisted in OrangeSettingsManager and lets the user
 * start account association from it. refresh(), called on construction and open to callers, picks
 * one of three states: association done (subtitle only), association offered (title, activate
 * button and a subtitle that depends on eligibility), or hidden. The constructors take an Activity
 * that must also be a FragmentActivity, because initView casts it. Pressing the button records
 * that association is wanted, removes the stored ise2 value and opens the association flow.
 */
package com.elrelio.shared.util.orange;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.util.ConnectionManager;
import com.elrelio.shared.util.EventLogger;

public class OrangeSettingsBannerView extends RelativeLayout {

    private FragmentActivity activity;
    private View rootView;
    private TextView orangeTitleTextView;
    private TextView orangeSubTitleTextView;
    private Button activateButton;

    public OrangeSettingsBannerView(Activity context) {
        super(context);
        initView(context);
    }

    public OrangeSettingsBannerView(Activity context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrangeSettingsBannerView(Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Activity context) {
        // The cast throws ClassCastException for a plain Activity. The FragmentActivity is kept
        // for strings, resources, settings access and launching the association flow.
        activity = (FragmentActivity) context;

        rootView = inflate(context, R.layout.orange_settings_banner, this);

        orangeTitleTextView = (TextView) rootView.findViewById(R.id.orangeTitle);
        orangeSubTitleTextView = (TextView) rootView.findViewById(R.id.orangeSubTitle);
        activateButton = (Button) rootView.findViewById(R.id.activate_button);

        refresh();
    }

    /**
     * The whole banner is shown again once the account is associated or association is offered;
     * otherwise it is hidden.
     */
    public void refresh() {
        // The associated state wins over availability and the partnership flag, and needs no
        // network query.
        if (OrangeSettingsManager.getInstance(activity).isAssociated()) {
            rootView.setVisibility(VISIBLE);
            orangeTitleTextView.setVisibility(GONE);
            activateButton.setVisibility(GONE);
            orangeSubTitleTextView.setText(activity.getString(R.string.orange_settings_association_done));
        } else if (OrangeSettingsManager.getInstance(activity).isAssociationAvailable()
                && activity.getResources().getBoolean(R.bool.orange_partnership_enabled)
                ) {
            // Offered when the SIM or mail check passes or the device is on Wi-Fi. Evaluation
            // short-circuits, so the network type is queried only when both checks are false, and
            // its NoInternetConnectionException hides the banner.
            try {
                if (OrangeUtils.isOrangeSimCard(activity) || OrangeUtils.isOrangeMailAddress(activity)
                        || ConnectionManager.getInstance(activity).getNetworkType() == ConnectivityManager.TYPE_WIFI) {
                    rootView.setVisibility(VISIBLE);
                    orangeTitleTextView.setVisibility(VISIBLE);
                    activateButton.setVisibility(VISIBLE);
                    activateButton.setText(activity.getString(R.string.orange_settings_activate_button));
                    // Eligibility is "NONE" when never stored, which falls to the last branch.
                    // Matching is exact and case-sensitive: "OFFER" shows the rate text, while
                    // "offer" gets the default text.
                    String eligibility = OrangeSettingsManager.getInstance(activity).getEligibility();
                    if (eligibility.equals("FREE_PREMIUM")) {
                        orangeSubTitleTextView.setText(activity.getString(R.string.orange_settings_benefits));
                    } else if (eligibility.equals("OFFER")) {
                        orangeSubTitleTextView.setText(activity.getString(R.string.orange_settings_premium_orange_rate));
                    } else {
                        // none
                        orangeSubTitleTextView.setText(activity.getString(R.string.orange_settings_benefits_premium));
                    }
                    // setOnClickListener replaces any earlier listener, so repeated refresh calls
                    // do not pile up handlers.
                    activateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            associateAccount();
                        }
                    });
                } else {
                    rootView.setVisibility(GONE);
                }
            } catch (NoInternetConnectionException e) {
                rootView.setVisibility(GONE);
            }
        } else {
            rootView.setVisibility(GONE);
        }
    }

    /**
     * Both preference writes commit synchronously before the association flow is launched.
     */
    private void associateAccount() {
        EventLogger.onActionEvent(activity, "orange_association_settings_clicked");
        OrangeSettingsManager.getInstance(activity).setAssociationWanted(true);
        OrangeSettingsManager.getInstance(activity).deleteIse2();

        OrangeUtils.showAccountAssociation(activity, false, true, true);
    }
}
