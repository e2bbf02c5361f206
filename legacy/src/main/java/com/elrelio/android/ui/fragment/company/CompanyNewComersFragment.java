/*
 * Shows a company's newcomers as a paged list fetched from the network one page at a time. A
 * refresh through requestData fetches the current page and replaces the list. A load-more through
 * requestLoadMoreData advances the page counter and appends to the list. Both go through
 * sendDataRequest, which queues a request whose listener writes into the fragment's shared
 * dataset, more-data flag and adapter, and then calls onPostRequestData.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.adapter.company.CompanyNewComersAdapter;
import com.elrelio.android.network.company.GetCompanyNewComersRequest;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.network.base.VolleyManager;

import java.lang.ref.WeakReference;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class CompanyNewComersFragment extends BaseRecyclerViewFragment {

    /**
     * This id is sent with every page request as the company to query.
     */
    @FragmentArg("extra_company_id")
    String mCompanyId;

    @FragmentArg("extra_company_name")
    String mCompanyName;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventLoggerElrelio.onPageEvent(getActivity(), "company_employees_screen");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on each resume, not just once at creation.
        ActionBarManager.getInstance(getActivity()).setTitle(mCompanyName);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is handed mDataset, the same list the response listener later clears and
        // fills.
        CompanyNewComersAdapter mCompanyNewComersAdapter = new CompanyNewComersAdapter(mDataset, mRecycleViewCallBack,
                getActivity());
        // This carries the fragment's current more-data flag over to a newly built adapter.
        mCompanyNewComersAdapter.setHasMoreData(mHasMoreData);
        return mCompanyNewComersAdapter;
    }

    @Override
    public void requestData() {
        // This leaves mPage unchanged and passes clearAll true, so the response replaces the list
        // rather than extending it.
        sendDataRequest(mPage, true);
    }

    @Override
    public void requestLoadMoreData() {
        // The page is incremented before the call, so with mPage at 1 the request asks for page 2
        // and mPage stays at 2.
        sendDataRequest(++mPage, false);
    }

    private void sendDataRequest(int page, boolean clearAll) {
        final GetCompanyNewComersRequest request =
                new GetCompanyNewComersRequest(getActivity(),
                        mCompanyId,
                        page,
                        new GetCompanyNewComersListener(this, clearAll),
                        new RequestErrorListener(this));

        VolleyManager.addRequestToQueue(mContext, request, this);
    }

    /**
     * The class is static and holds only a weak reference, so a pending request does not keep the
     * fragment alive.
     */
    private static class GetCompanyNewComersListener implements Response.Listener<GetCompanyNewComersRequest.CompanyNewComersPaginationBean> {

        private WeakReference<BaseRecyclerViewFragment> mFragmentWeakReference;
        private boolean mClearAll;

        public GetCompanyNewComersListener(BaseRecyclerViewFragment fragment, boolean clearAll) {
            mFragmentWeakReference = new WeakReference<>(fragment);
            mClearAll = clearAll;
        }

        @Override
        public void onResponse(GetCompanyNewComersRequest.CompanyNewComersPaginationBean companyNewComersPaginationBean) {
            // If the fragment has been collected or has no dataset, the response is dropped.
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            if (fragment != null &&
                    fragment.mDataset != null) {
                fragment.mIsLoaded = true;
                // Clearing happens only on a refresh, before addAll. For example, a first page of
                // 20 followed by a load-more of 20 leaves 40 items, and a refresh then leaves the
                // 20 from its page.
                if (mClearAll) {
                    fragment.mDataset.clear();
                }
                fragment.mDataset.addAll(companyNewComersPaginationBean.getData());
                // The response's hasNext decides whether further load-more calls are expected, and
                // the adapter gets the same value.
                fragment.mHasMoreData = companyNewComersPaginationBean.hasNext();
                fragment.mRecyclerViewAdapter.setHasMoreData(fragment.mHasMoreData);


                // A full change notification is sent only after a refresh, whose list content was
                // replaced wholesale.
                if (mClearAll) {
                    fragment.mRecyclerViewAdapter.notifyDataSetChanged();
                }

                // This runs last, after the dataset and flags are already updated.
                fragment.onPostRequestData();
            }
        }
    }
}
