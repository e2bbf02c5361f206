/*
 * Inflates a login banner whose subtitle is chosen by refresh(), which each constructor calls once
 * and callers may call again. With the partnership flag on, isOrangeSimCard selects the first
 * message; otherwise being on Wi-Fi together with isFrenchSimCard selects the second. Every other
 * case hides the banner, including a NoInternetConnectionException from the network type lookup.
 */
package com.elrelio.shared.util.orange;

import com.elrelio.orange.OrangeUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.data.ConnectionManager;

public class OrangeLoginBannerView extends RelativeLayout {
    private View rootView;
    private TextView orangeSubTitleTextView;
    private Context context;

    public OrangeLoginBannerView(Context context) {
        super(context);
        initView(context);
    }

    public OrangeLoginBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrangeLoginBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        // Kept so refresh() can read resources and query the SIM and connection helpers after
        // construction.
        this.context = context;
        // rootView is this view itself, so setting it to GONE hides the whole banner.
        rootView = inflate(context, R.layout.orange_login_banner, this);
        orangeSubTitleTextView = (TextView) rootView.findViewById(R.id.orangeSubTitle);
        refresh();
    }

    public void refresh() {
        try {
            if (context.getResources().getBoolean(R.bool.orange_partnership_enabled)) {
                // The SIM check takes priority; the network type is queried only when it is false,
                // and isFrenchSimCard only when the device is on Wi-Fi.
                if (OrangeUtils.isOrangeSimCard(context)) {
                    orangeSubTitleTextView.setText(context.getString(R.string.orange_login_banner1));
                } else if (ConnectionManager.getInstance(context).getNetworkType() == ConnectivityManager.TYPE_WIFI
                        && OrangeUtils.isFrenchSimCard(context)) {
                    orangeSubTitleTextView.setText(context.getString(R.string.orange_login_banner2));
                } else {
                    rootView.setVisibility(GONE);
                }
            } else {
                rootView.setVisibility(View.GONE);
            }
        } catch (NoInternetConnectionException e) {
            rootView.setVisibility(View.GONE);
        }
    }

}
