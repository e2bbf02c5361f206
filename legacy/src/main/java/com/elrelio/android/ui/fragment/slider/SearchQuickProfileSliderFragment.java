/*
 * Loads quick-search users for the profile slider in pages of ten. The search filters arrive as a
 * nested Bundle in the fragment arguments. init reads that Bundle before the base initialisation
 * runs. getData writes the paging keys into the same Bundle on each call, taking the page number
 * from the inherited page field. Most failures set expectionType and yield an empty list, but
 * NO_MORE_DATA still returns the rows the exception carries.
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

public class SearchQuickProfileSliderFragment extends BaseProfileSliderFragment {


    /**
     * Argument key under which callers place the nested Bundle of search filters.
     */
    public static final String TAG_SEARCH_PARAMS = "tag_search_params";
    private Bundle params;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both this flag and params are set before super.init, so they are already in place when
        // the base initialisation runs.
        disableViewPagerPartial = true;
        if (getArguments() != null) {
            params = getArguments().getBundle(TAG_SEARCH_PARAMS);
        }
        super.init(savedInstanceState);
    }

    @Override
    protected ArrayList<UserBean> getData() {
        try {
            // With no arguments, an empty Bundle is made once and kept. On later calls only limit,
            // user_detail and page are overwritten, and the other filters stay as they were.
            if (params == null) {
                params = new Bundle();
            }
            params.putString("limit", String.valueOf(10));
            params.putString("user_detail", "partial");
            params.putString("page", String.valueOf(page));

            return ContentManager.getInstance(getActivity()).getQuickSearchUsers(params, null);

        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // The last page still returns the users it holds, so the final partial batch is not
            // lost.
            return (ArrayList<UserBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }

        // Reached after every error except NO_MORE_DATA, so the caller must read expectionType to
        // tell an error from an empty result.
        return new ArrayList<UserBean>();
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return true;
    }
}
