/*
 * Main settings screen: shows the user's name, mail, picture, app version and premium status, and
 * sends each tapped entry to its destination, which is a sliding panel or popin on tablets and a
 * separate activity on phones. An optional previous analytics context arrives through the
 * newInstance arguments and is logged with the page event. Views are found in onCreateView;
 * onActivityCreated then fills them and hides entries according to resource flags and device type,
 * while onCreateView also hides the notifications entry on older SDK levels. The fragment
 * registers on the event bus in onResume and unregisters in onDestroy, and it rebuilds the premium
 * block whenever a BecamePremiumEvent arrives.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ReportActivity;
import com.elrelio.android.ui.phone.SettingsAboutActivity;
import com.elrelio.android.ui.phone.SettingsAdvancedActivity;
import com.elrelio.android.ui.phone.SettingsNotificationsActivity;
import com.elrelio.android.ui.tablet.popin.ReportPopinFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.AppRateUtils;
import com.elrelio.android.util.GeneralDataUtils;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.BecamePremiumEvent;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.fragment.ReportFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.core.util.common.Utils;
import com.elrelio.orange.OrangeSettingsBannerView;

import java.util.Locale;

public class SettingsFragment extends Fragment implements View.OnClickListener {

	/**
	 * Page name used for the analytics page event and passed to the subscribe screen as its source
	 * context.
	 */
	private static final String ANALYTICS_CONTEXT = "settings";
	
	private TextView versionTextView;
	private TextView nameTextView;
	private TextView mailTextView;
	private ImageView meImageView;
	private Button disconnectButton;
	
	private TextView elrelioPremium;
	private TextView premiumSubTextView;
    private ImageView backgroundPremium;
	private RelativeLayout premiumLayout;
	private TextView rateButton;
	private TextView shareButton;
	private TextView reportButton;
	private TextView notificationsButton;
	private TextView advancedButton;
	private TextView legalButton;
	private View shareButtonUnderline;
	private View notificationsButtonUnderline;
	private TextView faqButton;
	private Context context;
	private OrangeSettingsBannerView orangeSettingsBannerView;	
	private LinearLayout contentLayout;
	
	/**
	 * The previous context is stored under "extra_context", and onActivityCreated reads it back
	 * from the same key.
	 */
	public static SettingsFragment newInstance(final String prevContext) {       
		final SettingsFragment f = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString("extra_context", prevContext);
        f.setArguments(args);
        return f;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_settings, null, false);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		contentLayout = (LinearLayout) root.findViewById(R.id.content);
		premiumSubTextView = (TextView) root.findViewById(R.id.title);
		elrelioPremium = (TextView) root.findViewById(R.id.elrelioPremium);
		backgroundPremium = (ImageView) root.findViewById(R.id.backgroundPremium);
		premiumLayout = (RelativeLayout) root.findViewById(R.id.premiumLayout);
		disconnectButton = (Button) root.findViewById(R.id.disconnect_button);
		disconnectButton.setOnClickListener(this);
		rateButton = (TextView) root.findViewById(R.id.rate_button);
		rateButton.setOnClickListener(this);
		shareButton = (TextView) root.findViewById(R.id.share_button);
		shareButton.setOnClickListener(this);
		shareButtonUnderline = root.findViewById(R.id.share_button_underline);
		reportButton = (TextView) root.findViewById(R.id.report_button);
		reportButton.setOnClickListener(this);
		faqButton = (TextView) root.findViewById(R.id.faq_button);
		faqButton.setOnClickListener(this);
		
		notificationsButtonUnderline = root.findViewById(R.id.notifications_button_underline);
		notificationsButton = (TextView) root.findViewById(R.id.notifications_button);
		notificationsButton.setOnClickListener(this);

		advancedButton = (TextView) root.findViewById(R.id.advanced_button);
		advancedButton.setOnClickListener(this);
		
		legalButton = (TextView) root.findViewById(R.id.legal_button);
		legalButton.setOnClickListener(this);
		
		versionTextView = (TextView) root.findViewById(R.id.version_textView);
		nameTextView = (TextView) root.findViewById(R.id.name_textView);
		mailTextView = (TextView) root.findViewById(R.id.mail_textView);
		
		meImageView = (ImageView) root.findViewById(R.id.picture);
		
		// Below Froyo (API 8) the notifications entry and its underline are hidden, independently
		// of the resource flag checked later.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO){
			notificationsButton.setVisibility(View.GONE);
			root.findViewById(R.id.notifications_button_underline).setVisibility(View.GONE);
		}
		
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Registration happens on every resume; the unregister in onDestroy catches the
		// IllegalArgumentException that the Otto bus throws for an object that is not registered.
		BusProvider.getInstance().register(this);
		
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings));
		ActionBarManager.getInstance(context).updateMenuNotification(getActivity());
	}

	@Override
	public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
		super.onDestroy();
	}

	/**
	 * Invoked by the bus when a BecamePremiumEvent is posted; it reruns the same update used at
	 * startup, so the title and subtitle switch to the premium texts.
	 */
	@Subscribe
	public void onBecamePremium(BecamePremiumEvent event) {
		updatePremiumInformation();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	   	context = getActivity();
	   	
	   	// Stays null when the fragment has no arguments, and the page event is then logged without
	   	// a previous context.
	   	String analyticsPrevContext = null;
	   	if (getArguments() != null) {
	   		analyticsPrevContext = getArguments().getString("extra_context");
	    }	   	
	   	EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
	   	
		premiumLayout.setOnClickListener(this);
		elrelioPremium.setTypeface(FontLoader.getInstance(context).getMuseo());
		
		// Resource flags decide whether the notifications entry is shown and whether the legal
		// entry and the share underline are shown.
		if (!context.getResources().getBoolean(R.bool.gcm_notifications)) {
			notificationsButtonUnderline.setVisibility(View.GONE);
			notificationsButton.setVisibility(View.GONE);
		}
		
		if (!context.getResources().getBoolean(R.bool.show_settings_about)) {
			shareButtonUnderline.setVisibility(View.GONE);
			legalButton.setVisibility(View.GONE);
		}
		
		// Tablets hide the disconnect button, so the onClick logout branch is reachable only on
		// phones.
		if(Utils.isTablet(context))
			disconnectButton.setVisibility(View.GONE);
		
		updatePremiumInformation();
		
		versionTextView.setText(String.format(getString(R.string.settings_version), SessionManager.getInstance(context).getAppVersionName()));
		// First and last names are joined with a single space.
		nameTextView.setText(SettingsManager.getInstance(context).getMeFirstName() + " " + SettingsManager.getInstance(context).getMeLastName());
		mailTextView.setText(SettingsManager.getInstance(context).getMeMail());

		ImageManager.getInstance(context).loadRounded(ContentManager.getInstance(context).getLocalMe(), meImageView);
		
		orangeSettingsBannerView = new OrangeSettingsBannerView(getActivity());
		// The banner is inserted at child index 5 of the content layout, so it sits between
		// existing entries; the layout needs at least five children, or addView throws
		// IndexOutOfBoundsException.
		contentLayout.addView(orangeSettingsBannerView, 5);
	}	
	
	@Override
	public void onClick(View v) {
		// Clicks are dispatched by comparing the view id with each field's id in turn, and the
		// first match wins.
		if (v.getId() == disconnectButton.getId()) {
			GeneralDataUtils.logout(getActivity());
		} 
		else if (v.getId() == notificationsButton.getId()) {
			// This branch, the advanced branch and the legal branch follow the same pattern: on
			// tablets a sliding panel is added to the current activity, and on phones a dedicated
			// activity is started.
			if(Utils.isTablet(context))
				new BaseContainerSlidingFragment<SettingsNotificationsFragment>(new SettingsNotificationsFragment()).addSlide(getActivity());
			else
				context .startActivity(new Intent(context, SettingsNotificationsActivity.class));
		} 
		else if (v.getId() == advancedButton.getId()) {
			if(Utils.isTablet(context))
				new BaseContainerSlidingFragment<SettingsAdvancedFragment>(new SettingsAdvancedFragment()).addSlide(getActivity());
			else
				context .startActivity(new Intent(context, SettingsAdvancedActivity.class));
		} 
		else if (v.getId() == rateButton.getId()) {
			// AppRateUtils.markNeverRate is called before the store listing for this app's own
			// package name is opened.
			AppRateUtils.markNeverRate(getActivity());
			StartExternalActivity.store(getActivity(), context.getPackageName());
		} 
		else if (v.getId() == shareButton.getId()) {
			share();
		} 
		else if (v.getId() == reportButton.getId()) {
			// On tablets the report screen is shown as a dialog fragment tagged "dialog"; on
			// phones it is a full activity.
			if(Utils.isTablet(context)) {
				ReportPopinFragment newFragment = new ReportPopinFragment(new ReportFragment());
			    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
			} else {
				context.startActivity(new Intent(context, ReportActivity.class));
			}
		} 
		else if (v.getId() == faqButton.getId()){
			// The FAQ address gets width, device and language query parameters; for example, a
			// 720-pixel-wide phone with a French locale gets "?width=720&device=android&l=fr"
			// appended.
			StringBuilder url = new StringBuilder();	
			
			url.append("http://faq.example/apex/VF06_Faq_Mobile");

			DisplayMetrics metrics = new DisplayMetrics();
			// widthPixels follows the current orientation, so the same device sends a different
			// width in landscape than in portrait.
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

			url.append("?").append("width=").append(metrics.widthPixels);
			url.append("&").append("device=");

			if (Utils.isTablet(context)) {
				url.append("androidTablet");
			} else {
				url.append("android");
			}

			url.append("&").append("l=").append(Locale.getDefault().getLanguage());

			LaunchScreens.startWebView(getActivity(), url.toString(), context.getString(R.string.settings_faq),false);			
		}
		else if (v.getId() == legalButton.getId()){
			if(Utils.isTablet(context))
				new BaseContainerSlidingFragment<SettingsAboutFragment>(new SettingsAboutFragment()).addSlide(getActivity());
			else
				context .startActivity(new Intent(context, SettingsAboutActivity.class));
		}
		else if (v.getId() == premiumLayout.getId()) {
			// The premium block opens the subscribe flow, tagged with this page's analytics
			// context.
			LaunchScreens.settingsSubscribe(context , ANALYTICS_CONTEXT);
		}
	}
	
	/**
	 * Reloads the background image, then picks the title and subtitle from the local user's
	 * premium flag. Premium users see the formatted expiration date inside one of two strings, and
	 * non-premium users see the upsell texts.
	 */
	private void updatePremiumInformation(){	
		ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_visit, backgroundPremium);
		
		if(ContentManager.getInstance(context).getLocalMe().isPremium()) {
			final String expireDate = DateUtils.getInstance().formatExpireDate(context , SettingsManager.getInstance(context).getMePremiumExpirationDate());			
			// An active recurrence selects the recurring-plan wording; otherwise the plain plan
			// wording is used. Both are filled with the same formatted date.
			if (SettingsManager.getInstance(context).getMePremiumHasActiveRecurrence()) {
				premiumSubTextView.setText(String.format(context.getString(R.string.settings_premium_plan_recurrence), expireDate)); 
			}
			else {
				premiumSubTextView.setText(String.format(context.getString(R.string.settings_premium_plan), expireDate));
			}
			elrelioPremium.setText(context.getString(R.string.dashboard_premium_bloc_title_2));
		}
		else {			
			elrelioPremium.setText(context.getString(R.string.settings_be_premium));
			premiumSubTextView.setText(context.getString(R.string.settings_be_premium_subtitle));
		}
	}
	
	/**
	 * The app name fills the first three text arguments, and the message body is the share text
	 * formatted with the store URL.
	 */
	private void share() {
		StartExternalActivity.shareViaOtherApp(
				getActivity(),
				context.getString(R.string.app_name),
				context.getString(R.string.app_name),
				context.getString(R.string.app_name),
				String.format(context.getString(R.string.share_app_text), context.getString(R.string.store_url)));
	}
}
