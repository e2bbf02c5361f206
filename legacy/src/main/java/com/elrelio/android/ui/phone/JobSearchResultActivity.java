/*
 * Shows job search results or an F2F list, depending on whether the intent is an F2F search.
 * mFragment is inherited from the base class. For an F2F search, the query is copied into the
 * query_param extra before the F2F fragment is made. handleIntent passes ACTION_SEARCH queries
 * into a JobSearchResultFragment, once after creation and again for each non-F2F new intent. A new
 * F2F intent instead replaces the whole pane.
 */
package com.elrelio.android.ui.phone;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.F2FListFragment;
import com.elrelio.android.ui.fragment.JobSearchResultFragment;
import com.elrelio.core.util.ElrelioUtils;

public class JobSearchResultActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        if (ElrelioUtils.isF2FSearch(getIntent())) {
            // The copy goes into the activity's current intent. onNewIntent calls setIntent first,
            // so the new intent carries query_param when it is passed to
            // intentToFragmentArguments.
            getIntent().putExtra("query_param", getIntent().getStringExtra(SearchManager.QUERY));
            mFragment = new F2FListFragment();
        } else {
            mFragment = new JobSearchResultFragment();
        }

        return mFragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Guards against a pane that was not created.
        if (mFragment != null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Must come before onCreatePane, which reads getIntent to pick the fragment and copy the
        // query.
        setIntent(intent);
        if (ElrelioUtils.isF2FSearch(intent)) {
            // The F2F list reads its query once, so a new F2F search gets a new pane, made as
            // onCreate makes the first one.
            mFragment = onCreatePane();
            mFragment.setArguments(intentToFragmentArguments(intent));
            // replace under PANE_TAG removes the old pane instead of stacking a new one on top of
            // it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, mFragment, PANE_TAG)
                    .commit();
        } else if (mFragment != null) {
            // A non-F2F search reuses the current pane and only feeds it the new query.
            handleIntent(intent);
        }
    }

    private void handleIntent(Intent intent) {
        // Acts only on ACTION_SEARCH, and only when the pane is a JobSearchResultFragment, so the
        // casts below cannot fail.
        if (Intent.ACTION_SEARCH.equals(intent.getAction()) && mFragment instanceof JobSearchResultFragment) {
            boolean isF2FSearch = ElrelioUtils.isF2FSearch(intent);

            // The casts apply only when the pane is a JobSearchResultFragment.
            if (!isF2FSearch && intent.hasExtra(SearchManager.QUERY)) {
                ((JobSearchResultFragment) mFragment).getAdvancedSearchResultListFragment().setQueryKeyword(intent.getStringExtra(SearchManager.QUERY));
                ((JobSearchResultFragment) mFragment).setQueryKeyword(intent.getStringExtra(SearchManager.QUERY));
                ((JobSearchResultFragment) mFragment).getAdvancedSearchResultListFragment().requestData(null);
                ((JobSearchResultFragment) mFragment).launchSearchForF2F(intent.getStringExtra(SearchManager.QUERY));
            } else if (!isF2FSearch && intent.hasExtra("user_query")) {
                // Reached only when there is no SearchManager.QUERY extra, so QUERY wins when both
                // are present. Any extra type is accepted through toString. Unlike the QUERY
                // branch, this branch does not call launchSearchForF2F.
                String query = intent.getExtras().get("user_query").toString();
                ((JobSearchResultFragment) mFragment).getAdvancedSearchResultListFragment().setQueryKeyword(query);
                ((JobSearchResultFragment) mFragment).setQueryKeyword(query);
                ((JobSearchResultFragment) mFragment).getAdvancedSearchResultListFragment().requestData(null);
            }
        }
    }
}
