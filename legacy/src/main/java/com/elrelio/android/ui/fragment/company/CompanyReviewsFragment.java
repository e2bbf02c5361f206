/*
 * Lists one company's reviews in a paged RecyclerView on top of BaseRecyclerViewFragment.
 * requestData queues two Volley requests, one for the company rating and one for the current page
 * of reviews. requestLoadMoreData advances the page and fetches the next one. Listeners hold the
 * fragment weakly, append results to mDataset and the adapter, update whether more pages exist,
 * and call onPostRequestData. The rating is kept as instance state and re-applied whenever the
 * adapter is rebuilt, and a CompanyRateEvent is posted when the member may rate the company.
 */
package com.elrelio.android.ui.fragment.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.adapter.company.CompanyReviewsAdapter;
import com.elrelio.android.bean.CompanyRatingBean;
import com.elrelio.android.bean.CompanyReviewBean;
import com.elrelio.android.event.CompanyRateEvent;
import com.elrelio.android.network.company.GetCompanyRatingRequest;
import com.elrelio.android.network.company.GetCompanyReviewsRequest;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.util.BusProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * No layout is named in the annotation; the layout comes from getLayoutResId.
 */
@EFragment
public class CompanyReviewsFragment extends BaseRecyclerViewFragment<CompanyReviewBean> {

    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @FragmentArg("extra_company_id")
    String mCompanyId;

    @FragmentArg("extra_company_name")
    String mCompanyName;

    @FragmentArg("extra_company_logo")
    String mCompanyLogo;

    /**
     * Only the rating is saved as instance state, which lets getAdapter re-apply it after
     * recreation without waiting for a new response.
     */
    @InstanceState
    CompanyRatingBean mCompanyRatingBean;

    /**
     * Created in getAdapter. setCompanyRatingBean and setCompanyReviewBeanList dereference it, so
     * they must not run before getAdapter.
     */
    private CompanyReviewsAdapter mCompanyReviewsAdapter;

    @Override
    protected void init() {
        super.init();
        // Starts false, and only a reviews response sets it from hasNext.
        mHasMoreData = false;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The new adapter starts empty and then receives the current mDataset, so reviews already
        // loaded reappear when the adapter is rebuilt.
        mCompanyReviewsAdapter = new CompanyReviewsAdapter(new ArrayList<>(), mRecycleViewCallBack, getActivity());
        mCompanyReviewsAdapter.setCompanyName(mCompanyName);
        mCompanyReviewsAdapter.setCompanyLogo(mCompanyLogo);
        setCompanyReviewBeanList(mDataset);
        // Re-applying a saved rating can post CompanyRateEvent again.
        if (mCompanyRatingBean != null) {
            setCompanyRatingBean(mCompanyRatingBean);
        }
        return mCompanyReviewsAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void requestData() {
        // The two requests are independent and may complete in either order. Each success listener
        // calls onPostRequestData on its own.
        final GetCompanyRatingListener getCompanyRatingListener = new GetCompanyRatingListener(this);
        final GetCompanyRatingErrorListener getCompanyRatingErrorListener = new GetCompanyRatingErrorListener(this);
        final GetCompanyRatingRequest getCompanyRatingRequest = new GetCompanyRatingRequest(getActivity(), mCompanyId, getCompanyRatingListener, getCompanyRatingErrorListener);
        VolleyManager.getRequestQueue(getActivity()).add(getCompanyRatingRequest);

        final GetCompanyReviewsListener getCompanyReviewsListener = new GetCompanyReviewsListener(this);
        final GetCompanyReviewsErrorListener getCompanyReviewsErrorListener = new GetCompanyReviewsErrorListener(this);
        // Uses mPage without changing it, so a refresh reloads the current page.
        final GetCompanyReviewsRequest getCompanyReviewsRequest = new GetCompanyReviewsRequest(getActivity(),  mCompanyId, mPage, getCompanyReviewsListener, getCompanyReviewsErrorListener);
        VolleyManager.getRequestQueue(getActivity()).add(getCompanyReviewsRequest);
    }

    @Override
    public void requestLoadMoreData() {
        final GetCompanyReviewsListener getCompanyReviewsListener = new GetCompanyReviewsListener(this);
        final GetCompanyReviewsLoadMoreErrorListener getCompanyReviewsErrorListener = new GetCompanyReviewsLoadMoreErrorListener(this);
        // Pre-increment advances mPage before the request is built; for example, mPage 1 becomes 2
        // and page 2 is requested.
        final GetCompanyReviewsRequest getCompanyReviewsRequest = new GetCompanyReviewsRequest(getActivity(),  mCompanyId, ++mPage, getCompanyReviewsListener, getCompanyReviewsErrorListener);
        VolleyManager.getRequestQueue(getActivity()).add(getCompanyReviewsRequest);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_recyclerview_loading_align_top;
    }

    private void setCompanyRatingBean(final CompanyRatingBean companyRatingBean) {
        // A null rating is ignored.
        if (null != companyRatingBean) {
            mCompanyReviewsAdapter.setCompanyRatingBean(companyRatingBean);
            // Posted on the shared bus for any subscriber when the member can rate the company.
            if (companyRatingBean.isMemberCanRateTheCompany()) {
                BusProvider.getInstance().post(new CompanyRateEvent());
            }
        }
    }

    private void setCompanyReviewBeanList(final ArrayList<CompanyReviewBean> companyReviewBeanList) {
        mCompanyReviewsAdapter.setCompanyReviewBeanList(companyReviewBeanList);
    }

    /**
     * Uses the base load-more error handling, unlike the two listeners below, which use the base
     * initial-load handling.
     */
    private static class GetCompanyReviewsLoadMoreErrorListener extends BaseRecyclerViewFragment.RequestLoadMoreErrorListener {

        public GetCompanyReviewsLoadMoreErrorListener(final BaseRecyclerViewFragment fragment) {
            super(fragment);
        }
    }

    private static class GetCompanyReviewsErrorListener extends BaseRecyclerViewFragment.RequestErrorListener {

        public GetCompanyReviewsErrorListener(final BaseRecyclerViewFragment fragment) {
            super(fragment);
        }
    }

    private static class GetCompanyRatingErrorListener extends BaseRecyclerViewFragment.RequestErrorListener {

        public GetCompanyRatingErrorListener(final BaseRecyclerViewFragment fragment) {
            super(fragment);
        }
    }

    private static class GetCompanyReviewsListener implements Response.Listener<GetCompanyReviewsRequest.CompanyReviewPaginationBean> {

        private WeakReference<CompanyReviewsFragment> mFragmentWeakReference;

        public GetCompanyReviewsListener(final CompanyReviewsFragment fragment) {
            this.mFragmentWeakReference = new WeakReference<CompanyReviewsFragment>(fragment);
        }

        @Override
        public void onResponse(final GetCompanyReviewsRequest.CompanyReviewPaginationBean response) {
            final CompanyReviewsFragment fragment = mFragmentWeakReference.get();
            // Responses that arrive after the fragment is collected, or before mDataset exists,
            // are dropped.
            if (null != fragment && null != fragment.mDataset) {
                fragment.mIsLoaded = true;
                // The page is appended to the full dataset, while the adapter is given a separate
                // copy holding only this page.
                fragment.mDataset.addAll(response.getData());
                fragment.setCompanyReviewBeanList(new ArrayList<>(response.getData()));
                // hasNext decides whether the adapter keeps offering to load more pages.
                fragment.mHasMoreData = response.hasNext();
                fragment.mRecyclerViewAdapter.setHasMoreData(fragment.mHasMoreData);
                fragment.onPostRequestData();
            }
        }
    }

    private static class GetCompanyRatingListener implements Response.Listener<CompanyRatingBean> {

        private WeakReference<CompanyReviewsFragment> mFragmentWeakReference;

        public GetCompanyRatingListener(final CompanyReviewsFragment fragment) {
            this.mFragmentWeakReference = new WeakReference<CompanyReviewsFragment>(fragment);
        }

        @Override
        public void onResponse(final CompanyRatingBean response) {
            final CompanyReviewsFragment fragment = mFragmentWeakReference.get();
            if (null != fragment) {
                // Stored so that getAdapter can re-apply it after the adapter is rebuilt or the
                // fragment is recreated.
                fragment.mCompanyRatingBean = response;
                fragment.setCompanyRatingBean(response);
                fragment.onPostRequestData();
            }
        }
    }
}
