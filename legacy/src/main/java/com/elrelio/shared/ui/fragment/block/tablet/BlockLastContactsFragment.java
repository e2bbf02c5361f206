/*
 * Fills a dashboard slider with five of the user's contacts. getData asks ContentManager for page
 * 1 of the contacts of "me", ordered by date with partial user detail, and maps each failure to a
 * ResultType in expectionType. initPagerAdapter builds the pages from the resulting bean list, and
 * the empty-state button opens the add screen as a new slide.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.LastContactsPagerAdapter;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactsListHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.AddFragment;
import com.elrelio.shared.ui.fragment.block.BaseSliderLimitedFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.ResultType;

import java.util.ArrayList;

public class BlockLastContactsFragment extends BaseSliderLimitedFragment<UserBean>
{
    @Override
    protected int getEmptyViewRes()
    {
        return R.layout.item_block_empty_last_contacts;
    }

    @Override
    protected ArrayList<UserBean> getData()
    {
        Bundle params = new Bundle();
        // PARTIAL detail, DATE ordering, page 1 and limit 5 together request the first five
        // contacts in date order in reduced form.
        params.putString("user_detail", "PARTIAL");
        params.putString("order_field", "DATE");
        params.putString("page", String.valueOf(1));
        params.putString("limit", String.valueOf(5));

        try
        {
            return ContentManager.getInstance(context).getContacts(
                    "me",
                    params,
                    null,
                    null
            );
        }
        catch (ApiException e)
        {
            expectionType = ResultType.API_ERROR;
        }
        catch (UnauthorizedException e)
        {
            expectionType = ResultType.UNAUTHORIZED;
        }
        catch (NoInternetConnectionException e)
        {
            expectionType = ResultType.NO_INTERNET;
        }
        catch (NoMoreDataException e)
        {
            expectionType = ResultType.NO_MORE_DATA;
            // Unlike the job block, NO_MORE_DATA is recorded even though the partial list carried
            // by the exception is returned as the result.
            return (ArrayList<UserBean>) e.getData();
        }
        catch (NoDataException e)
        {
            expectionType = ResultType.NO_DATA;
        }
        catch (ContactsListHiddenException e)
        {
            // Hidden contact lists get their own ResultType rather than API_ERROR.
            expectionType = ResultType.HIDDEN_CONTACTS;
        }

        // Every failure other than NoMoreDataException ends here with an empty list.
        return new ArrayList<UserBean>();
    }

    @Override
    protected void onGetDataEmpty()
    {
    }

    @Override
    protected View.OnClickListener getBlockActionListener()
    {
        return null;
    }

    @Override
    protected void onGetDataFailed()
    {
    }

    @Override
    public PagerAdapter initPagerAdapter()
    {
        return new LastContactsPagerAdapter(getActivity().getSupportFragmentManager(), bean);
    }

    @Override
    protected void onEmptyButtonClick()
    {
        // AddFragment is built with 2 and pushed as a slide over the current activity.
        new BaseContainerSlidingFragment<>(AddFragment.newInstance(2)).addSlide(getActivity());
    }

    @Override
    public int getSliderFragmentLayoutRes()
    {
        return R.layout.fragment_block_last_contacts;
    }
}
