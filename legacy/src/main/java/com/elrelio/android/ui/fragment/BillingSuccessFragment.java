/*
 * Shows a confirmation screen after a premium purchase. Once the activity exists it applies the
 * Museo font to the title and description. It sets the congratulations title in the action bar on
 * every resume, and closes the hosting activity when the pass button is tapped.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.util.FontLoader;

public class BillingSuccessFragment extends Fragment implements View.OnClickListener {

    protected Button passButton;
    private TextView titleTextView;
    private TextView descTextView;
    private Context context;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout's root params, so fill-parent params are
        // set by hand on the next line.
        View rootView = inflater.inflate(R.layout.fragment_billing_success, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = (TextView) rootView.findViewById(R.id.title_textView);
        descTextView = (TextView) rootView.findViewById(R.id.desc_textView);

        passButton = (Button) rootView.findViewById(R.id.pass_button);
        passButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onResume reads this field and runs after onActivityCreated, so it is already set there.
        context = getActivity();
        titleTextView.setTypeface(FontLoader.getInstance(context).getMuseo());
        descTextView.setTypeface(FontLoader.getInstance(context).getMuseo());
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_premium_congrats));
    }

    @Override
    public void onClick(final View v) {
        // The fragment is the click listener, so the view id picks the button. The activity check
        // skips a click that arrives after detaching.
        if ((v.getId() == passButton.getId()) && (getActivity() != null)) {
            getActivity().finish();
        }
    }
}
