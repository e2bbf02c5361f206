/*
 * Shows the tablet visits screen by inflating its layout to fill the parent and setting the visits
 * title on the embedded action bar. Unlike the other dashboard screens, it sets no menu.
 */
package com.elrelio.android.ui.tablet.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.core.ui.view.CustomActionBarView;

public class DashboardVisitsTabletFragment extends Fragment {
	View root;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no parent given, the XML root's layout parameters are dropped, so match-parent
		// sizing is applied explicitly on the next line.
		root = inflater.inflate(R.layout.fragment_dashboard_visits, null, false);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		((CustomActionBarView)root.findViewById(R.id.custom_action_bar_view)).setTitle(getString(R.string.titlebar_visits));
		return root;
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
