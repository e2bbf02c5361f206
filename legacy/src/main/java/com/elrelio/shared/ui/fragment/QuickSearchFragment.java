/*
 * Runs a two-stage quick search as the user types into the action bar's search field, with bus
 * events patching shown results in place. Local contacts appear at once, and remote members and
 * companies are fetched after a 500 ms pause. Each text change in afterTextChanged cancels both
 * running tasks and the pending trigger message, then starts a new QuickSearchTask. That task's
 * background thread publishes the contact results and waits until the handler's TRIGGER_SERACH
 * message calls enableSearchRequest; the same message also starts a CompanySearchTask whose
 * results fill the header view. itemsList, companyBeans, hasMoreData, page and expectionType are
 * shared between the UI thread, both tasks and the base class.
 */
package com.elrelio.shared.ui.fragment;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.MenuItemCompat.OnActionExpandListener;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SearchView.SearchAutoComplete;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.AccountAdapter;
import com.elrelio.shared.adapter.QuickSearchAdapter;
import com.elrelio.shared.adapter.QuickSearchAdapter.QuickSearchListener;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.event.AddContactButtonChangeEvent;
import com.elrelio.shared.event.CompanyFollowChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.shared.ui.view.SearchCompanyView;
import com.elrelio.shared.ui.view.SearchCompanyView.SearchCompanyListener;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.ContactMenuFactory;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Acts as its own click, editor, text-change, item-click and adapter listener, so every
 * search-related callback arrives in this one object.
 */
public class QuickSearchFragment extends BaseListFragment implements
android.view.View.OnClickListener,
OnEditorActionListener, TextWatcher, OnItemClickListener, OnItemLongClickListener, QuickSearchListener,
SearchCompanyListener {

	private SearchView searchView;
	private TextView advanceSearchButton;
	private QuickSearchTask quickSearchAsyncTask;
	private ArrayList<CompanyBean> companyBeans;
	private SearchCompanyView searchCompanyView;
	private CompanySearchTask companySearchTask;
	private SearchAutoComplete searchAutoComplete;
	private MenuItem searchMenuItem;
	
	/**
	 * Message code for the handler. It is queued with a delay on each edit of two or more
	 * characters and removed on every new edit and in onPause, so only the last edit within the
	 * delay reaches handleMessage.
	 */
	private final int TRIGGER_SERACH = 1;
	/**
	 * Debounce delay: typing "ab" then "abc" within 500 ms drops the first message, so the remote
	 * member search and the company search run once, for "abc".
	 */
	private final long SEARCH_TRIGGER_DELAY_IN_MS = 500;
	
	/**
	 * Set in QuickSearchTask.onPreExecute and cleared in onPostExecute, or in onCancelled when
	 * that task is still the current one; isMainListEmpty uses it so an empty list during a search
	 * is not reported as empty.
	 */
	private boolean isSearchRunning = false;
	/**
	 * Reset in onResume, so the "search_results_list" page event is logged once per resume, on the
	 * first search started after it.
	 */
	private boolean resultShown = false;
	
	public QuickSearchFragment() { }
	
	/**
	 * Stores the caller's analytics context under "extra_context"; onActivityCreated reads it back
	 * when logging the page event.
	 */
	public static QuickSearchFragment newInstance(String prevContext) {
		QuickSearchFragment f = new QuickSearchFragment();
		Bundle args = new Bundle();
		args.putString("extra_context", prevContext);
		f.setArguments(args);
		return f;
	}
	
	@Subscribe
	public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
		// Casts every item in itemsList to UserBean and updates only the first entry whose id
		// matches the event's user; the break stops after that match.
		for (int i = 0; i < itemsList.size(); i++) {
			userBean = (UserBean) itemsList.get(i);
			if (userBean.getId().equals(event.getUserBean().getId())) {
				userBean.setAddContactState(event.getUserBean().getAddContactState());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Enables the options menu, which is where the search field is built.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		resultShown = false;
		// Registered on each resume; unregistration happens in onDestroy, where an
		// IllegalArgumentException for a missing registration is ignored.
		BusProvider.getInstance().register(this);
		// searchMenuItem stays null until onCreateOptionsMenu has run; once it exists, resuming
		// re-expands the search field and resets the action bar icon.
		if ( searchMenuItem != null ) {
			MenuItemCompat.expandActionView(searchMenuItem);
			((ActionBarActivity) getActivity())
					.getSupportActionBar()
					.setIcon(R.drawable.logo_actionbar_small);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_quick_search, null, false);
		listView = (PullToRefreshListView) root.findViewById(R.id.result_listView);
		advanceSearchButton = (TextView) root.findViewById(R.id.advance_search_button);
		loadingView = root.findViewById(R.id.loading);
		// The footer and both empty-state views are inflated separately; later they are attached
		// as a list footer or set as the list's empty view.
		footerView = inflater.inflate(R.layout.list_item_load_more, null, false);
		emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
		emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
		retryButton = (Button) emptyResultErrorView.findViewById(R.id.retryButton);
		// The retry button is hidden, so the error view shows only the message written into
		// retryTextview.
		retryButton.setVisibility(View.GONE);
		emptyString = getString(R.string.error_connection_server);
		disconnectedString = getString(R.string.message_disconnected);
		((TextView)emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.search_no_result);
		((ImageView)emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_search);
		
		return root;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// itemsList is created before the base call. initAdapter hands this same list to the
		// adapter, and the tasks clear and refill it in place rather than replacing it.
		itemsList = new ArrayList<BaseBean>();
		super.onActivityCreated(savedInstanceState);
		accountAdapter = new AccountAdapter(context);
		// The final true asks AccountManager to notify the adapter at once with the current
		// accounts; the listener is removed in onDestroy.
		AccountManager.get(context).addOnAccountsUpdatedListener(accountAdapter, null, true);
		advanceSearchButton.setOnClickListener(this);
		listView.getRefreshableView().setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Hides the keyboard on any touch, and returns false so scrolling and item clicks
				// still reach the list.
				hideKeyboard(v);
				return false;
			}
		});
		emptyResultNoDataView.setVisibility(View.INVISIBLE);
        String analyticsPrevContext = null;
        if (getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
		EventLogger.onPageEvent(context, getAnalyticsContext(), analyticsPrevContext);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The search field is only built when the action bar is not hiding its items.
		if ( !ActionBarManager.getInstance(context).isHideActionItem() ) {
			if (context != null) {
				String previousSearch = "";
				// When the menu is rebuilt, the old field's watcher is detached and its text
				// saved. The text is restored at the end, after the new watcher is attached, so a
				// restored query of two or more characters starts a fresh search.
				if ( searchAutoComplete != null ) {
					searchAutoComplete.removeTextChangedListener(this);
					previousSearch = searchAutoComplete.getText().toString();
				}
				inflater.inflate(R.menu.quick_search, menu);
				searchMenuItem = menu.findItem(R.id.search);
				searchView = (SearchView) MenuItemCompat
						.getActionView(searchMenuItem);
				searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
				searchAutoComplete = (SearchAutoComplete) searchView
						.findViewById(R.id.search_src_text);
				searchAutoComplete
						.setInputType(EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
				searchAutoComplete.setHint(context
						.getString(R.string.search_hint));
				searchAutoComplete.addTextChangedListener(this);
				searchAutoComplete.setOnEditorActionListener(this);
				// The search view opens expanded, so the field is ready as soon as the screen
				// shows.
				MenuItemCompat.expandActionView(searchMenuItem);
				MenuItemCompat.setOnActionExpandListener(searchMenuItem,
						new OnActionExpandListener() {
	
							@Override
							public boolean onMenuItemActionExpand(MenuItem item) {
								return true;
							}
	
							// Collapsing the search view leaves the screen through onBackPressed;
							// any Error thrown there is swallowed, and returning true lets the
							// collapse proceed.
							@Override
							public boolean onMenuItemActionCollapse(MenuItem item) {
								try {
									getActivity().onBackPressed();
								}
								catch (Error e) { }
								return true;
							}
						});
				searchAutoComplete.setText(previousSearch);
			}
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	protected IMenuFactory initLongClickMenuFactory() {
		// The contact long-click menu shares the account adapter created in onActivityCreated.
		return new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext()).setAccountAdapter(accountAdapter);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == advanceSearchButton.getId()) {
			startAdvanceSearchActivity();
		}
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The search key only hides the keyboard and is consumed; searching is driven entirely by
		// text changes.
		hideKeyboard(v);
		return true;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("unchecked")
	protected void startQuickSearch(String keyword) {
		// A new task is made for each call, and the field keeps only the newest one, which
		// onCancelled, afterTextChanged, onPause and the handler all act on.
		quickSearchAsyncTask = new QuickSearchTask();
		// On HONEYCOMB and later, plain execute runs tasks one after another, so this task,
		// waiting for its trigger, would hold back the CompanySearchTask. The thread pool lets
		// both run together.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			quickSearchAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword.toString());
		} else {
			quickSearchAsyncTask.execute(keyword.toString());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The id is used as an index into itemsList; section headers and the loading placeholder
		// are UserBeans built with these ids and do not open a profile.
		UserBean bean = ((UserBean) itemsList.get((int) id));
		if ((!bean.getId().equals("section_contact"))
				&& (!bean.getId().equals("section_member"))
				&& (!bean.getId().equals("loading"))) {
			startProfileActivity((UserBean) itemsList.get((int) id));
		}
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		((QuickSearchAdapter) adapter).setSearchEditTextString(s.toString());
		// A new query restarts paging at page 1 with no more data known, and the load-more footer
		// is removed; a NullPointerException from that removal is ignored.
		hasMoreData = false;
		page = 1;
		try {
			listView.getRefreshableView().removeFooterView(footerView);
		} catch (NullPointerException e) { } 
		// cancel(true) also makes isCancelled return true, which ends the waiting loop in the old
		// task's doInBackground.
		if (quickSearchAsyncTask != null) {
			quickSearchAsyncTask.cancel(true);
		}
		if (companySearchTask != null) {
			companySearchTask.cancel(true);
		}
		handler.removeMessages(TRIGGER_SERACH);
		// Two or more characters start a search. "a" clears both lists; "ab" shows matching
		// contacts at once and fetches members and companies 500 ms later, unless more typing
		// follows.
		if (s.length() > 1) {
			emptyResultNoDataView.setVisibility(View.INVISIBLE);
			emptyResultErrorView.setVisibility(View.INVISIBLE);
			startQuickSearch(s.toString());
			handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);
		} else {
			// One or zero characters clear people and companies and hide both empty views, with no
			// request made.
			itemsList.clear();
			companyBeans.clear();
			searchCompanyView.notifyDataSetChanged();
			adapter.notifyDataSetChanged();
			emptyResultNoDataView.setVisibility(View.INVISIBLE);
			emptyResultErrorView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	protected void init() {
		isLongClickable = true;
		// Pull-to-refresh is off, and paging stays off until a member request succeeds.
		pullToRefresh = false;
		hasMoreData = false;
		searchCompanyView = new SearchCompanyView(context);
		searchCompanyView.setAnalyticsContext(getAnalyticsContext());
		searchCompanyView.setShowAdvancedSearchBtn(true);
		searchCompanyView.setSearchCompanyListener(this);
		// searchCompanyView becomes the list header and holds companyBeans by reference, so
		// CompanySearchTask and onCompanyFollowChange change that list in place and then notify
		// the view.
		headerView = searchCompanyView;
		companyBeans = new ArrayList<CompanyBean>();
		searchCompanyView.setCompanyBeans(companyBeans);
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		QuickSearchAdapter quickSearchAdapter = new QuickSearchAdapter(getActivity(),
				itemsList);
		quickSearchAdapter.setQuickSearchListenerListener(this);
		quickSearchAdapter.setAnalyticsContext(getAnalyticsContext());
		return quickSearchAdapter;
	}
	
	@Override
	protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
		// Called by the base class with the current field text. An empty query returns an empty
		// list with no request.
		if (StringUtils.isEmpty(searchAutoComplete.getText().toString())) {
			return new ArrayList<BaseBean>();
		} else {
			// hasMoreData starts true and is cleared by every failure branch below.
			hasMoreData = true;
			Bundle params = new Bundle();
			params.putString("name", searchAutoComplete.getText().toString());
			params.putString("user_detail", "partial");
			params.putString("limit", String.valueOf(10));
			// Uses the shared page counter, which afterTextChanged resets to 1.
			params.putString("page", String.valueOf(page));
			try {
				return ContentManager.getInstance(getActivity()).getQuickSearchUsers(params, null);
			} catch (NoMoreDataException e) {
				Log.w("ELRELIO", "No more data for potential contacts", context);
				expectionType = ResultType.NO_MORE_DATA;
				hasMoreData = false;
				// NoMoreDataException carries the final partial page, which is returned so it is
				// still shown.
				return e.getData();
			} catch (NoDataException e) {
				// The remaining failures fall through to the empty list after setting
				// expectionType and emptyString, which pick the empty-state message.
				Log.w("ELRELIO", "No data for potential contacts", context);
				expectionType = ResultType.NO_DATA;
				hasMoreData = false;
				emptyString = getEmptyResultString();
			} catch (ApiException e) {
				Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(),
						context);
				expectionType = ResultType.API_ERROR;
				hasMoreData = false;
			} catch (UnauthorizedException e) {
				emptyString = disconnectedString;
				expectionType = ResultType.UNAUTHORIZED;
				hasMoreData = false;
			} catch (NoInternetConnectionException e) {
				emptyString = context.getString(R.string.error_no_connection);
				expectionType = ResultType.NO_INTERNET;
				hasMoreData = false;
			}
			return new ArrayList<BaseBean>();
		}
	}
	
	@Override
	protected String getEmptyResultString() {
		// No message replaces the empty string; NO_DATA branches assign this null to emptyString.
		return null;
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {}

	@Override
	protected String getAnalyticsContext() {
		// "search" labels page events and is passed to the menu factory, the adapter and the
		// company view.
		return "search";
	}
	
	@Override
	public void onDestroy() {
		if (accountAdapter != null) {
			AccountManager.get(context).removeOnAccountsUpdatedListener(accountAdapter);
		}
		try {
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) { /* Does nothing if not registered */ } 
		super.onDestroy();
	}
	
	/**
	 * Opens the advanced search form and passes the current query text as the "name" extra when
	 * there is one.
	 */
	private void startAdvanceSearchActivity() {
		Intent ite = new Intent(context, AdvancedSearchFormActivity.class);
		if (searchAutoComplete != null
				&& searchAutoComplete.getText() != null) {
			ite.putExtra("name", searchAutoComplete.getText().toString());
		}
		startActivity(ite);
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Long clicks on section headers or the loading placeholder return false, so they are not
		// consumed; other rows go to the base class handling.
		UserBean bean = ((UserBean) itemsList.get((int) id));
		if ((bean.getId().equals("section_contact"))
				|| (bean.getId().equals("section_member"))
				|| (bean.getId().equals("loading"))) {
			return false;
		} else {
			return super.onItemLongClick(parent, view, position, id);
		}
	}

	@Override
	public void onPause() {
		// Cancelling both tasks and removing the trigger keeps a pending member or company search
		// from starting after the screen is left.
		if (quickSearchAsyncTask != null) {
			quickSearchAsyncTask.cancel(true);
		}
		if (companySearchTask != null) {
			companySearchTask.cancel(true);
		}
		handler.removeMessages(TRIGGER_SERACH);
		super.onPause();
	}

	/**
	 * Progress values are partial lists shown while searching. A single value means contacts only,
	 * and two values mean the loading stage.
	 */
	private class QuickSearchTask extends AsyncTask<String, ArrayList<UserBean>, ArrayList<UserBean>> {

		/**
		 * Volatile because the handler writes it on the UI thread while doInBackground reads it in
		 * its loop on a worker thread.
		 */
		private volatile boolean enableSearchRequest = false;
		
		public void enableSearchRequest() {
			enableSearchRequest = true;
		}
		
		@Override
		protected void onPreExecute() {
			// INIT means no failure yet; onPostExecute treats it the same as NO_DATA.
			expectionType = ResultType.INIT;
			isSearchRunning = true;
			searchCompanyView.notifyDataSetChanged();

			if( !resultShown ) {
				EventLogger.onPageEvent(context, "search_results_list");
				resultShown = true;
			}
		}

		@Override
		protected void onCancelled() {
			// Only the current task clears the flag, so a task replaced by a newer one does not
			// mark the newer search as finished.
			if (quickSearchAsyncTask == this) {
				isSearchRunning = false;
			}
		}
		
		@Override
		protected ArrayList<UserBean> doInBackground(String... keyword) {
			ArrayList<UserBean> tmpFitstList = new ArrayList<UserBean>();
			ArrayList<UserBean> tmpFinalList = new ArrayList<UserBean>();
			// Matching contacts come from the local database, so this first stage needs no
			// network.
			ArrayList<UserBean> tmpContacts = DBManager.getInstance(context)
					.getContactsWithSelection(keyword[0].toString());

			// The contact section header is added only when at least one contact matched.
			if (!tmpContacts.isEmpty()) {
				tmpFitstList.add(new UserBean("section_contact"));
				tmpFitstList.addAll(tmpContacts);
			}
			publishProgress(tmpFitstList);

			while (!isCancelled() && !enableSearchRequest) {
				// busy-wait until the delayed trigger enables the member search
			}

			if (isCancelled()) {
				tmpFinalList = tmpFitstList;
			} else {
				// After the trigger, a member header and loading placeholder are appended and
				// published as two values; onProgressUpdate copies the list, so it can change here
				// safely.
				tmpFitstList.add(new UserBean("section_member"));
				tmpFitstList.add(new UserBean("loading"));
				publishProgress(tmpFitstList, new ArrayList<UserBean>());

				Bundle params = new Bundle();
				params.putString("name", keyword[0]);
				params.putString("user_detail", "partial");
				params.putString("limit", String.valueOf(10));
				params.putString("page", String.valueOf(page));
				try {
					// The final list is rebuilt from the contacts, so it does not carry the
					// loading placeholder.
					if (!tmpContacts.isEmpty()) {
						tmpFinalList.add(new UserBean("section_contact"));
						tmpFinalList.addAll(tmpContacts);
					}

					ArrayList<UserBean> tmpMembers = ContentManager.getInstance(getActivity()).getQuickSearchUsers(params, null);

					tmpFinalList.add(new UserBean("section_member"));
					tmpFinalList.addAll(tmpMembers);
					// Shared state is changed only while not cancelled, so an outdated task cannot
					// overwrite flags of the newer search.
					if (!isCancelled()) {
						hasMoreData = true;
					}
				} catch (NoMoreDataException e) {
					Log.w("ELRELIO", "No more data for potential contacts", context);
					if (!isCancelled()) {
						expectionType = ResultType.NO_MORE_DATA;
						hasMoreData = false;
					}
					// Members are still shown when the last page arrives through the exception's
					// data.
					tmpFinalList.add(new UserBean("section_member"));
					tmpFinalList.addAll((Collection<? extends UserBean>) e.getData());
				} catch (NoDataException e) {
					// With no member data, no member header is added; the final list holds only
					// the contacts, if any.
					Log.w("ELRELIO", "No data for potential contacts", context);
					if (!isCancelled()) {
						expectionType = ResultType.NO_DATA;
						hasMoreData = false;
					}
					emptyString = getEmptyResultString();
				} catch (ApiException e) {
					Log.e("ELRELIO", "getPotentialContacts " + e.getMessage(), context);
					if (!isCancelled()) {
						expectionType = ResultType.API_ERROR;
						hasMoreData = false;
					}
				} catch (UnauthorizedException
						e) {
					emptyString = disconnectedString;
					if (!isCancelled()) {
						expectionType = ResultType.UNAUTHORIZED;
						hasMoreData = false;
					}
				} catch (NoInternetConnectionException e) {
					emptyString = context.getString(R.string.error_no_connection);
					if (!isCancelled()) {
						expectionType = ResultType.NO_INTERNET;
						hasMoreData = false;
					}
				}
			}
			return tmpFinalList;
		}
		
		@Override
		protected void onProgressUpdate(ArrayList<UserBean>... values) {
			itemsList.clear();
			// The published list replaces itemsList's contents in place, and the adapter is
			// notified.
			itemsList.addAll(values[0]);
			adapter.notifyDataSetChanged();
			// During the loading stage the empty views are left alone; for contacts only with no
			// matches, the no-data view stays hidden until the member search ends.
			if( values.length > 1) {
				// DO NOTHING
			} else if( values.length == 1) {
				if (itemsList.isEmpty()) {
					emptyResultNoDataView.setVisibility(View.INVISIBLE);
				}
			}
		}
		
		@Override
		protected void onPostExecute(ArrayList<UserBean> result) {
			isSearchRunning = false;
			itemsList.clear();
			// The final list replaces everything shown, dropping the placeholder.
			itemsList.addAll(result);
			
			// remove footer and display emptyView
			if (listView.getRefreshableView() != null) {
				try {
					listView.getRefreshableView().removeFooterView(footerView);
				} catch (NullPointerException e) {} 
				
				// INIT or NO_DATA: the footer is re-added only when hasMoreData is true, for
				// example after a full page of 10 members, and the no-data view is made visible.
				if (expectionType == ResultType.INIT
						|| expectionType == ResultType.NO_DATA) {
					if (hasMoreData) {
						if (footerView != null) {
							listView.getRefreshableView().addFooterView(footerView,
									null, false);
						}
					}
					emptyResultNoDataView.setVisibility(View.VISIBLE);
				} else if ((expectionType == ResultType.API_ERROR
						|| expectionType == ResultType.NO_INTERNET || expectionType == ResultType.UNAUTHORIZED)
						&& emptyResultErrorView != null && itemsList.isEmpty()) {
					if (emptyResultErrorView != null
							&& emptyResultErrorView
									.findViewById(R.id.retryTextview) != null) {
						((TextView)emptyResultErrorView
								.findViewById(R.id.retryTextview))
								.setText(emptyString);
					}
					try {
						listView.setEmptyView(emptyResultErrorView);
					} catch (IllegalStateException e) {
					} 
				}
				adapter.notifyDataSetChanged();
				searchCompanyView.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onMessengerButtonClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The messenger button gets the same handling as a long click, including skipping headers
		// and the placeholder.
		onItemLongClick(parent, view, position, id);//long click = messenger button click
	}

	@Override
	public boolean isMainListEmpty() {
		// The list counts as empty only when no quick search is running.
		return !isSearchRunning && itemsList.isEmpty();
	}

	@SuppressWarnings("unchecked")
	protected void startCompanySearch(String keyword) {
		// Runs on the thread pool for the same reason as startQuickSearch, so it is not queued
		// behind the waiting QuickSearchTask.
		companySearchTask = new CompanySearchTask();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			companySearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
		} else {
			companySearchTask.execute(keyword);
		}
	}

	@Subscribe
	public void onCompanyFollowChange(CompanyFollowChangeEvent event) {
		// Unlike the contact update, every matching company is updated, with no early break.
		for (int i = 0; i < companyBeans.size(); i++) {
			if (companyBeans.get(i).getId().equals(event.getCompanyBean().getId())) {
				companyBeans.get(i).setFollowing(event.getCompanyBean().isFollowing());
			}
		}
		searchCompanyView.notifyDataSetChanged();
	}

	@Override
	public boolean isShowCompany() {
		// The company section shows only when the last company search returned results.
		return !companyBeans.isEmpty();
	}

	private class CompanySearchTask extends AsyncTask<String, Void, ArrayList<CompanyBean>> {

		/**
		 * Keeps the keyword this task searched for, so the header is labelled with the query that
		 * produced these results and not the field's later text.
		 */
		private String currentKeyword;

		@Override
		protected ArrayList<CompanyBean> doInBackground(String... keyword) {
			currentKeyword = keyword[0];
			Bundle params = new Bundle();
			params.putString("keywords", currentKeyword);
			params.putString("user_detail", "partial");
			ArrayList<CompanyBean> quickSearchCompanies;
			try {
				quickSearchCompanies = ContentManager.getInstance(context)
						.getQuickSearchCompanies(params, null);
			} catch (NoMoreDataException |ApiException | UnauthorizedException | NoInternetConnectionException | NoDataException e ) {
				quickSearchCompanies = new ArrayList<CompanyBean>();
			}
			return quickSearchCompanies;
		}

		@Override
		protected void onPostExecute(ArrayList<CompanyBean> result) {
			// Refilled in place, since searchCompanyView holds this same list.
			companyBeans.clear();
			companyBeans.addAll(result);
			searchCompanyView.setKeyword(currentKeyword);
			searchCompanyView.notifyDataSetChanged();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Bound to the looper of the thread constructing the fragment, so handleMessage runs there and
	 * may start tasks and read the field.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Releases the current quick search to fetch members and starts the company search
			// with the field's text at trigger time.
			if( msg.what == TRIGGER_SERACH) {
				if (quickSearchAsyncTask != null) {
					quickSearchAsyncTask.enableSearchRequest();
				}
				startCompanySearch(searchAutoComplete.getText().toString());
			}
		}
	};
	

}
