/*
 * Shows the user's most recent contacts, ten per page, ordered by date, on top of
 * BaseListFragment. The hooks pick a tablet or phone adapter, show a custom title bar on tablets,
 * turn off long clicks and leave item clicks empty. getData turns each failed fetch into a
 * ResultType kept in expectionType.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterAddContactButton;
import com.elrelio.shared.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactsListHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

/**
 * Last contacts list
 * 
 */
public class LastContactsListFragment extends BaseListFragment {

    @Override
    public void onResume() {
        // The title is set again on every resume, so it is restored when the user comes back to
        // this screen.
        super.onResume();
        // update the actionbar
        ActionBarManager actionBarManager = ActionBarManager.getInstance(context);
        actionBarManager.setTitle(context.getString(R.string.titlebar_recent_contacts));
    }

    @Override
    protected void init() {
        // Long clicks are off, which matches the null menu factory below.
        isLongClickable = false;
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);
        // Only tablets show the custom action bar view, with the last-contacts title.
        if (Utils.isTablet(context)) {

            customActionBarView.setTitle(context.getString(R.string.titlebar_last_contacts));
            customActionBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Both adapters share the layout and the itemsList the base class fills.
        return Utils.isTablet(context)?
            new ContactsAdapterAddContactButtonTabletAdapter(getActivity(), R.layout.list_item_member_add_contact_button, itemsList):
            new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
            
    }


    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode refresh) {
        // Example: with page = 2 the request asks for page "2" with limit "10", partial user
        // details, ordered by date.
        Bundle params = new Bundle();
        params.putString("user_detail", "PARTIAL");
        params.putString("order_field", "DATE");
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(10));

        try {
            
            // Contacts of "me"; the two trailing arguments are passed as null.
            ArrayList<? extends BaseBean> result = ContentManager.getInstance(context).getContacts("me", params, null, null);
            return result;
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoMoreDataException e) {
            // This exception still carries the rows fetched, so the last partial page is shown
            // while the result type marks the end of the data.
            expectionType = ResultType.NO_MORE_DATA;
            return e.getData();
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        } catch (ContactsListHiddenException e) {
            expectionType = ResultType.HIDDEN_CONTACTS;
        }

        // Every other failure returns an empty list, not null, with expectionType telling the
        // reason.
        return new ArrayList<BaseBean>();
    }

    /**
     * Tapping a contact does nothing here.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

    }

    /**
     * No extra work after a load.
     */
    @Override
    protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {

    }

    /**
     * No custom empty message; emptyResultNoDataView is set in init.
     */
    @Override
    protected String getEmptyResultString() {
        return null;
    }

    /**
     * No analytics context is given.
     */
    @Override
    protected String getAnalyticsContext() {
        return null;
    }

}
