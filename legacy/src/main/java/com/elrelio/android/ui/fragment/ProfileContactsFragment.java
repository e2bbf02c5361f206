/*
 * Shows a user's contacts as swipeable tabs: always a contacts list and, when a flag allows, a
 * mutual-contacts list. The flag comes from the fragment arguments, or else from the host
 * activity's intent, and is read in onCreate before super.onCreate. initFragmentsList and
 * initTitles both branch on the flag, so the pages and their titles keep the same length and
 * order. Once the activity exists, onActivityCreated titles or hides the custom action bar and
 * opens the requested tab.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class ProfileContactsFragment extends AbsTabsFragment {
	public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
	public static final String SHOW_MUTUAL_CONTACTS_TAB= "show_mutual_contacts_tab";

    /**
     * When arguments exist, the flag is taken from them and defaults to false if the key is
     * missing; the intent fallback defaults to true.
     */
    private boolean showMutualContactsTab;

    private UserBean userBean;

    public static ProfileContactsFragment newInstance(UserBean userBean, boolean showMutualContactsTab, int position){
        ProfileContactsFragment f = new ProfileContactsFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putBoolean(SHOW_MUTUAL_CONTACTS_TAB, showMutualContactsTab);
        args.putInt(EXTRA_CURRENT_ITEM, position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is already set while the base class's onCreate
        // runs.
        if (getArguments() != null) {
            showMutualContactsTab = getArguments().getBoolean(SHOW_MUTUAL_CONTACTS_TAB);
        } else {
            showMutualContactsTab = getActivity().getIntent().getBooleanExtra(SHOW_MUTUAL_CONTACTS_TAB, true);
        }

        super.onCreate(savedInstanceState);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // The user is always read from the arguments, so this fragment needs arguments like those
        // built by newInstance even though onCreate accepts their absence.
        userBean = getArguments().getParcelable("extra_user_bean");

        // On tablets the custom bar shows the user's name in its title; on phones the bar is
        // hidden. onResume sets the ActionBarManager title in both cases.
        if(Utils.isTablet(getActivity())) {
            actionBarView.setTitle(String.format(getActivity().getString(R.string.titlebar_member_contacts),userBean.getName()));
        } else {
            actionBarView.setVisibility(View.GONE);
        }

		// -1 means no tab was given. Bundle.getInt returns 0 for a missing key, so with arguments
		// the default is the first tab; only the intent lookup can produce -1, which also falls
		// back to tab 0. Position 1 from newInstance, with the mutual tab shown, opens mutual
		// contacts.
		int current_item = -1;
        if(getArguments() != null) {
            current_item = getArguments().getInt(EXTRA_CURRENT_ITEM);
        } else {
            current_item = getActivity().getIntent().getIntExtra(EXTRA_CURRENT_ITEM, current_item);
        }
		if(current_item != -1) {
            pager.setCurrentItem(current_item);
        } else {
            pager.setCurrentItem(0);
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ActionBarManager.getInstance(context).setTitle(String.format(getActivity().getString(R.string.titlebar_member_contacts), userBean.getName()));
	}
	
	@Override
	public ArrayList<Fragment> initFragmentsList() {

		ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        ContactsListFragment contactsListFragment = new ContactsListFragment();
        // Each child gets this fragment's own arguments, so both lists read the same user bean and
        // options.
        contactsListFragment.setArguments(getArguments());

		fragments.add(contactsListFragment);


        // Pages are added in the same order as the titles in initTitles: contacts first, then
        // mutual contacts.
        if(showMutualContactsTab) {
            MutualContactsListFragment mutualContactsListFragment = new MutualContactsListFragment();
            mutualContactsListFragment.setArguments(getArguments());

            fragments.add(mutualContactsListFragment);
        }

		return fragments;
	}

	@Override
	public String[] initTitles() {
        String[] titles;


        if(showMutualContactsTab) {
            titles = new String[] {
                    getString(R.string.profile_contacts).toUpperCase(),
                    getString(R.string.profile_mutual_contacts).toUpperCase() };
        } else {
            titles = new String[] {
                    getString(R.string.profile_contacts).toUpperCase()};
        }
		return titles;
	}
	
	@Override
	public int initOffscreenPageLimit() {
		// Keeps one page alive on each side of the current one, so with two tabs both lists stay
		// loaded while swiping.
		return 1;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// nothing to do here.
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// nothing to do here.
	}

	@Override
	public void onPageSelected(int position) {
		// nothing to do here.
	}
}
