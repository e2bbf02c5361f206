/*
 * A dashboard block that slides through suggested job offers, on top of BaseSliderLimitedFragment.
 * The offers come from the fragment arguments on first creation and from the saved instance state
 * after recreation. The request at start is turned off, so the arguments supply the first content,
 * while getData fetches further pages of job suggestions. JYMWPagerAdapter builds the pages from
 * the bean list, and the block's action button opens the suggested job list with the same
 * analytics context.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.JYMWPagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderLimitedFragment;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.JobOfferBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class JYMWSliderFragment extends BaseSliderLimitedFragment<JobOfferBean> {


    public static JYMWSliderFragment newInstance(ArrayList<JobOfferBean> offerBeans) {
        JYMWSliderFragment jymwSliderFragment = new JYMWSliderFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TAG_BLOCK_BEAN, offerBeans);
        jymwSliderFragment.setArguments(args);

        return jymwSliderFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics context used for the appear event, the block action, and the pager items.
        analyticsContext = "dashboard_jymw_slider";
    }


    @Override
    protected ArrayList<JobOfferBean> getData() {

        try {
            Bundle params = new Bundle();

            // Ten suggestions per page, at the page the base class holds.
            params.putString("limit", String.valueOf(10));
            params.putString("page", String.valueOf(page));

            return ContentManager.getInstance(context).getJobSuggestion(params);
        } catch (ApiException e) {
            // Each known failure is recorded in expectionType and ends in an empty list.
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        } catch (NoMoreDataException e) {
            // On the last page the data carried by the exception is returned, and expectionType is
            // left as it was.
            return (ArrayList<JobOfferBean>) e.getData();
        }

        return new ArrayList<>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return UtilsOnClickListener.suggestedJobList(context, analyticsContext);
    }


    @Override
    protected void onGetDataFinished(ArrayList<JobOfferBean> beans) {
        super.onGetDataFinished(beans);
        // Logs the appear event after the base class has handled the loaded offers.
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }


    @Override
    protected void onGetDataFailed() {

    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fragmentManager) {
        // The bean list is passed as the adapter's data together with the analytics context, which
        // reaches each item fragment.
        return new JYMWPagerAdapter(
                fragmentManager,
                (ArrayList<JobOfferBean>) bean,
                analyticsContext);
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
        // On first creation the offers come from the arguments, and on recreation from the state
        // that onSaveInstanceState wrote under the same key.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                bean = getArguments().getParcelableArrayList(TAG_BLOCK_BEAN);
            }
        } else {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }

        // Both flags are set before super.init(savedInstanceState), so they are already in place
        // when the base initialisation runs.
        disableRequestAtStart = true;
        withoutBackground = true;

        super.init(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current offers so that init can restore them without a new request.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<JobOfferBean>) bean);
    }


}
