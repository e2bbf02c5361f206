/*
 * Shows a fixed list of users handed in at creation instead of fetching them. newInstance packs
 * the list and a title into the arguments, init reads them back, and getData returns that same
 * list as the only page. Long presses open a contact menu, taps open a profile on phones, and
 * tablets also show the title in the custom action bar.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterAddContactButton;
import com.elrelio.shared.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class ContactsListDirectDisplayFragment extends BaseListFragment {
    private static String EXTRA_TITLE_STRING = "title_string";

    private ArrayList<UserBean> usersList;

    /**
     * The list goes in under the key "extra_user_bean_list", and init reads it back with the same
     * literal, so the two must change together.
     */
    public static ContactsListDirectDisplayFragment newInstance(ArrayList<UserBean> usersList, String titleString) {
        ContactsListDirectDisplayFragment f = new ContactsListDirectDisplayFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_user_bean_list", usersList);
        args.putString(EXTRA_TITLE_STRING, titleString);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void init() {
        isLongClickable = true;
        // Reads back the list newInstance stored; a fragment built without newInstance has no
        // arguments here.
        usersList = getArguments().getParcelableArrayList("extra_user_bean_list");

        // Only tablets show the title; on phones the title string in the arguments is never read.
        if (Utils.isTablet(context)) {
            this.customActionBarView.setTitle(getArguments().getString(EXTRA_TITLE_STRING));
            this.customActionBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext());
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        ContactsAdapterAddContactButton adapt;
        if (!Utils.isTablet(context)) {
            adapt = new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        }
        else {
            adapt = new ContactsAdapterAddContactButtonTabletAdapter(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        }
        adapt.setAnalyticsContext(getAnalyticsContext());
        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        // No further page exists: every refresh hands back the same list from the arguments, so
        // asking for more would only repeat it.
        hasMoreData = false;

        return getUsersList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps open a profile only on phones and do nothing here on tablets; the row is found by
        // the id cast to int, not by position.
        if (!Utils.isTablet(context)) {
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {

    }

    @Override
    protected String getAnalyticsContext() {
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
