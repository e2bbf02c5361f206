/*
 * Shows the tablet jobs space: a three-tab pager of job suggestions, saved searches and saved job
 * offers, plus a search view in the action bar. The pager is made in code and keeps its id across
 * activity re-creation, so fragments restored by the activity's fragment manager are found again
 * by the adapter's tag lookup. Tab changes reach the fragment through the indicator, and each
 * selected page is notified through its page-selected callback. The search drop-down is resized
 * whenever the bus reports a new suggestion count. On creation, a background task fetches career
 * data when none is stored.
 */
package com.elrelio.shared.ui.tablet.dashboard;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.JobSearchSuggestionsAdapter;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.CursorCountChangedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.AbsTabsFragment;
import com.elrelio.shared.ui.fragment.JobOfferSavedListFragment;
import com.elrelio.shared.ui.fragment.JobSearchSavedListFragment;
import com.elrelio.shared.ui.fragment.JobSuggestionListFragment;
import com.elrelio.shared.ui.phone.JobAdvancedSearchFormActivity;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuJobSpace;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Utils;
import com.viewpagerindicator.TabPageIndicator;

import java.util.WeakHashMap;

import org.json.JSONException;

public class DashboardJobsTabletFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Page name logged in onActivityCreated, that is, each time the activity is created.
     */
    private static String ANALYTICS_CONTEXT = "career_space";
    private ViewPager pager;
    private TabPageIndicator indicator;
    private View root;
    private TextView advancedJobSearchButton;
    private MembersPagerAdapter adapter;
    private SearchManager searchManager;
    private SearchView searchView;
    private SearchView.SearchAutoComplete searchAutoComplete;
    private MenuItem searchMenuItem;
    /**
     * Fixed drop-down height in pixels, read from resources in onActivityCreated and used once the
     * suggestion count passes three.
     */
    private int dropdownHeight;
    private Context context;
    private CustomActionBarView customActionBarView;
    /**
     * Intent extra holding the index of the tab to open first; without it, the first tab opens.
     */
    public final static String EXTRA_CURRENT_ITEM = "extra_current_item";
    private final static String KEY_PAGER_ID = "key_pager_id";
    /**
     * Id of the pager made in code, saved in the instance state under KEY_PAGER_ID.
     */
    private int pagerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_job_space, null, false);
        // The context must be set before the adapter below is built, because the adapter's title
        // array reads strings from it when it is constructed.
        context = getActivity();
        advancedJobSearchButton = (TextView) root.findViewById(R.id.advance_job_search_button);

        customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);

        FrameLayout pagerContainer = (FrameLayout) root.findViewById(R.id.viewpager_container);
        pager = new ViewPager(getActivity());
        // The id is kept when the activity is made again, so the pages that its fragment manager
        // restores find this pager again instead of a container that is gone.
        pagerId = savedInstanceState != null ? savedInstanceState.getInt(KEY_PAGER_ID) : Utils.generateViewId();
        pager.setId(pagerId);
        pagerContainer.addView(pager);
        pager.setLongClickable(false);
        // With three pages, a limit of two keeps every page alive whichever tab is shown; e.g.
        // from tab 0, tabs 1 and 2 are both kept.
        pager.setOffscreenPageLimit(2);
        // The adapter uses the activity's fragment manager, which tags pages as
        // "android:switcher:<pager id>:<position>", the same form that getItem searches for.
        adapter = new MembersPagerAdapter(getActivity().getSupportFragmentManager());
        pager.setAdapter(adapter);

        indicator = (TabPageIndicator) root.findViewById(R.id.jobspace_indicator);
        indicator.setFadingEdgeLength(0);
        // setViewPager makes the indicator the pager's listener, and the indicator passes page
        // changes on to this fragment, so onPageSelected here reaches the selected page.
        indicator.setOnPageChangeListener(this);
        indicator.setViewPager(pager);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);
        int currentItem = getActivity().getIntent().getIntExtra(EXTRA_CURRENT_ITEM, -1);
        // -1 marks the extra as missing.
        if (currentItem != -1) {
            pager.setCurrentItem(currentItem);
            // The pager starts on tab 0, so moving to tab 0 changes nothing and gives no
            // page-selected callback, and page 0 is notified directly; for tab 1 or 2, the pager's
            // own callback reaches onPageSelected.
            if (currentItem == 0) {
                ((AbsTabsFragment.OnPageSelectedChangeListener) adapter.getItem(0)).onPageSelected();
            }
        } else {
            // getItem hands back the same page that the pager adds and shows, so that page is
            // notified.
            pager.setCurrentItem(0);
            ((AbsTabsFragment.OnPageSelectedChangeListener) adapter.getItem(0)).onPageSelected();
        }

        advancedJobSearchButton.setOnClickListener(this);

        dropdownHeight = getResources().getDimensionPixelSize(R.dimen.job_search_dropdown_height);

        // The custom action bar view is optional in the layout; when findViewById finds none, the
        // menu setup is skipped.
        if (customActionBarView != null) {
            customActionBarView.setMenu(new CustomActionBarMenuJobSpace(getActivity()), getActivity().getString(R.string.home_jobs));
        }

        // Starts a background fetch of career data when no career position is stored.
        requestCareerKeyWord();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.job_space, menu);
        // The search view's searchable configuration comes from the hosting activity's component,
        // and its suggestions come from JobSearchSuggestionsAdapter, which is given an empty
        // WeakHashMap.
        searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setSuggestionsAdapter(new JobSearchSuggestionsAdapter(context, searchView, searchManager
                .getSearchableInfo(getActivity().getComponentName()), new WeakHashMap<>()));

        // The text field inside the search view is kept so that CursorCountChanged can resize its
        // drop-down.
        searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Expanding search logs a page event, shows the advanced search button and swaps
                // the action bar icon; returning true lets the expansion go ahead.
                EventLogger.onPageEvent(context, "job_search");
                if (advancedJobSearchButton.getVisibility() != View.VISIBLE)
                    advancedJobSearchButton.setVisibility(View.VISIBLE);

                ((ActionBarActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.ic_launcher);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing hides the button and restores the default logo; returning true lets
                // the collapse go ahead.
                if (advancedJobSearchButton.getVisibility() != View.GONE)
                    advancedJobSearchButton.setVisibility(View.GONE);
                ((ActionBarActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.logo_actionbar_default);
                return true;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // keep the search icon while the search view is still expanded
        if (searchMenuItem != null && MenuItemCompat.isActionViewExpanded(searchMenuItem)) {
            ((ActionBarActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.ic_launcher);
        }
        // The thread-enforcing bus delivers CursorCountChangedEvent to CursorCountChanged below.
        BusProvider.getInstanceThreadEnforcer().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // Otto's unregister throws IllegalArgumentException for an object that is not
            // registered, e.g. a fragment destroyed before it ever resumed; the catch ignores that
            // case.
            BusProvider.getInstanceThreadEnforcer().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager id so that onCreateView can give the new pager the same id.
        outState.putInt(KEY_PAGER_ID, pagerId);
    }

    @Subscribe
    public void CursorCountChanged(CursorCountChangedEvent event) {
        // More than three suggestions cap the drop-down at dropdownHeight; e.g. 5 rows get the
        // fixed height, while 3 rows let it wrap its content.
        if (event.getCount() > 3)
            searchAutoComplete.setDropDownHeight(dropdownHeight);
        else
            searchAutoComplete.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * getItem returns the cached or restored page, which is the same instance the pager shows, so
     * the callback reaches the visible tab.
     */
    @Override
    public void onPageSelected(int position) {
        ((AbsTabsFragment.OnPageSelectedChangeListener) adapter.getItem(position)).onPageSelected();
    }

    /**
     * Only the advanced search button uses this fragment as its click listener, so any click here
     * opens the advanced search form.
     */
    @Override
    public void onClick(View view) {
        Intent ite = new Intent(context, JobAdvancedSearchFormActivity.class);
        startActivity(ite);
    }

    /**
     * Supplies the three job tabs; each page is made or found once and then cached by position.
     */
    private class MembersPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read from resources and upper-cased once when the adapter is built; their
         * count sets getCount and the size of the page cache.
         */
        private String[] titles = new String[] { context.getString(R.string.jobs_tab_suggestions).toUpperCase(),
                context.getString(R.string.jobs_tab_saved_search).toUpperCase(),
                context.getString(R.string.jobs_tab_saved_job_offers).toUpperCase(), };
        /** Each page is made once, so the page-selected callbacks reach the page that is shown. */
        private Fragment[] pages = new Fragment[titles.length];

        public MembersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public String getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            if (pages[position] == null) {
                // After the activity is made again, the page that its fragment manager restored
                // for this pager is the one the pager shows again.
                pages[position] = getActivity().getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
            }
            // With nothing cached or restored, a new page is made: position 0 gives suggestions, 1
            // gives saved searches, and any other position gives saved job offers.
            if (pages[position] == null) {
                pages[position] = position == 0 ? new JobSuggestionListFragment() : position == 1 ? new JobSearchSavedListFragment()
                        : new JobOfferSavedListFragment();
            }
            return pages[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    /**
     * Fetches career entries on a background thread, only when no career position is stored,
     * asking for career connections with no limit; it uses the context field, and no result is
     * passed back to the main thread.
     */
    private void requestCareerKeyWord() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... params) {
                if (DBManager.getInstance(context).getProfileCareerPosition().isEmpty()) {

                    Bundle b = new Bundle();
                    b.putString("user_detail", "none");
                    b.putString("connections", "career");
                    b.putString("_limit_career", "all");

                    UserBean userBean = null;
                    try {
                        userBean = ContentManager.getInstance(context).getProfile(
                                SettingsManager.getInstance(context).getMeGraphId(), b, null);
                        // Career entries are stored with the flag set to true; any of the four
                        // exceptions below leaves the database unchanged.
                        DBManager.getInstance(context).insertProfileCareer(userBean.getCareer(), true);
                    } catch (ApiException e) {
                        // do nothing
                    } catch (UnauthorizedException e) {
                        // do nothing
                    } catch (NoInternetConnectionException e) {
                        // do nothing
                    } catch (JSONException e) {
                        // do nothing
                    }
                }
                return null;
            }

        };

        // From API 11 on, execute() runs tasks one at a time, so the thread pool is named to let
        // this fetch run alongside other tasks.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            task.execute(new Void[0]);
        }
    }
}
