/*
 * Shows news items from the content manager's home newsfeed as a limited slider on the tablet
 * dashboard. getData fetches up to five items with a fixed categories filter and records any
 * failure in expectionType. If the fetch fails, it falls back to an empty list. initPagerAdapter
 * then wraps the loaded bean list in a NewsFeedPagerAdapter, and the empty state's button opens
 * AddFragment as a new slide.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.NewsFeedPagerAdapter;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderLimitedFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.ResultType;

import java.util.ArrayList;

public class BlockNewsFeedFragment extends BaseSliderLimitedFragment<NewsBean> {

    @Override
    protected ArrayList<NewsBean> getData() {
        // All request parameters travel as strings, so the limit of 5 is converted with
        // String.valueOf before it goes into the bundle.
        final Bundle params = new Bundle();
        params.putString("limit", String.valueOf(5));
        params.putString("user_detail", "partial");

        try {
            // The categories value is a fixed comma-separated string that is sent as-is; changing
            // it changes which items the feed request asks for.
            final String categories = "elvIfxjayEhzxantxtgtErncpO,IkIfaqlxjOrIAEjtfmexkAArdw,zqgEIgyIizabkboEtVhOomjeqc,erkkskDgEbxsqttctukcizfils,dvAhdetpuEzOnqspEpblgfVqqk,sbmVsfapIVyOOqfOoqyeemOkkO,vxjsIscrclcgfxIeVcrcVprtfw,gqfowobpvVvAqwepnrjtnuAoyw,OncacgbnnOikhohwpluvAksydg,bajplofoaeckDfpdrAtxpIDuOc,mfEffEjuxqnbmtvxdDcDuVjnmk,beAOxVxmnkIwDnktxjeqVtEgco";
            params.putString("categories", categories);
            return ContentManager.getInstance(getActivity()).getHomeNewsfeed(params).getNewsfeed();
        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (final NoMoreDataException e) {
            // A NoMoreDataException still carries items, so they are returned instead of being
            // dropped, while expectionType still records the condition.
            expectionType = ResultType.NO_MORE_DATA;
            return (ArrayList<NewsBean>) e.getData();
        } catch (final NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }

        // Every other caught failure leaves its ResultType in expectionType and falls through to
        // an empty list rather than null.
        return new ArrayList<NewsBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    public PagerAdapter initPagerAdapter() {
        // The cast assumes bean holds the ArrayList of NewsBean produced by getData.
        return new NewsFeedPagerAdapter(getActivity().getSupportFragmentManager(), (ArrayList<NewsBean>) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_news_feed;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_news_feed;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {
        new BaseContainerSlidingFragment<>(AddFragment.newInstance(0)).addSlide(getActivity());
    }
}
