/*
 * Shows job search results and feeds search intents into them. After creation and on each new
 * intent, the query of an ACTION_SEARCH intent becomes the keyword of both the result fragment and
 * its inner list fragment, and the list is then asked to load.
 */
package com.elrelio.shared.ui.phone;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.shared.ui.fragment.JobSearchResultFragment;

public class JobSearchResultActivity extends BaseSinglePaneActivity {

    private JobSearchResultFragment fragment;

    @Override
    protected void init() {

    }

    @Override
    protected Fragment onCreatePane() {
        fragment = new JobSearchResultFragment();
        return fragment;
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Search handling runs only once the inherited mFragment field is set.
        if (mFragment != null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        if (mFragment != null) {
            handleIntent(intent);
        }
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // QUERY takes priority when both extras are present. USER_QUERY is read through
            // toString, so a CharSequence value also works.
            if (intent.hasExtra(SearchManager.QUERY)) {
                fragment.getAdvancedSearchResultListFragment().setQueryKeyword(intent.getStringExtra(SearchManager.QUERY));
                fragment.setQueryKeyword(intent.getStringExtra(SearchManager.QUERY));
                // requestData is called only after both keywords are set, so the load uses the new
                // query.
                fragment.getAdvancedSearchResultListFragment().requestData(null);
            } else if (intent.hasExtra(SearchManager.USER_QUERY)) {
                fragment.getAdvancedSearchResultListFragment().setQueryKeyword(intent.getExtras().get(SearchManager.USER_QUERY).toString());
                fragment.setQueryKeyword(intent.getExtras().get(SearchManager.USER_QUERY).toString());
                fragment.getAdvancedSearchResultListFragment().requestData(null);
            }
        }
    }

}
