/*
 * Onboarding version of the address-book finder screen. It reuses the parent's view and list, then
 * adds its own action bar. On phones it puts a right-aligned skip item into the activity's support
 * action bar. On tablets it shows the custom action bar embedded in the layout, with the
 * onboarding menu. customActionBarView is looked up in onCreateView and read in init, so the
 * tablet branch does nothing if that view is absent. On tablets, list item clicks are swallowed;
 * the skip action ends in startOnBoardFinishActivity.
 */
package com.elrelio.shared.ui.fragment;

import com.elrelio.android.ui.fragment.FindFromAddressBookFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.ui.phone.OnBoardFinishActivity;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuOnBoardAddressbook;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.common.Utils;

public class OnBoardAddressBookFindFragment extends FindFromAddressBookFragment{


	protected CustomActionBarView customActionBarView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root =  super.onCreateView(inflater, container, savedInstanceState);
		// Forces the parent's root to fill its container in both directions, replacing any layout
		// params the parent gave it.
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Stays null when the parent's layout has no view with this id; init checks for that.
		customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);

		return root;
	}

	@Override
	protected void init() {
		super.init();
		// Phones take the skip item in the system action bar; tablets take the bar embedded in the
		// layout.
		if (!Utils.isTablet(context)){
			inflateCustomSkipMenuItem();
		} else {
			if (customActionBarView != null) {
				customActionBarView.setVisibility(View.VISIBLE);
				customActionBarView.setMenu(new CustomActionBarMenuOnBoardAddressbook(getActivity(), this), "");
			}
		}
	}

	/**
	 * Reuses the invite action layout as a skip button. Both labels are upper-cased, then only the
	 * invite label stays visible, now showing the skip text with no icon, while the spinner and
	 * sending label are hidden.
	 */
	private void inflateCustomSkipMenuItem() {

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View customNav = inflater.inflate(R.layout.actionbar_item_invite, null);

		TextView inviteActionBarTextView = (TextView)customNav.findViewById(R.id.invite_textView);
		inviteActionBarTextView.setText(inviteActionBarTextView.getText().toString().toUpperCase());
		TextView sendingActionBarTextView = (TextView)customNav.findViewById(R.id.sending_textView);
		sendingActionBarTextView.setText(sendingActionBarTextView.getText().toString().toUpperCase());
		ProgressBar elrelioSpinner = (ProgressBar) customNav.findViewById(R.id.progressBar);

		inviteActionBarTextView.setVisibility(View.VISIBLE);
		inviteActionBarTextView.setText(context.getString(R.string.onboard_skip).toUpperCase());
		// Zeros clear all four compound drawables, so the reused label shows text only.
		inviteActionBarTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
		elrelioSpinner.setVisibility(View.GONE);
		sendingActionBarTextView.setVisibility(View.GONE);

		customNav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{

				startOnBoardFinishActivity();

			}
		});

		// Right-aligned and vertically centred, as wide as its content and as tall as the bar. The
		// casts below require the host to be an AppCompatActivity with a support action bar.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.CENTER_VERTICAL| Gravity.RIGHT
		);

		((AppCompatActivity)getActivity()).getSupportActionBar().setCustomView(customNav, layoutParams);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		// On tablets item taps are ignored; only phones get the parent's item handling.
		if (!Utils.isTablet(context)){
			super.onItemClick(parent, view, position, id);
		}
	}

	public void startOnBoardFinishActivity()
	{
		// Does nothing once the fragment is detached. The current activity is finished after the
		// start, so Back does not return here, and the slide transition is applied to this switch.
		if(getActivity()!=null)
		{
			Intent intent = new Intent(context,OnBoardFinishActivity.class);
			startActivity(intent);
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
		}
	}
}
