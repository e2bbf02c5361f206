/*
 * Routes search intents to a SearchListFragment pane. The launch intent is handled in onPostCreate
 * and later ones in onNewIntent, and both skip handling while mFragment is null. A view intent
 * opens the matching contact's profile and closes this screen. A search intent sets one query
 * field, asks the fragment for data and logs a page event.
 */
package com.elrelio.android.ui.phone;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.SearchListFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.DBManager;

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
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Handle the data.
        if (null != mFragment) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // setIntent makes getIntent return this newest intent instead of the launch intent.
        setIntent(intent);
        if (null != mFragment) {
            handleIntent(intent);
        }
    }

    private void handleIntent(final Intent intent) {
        // The extra_context string, which may be null, is passed to each analytics event as the
        // previous context.
        String analyticsPrevContext = intent.getStringExtra("extra_context");

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // The data URI, turned into a string, is the key passed to getContact.
            UserBean user = DBManager.getInstance(this).getContact(intent.getData().toString());
            ((SearchListFragment) mFragment).startProfileActivity(user);
            this.finish();
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // Extras are tested in a fixed order and only the first match is used, so an intent
            // with both USER_QUERY and extra_company searches by name only. A search intent with
            // none of these extras does nothing.
            if (intent.hasExtra(SearchManager.USER_QUERY)) {
                ((SearchListFragment) mFragment).setQueryName(intent.getExtras().get(SearchManager.USER_QUERY).toString());
                ((SearchListFragment) mFragment).requestData(null);
                EventLoggerElrelio.onPageEvent(this, "search_members_by_name_list", analyticsPrevContext);
            } else if (intent.hasExtra(SearchManager.QUERY)) {
                ((SearchListFragment) mFragment).setQueryName(intent.getStringExtra(SearchManager.QUERY));
                ((SearchListFragment) mFragment).requestData(null);
                EventLoggerElrelio.onPageEvent(this, "search_members_by_name_list", analyticsPrevContext);
            } else if (intent.hasExtra("extra_company")) {
                ((SearchListFragment) mFragment).setQueryCompany(intent.getStringExtra("extra_company"));
                ((SearchListFragment) mFragment).requestData(null);
                EventLoggerElrelio.onPageEvent(this, "search_members_by_company_list", analyticsPrevContext);
            } else if (intent.hasExtra("extra_school")) {
                ((SearchListFragment) mFragment).setQuerySchool(intent.getStringExtra("extra_school"));
                ((SearchListFragment) mFragment).requestData(null);
                EventLoggerElrelio.onPageEvent(this, "search_members_by_school_list", analyticsPrevContext);
            }
        }
    }

}
