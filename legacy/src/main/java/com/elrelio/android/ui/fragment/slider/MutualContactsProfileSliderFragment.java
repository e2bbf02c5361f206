/*
 * Fetches one page of the contacts shared with the user whose id is beanId, 10 partial records at
 * a time, for the profile slider. Each caught failure leaves its ResultType in expectionType and
 * returns an empty list. The last page still comes back from NoMoreDataException.
 */
package com.elrelio.android.ui.fragment.slider;

import android.os.Bundle;

import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactsListHiddenException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

public class MutualContactsProfileSliderFragment extends BaseProfileSliderFragment {

    @Override
    protected ArrayList<UserBean> getData() {
        Bundle params = new Bundle();
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");

        try {
            // The page number comes from the base class's page field at the time of the call.
            return ContentManager.getInstance(getActivity()).getMutualContacts(beanId, params);

        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            return (ArrayList<UserBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        } catch (ContactsListHiddenException e) {
            expectionType = ResultType.HIDDEN_CONTACTS;
        }

        return new ArrayList<UserBean>();
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return true;
    }
}
