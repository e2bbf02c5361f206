/*
 * Shows the screen that confirms a premium purchase. onCreateView inflates the layout and wires
 * its button, onActivityCreated sets context and applies the font to both text views, and onResume
 * sets the action bar title, so it needs the context from the step before. Pressing the button
 * finishes the hosting activity.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.util.FontLoader;

public class BillingSuccessFragment extends Fragment implements View.OnClickListener {

	private Context context;

	private TextView titleTextView;
	private TextView descTextView;
	private Button passButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The instance is retained across configuration changes, so context is set again in
        // onActivityCreated for the new activity.
        setRetainInstance(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        // Inflated without a parent, so the layout params are set here to fill both dimensions.
        View root = inflater.inflate(R.layout.fragment_billing_success, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		titleTextView = (TextView) root.findViewById(R.id.title_textView);
		descTextView = (TextView) root.findViewById(R.id.desc_textView);

		passButton = (Button) root.findViewById(R.id.pass_button);
		passButton.setOnClickListener(this);

		return root;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        titleTextView.setTypeface(FontLoader.getInstance(context).getMuseo());
        descTextView.setTypeface(FontLoader.getInstance(context).getMuseo());
    }

	@Override
	public void onResume() {
		super.onResume();

		ActionBarManager.getInstance(context).setTitle(
                context.getString(R.string.titlebar_premium_congrats));
	}

	@Override
	public void onClick(View v) {
		// Only clicks from passButton are handled; any other view this listener is attached to
		// does nothing.
		if (v.getId() == passButton.getId()) {
			// Guards against a click arriving after the fragment has been detached.
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}
	
}
