/*
 * Shows a user's contacts in a tabbed pager built on AbsTabsFragment. There is always a contacts
 * list tab, and a mutual contacts tab is added when showMutualContactsTab is true. newInstance
 * packs the user, that flag and the starting tab into the arguments. onCreate sets the flag before
 * delegating to the superclass, and initFragmentsList and initTitles both read it, so it must be
 * set before they run. onActivityCreated sets the title and the starting page, and onResume sets
 * the title again through ActionBarManager.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class ProfileContactsFragment extends AbsTabsFragment {
	
	public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
	public static final String SHOW_MUTUAL_CONTACTS_TAB = "show_mutual_contacts_tab";

	private UserBean userBean;
	private boolean showMutualContactsTab;

	public static ProfileContactsFragment newInstance(UserBean user, boolean showMutualContactsTab, int currentItem) {
		ProfileContactsFragment f = new ProfileContactsFragment();

		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", user);
		args.putBoolean(SHOW_MUTUAL_CONTACTS_TAB, showMutualContactsTab);
		args.putInt(EXTRA_CURRENT_ITEM, currentItem);

		f.setArguments(args);

		return f;
	}
	
    @Override
    public void onCreate(Bundle bundle) {
        // Arguments win when present. Otherwise the flag comes from the hosting activity's intent
        // and defaults to true, which shows the mutual tab.
        if (getArguments() != null) {
        	showMutualContactsTab = getArguments().getBoolean(SHOW_MUTUAL_CONTACTS_TAB);
        } else {
        	showMutualContactsTab = getActivity().getIntent().getBooleanExtra(SHOW_MUTUAL_CONTACTS_TAB, true);
        }
        
        super.onCreate(bundle);
    }

	/**
	 * The pager callbacks are left empty, so scrolling and tab changes do no extra work here.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The user is read from the arguments and is used for the title both here and in onResume.
		userBean = getArguments().getParcelable("extra_user_bean");
		
		// On tablets the embedded action bar shows the title with the user's name. On phones it is
		// hidden and only the ActionBarManager title set in onResume remains.
		if (Utils.isTablet(getActivity())){ 
			actionBarView.setTitle(String.format(getActivity().getString(R.string.titlebar_member_contacts), userBean.getName()));
		} else {
			actionBarView.setVisibility(View.GONE);
		}
		int currentItem;
		if (getArguments() != null) {
        	currentItem = getArguments().getInt(EXTRA_CURRENT_ITEM);
        } else {
        	// When the intent lacks the extra, -1 means no preference. For example, currentItem 1
        	// with the mutual tab shown opens the mutual contacts tab, and -1 opens tab 0.
        	currentItem = getActivity().getIntent().getIntExtra(EXTRA_CURRENT_ITEM, -1);
        }
		if (currentItem != -1){
			pager.setCurrentItem(currentItem);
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
		// Both child fragments get this fragment's arguments bundle, so they see extra_user_bean
		// and the other extras too.
		contactsListFragment.setArguments(getArguments());
		fragments.add(contactsListFragment);
		if (this.showMutualContactsTab){
			MutualContactsListFragment mutualContactsListFragment = new MutualContactsListFragment();
			mutualContactsListFragment.setArguments(getArguments());
			fragments.add(mutualContactsListFragment);	
		}
		return fragments;
	}

	@Override
	public String[] initTitles() {
		String[] titles;
		// The title order must match the fragment order from initFragmentsList: index 0 is
		// contacts and index 1 is mutual contacts.
		if (this.showMutualContactsTab){
			titles = new String[]{
					getString(R.string.profile_contacts).toUpperCase(),
					getString(R.string.profile_mutual_contacts).toUpperCase(),
			};
		} else {
			titles = new String[]{
					getString(R.string.profile_contacts).toUpperCase()
			};
		}
		return titles;
	}
	
	@Override
	public int initOffscreenPageLimit(){
		return 1;
	}
}
