/*
 * Lists the user's pending contact requests in a pull-to-refresh list, with a header showing the
 * total number of requests. sendRequest loads a RequestsBean through ContentManager and keeps it,
 * so its total count feeds the header. getData turns each refresh mode into a call to
 * getMessageModeData, bounded by the first or last row. After each load, onGetDataFinished drops
 * requests already confirmed or ignored and redraws the count. While registered on the event bus,
 * the fragment updates a matching row and the count when an AddContactButtonChangeEvent arrives.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterPendingRequestList;
import com.elrelio.android.adapter.tablet.ContactsAdapterPendingRequestListTabletAdapter;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.RequestsBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DashBoardCounterManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.phone.PendingRequestDetailsActivity;
import com.elrelio.core.util.BusProvider;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

/**
 * A custom Fragment class that display for a request list : list of pending
 * request
 * 
 */
public class PendingRequestsListFragment extends BasePullToRefreshListFragment
		implements AbsTabsFragment.OnPageSelectedChangeListener {

	/**
	 * Used by getAnalyticsContext for the adapter and long-click menu, and directly for page
	 * events.
	 */
	protected static final String ANALYTICS_CONTEXT = "pending_requests_list";

	private TextView titleTextView;
	private RequestsBean requestsBean; 
	
	/*
	 * Life cycle
	 */

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This does nothing while requestsBean is null; the header is redrawn after each load in
		// onGetDataFinished.
		resetTotalCount();
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		return new ContactMenuFactory((AppCompatActivity) getActivity(),
				getAnalyticsContext());
	}

	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		try {
			// Otto throws IllegalArgumentException when unregistering an object that is not
			// registered, for example a fragment destroyed before it resumed.
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException ex) {
			// ignore already unregistered
		}
		super.onDestroy();
	}
	
	@Subscribe
	public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
		// A linear scan by user ID updates only the first matching row. The count comes from
		// DashBoardCounterManager rather than the event. A confirmed row stays in the list until
		// the next onGetDataFinished removes it.
		for (int i = 0; i < this.itemsList.size(); i++) {
			// check if userBean event is on this fragment
			UserBean currentRequestBean = (UserBean) itemsList.get(i);
			if (currentRequestBean.getId().equals(event.getUserBean().getId())) {
				// Update request count and the contact state of the request
				requestsBean.setTotalCount(DashBoardCounterManager.getInstance().getPendingRequestsCount());
				resetTotalCount();
				currentRequestBean.setAddContactState(event.getUserBean().getAddContactState());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
	
	
	/**
	 * Loads data for the given RefreshMode
	 */
	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		// Stays null for REFRESH_ALL and the default case, so those modes load nothing here.
		ArrayList<? extends BaseBean> data = null;

		switch (mode) {
		case REFRESH_ALL:
			break;
		case SINCE:
			// For newer items, the first row's last-update time and request ID go in the first
			// bound position.
			if (itemsList.size() != 0) {
				UserBean firstRequest = (UserBean) itemsList.get(0);
				if(firstRequest.getRequestBean() != null){
					data = getMessageModeData( 
							firstRequest.getRequestBean().getLastUpdate(), null,firstRequest.getRequestBean().getId());
					break;
				}
				// no request on the first item: load older items instead
			} else {
				// With an empty list, paging restarts at 1 and the query has no bounds.
				page = 1;
				data = getMessageModeData(null, null, null);
				break;
			}
		// For older items, the last row supplies the second bound. An empty list gives index -1,
		// which throws and yields null. A last row with no request bean also leaves data null.
		case UNTIL:
			try {
				UserBean lastRequest = (UserBean) itemsList.get(itemsList.size() - 1);
				if(lastRequest.getRequestBean() != null){
					data =  getMessageModeData( null,
							lastRequest.getRequestBean().getLastUpdate(), lastRequest.getRequestBean().getId());
				}
			}catch (IndexOutOfBoundsException e) {
				data = null;
			}
			break;
		default:
			break;
		}

		return data;
	}

	
	@Override
	protected void init() {
		// Enable pull to refresh
		pullToRefresh = true;
		// On phone enable long click
		if (!Utils.isTablet(context)) {
			isLongClickable = true;
		}

		// Inflate EmptyResultView
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_request, null, false);
		
		// Set header view and titleTextView
		View v = View.inflate(context, R.layout.list_item_header, null);
		// titleTextView lives in the header view and is what resetTotalCount writes.
		titleTextView = (TextView) v.findViewById(R.id.title_textView);
		headerViewContainer = (LinearLayout) v.findViewById(R.id.container);
		this.headerView = v;
	}
	
	
	/**
	 * Creates the list adapter for the current device type
	 */
	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		ContactsAdapterPendingRequestList adapter;
		// Both adapters are typed as ContactsAdapterPendingRequestList and bound to itemsList
		// itself, so removals from itemsList show after notifyDataSetChanged.
		if (Utils.isTablet(context)) {
			adapter = new ContactsAdapterPendingRequestListTabletAdapter(context, 
					R.layout.list_item_member_pending_request, this.itemsList);
		} else {
			adapter = new ContactsAdapterPendingRequestList(context, 
					R.layout.list_item_member_pending_request, this.itemsList);
		}
		// Set analytics context
		adapter.setAnalyticsContext(getAnalyticsContext());
		return adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
    	// On tablets item clicks do nothing here. id, not position, indexes the adapter: with a
    	// header in the list, position counts the header, while ArrayAdapter ids equal the item
    	// index.
    	if (!Utils.isTablet(context)){
    		UserBean userBean = (UserBean) adapter.getItem((int) id);

	    	startRequestDetailActivity(userBean);
    	}
	
	}


	/*
	 * Misc
	 */
	
	private void resetTotalCount(){
    	// The header reads the count, a space, then the plural word for that count; for example, a
    	// total of 3 gives "3 " followed by the quantity string for 3.
    	if(requestsBean != null){
			StringBuilder string = new StringBuilder();
			string.append(requestsBean.getTotalCount()).append(" ");
			string.append(context.getResources().getQuantityString(R.plurals.requests_count,
					requestsBean.getTotalCount()));
			this.titleTextView.setText(string.toString());
    	}
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> data) {
		// The count is redrawn from the RequestsBean kept by sendRequest or updateAfterNoMoreData.
		resetTotalCount();

		if (itemsList != null) {
			for (int i = 0; i < itemsList.size(); i++) {
				UserBean requestBean = (UserBean) itemsList.get(i);
				// current requests list must remove request if
				// addContactState is DONE_CONFIRM or DONE_IGNORE
				if (requestBean.getAddContactState() == AddContactState.DONE_CONFIRM
							|| requestBean.getAddContactState() == AddContactState.DONE_IGNORE){
					// After a removal the next item shifts into index i, so i is stepped back to
					// check it. For example, with [confirmed A, B], A is removed and i returns to
					// 0 for B.
					itemsList.remove(i);
					i--;
				}
			}

			// List has been refreshed from server: check number of request
			// If 0 request display no_data_empty_results
			if (itemsList.size() == 0) {
				// The type is switched to NO_DATA only while it is still INIT, so an error type
				// set during loading is kept.
				if (expectionType == ResultType.INIT) {
					expectionType = ResultType.NO_DATA;
				} 
			}	
		}	
	}


	private void startRequestDetailActivity(UserBean userBean){
        Intent intent = new Intent(getActivity(), PendingRequestDetailsActivity.class);
        // The bean travels as a Parcelable extra under "extra_user_bean".
        intent.putExtra("extra_user_bean", userBean);
		context.startActivity(intent);		
	}

	@Override
	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}

	@Override
	protected ArrayList<? extends BaseBean> sendRequest(Bundle params)
			throws NoMoreDataException, ApiException, UnauthorizedException,
			NoInternetConnectionException, NoDataException {
		
		// Asks the server to include the total count, which the kept RequestsBean then supplies to
		// the header; each call replaces the previous bean.
		params.putString("display_total_count", "true");
		requestsBean = ContentManager.getInstance(getActivity()).getPendingRequests(params);
		return requestsBean.getRequests();
	}
	
	@Override
	protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
		// When paging runs out, the exception carries both the data and the counts; the first
		// count becomes the total, and a bean is created if none was loaded yet.
		if (requestsBean == null) {
			requestsBean = new RequestsBean();
		}
		requestsBean.setTotalCount(e.getCount()[0]);
		return (ArrayList<? extends BaseBean>) e.getData();
	}

	@Override
	protected String getEmptyResultString() {
		return "";
	}

	@Override
	public void onPageSelected() {
		// Logs a page view each time this tab becomes the selected page.
		EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);
	}

}
