/*
 * Fills a tablet slider block with the user's most recent contacts. getData asks the content layer
 * for the first five contacts ordered by date. Each failure is recorded as a ResultType in
 * expectionType, and the call still returns a list. initPagerAdapter builds the pager over the
 * inherited bean list. That list is written out in onSaveInstanceState and read back in init,
 * before super.init runs. The block action opens the full contact list, and the empty-state button
 * opens AddFragment.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.adapter.LastContactsPagerAdapter;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.LastContactsListFragment;
import com.elrelio.android.ui.fragment.block.BaseSliderTabletFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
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

public class BlockLastContactsFragment extends BaseSliderTabletFragment<UserBean> {

    @Override
    protected void init(Bundle savedInstanceState) {
        // The saved list is restored before super.init, so it is already in place when the base
        // class initialises.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)){
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        super.init(savedInstanceState);
    }

    @Override
    protected ArrayList<UserBean> getData() {
        // The request asks for partial user details, sorted by date, page 1 with a limit of 5,
        // which matches the size of the block.
        Bundle params = new Bundle();
        params.putString("user_detail", "PARTIAL");
        params.putString("order_field", "DATE");

        params.putString("page", String.valueOf(1));
        params.putString("limit", String.valueOf(5));

        try {
            return ContentManager.getInstance(context).getContacts(
                    "me", params,
                    null, null);
        } catch (ApiException e) {
            // Each catch records the failure kind in the inherited expectionType and falls through
            // to the empty list at the end, so every caught failure still yields a non-null list.
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            // This exception still carries the contacts that were loaded, so they are returned
            // instead of discarded, with NO_MORE_DATA recorded.
            expectionType = ResultType.NO_MORE_DATA;
            return (ArrayList<UserBean>) e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        } catch (ContactsListHiddenException e) {
            expectionType = ResultType.HIDDEN_CONTACTS;
        }
        return new ArrayList<>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BaseContainerSlidingFragment<LastContactsListFragment>(new LastContactsListFragment()).addSlide(getActivity());
            }
        };
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    public PagerAdapter initPagerAdapter(FragmentManager fragmentManager) {
        // bean is cast to ArrayList<UserBean>, so it must hold that type when the adapter is
        // built, as it does after init or getData.
        return new LastContactsPagerAdapter(fragmentManager, (ArrayList<UserBean>) bean);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_block_last_contacts;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_last_contacts;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onEmptyButtonClick() {
       // Opens AddFragment as a new slide, passing 2 to its factory.
       new BaseContainerSlidingFragment<AddFragment>(AddFragment.newInstance(2)).addSlide(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under TAG_BLOCK_BEAN, the same key that init checks, so a rotated or re-created
        // block restores its contacts.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList<? extends Parcelable>) bean);
        super.onSaveInstanceState(outState);
    }
}
