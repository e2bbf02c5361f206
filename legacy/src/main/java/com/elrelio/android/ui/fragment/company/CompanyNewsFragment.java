/*
 * Shows a company's news feed as a paged list loaded page by page over the network. requestData
 * re-fetches the current page and replaces the list, and requestLoadMoreData moves to the next
 * page and appends. Each request carries its own listener, which writes the page into the
 * fragment's mDataset, stores hasNext as the more-data flag and pushes it to the adapter, then
 * calls onPostRequestData. The company id and name come in as fragment arguments.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.adapter.company.CompanyInformationAdapter;
import com.elrelio.android.network.company.GetCompanyNewsRequest;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.network.base.VolleyManager;

import java.lang.ref.WeakReference;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * The generated AndroidAnnotations subclass fills mCompanyId and mCompanyName from the arguments
 * bundle.
 */
@EFragment
public class CompanyNewsFragment extends BaseRecyclerViewFragment {

    @FragmentArg("extra_company_id")
    String mCompanyId;

    @FragmentArg("extra_company_name")
    String mCompanyName;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Logs the page view once per activity creation, using mContext rather than getActivity.
        EventLoggerElrelio.onPageEvent(mContext, "company_newsfeed_screen");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The company name is formatted into the titlebar_activity string resource, and the result
        // is reapplied on every resume.
        ActionBarManager.getInstance(mContext).setTitle(String.format(mContext.getString(R.string.titlebar_activity), mCompanyName));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter shares mDataset with the response listener. The third constructor argument
        // is passed as null.
        CompanyInformationAdapter companyInformationAdapter =
                new CompanyInformationAdapter(getActivity(), mRecycleViewCallBack, null, mDataset);
        // A rebuilt adapter starts with whatever more-data flag the fragment already holds.
        companyInformationAdapter.setHasMoreData(mHasMoreData);
        return companyInformationAdapter;
    }

    @Override
    public void requestData() {
        // A refresh keeps mPage as it is and asks for the list to be cleared before the page is
        // added.
        sendDataRequest(mPage, true);
    }

    @Override
    public void requestLoadMoreData() {
        // Pre-increment: with mPage at 2 this requests page 3, and mPage is already 3 when the
        // response arrives.
        sendDataRequest(++mPage, false);
    }

    private void sendDataRequest(int page, boolean clearAll) {
        // Each call gets a fresh success listener bound to its clearAll value, so overlapping
        // refresh and load-more responses each apply their own mode.
        final GetCompanyNewsRequest request =
                new GetCompanyNewsRequest(getActivity(),
                        mCompanyId,
                        page,
                        new GetCompanyNewsListener(this, clearAll),
                        new RequestErrorListener(this));

        VolleyManager.addRequestToQueue(mContext, request, this);
    }

    /**
     * The static class with a weak reference lets the fragment be collected while a request is
     * still pending.
     */
    private static class GetCompanyNewsListener implements Response.Listener<GetCompanyNewsRequest.CompanyNewsPaginationBean> {

        private WeakReference<BaseRecyclerViewFragment> mFragmentWeakReference;
        private boolean mClearAll;

        public GetCompanyNewsListener(BaseRecyclerViewFragment fragment, boolean clearAll) {
            mFragmentWeakReference = new WeakReference<>(fragment);
            mClearAll = clearAll;
        }

        @Override
        public void onResponse(GetCompanyNewsRequest.CompanyNewsPaginationBean companyNewsPaginationBean) {
            BaseRecyclerViewFragment fragment = mFragmentWeakReference.get();
            // A collected fragment or a null dataset makes the response a no-op.
            if (fragment != null &&
                    fragment.mDataset != null) {
                fragment.mIsLoaded = true;
                // On a refresh the old items are removed first, so the list holds only the new
                // page. On a load-more the page is appended to what is there.
                if (mClearAll) {
                    fragment.mDataset.clear();
                }
                fragment.mDataset.addAll(companyNewsPaginationBean.getData());
                // The more-data flag is taken from the response's hasNext and mirrored into the
                // adapter.
                fragment.mHasMoreData = companyNewsPaginationBean.hasNext();
                fragment.mRecyclerViewAdapter.setHasMoreData(fragment.mHasMoreData);


                // Only a refresh triggers notifyDataSetChanged, because it replaced every item.
                if (mClearAll) {
                    fragment.mRecyclerViewAdapter.notifyDataSetChanged();
                }

                // The base class's post-request step runs after the list and flags are final.
                fragment.onPostRequestData();
            }
        }
    }
}
