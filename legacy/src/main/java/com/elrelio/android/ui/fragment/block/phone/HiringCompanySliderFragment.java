/*
 * A slider block of companies that are hiring, built on CYMWSliderFragment. The two factories put
 * their values into the fragment arguments, and getData fetches one page of recruiting companies
 * from ContentManager. getData turns each known failure into a ResultType stored in expectionType,
 * and returns whatever list is left, so the caller always gets a list.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;

import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class HiringCompanySliderFragment extends CYMWSliderFragment {
    /**
     * Argument keys for the title and icon resource passed by the first factory.
     */
    protected static String TAG_TITLE = "tag_title";
    protected static String TAG_ICON = "tag_icon";

    /**
     * Factory for a titled block. It stores the title, icon resource, analytics context under
     * "extra_context", and the initial companies.
     */
    public static HiringCompanySliderFragment newInstance(ArrayList<CompanyBean> companyBeans, String title, int iconRes, String analyticsContext) {
        HiringCompanySliderFragment fragment = new HiringCompanySliderFragment();

        Bundle args = new Bundle();
        args.putString("extra_context", analyticsContext);
        args.putParcelableArrayList(TAG_BLOCK_BEAN, companyBeans);
        args.putString(TAG_TITLE, title);
        args.putInt(TAG_ICON, iconRes);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Factory that stores only the initial companies and whether more pages can be loaded.
     */
    public static HiringCompanySliderFragment newInstance(ArrayList<CompanyBean> companyBeans, boolean hasMoreData) {
        HiringCompanySliderFragment fragment = new HiringCompanySliderFragment();

        Bundle args = new Bundle();
        args.putBoolean(TAG_HAS_MORE_DATA, hasMoreData);
        args.putParcelableArrayList(TAG_BLOCK_BEAN, companyBeans);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected ArrayList<CompanyBean> getData() {
        // Asks for recruiting companies, ten per page, at the page number the base class currently
        // holds.
        Bundle params = new Bundle();
        params.putString("is_recruiting", "true");
        params.putString("limit", String.valueOf(10));
        params.putString("page", String.valueOf(page));

        try {
            return ContentManager.getInstance(context).getJobHiringCompany(params).getCompanyBeans();
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            // On the last page the exception carries the companies it still returned. They are
            // handed back together with NO_MORE_DATA, not dropped.
            return (ArrayList<CompanyBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        }

        // Reached after every other caught failure, with expectionType saying which one it was.
        // Exceptions that are not listed here propagate to the caller.
        return new ArrayList<>();
    }


}
