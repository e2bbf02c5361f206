/*
 * Fetches a short home news feed for a tablet dashboard block and shows it in a slider through
 * NewsFeedPagerAdapter. The inherited block code calls getData for the list, which ends up in
 * bean, and initPagerAdapter wraps bean for paging. The list is saved to and restored from the
 * instance state under TAG_BLOCK_BEAN, so a recreated fragment keeps its items. Clicking the block
 * slides in the full home news feed, and the empty view's button slides in AddFragment.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.NewsFeedPagerAdapter;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.block.BaseSliderTabletFragment;
import com.elrelio.android.ui.tablet.HomeNewsFeedFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

public class BlockNewsFeedFragment extends BaseSliderTabletFragment<NewsBean> {

	@Override
	protected void init(Bundle savedInstanceState) {
		// The saved list is put into bean before super.init is called, so any use of bean inside
		// that call sees the restored items.
		if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
			bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
		}
		super.init(savedInstanceState);
	}

	@Override
	protected ArrayList<NewsBean> getData() {
		Bundle params = new Bundle();
		// Only five items are requested, a small page for the block's slider.
		params.putString("limit", String.valueOf(5));
		params.putString("user_detail", "partial");
		params.putString("categories", "elvIfxjayEhzxantxtgtErncpO,IkIfaqlxjOrIAEjtfmexkAArdw,zqgEIgyIizabkboEtVhOomjeqc,erkkskDgEbxsqttctukcizfils,"
				+ "dvAhdetpuEzOnqspEpblgfVqqk,sbmVsfapIVyOOqfOoqyeemOkkO,vxjsIscrclcgfxIeVcrcVprtfw,gqfowobpvVvAqwepnrjtnuAoyw,"
				+ "OncacgbnnOikhohwpluvAksydg,bajplofoaeckDfpdrAtxpIDuOc,mfEffEjuxqnbmtvxdDcDuVjnmk,beAOxVxmnkIwDnktxjeqVtEgco");
		// Each failure records its kind in expectionType and returns an empty list, except
		// NoMoreDataException, whose partial data is still returned.
		try {
			return ContentManager.getInstance(getActivity()).getHomeNewsfeed(params).getNewsfeed();
		} catch (ApiException e) {
			expectionType = ResultType.API_ERROR;
		} catch (UnauthorizedException e) {
			expectionType = ResultType.UNAUTHORIZED;
		} catch (NoInternetConnectionException e) {
			expectionType = ResultType.NO_INTERNET;
		} catch (NoMoreDataException e) {
			expectionType = ResultType.NO_MORE_DATA;
			return (ArrayList<NewsBean>) e.getData();
		} catch (NoDataException e) {
			expectionType = ResultType.NO_DATA;
		}
		return new ArrayList<>();
	}

	@Override
	protected View.OnClickListener getBlockActionListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new BaseContainerSlidingFragment<>(new HomeNewsFeedFragment())
						.addSlide(getActivity());
			}
		};
	}

	@Override
	protected void onGetDataFailed() {
		// Do nothing here
	}

	@Override
	public PagerAdapter initPagerAdapter(FragmentManager fm) {
		// The cast requires bean to be an ArrayList of NewsBean at this point.
		return new NewsFeedPagerAdapter(fm, (ArrayList<NewsBean>) bean);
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
        // Do nothing here
    }

    @Override
    protected void onEmptyButtonClick() {
        new BaseContainerSlidingFragment<>(AddFragment.newInstance(0))
                .addSlide(getActivity());
    }

    @Override
	public void onSaveInstanceState(Bundle outState) {
		// Saving requires bean to be an ArrayList of parcelable beans, and init reads it back
		// under the same key.
		outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<? extends Parcelable>) bean);

		super.onSaveInstanceState(outState);
	}
}
