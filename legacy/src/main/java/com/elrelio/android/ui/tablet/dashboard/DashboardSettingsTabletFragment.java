/*
 * Shows the tablet settings screen. It inflates the layout to fill the parent in onCreateView,
 * then, once the activity exists, gives the embedded action bar the settings menu and title.
 */
package com.elrelio.android.ui.tablet.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuSettings;
import com.elrelio.core.ui.view.CustomActionBarView;

public class DashboardSettingsTabletFragment extends Fragment{
	View root;
	
	private CustomActionBarView customActionBarView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root gets no layout parameters from the XML and the
		// next line sets match-parent sizing by hand.
		root = inflater.inflate(R.layout.fragment_dashboard_settings, null, false);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
		
		return root;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The menu is set here instead of in onCreateView, using the action bar view kept in a
		// field there; this depends on onCreateView having run first.
		customActionBarView.setMenu(new CustomActionBarMenuSettings(getActivity()), getString(R.string.titlebar_settings));
	}
}
