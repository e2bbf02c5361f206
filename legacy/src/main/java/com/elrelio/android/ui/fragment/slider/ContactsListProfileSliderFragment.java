/*
 * Loads one page of the contacts of the user whose id is beanId for a profile slider. Each caught
 * failure leaves its ResultType in expectionType and returns an empty list. NoMoreDataException
 * still hands back the users it carries, and a hidden contact list maps to HIDDEN_CONTACTS.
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

public class ContactsListProfileSliderFragment extends BaseProfileSliderFragment {

    @Override
    protected ArrayList<UserBean> getData() {
        // Each call asks for at most 10 partial user records at the page number the base class
        // holds in page; for page 3 the request carries limit "10" and page "3".
        Bundle params = new Bundle();
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");

        try {

            return ContentManager.getInstance(context).getContacts(beanId, params, null, null);

        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // The last page arrives inside the exception: its users are returned while
            // NO_MORE_DATA is recorded.
            return (ArrayList<UserBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        } catch (final ContactsListHiddenException e) {
            expectionType = ResultType.HIDDEN_CONTACTS;
        }

        return new ArrayList<UserBean>();
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return true;
    }

}
