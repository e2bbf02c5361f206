/*
 * Dashboard block promoting the premium offer. For premium users, setData picks at random between
 * an advanced-search variant and a visits variant, records the choice in type and
 * analyticsContext, and onClick opens the matching screen. For other users, setData starts in-app
 * billing through BillingFragment; once setup finishes with product details, the price is shown,
 * and taps open the subscription screen. setData uses the context set in onActivityCreated and the
 * views from onCreateView, so it must be called after both.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.fragment.BillingFragment;
import com.elrelio.shared.ui.phone.SettingsSubscribeActivity;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.FontLoader;
import com.elrelio.shared.util.StartInternalActivity;
import com.elrelio.shared.util.Utils;

import java.util.Random;

/**
 * The fragment controller of the "Premium" dashboard block
 *
 */
public class BlockPremiumFragment extends BillingFragment implements View.OnClickListener {

    /*
        ----- CONSTANTS -----
     */
    private static int TYPE_ADVANCED_SEARCH = 0;
    /**
     * The type codes are compared with the random 0 or 1 in setData and with the type field in
     * onClick.
     */
    private static int TYPE_VISITS_LIST = 1;

    /*
        ----- MEMBERS -----
     */
    private Context context;
    private TextView becomePremiumTextView;
    private ImageView becomePremiumIcon;
    private TextView becomePremiumDescTextView;
    /**
     * Stays on advanced search unless the premium path of setData picks visits; it is not saved,
     * so recreation resets it.
     */
    private int type = TYPE_ADVANCED_SEARCH;
    /**
     * Saved and restored under "extra_context", and used for every appear and click event.
     */
    private String analyticsContext;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_block_premium, null, false);

        becomePremiumTextView = (TextView) v.findViewById(R.id.becomePremium_textView);
        becomePremiumDescTextView = (TextView) v.findViewById(R.id.becomePremiumDesc_textView);
        becomePremiumIcon = (ImageView) v.findViewById(R.id.becomePremiumIcon);

        // The whole block is the click target, handled by onClick below.
        v.setOnClickListener(this);
        return v;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("extra_context", analyticsContext);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        if (savedInstanceState != null) {
            // Only the analytics key is restored; type falls back to its initial value.
            analyticsContext = savedInstanceState.getString("extra_context");
        }

        // The custom font applies only when the title view exists and the device is not a tablet.
        if (becomePremiumTextView != null) {
            if (!Utils.isTablet(context)) {
                becomePremiumTextView.setTypeface(FontLoader.getInstance(context).getMuseoSans500());
            }
        }
    }

    public void setData() {
        if (SettingsManager.getInstance(context).getMeIsPremium()) {
            // nextInt(2) yields 0 or 1 with equal chance: 0 selects the advanced-search variant
            // and 1 the visits variant.
            if (new Random().nextInt(2) == TYPE_ADVANCED_SEARCH) {
                analyticsContext = "dashboard_premium_advanced_search_block";
                type = TYPE_ADVANCED_SEARCH;
                becomePremiumTextView.setText(context.getString(R.string.dashboard_premium_bloc_title_2));
                becomePremiumDescTextView.setText(context.getString(R.string.dashboard_premium_bloc_advanced_search_text));
                becomePremiumIcon.setImageResource(R.drawable.ic_premium_search);
            }
            else {
                analyticsContext = "dashboard_premium_visits_block";
                type = TYPE_VISITS_LIST;
                becomePremiumTextView.setText(context.getString(R.string.dashboard_premium_bloc_title_2));
                becomePremiumDescTextView.setText(context.getString(R.string.dashboard_premium_bloc_advanced_visits_text));
                becomePremiumIcon.setImageResource(R.drawable.ic_premium_view);
            }
        }
        else {
            analyticsContext = "dashboard_non_premium_block";
            // Billing starts only for non-premium users; the price text arrives later in
            // inAppBillingSetupFinished.
            initInAppBilling();
        }
        // Logged on every path, under the key just chosen.
        EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void inAppBillingSetupFinished() {
        super.inAppBillingSetupFinished();
        // With no product details, the description keeps the text from the layout.
        if (productDetails != null) {
            becomePremiumDescTextView.setText(String.format(context.getString(R.string.dashboard_premium_bloc_price_text), productDetails.getPrice()));
        }
    }

    /*
        ----- OVERRIDDEN METHODS -----
     */

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    @Override
    public void onClick(final View v) {
        EventLogger.onClickEvent(context, analyticsContext);

        // Premium status is read again at click time rather than taken from setData.
        if (SettingsManager.getInstance(context).getMeIsPremium()) {
            if (type == TYPE_ADVANCED_SEARCH) {
                StartInternalActivity.advanceSearchForm(context, analyticsContext);
            }
            else {
                StartInternalActivity.visitsList(context, analyticsContext);
            }
        }
        else {
            final Intent ite = new Intent(getActivity(), SettingsSubscribeActivity.class);
            ite.putExtra("extra_context", analyticsContext);
            startActivity(ite);
        }

    }
}
