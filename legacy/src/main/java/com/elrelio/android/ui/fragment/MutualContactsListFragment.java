/*
 * Loads, page by page, the contacts that the user held in userBean has in common with others, and
 * shows them in a list. getData sends the paging parameters to ContentManager and turns each
 * failure into a result type, a no-more-data flag and an empty message; onGetDataFinished then
 * sets the text of the no-data view from that result type. init attaches an account listener that
 * onDestroy removes. Add-contact state changes arrive over the event bus and are written into the
 * matching list item in place.
 */
package com.elrelio.android.ui.fragment;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseContactsAdapter;
import com.elrelio.android.adapter.tablet.BaseContactsAdapterTablet;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactsListHiddenException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class MutualContactsListFragment extends BaseListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return new ContactMenuFactory((AppCompatActivity) getActivity(), getAnalyticsContext())
                .setAccountAdapter(accountAdapter);
    }

    @Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);
	}

	/**
	 * The bus is unregistered here rather than in onPause, so the fragment keeps receiving
	 * add-contact updates while it is paused.
	 */
	@Override
	public void onDestroy() {
		// Otto throws IllegalArgumentException when unregistering an object it does not hold, so
		// that case is swallowed.
		try{BusProvider.getInstance().unregister(this);}catch(IllegalArgumentException e){}
		// The adapter is null when init never ran, and then there is no listener to remove.
		if(accountAdapter != null)
            AccountManager.get(context).removeOnAccountsUpdatedListener(accountAdapter);
		super.onDestroy();
	}

	@Subscribe
	public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
		// Matches by user id and updates only the first match, then redraws the list. Every item
		// is cast to UserBean, so the list must hold only users.
		for (int i = 0; i < itemsList.size(); i++) {
			UserBean item = (UserBean) itemsList.get(i);
			if(item.getId().equals(event.getUserBean().getId())){
				item.setAddContactState(event.getUserBean().getAddContactState());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void init(){
		isLongClickable = true;
		accountAdapter = new AccountAdapter(context);
        AccountManager.get(context).addOnAccountsUpdatedListener(accountAdapter, null, true);
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_member_contacts, null, false);
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		// Both adapters wrap the same itemsList, so changes to that list appear after
		// notifyDataSetChanged.
		return Utils.isTablet(context) ? 
		new BaseContactsAdapterTablet(getActivity(),R.layout.list_item_member_base,itemsList):
		new BaseContactsAdapter(getActivity(),R.layout.list_item_member_base,itemsList);
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		// For example, with page 2 the request carries page "2", limit LIMIT as text, and
		// user_detail "partial".
		Bundle params = new Bundle();
		params.putString("limit", String.valueOf(LIMIT));
		params.putString("page", String.valueOf(page));
		params.putString("user_detail", "partial");

		try {
			return ContentManager.getInstance(getActivity()).getMutualContacts(userBean.getId(),params);
		} catch (NoMoreDataException e) {
			VLog.w("ELRELIO", "No more data for potential contacts");
			expectionType = ResultType.NO_MORE_DATA;
			hasMoreData = false;
			return e.getData();
		} catch (NoDataException e) {
			VLog.w("ELRELIO", "No data for potential contacts");
			expectionType = ResultType.NO_DATA;
			hasMoreData = false;
			emptyString = getEmptyResultString();
		}catch (ApiException e) {
			VLog.e("ELRELIO", "getPotentialContacts " + e.getMessage());
			expectionType = ResultType.API_ERROR;
			hasMoreData = false;
		}catch (UnauthorizedException e) {
			expectionType = ResultType.UNAUTHORIZED;
			hasMoreData = false;
			emptyString = disconnectedString;
		}catch (NoInternetConnectionException e) {
			expectionType = ResultType.NO_INTERNET;
			hasMoreData = false;
			emptyString = context.getString(R.string.error_no_connection);
		}catch (ContactsListHiddenException e) {
			hasMoreData = false;
			expectionType = ResultType.HIDDEN_CONTACTS;
		}
		// Every failure except NoMoreDataException falls through to here, so the caller gets an
		// empty list and never null.
		return new ArrayList<BaseBean>();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // On tablets a tap does nothing here. On phones the slider gets the whole list, the tapped
        // index, the current page and the user id so it can go on paging.
        if(!Utils.isTablet(context))
            LaunchScreens.profileSliderMutualContactList(context,itemsList, (int) id, page, userBean.getId(),getAnalyticsContext());
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		// For hidden contacts the add button is hidden and the text depends on gender: "M" and "F"
		// pick gendered strings, and any other value or a null userBean picks the generic one.
		if(expectionType == ResultType.HIDDEN_CONTACTS){
			((AddContactButton) emptyResultNoDataView.findViewById(R.id.add_to_contacts_Button)).setVisibility(View.GONE);
			if(userBean != null && userBean.getGender().equals("M")){
				((TextView)emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden_gender_m);
			}else if(userBean != null && userBean.getGender().equals("F")){
				((TextView)emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden_gender_f);
			}else{
				((TextView)emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.error_contact_hidden);
			}
		}else if(expectionType == ResultType.NO_DATA){
			((TextView)emptyResultNoDataView.findViewById(R.id.emptyContactTextview)).setText(R.string.empty_member_contact_list);
		}
	}

	@Override
	protected String getAnalyticsContext() {
		return "mutual_contacts_list" ;
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.result_empty_mutual_contact);
	}
}
