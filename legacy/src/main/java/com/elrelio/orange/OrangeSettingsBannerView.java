/*
 * Shows a settings banner whose content follows the association flag stored by
 * OrangeSettingsManager. Every constructor inflates the layout into this view and calls refresh,
 * which either shows the confirmation subtitle with the title and button hidden or hides the whole
 * banner. The view does not watch the flag, so refresh must be called again for the banner to
 * follow a later change.
 */
package com.elrelio.orange;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.core.R;

public class OrangeSettingsBannerView extends RelativeLayout {

    private FragmentActivity activity;
    private View rootView;

    private TextView    orangeTitleTextView;
    private TextView    orangeSubTitleTextView;
    private Button      activateButton;

    public OrangeSettingsBannerView(final Activity context) {
        super(context);
        initView(context);
    }

    public OrangeSettingsBannerView(final Activity context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrangeSettingsBannerView(final Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(final Activity context) {
        // The cast requires the Activity to be a FragmentActivity; any other Activity throws
        // ClassCastException here.
        activity = (FragmentActivity)context;

        // With this view as the root, inflate attaches the layout and returns this view itself, so
        // rootView's visibility is that of the whole banner.
        rootView = View.inflate(context, R.layout.orange_settings_banner, this);

        orangeTitleTextView = (TextView) rootView.findViewById(R.id.orangeTitle);
        orangeSubTitleTextView = (TextView) rootView.findViewById(R.id.orangeSubTitle);
        activateButton = (Button) rootView.findViewById(R.id.activate_button);

        refresh();
    }

    public void refresh() {
        final OrangeSettingsManager orangeSettingsManager = OrangeSettingsManager.getInstance(activity);
        // In the associated state the title and activate button are hidden, and nothing in refresh
        // shows them again.
        if ( orangeSettingsManager.isAssociated() ) {
            rootView.setVisibility(View.VISIBLE);
            orangeTitleTextView.setVisibility(View.GONE);
            activateButton.setVisibility(View.GONE);
            orangeSubTitleTextView.setText(activity.getString(R.string.orange_settings_association_done));
        } else {
            // This hides the whole banner until the account is associated.
            rootView.setVisibility(View.GONE);
        }
    }

}
