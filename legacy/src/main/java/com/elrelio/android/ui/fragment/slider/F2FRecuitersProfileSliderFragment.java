/*
 * Loads one page of F2F recruiters for the user whose id is beanId, for the profile slider.
 * getF2FRecruiters returns ApplicantRecruiterBean entries, and the slider shows the member of
 * each. The last page, delivered in NoMoreDataException as an ApplicantsRecruitersList, goes
 * through the same loop. Any other caught failure records its ResultType in expectionType and
 * returns an empty list.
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

public class F2FRecuitersProfileSliderFragment extends BaseProfileSliderFragment {

	@Override
	protected ArrayList<UserBean> getData() {
        Bundle params = new Bundle();
        // The query sends the same fixed start, recruiter and applicant values as the candidates
        // slider; only page varies, with 10 entries at most.
        params.putString("start", "0");
        params.putString("recruiter", "false");
        params.putString("applicant", "false");
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));
        ArrayList<ApplicantRecruiterBean> data;
        ArrayList<UserBean> recuitersUserList;
        try {
            data = ContentManager.getInstance(context).getF2FRecruiters(beanId, params).getData();

            recuitersUserList = new ArrayList<UserBean>();
            // Order is kept: entry i of data gives element i of the result, and an empty data
            // gives an empty list.
            if (CollectionUtils.isNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    recuitersUserList.add(data.get(i).getMember());
                }
            }
            return recuitersUserList;
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // NO_MORE_DATA is set before the list is built, so the caller gets both the final
            // entries and the end marker.
            data = ((ApplicantsRecruitersList) e.getCommonRequest()).getData();

            recuitersUserList = new ArrayList<UserBean>();
            if (CollectionUtils.isNotEmpty(data)) {
                for (int i = 0; i < data.size(); i++) {
                    recuitersUserList.add(data.get(i).getMember());
                }
            }
            return recuitersUserList;
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }

        recuitersUserList = new ArrayList<UserBean>();
        return recuitersUserList;
	}

	@Override
	public boolean getDefaultHasMoreData() {
		return true;
	}

}
