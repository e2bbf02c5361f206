/*
 * Shows the premium subscription screen and switches between offering a purchase and offering an
 * unsubscribe. newInstance stores the previous analytics context in the arguments. onCreateView
 * inflates the layout and, on tablets, wraps it in a centred RelativeLayout whose width depends on
 * orientation. onActivityCreated logs the page view and calls updateUI, which branches on the
 * stored premium flag: non-premium members get either in-app billing through the BillingFragment
 * base, finished in inAppBillingSetupFinished, or an email-request button; premium members may get
 * an unsubscribe button. The fragment listens on the bus from onResume until onDestroy for
 * forwarded activity results, and a successful purchase refreshes the UI and posts
 * BecamePremiumEvent.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.BecamePremiumEvent;
import com.elrelio.shared.event.OnActivityResultEvent;
import com.elrelio.shared.ui.phone.SettingsUnsubscribeActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.Utils;
import com.elrelio.shared.util.billing.IabResult;
import com.elrelio.shared.util.billing.Purchase;
import com.elrelio.shared.util.orange.OrangeSettingsManager;
import com.elrelio.shared.util.orange.OrangeUtils;

/**
 * SubscribeFragment
 * 
 */
public class SettingsSubscribeFragment extends BillingFragment {

    /**
     * Assigned in onActivityCreated; the click handlers and onResume read it, so they assume that
     * callback has already run.
     */
    private Context context;

    private TextView becomePremiumTextView;
    private TextView descTextView;
    private Button buyButton;
    private Button unsubscribeButton;
    private ImageView starImageView;

    //----------------------------------------------------------------------------------------------
    // Fragment Management
    //----------------------------------------------------------------------------------------------

    private static final String ANALYTICS_CONTEXT = "subscription_settings";

    /**
     * Stores prevContext under "extra_context" in the arguments; onActivityCreated falls back to
     * it only when the host activity's intent has no such extra.
     */
    public static SettingsSubscribeFragment newInstance(String prevContext) {
        final SettingsSubscribeFragment f = new SettingsSubscribeFragment();
        final Bundle args = new Bundle();
        args.putString("extra_context", prevContext);
        f.setArguments(args);
        return f;
    }

    /**
     * When the system re-creates this fragment it calls this constructor, so only the arguments
     * set by newInstance survive re-creation.
     */
    public SettingsSubscribeFragment() {
        // Empty constructor required for fragment subclasses
    }

    //----------------------------------------------------------------------------------------------
    // Activity Lifecycle
    //----------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflated without a parent; the layout params are set below according to the device type.
        View rootView = inflater.inflate(R.layout.fragment_settings_subscribe, null, false);

        // Get UI elements
        this.becomePremiumTextView = (TextView)rootView.findViewById(R.id.becomePremium_textView);
        this.descTextView = (TextView)rootView.findViewById(R.id.desc_textView);
        this.buyButton = (Button)rootView.findViewById(R.id.buy_button);
        this.unsubscribeButton = (Button)rootView.findViewById(R.id.unsubscribe_button);
        this.starImageView = (ImageView) rootView.findViewById(R.id.star);

        View view;
        // On tablets the content is not returned directly but placed inside a full-size
        // RelativeLayout that provides the window background.
        if (Utils.isTablet(getActivity())) {
            final RelativeLayout parentLayout = new RelativeLayout(getActivity());
            view = parentLayout;
            parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

            RelativeLayout.LayoutParams params;
            // Landscape uses the getSlidingLayerWidth65 helper and portrait the
            // getSlidingLayerWidth75 helper; both fill the height, and the rule below centres the
            // content horizontally.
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
            // On phones the inflated view itself is returned, filling its container.
            rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            view = rootView;
        }
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // Log page view
        String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        // The host activity's intent extra takes priority and the fragment arguments are the
        // fallback; if neither has a value, null is passed to the page event.
        if (analyticsPrevContext == null && getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLogger.onPageEvent(context, getAnalyticsContext(), analyticsPrevContext);

        // UI init
        updateUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is what lets the @Subscribe method below receive OnActivityResultEvent
        // posts; it happens on each resume.
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(
            context.getString(R.string.titlebar_premium_advantages));
    }

    @Override
    public void onDestroy() {
        // Unregistering an object that is not registered throws IllegalArgumentException, for
        // example when onResume never ran; the catch lets super.onDestroy still run.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (final IllegalArgumentException e) {
            // unregister with something which wasn't already registered
        }
        super.onDestroy();
    }

    //----------------------------------------------------------------------------------------------
    // BusProvider Events
    //----------------------------------------------------------------------------------------------

    /*
     * Forwards an activity result posted on the bus to onActivityResult,
     * for use as a nested fragment.
     */

    @Subscribe
    public void onActivityResultForNestedFragment(final OnActivityResultEvent event) {
        Log.d("ELRELIO", getClass()+".onActivityResultForNestedFragment event.getRequestCode() = "+event.getRequestCode(), context);
        // Passes the event's request code, result code and data to onActivityResult, so a result
        // posted on the bus takes the same handling path as one delivered directly.
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    //----------------------------------------------------------------------------------------------
    // Private
    //----------------------------------------------------------------------------------------------

    /**
     * UI init in order to display the right informations for the premium status of the member
     */
    private void updateUI() {
        // The premium flag from SettingsManager picks the branch. Both branches set the visibility
        // of both buttons, so a second call after a purchase fully switches the layout.
        if (!SettingsManager.getInstance(context).getMeIsPremium()) {

            // Button "Subscription"
            if (context.getResources().getBoolean(R.bool.billing_enabled)) {
                initInAppBilling();

            } else {
                buyButton.setText(context.getString(R.string.visits_not_premium_receive_information_email));
                buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AskForPremiumMail();
                    }
                });
            }
            descTextView.setText(context.getString(R.string.settings_premium_get_benefits));
            buyButton.setVisibility(View.VISIBLE);
            unsubscribeButton.setVisibility(View.GONE);

        } else {
            descTextView.setText(context.getString(R.string.settings_premium_benefits_list));
            becomePremiumTextView.setText(context.getString(R.string.settings_premium_member));
            buyButton.setVisibility(View.GONE);

            // Do we display the unsubscribe button ?
            if (SettingsManager.getInstance(context).getMePremiumHasActiveRecurrence()) {
                unsubscribeButton.setVisibility(View.VISIBLE);
                unsubscribeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The provider and user type are read when the button is clicked, not when
                        // updateUI runs, so they reflect the values stored at click time.
                        final String provider = SettingsManager
                            .getInstance(SettingsSubscribeFragment.this.context)
                            .getMePremiumPaymentProvider();

                        final String orangeUserType = OrangeSettingsManager
                            .getInstance(SettingsSubscribeFragment.this.context).getOrangeUserType();

                        // Only this provider and user-type pair hands off to an external
                        // application; every other case shows SettingsUnsubscribeFragment, as a
                        // slide on tablets or as SettingsUnsubscribeActivity on phones.
                        if ("ORANGE".equals(provider) && "GP".equals(orangeUserType)) {
                            OrangeUtils.startOrangeEtMoiApplication(getActivity());

                        } else if (Utils.isTablet(SettingsSubscribeFragment.this.context)) {
                            // If Tablet, display this one in the slide
                            new BaseContainerSlidingFragment<SettingsUnsubscribeFragment>(
                                new SettingsUnsubscribeFragment()).addSlide(
                                SettingsSubscribeFragment.this.getActivity());

                        } else {
                            // If Phone, display this one the full screen
                            startActivity(new Intent(SettingsSubscribeFragment.this.context,
                                SettingsUnsubscribeActivity.class));
                        }
                    }
                });

            } else {
                unsubscribeButton.setVisibility(View.GONE);
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // BillingFragment overrides
    //----------------------------------------------------------------------------------------------

    @Override
    protected void inAppBillingSetupFinished() {
        // productDetails comes from the BillingFragment base; when it is null, the screen falls
        // back to the same email-request button used when billing is disabled.
        if (productDetails != null) {
            // The product's price string is inserted into the resource template with
            // String.format.
            becomePremiumTextView.setText(String.format(
                    context.getString(R.string.visits_not_premium_become_member_price),
                    productDetails.getPrice()));
            // A helper then receives the same text view, star image and price, and may adjust them
            // after the text set above.
            OrangeUtils.switchOrangePrice(context, becomePremiumTextView, starImageView, productDetails.getPrice());

            buyButton.setText(context.getString(R.string.visits_not_premium_subscribe));
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchPurchaseFlow();
                }
            });
        } else {
            becomePremiumTextView.setText(context.getString(R.string.visits_not_premium_become_member));
            buyButton.setText(context.getString(R.string.visits_not_premium_receive_information_email));
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AskForPremiumMail();
                }
            });
        }
    }

    @Override
    public void onIabPurchaseFinished(final IabResult result, final Purchase info) {
        // The base class handles the purchase result first; this override only adds the UI and
        // event follow-up.
        super.onIabPurchaseFinished(result, info);

        // A failure is only logged. On success, the UI refresh and BecamePremiumEvent happen only
        // when the purchased SKU equals availableProductName; any other SKU changes nothing here.
        if (result.isFailure()) {
            Log.e("ELRELIO", "Error purchasing: " + result, context);

        } else if (info.getSku().equals(availableProductName)) {
            // updateUI re-reads the premium flag from SettingsManager, so the premium layout
            // appears only if that flag is already set by this point.
            updateUI();
            BusProvider.getInstance().post(new BecamePremiumEvent());
        }
    }

    @Override
    protected String getAnalyticsContext() {
        // This value is the page name passed to EventLogger in onActivityCreated.
        return ANALYTICS_CONTEXT;
    }
}
