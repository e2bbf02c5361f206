/*
 * Shows potential contacts in a pull-to-refresh gallery, loading them ten per page from
 * ContentManager. requestData runs getData on a background AsyncTask. getData records the outcome
 * in expectionType, hasMoreData and emptyString, and onPostExecute reads those fields on the UI
 * thread to fill itemsList and choose between the gallery, the retry view and the no-data view.
 * isGettingData stops pull-to-refresh and load-more from starting a second load while one is
 * running. Item clicks open profiles, long clicks open a contact menu dialog, and add-contact
 * events from the event bus update matching items in place.
 */
package com.elrelio.shared.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.library.pulltorefreshgallery.view.PTROneStopGallery;
import com.elrelio.library.pulltorefreshgallery.view.PullToRefreshBase;
import com.elrelio.library.pulltorefreshgallery.widget.VDAdapterView;
import com.elrelio.library.pulltorefreshgallery.widget.VDGallery;
import com.elrelio.shared.R;
import com.elrelio.core.adapter.LongClickItemAdapter;
import com.elrelio.shared.adapter.PotentialContactsAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.core.util.BusProvider;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

/**
 * The fragment is its own listener for gallery item clicks and long clicks, for the no-data view's
 * feature button, and for touches on the gallery.
 */
public class PotentialContactsGalleryFragment extends Fragment implements VDAdapterView.OnItemClickListener, VDAdapterView.OnItemLongClickListener, View.OnClickListener , View.OnTouchListener {

	/**
	 * Sent as the page size, and also used as a threshold: a successful load that leaves fewer
	 * than 10 items in itemsList turns hasMoreData off.
	 */
	protected static final int LIMIT = 10;

	// analytics
	protected static final String ANALYTICS_CONTEXT = "home_suggestions_list";
	/**
	 * Analytics context of the previous screen. setAnalyticsContext can fill it before
	 * onActivityCreated, which then keeps that value instead of reading the intent extra.
	 */
	protected String analyticsPrevContext;

	/**
	 * This flag is set in onPreExecute and cleared in onPostExecute only for INIT or
	 * NO_MORE_DATA. After any other outcome it stays true, so refresh and load-more do nothing
	 * until retry.
	 */
	protected boolean isGettingData = false;
	/**
	 * Decides whether load-more fetches another page. getData sets it back to true before each
	 * fetch, and any exception clears it.
	 */
	protected boolean hasMoreData = true;
	/**
	 * Outcome of the latest getData call, with INIT meaning success. It is written on the
	 * background thread and read in onPostExecute to pick the view to show.
	 */
	protected ExpectionType expectionType = ExpectionType.INIT;
	/**
	 * Page number is 1-based. A top refresh resets it to 1, and load-more increments it before
	 * fetching.
	 */
	protected int page = 1;
	/**
	 * Scratch reference that onAddContactButtonChange reassigns for each item it checks.
	 */
	protected UserBean userBean;
	/**
	 * Backing list handed directly to the adapter, so changes show after notifyDataSetChanged.
	 */
	protected ArrayList<BaseBean> itemsList;
	protected AlertDialog longClickAlertDialog;

	private View root;
	private PotentialContactsAdapter adapter;
	private PTROneStopGallery gallery;
	private LinearLayout loadingView;
	private LinearLayout galleryView;
	private Context context;
	/**
	 * Text for the retry view. It starts as the server-connection error, and getData replaces it
	 * for unauthorized and no-internet failures. API errors keep whatever text was set last.
	 */
	private String emptyString = "";
	/**
	 * The retry handler compares the shown text with this string to choose between logout and
	 * reload.
	 */
	private String disconnectedString = "";
	// layout for empty/failed result about the loading data
	private View emptyResultView;
	// layout for empty result about missing data from server
	protected View emptyResultNoDataView;
	// retry buttons
	private Button retryButton;

	protected IMenuFactory menuFactory;

	/**
	 * SYNCING is tested in onPostExecute alongside the other retryable errors.
	 */
	protected enum ExpectionType {
		INIT, NO_DATA, NO_INTERNET, NO_MORE_DATA, API_ERROR, UNAUTHORIZED, HIDDEN_NEWS, HIDDEN_CONTACTS, SYNCING
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.fragment_potential_gallery, null);

		gallery = (PTROneStopGallery) root.findViewById(R.id.gallery);
		loadingView = (LinearLayout) root.findViewById(R.id.loading);

		galleryView = (LinearLayout) root.findViewById(R.id.galleryview);	
		emptyResultView = root.findViewById(R.id.retry_view);
		// Both empty-state views stay hidden until a load result selects one of them.
		emptyResultView.setVisibility(View.GONE);

		retryButton = (Button) emptyResultView.findViewById(R.id.retryButton);

		emptyResultNoDataView = (LinearLayout) root.findViewById(R.id.list_item_empty_key_btn);
		emptyResultNoDataView.setVisibility(View.GONE);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();

		disconnectedString = context.getString(R.string.message_disconnected);

		// Only falls back to the intent extra when setAnalyticsContext has not already supplied a
		// value.
		if (null == analyticsPrevContext) analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
		emptyString = context.getString(R.string.error_connection_server);

		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.result_empty_suggestions);
		((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setText(R.string.error_visits_no_visits_detail);
		((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setOnClickListener(this);

		itemsList = new ArrayList<BaseBean>();
		// The adapter shares itemsList itself rather than a copy, so onPostExecute edits it
		// directly.
		adapter = new PotentialContactsAdapter(getActivity(), gallery, R.layout.list_item_member_suggestion_gallery, itemsList);
		adapter.setAnalyticsContext(getAnalyticsContext());
		gallery.setDisableScrollingWhileRefreshing(false);
		gallery.getRefreshableView().setAdapter(adapter);
		gallery.getRefreshableView().setOnItemClickListener(this);	
		gallery.getRefreshableView().setClickScrollToChildEnable(false);
		gallery.getRefreshableView().setOnItemLongClickListener(this);
		gallery.getRefreshableView().setOnTouchListener(this);

		
		// Long-click menus for contacts are built by this factory, tagged with this fragment's
		// analytics context.
		menuFactory = new ContactMenuFactory((ActionBarActivity) getActivity(), getAnalyticsContext());

		gallery.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh that arrives while a load is running is dropped rather than queued.
				if (!isGettingData) requestData(true);
			}
		});

		gallery.setOnLoadMoreListener(new PullToRefreshBase.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// When no more data is expected, the footer is removed instead of fetching.
				if (hasMoreData) {
					if (!isGettingData) requestData(false);
				} else adapter.removeFooterLoadingView(true);
			}
		});

		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The choice is made from the displayed text: after an unauthorized failure it
				// equals disconnectedString, so the button logs out instead of reloading.
				if (((TextView) emptyResultView.findViewById(R.id.retryTextview)).getText().equals(disconnectedString)) {
					((BaseActivity)getActivity()).logout();
				} else {
					// Clears the error state before the reload.
					expectionType = ExpectionType.INIT;
					requestData(true);
				}
			}
		});
		// The first load is a top refresh, so it starts at page 1.
		requestData(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// register event bus
		BusProvider.getInstance().register(this);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		try {
			// Registration happens in onResume, so this can run without a matching register; the
			// IllegalArgumentException covers that case.
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException ex) {
			// not registered
		}
		super.onDestroy();
	}

	@Subscribe
	public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
		for (int i = 0; i < itemsList.size(); i++) {
			// Every item is cast to UserBean, so itemsList is expected to hold only users. Only
			// the first item with a matching id is updated.
			userBean = (UserBean) itemsList.get(i);
			if (userBean.getId().equals(event.getUserBean().getId())) {
				userBean.setAddContactState(event.getUserBean().getAddContactState());
				userBean.setShowDeleteSuggestionButton(event.getUserBean().isShowDeleteSuggestionButton());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	public void requestData(final boolean isTop) {
		AsyncTask<Void, Void, String[]> task = new AsyncTask<Void, Void, String[]>() {
			private ArrayList<BaseBean> fetched;

			@Override
			protected void onPreExecute() {
				isGettingData = true;
				// On a reload from the retry view, the loading view replaces the retry message
				// while the fetch runs.
				if(PotentialContactsGalleryFragment.this.emptyResultView.getVisibility() == View.VISIBLE) {
					PotentialContactsGalleryFragment.this.loadingView.setVisibility(View.VISIBLE);
					PotentialContactsGalleryFragment.this.emptyResultView.setVisibility(View.GONE);
				}
			}

			@Override
			protected String[] doInBackground(Void... arg0) {
				// Only the fetch runs here; itemsList is changed in onPostExecute on the UI thread.
				if (isTop) {
					page = 1;
				} else {
					page++;
				}
				// The return value is unused; the fetched list reaches onPostExecute through this
				// field. On failures getData returns an empty list, so fetched is never null for
				// them.
				fetched = (ArrayList<BaseBean>) getData();
				return null;
			}

			@Override
			protected void onPostExecute(String[] result) {
				if (isTop) {
					// A top refresh drops old items and the header state before appending.
					// Load-more keeps them and appends the new page.
					itemsList.clear();
					adapter.getHeaderLoadingView().clear();
				}
				itemsList.addAll(fetched);
				PotentialContactsGalleryFragment.this.loadingView.setVisibility(View.GONE);
				// try again
				if (expectionType == ExpectionType.API_ERROR || expectionType == ExpectionType.NO_INTERNET ||
						expectionType == ExpectionType.UNAUTHORIZED || expectionType == ExpectionType.SYNCING) {
					// A retryable failure hides the gallery even on load-more, so items already
					// loaded are kept but not shown.
					PotentialContactsGalleryFragment.this.galleryView.setVisibility(View.GONE);
					PotentialContactsGalleryFragment.this.emptyResultNoDataView.setVisibility(View.GONE);
					PotentialContactsGalleryFragment.this.emptyResultView.setVisibility(View.VISIBLE);
					((TextView) PotentialContactsGalleryFragment.this.emptyResultView.findViewById(R.id.retryTextview)).setText(emptyString);
					// when disconnected, relabel the retry button
					if (PotentialContactsGalleryFragment.this.retryButton != null && emptyString.equals(disconnectedString)) {
						// For an unauthorized result emptyString equals disconnectedString, so the
						// button is relabelled to match its logout action.
						PotentialContactsGalleryFragment.this.retryButton.setText(context.getString(R.string.error_retry_disconnected));
					}
				} else if (expectionType == ExpectionType.NO_DATA) {
					// nodata
					PotentialContactsGalleryFragment.this.galleryView.setVisibility(View.GONE);
					// An empty result shows the no-data view, whose button opens profile editing.
					PotentialContactsGalleryFragment.this.emptyResultNoDataView.setVisibility(View.VISIBLE);
					PotentialContactsGalleryFragment.this.emptyResultView.setVisibility(View.GONE);
				}

				// Only success and end-of-data results reach this branch. For those, the footer and
				// selection are updated.
				if (expectionType == ExpectionType.INIT || expectionType == ExpectionType.NO_MORE_DATA) {
					// hasMoreData
					if (itemsList.size() < LIMIT) hasMoreData = false;
					// On load-more the old footer is removed first, then added back only if more
					// pages remain.
					if (!isTop) adapter.removeFooterLoadingView(true);
					if (hasMoreData) adapter.addFooterLoadingView(true);
					if (isTop) ((VDGallery)gallery.getRefreshableView()).setSelection(0, true);
					PotentialContactsGalleryFragment.this.galleryView.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				}
				// Every outcome, errors and an empty result too, ends the refresh and releases
				// isGettingData, so the list can be loaded again.
				gallery.onRefreshComplete();
				isGettingData = false;
			}
		};

		// From Honeycomb on, the thread pool is used, because execute there runs tasks one at a
		// time on a single thread.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else task.execute();
	}

	/**
	 * Runs on the AsyncTask worker thread. It returns the fetched page, the partial page carried
	 * by NoMoreDataException, or an empty list for every other failure.
	 */
	protected ArrayList<? extends BaseBean> getData() {
		// Both are reset on every call, so no result outlives its load. Each catch below sets them.
		hasMoreData = true;
		expectionType = ExpectionType.INIT;
		Bundle params = new Bundle();
		params.putString("limit", String.valueOf(LIMIT));
		params.putString("page", String.valueOf(page));
		params.putString("order", "RANDOM");
		params.putString("user_detail", "partial");
		try {
			return ContentManager.getInstance(context).getPotentialContacts(params, null);
		} catch (NoMoreDataException e) {
			Log.w(TAG, "No more data for potential contacts", context);
			hasMoreData = false;
			expectionType = ExpectionType.NO_MORE_DATA;
			// The last page can still carry items, so they are returned and shown like a normal
			// result.
			return e.getData();
		} catch (NoDataException e) {
			Log.w(TAG, "No data for potential contacts", context);
			expectionType = ExpectionType.NO_DATA;
			hasMoreData = false;
			emptyString = context.getString(R.string.result_empty_suggestions);
		} catch (ApiException e2) {
			Log.e(TAG, "getPotentialContacts " + e2.getMessage(), context);
			hasMoreData = false;
			expectionType = ExpectionType.API_ERROR;
		} catch (UnauthorizedException e) {
			emptyString = context.getString(R.string.message_disconnected);
			hasMoreData = false;
			expectionType = ExpectionType.UNAUTHORIZED;
		} catch (NoInternetConnectionException e2) {
			hasMoreData = false;
			expectionType = ExpectionType.NO_INTERNET;
			emptyString = context.getString(R.string.error_no_connection);
		}

		// Reached only after NoDataException, ApiException, UnauthorizedException or
		// NoInternetConnectionException.
		return new ArrayList<UserBean>();
	}

	@Override
	public void onItemClick(VDAdapterView<?> parent, View view, int position, long id) {
		// The row id, not the position, is used as the index into itemsList.
		startProfileActivity((UserBean)itemsList.get((int) id));
	}

	public void startProfileActivity(UserBean userBean) {
		// Users without an id are not opened.
		if (null != userBean.getId()) {
			Intent ite = new Intent(getActivity(), ProfileActivity.class);
			ite.putExtra("extra_user_bean", userBean);
			ite.putExtra("extra_context", getAnalyticsContext());
			startActivity(ite);
		}
	}


	protected String getAnalyticsContext() {
		return ANALYTICS_CONTEXT;
	}

	public void setAnalyticsContext(String analyticsContext) {
		this.analyticsPrevContext = analyticsContext;
	}

	@Override
	public boolean onItemLongClick(VDAdapterView<?> parent, View view, int position, long id) {
		final AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
		LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each long click builds a fresh dialog. Its list shows the menu items that menuFactory
		// creates for the pressed user.
		final View dialogview = factory.inflate(R.layout.dialog_longclick, null);
		((ListView)dialogview).setAdapter(new LongClickItemAdapter(
				getActivity(), 
				R.layout.list_item_long_click_menu, 
				menuFactory.createMenuItems(itemsList.get((int) id))));	
		longClickAlertDialog = ab.create();
		longClickAlertDialog.setView(dialogview,0,0,0,0);
		longClickAlertDialog.show(); 
		((ListView) dialogview).setOnItemClickListener(menuFactory.createMenuItemsListener(view, longClickAlertDialog, itemsList.get((int) id)));
		return false;
	}

	private static final String TAG = "ELRELIO";

	public void startMessageNewActivity(MessageBean messageBean, UserBean userBean) {
		Intent ite = new Intent(getActivity(), MessageNewActivity.class);
		if (null != messageBean) {
			// The caller's bean is changed in place: replyToAll is turned off before it is passed
			// to MessageNewActivity.
			messageBean.setReplyToAll(false);
			ite.putExtra("extra_message_bean", messageBean);
		}
		if (null != userBean) ite.putExtra("extra_user_bean", userBean);
		startActivity(ite);
	}

	@Override
	public void onClick(View v) {
		/** start the profile Edit Activity */
		Intent ite = new Intent(getActivity(), ProfileEditActivity.class);
		// Opens profile editing for the locally stored current user, as offered by the no-data
		// view.
		ite.putExtra("extra_user_bean", ContentManager.getInstance(getActivity()).getLocalMe());
		startActivity(ite);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches are only observed: returning false leaves scrolling to the gallery. The adapter
		// is refreshed only when it reports a layer to remove.
		if(adapter != null && adapter.isNeedRemoveLayer()) {
			adapter.notifyDataSetChanged();
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
