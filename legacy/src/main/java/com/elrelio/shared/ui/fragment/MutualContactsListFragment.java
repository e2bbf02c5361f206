/*
 * Shows the contacts shared with the member in userBean, fetching pages of ten from
 * ContentManager.getMutualContacts with partial user details. getData turns each kind of failure
 * into a ResultType, stops paging and, for most failures, sets the empty text. onGetDataFinished
 * then adjusts the empty view for a hidden contact list or for no data. An AccountAdapter is
 * registered with AccountManager in init, removed in onDestroy, and shared with the long-click
 * contact menu. Bus events about the add-contact button update the matching row's state in place.
 */
package com.elrelio.shared.ui.fragment;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.AccountAdapter;
import com.elrelio.shared.adapter.BaseContactsAdapter;
import com.elrelio.shared.adapter.tablet.BaseContactsAdapterTablet;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.AddContactButtonChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactsListHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

/**
 * List of the contacts shared with a member, built on {@link BaseListFragment}.
 * 
 */
public class MutualContactsListFragment extends BaseListFragment {
	public MutualContactsListFragment() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		// The menu gets the same AccountAdapter that init registers with AccountManager.
		return new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext()).setAccountAdapter(accountAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Stays registered until onDestroy, so add-contact changes made on other screens also
		// reach this list.
		BusProvider.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		try {
			// An IllegalArgumentException from an object that is not registered is ignored, so the
			// account listener is still removed and super.onDestroy still runs.
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {
		}

		if (accountAdapter != null) {
			// Removing the listener stops AccountManager from holding the adapter after the
			// fragment is gone.
			AccountManager.get(context).removeOnAccountsUpdatedListener(accountAdapter);
		}
		super.onDestroy();
	}

	// Events

	@Subscribe
	public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
		// Every entry is cast to UserBean. Only the first row with the event's id is updated, and
		// the list refreshes only when one matches.
		for (int i = 0; i < itemsList.size(); i++) {
			UserBean contactBean = (UserBean) itemsList.get(i);
			if (contactBean.getId().equals(event.getUserBean().getId())) {
				contactBean.setAddContactState(event.getUserBean().getAddContactState());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void init() {

		isLongClickable = true;

		accountAdapter = new AccountAdapter(context);
		AccountManager.get(context).addOnAccountsUpdatedListener(accountAdapter, null, true); // notified whenever the list of accounts changes

		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_member_contacts, null, false);
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {

		// Tablets and phones use different adapter classes over the same layout and item list.
		return Utils.isTablet(context) ? new BaseContactsAdapterTablet(getActivity(), R.layout.list_item_member_base, itemsList) : new BaseContactsAdapter(getActivity(),
				R.layout.list_item_member_base, itemsList);
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {

		final Bundle params = new Bundle();
		// Page size and page number are sent as strings; page is an inherited field.
		params.putString("limit", String.valueOf(10));
		params.putString("page", String.valueOf(page));
		params.putString("user_detail", "partial");

		try {
			// userBean must be non-null here, because its id is read without a check.
			return ContentManager.getInstance(getActivity()).getMutualContacts(userBean.getId(), params);

		} catch (NoMoreDataException e) {
			Log.w("ELRELIO", "No more data for potential contacts", context);
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			// A NoMoreDataException still carries the last page, which is returned after paging is
			// turned off.
			return e.getData();
		} catch (NoDataException e) {
			Log.w("ELRELIO", "No data for potential contacts", context);
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			// Only the no-data, unauthorized and no-connection cases set emptyString; API errors
			// and hidden lists keep the earlier text.
			emptyString = getEmptyResultString();
		} catch (ApiException e) {
			Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(), context);
			expectionType = ResultType.API_ERROR;
			hasMoreData = false;
		} catch (UnauthorizedException e) {
			expectionType = ResultType.UNAUTHORIZED;
			hasMoreData = false;
			emptyString = disconnectedString;
		} catch (NoInternetConnectionException e) {
			expectionType = ResultType.NO_INTERNET;
			hasMoreData = false;
			emptyString = context.getString(R.string.error_no_connection);
		} catch (ContactsListHiddenException e) {
			hasMoreData = false;
			// No text is set here; onGetDataFinished writes the hidden-list message into the empty
			// view.
			expectionType = ResultType.HIDDEN_CONTACTS;
		}

		// Every failure except NoMoreDataException falls through to here, so the caller gets an
		// empty list and never null.
		return new ArrayList<BaseBean>();
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startProfileActivity((UserBean) itemsList.get((int) id));
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {

		// For a hidden list the add-contact button is hidden and the text depends on gender: "M"
		// and "F" get their own strings, and anything else, or no userBean, gets the generic one.
		if (expectionType == ResultType.HIDDEN_CONTACTS) {
			((AddContactButton) emptyResultNoDataView.findViewById(R.id.add_to_contacts_Button)).setVisibility(View.GONE);
			if (userBean != null && userBean.getGender().equals("M")) {
				((TextView) emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden_gender_m);
			} else if (userBean != null && userBean.getGender().equals("F")) {
				((TextView) emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden_gender_f);
			} else {
				((TextView) emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden);
			}
		} else if (expectionType == ResultType.NO_DATA) {
			((TextView) emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.empty_member_contact_list);
		}
	}

	@Override
	protected String getAnalyticsContext() {
		// Also passed to the contact menu factory as its analytics context.
		return "mutual_contacts_list";
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.result_empty_mutual_contact);
	}

}
