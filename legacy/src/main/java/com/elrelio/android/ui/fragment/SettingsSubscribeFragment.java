/*
 * Shows the premium-advantages screen and drives the subscription purchase from it. onCreateView
 * inflates the views and, on tablets, wraps them in a centred container. onActivityCreated reads
 * the arguments, logs the page and calls updateUI, which either starts in-app billing or offers a
 * mail-request button, and in both cases loads the premium web page in a child fragment. When
 * billing setup completes, inAppBillingSetupFinished wires the button to the purchase flow. A
 * successful purchase posts BecamePremiumEvent on the Otto bus, and this fragment also receives
 * that event to refresh its UI and menu, while the unsubscribe action is routed by payment
 * provider.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.SettingsUnsubscribeActivity;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarPremium;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.PremiumSubscribeButton;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.BecamePremiumEvent;
import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.core.ui.fragment.WebViewFragment;
import com.elrelio.core.ui.view.BaseProgressButton;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.billing.IabResult;
import com.elrelio.core.util.billing.Purchase;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;
import com.elrelio.orange.OrangeSettingsManager;
import com.elrelio.orange.OrangeUtils;

public class SettingsSubscribeFragment extends BillingFragment {
	/**
	 * Argument key: when true, the purchase flow starts as soon as billing setup finishes with
	 * product details available.
	 */
	public static final String SHOW_GOOGLE_PLAY_POPUP = "show_google_play_popup";
	private boolean showGooglePlayPopup;

	/**
	 * Assigned the host activity in onActivityCreated and used from then on for resources and
	 * manager lookups.
	 */
	private Context context;
	private PremiumSubscribeButton buyButton;
	private CustomActionBarView actionBarView;
	/**
	 * Menu and inflater are kept from onCreateOptionsMenu so updateMenu can rebuild the menu
	 * later, for example after a BecamePremiumEvent; both stay null while action items are hidden.
	 */
	private Menu menu;
	private MenuInflater menuInflater;
    private LinearLayout footer;
    private ImageView orangeImageView;
    private TextView orangeTextView;


    /**
     * Each factory sets only one argument, but onActivityCreated reads both keys, so a missing
     * boolean reads as false and a missing context string as null.
     */
    public static SettingsSubscribeFragment newInstance(String prevContext) {
		SettingsSubscribeFragment f = new SettingsSubscribeFragment();
		Bundle args = new Bundle();
		args.putString("extra_context", prevContext);
		f.setArguments(args);
		return f;
	}

	public static SettingsSubscribeFragment newInstance(boolean showGooglePlayPopup) {
		SettingsSubscribeFragment f = new SettingsSubscribeFragment();
		Bundle args = new Bundle();
		args.putBoolean(SHOW_GOOGLE_PLAY_POPUP, showGooglePlayPopup);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,	final ViewGroup container, final Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_settings_subscribe, null, false);
		buyButton = (PremiumSubscribeButton) root.findViewById(R.id.buy_button);
        orangeImageView = (ImageView) root.findViewById(R.id.orange_imageview);
        orangeTextView = (TextView) root.findViewById(R.id.orange_textview);
        footer = (LinearLayout) root.findViewById(R.id.footer_linearlayout);

		//Pour la tablette
		if (Utils.isTablet(getActivity())) {
			// The inflated layout goes into a full-size RelativeLayout, centred horizontally at
			// the 65 sliding-layer width in landscape or the 75 width in portrait, and the wrapper
			// rather than root is returned.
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

			actionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
            // With an active subscription recurrence, the tablet action bar gets a premium menu
            // whose click starts unsubscribe; otherwise it only shows the title.
            if (actionBarView != null) {
                actionBarView.setVisibility(View.VISIBLE);
                // Set the top actionBar
                if (SettingsManager.getInstance(context).getMePremiumHasActiveRecurrence()) {
                    actionBarView.setMenu(new CustomActionBarPremium(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(final View arg0) {
                            unsubscribe();
                        }
                    }), getActivity().getString(R.string.titlebar_premium_advantages));
                }
                else {
                    actionBarView.setTitle(getActivity().getString(R.string.titlebar_premium_advantages));
                }
            }


			return ll;
		} else {
			//Pour le téléphone
			root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			return root;
		}
		
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();

		// Both argument keys are read whichever factory built the fragment; analyticsPrevContext
		// is passed to the page event as the previous context.
		String analyticsPrevContext = null;
		if (getArguments() != null) {
			analyticsPrevContext = getArguments().getString("extra_context");
		}
		if (getArguments() != null) {
			showGooglePlayPopup = getArguments().getBoolean(SHOW_GOOGLE_PLAY_POPUP);
		}

		EventLoggerElrelio.onPageEvent(context, getAnalyticsContext(), analyticsPrevContext);
		// updateUI must run after context is assigned above, because it reads SettingsManager and
		// resources through it.
		updateUI();
        setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering on the Otto bus lets the @Subscribe methods below receive
		// OnActivityResultEvent and BecamePremiumEvent.
		BusProvider.getInstance().register(this);

		// Set the top actionBar
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_premium_advantages));
		ActionBarManager.getInstance(context).updateMenuNotification(getActivity());
	}

	@Override
	public void onDestroy() {
		// Otto throws IllegalArgumentException when unregistering an object that is not
		// registered, for example if onResume never ran; catching it lets destruction continue.
		try {
			BusProvider.getInstance().unregister(this);
		} catch(IllegalArgumentException exception) {
		}


		super.onDestroy();
	}

	@Subscribe
	public void onActivityResultForNestedFragment(final OnActivityResultEvent event) {
		// Activity results re-posted on the bus are passed to this fragment's onActivityResult
		// with the same request code, result code and data.
		VLog.d("ELRELIO", String.valueOf(this.getClass()) + ".onActivityResultForNestedFragment event.getRequestCode() = " + event.getRequestCode());
		onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
	}

	/**
	 * Non-premium users see the buy button. If the billing_enabled resource is true, the button
	 * stays in progress until inAppBillingSetupFinished replaces that state; otherwise it becomes
	 * a mail-request button. Premium users have the button and footer hidden.
	 */
	private void updateUI() {
		if (!SettingsManager.getInstance(context).getMeIsPremium()) {
			if (context.getResources().getBoolean(R.bool.billing_enabled)) {
				// disable the button
				buyButton.refreshState(BaseProgressButton.ProgressState.IN_PROGRESS);
				initInAppBilling();
			} else {
				buyButton.setText(context.getString(R.string.visits_not_premium_receive_information_email));
				buyButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						askForPremiumMail();
					}
				});
			}
			buyButton.setVisibility(View.VISIBLE);
		} else {
			buyButton.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
		}

		// We initialize the WebView inside child fragment
		initPremiumWebview();
	}

	private void initPremiumWebview() {
		// The tag check keeps an existing WebViewFragment, such as one restored after rotation or
		// added by an earlier updateUI call from onBecamePremium, so the page is not replaced and
		// reloaded.
		if (getChildFragmentManager().findFragmentByTag("tag_WebViewFragment") == null) {
			getChildFragmentManager().beginTransaction()
					.replace(R.id.fragment_webview_premium, WebViewFragment.newInstance(Constants.getEnvironment(context).PREMIUM_URL, context.getString(R.string.titlebar_premium_advantages), false), "tag_WebViewFragment")
					.commit();
		}
	}

	@Override
	protected void inAppBillingSetupFinished() {
		// Setup is done, so the button leaves the progress state. productDetails then decides the
		// mode: with details, the label embeds the product price and a click starts the purchase;
		// without them, the button falls back to the mail request.
		buyButton.refreshState(BaseProgressButton.ProgressState.TRY);

		if (productDetails != null) {
			buyButton.setText(String.format(context.getString(R.string.premium_screen_subscription_button), productDetails.getPrice()));
			buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					launchPurchaseFlow();
				}
			});

            // The popup flag only takes effect here, once the price is known and the button is
            // wired.
            if (showGooglePlayPopup) {
                launchPurchaseFlow();
            }

            // Set the orange Premium banner
            if(OrangeSettingsManager.getInstance(context).isAssociated() &&
                    OrangeSettingsManager.getInstance(context).getEligibility().equalsIgnoreCase("OFFER")) {
                // The banner appears only when the OrangeSettingsManager account is associated and
                // its eligibility equals OFFER, ignoring case; the banner text is HTML read from
                // resources.
                orangeImageView.setVisibility(View.VISIBLE);
                orangeTextView.setText(Html.fromHtml(context.getString(R.string.orange_premium_offer_banner)));
                orangeTextView.setVisibility(View.VISIBLE);
            }
		} else {
			buyButton.setText(context.getString(R.string.visits_not_premium_receive_information_email));
			buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					askForPremiumMail();
				}
			});
		}
	}

	@Override
	public void onIabPurchaseFinished(final IabResult result, final Purchase info) {
		// The superclass call runs first. A failed result is only logged, and only a purchase
		// whose SKU equals availableProductName posts BecamePremiumEvent, which comes back to
		// onBecamePremium here and reaches any other subscriber.
		super.onIabPurchaseFinished(result, info);

		if (result.isFailure()) {
			// Handle error
			VLog.e("ELRELIO", "onIabPurchaseFinished Error purchasing: " + result);
			return;
		} else if (info.getSku().equals(availableProductName)) {
			VLog.d("ELRELIO", "onIabPurchaseFinished success purchasing: " + result);
			BusProvider.getInstance().post(new BecamePremiumEvent());
		}
	}

	@Override
	protected String getAnalyticsContext() {
		return "subscription_settings";
	}


    /********************************
     *		MENU                     *
     ********************************/
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // When ActionBarManager hides action items, menu stays unset, so updateMenu does nothing.
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            this.menu = menu;
            menuInflater = inflater;

            updateMenu();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every selected item is treated as an unsubscribe request and reported as handled.
        unsubscribe();
        return true;
    }

    private void updateMenu() {
        // The menu is rebuilt from scratch: it is cleared, and R.menu.premium is inflated only
        // while the subscription has an active recurrence, so the item appears or disappears as
        // that state changes.
        if (menu != null) {
            menu.clear();

            if (context != null) {
                if (SettingsManager.getInstance(context).getMePremiumHasActiveRecurrence()) {
                    menuInflater.inflate(R.menu.premium, menu);
                }
            }
            super.onPrepareOptionsMenu(menu);
        }
    }


    private void unsubscribe() {
        // Routing needs both values: provider ORANGE with user type GP opens an external
        // application through OrangeUtils. Every other combination shows
        // SettingsUnsubscribeFragment, as a sliding layer on tablets or inside
        // SettingsUnsubscribeActivity on phones.
        String provider = SettingsManager.getInstance(context).getMePremiumPaymentProvider();
        String orangeUserType = OrangeSettingsManager.getInstance(context).getOrangeUserType();

        if("ORANGE".equals(provider) && "GP".equals(orangeUserType)) {
            OrangeUtils.startOrangeEtMoiApplication(getActivity());
        }
        else {
            if (Utils.isTablet(context)) {
                BaseContainerSlidingFragment settingsUnsubscribeFragment = new BaseContainerSlidingFragment<SettingsUnsubscribeFragment>(new SettingsUnsubscribeFragment());
                settingsUnsubscribeFragment.addSlide(getActivity());
            } else {
                Intent intent = new Intent(context, SettingsUnsubscribeActivity.class);
                context.startActivity(intent);
            }
        }
    }


	/********************************
	 *		OTTO BUS                 *
	 ********************************/
	@Subscribe
	public void onBecamePremium(final BecamePremiumEvent event) {
		// updateUI hides the buy button and footer once SettingsManager reports premium, and
		// updateMenu re-checks the recurrence for the unsubscribe item.
		updateUI();
		updateMenu();
	}

}
