/*
 * A base fragment for a paged RecyclerView, with loading, error and empty views stacked in one
 * root layout. onCreateView inflates the layout and adds the empty view. onActivityCreated
 * restores the saved dataset, calls init, wires the layout manager, adapter, swipe refresh and
 * retry button, then either starts the first request or shows the list as already loaded.
 * Subclasses implement requestData and requestLoadMoreData and report back through
 * onPostRequestData, onRequestError or the two error listeners, which reach the fragment through
 * weak references. mIsLoading is checked before every request, and onStop cancels pending
 * requests, remembering a cut-off first page so onStart can request it again.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.adapter.RecyclerOnScrollListener;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.VolleyManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;

@EFragment
public abstract class BaseRecyclerViewFragment<T extends Parcelable> extends Fragment {

    /**
     * Bundle key under which onSaveInstanceState stores mDataset and onActivityCreated reads it
     * back.
     */
    private static final String TAG_DATA_SET = "tag_data_set";

    protected TextView mEmptyMsgTextView;
    protected View mEmptyView;
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected View mLoadingView;
    protected View mErrorView;
    protected TextView mErrorMsgTextView;
    protected Button mRetryButton;
    protected RelativeLayout mRootView;
    public BaseRecyclerViewAdapter mRecyclerViewAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerOnScrollListener mRecyclerOnScrollListener;
    protected CustomRecycleViewCallBack mRecycleViewCallBack;

    /**
     * Guards against overlapping requests. Set by refresh, reload and load-more paths, and cleared
     * by onPostRequestData, onRequestError, a load-more general error or onStop.
     */
    protected boolean mIsLoading = false;

    /**
     * True only when onStop interrupted a full-screen first-page load. onStart reads it once and
     * resets it.
     */
    private boolean mFirstPageCancelled = false;

    @InstanceState
    public int mPage = 1;
    @InstanceState
    public boolean mHasMoreData = true;

    /**
     * This class only reads this flag. When it is true, onActivityCreated shows the list at once
     * instead of issuing the first request.
     */
    @InstanceState
    public boolean mIsLoaded = false;

    /**
     * T extends Parcelable so the whole list can be written with putParcelableArrayList.
     * reloadData clears it, and a restore replaces it with a new list.
     */
    public ArrayList<T> mDataset = new ArrayList<T>();


    /**
     * The callback and the scroll listener are created once per instance. The callback holds the
     * fragment weakly, and the listener forwards end-of-list and retry events to it.
     */
    public BaseRecyclerViewFragment() {
        super();
        mRecycleViewCallBack = new CustomRecycleViewCallBack(this);
        mRecyclerOnScrollListener = new RecyclerOnScrollListener(mRecycleViewCallBack);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here rather than in onActivityCreated so it is ready before the view is built.
        // Toasts and VolleyManager.cancelRequest use it.
        mContext = getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(TAG_DATA_SET, mDataset);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide recycler_view, loading, retry_view with retryButton and
        // retryTextview inside it, and a RelativeLayout root_view, because these are used without
        // null checks. swipe_container is optional and is null-checked everywhere.
        View rootView = inflater.inflate(getLayoutResId(), container, false);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        mLoadingView = rootView.findViewById(R.id.loading);
        mErrorView = rootView.findViewById(R.id.retry_view);
        mRetryButton = (Button) mErrorView.findViewById(R.id.retryButton);
        mErrorMsgTextView = (TextView) mErrorView.findViewById(R.id.retryTextview);
        mRootView = (RelativeLayout) rootView.findViewById(R.id.root_view);
        mEmptyView = getEmptyView(inflater);
        mEmptyMsgTextView = (TextView) mEmptyView.findViewById(R.id.emptyTextview);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // The empty view fills the whole root, over the list area. Its visibility is switched
        // alongside the other state views.
        mRootView.addView(mEmptyView, params);

        // The fragment's view is root_view found inside the inflated layout. Subclasses overriding
        // getLayoutResId must keep that id on a RelativeLayout.
        return mRootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored items replace the field before init and getAdapter run, so subclasses
            // build on the restored dataset.
            mDataset = savedInstanceState.getParcelableArrayList(TAG_DATA_SET);
        }

        init();

        mLayoutManager = getLayoutManager();

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnScrollListener(mRecyclerOnScrollListener);

        mRecyclerViewAdapter = getAdapter();
        // The adapter learns the paging state before it is attached, so a restored false keeps
        // CustomRecycleViewCallBack from asking for more.
        mRecyclerViewAdapter.setHasMoreData(mHasMoreData);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.kumquat);

            mSwipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // If a load is already running, reloadDataPullToRefresh does nothing,
                            // and the spinner keeps turning until that load ends through
                            // onPostRequestData, onRequestError or onStop.
                            mSwipeRefreshLayout.setRefreshing(true);
                            reloadDataPullToRefresh();
                        }
                    }
            );
        }

        mRetryButton.setOnClickListener(new RetryOnClickListener(this));

        // A first load goes through onPreRequestData, so it shows the full-screen loading view and
        // sets mIsLoading.
        if (!mIsLoaded) {
            onPreRequestData();
            requestData();
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public abstract void requestData();

    public abstract void requestLoadMoreData();


    // Load data for pull to refresh
    public void reloadDataPullToRefresh() {
        // Pull-to-refresh keeps the current items on screen and only resets paging. It skips
        // onPreRequestData, so the loading view stays hidden, and an interruption by onStop is not
        // retried in onStart.
        if (!mIsLoading) {
            mIsLoading = true;
            mPage = 1;
            mHasMoreData = true;
            mRecyclerViewAdapter.setHasMoreData(mHasMoreData);
            requestData();
        }
    }

    // Reload data from the first page, showing the loading view
    public void reloadData() {
        // Unlike pull-to-refresh, this drops the current items and shows the full-screen loading
        // view. mIsLoading is set inside onPreRequestData.
        if (!mIsLoading) {
            mDataset.clear();
            mPage = 1;
            mHasMoreData = true;
            onPreRequestData();
            requestData();
        }
    }

    /**
     * Hook: subclasses may supply another layout that keeps the ids read in onCreateView.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_base_recyclerview;
    }

    /**
     * Hook: the returned view must contain emptyTextview.
     */
    protected View getEmptyView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.list_item_empty, null);
    }

    /**
     * Hook: string shown in the empty view when the first request reports no data.
     */
    protected int getEmptyResultTextResId() {
        return R.string.no_result;
    }

    /**
     * Hook called after the saved dataset is restored and before the layout manager and adapter
     * are fetched.
     */
    protected void init() {
    }

    /**
     * Swipe refresh is disabled so a pull cannot start a second request during a full-screen load.
     */
    public void onPreRequestData() {
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }
        mIsLoading = true;
    }

    /**
     * The success path: shows the list, clears the guard, and stops and re-enables swipe refresh.
     */
    public void onPostRequestData() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mIsLoading = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Shows the error view and clears the guard. The visibility of the list and the empty view is
     * left as it was.
     */
    public void onRequestError() {
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mIsLoading = false;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only an interrupted first-page load is retried. For example, leaving the screen during
        // the initial spinner and coming back issues requestData again, while an interrupted
        // load-more is dropped.
        if (mFirstPageCancelled) {
            mFirstPageCancelled = false;
            if (!mIsLoading) {
                onPreRequestData();
                requestData();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending Volley requests tagged with this fragment, so none of their callbacks
        // arrive after the stop.
        VolleyManager.cancelRequest(mContext, this);
        if (mIsLoading) {
            // A visible loading view means the cancelled request was a full-screen load begun by
            // onPreRequestData. Pull-to-refresh and load-more leave that view hidden.
            mFirstPageCancelled = mLoadingView.getVisibility() == View.VISIBLE;
            mIsLoading = false;
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public abstract BaseRecyclerViewAdapter getAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Error callbacks for the first-page requestData path, shown with full-screen views. The weak
     * reference does not keep a finished fragment from being collected, and each callback does
     * nothing once it is gone.
     */
    public static class RequestErrorListener implements ElrelioErrorListener {
        private WeakReference<BaseRecyclerViewFragment> mFragmentWeakReference;

        public RequestErrorListener(BaseRecyclerViewFragment fragment) {
            mFragmentWeakReference = new WeakReference<BaseRecyclerViewFragment>(fragment);
        }

        /**
         * Of the callbacks here, only this one shows the error view and clears mIsLoading. The
         * others set text or paging state only.
         */
        @Override
        public void onGeneralError() {
            Log.d("ELRELIO", "onGeneralError");
            final BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                fragment.onRequestError();
            }
        }

        @Override
        public void onNoConnectionError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                // Sets only the error view's message. Showing the view is left to onGeneralError.
                fragment.mErrorMsgTextView.setText(R.string.error_no_connection);
            }
        }

        @Override
        public void onAPIError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                fragment.mErrorMsgTextView.setText(R.string.error_connection_server);
            }
        }

        @Override
        public void onUnauthorizedError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            // Shows the disconnected toast, then logs out only if the host activity is a
            // BaseActivity.
            if (fragment != null) {
                Toast.makeText(fragment.mContext,
                        R.string.message_disconnected,
                        Toast.LENGTH_SHORT).show();
                Activity activity = fragment.getActivity();
                if (activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.logout();
                }
            }
        }

        @Override
        public void onNoDataError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            // No first-page data: paging stops, the empty view shows the subclass's empty text,
            // and the error view is hidden. mIsLoading is not cleared here.
            if (fragment != null) {
                fragment.mHasMoreData = false;
                fragment.mRecyclerViewAdapter.setHasMoreData(fragment.mHasMoreData);
                fragment.mEmptyView.setVisibility(View.VISIBLE);
                fragment.mEmptyMsgTextView.setText(fragment.getEmptyResultTextResId());
                fragment.mErrorView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNoMoreData() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            // Stops paging without changing any view.
            if (fragment != null) {
                fragment.mHasMoreData = false;
                fragment.mRecyclerViewAdapter.setHasMoreData(fragment.mHasMoreData);
            }
        }
    }

    /**
     * Error callbacks for the load-more path. Errors are reported through the adapter instead of
     * the full-screen views.
     */
    public static class RequestLoadMoreErrorListener implements ElrelioErrorListener {
        private WeakReference<BaseRecyclerViewFragment> mFragmentWeakReference;

        protected RequestLoadMoreErrorListener(BaseRecyclerViewFragment fragment) {
            mFragmentWeakReference = new WeakReference<BaseRecyclerViewFragment>(fragment);
        }

        @Override
        public void onGeneralError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                // Clears the guard so onLastItem or onRetry can issue another load-more, and
                // lowers mPage by one, for example from 3 to 2.
                fragment.mIsLoading = false;
                fragment.mPage--;
            }
        }

        @Override
        public void onNoConnectionError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                // The adapter records the error together with its result type.
                fragment.mRecyclerViewAdapter.setHasError(true, ResultType.NO_INTERNET);
            }
        }

        @Override
        public void onAPIError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                fragment.mRecyclerViewAdapter.setHasError(true, ResultType.API_ERROR);
            }
        }

        @Override
        public void onUnauthorizedError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                Toast.makeText(fragment.mContext,
                        R.string.message_disconnected,
                        Toast.LENGTH_SHORT).show();

                Activity activity = fragment.getActivity();
                if (activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.logout();
                }
            }
        }

        @Override
        public void onNoDataError() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                // Unlike the first-page listener, this only stops paging and leaves the empty and
                // error views alone.
                fragment.mHasMoreData = false;
                fragment.mRecyclerViewAdapter.setHasMoreData(fragment.mHasMoreData);
            }
        }

        @Override
        public void onNoMoreData() {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                fragment.mHasMoreData = false;
                fragment.mRecyclerViewAdapter.setHasMoreData(fragment.mHasMoreData);
            }
        }
    }

    /**
     * Retries a full-screen load from the error view's button. It does not check mIsLoading before
     * calling requestData.
     */
    private static class RetryOnClickListener implements View.OnClickListener {

        private WeakReference<BaseRecyclerViewFragment> mFragmentWeakReference;

        public RetryOnClickListener(BaseRecyclerViewFragment fragment) {
            mFragmentWeakReference = new WeakReference<BaseRecyclerViewFragment>(fragment);
        }

        @Override
        public void onClick(View v) {
            final BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();

            if (fragment != null) {
                fragment.onPreRequestData();
                fragment.requestData();
            }
        }
    }


    /**
     * Events that the scroll listener raises toward the fragment: reaching the last item, and a
     * retry request.
     */
    public interface RecycleViewCallBack {
        public void onLastItem();

        public void onRetry();
    }

    /**
     * Both events take the same guarded path. The request goes out only when the fragment is idle
     * and the adapter still reports more data.
     */
    private static class CustomRecycleViewCallBack implements RecycleViewCallBack {

        private WeakReference<BaseRecyclerViewFragment> mFragmentWeakReference;

        public CustomRecycleViewCallBack(BaseRecyclerViewFragment fragment) {
            mFragmentWeakReference = new WeakReference<BaseRecyclerViewFragment>(fragment);
        }

        @Override
        public void onLastItem() {
            final BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                if (!fragment.mIsLoading && fragment.mRecyclerViewAdapter.isHasMoreData()) {
                    // The guard is set before the call, so repeated end-of-list scroll events send
                    // a single load-more request.
                    fragment.mIsLoading = true;
                    fragment.requestLoadMoreData();
                }
            }
        }

        @Override
        public void onRetry() {
            final BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                if (!fragment.mIsLoading && fragment.mRecyclerViewAdapter.isHasMoreData()) {
                    fragment.mIsLoading = true;
                    fragment.requestLoadMoreData();
                }
            }
        }
    }
}
