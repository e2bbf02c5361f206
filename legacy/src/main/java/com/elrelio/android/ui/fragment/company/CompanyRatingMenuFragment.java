/*
 * Loads a company's survey in one request and passes it to a menu adapter that displays it. There
 * is no real paging: requestData delegates to requestLoadMoreData, which sends the survey request.
 * The adapter starts with its more-data flag set to true until the reply comes. On success the
 * survey is stored in an @InstanceState field and given to the adapter, the more-data flag is
 * cleared and onPostRequestData runs. On failure the base class's onRequestError is called.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.adapter.company.CompanyRatingMenuAdapter;
import com.elrelio.android.bean.CompanySurveyBean;
import com.elrelio.android.network.company.GetCompanySurveyRequest;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.network.base.ElrelioGeneralErrorListener;
import com.elrelio.core.network.base.VolleyManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * The generated AndroidAnnotations subclass injects the view, the arguments and the saved
 * instance-state field.
 */
@EFragment(R.layout.fragment_company_rating_menu)
public class CompanyRatingMenuFragment extends BaseRecyclerViewFragment<CompanySurveyBean> {

    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * AndroidAnnotations saves this field into the instance-state bundle and restores it on
     * recreation. The success listener sets it.
     */
    @InstanceState
    CompanySurveyBean mCompanySurveyBean;

    @FragmentArg("extra_company_id")
    String mCompanyId;

    @FragmentArg("extra_company_logo")
    String mCompanyLogo;

    @FragmentArg("extra_company_name")
    String mCompanyName;

    /**
     * The adapter is kept in a field so setCompanySurveyBean can reach it after the response
     * arrives.
     */
    private CompanyRatingMenuAdapter mCompanyRatingMenuAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(getActivity()).setTitle(mCompanyName);
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter gets a new empty list plus the company id, name and logo.
        mCompanyRatingMenuAdapter = new CompanyRatingMenuAdapter(new ArrayList<>(), mRecycleViewCallBack, getActivity());
        mCompanyRatingMenuAdapter.setCompanyId(mCompanyId);
        mCompanyRatingMenuAdapter.setCompanyName(mCompanyName);
        mCompanyRatingMenuAdapter.setCompanyLogo(mCompanyLogo);
        // This starts as true so the adapter treats data as still pending until the single survey
        // response sets it to false.
        mCompanyRatingMenuAdapter.setHasMoreData(true);
        return mCompanyRatingMenuAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void requestData() {
        // A refresh and a load-more both send the same single survey request.
        requestLoadMoreData();
    }

    @Override
    public void requestLoadMoreData() {
        GetCompanySurveyListener getCompanyReviewsListener = new GetCompanySurveyListener(this);
        GetCompanySurveyErrorListener getCompanyReviewsErrorListener = new GetCompanySurveyErrorListener(this);

        GetCompanySurveyRequest getCompanySurveyRequest = new GetCompanySurveyRequest(getActivity(),
                mCompanyId,
                getCompanyReviewsListener,
                getCompanyReviewsErrorListener);

        // The request is added straight to the shared queue, with a new pair of listeners each
        // time.
        VolleyManager.getRequestQueue(getActivity()).add(getCompanySurveyRequest);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_recyclerview_no_swipe;
    }

    /**
     * Precondition: getAdapter must already have run, because it assigns
     * mCompanyRatingMenuAdapter.
     */
    private void setCompanySurveyBean(CompanySurveyBean companySurveyBean) {
        mCompanyRatingMenuAdapter.setCompanySurveyBean(companySurveyBean);
    }

    /**
     * The listener is static and holds a weak reference, so a response arriving after the fragment
     * is collected is ignored.
     */
    private static class GetCompanySurveyListener implements Response.Listener<CompanySurveyBean> {

        private WeakReference<CompanyRatingMenuFragment> mFragmentWeakReference;

        public GetCompanySurveyListener(CompanyRatingMenuFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onResponse(CompanySurveyBean response) {
            CompanyRatingMenuFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                // The survey is kept in the saved-state field and also handed to the adapter.
                fragment.mCompanySurveyBean = response;
                fragment.setCompanySurveyBean(response);
                // One response carries the whole survey, so no further load-more is expected.
                fragment.mHasMoreData = false;
                fragment.mRecyclerViewAdapter.setHasMoreData(fragment.mHasMoreData);
                fragment.onPostRequestData();
            }
        }
    }

    /**
     * This listener holds the fragment weakly, in the same way as the success listener.
     */
    private static class GetCompanySurveyErrorListener extends ElrelioGeneralErrorListener {

        private WeakReference<CompanyRatingMenuFragment> mFragmentWeakReference;

        public GetCompanySurveyErrorListener(CompanyRatingMenuFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        /**
         * On failure the loading view gives way to the error view and its retry button.
         */
        @Override
        public void onGeneralError() {
            CompanyRatingMenuFragment fragment = mFragmentWeakReference.get();
            // Nothing is shown if the fragment has already been collected.
            if (fragment != null) {
                fragment.onRequestError();
            }
        }
    }
}
