/*
 * Shows the signed-in user's own contacts, read from the local database once a contact sync has
 * made them ready. init starts a sync if none is running and shows a loading view with a live
 * progress count. Sync progress, sync completion and contact deletions arrive over the event bus
 * while the fragment is resumed. Each completed sync reloads the list. getData turns the sync
 * state or its outcome into a result type and message. onGetDataFinished and onClick then swap in
 * a retry view, log out, or start the sync again.
 */
package com.elrelio.android.ui.fragment;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterWithSectionIndexer;
import com.elrelio.android.event.ContactDeleteEvent;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.phone.AddActivity;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContactsSyncManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ContactSyncDoneEvent;
import com.elrelio.core.event.ContactSyncProgressEvent;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class MyContactsListFragment extends BaseListFragment implements View.OnClickListener{

	/**
	 * Points into the current loading view and is re-bound whenever that view is inflated again.
	 */
	private TextView countTextView;
	/**
	 * The most recent sync-completion event; it stays null until one arrives and is cleared again
	 * by retry.
	 */
	private ContactSyncDoneEvent syncResult;
	/**
	 * Stays true until a sync completes, and retry sets it back to true. The no-internet handling
	 * in onGetDataFinished runs only once it is false.
	 */
	private boolean needToSync = true;
    
	/**
	 * The previous screen name stored here is read in onActivityCreated and sent with the page
	 * event.
	 */
	public static MyContactsListFragment newInstance(String prevContext) {
        MyContactsListFragment f = new MyContactsListFragment();
    	Bundle args = new Bundle();
    	args.putString("extra_context", prevContext);
    	f.setArguments(args);
        return f;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        String analyticsPrevContext = null;
        if(getArguments() != null)analyticsPrevContext = getArguments().getString("extra_context");
        EventLoggerElrelio.onPageEvent(context, "my_contacts", analyticsPrevContext);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Search and add actions are inflated only while the action bar is not hiding its action
		// items.
		if(!ActionBarManager.getInstance(context).isHideActionItem())inflater.inflate(R.menu.contacts_list, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==R.id.menu_search){getActivity().onSearchRequested();
		}else if(item.getItemId()==R.id.menu_add_contacts){
			LaunchScreens.addContacts(context,getAnalyticsContext());
		}
		return super.onOptionsItemSelected(item);
	}

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // Unlike the mutual list, this menu also offers deleting the contact.
        return new ContactMenuFactory((AppCompatActivity) getActivity(), getAnalyticsContext())
                .setAccountAdapter(accountAdapter).setDeleteContact(true);
    }

    @Override
	protected void init(){
		// Starts a sync only when none is running, so opening the screen never starts a second
		// one.
		if(!ContactsSyncManager.getInstance(context).isSyncing())ContactsSyncManager.getInstance(context).startSync();
		isFastScrollEnabled = true;
		isLongClickable = true;
		// This mode is used by every later reload, from sync completion or retry.
		mode = RefreshMode.REFRESH_ALL;
		emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_my_contacts_loading, null, false);
		countTextView = (TextView)emptyResultErrorView.findViewById(R.id.contacts_count_textView);
		// The handler ignores its event, so calling it with null fills in the counter before the
		// first progress event arrives.
		onContactSyncProgress(null);
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_my_contacts, null, false);
		emptyResultNoDataView.findViewById(R.id.feature_button_1).setOnClickListener(this);
		emptyResultNoDataView.findViewById(R.id.feature_button_2).setOnClickListener(this);
        accountAdapter = new AccountAdapter(context);
	}

	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);
		// Mirrors the removal in onPause; init creates the adapter before the first resume.
		if(accountAdapter != null) AccountManager.get(context).addOnAccountsUpdatedListener(accountAdapter, null, true);
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_my_contacts));
		ActionBarManager.getInstance(context).updateMenuNotification(getActivity());
	}

	@Override
	public void onPause() {
		// Otto throws IllegalArgumentException when unregistering an object it does not hold, so
		// that case is swallowed.
		try{BusProvider.getInstance().unregister(this);}catch(IllegalArgumentException e){}
        if(accountAdapter != null) AccountManager.get(context).removeOnAccountsUpdatedListener(accountAdapter);
		super.onPause();
	}

	@Subscribe
	public void onContactSyncDone(ContactSyncDoneEvent event) {
		// The outcome is stored before the reload so that getData and onGetDataFinished can read
		// it during that reload.
		needToSync = false;
		syncResult = event;
		requestData(mode);
	}

	@Subscribe
	public void onContactSyncProgress(ContactSyncProgressEvent event) {
		// Fills the two placeholders of contacts_count_progress with the synced count and then the
		// user's total contact count.
		if(countTextView != null)countTextView.setText(String.format(context.getString(R.string.contacts_count_progress),ContactsSyncManager.getInstance(context).getContactsCountProgress(),SettingsManager.getInstance(context).getMeContactCount()));
	}

	@Subscribe
	public void onContactDelete(ContactDeleteEvent event) {
		// Removes the first element equal to the deleted user. The no-data view is attached only
		// for a no-data, initial or no-more-data result, so an error view stays in place.
		itemsList.remove(event.getUserBean());
		if(itemsList.isEmpty() && emptyResultNoDataView != null && itemsList.isEmpty() 
				&& (expectionType == ResultType.NO_DATA || expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA))
		listView.setEmptyView(emptyResultNoDataView);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		// A section-indexing adapter backs the fast scroll turned on in init.
		ContactsAdapterWithSectionIndexer adapt = new ContactsAdapterWithSectionIndexer(context, R.layout.list_item_member_section_indexer,itemsList);
		adapt.setSherlockFragmentListener(this);
		return adapt;
	}

	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		// Until contacts are ready the list stays empty. While a sync runs the result is SYNCING.
		// Otherwise it is SYNC_ERROR and the message comes from syncResult: "connection_error"
		// gives the server error, "auth_error" gives the disconnected string and UNAUTHORIZED, and
		// "no_internet_connection_error" gives the no-connection text. Any other outcome, or no
		// outcome yet, leaves emptyString as it was.
		boolean readyDisplay = SettingsManager.getInstance(context).getContactsReadyDisplay();
		ArrayList<UserBean> list ;
		if(!readyDisplay){
			if(ContactsSyncManager.getInstance(context).isSyncing()){
				expectionType = ResultType.SYNCING;
				hasMoreData = false;
				list = new ArrayList<UserBean>();
			}else{
				expectionType = ResultType.SYNC_ERROR;
				if( syncResult != null && syncResult.getResult().equals("connection_error"))emptyString =  context.getString(R.string.error_connection_server);
				else if( syncResult != null && syncResult.getResult().equals("auth_error")){
					emptyString = disconnectedString;
					expectionType = ResultType.UNAUTHORIZED;
				}else if( syncResult != null && syncResult.getResult().equals("no_internet_connection_error"))emptyString =  context.getString(R.string.error_no_connection);
				hasMoreData = false;
				list = new ArrayList<UserBean>();
			}
		}else{
			// All contacts are read at once, so there is never a further page.
			list = DBManager.getInstance(context).getContacts();
			hasMoreData = false;
			if(list.isEmpty()){
			    expectionType = ResultType.NO_DATA;
			    list = new ArrayList<UserBean>();
			}
		}
		return list;
	}
	
	/**
	 * A messenger button tap opens the same menu as a long press on that row.
	 */
	public void onMessengerButtonClick(AdapterView<?> parent, View view, int position, long id) {onItemLongClick(parent, view, position, id);}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is used as the index into itemsList on both phone and tablet.
        if(!Utils.isTablet(context)){LaunchScreens.profileSliderMyContactList(context, (int) id, getAnalyticsContext());
		}else{new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance((UserBean)itemsList.get((int) id))).addSlide(getActivity());}
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		// Runs only after a sync has completed and produced no contacts. It drops the loading and
		// footer views, and after a no-internet failure it inflates a retry view wired to this
		// fragment.
		if(itemsList.isEmpty() && !needToSync){
			listView.removeFooterView(footerView);
			listView.removeFooterView(emptyResultErrorView);
			if(syncResult != null && syncResult.getResult().equals("no_internet_connection_error")){
				emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
				emptyString =  context.getString(R.string.error_no_connection);
				((Button)emptyResultErrorView.findViewById(R.id.retryButton)).setOnClickListener(this);
			}
		}
		// Every sync error gets a fresh retry view showing emptyString. Its button is relabelled
		// when that message is the disconnected string.
		if(expectionType == ResultType.SYNC_ERROR){
			listView.removeFooterView(footerView);
			listView.removeFooterView(emptyResultErrorView);
			emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
			retryButton = (Button) emptyResultErrorView.findViewById(R.id.retryButton);
			if(emptyResultErrorView.findViewById(R.id.retryTextview) != null)((TextView)emptyResultErrorView.findViewById(R.id.retryTextview)).setText(emptyString);
			if(retryButton != null && emptyString.equals(disconnectedString))retryButton.setText(context.getString(R.string.error_retry_disconnected));
			if(retryButton != null)retryButton.setOnClickListener(this);
		}
	}

	@Override
	protected String getAnalyticsContext() {
		return "my_contacts" ;
	}

	@Override
	protected String getEmptyResultString() {
		// There is no single empty message; the texts come from emptyString, set in getData and
		// onGetDataFinished.
		return null;
	}

	@Override 
	public void onClick(View v) {
		// The first feature button opens the add screen, and the second opens profile editing for
		// the locally stored user, each as a slide on tablets or an activity on phones.
		if(v.getId() == R.id.feature_button_1){
			if(Utils.isTablet(context)){
				new BaseContainerSlidingFragment<AddFragment>(AddFragment.newInstance(0)).addSlide(getActivity());
			}else{
				Intent ite = new Intent(context, AddActivity.class);
				startActivity(ite);
			}
		}else if(v.getId() == R.id.feature_button_2){
			if(Utils.isTablet(context)){
				new BaseContainerSlidingFragment<ProfileEditFragment>(ProfileEditFragment.newInstance(ContentManager.getInstance(context).getLocalMe())).addSlide(getActivity());
			}else{
				Intent ite = new Intent(getActivity(),ProfileEditActivity.class);
				ite.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
				startActivity(ite);
			}
		}else if(v.getId() == R.id.retryButton && emptyResultErrorView != null){
			TextView messageTextView = (TextView) emptyResultErrorView.findViewById(R.id.retryTextview);
			// When the retry view shows the disconnected message, retry means logging out rather
			// than syncing again.
			if(messageTextView != null && messageTextView.getText().equals(disconnectedString)){
				if(getActivity() != null) ((BaseActivity)getActivity()).logout();
			}else{
				// The loading view and its counter come back, and needToSync and syncResult are
				// reset before the new sync starts. This keeps the previous failure from choosing
				// the message again.
				listView.removeFooterView(footerView);
				listView.removeFooterView(emptyResultErrorView);
				emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_my_contacts_loading, null, false);
				countTextView = (TextView)emptyResultErrorView.findViewById(R.id.contacts_count_textView);
				// The loading footer is added as not selectable, so taps on it are ignored by the
				// list.
				listView.addFooterView(emptyResultErrorView,null,false);
				onContactSyncProgress(null);
				needToSync = true;
				syncResult = null;
				ContactsSyncManager.getInstance(context).startSync();
				requestData(mode);
			}
		}
	}
}
