/*
 * Shows a limited slider of newsfeed updates, fed by a list of news beans. init takes the list
 * from saved state if present, otherwise from the arguments, sets the base flags and hands over to
 * super.init. getData fetches the home newsfeed with fixed parameters and records each failure as
 * a ResultType in expectionType. onSaveInstanceState writes the list back under the key init
 * checks, and initPagerAdapter builds the pager over it with the fixed analytics context.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.OtherUpdatePagerAdapter;
import com.elrelio.android.ui.fragment.slider.BaseSliderLimitedFragment;
import com.elrelio.android.util.UtilsOnClickListener;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

public class OtherUpdateSliderFragment extends BaseSliderLimitedFragment<NewsBean> {

	public static OtherUpdateSliderFragment newInstance(final ArrayList<NewsBean> bean) {
		OtherUpdateSliderFragment fragment = new OtherUpdateSliderFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("extra_article_bean", bean);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set in onCreate so the appear event, the block action listener and the pager adapter all
		// share it.
		this.analyticsContext = "dashboard_newsfeed_slider";
	}

	@Override
	protected ArrayList<NewsBean> getData() {
		// All parameters are sent as strings: at most 10 items, with partial user details.
		Bundle params = new Bundle();
		// Limit the number of items
		params.putString("limit", String.valueOf(10));
		// Partial user details
		params.putString("user_detail", "partial");

		// A fixed comma-separated list of category identifiers, sent as is.
		params.putString("categories", "zqgEIgyIizabkboEtVhOomjeqc,IkIfaqlxjOrIAEjtfmexkAArdw,elvIfxjayEhzxantxtgtErncpO,vxjsIscrclcgfxIeVcrcVprtfw,bajplofoaeckDfpdrAtxpIDuOc,yjOzvtIAljjhOxciAvgpuykaqg,mfEffEjuxqnbmtvxdDcDuVjnmk");

		// Each caught exception records its ResultType and falls through to an empty list, except
		// NoMoreDataException, which returns the data it carries.
		try {
			return ContentManager.getInstance(getActivity())
                    .getHomeNewsfeed(params).getNewsfeed();
		} catch (ApiException e) {
			expectionType = ResultType.API_ERROR;
		} catch (UnauthorizedException e) {
			expectionType = ResultType.UNAUTHORIZED;
		} catch (NoInternetConnectionException e) {
			expectionType = ResultType.NO_INTERNET;
		} catch (NoMoreDataException e) {
			expectionType = ResultType.NO_MORE_DATA;
			// "No more data" still carries a partial result, so that list is returned instead of
			// an empty one.
			return (ArrayList<NewsBean>) e.getData();
		} catch (NoDataException e) {
			expectionType = ResultType.NO_DATA;
		}
		// Failures yield an empty list, never null.
		return new ArrayList<NewsBean>();
	}

	@Override
	protected View.OnClickListener getBlockActionListener() {
		return UtilsOnClickListener.homeNewsfeed(context, analyticsContext);
	}

	@Override
	protected void onGetDataFinished(final ArrayList<NewsBean> beans) {
		super.onGetDataFinished(beans);
		// Logged after the base handling of the loaded items.
		EventLoggerElrelio.onAppearEvent(context, analyticsContext);
	}

	@Override
	protected void onGetDataFailed() {
	}

	@Override
	public BasePagerUnLimitedAdapter initPagerAdapter(final FragmentManager fragmentManager) {
		// bean is cast to the list type the adapter takes.
		return new OtherUpdatePagerAdapter(fragmentManager, (ArrayList<NewsBean>) bean, analyticsContext);
	}

	@Override
	public int getSliderFragmentLayoutRes() {
		return R.layout.fragment_block_other_network_update;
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
	protected void init(final Bundle savedInstanceState) {

		// Saved state wins over the arguments, so a recreated fragment keeps the list it had.
		if ((savedInstanceState != null) && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
			bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
		} else {
			bean = getArguments().getParcelableArrayList("extra_article_bean");
		}

        // Both flags are set before super.init so they are already in place when it runs.
        disableRequestAtStart = true;
        withoutBackground = true;
		super.init(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under TAG_BLOCK_BEAN, the same key init looks for on restore.
		outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<NewsBean>) bean);
	}

}
