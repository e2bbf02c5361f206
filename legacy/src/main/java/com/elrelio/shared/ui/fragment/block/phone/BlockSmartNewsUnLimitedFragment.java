/*
 * Dashboard slider block that pages through smart-news beans with SmartNewsPagerUnLimitedAdapter.
 * The pages start from the list passed to newInstance or from the one kept in saved state. getData
 * fetches smart news from ContentManager and records the outcome in expectionType for the base
 * class, and a finished load logs an appear event under the slider's analytics context.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.SmartNewsPagerUnLimitedAdapter;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.fragment.slider.BaseSliderUnLimitedFragment;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.exception.ResultType;
import com.elrelio.android.util.UtilsOnClickListener;

import java.util.ArrayList;

public class BlockSmartNewsUnLimitedFragment extends BaseSliderUnLimitedFragment<NewsBean> {

    public static BlockSmartNewsUnLimitedFragment newInstance(ArrayList<NewsBean> bean) {
        final BlockSmartNewsUnLimitedFragment fragment = new BlockSmartNewsUnLimitedFragment();

        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_article_bean", bean);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsContext = "dashboard_smartnews_slider";
    }

    @Override
    protected ArrayList<NewsBean> getData() {
        try {
            // Set before the call, so a successful fetch leaves NO_MORE_DATA as the result type.
            expectionType = ResultType.NO_MORE_DATA;
            return ContentManager.getInstance(context).getSmartNews(null);
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        } catch (NoMoreDataException e) {
            // This exception carries the items fetched so far, and they are returned in place of
            // the empty list; every other caught failure falls through to an empty list with its
            // own result type.
            expectionType = ResultType.NO_MORE_DATA;
            return (ArrayList<NewsBean>) e.getData();
        }
        return new ArrayList<NewsBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return UtilsOnClickListener.smartNews(context, analyticsContext);
    }

    @Override
    protected void onGetDataFinished(ArrayList<NewsBean> data) {
        super.onGetDataFinished(data);
        analyticsContext = "dashboard_smartnews_slider";
        EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {
        // Empty
    }

    @Override
    protected void onEmptyButtonClick() {
        // Empty
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new SmartNewsPagerUnLimitedAdapter(fm, bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_smart_news_action;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_smart_news;
    }

    @Override
    protected void onGetDataEmpty() {
        super.onGetDataEmpty();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Saved state wins over the arguments, so after recreation the list written in
        // onSaveInstanceState is restored rather than the original one.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        } else {
            bean = getArguments().getParcelableArrayList("extra_article_bean");
        }
        super.init(savedInstanceState);
        disableRequestAtStart = true;
        withoutBackground = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that init checks first.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, bean);
    }
}
