/*
 * Hosts quick search as a single pane, returning a new QuickSearchFragment from onCreatePane; init
 * does nothing.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.QuickSearchFragment;

public class QuickSearchActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new QuickSearchFragment();
	}

	@Override
	protected void init() {
	}

}
