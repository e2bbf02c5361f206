/*
 * Lists the address-book contacts that ContentManager returns, with a header row and a custom
 * empty view, and uses a tablet or phone adapter over the items list. On phones a tap returns the
 * chosen UserBean to the calling activity as the extra_user_bean result and closes it; on tablets
 * a tap does nothing here.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.AddressBookContactsAdapter;
import com.elrelio.shared.adapter.tablet.AddressBookContactsTabletAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.FontLoader;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class AddressbookPickFragment extends BaseListFragment {
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EventLogger.onPageEvent(context, "address_book");
	}
	
	@Override
	protected String getAnalyticsContext() {
		return "address_book";
	}
	
	@Override
	protected void init() {
		View v = View.inflate(context, R.layout.list_item_header_search_result, null);		
		TextView title = (TextView)v.findViewById(R.id.listTitle_textView);
		title.setText(R.string.pick_contact_addressbook_header);
		// The header's inner container is kept alongside the header view itself in the inherited
		// fields.
		headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
		headerView = v;
		
		emptyResultNoDataView = getActivity().getLayoutInflater().inflate(R.layout.list_item_empty_addressbook, null, false);		
		TextView textView = (TextView) emptyResultNoDataView.findViewById(R.id.title_textView1);
		textView.setTypeface(FontLoader.getInstance(context).getMuseo());
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return null;
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		// Both adapters receive itemsList cast to a UserBean list, so its entries must be
		// UserBeans or a later read fails with ClassCastException.
		return Utils.isTablet(getActivity()) ? new AddressBookContactsTabletAdapter(getActivity(), R.layout.list_item_member_base, (ArrayList<UserBean>)itemsList) : new AddressBookContactsAdapter(getActivity(), R.layout.list_item_member_base, (ArrayList<UserBean>)itemsList);
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode loadMode) {
		// hasMoreData is cleared for every load mode because the address book comes back whole
		// from one call.
		hasMoreData = false;
		return ContentManager.getInstance(context).getAddressBookContacts();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.result_empty_address_book);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (!Utils.isTablet(context)) {
			Intent in = new Intent();
			// id, not pos, indexes itemsList, since pos also counts any header rows above the list
			// items.
			in.putExtra("extra_user_bean",((UserBean)itemsList.get((int)id)));
			getActivity().setResult(Activity.RESULT_OK, in);
			getActivity().finish();
		}
	}
}
