/*
 * Shows the device address book contacts as a pickable list, on top of the list behaviour
 * inherited from BaseListFragment. getData reads the contacts from ContentManager. When that list
 * is empty while the application reports an address book load in progress, getData polls until the
 * load ends and then reads again. On phones, tapping a row returns the chosen UserBean to the
 * calling activity as an OK result and closes it.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.AddressBookContactsAdapter;
import com.elrelio.android.adapter.tablet.AddressBookContactsTabletAdapter;
import com.elrelio.android.ui.ElrelioApplication;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class AddressbookPickFragment extends BaseListFragment {

    @Override
	public void onActivityCreated(final Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    EventLoggerElrelio.onPageEvent(context, "address_book");
	}
    
	@Override
	protected void init() {

		// The header is inflated without a parent, so its layout is not attached to the list here.
		View v = View.inflate(context, R.layout.list_item_header_search_result, null);

		((TextView) v.findViewById(R.id.listTitle_textView)).setText(R.string.pick_contact_addressbook_header);
		headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
		headerView = v;
	 	// The empty view replaces the generic empty message with an address-book-specific layout
	 	// and applies the Museo typeface to its title.
	 	emptyResultNoDataView = getActivity().getLayoutInflater().inflate(R.layout.list_item_empty_addressbook, null, false);
		((TextView) emptyResultNoDataView.findViewById(R.id.title_textView1)).setTypeface(FontLoader.getInstance(context).getMuseo());
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return null;
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		ArrayAdapter<? extends BaseBean> adapter;

		// Tablets get a separate adapter; both adapters share the same row layout and the same
		// itemsList.
		if(Utils.isTablet(getActivity())){
			adapter = new AddressBookContactsTabletAdapter(getActivity(), R.layout.list_item_member_base,  itemsList);
		} else {
			adapter = new AddressBookContactsAdapter(getActivity(), R.layout.list_item_member_base,  itemsList);
		}

		return adapter;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mRefreshMode ) {
		// The whole address book arrives in one call, so paging is turned off.
		this.hasMoreData = false;

        ArrayList<UserBean> addressBook;
        ElrelioApplication elrelioApplication = (ElrelioApplication)getActivity().getApplicationContext();
        addressBook = ContentManager.getInstance(context).getAddressBookContacts();

        // An empty result only means "not loaded yet" while the load is still running; otherwise
        // it is returned as the real empty result.
        if(CollectionUtils.isEmpty(addressBook) && elrelioApplication.isAddressBookRunning()) {
            // This blocks the calling thread, checking every 200 ms until the application flag
            // clears.
            while (elrelioApplication.isAddressBookRunning()) {
                try {
                    Thread.sleep(200);
                    VLog.d("AddressbookService", "Wait for service response");
                } catch (InterruptedException e) {
                    // The interrupt flag is restored, and whatever was read before the wait is
                    // returned.
                    Thread.currentThread().interrupt();
                    return addressBook;
                }
            }
            // The contacts are read a second time once the load has finished, and they are
            // appended to the list that was read first.
            addressBook.addAll(ContentManager.getInstance(context).getAddressBookContacts());
        }

		return addressBook;
	}

	@Override
	protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {
		// Nothing to do here
	}

	@Override
	protected String getAnalyticsContext() {
		return "address_book";
	}

	@Override
	protected String getEmptyResultString() {
		return this.context.getString(R.string.result_empty_address_book);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// On tablets a tap does nothing here, so no result is returned.
		if(!Utils.isTablet(context)) {
			Intent data = new Intent();
			// The row id, not the position, is cast to an index into itemsList.
			data.putExtra("extra_user_bean", (UserBean)itemsList.get((int)id));

			getActivity().setResult(Activity.RESULT_OK, data);
			getActivity().finish();
		}
	}
}
