/*
 * Shows a rating form for one company category and submits it from an options-menu action. The
 * form is built from the CompanyRatingCategoryBean passed as an argument, together with the
 * company's name and logo, and no list is fetched. requestData just reports that there is no more
 * data and finishes loading, and load-more does nothing. Submitting posts the category bean with
 * the company id, and on success opens the company rating menu screen for the same company.
 */
package com.elrelio.android.ui.fragment.company;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.android.volley.Response;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.adapter.company.CompanyRatingAdapter;
import com.elrelio.android.bean.CompanyRatingCategoryBean;
import com.elrelio.android.network.company.PostCompanyRatingCategoryRequest;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.network.base.ElrelioGeneralErrorListener;
import com.elrelio.core.network.base.VolleyManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_company_rating)
public class CompanyRatingFragment extends BaseRecyclerViewFragment<CompanyRatingCategoryBean> {

    /**
     * This bean holds the category being rated. It goes to the adapter and is the payload of the
     * submit request.
     */
    @FragmentArg("extra_company_rating_category_bean")
    CompanyRatingCategoryBean mCompanyRatingCategoryBean;

    @FragmentArg("extra_company_id")
    String mCompanyId;

    @FragmentArg("extra_company_logo")
    String mCompanyLogo;

    @FragmentArg("extra_company_name")
    String mCompanyName;

    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Android calls onCreateOptionsMenu for a fragment only after setHasOptionsMenu(true), so
        // without this line the submit item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // The company_rating menu supplies the submit item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.company_rating, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled;

        // Submit is consumed here, and any other item falls through to the superclass handling.
        if (item.getItemId() == R.id.submit) {
            submit();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter starts from a new empty list rather than mDataset. The category bean is
        // passed to it separately.
        CompanyRatingAdapter companyRatingAdapter = new CompanyRatingAdapter(new ArrayList<>(),
                mRecycleViewCallBack,
                getActivity(),
                mCompanyRatingCategoryBean);
        companyRatingAdapter.setCompanyName(mCompanyName);
        companyRatingAdapter.setCompanyLogo(mCompanyLogo);
        return companyRatingAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_recyclerview_no_swipe;
    }

    @Override
    public void requestData() {
        // There is no paging here, so the more-data flag is cleared and pushed to the adapter
        // before onPostRequestData, which ends loading at once.
        mHasMoreData = false;
        mRecyclerViewAdapter.setHasMoreData(mHasMoreData);
        onPostRequestData();
    }

    /**
     * This stays empty because requestData has already reported that no more data exists.
     */
    @Override
    public void requestLoadMoreData() {
    }

    private void submit() {
        // Every submit builds a new listener pair and request, so each tap sends its own POST.
        PostCompanyRatingCategoryRequestListener postCompanySurveyRequestListener = new PostCompanyRatingCategoryRequestListener(this);
        PostCompanyRatingCategoryRequestErrorListener postCompanySurveyRequestErrorListener = new PostCompanyRatingCategoryRequestErrorListener();

        PostCompanyRatingCategoryRequest postCompanySurveyRequest = new PostCompanyRatingCategoryRequest(getActivity(),
                                                                    mCompanyId,
                                                                    mCompanyRatingCategoryBean,
                                                                    postCompanySurveyRequestListener,
                                                                    postCompanySurveyRequestErrorListener);
        // The request is added directly to the queue from getRequestQueue, without the fragment
        // argument that addRequestToQueue takes elsewhere.
        VolleyManager.getRequestQueue(getActivity()).add(postCompanySurveyRequest);
    }

    /**
     * A weak reference keeps a pending submit from holding the fragment after it is gone.
     */
    private static class PostCompanyRatingCategoryRequestListener implements Response.Listener<CompanyRatingCategoryBean> {

        private WeakReference<CompanyRatingFragment> mFragmentWeakReference;

        public PostCompanyRatingCategoryRequestListener(CompanyRatingFragment fragment) {
            mFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onResponse(CompanyRatingCategoryBean response) {
            CompanyRatingFragment fragment = mFragmentWeakReference.get();
            if (fragment != null) {
                // On success the response bean is not read. The rating menu screen is launched
                // with an empty first argument and the company id, name and logo taken from the
                // fragment.
                LaunchScreens.companyRatingMenu(fragment.mContext, "", fragment.mCompanyId, fragment.mCompanyName, fragment.mCompanyLogo);
            }
        }
    }

    private static class PostCompanyRatingCategoryRequestErrorListener extends ElrelioGeneralErrorListener {

        @Override
        public void onGeneralError() {

        }
    }
}
