/*
 * Fetches one page of users from ContentManager.getJobPeopleMayHelp for beanId, up to 10 partial
 * records each. Failures set a ResultType in expectionType and give an empty list.
 * NoMoreDataException still returns the users it carries.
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

public class JobPeopleHelpListProfileSliderFragment extends BaseProfileSliderFragment {

    @Override
    protected ArrayList<UserBean> getData() {
        Bundle params = new Bundle();
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");

        // Unlike most sliders here, the ContentManager is taken from getActivity() rather than
        // context, and the call takes params before beanId.
        try {
            return ContentManager.getInstance(getActivity()).getJobPeopleMayHelp(params, beanId);

        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // Final page: its users are shown while NO_MORE_DATA marks the end.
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
