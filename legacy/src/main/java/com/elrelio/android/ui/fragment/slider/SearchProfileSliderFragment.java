/*
 * Pages through user search results in the profile slider, using the search parameters passed in
 * the fragment arguments under TAG_SEARCH_PARAMS. init reads them and sets disableViewPagerPartial
 * before the base init runs. getData adds paging fields to that Bundle and returns the results of
 * ContentManager.getUserSearch. On failure it returns an empty list with expectionType set.
 */
package com.elrelio.android.ui.fragment.slider;

import android.os.Bundle;

import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

public class SearchProfileSliderFragment extends BaseProfileSliderFragment {

	public static final String TAG_SEARCH_PARAMS = "tag_search_params";

	private Bundle params;

	@Override
	protected void init(final Bundle savedInstanceState) {
		disableViewPagerPartial = true;
		if ((this.getArguments() != null)) {
			this.params = this.getArguments().getBundle(TAG_SEARCH_PARAMS);
		}
		super.init(savedInstanceState);
	}

	@Override
	protected ArrayList<UserBean> getData() {

		try {
			// Without arguments the search runs with only the paging fields below.
			if (this.params == null) {
				this.params = new Bundle();
			}

			// These puts overwrite the same keys on every call, so the Bundle carries the current
			// page. It is the Bundle taken from the arguments, so the arguments change too.
			this.params.putString("limit", String.valueOf(10));
			this.params.putString("user_detail", "partial");
			this.params.putString("page", String.valueOf(this.page));

			return ContentManager.getInstance(this.getActivity()).getUserSearch(this.params, null, false).getResults();

		} catch (final ApiException e) {
			this.expectionType = ResultType.API_ERROR;
		} catch (final UnauthorizedException e) {
			this.expectionType = ResultType.UNAUTHORIZED;
		} catch (final NoInternetConnectionException e) {
			this.expectionType = ResultType.NO_INTERNET;
		} catch (final NoMoreDataException e) {
			this.expectionType = ResultType.NO_MORE_DATA;
			return (ArrayList<UserBean>) e.getData();
		} catch (final NoDataException e) {
			this.expectionType = ResultType.NO_DATA;
		}

		return new ArrayList<UserBean>();
	}

	@Override
	public boolean getDefaultHasMoreData() {
		return true;
	}
}
