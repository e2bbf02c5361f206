/*
 * Fetches a page of suggested contacts from ContentManager.getPotentialContacts for the profile
 * slider. Unlike the other sliders here it sends no beanId. Each failure becomes a ResultType in
 * expectionType with an empty list, while NoMoreDataException still yields its users.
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

public class PYMKProfileSliderFragment extends BaseProfileSliderFragment {

    @Override
    protected ArrayList<UserBean> getData() {
        Bundle params = new Bundle();
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        // The order is requested as RANDOM on every page, beside the fixed limit of 10 and partial
        // user detail.
        params.putString("order", "RANDOM");
        params.putString("user_detail", "partial");

        try {

            return ContentManager.getInstance(context).getPotentialContacts(params, null);

        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // The users of the final page are returned with NO_MORE_DATA set.
            return (ArrayList<UserBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }

        return new ArrayList<UserBean>();
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return true;
    }

}
