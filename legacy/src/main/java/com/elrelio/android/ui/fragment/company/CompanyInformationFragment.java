package com.elrelio.android.ui.fragment.company;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseRecyclerViewAdapter;
import com.elrelio.android.adapter.company.CompanyInformationAdapter;
import com.elrelio.android.bean.CompanyDescriptionBean;
import com.elrelio.android.event.RetryEvent;
import com.elrelio.android.ui.fragment.BaseRecyclerViewFragment;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.BusProvider;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * The information tab of a company page. It loads nothing itself: CompanyPageFragment hands it the
 * company page it read, or the error that reading it met. An error shows the error view, whose
 * retry button posts RetryEvent so that the page reads the company again.
 */
@EFragment
public class CompanyInformationFragment extends BaseRecyclerViewFragment {

    @FragmentArg("extra_new_company_description_bean")
    CompanyDescriptionBean mCompanyDescriptionBean;

    @FragmentArg("result_type")
    ResultType mResultType;

    private boolean mErrorShown = false;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        final CompanyInformationAdapter adapter =
                new CompanyInformationAdapter(getActivity(), mRecycleViewCallBack, mCompanyDescriptionBean, mDataset);
        adapter.setHasMoreData(false);
        return adapter;
    }

    /**
     * Shows the page handed in, or its error; asked again after an error (the retry button), it
     * asks the company page to read the company again.
     */
    @Override
    public void requestData() {
        if (mResultType == null) {
            mHasMoreData = false;
            mRecyclerViewAdapter.setHasMoreData(false);
            onPostRequestData();
        } else if (!mErrorShown) {
            mErrorShown = true;
            mErrorMsgTextView.setText(mResultType == ResultType.NO_INTERNET ? R.string.error_no_connection : R.string.error_connection_server);
            onRequestError();
        } else {
            BusProvider.getInstance().post(new RetryEvent());
        }
    }

    @Override
    public void requestLoadMoreData() {
    }

    public void setCompanyDescriptionBean(CompanyDescriptionBean companyDescriptionBean) {
        mCompanyDescriptionBean = companyDescriptionBean;
        if (mRecyclerViewAdapter != null && companyDescriptionBean != null) {
            ((CompanyInformationAdapter) mRecyclerViewAdapter).setCompanyDescriptionBean(companyDescriptionBean);
        }
    }

    public void setResultType(ResultType resultType) {
        mResultType = resultType;
        mErrorShown = false;
        if (mRecyclerViewAdapter != null) {
            requestData();
        }
    }
}
