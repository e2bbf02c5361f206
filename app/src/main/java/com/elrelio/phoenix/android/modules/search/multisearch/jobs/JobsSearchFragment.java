/*
 * Shows the job tab of a multi-search screen: a count of found jobs, a list of offers, and
 * separate views for loading, no results and connection error. onCreateView inflates and binds the
 * layout. onActivityCreated then creates a JobsSearchAdapter over the shared presenter and hooks a
 * scroll listener that asks the presenter for the next page near the bottom. The presenter calls
 * back through update, refresh and notifyJobUpdated. update picks which state is visible and
 * clears the loading flag that getMoreJobs and launchRefresh set, so the scroll listener requests
 * no further page until update runs.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class JobsSearchFragment extends MultiSearchFragment {

  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
  @BindView(R.id.final_shadow) public View mFinalShadow;
  @BindView(R.id.scroll_view) public NestedScrollView mScrollView;
  @BindView(R.id.no_result) public View mNoResultView;
  @BindView(R.id.loading_layout) public View mLoadingLayout;
  @BindView(R.id.number_of_jobs) public TextView mNumberOfJobs;

  /**
   * Bound to the filters button; the presenter handles the filter selection.
   */
  @OnClick(R.id.filters_button)
  public void setFilters() {
    mPresenter.selectJobFilters();
  }

  @BindView(R.id.filters_button) public ImageView mFiltersButton;

  /**
   * True from a page request until the next update call; while true, scrolling requests no more
   * pages.
   */
  public boolean mIsLoading;
  @BindView(R.id.connection_error) public ElrelioErrorView mConnectionError;
  /**
   * Created in onActivityCreated and null before it; the checks in onResume and setUserVisibleHint
   * rely on that.
   */
  public CurrentScreen mCurrentScreen;
  public JobsSearchAdapter mAdapter;

  /**
   * Method called on creation view
   *
   * @return View
   */
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_search_jobs, container, false);
    mUnbinder = ButterKnife.bind(this, rootView);

    mRecyclerView.setHasFixedSize(true);
    // Tapping the error view retries through launchRefresh.
    mConnectionError.setOnClickListener(view -> launchRefresh());
    return rootView;
  }

  /**
   * Loads the next page of jobs
   */
  private void getMoreJobs() {
    // Set before the request so scroll events arriving before update do not request the same page
    // again.
    mIsLoading = true;
    mPresenter.searchMoreJobs();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_search_job), null);

    // Read once here from the presenter; while it is true the scroll listener does not page.
    mIsTheEnd = mPresenter.areAllJobsLoaded();
    mAdapter = new JobsSearchAdapter(getContext(), mPresenter);
    mRecyclerView.setAdapter(mAdapter);

    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
    itemDecoration.setDrawable(getContext().getDrawable(R.drawable.rv_divider));
    mRecyclerView.addItemDecoration(itemDecoration);


    // Paging is driven by the NestedScrollView's scroll position, with the layout manager
    // consulted only for item counts.
    mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
      View childView = view.getChildAt(view.getChildCount() -1);
      if (childView != null) {
        // Fires only while scrolling down at or past the bottom. With a last child 3000 px tall in
        // a 1000 px scroll view, scrollY must reach 2000 and exceed oldScrollY.
        if (scrollY >= (childView.getMeasuredHeight() - view.getMeasuredHeight()) && scrollY > oldScrollY) {

          // get the information about the current display we are (item count for example)
          final int visibleItemCount = linearLayoutManager.getChildCount();
          final int totalItemCount = linearLayoutManager.getItemCount();
          final int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

          // check if we are at the end of the page and if we need to load more data now
          if (!mIsLoading && !mIsTheEnd) {
            // Requires the last loaded item to be on screen: 5 visible rows starting at position
            // 15 with 20 items gives 20 >= 20 and loads. findFirstVisibleItemPosition returns -1
            // when no row is laid out, which the second test rejects.
            if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
              getMoreJobs();
            }
          }
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result with no Intent is ignored.
    if (data == null) {
      return;
    }
    final JobFiltersBean filters = data.getParcelableExtra("jobFilters");
    // The filters button is hidden once a non-null JobFiltersBean comes back under the jobFilters
    // extra; nothing in this class shows it again.
    if (filters != null) {
      mFiltersButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void update() {

    // Every presenter update ends the pending page request, whether it succeeded or failed.
    mIsLoading = false;

    // The error state takes precedence: only the connection error view stays visible.
    if (mShowError) {
      mLoadingLayout.setVisibility(View.GONE);
      mFinalShadow.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.GONE);
      mNoResultView.setVisibility(View.GONE);
      mConnectionError.setVisibility(View.VISIBLE);
    } else {
      mConnectionError.setVisibility(View.GONE);
      // The loading layout stays visible until the presenter reports the jobs ready.
      mLoadingLayout.setVisibility(mPresenter.isJobReady() ? View.GONE : View.VISIBLE);

      // getTotalJobs is passed both to choose the plural form and as the format argument.
      mNumberOfJobs.setText(getResources().getQuantityString(R.plurals.multi_search_jobs_found,
          mPresenter.getTotalJobs(), mPresenter.getTotalJobs()));
      // A positive jobs-available count shows the list, zero shows the no-result view, and any
      // other value, such as the -1 the adapter treats as empty, hides both. That last case leaves
      // the loading layout as isJobReady set it.
      if (mPresenter.getJobsAvailable() > 0) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mFinalShadow.setVisibility(View.VISIBLE);
        mScrollView.setBackgroundColor(getResources().getColor(R.color.thor));
        mNoResultView.setVisibility(View.GONE);

        mAdapter.notifyDataSetChanged();
      } else if (mPresenter.getJobsAvailable() == 0) {
        mRecyclerView.setVisibility(View.GONE);
        mFinalShadow.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.GONE);
        mScrollView.setBackgroundColor(getResources().getColor(R.color.white));
        mNoResultView.setVisibility(View.VISIBLE);
      } else {
        mRecyclerView.setVisibility(View.GONE);
        mFinalShadow.setVisibility(View.GONE);
        mScrollView.setBackgroundColor(getResources().getColor(R.color.white));
        mNoResultView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Rebinds all rows without changing which state is visible.
   */
  public void refresh() {
    mAdapter.notifyDataSetChanged();
  }


  @Override
  public void onResume() {
    super.onResume();
    // Appearance is reported from two paths: resuming while already the visible page, or becoming
    // visible while already resumed. Both need mCurrentScreen, so nothing is reported before
    // onActivityCreated.
    if (getUserVisibleHint() && mCurrentScreen != null) {
      mPresenter.jobSearchAppeared(getString(R.string.analytics_search_job));
      mPresenter.onViewAppeared(mCurrentScreen);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isResumed() && isVisibleToUser && mCurrentScreen != null) {
      mPresenter.jobSearchAppeared(getString(R.string.analytics_search_job));
      mPresenter.onViewAppeared(mCurrentScreen);
    }
  }

  /**
   * Shows the loading state and relaunches the job search
   */
  private void launchRefresh() {
    // Switches to the loading state before the request; update later chooses the final state.
    mIsLoading = true;
    mRecyclerView.setVisibility(View.GONE);
    mFinalShadow.setVisibility(View.GONE);
    mScrollView.setBackgroundColor(getResources().getColor(R.color.white));
    mNoResultView.setVisibility(View.GONE);
    mConnectionError.setVisibility(View.GONE);
    mLoadingLayout.setVisibility(View.VISIBLE);
    // A retry uses the same next-page request as scrolling.
    mPresenter.searchMoreJobs();
  }

  public void notifyJobUpdated(int index) {
    // Negative indexes are ignored and notify nothing.
    if(index >= 0) {
      mAdapter.notifyItemChanged(index);
    }
  }
}
