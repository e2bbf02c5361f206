/*
 * Shows one of three icon-and-text slides. newInstance stores an integer flag in the fragment
 * arguments, and onCreate reads it back. onCreateView inflates the item layout and keeps its icon
 * and text views, and onActivityCreated fills them with the drawable and string picked by the
 * flag.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.shared.R;

public class PremiumSliderItemFragment extends Fragment {

	public static String FLAG_DATA_EXTRA = "flag_data_extra";
	/**
	 * These values match the case labels 0, 1 and 2 in onActivityCreated, but the switch uses the
	 * literals, so changing a constant here does not change which slide is shown.
	 */
	public static int FLAG_SLIDE_1 = 0;
	public static int FLAG_SLIDE_2 = 1;
	public static int FLAG_SLIDE_3 = 2;
	
	protected Context context;
	
	protected int flag;
	
	protected ImageView infoIcon;
	protected TextView infoText;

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
		// With no arguments the flag defaults to 0, so the first slide is shown.
		flag = getArguments() != null ? getArguments().getInt(FLAG_DATA_EXTRA) : 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the layout_ attributes on the layout's root are not
		// applied.
		View root = inflater.inflate(R.layout.item_premium_slider, null, false);
		infoIcon = (ImageView) root.findViewById(R.id.icon);
		infoText = (TextView) root.findViewById(R.id.text);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated runs after onCreateView, so infoIcon and infoText are already bound
		// when the switch uses them.
		context = getActivity();
		
		// A flag other than 0, 1 or 2 matches no case and leaves the views as the layout defines
		// them.
		switch(flag){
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
