/*
 * Hosts SearchListFragment and turns incoming intents into actions on it. A VIEW intent looks up a
 * contact by the intent's data string and opens that profile before finishing. A SEARCH intent
 * sets a name, company or school query on the fragment, requests data and logs a page event. The
 * launch intent is handled in onPostCreate and later ones in onNewIntent, in both cases only when
 * mFragment is set.
 */
package com.elrelio.shared.ui.phone;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.ui.fragment.SearchListFragment;
import com.elrelio.shared.util.EventLogger;

public class SearchListActivity extends BaseSinglePaneActivity {

    private SearchListFragment fragment;

    @Override
    protected Fragment onCreatePane() {
        fragment = new SearchListFragment();
        return fragment;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // mFragment is inherited, and it is cast to SearchListFragment below. If it is null, the
        // intent is ignored.
        if (mFragment != null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // setIntent runs first so that a later getIntent returns this intent rather than the
        // launch one.
        setIntent(intent);

        if (mFragment != null) {

            handleIntent(intent);
        }
    }

    private void handleIntent(Intent intent) {


        // Null when the extra is absent; it is passed through to each page event as is.
        final String analyticsPrevContext = intent.getStringExtra("extra_context");

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            final DBManager dbManager = DBManager.getInstance(this);
            // The data Uri's string form is the contact key. The lookup result goes straight to
            // startProfileActivity, and finish then closes this screen.
            final UserBean contact = dbManager.getContact(intent.getData().toString());
            ((SearchListFragment) mFragment).startProfileActivity(contact);
            finish();
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {

            // Extras are checked in a fixed order, so only the first match runs: user_query, then
            // the standard SearchManager.QUERY, then extra_company, then extra_school. A SEARCH
            // intent with none of them does nothing.
            if (intent.hasExtra("user_query")) {

                ((SearchListFragment) mFragment).setQueryName(intent.getExtras().get("user_query").toString());
                ((SearchListFragment) mFragment).requestData(null);

                EventLogger.onPageEvent(this, "search_members_by_name_list", analyticsPrevContext);
            } else if (intent.hasExtra(SearchManager.QUERY)) {

                ((SearchListFragment) mFragment).setQueryName(intent.getStringExtra(SearchManager.QUERY));
                ((SearchListFragment) mFragment).requestData(null);

                EventLogger.onPageEvent(this, "search_members_by_name_list", analyticsPrevContext);
            } else if (intent.hasExtra("extra_company")) {

                ((SearchListFragment) mFragment).setQueryCompany(intent.getStringExtra("extra_company"));
                ((SearchListFragment) mFragment).requestData(null);

                EventLogger.onPageEvent(this, "search_members_by_company_list", analyticsPrevContext);
            } else if (intent.hasExtra("extra_school")) {

                ((SearchListFragment) mFragment).setQuerySchool(intent.getStringExtra("extra_school"));
                ((SearchListFragment) mFragment).requestData(null);

                EventLogger.onPageEvent(this, "search_members_by_school_list", analyticsPrevContext);
            }
        }
    }
}
