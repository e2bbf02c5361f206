/*
 * Result-list variant for the tablet layout that turns off company search and lets the search form
 * swap in new query parameters.
 */
package com.elrelio.shared.ui.tablet;

import android.os.Bundle;

import com.elrelio.shared.ui.fragment.AdvancedSearchResultListFragment;

public class AdvancedSearchResultListTabletFragment extends AdvancedSearchResultListFragment {
	
	public static AdvancedSearchResultListTabletFragment newInstance(Bundle bundle) {
		AdvancedSearchResultListTabletFragment f = new AdvancedSearchResultListTabletFragment();
		f.setArguments(bundle);
		return f;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Set before super.onActivityCreated so the flag is already false when the parent's setup
		// runs.
		enableCompanySearch = false;
		super.onActivityCreated(savedInstanceState);
	}
	
	public void setQueryParams(Bundle params) {
		setQuery();
		queryParams = params;
	}
}
