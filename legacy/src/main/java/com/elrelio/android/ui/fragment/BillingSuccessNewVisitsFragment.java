/*
 * Shows a premium confirmation screen with a background image, where the Museo font is applied
 * only to the premium description. The action bar title is reset on each resume. The pass button
 * opens the premium visits screen with the VisitsBean the hosting activity received, then finishes
 * that activity. The moreInfos link opens the unsubscribe settings and leaves this screen open.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.bean.VisitsBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.FontLoader;

public class BillingSuccessNewVisitsFragment extends Fragment implements View.OnClickListener {

    protected Button passButton;
    protected TextView moreInfos;
    private TextView titleTextView;
    private ImageView bkg;
    private TextView descTextView;
    private TextView descPremiumTextView;
    private Context context;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_billing_success_new_visits, null, false);

        bkg = (ImageView) rootView.findViewById(R.id.bkg);

        titleTextView = (TextView) rootView.findViewById(R.id.title_textView);
        descTextView = (TextView) rootView.findViewById(R.id.desc_textView);
        descPremiumTextView = (TextView) rootView.findViewById(R.id.desc_premium_textView);

        passButton = (Button) rootView.findViewById(R.id.pass_button);
        passButton.setOnClickListener(this);

        moreInfos = (TextView) rootView.findViewById(R.id.moreInfos);
        moreInfos.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onResume and the moreInfos click both read this field, so it must be set here before
        // either runs.
        context = getActivity();
        descPremiumTextView.setTypeface(FontLoader.getInstance(context).getMuseo());

        // Loaded only once context exists, since ImageManager is obtained from it.
        ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_premium_confirm, bkg);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_premium_congrats));
    }

    @Override
    public void onClick(final View v) {
        if ((v.getId() == passButton.getId()) && (getActivity() != null)) {
            // The bean is read from the hosting activity's intent under "extra_visits_ean". If
            // that extra is absent, getParcelableExtra returns null and null is passed on.
            LaunchScreens.visitsNewPremium(getActivity(), null, (VisitsBean) getActivity().getIntent().getParcelableExtra("extra_visits_ean"));
            getActivity().finish();
        }
        // A separate check, not an else, and it does not finish the activity, so the user can
        // return here from the unsubscribe settings.
        if (v.getId() == moreInfos.getId()) {
            LaunchScreens.settingsUnSubscribe(context);
        }
    }
}
