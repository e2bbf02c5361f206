/*
 * Builds the tablet contacts dashboard screen by inflating its layout to fill the parent and
 * giving the embedded custom action bar the contacts menu and the contacts title.
 */
package com.elrelio.android.ui.tablet.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuDashboardContacts;
import com.elrelio.core.ui.view.CustomActionBarView;

public class DashboardContactsTabletFragment extends Fragment {
    View root;
    private CustomActionBarView customActionBarView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent leaves the root without layout parameters from the XML, so
        // the next line sets match-parent sizing explicitly.
        root = inflater.inflate(R.layout.fragment_dashboard_my_contacts, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
        customActionBarView.setMenu(new CustomActionBarMenuDashboardContacts(getActivity()), getActivity().getString(R.string.titlebar_my_contacts));
        return root;
    }
}
