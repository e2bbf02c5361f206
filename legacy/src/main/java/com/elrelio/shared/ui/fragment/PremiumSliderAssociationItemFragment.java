package com.elrelio.shared.ui.fragment;

import android.os.Bundle;

import com.elrelio.android.ui.fragment.PremiumSliderItemFragment;
import com.elrelio.shared.R;

/**
 * One page of the premium slider of the Orange association screen: the three premium pages, or
 * the single page of the premium that Orange customers get.
 */
public class PremiumSliderAssociationItemFragment extends PremiumSliderItemFragment {

	public static int FLAG_SLIDE_ORANGE_PREMIUM = 3;

	public static PremiumSliderAssociationItemFragment newInstance(int flag) {
		PremiumSliderAssociationItemFragment f = new PremiumSliderAssociationItemFragment();
		Bundle args = new Bundle();
		args.putInt(FLAG_DATA_EXTRA, flag);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (flag == FLAG_SLIDE_ORANGE_PREMIUM) {
			infoIcon.setImageResource(R.drawable.ic_orange_medium);
			infoText.setText(context.getString(R.string.orange_settings_benefits_premium));
		}
	}
}
