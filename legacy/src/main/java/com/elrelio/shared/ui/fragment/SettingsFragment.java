/*
 * Main settings screen: it shows the user's name, mail, picture, the app version and premium
 * status, and sends each row tap to a sub-screen. onCreateView only looks up the views and wires
 * clicks; onActivityCreated stores the activity as context, which onResume, onClick and
 * updatePremiumInformation all read, then applies the tablet or phone differences, hides rows
 * according to boolean resources, logs a page event with the caller context given to newInstance,
 * and adds an OrangeSettingsBannerView. The fragment registers on the event bus in onResume and
 * unregisters in onDestroy, and premium or association events refresh the premium texts. Every
 * sub-screen opens as a sliding panel on tablets and as an activity on phones.
 */
package com.elrelio.shared.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.data.SessionManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.BecamePremiumEvent;
import com.elrelio.shared.ui.BaseActivity;
import com.elrelio.shared.ui.phone.ReportActivity;
import com.elrelio.shared.ui.phone.SettingsAboutActivity;
import com.elrelio.shared.ui.phone.SettingsAdvancedActivity;
import com.elrelio.shared.ui.phone.SettingsNotificationsActivity;
import com.elrelio.shared.ui.phone.SettingsSubscribeActivity;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuSettings;
import com.elrelio.shared.ui.tablet.popin.ReportPopinFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.util.AppRateUtils;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.StartExternalActivity;
import com.elrelio.shared.util.Utils;
import com.elrelio.shared.util.orange.OrangeAssociationDoneEvent;
import com.elrelio.shared.util.orange.OrangeSettingsBannerView;

public class SettingsFragment extends Fragment implements View.OnClickListener{

	//=========================================================
	// Constants
	//=========================================================
	
	private static final String ANALYTICS_CONTEXT = "settings";

	//=========================================================
    // Fields
    //=========================================================

	private LinearLayout contentLayout; 
	private Button disconnectButton;
	private TextView rateButton;
	private TextView shareButton;
	private View shareButtonUnderline;
	private TextView reportButton;
	private TextView notificationsButton;
	private View notificationsButtonUnderline;
	private TextView advancedButton;
	private TextView legalButton;
	private TextView versionTextView;

	private Button moreInfoButton;
	private Context context;
	private CustomActionBarView customActionBarView;
	private ImageView meImageView;
	private TextView nameTextView;
	private TextView mailTextView;
	private TextView premiumSubTextView;
	private TextView premuimTextView;
	/**
	 * Created at the end of onActivityCreated and null until then, which onOrangeAssociationDone
	 * checks for.
	 */
	private OrangeSettingsBannerView orangeSettingsBannerView;

	//=========================================================
    // Constructor
    //=========================================================
	
	/*
	 * Create the fragment with a bundle containing where the user came from
	 */
	public static SettingsFragment newInstance(final String prevContext) {		
		SettingsFragment f = new SettingsFragment();
		Bundle args = new Bundle();
		// Read back under the same key in onActivityCreated; a null prevContext is stored as is
		// and logged as a null previous context.
		args.putString("extra_context", prevContext);
		f.setArguments(args);
	    return f; 
	}
	
	//=========================================================
    // Life cycle
    //=========================================================
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
        contentLayout = (LinearLayout)root.findViewById(R.id.content);
		moreInfoButton = (Button) root.findViewById(R.id.moreInfo_button);
		moreInfoButton.setOnClickListener(this);
		premuimTextView = (TextView) root.findViewById(R.id.premiunTitle);
		premiumSubTextView = (TextView) root.findViewById(R.id.premiunSubTitle);
		disconnectButton = (Button) root.findViewById(R.id.disconnect_button);
		disconnectButton.setOnClickListener(this);
		rateButton = (TextView) root.findViewById(R.id.rate_button);
		rateButton.setOnClickListener(this);
		shareButton = (TextView) root.findViewById(R.id.share_button);
		shareButton.setOnClickListener(this);	
		shareButtonUnderline= (View) root.findViewById(R.id.share_button_underline);
		reportButton = (TextView) root.findViewById(R.id.report_button);
		reportButton.setOnClickListener(this);
		notificationsButtonUnderline= (View) root.findViewById(R.id.notifications_button_underline);
		notificationsButton = (TextView) root.findViewById(R.id.notifications_button);
		notificationsButton.setOnClickListener(this);
		advancedButton = (TextView) root.findViewById(R.id.advanced_button);
		advancedButton.setOnClickListener(this);
		legalButton= (TextView) root.findViewById(R.id.legal_button);
		legalButton.setOnClickListener(this);
		versionTextView = (TextView) root.findViewById(R.id.version_textView);
		nameTextView = (TextView) root.findViewById(R.id.name_textView);
		mailTextView = (TextView) root.findViewById(R.id.mail_textView);        
		meImageView = (ImageView) root.findViewById(R.id.picture);
		
		
		// Below API level 8 the notifications row and its underline are hidden; onActivityCreated
		// may also hide them based on a resource flag.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO){
			notificationsButton.setVisibility(View.GONE);
			root.findViewById(R.id.notifications_button_underline).setVisibility(View.GONE);
		}
		
		
        return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering here means bus events are delivered only after this fragment has resumed,
		// when context and the views already exist.
		BusProvider.getInstance().register(this);
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings));
	}

	@Override
	public void onDestroy() {
		try {
			// The bus throws IllegalArgumentException when asked to unregister an object it does
			// not hold, for example if the fragment is destroyed without ever resuming; that case
			// is ignored.
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {}
		super.onDestroy();
	}
	
    @Subscribe
	public void onBecamePremium(final BecamePremiumEvent event) {
		updatePremiumInformation();
	}
    
    @Subscribe
	public void onOrangeAssociationDone(final OrangeAssociationDoneEvent event) {
    	// The banner exists only once onActivityCreated has run, so it is refreshed only when
    	// present, while the premium texts are updated in both cases.
    	if (orangeSettingsBannerView != null) {
    		orangeSettingsBannerView.refresh();
    	}
		updatePremiumInformation();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		// On tablets the custom action bar carries the settings menu and the disconnect button is
		// hidden; on phones the custom bar itself is hidden.
		if(Utils.isTablet(context)){
			customActionBarView.setMenu(new CustomActionBarMenuSettings(getActivity(), this) , context.getString(R.string.titlebar_settings));
			disconnectButton.setVisibility(View.GONE);
		} else {
			customActionBarView.setVisibility(View.GONE);
		}

		// The arguments are missing when the fragment is built without newInstance, and then a
		// null previous context is logged.
		String analyticsPrevContext = null;
		if (getArguments() != null) {
			analyticsPrevContext = getArguments().getString("extra_context");
		}
		EventLogger.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
		
		// With the gcm_notifications flag off, the notifications row and its underline are hidden
		// whatever the API level.
		if(!context.getResources().getBoolean(R.bool.gcm_notifications)){
			notificationsButtonUnderline.setVisibility(View.GONE);
			notificationsButton.setVisibility(View.GONE);
		}
		// With show_settings_about off, the legal row and the share row's underline are hidden.
		if(!context.getResources().getBoolean(R.bool.show_settings_about)){
			shareButtonUnderline.setVisibility(View.GONE);
			legalButton.setVisibility(View.GONE);
		}
		updatePremiumInformation();
		versionTextView.setText(String.format(getString(R.string.settings_version), SessionManager.getInstance(context).getAppVersionName()));
		// Plain string concatenation, so a missing first or last name shows as the text "null".
		nameTextView.setText(SettingsManager.getInstance(context).getMeFirstName() + " " + SettingsManager.getInstance(context).getMeLastName());
		mailTextView.setText(SettingsManager.getInstance(context).getMeMail());
		ImageManager.getInstance(context).loadRounded(ContentManager.getInstance(context).getLocalMe(), meImageView);
    		
    	orangeSettingsBannerView = new OrangeSettingsBannerView(getActivity());
    	// Inserted as child 5 of the content layout, so the banner's place depends on the first
    	// five children, and the layout must have at least five of them.
    	contentLayout.addView(orangeSettingsBannerView, 5);
	}

	//=========================================================
    // Event Listener
    //=========================================================

	@Override
	public void onClick(View v) {
		// Dispatches by comparing the clicked view's id with each registered view's id in turn.
		if (v.getId() == disconnectButton.getId()) {
			logout();
		}
		else if(v.getId() == notificationsButton.getId()){
			if(Utils.isTablet(context)){
				SettingsNotificationsFragment settingsNotificationsFrag = new SettingsNotificationsFragment();
				BaseContainerSlidingFragment<Fragment> detailsFrag = new BaseContainerSlidingFragment<Fragment>(settingsNotificationsFrag);
				detailsFrag.addSlide(getActivity());
			} else {
				startActivity(new Intent(getActivity(), SettingsNotificationsActivity.class));
			}
		} 
		else if(v.getId() == advancedButton.getId()){
			if(Utils.isTablet(context)){
				SettingsAdvancedFragment settingsAdvancedFrag = new SettingsAdvancedFragment();
				BaseContainerSlidingFragment<Fragment> detailsFrag = new BaseContainerSlidingFragment<Fragment>(settingsAdvancedFrag);
				detailsFrag.addSlide(getActivity());
			} else {
				startActivity(new Intent(getActivity(), SettingsAdvancedActivity.class));
			}
		} 
		else if(v.getId() == rateButton.getId()){
			// Marks the app as never to be asked for a rating again, then opens the store page for
			// this app's package name.
			AppRateUtils.markNeverRate(getActivity());
			StartExternalActivity.store(getActivity(), context.getPackageName());
		} 
		else if(v.getId() == shareButton.getId()){
			share();
		} 
	    else if(v.getId() == reportButton.getId()){
	    	if(Utils.isTablet(context)){
				// On tablets the report screen opens as a dialog fragment with the tag "dialog"
				// instead of a sliding panel.
				ReportPopinFragment newFragment= new ReportPopinFragment(new ReportFragment());
			    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
			} else {
				startActivity(new Intent(getActivity(), ReportActivity.class));
			}
		}
		else if(v.getId() == legalButton.getId()){
			if(Utils.isTablet(context)){
				SettingsAboutFragment settingsAboutFrag = new SettingsAboutFragment();
				BaseContainerSlidingFragment<Fragment> detailsFrag = new BaseContainerSlidingFragment<Fragment>(settingsAboutFrag);
				detailsFrag.addSlide(getActivity());
			} else {
				startActivity(new Intent(getActivity(), SettingsAboutActivity.class));
			}
		}
		else if (v.getId() == moreInfoButton.getId()) {
			if (Utils.isTablet(context)) {
				// ANALYTICS_CONTEXT is passed as the caller context on both paths: through
				// newInstance on tablets and as the "extra_context" extra on phones.
				SettingsSubscribeFragment frag = SettingsSubscribeFragment.newInstance(ANALYTICS_CONTEXT);
				BaseContainerSlidingFragment<Fragment> detailsFrag = new BaseContainerSlidingFragment<Fragment>(frag);
				detailsFrag.addSlide(getActivity());
			} else {
				Intent ite = new Intent(context, SettingsSubscribeActivity.class);
				ite.putExtra("extra_context", ANALYTICS_CONTEXT);
				startActivity(ite);
			}
		}
	}		
	
	private void updatePremiumInformation() {
		// The branch follows the premium flag of the local user. Premium users get the valid title
		// and a subtitle holding the formatted expiry date, with the recurrence wording when a
		// recurrence is active; everyone else gets the promotional texts.
		if (ContentManager.getInstance(context).getLocalMe().isPremium()) {
			premuimTextView.setText(context.getString(R.string.settings_my_account_premium_valid));
			// Formatted once and put into whichever of the two subtitle strings is chosen below.
			String expireDate = DateUtils.getInstance().formatExpireDate(context, SettingsManager.getInstance(context).getMePremiumExpirationDate());
			// premium plan still activated
			if(SettingsManager.getInstance(context).getMePremiumHasActiveRecurrence()) {
				premiumSubTextView.setText(String.format(context.getString(R.string.settings_premium_plan_recurrence), expireDate));
			} else {
				premiumSubTextView.setText(String.format(context.getString(R.string.settings_premium_plan), expireDate));
			}
		} else {
			premuimTextView.setText(context.getString(R.string.premium_be_premium));
			premiumSubTextView.setText(context.getString(R.string.profile_who_view_me));
		}
	}

	private void share() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.app_name));
		// The share text is built by inserting the store URL string into the share_app_text
		// template.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.share_app_text), context.getString(R.string.store_url)));
		// Wrapped in a chooser so the user picks the target app and the share_app string is shown
		// as the chooser title.
		startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_app)));
	}
	
	/**
	 * Asks for confirmation first; the dialog cannot be dismissed without pressing a button.
	 */
	public void logout(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.settings_logout_confirm))
		.setCancelable(false)
		.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				// The host activity is cast to BaseActivity, so this only works inside a
				// BaseActivity; any other host throws ClassCastException.
				dialog.cancel();
				((BaseActivity)getActivity()).logout();
			}
	    })
		.setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				// Declining only closes the dialog and keeps the session.
				dialog.cancel();
			}
	    }).show();
	}
}
