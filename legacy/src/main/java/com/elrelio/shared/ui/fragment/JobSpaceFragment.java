/*
 * Hosts the job area as a three-tab pager: suggestions, saved searches and saved job offers. It
 * adds a search action to the toolbar, with an advanced-search button that is visible only while
 * the search field is expanded. When the activity is created, the fragment opens the tab requested
 * by the launching intent and tells that tab it was selected. It then starts a background fetch
 * that fills the local career data when none is stored. While resumed, it listens on a
 * thread-enforcing bus for suggestion-count changes and resizes the suggestion dropdown to match.
 * Page-change callbacks are forwarded to the tab fragments, each of which must implement
 * OnPageSelectedChangeListener.
 */
package com.elrelio.shared.ui.fragment;

import com.elrelio.android.ui.fragment.AbsTabsFragment;
import com.elrelio.android.ui.fragment.JobSuggestionListFragment;

import com.elrelio.android.ui.fragment.JobOfferSavedListFragment;
import com.elrelio.android.ui.fragment.JobSearchSavedListFragment;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.android.adapter.JobSearchSuggestionsAdapter;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CursorCountChangedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.phone.JobAdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.JobSpaceActivity;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.analytics.EventLogger;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONException;

public class JobSpaceFragment extends AbsTabsFragment implements
        View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    private static String ANALYTICS_CONTEXT = "career_space";
    private TextView advancedJobSearchButton;
    private SearchView searchView;
    private MenuItem searchMenuItem;
    private SearchView.SearchAutoComplete searchAutoComplete;
    private int dropdownHeight;
    private Context context;

    /**
     * The previous screen's analytics context is kept in the arguments so it survives recreation.
     * onActivityCreated reads it back to log this page view.
     */
    public static JobSpaceFragment newInstance(String prevContext) {
        JobSpaceFragment f = new JobSpaceFragment();
        Bundle args = new Bundle();
        args.putString("extra_context", prevContext);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        advancedJobSearchButton = (TextView) root.findViewById(R.id.advance_job_search_button);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.setHasOptionsMenu(true);

        // The context is captured here, so menu and bus callbacks that use it depend on this
        // having run.
        context = getActivity();

        String analyticsPrevContext = null;
        if (getArguments() != null) {
            analyticsPrevContext = this.getArguments().getString("extra_context");
        }
        EventLogger.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);

        // The intent extra chooses the opening tab, and -1 means none was requested, so the first
        // tab is used. A ViewPager reports selection only when the page actually changes, so
        // selecting page 0 while already on page 0 would notify nobody. That is why page 0 is told
        // directly in both branches.
        int currentItem = getActivity().getIntent().getIntExtra(EXTRA_CURRENT_ITEM, -1);
        if (currentItem != -1) {
            pager.setCurrentItem(currentItem);
            if (currentItem == 0) {
                ((OnPageSelectedChangeListener) viewPagerAdapter.getItem(0)).onPageSelected();
            }
        }
        else {
            pager.setCurrentItem(0);
            ((OnPageSelectedChangeListener) viewPagerAdapter.getItem(0)).onPageSelected();
        }

        advancedJobSearchButton.setOnClickListener(this);

        // This fixed pixel height caps the suggestion dropdown once it has more than three rows.
        dropdownHeight = getResources().getDimensionPixelSize(
                R.dimen.job_search_dropdown_height);

        // Started only after the context is set, because the background task reads the database
        // and settings through it.
        requestCareerKeyWord();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu is built only when the action bar manager is not hiding action items.
        // Otherwise searchMenuItem and searchAutoComplete remain unset.
        if (!ActionBarManager.getInstance(context).isHideActionItem() && context != null) {
            inflater.inflate(R.menu.job_space, menu);
            SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
            searchMenuItem = menu.findItem(R.id.search);
            searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            // Searches submitted from the field are routed to JobSpaceActivity through its
            // searchable configuration. The same configuration feeds the suggestions adapter.
            ComponentName jobSearchComponentName = new ComponentName(getActivity(), JobSpaceActivity.class);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(jobSearchComponentName));
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchView.setSuggestionsAdapter(new JobSearchSuggestionsAdapter(context, searchView, searchManager.getSearchableInfo(jobSearchComponentName),
                    new WeakHashMap<>()));

            searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);

            MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    EventLogger.onPageEvent(context, "job_search");
                    if (advancedJobSearchButton.getVisibility() != View.VISIBLE) {
                        advancedJobSearchButton.setVisibility(View
                                .VISIBLE);
                    }
                    // Returning true from both listeners allows the expand and collapse to go
                    // ahead. The advanced-search button is shown while the field is open and
                    // removed from the layout when it closes.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (advancedJobSearchButton.getVisibility() != View.GONE) {
                        advancedJobSearchButton.setVisibility(View
                                .GONE);
                    }
                    return true;
                }
            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the search field is still expanded on resume, the action bar icon is set to the
        // launcher icon.
        if (searchMenuItem != null && MenuItemCompat.isActionViewExpanded(searchMenuItem)) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.ic_launcher);
        }

        // This uses the thread-enforcing bus instance, so events must be posted on the thread that
        // instance enforces.
        BusProvider.getInstanceThreadEnforcer().register(this);

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_jobs));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (searchMenuItem != null){
            // Collapsing on pause runs the collapse listener, which hides the advanced-search
            // button. The field is therefore closed whenever the fragment comes back.
            MenuItemCompat.collapseActionView(searchMenuItem);
        }
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstanceThreadEnforcer().unregister(this);
        }
        catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Subscribe
    public void CursorCountChanged(CursorCountChangedEvent event) {
        // The dropdown gets a fixed height only when there are more than three suggestions. For
        // example, 4 rows use dropdownHeight, while 3 rows use WRAP_CONTENT and fit their content.
        if (event.getCount() > 3) {
            searchAutoComplete.setDropDownHeight(dropdownHeight);
        }
        else {
            searchAutoComplete.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the advanced-search button is attached to this listener, so any click here opens
        // the advanced search form.
        Intent intent = new Intent(context, JobAdvancedSearchFormActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ((OnPageSelectedChangeListener) viewPagerAdapter.getItem(position)).onPageSelected();
    }

    private void requestCareerKeyWord() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Runs off the main thread, and only when no career position is stored locally.
                // The request asks for the user's own profile with no user detail and all career
                // entries.
                if (DBManager.getInstance(context).getProfileCareerPosition().isEmpty()) {
                    Bundle profileParams = new Bundle();
                    profileParams.putString("user_detail", "none");
                    profileParams.putString("connections", "career");
                    profileParams.putString("_limit_career", "all");
                    UserBean userBean = null;
                    try {
                        // Any API, authorization, connectivity or JSON failure is ignored, leaving
                        // the local career data empty. The next time the activity is created, the
                        // fetch will be tried again.
                        userBean = ContentManager.getInstance(context).getProfile(SettingsManager.getInstance(context).getMeGraphId(), profileParams, null);
                        DBManager.getInstance(context).insertProfileCareer(userBean.getCareer(), true);
                    }
                    catch (ApiException e) {
                    }
                    catch (UnauthorizedException e) {
                    }
                    catch (NoInternetConnectionException e) {
                    }
                    catch (JSONException e) {
                    }
                }
                return null;
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // From Honeycomb on, AsyncTask.execute runs tasks one at a time. Using the thread pool
            // keeps this fetch from queueing behind other tasks.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            task.execute();
        }
    }

    @Override
    public ArrayList<Fragment> initFragmentsList() {
        // The order of these fragments sets the tab positions used by EXTRA_CURRENT_ITEM and
        // onPageSelected, and it must match initTitles.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new JobSuggestionListFragment());
        fragments.add(new JobSearchSavedListFragment());
        fragments.add(new JobOfferSavedListFragment());
        return fragments;
    }

    @Override
    public String[] initTitles() {
        String[] titles = { getString(R.string.jobs_tab_suggestions).toUpperCase(),
                getString(R.string.jobs_tab_saved_search).toUpperCase(),
                getString(R.string.jobs_tab_saved_job_offers).toUpperCase() };
        return titles;
    }

    @Override
    public int initOffscreenPageLimit() {
        // With three tabs, a limit of 2 keeps every tab alive from any position. For example, from
        // tab 0 it reaches tab 2, so no tab is destroyed when swiping.
        return 2;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_job_space;
    }
}
