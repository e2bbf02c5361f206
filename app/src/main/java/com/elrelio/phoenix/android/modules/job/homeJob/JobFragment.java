/*
 * Shows the job home screen, acting as the view that the injected presenter drives: counts of
 * saved job offers and sent applications, up to three suggested job offers, a horizontal list of
 * cities, and error states. onCreateView injects the presenter, binds views, subscribes the
 * fragment, then calls refresh, which hides content, shows the loading group and starts a fetch.
 * The presenter answers through the show* callbacks and setNumberOfSuggestion, which ends the
 * loading state. Errors either replace the content with a fallback view that disables
 * pull-to-refresh, or show a snackbar. The analytics screen is reported only when the fragment is
 * both resumed and visible to the user.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.modules.home.HomeFragment;
import com.elrelio.phoenix.android.modules.job.jobOfferView.JobOfferLayout;
import com.elrelio.phoenix.android.modules.job.jobOfferView.JobOfferView;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

public class JobFragment extends HomeFragment implements JobContract.View {
    @BindView(R.id.job_home_scrollview)
    public NestedScrollView mScrollView;

    @BindView(R.id.job_home_no_suggestions_group)
    public Group mNoSuggestionsGroup;

    @BindView(R.id.job_home_loading_suggestions_group)
    public Group mLoadingSuggestionsGroup;

    @BindView(R.id.job_home_fallback_error)
    public ElrelioErrorView mErrorFallback;

    @BindView(R.id.job_home_pull_to_refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.job_home_see_more_suggestion)
    public TextView mSeeMoreSuggestion;

    @BindView(R.id.job_home_first_suggestion_layout)
    public View mFirstSuggestion;

    @BindView(R.id.job_home_second_suggestion_layout)
    public View mSecondSuggestion;

    @BindView(R.id.job_home_third_suggestion_layout)
    public View mThirdSuggestion;

    @BindView(R.id.job_home_second_suggestion_group)
    public Group mSecondSuggestionGroup;

    @BindView(R.id.job_home_third_suggestion_group)
    public Group mThirdSuggestionGroup;

    @BindView(R.id.job_home_app_sent_text)
    public TextView mApplicationSentButton;

    @BindView(R.id.job_home_saved_jobs_text)
    public TextView mSavedJobButton;

    @BindView(R.id.job_home_suggestions_see_more)
    public TextView mNoSuggestionsButton;

    @BindView(R.id.job_home_rv)
    public RecyclerView mCitiesRv;

    /**
     * Built in onActivityCreated, so it is null before then; onResume and setUserVisibleHint check
     * for null before reporting it.
     */
    public CurrentScreen mCurrentScreen;
    /**
     * Rebuilt in every onCreateView; showCities relies on it having been set there.
     */
    public CitiesAdapter mAdapter;

    @Inject
    public JobContract.Presenter mPresenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this view from the presenter when the view hierarchy goes away, the counterpart
        // of subscribe in onCreateView, so later results are not delivered to released views.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The presenter restores its own state from the same bundle it wrote to in onSave.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_home_job, container, false);

        // Injection has to come before subscribe, refresh and the adapter below, since each of
        // them uses mPresenter.
        AndroidSupportInjection.inject(this);

        // Binding must come before refresh, which changes the visibility of the bound views.
        mUnbinder = ButterKnife.bind(this, rootView);

        // Subscribing before the first fetch gives the presenter a view to send results to.
        mPresenter.subscribe(this);

        refresh();

        // A pull hides the content and fetches directly, without refresh's loading group; the
        // swipe spinner shows progress until setNumberOfSuggestion or showErrorFallback stops it.
        mRefreshLayout.setOnRefreshListener(() -> {
            mScrollView.setVisibility(View.GONE);
            mPresenter.fetchHomeJobInfos();
        });

        // Create a recycler view to display cities and pictures
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCitiesRv.setLayoutManager(manager);

        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // The divider between horizontal city items is drawn from rv_city_divider instead of the
        // default divider drawable.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rv_city_divider));
        mCitiesRv.addItemDecoration(itemDecoration);

        // Set adapter for recycler view
        mAdapter = new CitiesAdapter(mPresenter);
        mCitiesRv.setAdapter(mAdapter);

        mCitiesRv.setHasFixedSize(false);

        mRefreshLayout.setColorSchemeResources(R.color.saiyen_god);

        // Make nested scroll view not intercept touch event to let the recycler view scroll horizontaly
        mCitiesRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll of the city list asks the outer NestedScrollView not to intercept
                // the current gesture, so horizontal swipes stay with the list rather than being
                // taken as vertical scrolls.
                mScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

        // With no suggestions, this button leads to profile editing, so the user can change the
        // job info that suggestions depend on.
        mNoSuggestionsButton.setOnClickListener(v -> mPresenter.goToEditProfile());
        // Tapping the fallback error retries through refresh, which hides the fallback and shows
        // the loading group again.
        mErrorFallback.setOnClickListener(v -> refresh());

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialize current screen for analytics
        mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_home_job_offer), null);
    }

    @Override
    public void showNbSavedJobOffer(final int nb) {
        // Display number of saved job offers
        final String numberOfSavedJerOfferText = String.format(Locale.FRANCE, getString(R.string.home_jobs_bookmarked_jobs_button), nb);
        // The count is formatted with Locale.FRANCE, so the number format stays the same whatever
        // the device locale is.
        mSavedJobButton.setText(numberOfSavedJerOfferText);
    }

    @Override
    public void showNbApplications(final int nb) {
        final String numberOfSentApplicationText = String.format(Locale.FRANCE, getString(R.string.home_jobs_applied_jobs_button), nb);
        mApplicationSentButton.setText(numberOfSentApplicationText);
    }

    @Override
    public void showFirstSuggestion(final JobOfferBean suggestion) {
        // A null suggestion changes nothing, so the slot keeps the hidden state that refresh or
        // showErrorFallback gave it.
        if (suggestion != null) {
            // Remove error fallback that could be display
            mErrorFallback.setVisibility(View.GONE);
            // Initialize views and populate data
            mFirstSuggestion.setVisibility(View.VISIBLE);
            initSuggestionLayout(mFirstSuggestion, suggestion);
        }
    }

    @Override
    public void showSecondSuggestion(final JobOfferBean suggestion) {
        if (suggestion != null) {
            // Remove error fallback that could be display
            mErrorFallback.setVisibility(View.GONE);
            // Initialize views and populate data
            mSecondSuggestionGroup.setVisibility(View.VISIBLE);
            // The second and third slots are revealed through their groups while the first uses
            // its layout view; refresh and showErrorFallback hide them in the same pairing.
            initSuggestionLayout(mSecondSuggestion, suggestion);
        }
    }

    @Override
    public void showThirdSuggestion(final JobOfferBean suggestion) {
        if (suggestion != null) {
            // Remove error fallback that could be display
            mErrorFallback.setVisibility(View.GONE);
            // Initialize views and populate data
            mThirdSuggestionGroup.setVisibility(View.VISIBLE);
            initSuggestionLayout(mThirdSuggestion, suggestion);
        }
    }

    /**
     * Initialize and populate a job offer suggestion layout
     *
     * @param suggestionView the layout itself
     * @param suggestion     job offer to display
     */
    private void initSuggestionLayout(final View suggestionView, final JobOfferBean suggestion) {
        // All three show*Suggestion methods check for null before calling, so from them the else
        // branch is not reached.
        if (suggestion != null) {
            // Bind views of the suggestion layout
            final JobOfferView job = new JobOfferLayout();
            // A new JobOfferLayout is bound to the slot's views on each call, so showing a slot
            // again sets up its views from the new bean.
            ButterKnife.bind(job, suggestionView);

            // The data is bound first; the listeners and chips below are set up after it on the
            // same views.
            job.bindJobOffer(suggestion);

            // Link click on whole layout
            suggestionView.setOnClickListener(v -> mPresenter.goToJobOfferInfos(suggestion.getJobId()));
            // Show date in chip
            job.setFreshness(getResources(), suggestion);

            // Link click on company image
            if (suggestion.getCompanyId() != null && !suggestion.getCompanyId().isEmpty()) {
                // The company image is made clickable only when the company id is neither null nor
                // empty; otherwise no listener is set here.
                job.setImageClickListener(v -> mPresenter.goToCompanyPage(suggestion.getCompanyId()));
            }

            // Set recommendations label
            job.setEndorsementText(getString(R.string.home_jobs_suggestions_recommendations_label));

            // The presenter gets back the bean captured at bind time, including the saved flag it
            // had then.
            job.setBookmarkClickListener(v -> mPresenter.toggleBookmarkJobOffer(suggestion));

            // The bookmark button's starting state comes from the bean's isSaved flag.
            job.setBookmarkButton(suggestion.isSaved());
        } else {
            // Make the suggestion view disappear
            suggestionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBookmarkSuccess() {
        final View view = getView();
        // getView returns null once the fragment's view is gone, so a late callback shows nothing
        // instead of failing on a missing view.
        if (view != null) {
            ElrelioSnackbar.make(view, R.string.home_jobs_suggestions_bookmark_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDeleteBookmarkSuccess() {
        final View view = getView();
        if (view != null) {
            ElrelioSnackbar.make(view, R.string.home_jobs_suggestions_bookmark_delete_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setNumberOfSuggestion(final int nb) {
        // Ends the loading state: the content comes back after refresh or a pull hid it, and any
        // fallback error is cleared.
        mScrollView.setVisibility(View.VISIBLE);
        mErrorFallback.setVisibility(View.GONE);

        // Example: nb 0 shows the no-suggestions group and hides see-more; nb 2 hides both; nb 5
        // hides the no-suggestions group and shows see-more, since only three slots exist.
        if (nb == 0) {
            mNoSuggestionsGroup.setVisibility(View.VISIBLE);
        } else {
            mNoSuggestionsGroup.setVisibility(View.GONE);
        }

        if (nb > 3) {
            mSeeMoreSuggestion.setVisibility(View.VISIBLE);
        } else {
            mSeeMoreSuggestion.setVisibility(View.GONE);
        }

        // Re-active refresh layout after onRefresh
        mRefreshLayout.setEnabled(true);
        // Re-enabling matters because showErrorFallback turns pull-to-refresh off; this is the
        // only place in this class that turns it back on.
        mRefreshLayout.setRefreshing(false);
        // Make the loading suggestion view disappear
        mLoadingSuggestionsGroup.setVisibility(View.GONE);
    }

    @Override
    public void showGenericError(final boolean fallback) {
        // true replaces the whole content with the fallback error view; false leaves the current
        // content and shows a short snackbar anchored on the refresh layout. The other three error
        // methods follow the same split.
        if (fallback) {
            showErrorFallback(ElrelioErrorView.GENERIC);
        } else {
            ElrelioSnackbar.make(mRefreshLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNotExistingError(final boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.NOT_EXISTING);
        } else {
            ElrelioSnackbar.make(mRefreshLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoConnectionError(final boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.NO_CONNECTION);
        } else {
            ElrelioSnackbar.make(mRefreshLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showServerError(final boolean fallback) {
        if (fallback) {
            showErrorFallback(ElrelioErrorView.SERVER);
        } else {
            ElrelioSnackbar.make(mRefreshLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
        }
    }

    private void showErrorFallback(final int errorType) {
        // Unlike setNumberOfSuggestion, this leaves pull-to-refresh disabled, so after a fallback
        // error the only way to retry is to tap the fallback, which calls refresh.
        mScrollView.setVisibility(View.VISIBLE);
        // Disable refresh layout after onRefresh
        mRefreshLayout.setEnabled(false);
        // Disable all other views
        mNoSuggestionsGroup.setVisibility(View.GONE);
        // Hides every part that refresh hides, plus the see-more link, so only the error view is
        // left in the content.
        mFirstSuggestion.setVisibility(View.GONE);
        mSecondSuggestionGroup.setVisibility(View.GONE);
        mThirdSuggestionGroup.setVisibility(View.GONE);
        mLoadingSuggestionsGroup.setVisibility(View.GONE);
        mSeeMoreSuggestion.setVisibility(View.GONE);

        // Make the fallback error view appear
        mErrorFallback.setError(errorType);
        // The error type is set before the view is shown, so it never appears with the type from a
        // previous error.
        mErrorFallback.setVisibility(View.VISIBLE);
        // Stop the refresh animation
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Clicks on the saved jobs and applications layouts, and on see-more, go straight to the
     * presenter for navigation; the text views that show the counts sit inside those layouts.
     */
    @OnClick(R.id.job_home_saved_jobs_layout)
    public void onSavedJobOfferClicked() {
        mPresenter.goToSavedJobOffer();
    }

    @OnClick(R.id.job_home_app_sent_layout)
    public void onAppliedJobClicked() {
        mPresenter.goToAppliedJobOffer();
    }

    @OnClick(R.id.job_home_see_more_suggestion)
    public void onSeeMoreClicked() {
        mPresenter.goToMoreJobOffer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported only when the fragment is also visible to the user.
        // setUserVisibleHint covers the reverse order, where visibility comes after resume, so
        // whichever condition is met second triggers the report.
        if (this.getUserVisibleHint() && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same rule as onResume, checked from the visibility side; isResumed keeps a hint that
        // arrives before resume from reporting early.
        if (this.isResumed() && isVisibleToUser && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);
        }
    }

    @Override
    public void showCities() {
        // Rebinds all city items from the presenter's current list, since the adapter holds no
        // copy of it.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Resets to the loading state: content, error and all suggestion slots hidden and the
        // loading group shown, until setNumberOfSuggestion or an error callback replaces it.
        // Pull-to-refresh is not re-enabled here; that waits for setNumberOfSuggestion.
        mScrollView.setVisibility(View.GONE);
        mErrorFallback.setVisibility(View.GONE);
        mNoSuggestionsGroup.setVisibility(View.GONE);
        mFirstSuggestion.setVisibility(View.GONE);
        mSecondSuggestionGroup.setVisibility(View.GONE);
        mThirdSuggestionGroup.setVisibility(View.GONE);
        mLoadingSuggestionsGroup.setVisibility(View.VISIBLE);

        mPresenter.fetchHomeJobInfos();
    }
}
