/*
 * Hosts the add-contacts screen as three tabs: potential contacts, pending requests, and a find
 * tab whose fragment differs on tablets. initFragmentsList and initTitles must keep the same
 * order. Factory methods pass the start tab, an optional previous analytics context and a
 * find-menu bean as arguments. onActivityCreated logs the page and picks the first tab from the
 * launching intent, then the arguments, then pending-request count and settings. Tab changes are
 * forwarded to the chosen fragment, so every tab fragment must implement
 * OnPageSelectedChangeListener.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.FindContactTabletFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.FindContactMenuBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.DashBoardCounterManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class AddFragment extends AbsTabsFragment {

    /**
     * Page name logged in onActivityCreated together with the previous context.
     */
    private static String ANALYTICS_CONTEXT = "add_contacts";

    /*-------------------------------------------------------------------------------------------*\
    *  static methods
    \*-------------------------------------------------------------------------------------------*/

    public static AddFragment newInstance(int showItem) {
        AddFragment f = new AddFragment();

        Bundle args = new Bundle();
        args.putInt("extra_current_item", showItem);
        f.setArguments(args);

        return f;
    }

    public static AddFragment newInstance(int showItem, String prevContext) {
        AddFragment f = new AddFragment();

        Bundle args = new Bundle();
        // Read back in onActivityCreated as the previous page for analytics.
        args.putString("extra_context", prevContext);
        args.putInt("extra_current_item", showItem);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the title and notification menu are reset after returning from
        // other screens.
        ActionBarManager.getInstance(getActivity()).setTitle(getActivity().getString(R.string.titlebar_add_contacts));
        ActionBarManager.getInstance(context).updateMenuNotification(getActivity());

    }

    public static AddFragment newInstance(int showItem, FindContactMenuBean findContactMenuBean) {
        AddFragment f = new AddFragment();

        Bundle args = new Bundle();
        args.putInt("extra_current_item", showItem);
        // The bean reaches only the tablet find tab, which receives these arguments whole.
        args.putParcelable("extra_find_contact_menu_bean", findContactMenuBean);
        f.setArguments(args);

        return f;
    }

    /*-------------------------------------------------------------------------------------------*\
    *  SuperClass implementation
    \*-------------------------------------------------------------------------------------------*/

    @Override
    public ArrayList<Fragment> initFragmentsList() {
        // Index order 0, 1, 2 is what onActivityCreated and the titles rely on.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new PotentialContactsListFragment());
        fragments.add(new PendingRequestsListFragment());
        if (!Utils.isTablet(getActivity())) {
            fragments.add(new FindFragment());
        } else {
            fragments.add(FindContactTabletFragment.newInstance(getArguments()));
        }
        return fragments;
    }

    @Override
    public String[] initTitles() {
        final String[] titles = {
                getString(R.string.contacts_potential).toUpperCase(),
                getString(R.string.contacts_pending).toUpperCase(),
                getString(R.string.contacts_find).toUpperCase()
        };
        return titles;
    }

    @Override
    public int initOffscreenPageLimit() {
        // With three tabs, a limit of 2 keeps every tab fragment alive while another is shown.
        return 2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        if (Utils.isTablet(getActivity())) {
            actionBarView.setTitle(getActivity().getString(R.string.titlebar_add_contacts));
        } else {
            // On phones the inner bar is hidden and the title comes from ActionBarManager in
            // onResume.
            actionBarView.setVisibility(View.GONE);
        }

        String analyticsPrevContext = null;
        if (getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);

        // An intent extra wins over the argument; -1 in both means no requested tab.
        int currentItem = getActivity().getIntent().getIntExtra("extra_current_item", -1);
        if (currentItem == -1 && getArguments() != null) {
            currentItem = getArguments().getInt("extra_current_item", -1);
        }

        if (currentItem != -1) {
            pager.setCurrentItem(currentItem);
            // Tab 0 is also notified directly, so a start on tab 0 still triggers its
            // onPageSelected.
            if (currentItem == 0) {
                ((AbsTabsFragment.OnPageSelectedChangeListener) viewPagerAdapter.getItem(0)).onPageSelected();
            }
        } else {
            // With no pending requests the find tab opens if settings ask for it, else potential
            // contacts; any pending request opens the pending tab.
            int pendingRequestCount = DashBoardCounterManager.getInstance().getPendingRequestsCount();

            // No pending request: show the find tab if set in settings, else the potential contacts tab
            if (pendingRequestCount == 0) {
                if (SettingsManager.getInstance(getActivity()).isFindContactTab()) {
                    pager.setCurrentItem(2);
                } else {
                    pager.setCurrentItem(0);
                    ((AbsTabsFragment.OnPageSelectedChangeListener) viewPagerAdapter.getItem(0)).onPageSelected();
                }
            } else {
                pager.setCurrentItem(1);
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //nothing to do
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //nothing to do
    }

    /**
     * Casts the fragment at the selected index, so a tab fragment without
     * OnPageSelectedChangeListener throws ClassCastException here.
     */
    @Override
    public void onPageSelected(int position) {
        ((AbsTabsFragment.OnPageSelectedChangeListener) viewPagerAdapter.getItem(position)).onPageSelected();
    }


}
