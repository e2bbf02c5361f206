/*
 * Shows unsubscribe instructions that depend on how the member paid. onCreateView inflates the
 * layout and, on tablets, wraps it in a centred RelativeLayout sized by orientation, the same way
 * the subscribe screen does. onActivityCreated logs the page view, reads the payment provider from
 * SettingsManager and, for one provider, a user type from a second settings manager, then fills
 * the two step texts and sets the button's label and action. Depending on the branch, the button
 * opens a web page in the browser or starts ReportActivity. onResume sets the title using the
 * context assigned in onActivityCreated.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.phone.ReportActivity;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartExternalActivity;
import com.elrelio.shared.util.Utils;
import com.elrelio.shared.util.orange.OrangeSettingsManager;

/**
 * SettingsUnsubscribeFragment.
 * This fragment allows user to unsubscribe
 * 
 */
public class SettingsUnsubscribeFragment extends Fragment {

    /**
     * Assigned in onActivityCreated; onResume and the click handlers read it.
     */
    private Context context;

    private TextView stepOneTextView;
    private TextView stepTwoTextView;
    private Button moreInfoButton;

    //----------------------------------------------------------------------------------------------
    // Fragment Management
    //----------------------------------------------------------------------------------------------

    private static final String ANALYTICS_CONTEXT = "unsubscription_settings";

    /**
     * The subscribe screen creates this fragment with this constructor and no arguments, so
     * nothing here reads getArguments.
     */
    public SettingsUnsubscribeFragment() {
        // Empty constructor required for fragment subclasses
    }

    //----------------------------------------------------------------------------------------------
    // Activity Lifecycle
    //----------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflated without a parent; the device-type branch below supplies the params.
        View rootView = inflater.inflate(R.layout.fragment_settings_unsubscribe, null, false);

        this.stepOneTextView = (TextView)rootView.findViewById(R.id.subs_step_1_textView);
        this.stepTwoTextView = (TextView)rootView.findViewById(R.id.subs_step_2_textView);
        this.moreInfoButton = (Button)rootView.findViewById(R.id.moreinfo_button);

        View view;
        // On tablets the content is placed at a fixed width inside a full-size wrapper that
        // provides the window background.
        if (Utils.isTablet(getActivity())) {
            final RelativeLayout parentLayout = new RelativeLayout(getActivity());
            view = parentLayout;
            parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

            RelativeLayout.LayoutParams params;
            // Landscape uses the getSlidingLayerWidth65 helper and portrait the
            // getSlidingLayerWidth75 helper; the content is centred horizontally either way.
            if (Utils.isLandscape(getActivity())) {
                params = new RelativeLayout.LayoutParams(Utils.getSlidingLayerWidth65(getActivity()), RelativeLayout.LayoutParams.MATCH_PARENT);
            } else {
                params = new RelativeLayout.LayoutParams(Utils.getSlidingLayerWidth75(getActivity()), RelativeLayout.LayoutParams.MATCH_PARENT);
            }
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            rootView.setLayoutParams(params);

            parentLayout.addView(rootView);
            parentLayout.setBackgroundResource(R.drawable.bkg_window);
        } else {
            // On phones the inflated view is returned directly, filling its container.
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            view = rootView;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on context, which is already set because onActivityCreated runs before onResume
        // in the fragment lifecycle.
        ActionBarManager.getInstance(context).setTitle(
            context.getString(R.string.titlebar_unsubscribe));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Uses the two-argument page event, so no previous context is logged for this screen.
        EventLogger.onPageEvent(context, getAnalyticsContext());

        // Each branch compares a literal against this value, so a null or unrecognised provider
        // falls through to the last branch.
        final String provider = SettingsManager.getInstance(context).getMePremiumPaymentProvider();

        if ("GOOGLE_PLAY".equals(provider)) {
            // Google Play
            this.stepOneTextView.setText(context
                .getString(R.string.settings_premium_in_app_playstore_unsubscribe_step_1));
            this.stepTwoTextView.setText(context
                .getString(R.string.settings_premium_in_app_playstore_unsubscribe_step_2));
            this.moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_more));

            // The link for this branch comes from a string resource.
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartExternalActivity.browser(getActivity(), context
                        .getString(R.string.settings_premium_unsubscribe_more_playstore_url));
                }
            });

        } else if ("ORANGE".equals(provider)) {
            // Orange
            final String orangeUserType = OrangeSettingsManager.getInstance(context)
                .getOrangeUserType();
            // This provider has three sub-branches chosen by user type; they differ only in their
            // texts and in the page the button opens.
            if ("PRO".equals(orangeUserType)) {
                // PRO (application )
                this.stepOneTextView.setText(context
                    .getString(R.string.orange_unsubscription_first_step_pro));
                this.stepTwoTextView.setText(context
                    .getString(R.string.orange_unsubscription_second_step_pro));
                this.moreInfoButton
                    .setText(context.getString(R.string.settings_premium_unsubscribe_more));

                // This sub-branch's page address is written in the code rather than taken from a
                // resource.
                moreInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartExternalActivity.browser(getActivity(),
                            "http://lecloudpro.orange.fr/mon-espace/gerer-mes-applications");
                    }
                });

            } else if ("ENT".equals(orangeUserType)) {
                // ENT => Contact orange for un-subscription
                this.stepOneTextView.setText(context
                    .getString(R.string.orange_unsubscription_first_step_en));
                this.stepTwoTextView.setText(context
                    .getString(R.string.orange_unsubscription_second_step_en));
                this.moreInfoButton
                    .setText(context.getString(R.string.settings_premium_unsubscribe_more));

                moreInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartExternalActivity.browser(getActivity(),
                            "http://www.orange-business.com/fr/contact");
                    }
                });

            } else {
                // Perso (all the rest)
                this.stepOneTextView.setText(context
                    .getString(R.string.orange_unsubscription_first_step_en));
                this.stepTwoTextView.setText(context
                    .getString(R.string.orange_unsubscription_second_step_en));
                this.moreInfoButton
                    .setText(context.getString(R.string.settings_premium_unsubscribe_more));

                moreInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartExternalActivity.browser(getActivity(), "http://www.orange.fr");
                    }
                });
            }

        } else if ("APPLE_APP_STORE".equals(provider)) {
            // Apple App store
            this.stepOneTextView.setText(context
                .getString(R.string.settings_premium_in_app_ios_unsubscribe_step_1));
            this.stepTwoTextView.setText(context
                .getString(R.string.settings_premium_in_app_ios_unsubscribe_step_2));
            this.moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_more));

            // Same pattern as the first branch, with its link also taken from a string resource.
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartExternalActivity.browser(getActivity(), context
                        .getString(R.string.settings_premium_unsubscribe_more_ios_url));
                }
            });

        } else if ("SOGEN".equals(provider) || "MTC".equals(provider) || "PAYPAL".equals(provider)
                || "ADYEN".equals(provider)) {
            // Web app
            this.stepOneTextView.setText(context
                .getString(R.string.settings_premium_web_unsubscribe_step_1));
            this.stepTwoTextView.setText(context
                .getString(R.string.settings_premium_web_unsubscribe_step_2));
            this.moreInfoButton.setText(context
                .getString(R.string.settings_premium_unsubscribe_contact_support));

            // These four provider values share one set of texts, and their button opens
            // ReportActivity instead of a web page.
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ReportActivity.class));
                }
            });

        } else {
            // Rest of the world ?
            this.stepOneTextView.setText(context
                .getString(R.string.settings_premium_unknown_unsubscribe_step_1));
            // Used for any provider not listed above, including none; it points to support in the
            // same way as the previous branch.
            this.stepTwoTextView.setText(context
                .getString(R.string.settings_premium_unknown_unsubscribe_step_2));
            this.moreInfoButton.setText(context
                .getString(R.string.settings_premium_unsubscribe_contact_support));

            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ReportActivity.class));
                }
            });
        }
    }

    /**
     * Not an override here; it supplies the page name logged in onActivityCreated.
     */
    protected String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }
}
