/*
 * Lists up to ten contacts from the local database, most recent first, on top of BaseListFragment,
 * which handles loading, the adapter and the long-press menu. getData reads everything in one call
 * and turns paging off. A tap opens the contact's profile on phones only, and a long press shows
 * the menu from ContactMenuFactory, tagged with this screen's analytics context.
 */
package com.elrelio.android.ui.fragment;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterRecentContactsList;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class RecentContactsListFragment extends BaseListFragment {

    @Override
    protected void init() {
        // Enables long presses, which use the menu factory returned below.
        isLongClickable = true;
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // The hosting activity must be an AppCompatActivity, or this cast throws.
        return new ContactMenuFactory((AppCompatActivity) getActivity(), getAnalyticsContext());
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        ContactsAdapterRecentContactsList adapt = new ContactsAdapterRecentContactsList(
                getActivity(), R.layout.list_item_member_recent, itemsList);

        return adapt;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        // Pas de pagination pour les contacts
        hasMoreData = false;

        // With paging off, these ten rows are the whole list; a refresh reads them again.
        return DBManager.getInstance(context).getContactsOrderByDateDECS(10);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Sur tablet, evt desactive
        if (!Utils.isTablet(context)) {
            // Uses the row id, cast to int, as the index into itemsList, and expects each item to
            // be a UserBean.
            startProfileActivity((UserBean) itemsList.get((int) id));
        }
    }

    @Override
    protected String getAnalyticsContext() {
        return "member_contacts_list";
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // NOP
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_contact_contacts);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_recent_contacts));
    }
}
