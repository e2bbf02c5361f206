/*
 * Hosts a three-tab search over profiles, companies and job offers that all report to one
 * presenter. onCreate binds the views, injects the fields, subscribes the activity to the
 * presenter, builds the pager and picks the first tab from the context extra. On a fresh start it
 * runs all three searches from the query extra or from the filters' place name. The presenter
 * answers through the notify and show methods, which find each tab by the pager's fragment tag and
 * redraw it only when its view exists. A submitted query, or a filters result, starts the matching
 * searches again.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.companies.CompaniesSearchFragment;
import com.elrelio.phoenix.android.modules.search.multisearch.jobs.JobsSearchFragment;
import com.elrelio.phoenix.android.modules.search.multisearch.profiles.ProfilesSearchFragment;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjection;

/**
 * Search screen with one tab per result type: members, companies and job offers. It is opened
 * with the "query" extra (from the global search) and a "context" extra choosing the first tab
 * ("network", "company", "jobs", or "fromCities" with the "jobFilters" extra from the job home's
 * cities). A new query typed here searches the three types again.
 */
public class MultiSearchActivity extends BaseActivity implements MultiSearchContract.View, HasSupportFragmentInjector {

    public static final String EXTRA_QUERY = "query";
    public static final String EXTRA_CONTEXT = "context";
    public static final String EXTRA_JOB_FILTERS = "jobFilters";

    /**
     * Request code of the job filters screen, as MultiSearchRouter starts it.
     */
    public static final int REQUEST_JOB_FILTERS = 41079;

    /**
     * Tab positions. getItem, getPageTitle and the getFragment tag all rely on these being 0, 1
     * and 2, and the loop in search() runs over 0 to 2.
     */
    public static final int PROFILES_POSITION = 0;
    public static final int COMPANIES_POSITION = 1;
    public static final int JOBS_POSITION = 2;

    @Inject
    public MultiSearchContract.Presenter mPresenter;

    @Inject
    public SearchRecentSuggestions mSuggestions;

    /**
     * Returned by supportFragmentInjector, which dagger-android asks for when a fragment of this
     * activity is injected.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> mSupportFragmentInjector;

    @BindView(R.id.multi_search_view)
    public SearchView mSearchView;

    @BindView(R.id.multi_search_tabs)
    public TabLayout mTabLayout;

    @BindView(R.id.multi_search_pager)
    public ViewPager mPager;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_search);
        // Views are bound before subscribe, so any callback the presenter makes at once finds
        // mPager and the other bound fields already set.
        ButterKnife.bind(this);
        // mPresenter stays null until this line, so subscribe has to come after it.
        AndroidInjection.inject(this);
        mPresenter.subscribe(this);

        // With a limit of 2 and three pages, every tab keeps its view once it is created,
        // whichever tab is shown.
        mPager.setOffscreenPageLimit(2);
        // FragmentPagerAdapter tags each tab "android:switcher:" + pager id + ":" + position, and
        // getFragment builds the same tag.
        mPager.setAdapter(new MultiSearchPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mPager);

        // The first tab's screen is named before the searches start: their first answers are
        // counted under it, and can come before the tab's fragment has appeared.
        final String context = getIntent().getStringExtra(EXTRA_CONTEXT);
        // Example: context "fromCities" opens the jobs tab at position 2, while a null or unknown
        // context falls through to the profiles tab.
        if ("company".equals(context)) {
            mPager.setCurrentItem(COMPANIES_POSITION);
            mPresenter.companySearchAppeared(getString(R.string.analytics_search_company));
        } else if ("jobs".equals(context) || "fromCities".equals(context)) {
            mPager.setCurrentItem(JOBS_POSITION);
            mPresenter.jobSearchAppeared(getString(R.string.analytics_search_job));
        } else {
            mPager.setCurrentItem(PROFILES_POSITION);
            mPresenter.profileSearchAppeared(getString(R.string.analytics_search_profile));
        }

        // Submitting stores the query in the recent suggestions, clears the search field's focus
        // and reruns all three searches. Returning false on a text change leaves SearchView's
        // default handling of typing in place.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                mSuggestions.saveRecentQuery(query, null);
                mSearchView.clearFocus();
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                return false;
            }
        });

        // The presenter keeps its results across a configuration change.
        if (savedInstanceState == null) {
            // Example: with no query extra and filters whose place name is P, the query becomes P,
            // and the job search starts through setJobFilters instead of searchForJobs.
            String query = getIntent().getStringExtra(EXTRA_QUERY);
            final JobFiltersBean filters = getIntent().getParcelableExtra(EXTRA_JOB_FILTERS);
            if (query == null && filters != null && filters.getPlaceName() != null) {
                // From the job home's cities: the job offers of that city.
                query = filters.getPlaceName();
            }
            if (query != null) {
                // false only sets the text without submitting, so the listener does not run
                // search() here.
                mSearchView.setQuery(query, false);
            }
            // A missing query becomes the empty string, so setQuery never receives null from here.
            mPresenter.setQuery(query != null ? query : "");
            mPresenter.searchForProfiles();
            mPresenter.searchForCompanies();
            // Only one branch starts the job search, so it is not run twice.
            if (filters != null) {
                // Runs the job search with these filters.
                mPresenter.setJobFilters(filters);
            } else {
                mPresenter.searchForJobs();
            }
        }
    }

    /**
     * Drops the previous results and searches the three types with this query.
     */
    private void search(final String query) {
        mPresenter.invalidatePreviousSearch();
        mPresenter.setQuery(query);
        // Tabs are reset before the new searches start, so an end-of-list mark or a full-page
        // error left from the previous query is not shown for the new one. Tabs not yet created
        // are skipped.
        for (int position = 0; position < 3; position++) {
            final MultiSearchFragment fragment = getFragment(position);
            if (fragment != null) {
                fragment.setIsTotal(false);
                fragment.showError(false);
                updateFragment(fragment);
            }
        }
        mPresenter.searchForProfiles();
        mPresenter.searchForCompanies();
        mPresenter.searchForJobs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and only when there is saved state. In that case onCreate skipped
        // the searches, and the presenter gets its state back here instead.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data counts. A cancel leaves the jobs tab and its filters
        // as they were.
        if (requestCode == REQUEST_JOB_FILTERS && resultCode == Activity.RESULT_OK && data != null) {
            // The filters screen returns them under the key "filters", not under
            // EXTRA_JOB_FILTERS.
            final JobFiltersBean filters = data.getParcelableExtra("filters");
            if (filters != null) {
                // The jobs tab is reset here but, unlike in search(), it is not redrawn before the
                // presenter is given the new filters.
                final MultiSearchFragment fragment = getFragment(JOBS_POSITION);
                if (fragment != null) {
                    fragment.setIsTotal(false);
                    fragment.showError(false);
                }
                mPresenter.setJobFilters(filters);
            }
        }
    }

    @OnClick(R.id.multi_search_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mSupportFragmentInjector;
    }

    /**
     * @return the live tab at this position, or null before the pager created it
     */
    @Nullable
    public MultiSearchFragment getFragment(final int position) {
        // Returns null until the pager has added the tab. The cast assumes every tab made by
        // getItem is a MultiSearchFragment.
        return (MultiSearchFragment) getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.multi_search_pager + ":" + position);
    }

    /**
     * Redraws a tab whose view exists; a tab not created yet draws itself on resume.
     */
    private void updateFragment(@Nullable final MultiSearchFragment fragment) {
        // A tab found by its tag may have no view yet. update() runs only when both the view and
        // the fragment's presenter are present.
        if (fragment != null && fragment.getView() != null && fragment.mPresenter != null) {
            fragment.update();
        }
    }

    /**
     * isTheEnd marks the tab's list as complete. The error state is cleared because results have
     * arrived.
     */
    private void notifyAvailable(final int position, final boolean isTheEnd) {
        final MultiSearchFragment fragment = getFragment(position);
        if (fragment != null) {
            fragment.setIsTotal(isTheEnd);
            fragment.showError(false);
            updateFragment(fragment);
        }
    }

    @Override
    public void notifyCompaniesAvailable(final boolean isTheEnd) {
        notifyAvailable(COMPANIES_POSITION, isTheEnd);
    }

    @Override
    public void notifyJobsAvailable(final boolean isTheEnd) {
        notifyAvailable(JOBS_POSITION, isTheEnd);
    }

    @Override
    public void notifyProfilesAvailable(final boolean isTheEnd) {
        notifyAvailable(PROFILES_POSITION, isTheEnd);
    }

    /**
     * The notifyAll variants are notifyAvailable with isTheEnd forced to true.
     */
    @Override
    public void notifyAllCompaniesAvailable() {
        notifyAvailable(COMPANIES_POSITION, true);
    }

    @Override
    public void notifyAllJobsAvailable() {
        notifyAvailable(JOBS_POSITION, true);
    }

    @Override
    public void notifyAllProfilesAvailable() {
        notifyAvailable(PROFILES_POSITION, true);
    }

    @Override
    public void notifyCompanyUpdated(final int position) {
        final MultiSearchFragment fragment = getFragment(COMPANIES_POSITION);
        // The cast holds because getItem puts a CompaniesSearchFragment at COMPANIES_POSITION. The
        // view check skips a tab whose views do not exist.
        if (fragment != null && fragment.getView() != null) {
            ((CompaniesSearchFragment) fragment).notifyCompanyUpdated(position);
        }
    }

    @Override
    public void notifyContactUpdated(final int position) {
        final MultiSearchFragment fragment = getFragment(PROFILES_POSITION);
        if (fragment != null && fragment.getView() != null) {
            ((ProfilesSearchFragment) fragment).notifyProfileUpdated(position);
        }
    }

    @Override
    public void notifyJobUpdated(final int position) {
        final MultiSearchFragment fragment = getFragment(JOBS_POSITION);
        if (fragment != null && fragment.getView() != null) {
            ((JobsSearchFragment) fragment).notifyJobUpdated(position);
        }
    }

    @Override
    public void refreshJobs() {
        final MultiSearchFragment fragment = getFragment(JOBS_POSITION);
        // Same position-to-class pairing as in notifyJobUpdated. A tab without a view is not
        // refreshed.
        if (fragment != null && fragment.getView() != null) {
            ((JobsSearchFragment) fragment).refresh();
        }
    }

    @Override
    public void showGenericError(final int type, final boolean fullPage) {
        // The four show methods differ only in the message id used for the snackbar.
        showError(type, fullPage, R.string.generic_error_message);
    }

    @Override
    public void showNoConnectionError(final int type, final boolean fullPage) {
        showError(type, fullPage, R.string.no_connection_error_message);
    }

    @Override
    public void showServerError(final int type, final boolean fullPage) {
        showError(type, fullPage, R.string.server_error_message);
    }

    @Override
    public void showNotExistingError(final int type, final boolean fullPage) {
        showError(type, fullPage, R.string.not_existing_error_message);
    }

    /**
     * A full-page error replaces the tab's content with its error view; otherwise a short message
     * shows over the current results.
     */
    private void showError(final int type, final boolean fullPage, final int messageId) {
        // Type codes map 1 to companies, 2 to jobs and 3 to profiles. Any other value gives -1, so
        // no tab is looked up and a snackbar shows even when fullPage is true. Example: type 2
        // with fullPage true finds the jobs tab and switches it to its error view.
        final int position = type == 1 ? COMPANIES_POSITION
                : type == 2 ? JOBS_POSITION
                : type == 3 ? PROFILES_POSITION
                : -1;
        final MultiSearchFragment fragment = position >= 0 ? getFragment(position) : null;
        if (fullPage && fragment != null) {
            fragment.showError(true);
            updateFragment(fragment);
        } else {
            // The snackbar is anchored on mPager. It is also the fallback when a full-page error
            // is asked for a tab that is not created yet.
            ElrelioSnackbar.make(mPager, messageId, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The three tabs, always in the same order.
     */
    public class MultiSearchPagerAdapter extends FragmentPagerAdapter {

        public MultiSearchPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            // Any position other than 1 or 2 yields the profiles tab, which is how position 0 is
            // served.
            switch (position) {
                case COMPANIES_POSITION:
                    return new CompaniesSearchFragment();
                case JOBS_POSITION:
                    return new JobsSearchFragment();
                default:
                    return new ProfilesSearchFragment();
            }
        }

        @Override
        public int getCount() {
            // Must match the three position constants and the loop bound in search().
            return 3;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            switch (position) {
                case COMPANIES_POSITION:
                    return getString(R.string.multi_search_companies_tab);
                case JOBS_POSITION:
                    return getString(R.string.multi_search_jobs_tab);
                default:
                    return getString(R.string.multi_search_profiles_tab);
            }
        }
    }
}
