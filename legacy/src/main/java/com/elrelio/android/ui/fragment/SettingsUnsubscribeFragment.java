/*
 * Shows two unsubscribe steps and a help button, all chosen by the user's premium payment
 * provider. onCreateView inflates the layout, wraps it in a centred container on tablets and keeps
 * the two text views and the button. onActivityCreated stores the activity as context, logs the
 * page, then fills those views in one branch per provider. Each branch sets both steps, the button
 * label and a click listener that either opens a browser page or starts ReportActivity. onResume
 * sets the action-bar title through context, which relies on onActivityCreated having run first in
 * the lifecycle.
 */
package com.elrelio.android.ui.fragment;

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

import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ReportActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.Utils;
import com.elrelio.orange.OrangeSettingsManager;

public class SettingsUnsubscribeFragment extends Fragment {

	/**
	 * Host activity, set in onActivityCreated; onResume and every click listener below read it.
	 */
	private Context context;

	private TextView stepOneTextView;
	private TextView stepTwoTextView;
	private Button moreInfoButton;

	
	/**
	 * Page name sent to EventLoggerElrelio each time onActivityCreated runs.
	 */
	private static final String ANALYTICS_CONTEXT = "unsubscription_settings";

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_settings_unsubscribe, null, false);
		stepOneTextView = (TextView) root.findViewById(R.id.subs_step_1_textView);
		stepTwoTextView = (TextView) root.findViewById(R.id.subs_step_2_textView);
		moreInfoButton = (Button) root.findViewById(R.id.moreinfo_button);

		//Pour la tablette
		if (Utils.isTablet(getActivity())) {
			// This is the same tablet wrapping as the subscribe screen: a full-size RelativeLayout
			// holds root, centred at the 65 width in landscape or the 75 width in portrait, on the
			// bkg_window background.
			final RelativeLayout ll = new RelativeLayout(getActivity());
			ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			final RelativeLayout.LayoutParams lp;
			if (Utils.isLandscape(getActivity())) {
				lp = new RelativeLayout.LayoutParams(Utils.getSlidingLayerWidth65(getActivity()), RelativeLayout.LayoutParams.MATCH_PARENT);
			} else {
				lp = new RelativeLayout.LayoutParams(Utils.getSlidingLayerWidth75(getActivity()), RelativeLayout.LayoutParams.MATCH_PARENT);
			}
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			root.setLayoutParams(lp);
			ll.addView(root);
			ll.setBackgroundResource(R.drawable.bkg_window);
			return ll;
		} else {
			//Pour le téléphone
			root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return root;
		}


	}

	@Override
	public void onResume() {
		super.onResume();
		// Set the top actionBar
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_unsubscribe));
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();

		EventLoggerElrelio.onPageEvent(context, getAnalyticsContext());

		// The constant is on the left of each comparison, so a null provider matches nothing and
		// reaches the final else branch.
		final String provider = SettingsManager.getInstance(context).getMePremiumPaymentProvider();
        String orangeUserType;

		// The help page for this provider comes from a string resource, while the ORANGE branch
		// below opens fixed addresses written in the code.
		if ("GOOGLE_PLAY".equals(provider)) {
			// Google Play Store
			stepOneTextView.setText(context.getString(R.string.settings_premium_in_app_playstore_unsubscribe_step_1));
			stepTwoTextView.setText(context.getString(R.string.settings_premium_in_app_playstore_unsubscribe_step_2));
			moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_more));
			moreInfoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View arg0) {
					StartExternalActivity.browser(getActivity(), context.getString(R.string.settings_premium_unsubscribe_more_playstore_url));
				}
			});
		} else if ("ORANGE".equals(provider)) {
            // The user type picks the texts and the page: PRO has its own steps, while ENT and
            // every other type share the _en steps but open different pages.
            orangeUserType = OrangeSettingsManager.getInstance(context).getOrangeUserType();

            if("PRO".equals(orangeUserType)) {
                stepOneTextView.setText(context.getString(R.string.orange_unsubscription_first_step_pro));
                stepTwoTextView.setText(context.getString(R.string.orange_unsubscription_second_step_pro));
                moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_more));
                moreInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View arg0) {
                        StartExternalActivity.browser(getActivity(), "http://lecloudpro.orange.fr/mon-espace/gerer-mes-applications");
                    }
                });
            }
            else if("ENT".equals(orangeUserType)) {
                stepOneTextView.setText(context.getString(R.string.orange_unsubscription_first_step_en));
                stepTwoTextView.setText(context.getString(R.string.orange_unsubscription_second_step_en));
                moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_more));
                moreInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View arg0) {
                        StartExternalActivity.browser(getActivity(), "http://www.orange-business.com/fr/contact");
                    }
                });
            }
            else {
                stepOneTextView.setText(context.getString(R.string.orange_unsubscription_first_step_en));
                stepTwoTextView.setText(context.getString(R.string.orange_unsubscription_second_step_en));
                moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_more));
                moreInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View arg0) {
                        StartExternalActivity.browser(getActivity(), "http://www.orange.fr");
                    }
                });
            }
        } else if ("APPLE_APP_STORE".equals(provider)) {
			// Apple App Store
			stepOneTextView.setText(context.getString(R.string.settings_premium_in_app_ios_unsubscribe_step_1));
			stepTwoTextView.setText(context.getString(R.string.settings_premium_in_app_ios_unsubscribe_step_2));
			moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_more));
			moreInfoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View arg0) {
					StartExternalActivity.browser(getActivity(), context.getString(R.string.settings_premium_unsubscribe_more_ios_url));
				}
			});
		} else if ("SOGEN".equals(provider) || "MTC".equals(provider) || "PAYPAL".equals(provider) || "ADYEN".equals(provider)) {
			// Web payment providers
			stepOneTextView.setText(context.getString(R.string.settings_premium_web_unsubscribe_step_1));
			// These four web providers share one text set, and the button, labelled with the
			// contact-support string, opens ReportActivity instead of a browser page.
			stepTwoTextView.setText(context.getString(R.string.settings_premium_web_unsubscribe_step_2));
			moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_contact_support));
			moreInfoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View arg0) {
					startActivity(new Intent(getActivity(), ReportActivity.class));
				}
			});
		} else {
			// Any provider not matched above, including null, gets the unknown-provider steps and
			// the same ReportActivity button.
			stepOneTextView.setText(context.getString(R.string.settings_premium_unknown_unsubscribe_step_1));
			stepTwoTextView.setText(context.getString(R.string.settings_premium_unknown_unsubscribe_step_2));
			moreInfoButton.setText(context.getString(R.string.settings_premium_unsubscribe_contact_support));
			moreInfoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View arg0) {
					startActivity(new Intent(getActivity(), ReportActivity.class));
				}
			});

		}
	}

	/**
	 * Returns the page name logged in onActivityCreated; being protected and non-final, it can be
	 * overridden by a subclass.
	 */
	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}
}
