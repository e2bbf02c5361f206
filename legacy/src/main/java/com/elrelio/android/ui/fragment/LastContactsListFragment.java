/*
 * Configures the shared list screen for recently contacted members. getData asks ContentManager
 * for the user's contacts sorted by date, one page at a time, and records each failure kind in
 * expectionType for the base class. Tablets get their own adapter and a visible custom action bar
 * title. Long-click menus, item clicks and extra work after loading are all turned off.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactsListHiddenException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class LastContactsListFragment extends BaseListFragment {
	
	@Override
	protected String getAnalyticsContext() {
		// Null is returned here and for the empty-result string, so no screen-specific value is
		// supplied.
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();

        // Update the actionbar
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_recent_contacts));
	}
	
	@Override
	protected void init() {
		// Paired with the null menu factory below, so list items offer no long-press menu.
		isLongClickable = false;
		
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key_light, null, false);

        if (Utils.isTablet(context)) {
            // Actionbar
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
        if (Utils.isTablet(context)) {
            return new ContactsAdapterAddContactButtonTabletAdapter(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        } else {
            return new ContactsAdapterAddContactButton(getActivity(), R.layout.list_item_member_add_contact_button, itemsList);
        }
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode refreshMode) {
		Bundle fields = new Bundle();
		fields.putString("user_detail", "PARTIAL");
		fields.putString("order_field", "DATE");
		fields.putString("page", String.valueOf(page));
		fields.putString("limit", String.valueOf(LIMIT));
		
		try {
			return ContentManager.getInstance(context).getContacts("me", fields, null, null);
		} catch (ApiException exApi) {
			expectionType = ResultType.API_ERROR;
		} catch (UnauthorizedException exRight) {
			expectionType = ResultType.UNAUTHORIZED;
		} catch (NoInternetConnectionException exNet) {
			expectionType = ResultType.NO_INTERNET;
		} catch (NoMoreDataException e) {
			expectionType = ResultType.NO_MORE_DATA;
			return e.getData();
		} catch (NoDataException exData) {
			expectionType = ResultType.NO_DATA;
		} catch (ContactsListHiddenException exCHE) {
			expectionType = ResultType.HIDDEN_CONTACTS;
		}
		// Every other failure ends here with an empty list, and only expectionType tells the
		// caller why.
		return new ArrayList<BaseBean>();
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> items) {}
	
	@Override
	protected String getEmptyResultString() {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
