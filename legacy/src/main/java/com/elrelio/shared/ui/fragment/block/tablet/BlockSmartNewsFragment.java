/*
 * Shows smart news articles in a limited slider, and initPagerAdapter wraps the loaded list in a
 * SmartNewsPagerAdapter. getData loads the articles from the content manager and keeps the items
 * carried by a NoMoreDataException. On other failures it falls back to an empty list, with the
 * failure kind in expectionType. newInstance stores a disable_retain_instance flag in the
 * arguments, which onCreate copies into the inherited disableRetainInstance field. The empty
 * view's button opens AddFragment as a new slide.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.SmartNewsPagerAdapter;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderLimitedFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.ResultType;

import java.util.ArrayList;

public class BlockSmartNewsFragment extends BaseSliderLimitedFragment<NewsBean> {

    public static BlockSmartNewsFragment newInstance(final boolean disableRetainInstance) {
        final BlockSmartNewsFragment f = new BlockSmartNewsFragment();
        final Bundle args = new Bundle();
        args.putBoolean("disable_retain_instance", disableRetainInstance);
        f.setArguments(args);
        return f;
    }

    @Override
    protected ArrayList<NewsBean> getData() {
        try {
            // Unlike the newsfeed block, no parameters are passed and NoDataException is not
            // caught here.
            return ContentManager.getInstance(context).getSmartNews(null);
        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (final NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // Partial items from NoMoreDataException are shown rather than discarded.
            return (ArrayList<NewsBean>) e.getData();
        }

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
        // The cast relies on bean holding the ArrayList returned by getData.
        return new SmartNewsPagerAdapter(getActivity().getSupportFragmentManager(), (ArrayList<NewsBean>) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_smart_news;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_smart_news;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {
        new BaseContainerSlidingFragment<>(AddFragment.newInstance(0)).addSlide(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments, as with a plain constructor, the field keeps its inherited value.
        if (getArguments() != null) {
            disableRetainInstance = getArguments().getBoolean("disable_retain_instance");
        }
        // The flag is copied before super.onCreate so that it is already set when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
