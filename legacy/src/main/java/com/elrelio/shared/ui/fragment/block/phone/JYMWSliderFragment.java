/*
 * Shows a paged block of suggested job offers, fetched ten per page through ContentManager and
 * displayed by a JYMWPagerAdapter under the fixed context set in onCreate. The base slider drives
 * paging: getData loads one page, onGetDataFinished logs an appear event, and the block action
 * opens the suggested job list. The loaded list is kept across recreation through
 * onSaveInstanceState and init.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.JYMWPagerAdapter;
import com.elrelio.shared.bean.JobOfferBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.block.BaseSliderUnLimitedFragment;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.UtilsOnClickListener;

import java.util.ArrayList;

public class JYMWSliderFragment extends BaseSliderUnLimitedFragment<JobOfferBean> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsContext = "dashboard_jymw_slider";
    }
	
    @Override
    protected ArrayList<JobOfferBean> getData()  {
        try {
            Bundle parameters = new Bundle();
            parameters.putString("limit", String.valueOf(10));
            // page comes from the base slider; on page 3 this sends limit "10" and page "3".
            parameters.putString("page", String.valueOf(page));
            return ContentManager.getInstance(context).getJobSuggestion(parameters);
        } catch (ApiException ae) {
            // Each error stores its ResultType in expectionType and ends in an empty list rather
            // than null.
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException ue) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException nice) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoDataException nde) {
            expectionType = ResultType.NO_DATA;
        } catch (NoMoreDataException nmde) {
            // The final page's beans travel with the exception and are returned, so they still
            // show.
            return (ArrayList<JobOfferBean>) nmde.getData();
        }
        return new ArrayList<JobOfferBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return UtilsOnClickListener.suggestedJobList(context, analyticsContext);
    }

    @Override
    protected void onGetDataFinished(ArrayList<JobOfferBean> beans) {
        super.onGetDataFinished(beans);
        EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new JYMWPagerAdapter(fm, (ArrayList) bean, analyticsContext);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_job_suggestion_unlimited;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_jymw;
    }

    @Override
    protected void onGetDataEmpty() {
        super.onGetDataEmpty();
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A saved list replaces bean ahead of super.init. Without saved state, bean is left as it
        // was.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        // These base-class flags are assigned before the super call, so anything super.init does
        // with them uses these values.
        disableRequestAtStart = true;
        withoutBackground = true;
        super.init(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the TAG_BLOCK_BEAN key that init reads back on recreation.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList) this.bean);
    }
}
