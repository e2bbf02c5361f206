/*
 * Sets up the dashboard newsfeed slider on top of BaseSliderUnLimitedFragment. The factory passes
 * a starting list of news items in the arguments. init prefers a list saved under TAG_BLOCK_BEAN
 * and falls back to that argument list before handing over to the base class. getData fetches the
 * home newsfeed through ContentManager and records each failure as a ResultType in expectionType.
 * It returns the exception's data on NoMoreDataException and an empty list on the other failures.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.OtherUpdatePagerAdapter;
import com.elrelio.shared.bean.NewsBean;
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

public class OtherUpdateSliderFragment extends BaseSliderUnLimitedFragment<NewsBean> {
	/***********************************************************************************************
	 * Factory method
	***********************************************************************************************/
	public static OtherUpdateSliderFragment newInstance(final ArrayList<NewsBean> bean) {
		final OtherUpdateSliderFragment fragment = new OtherUpdateSliderFragment();
		final Bundle bundle = new Bundle();
		// Stored under the key that init reads when no saved list exists.
		bundle.putParcelableArrayList("extra_article_bean", bean);
		fragment.setArguments(bundle);
		return fragment;
	}

	/***********************************************************************************************
	 * Activity life cycle
	***********************************************************************************************/
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		analyticsContext = "dashboard_newsfeed_slider";
	}
	
	/***********************************************************************************************
	 * Implements BaseSliderUnlimitedFragment methods
	***********************************************************************************************/
	@Override
	protected ArrayList<NewsBean> getData() {
		final Bundle params = new Bundle();
		// Requests ten items with partial user details, limited to a fixed list of categories.
		params.putString("limit", String.valueOf(10));
		params.putString("user_detail", "partial");
		params.putString("categories", "zqgEIgyIizabkboEtVhOomjeqc,IkIfaqlxjOrIAEjtfmexkAArdw,elvIfxjayEhzxantxtgtErncpO,vxjsIscrclcgfxIeVcrcVprtfw,bajplofoaeckDfpdrAtxpIDuOc,yjOzvtIAljjhOxciAvgpuykaqg,mfEffEjuxqnbmtvxdDcDuVjnmk");

		try {
			// Any caught exception other than NoMoreDataException ends in the empty list below.
			return ContentManager.getInstance(getActivity()).getHomeNewsfeed(params).getNewsfeed();
		} catch (ApiException e) {
			expectionType = ResultType.API_ERROR;
		} catch (UnauthorizedException e) {
			expectionType = ResultType.UNAUTHORIZED;
		} catch (NoInternetConnectionException e) {
			expectionType = ResultType.NO_INTERNET;
		} catch (NoMoreDataException e) {
			expectionType = ResultType.NO_MORE_DATA;
			// The data carried by the exception becomes the result, while NO_MORE_DATA stays
			// recorded.
			return (ArrayList<NewsBean>)e.getData();
		} catch (NoDataException e) {
			expectionType = ResultType.NO_DATA;
		}

		// Reached only after ApiException, UnauthorizedException, NoInternetConnectionException or
		// NoDataException, and expectionType records which one occurred.
		return new ArrayList<NewsBean>();
	}

	@Override
	protected View.OnClickListener getBlockActionListener() {
		return UtilsOnClickListener.homeNewsfeed(context,
				analyticsContext);
	}

	@Override
	protected void onGetDataFinished(ArrayList<NewsBean> beans) {
		super.onGetDataFinished(beans);
		EventLogger.onAppearEvent(context, analyticsContext);
	}

	@Override
	protected void onGetDataFailed() {

	}

	@Override
	public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
		// The adapter gets the current list and the fixed analytics context for its pages.
		return new OtherUpdatePagerAdapter(
				fm, (ArrayList<NewsBean>) bean, analyticsContext);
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

	@SuppressWarnings("unchecked")
	@Override
	protected void init(final Bundle savedInstanceState) {
		// A saved list wins over the argument list. Without a saved list, getArguments must be
		// non-null, so the fragment needs to be created through newInstance.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(TAG_BLOCK_BEAN))
			bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
		else
			bean = getArguments().getParcelableArrayList("extra_article_bean");

		// Both flags are set before super.init so they are in place when the base class
		// initializes.
		disableRequestAtStart = true;
		withoutBackground = true;
		super.init(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that init checks first.
		outState.putParcelableArrayList(TAG_BLOCK_BEAN,
				(ArrayList) bean);
	}
}
