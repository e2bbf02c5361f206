/*
 * Lists a fixed set of users handed in through the arguments, using BaseListFragment's list
 * machinery. init reads the list and, on tablets, shows the given title in the custom action bar.
 * getData simply returns that list and marks that there is nothing more to load. Rows use the
 * add-contact-button adapter in a phone or tablet variant, long presses use ContactMenuFactory,
 * and a tap opens the user's profile on phones only.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class ContactsListDirectDisplayFragment extends BaseListFragment {
    private ArrayList<UserBean> usersList;

    /**
     * Argument key for the title shown in the action bar on tablets.
     */
    private static String EXTRA_TITLE_STRING = "title_string";


    public static ContactsListDirectDisplayFragment newInstance(ArrayList<UserBean> usersList, final String title) {
        ContactsListDirectDisplayFragment f = new ContactsListDirectDisplayFragment();

        // Supply the users list and title as arguments.
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_user_bean_list", usersList);
        args.putString(EXTRA_TITLE_STRING, title);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void init() {
        // Enables long clicks, so the menu from initLongClickMenuFactory is offered.
        isLongClickable = true;
        usersList = getArguments().getParcelableArrayList("extra_user_bean_list");
        if (Utils.isTablet(context)) {
            customActionBarView.setTitle(getArguments().getString(EXTRA_TITLE_STRING));
            customActionBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() { return new ContactMenuFactory((AppCompatActivity) getActivity(), getAnalyticsContext()); }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        ContactsAdapterAddContactButton adapt;
        if (!Utils.isTablet(context)) {
            // Both variants use the same row layout and the base class's itemsList; only the
            // adapter class depends on the device.
            adapt = new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        } else {
            adapt = new ContactsAdapterAddContactButtonTabletAdapter(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        }
        adapt.setAnalyticsContext(getAnalyticsContext());
        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        // Every refresh mode returns the same list and clears hasMoreData, since the whole list is
        // already in hand.
        hasMoreData = false;
        return getUsersList();
    }

    /**
     * Nothing is done after loading, because the list never changes.
     */
    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Utils.isTablet(context)) {
            // The row id is cast to int and used as the index into itemsList; on tablets, a tap
            // does nothing here.
            startProfileActivity((UserBean)itemsList.get((int)id));
        }
    }

    @Override
    protected String getAnalyticsContext() {
        // The same key is passed to the adapter and to the long-click menu.
        return "member_contacts_list";
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_contact_contacts);
    }

    public ArrayList<UserBean> getUsersList() {
        return usersList;
    }

}
