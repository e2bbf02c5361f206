/*
 * Loads one page of F2F candidates for the user whose id is beanId and turns them into the
 * UserBean list the profile slider shows. The response holds ApplicantRecruiterBean entries, and
 * each is replaced by its member. The same conversion runs on the list that NoMoreDataException
 * carries, so the last page is shown too. Other failures set expectionType and yield an empty
 * list.
 */
package com.elrelio.android.ui.fragment.slider;

import android.os.Bundle;

import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.f2f.ApplicantRecruiterBean;
import com.elrelio.core.bean.request.f2f.ApplicantsRecruitersList;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.CollectionUtils;

import java.util.ArrayList;

public class F2FCandidatesProfileSliderFragment extends BaseProfileSliderFragment {

    @Override
    protected ArrayList<UserBean> getData() {
        Bundle params = new Bundle();
        // start stays "0" and the recruiter and applicant flags stay "false" on every page; only
        // page changes between calls, with up to 10 entries each.
        params.putString("start", "0");
        params.putString("recruiter", "false");
        params.putString("applicant", "false");
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));

        ArrayList<ApplicantRecruiterBean> data;
        ArrayList<UserBean> candidatesUserList;

        try {

            data = ContentManager.getInstance(context).getF2FCandidates(beanId, params).getData();

            candidatesUserList = new ArrayList<UserBean>();
            // When CollectionUtils.isNotEmpty rejects data, the returned list is empty rather than
            // absent; for three entries, the list holds their three members in the same order.
            if (CollectionUtils.isNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    candidatesUserList.add(data.get(i).getMember());
                }
            }
            return candidatesUserList;

        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // Here the page comes from the request object the exception holds, cast to
            // ApplicantsRecruitersList.
            data = ((ApplicantsRecruitersList) e.getCommonRequest()).getData();

            candidatesUserList = new ArrayList<UserBean>();
            if (CollectionUtils.isNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    candidatesUserList.add(data.get(i).getMember());
                }
            }
            return candidatesUserList;

        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }

        candidatesUserList = new ArrayList<UserBean>();
        return candidatesUserList;
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return true;
    }

}
