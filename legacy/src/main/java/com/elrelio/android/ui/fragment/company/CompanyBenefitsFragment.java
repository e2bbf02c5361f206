/*
 * Shows the benefits of one company in a recycler view, loaded in a single request with no further
 * pages. requestData queues a company request for mCompanyId, and the success listener holds the
 * fragment only weakly. On a response it replaces the contents of mDataset with the company's
 * benefit data, marks the list as loaded and complete, refreshes the adapter and calls
 * onPostRequestData. Error responses go to RequestErrorListener.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.adapter.company.CompanyBenefitsAdapter;
import com.elrelio.android.bean.CompanyBenefitsBean;
import com.elrelio.android.bean.CompanyDescriptionBean;
import com.elrelio.android.network.company.GetCompanyRequest;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.network.base.VolleyManager;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

import java.lang.ref.WeakReference;

/**
 * Every benefit that a company offers its staff, read from the company page (GET /company/{id}).
 */
@EFragment
public class CompanyBenefitsFragment extends BaseRecyclerViewFragment<CompanyBenefitsBean> {

    /**
     * The generated subclass fills this in from the arguments before the base onCreate runs.
     * Without that argument it stays null, and requestData passes null on to the request.
     */
    @FragmentArg("extra_company_id")
    String mCompanyId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventLoggerElrelio.onPageEvent(mContext, "company_benefits_screen");
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(mContext).setTitle(mContext.getString(R.string.company_benefits_title));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        final CompanyBenefitsAdapter adapter = new CompanyBenefitsAdapter(mDataset, mRecycleViewCallBack, getActivity());
        // The adapter starts with the current mHasMoreData, and the response listener later sets
        // both the field and the adapter to false.
        adapter.setHasMoreData(mHasMoreData);
        return adapter;
    }

    @Override
    public void requestData() {
        final GetCompanyRequest request = new GetCompanyRequest(getActivity(), mCompanyId,
                new GetCompanyBenefitsListener(this), new RequestErrorListener(this));
        VolleyManager.addRequestToQueue(mContext, request, this);
    }

    /**
     * There is nothing to page through here, because every response sets mHasMoreData to false.
     */
    @Override
    public void requestLoadMoreData() {
    }

    /**
     * The listener is a static class with a weak reference, so a pending request does not keep a
     * finished fragment reachable.
     */
    private static class GetCompanyBenefitsListener implements Response.Listener<CompanyDescriptionBean> {

        private WeakReference<CompanyBenefitsFragment> mFragmentWeakReference;

        public GetCompanyBenefitsListener(CompanyBenefitsFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onResponse(CompanyDescriptionBean companyDescriptionBean) {
            final CompanyBenefitsFragment fragment = mFragmentWeakReference.get();
            // The response is dropped if the fragment has been collected or its dataset is null.
            if (fragment != null && fragment.mDataset != null) {
                fragment.mIsLoaded = true;
                // Clearing first makes a repeated request replace the rows instead of adding
                // duplicates.
                fragment.mDataset.clear();
                // A company with no benefits bean ends up with an empty list that is still marked
                // as loaded.
                if (companyDescriptionBean.getCompanyBenefitsBeans() != null) {
                    fragment.mDataset.addAll(companyDescriptionBean.getCompanyBenefitsBeans().getData());
                }
                fragment.mHasMoreData = false;
                fragment.mRecyclerViewAdapter.setHasMoreData(false);
                fragment.mRecyclerViewAdapter.notifyDataSetChanged();
                fragment.onPostRequestData();
            }
        }
    }
}
