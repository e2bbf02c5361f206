/*
 * Shows a two-tab career screen: tab 0 lists job suggestions and tab 1 holds a face-to-face
 * fragment whose class depends on the profile check in ElrelioUtils. The faceToFaceSearch flag is
 * set from the current tab in onActivityCreated and onPageSelected, then read by manageJobSearch
 * and the expand listener to switch the toolbar search between job search with suggestions and
 * face-to-face search. The fragment registers on the Otto bus in onResume and unregisters in
 * onDestroy, and between those it resizes the suggestion dropdown on cursor count events. A
 * background task loads the user's career data into the local database when none is stored.
 */
package com.elrelio.android.ui.fragment;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.JobSearchSuggestionsAdapter;
import com.elrelio.android.ui.phone.JobAdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.JobSpaceActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.CursorCountChangedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.ElrelioUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONException;

public class CareerSpaceFragment extends AbsTabsFragment implements ViewPager.OnPageChangeListener {

    /**
     * Key for the tab index, read from the activity intent, the fragment arguments and the saved
     * state, and written in onSaveInstanceState.
     */
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    /**
     * Comes from the activity intent, or from the arguments when the intent lacks it; it is sent
     * to analytics and copied into every child tab's arguments.
     */
    private String analyticsPrevContext;

    private Context context;

    /**
     * True while the tab at index 1 is current.
     */
    private boolean faceToFaceSearch;

    private SearchView searchView;

    private SearchView.SearchAutoComplete searchAutoComplete;

    /**
     * Pixel height the dropdown uses once it has more than three suggestions.
     */
    private int dropdownHeight;

    private TextView advancedJobSearchButton;

    private MenuItem searchMenuItem;

    private JobSearchSuggestionsAdapter suggestionAdapter;

    /**
     * Stores prevContext under "extra_context", which onActivityCreated falls back to when the
     * activity intent has no such extra.
     */
    public static CareerSpaceFragment newInstance(final String prevContext) {
        final CareerSpaceFragment f = new CareerSpaceFragment();
        final Bundle args = new Bundle();
        args.putString("extra_context", prevContext);
        f.setArguments(args);
        return f;
    }

    // ------------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------------

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }

        super.onActivityCreated(savedInstanceState);
        this.setHasOptionsMenu(true);

        this.context = getActivity();

        // Precedence: the intent extra, then the argument, then -1 for no choice; for example,
        // with no intent extra and an argument of 1 the pager opens on tab 1.
        int currentItem = this.getActivity().getIntent().getIntExtra(EXTRA_CURRENT_ITEM, getArguments() != null ? getArguments().getInt(EXTRA_CURRENT_ITEM, -1) : -1);
        if (currentItem != -1) {
            this.pager.setCurrentItem(currentItem);
        }
        // A restored index overrides the one above. When it is 0 or missing, the first child's
        // onPageSelected is called directly, because moving the pager to the page it already shows
        // reports no selection.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt(EXTRA_CURRENT_ITEM, -1);
            if (currentItem != -1) {
                this.pager.setCurrentItem(currentItem);
                if (currentItem == 0) {
                    ((OnPageSelectedChangeListener) this.viewPagerAdapter.getItem(0)).onPageSelected();
                }
            }
            else {
                this.pager.setCurrentItem(0);
                ((OnPageSelectedChangeListener) this.viewPagerAdapter.getItem(0)).onPageSelected();
            }
        }

        // An index of -1 or 0 leaves job search active; only 1 selects face-to-face search.
        this.faceToFaceSearch = currentItem == 1;

        EventLoggerElrelio.onPageEvent(context, "career_space", analyticsPrevContext);

        // Read here so it is set before onResume registers for the bus events that use it.
        dropdownHeight = getResources().getDimensionPixelSize(R.dimen.job_search_dropdown_height);
        requestCareerKeyWord();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Wraps the activity in Theme_JobSpace so the layout inflated by the superclass takes that
        // theme.
        final Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Theme_JobSpace);
        // clone the inflater using the ContextThemeWrapper
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);

        View root = super.onCreateView(localInflater, container, savedInstanceState);
        advancedJobSearchButton = (TextView) root.findViewById(R.id.advance_job_search_button);
        advancedJobSearchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the context field, which is set in onActivityCreated and so is available by
                // the time a click can happen.
                Intent ite = new Intent(CareerSpaceFragment.this.context, JobAdvancedSearchFormActivity.class);
                CareerSpaceFragment.this.context.startActivity(ite);
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when the object is not registered; that case is
        // ignored so destruction still reaches super.onDestroy.
        try {
            BusProvider.getInstanceThreadEnforcer().unregister(this);
        } catch (final IllegalArgumentException ignore) {
        }
        super.onDestroy();
    }

    // /////////////////////////////////////////////
    // OTTO BUS
    // ///////////////////////////////////////
    @Subscribe
    public void CursorCountChanged(CursorCountChangedEvent event) {

        // Example: a count of 5 gives the fixed dropdownHeight, while a count of 3 or fewer lets
        // the dropdown wrap its rows; searchAutoComplete is set in onCreateOptionsMenu.
        if (event.getCount() > 3) {
            // Use the fixed dropdown height.
            this.searchAutoComplete.setDropDownHeight(this.dropdownHeight);
        }
        else {
            // Set dropdown to wrap its content.
            this.searchAutoComplete.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // /////////////////////////////////////////////
    // LIFE CYCLE
    // ///////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();

        // Restore the launcher icon while the search view is expanded
        if ((this.searchMenuItem != null) && MenuItemCompat.isActionViewExpanded(this.searchMenuItem)) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        }

        // Registers on every resume; the matching unregister happens only in onDestroy.
        BusProvider.getInstanceThreadEnforcer().register(this);

        ActionBarManager.getInstance(this.context).setTitle(getString(R.string.titlebar_career));
        ActionBarManager.getInstance(this.context).updateMenuNotification(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Collapsing the search view on pause also triggers the collapse listener, which hides the
        // advanced search button.
        if (this.searchMenuItem != null) {
            MenuItemCompat.collapseActionView(this.searchMenuItem);
        }

    }

    // ////////////////////////////////////////////
    // MENU
    // ///////////////////////////////////////
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {

        // When ActionBarManager hides action items, nothing is inflated, searchView stays null and
        // manageJobSearch does nothing.
        if ((!ActionBarManager.getInstance(this.context).isHideActionItem()) && (this.context != null)) {
            inflater.inflate(R.menu.job_space, menu);

            // SEARCH
            final SearchManager searchManager = (SearchManager) this.context.getSystemService(Context.SEARCH_SERVICE);

            this.searchMenuItem = menu.findItem(R.id.search);

            this.searchView = (SearchView) MenuItemCompat.getActionView(this.searchMenuItem);
            // The searchable configuration of JobSpaceActivity decides where submitted queries are
            // sent.
            final ComponentName jobSearchComponentName = new ComponentName(this.context, JobSpaceActivity.class);
            this.searchView.setSearchableInfo(searchManager.getSearchableInfo(jobSearchComponentName));
            this.searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

            // Kept in a field so manageJobSearch can put it back after face-to-face mode removes
            // it.
            this.suggestionAdapter = new JobSearchSuggestionsAdapter(this.context, this.searchView, searchManager.getSearchableInfo(jobSearchComponentName), new WeakHashMap<>());
            this.searchView.setSuggestionsAdapter(this.suggestionAdapter);

            // The inner text field of the SearchView; styling it here and resizing it in
            // CursorCountChanged both depend on this lookup.
            searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
            searchAutoComplete.setDropDownBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.popup_bottom_bright));
            searchAutoComplete.setTextColor(Color.WHITE);
            searchAutoComplete.setHintTextColor(ContextCompat.getColor(this.context, R.color.default_text_light));

            MenuItemCompat.setOnActionExpandListener(this.searchMenuItem, new MenuItemCompat.OnActionExpandListener() {

                @Override
                public boolean onMenuItemActionExpand(final MenuItem item) {
                    // On the jobs tab, expanding logs a job search page and shows the advanced
                    // search button; on the face-to-face tab it only logs.
                    if (!CareerSpaceFragment.this.faceToFaceSearch) {
                        EventLoggerElrelio.onPageEvent(CareerSpaceFragment.this.context, "job_search");
                        if (CareerSpaceFragment.this.advancedJobSearchButton.getVisibility() != View.VISIBLE) {
                            CareerSpaceFragment.this.advancedJobSearchButton.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        EventLoggerElrelio.onPageEvent(CareerSpaceFragment.this.context, "f2f_search");
                    }

                    // Returning true lets the action view expand.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(final MenuItem item) {

                    // Hides the button on every collapse, whichever tab is current.
                    if (CareerSpaceFragment.this.advancedJobSearchButton.getVisibility() != View.GONE) {
                        CareerSpaceFragment.this.advancedJobSearchButton.setVisibility(View.GONE);
                    }
                    return true;
                }
            });

            // Applies the mode of the current tab now that the menu views exist.
            manageJobSearch();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Does nothing until both the button and the search view exist. On tab 1 with a French profile
     * it removes suggestions, sends f2f=true as app search data and changes the hint; on tab 1
     * without one it hides the search item; on tab 0 it restores the suggestions adapter, the hint
     * and the item.
     */
    private void manageJobSearch() {
        if ((this.advancedJobSearchButton != null) && (this.searchView != null)) {
            if (this.faceToFaceSearch) {
                if (ElrelioUtils.isFrenchProfileForF2f(this.context)) {
                    this.advancedJobSearchButton.setVisibility(View.GONE);
                    this.searchView.setSuggestionsAdapter(null);
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("f2f", true);
                    this.searchView.setAppSearchData(bundle);
                    this.searchView.setQueryHint(this.context.getString(R.string.f2f_search_label));
                }
                else {
                    searchMenuItem.setVisible(false);
                }
            }
            else {
                this.searchView.setSuggestionsAdapter(this.suggestionAdapter);
                this.searchView.setAppSearchData(null);
                this.searchView.setQueryHint(this.context.getString(R.string.jobs_search_label));
                searchMenuItem.setVisible(true);
            }
        }

    }

    /**
     * Runs on a background thread: only when the database has no career positions does it fetch
     * the profile's full career list for the current user and insert it. API, authorization,
     * connection and JSON errors are swallowed, and the UI is not refreshed afterwards.
     */
    private void requestCareerKeyWord() {

        final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(final Void... params) {
                if (DBManager.getInstance(CareerSpaceFragment.this.context).getProfileCareerPosition().isEmpty()) {
                    final Bundle parameters = new Bundle();
                    parameters.putString("user_detail", "none");
                    parameters.putString("connections", "career");
                    parameters.putString("_limit_career", "all");

                    UserBean user;
                    try {
                        user = ContentManager.getInstance(CareerSpaceFragment.this.context).getProfile(SettingsManager.getInstance(CareerSpaceFragment.this.context).getMeGraphId(),
                                parameters, null);
                        DBManager.getInstance(CareerSpaceFragment.this.context).insertProfileCareer(user.getCareer(), true);
                    }
                    catch (ApiException | UnauthorizedException | NoInternetConnectionException | JSONException e) {
                        // silently fail
                    }
                }
                return null;
            }
        };
        // Uses the thread pool executor so the task runs in parallel rather than queued behind
        // other serial AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Builds the tabs in the same order as initTitles: index 0 is the job suggestion list and
     * index 1 is one of the two face-to-face fragments. Both receive the same args bundle.
     */
    @Override
    public ArrayList<Fragment> initFragmentsList() {

        final Bundle args = new Bundle();
        args.putString("extra_context", analyticsPrevContext);

        final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        final JobSuggestionListFragment jobSuggestionListFragment = new JobSuggestionListFragment();
        jobSuggestionListFragment.setArguments(args);
        fragments.add(jobSuggestionListFragment);
        if (ElrelioUtils.isFrenchProfileForF2f(context)) {
            final F2FFragment f2FFragment = new F2FFragment();
            f2FFragment.setArguments(args);
            fragments.add(f2FFragment);
        }
        else {
            final F2FNoFrenchFragment_ f2FNoFrenchFragment = new F2FNoFrenchFragment_();
            f2FNoFrenchFragment.setArguments(args);
            fragments.add(f2FNoFrenchFragment);
        }
        return fragments;
    }

    @Override
    public String[] initTitles() {
        // Order must match initFragmentsList, because tab positions pair each title with a
        // fragment.
        return new String[] { getString(R.string.titlebar_jobs), getString(R.string.f2f_welcome_slider_title_1) };
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_job_space;
    }

    @Override
    public int initOffscreenPageLimit() {
        return 0;
    }

    // ////////////////////////////////////////////////////
    // LISTENERS

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            /**
             * Notifies the selected child, then sets the flag so that position 1 enables
             * face-to-face search, and reapplies the search mode.
             */
            @Override
            public void onPageSelected(int position) {
                ((OnPageSelectedChangeListener) this.viewPagerAdapter.getItem(position)).onPageSelected();
                this.faceToFaceSearch = position == 1;
                manageJobSearch();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }

            @Override
            public void onSaveInstanceState(final Bundle outState) {
                super.onSaveInstanceState(outState);
                // The saved index is read back in onActivityCreated, where it overrides the intent
                // and argument values.
                outState.putInt(EXTRA_CURRENT_ITEM, this.pager.getCurrentItem());
            }

}
