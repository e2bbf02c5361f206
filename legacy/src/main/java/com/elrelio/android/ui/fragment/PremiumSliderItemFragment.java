/*
 * Shows one page of a three-page premium promotion slider, choosing its icon and text from an
 * integer flag passed through newInstance. The flag is read in onCreate and the views are found in
 * onCreateView. onActivityCreated fills the views once the activity context is available.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;

public class PremiumSliderItemFragment extends Fragment {

	protected Context context;

	protected ImageView infoIcon;
	protected TextView infoText;

	/**
	 * Slide index from 0 to 2, matching FLAG_SLIDE_1 to FLAG_SLIDE_3.
	 */
	protected int flag;

	public static String FLAG_DATA_EXTRA = "flag_data_extra";

	public static int FLAG_SLIDE_1 = 0;
	public static int FLAG_SLIDE_2 = 1;
	public static int FLAG_SLIDE_3 = 2;

    public static PremiumSliderItemFragment newInstance(int flag) {
        PremiumSliderItemFragment f = new PremiumSliderItemFragment();
        Bundle args = new Bundle();
        args.putInt(FLAG_DATA_EXTRA, flag);
        f.setArguments(args);
        return f;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no arguments, or no flag key, the value is 0, so the first slide is shown.
		flag = getArguments() != null ? getArguments().getInt(FLAG_DATA_EXTRA) : 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.item_premium_slider, null,
				false);

		infoIcon = (ImageView) rootView.findViewById(R.id.icon);
		infoText = (TextView) rootView.findViewById(R.id.text);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();

		// The cases use the literals 0, 1 and 2, which are the values of FLAG_SLIDE_1 to
		// FLAG_SLIDE_3. Any other flag leaves the views as the layout inflated them.
		switch (flag) {
		case 0:
			infoIcon.setImageResource(R.drawable.ic_premium_eye);
			infoText.setText(context.getString(R.string.visits_not_premium_slider_advertising_1));
			break;
		case 1:
			infoIcon.setImageResource(R.drawable.ic_premium_mag_glass);
			infoText.setText(context.getString(R.string.visits_not_premium_slider_advertising_2));
			break;
		case 2:
			infoIcon.setImageResource(R.drawable.ic_premium_device);
			infoText.setText(context.getString(R.string.visits_not_premium_slider_advertising_3));
			break;
		}
	}

}
