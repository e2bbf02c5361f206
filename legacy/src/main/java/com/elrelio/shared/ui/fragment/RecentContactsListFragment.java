/*
 * Lists recent contacts read from the local database through DBManager, asking for at most 10 in
 * one query and never paging. A long press opens a contact menu built by ContactMenuFactory. On
 * phones a tap opens the contact's profile, and on tablets taps do nothing here.
 */
package com.elrelio.shared.ui.fragment;

import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.ContactsAdapterRecentContactsList;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class RecentContactsListFragment extends BaseListFragment {

    @Override
    protected void init() {
        // Turns on long-click handling, which uses the menu returned by initLongClickMenuFactory.
        isLongClickable = true;
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext());
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        ContactsAdapterRecentContactsList adapt = new ContactsAdapterRecentContactsList(getActivity(), R.layout.list_item_member_recent, itemsList);
        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        // The refresh mode is ignored; clearing hasMoreData means the single local query is the
        // whole list.
        hasMoreData = false;
        return DBManager.getInstance(context).getContactsOrderByDateDECS(10);
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_recent_contacts));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!Utils.isTablet(context)) {
            // Indexes itemsList by the adapter id rather than by position, because position also
            // counts any header rows while the id is the row's index in the adapter.
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return "member_contacts_list";
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_contact_contacts);
    }
}
