/*
 * Shows a paged block of suggested companies the user does not follow, fetched ten per page
 * through ContentManager and displayed by a CYMWPagerAdapter. The base slider drives the flow:
 * getData loads one page, onGetDataFinished logs an appear event, and initPagerAdapter builds
 * pages over the shared bean list. The analytics context comes in through the newInstance
 * arguments and is read in init. The loaded list survives recreation through onSaveInstanceState
 * and init.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.shared.adapter.CYMWPagerAdapter;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.block.BaseSliderUnLimitedFragment;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.ResultType;

import java.util.ArrayList;

public class CYMWSliderFragment extends BaseSliderUnLimitedFragment<CompanyBean> {

    /**
     * Stores the analytics context under "extra_context". init reads it back from the arguments,
     * so an instance built without this factory has a null context.
     */
    public static CYMWSliderFragment newInstance(String analyticsContext) {
        CYMWSliderFragment f = new CYMWSliderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_context", analyticsContext);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected ArrayList<CompanyBean> getData()  {
        // All parameters are strings: on page 2 this sends limit "10", page "2" and filter
        // "not_followed".
        Bundle parameters = new Bundle();
        parameters.putString("limit", String.valueOf(10));
        parameters.putString("page", String.valueOf(page));
        parameters.putString("filter", "not_followed");
        try {
            return ContentManager.getInstance(context).getSuggestedCompanies(parameters);
        } catch (ApiException ae) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException ue) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException nice) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException nmde) {
            expectionType = ResultType.NO_MORE_DATA;
            return (ArrayList<CompanyBean>) nmde.getData();
        } catch (NoDataException nde) {
            expectionType = ResultType.NO_DATA;
        }
        return new ArrayList<CompanyBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void onGetDataFinished(ArrayList<CompanyBean> beans) {
        super.onGetDataFinished(beans);
        EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new CYMWPagerAdapter(fm, (ArrayList) bean, analyticsContext);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_company_you_may_want;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_company_suggestion;
    }

    @Override
    protected void onGetDataEmpty() {
        super.onGetDataEmpty();
    }

    @Override
    protected void onEmptyButtonClick() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // On recreation the saved list replaces bean, so it is in place before the base init runs.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        // Both flags are base-class fields. They are set ahead of the super call, so anything
        // super.init does with them sees these values.
        disableRequestAtStart = true;
        withoutBackground = true;
        if (getArguments() != null) {
            analyticsContext = getArguments().getString("extra_context");
        }
        super.init(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same TAG_BLOCK_BEAN key that init reads back. The raw cast lets the
        // generic list pass to putParcelableArrayList.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList) bean);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIcon(int iconResId) {
        // Puts the icon at the left of the title. The zeros leave the top, right and bottom
        // without a drawable.
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }
}
