/*
 * Base for a paged, pull-to-refresh list screen shown in a sliding panel; subclasses supply the
 * data, adapter, long-click menu and texts through the abstract methods. onCreateView builds the
 * list, loading view and retry views, and onActivityCreated wires the adapter and listeners and
 * starts the first load. Every load goes through requestData, which runs getData off the main
 * thread, merges the result into itemsList by RefreshMode, then picks the footer or empty view
 * from expectionType. Scrolling to the end pages in more items, and when needToDownLoadPicture is
 * set, onScrollStateChanged rebuilds downloadList from a window of items around the screen's
 * middle.
 */
package com.elrelio.shared.ui.tablet.slide;

import com.elrelio.android.ui.tablet.slide.BaseSlidingFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrelio.shared.R;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.adapter.LongClickItemAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.phone.MessageActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

public abstract class BaseListTabletFragment extends BaseSlidingFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener{

	protected static final int LIMIT = 10;
	/**
	 * Request code for MessageActivity, so a result from that screen can be told apart from
	 * others.
	 */
	public static final int MESSAGE_REQ_CODE = 0x1320;
	/**
	 * Width of the picture window; half of it (5) is taken on each side of middlePosition.
	 */
	protected static final int SIZE_DOWNLOAD = 10;
	protected LayoutInflater inflater;
	/**
	 * Backing list for all loaded items; it survives configuration changes because the fragment is
	 * retained, which is how onActivityCreated tells a fresh start from a recreated view.
	 */
	protected ArrayList<BaseBean> itemsList;
	protected ArrayAdapter<? extends BaseBean> adapter;
	protected PullToRefreshListView listView;
	protected LinearLayout headerViewContainer;
	protected IMenuFactory menuFactory;
	protected View loadingView;
	/**
	 * SINCE puts new results at the front, REFRESH_ALL replaces the list, and UNTIL (or null)
	 * appends them at the end.
	 */
	protected enum RefreshMode {SINCE, UNTIL, REFRESH_ALL};
	protected RefreshMode mode;
	protected int page = 1;
	/**
	 * Written by onScroll and read by onScrollStateChanged when scrolling stops.
	 */
	protected int middlePosition = 0;
	/**
	 * start and end form the half-open range [start, end) of itemsList that startDownloadPicture
	 * copies.
	 */
	protected int start = 0;
	protected int end = 0;
	protected Context context;
	protected View emptyResultNoDataView;
	protected View footerView;
	protected View headerView;
	protected View emptyResultErrorView;
	protected View emptyResultErrorFooterView;
	protected Button retryButton;
	protected Button retryButtonFooter;
	protected String emptyString = "";
	protected String disconnectedString ="";
	protected boolean isFastScrollEnabled = false;
	/**
	 * Gates paging in onScroll and whether the load-more footer is shown.
	 */
	protected boolean hasMoreData = true;
	/**
	 * Reset to INIT before each load; onPostExecute picks its footer and empty-view handling from
	 * the value it holds after getData returns.
	 */
	protected ResultType expectionType = ResultType.INIT;
	protected AlertDialog longClickAlertDialog;
	protected String analyticsPrevContext;
	protected boolean needToSavePicture = false;
	protected boolean needToDownLoadPicture = false;
	protected UserBean userBean;
	protected RelativeLayout rootView;
	protected AccountAdapter accountAdapter;
	protected boolean pullToRefresh = false;
	/**
	 * When true, onActivityCreated does none of its list setup.
	 */
	protected boolean byPassOnActivityCreated = false;
	protected boolean isLongClickable = false;
	protected ArrayList<BaseBean> downloadList;
	protected abstract String getEmptyResultString();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Retaining the instance keeps itemsList across rotation, so onActivityCreated finds it
		// non-null and shows the list without a new request.
		setRetainInstance(true);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
		this.footerView = inflater.inflate(R.layout.list_item_load_more, null, false);
		// The retry layout is inflated twice so one copy can serve as the empty view while the
		// other is added as a footer.
		this.emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
		this.emptyResultErrorFooterView = inflater.inflate(R.layout.list_item_empty_retry, null, false);

		this.emptyString = getString(R.string.error_connection_server);
		this.disconnectedString = getString(R.string.message_disconnected);

		retryButton = (Button)this.emptyResultErrorView.findViewById(R.id.retryButton);
		retryButton.setOnClickListener(retryButtonClickListener);

		retryButtonFooter = (Button)this.emptyResultErrorFooterView.findViewById(R.id.retryButton);
		retryButtonFooter.setOnClickListener(retryButtonClickListener);

		View root = inflater.inflate(R.layout.fragment_base_list, null);

		this.rootView = (RelativeLayout) root.findViewById(R.id.root);
		this.listView = (PullToRefreshListView) root.findViewById(R.id.list);
		// A pull reloads everything only when the mode field is REFRESH_ALL; otherwise it fetches
		// newer items, which are put at the front.
		this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				if (mode == RefreshMode.REFRESH_ALL) {
					requestData(mode);
				} else {
					requestData(RefreshMode.SINCE);
				}
			}
		});
		// The list stays hidden behind the loading view until the first load finishes and
		// onPostExecute swaps the two.
		this.listView.setVisibility(View.GONE);
		this.loadingView = root.findViewById(R.id.loading);
		
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.context = getActivity();
		if (!this.byPassOnActivityCreated) {
			this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// init runs before initAdapter, so subclass setup is in place when the adapter is
			// built.
			init();

			// Retrieve the analytics context passed in the intent
			if (this.analyticsPrevContext == null) {
				// Read from the intent only when setAnalyticsContext has not already set it.
				this.analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
			}

			// init arrayList
			this.downloadList = new ArrayList<BaseBean>();
			if (this.itemsList == null) {
				this.itemsList = new ArrayList<BaseBean>();
				// Search intents make no request here; the list starts empty until a load is
				// triggered.
				if (!Intent.ACTION_SEARCH.equals(getActivity().getIntent().getAction())) {
					this.userBean = (UserBean)getActivity().getIntent().getParcelableExtra("extra_user_bean");
					if (getArguments() != null) {
						// Arguments, when present, override the user taken from the intent extra.
						this.userBean = (UserBean)getArguments().getParcelable("extra_user_bean");
					}
					requestData(RefreshMode.SINCE);
				}
			} else {
				// A retained list already has data, so the loading view is skipped.
				this.loadingView.setVisibility(View.GONE);
				this.listView.setVisibility(View.VISIBLE);
			}

			this.adapter = initAdapter();

			if (this.hasMoreData) {
				// Header and footer views are added before setAdapter, which older platform
				// versions require.
				this.listView.getRefreshableView().addFooterView(footerView, null, false);
			}

			if (this.headerView != null) {
				this.listView.getRefreshableView().addHeaderView(headerView, null, false);
			}

			this.listView.getRefreshableView().setFastScrollEnabled(isFastScrollEnabled);
			this.listView.getRefreshableView().setCacheColorHint(0);
			this.listView.getRefreshableView().setAdapter(adapter);
			this.listView.getRefreshableView().setOnItemClickListener(this);
			if(this.isLongClickable) this.listView.getRefreshableView().setOnItemLongClickListener(this);
			this.listView.setOnScrollListener(this);
			this.listView.setPullToRefreshEnabled(pullToRefresh);
			this.menuFactory = initLongClickMenuFactory();
		}
	}
	
	protected abstract void init();
	protected abstract ArrayAdapter<? extends BaseBean> initAdapter();
	protected abstract ArrayList<? extends BaseBean> getData(RefreshMode mode);
	protected abstract IMenuFactory initLongClickMenuFactory();
	protected abstract void onGetDataFinished(ArrayList<? extends BaseBean> results);
	
	public void requestData(final RefreshMode mode){
		// mMode and previousLastItemIndex are captured per task, so each load merges its own
		// result even when several tasks overlap.
		AsyncTask<Void, Void, ArrayList<? extends BaseBean>> task = new AsyncTask<Void, Void, ArrayList<? extends BaseBean>>() {
			RefreshMode mMode;
			int previousLastItemIndex;
			
			@Override
			protected void onPreExecute() {
				this.mMode = mode;
				// Marks a load as running so onScroll does not start another one.
				isGettingData = true;
				expectionType = ResultType.INIT;
				super.onPreExecute();
			}

			@Override
			protected ArrayList<? extends BaseBean> doInBackground(Void... params) {
				return getData(this.mMode);
			}

			@Override
			protected void onPostExecute(ArrayList<? extends BaseBean> result) {
				if (this.mMode == RefreshMode.SINCE) {
					this.previousLastItemIndex = -1;
					itemsList.addAll(0, result);
				} else if (this.mMode == RefreshMode.REFRESH_ALL) {
					this.previousLastItemIndex = -1;
					itemsList.clear();
					itemsList.addAll(result);
				} else {
					// Records the last index before appending, so the picture window begins at the
					// first new item.
					this.previousLastItemIndex = itemsList.size() - 1;
					itemsList.addAll(result);
				}

				onGetDataFinished(result);

				listView.onRefreshComplete();
				loadingView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);

				if (needToDownLoadPicture) {
					start = this.previousLastItemIndex + 1;
					// Window of at most SIZE_DOWNLOAD new items: after appending 10 to 25 items,
					// previousLastItemIndex is 24, start is 25 and end is min(35, 35) = 35; for
					// SINCE, start is 0 and end is min(size, 10).
					end = (itemsList.size() < this.previousLastItemIndex + SIZE_DOWNLOAD + 1) ? itemsList.size() : this.previousLastItemIndex + SIZE_DOWNLOAD + 1;
					startDownloadPicture();
				}

				if (listView.getRefreshableView() != null) {
					// Remove all footer views
					try { listView.getRefreshableView().removeFooterView(footerView); } catch (NullPointerException ex) {}
					try { listView.getRefreshableView().removeFooterView(emptyResultErrorView); } catch (NullPointerException ex) {}
					try { listView.getRefreshableView().removeFooterView(emptyResultErrorFooterView); } catch (NullPointerException ex) {}

					if (listView.getRefreshableView().getEmptyView() != null) {
						listView.getRefreshableView().getEmptyView().setVisibility(View.GONE);
					}

					/*
					 *  All these cases means the screen layout is ended so we do not add 
					 *  any more data. Then, we hide the headerView for pull to refresh action.
					 */
					if (expectionType == ResultType.NO_DATA || expectionType == ResultType.HIDDEN_CONTACTS) {
						if (headerViewContainer != null) headerViewContainer.setVisibility(View.GONE);

						if (emptyResultNoDataView != null && itemsList.isEmpty()) {
							try {
								listView.setEmptyView(emptyResultNoDataView);
							} catch (IllegalStateException ex) {}
						}
					} else if (expectionType == ResultType.API_ERROR || expectionType == ResultType.NO_INTERNET || expectionType == ResultType.UNAUTHORIZED ||  expectionType == ResultType.SYNCING) {
						/**
						 * If we have an empty list, then we set the retry screen has an emptyView but
						 * if not, we set the retry screen has a footerView.
						 */

						if (emptyResultErrorView != null && itemsList.isEmpty()) {
							if (emptyResultErrorView != null && emptyResultErrorView.findViewById(R.id.retryTextview) != null) {
								((TextView)emptyResultErrorView.findViewById(R.id.retryTextview)).setText(emptyString);
							}
								
							if (retryButton != null) {
								if (emptyString.equals(disconnectedString)) retryButton.setText(context.getString(R.string.error_retry_disconnected));
							}

							try {
								listView.setEmptyView(emptyResultErrorView);
							} catch (IllegalStateException ex) {}
						} 
						
						// Only paging loads (UNTIL or null) add the retry footer, so with 30 items
						// loaded a failed next page shows retry below them, while a failed SINCE
						// or REFRESH_ALL does not.
						if(mode != RefreshMode.SINCE && mode != RefreshMode.REFRESH_ALL){
							if (emptyResultErrorFooterView != null) {
								if (emptyResultErrorFooterView != null && emptyResultErrorFooterView.findViewById(R.id.retryTextview) != null) {
									((TextView)emptyResultErrorFooterView.findViewById(R.id.retryTextview)).setText(emptyString);
								}
								
								if (retryButtonFooter != null) {
									if (emptyString.equals(disconnectedString)) retryButtonFooter.setText(context.getString(R.string.error_retry_disconnected));
								}
								listView.getRefreshableView().addFooterView(emptyResultErrorFooterView, null, false);
							}
						}
					} else if (expectionType == ResultType.SYNC_ERROR) {
						try {
							listView.setEmptyView(emptyResultErrorView);
						} catch (IllegalStateException ex) {}
					} else if (expectionType == ResultType.INIT) {
						if (headerViewContainer != null) headerViewContainer.setVisibility(View.VISIBLE);

						if (hasMoreData && footerView != null) listView.getRefreshableView().addFooterView(footerView, null, false);
					} 
					isGettingData = false;

					drawViewsOnReady();
				}
			}
		};

		// From Honeycomb on, execute() runs tasks one at a time, so the thread-pool executor lets
		// loads run in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	public void startProfileActivity(UserBean user) {
		// Nothing happens for a null user or one without an id.
		if (user != null && !StringUtils.isEmpty(user.getId())) {
			Intent intent = new Intent(getActivity(), ProfileActivity.class);
			intent.putExtra("extra_user_bean", user);
			intent.putExtra("extra_context", getAnalyticsContext());
			startActivity(intent);
		}
	}

	public void startMessageActivity(MessageBean message) {
		Intent intent = new Intent(getActivity(), MessageActivity.class);
		intent.putExtra("extra_message_bean", message);
		startActivityForResult(intent, MESSAGE_REQ_CODE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The end is reached when the last visible row is the last row: first 20 plus visible 7
		// equals total 27.
		int listVisibleItem = firstVisibleItem + visibleItemCount;
		// Middle row of the screen, rounding up: 7 rows from 20 give 20 + 4 = 24, and 6 rows give
		// 20 + 3 = 23.
		this.middlePosition = ((visibleItemCount % 2 == 0) ? visibleItemCount/2 : (visibleItemCount+1)/2) + firstVisibleItem;
		if (listVisibleItem == totalItemCount && !isGettingData && hasMoreData) {
			// page and isGettingData change at once, so scroll callbacks that arrive before the
			// task starts do not request the same page again.
			page++;
			isGettingData = true;
			if (pullToRefresh) {
				requestData(RefreshMode.UNTIL);
			} else {
				requestData(null);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//Just for pictures
		if (this.needToDownLoadPicture) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// With middlePosition 24 and 40 items the window is 19 to 29; with 37 it is 32 to
				// 40; with 3 it is 0 to 8. For 8 items and middle 4 the second case gives start
				// -1, which startDownloadPicture raises to 0.
				if (this.middlePosition > SIZE_DOWNLOAD/2 && this.middlePosition < itemsList.size()-SIZE_DOWNLOAD/2) {
					start = this.middlePosition - SIZE_DOWNLOAD/2;
					end = this.middlePosition + SIZE_DOWNLOAD/2;
				} else if (this.middlePosition >= itemsList.size()-SIZE_DOWNLOAD/2) {
					start = this.middlePosition - SIZE_DOWNLOAD/2;
					end = itemsList.size();
				} else if (this.middlePosition <= SIZE_DOWNLOAD/2) {
					start = 0;
					end = this.middlePosition + SIZE_DOWNLOAD/2;
				}
				startDownloadPicture();
			default:
				break;
			}
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
	    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ListView listView = (ListView) inflater.inflate(R.layout.dialog_longclick, null);
		// Indexes itemsList with the row id rather than the list position.
		LongClickItemAdapter adapter = new LongClickItemAdapter(getActivity(), R.layout.list_item_long_click_menu, menuFactory.createMenuItems(itemsList.get((int)id)));
		listView.setAdapter(adapter);
		this.longClickAlertDialog = builder.create();
		this.longClickAlertDialog.setView(listView, 0, 0, 0, 0);
		this.longClickAlertDialog.show();
		listView.setOnItemClickListener(menuFactory.createMenuItemsListener(view, longClickAlertDialog, itemsList.get((int)id)));
		// Returns true, so the long press is consumed and the normal click handler does not run.
		return true;
	}
	
	private android.view.View.OnClickListener retryButtonClickListener = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Compares against the text of the retry view that holds the clicked button.
			if (((TextView)(v == retryButtonFooter ? emptyResultErrorFooterView : emptyResultErrorView).findViewById(R.id.retryTextview)).getText().equals(disconnectedString)) {
				((BaseActivity) getActivity()).logout();
			} else {
				//If the list is empty, it  means it is the first time that we load the activity
				if (itemsList.isEmpty()) {
					// An empty list reloads from the start behind the loading view; otherwise the
					// load-more footer replaces the retry footer and the next page is appended.
					hasMoreData = true;
					loadingView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					requestData(RefreshMode.SINCE);
				} else {
					hasMoreData = true;
					listView.getRefreshableView().removeFooterView(footerView);
					listView.getRefreshableView().removeFooterView(emptyResultErrorView);
					listView.getRefreshableView().removeFooterView(emptyResultErrorFooterView);

					if (footerView != null) {
						listView.getRefreshableView().addFooterView(footerView, null, false);
					}
					requestData(RefreshMode.UNTIL);
				}
			}
		}
	};

	/**
	 * Must be called before onActivityCreated to take precedence over the intent's extra.
	 */
	public void setAnalyticsContext(String context) {
		this.analyticsPrevContext = context;
	}
	
	protected abstract String getAnalyticsContext();

	protected void startDownloadPicture(){
		// downloadList is rebuilt from scratch for each window, with end cut to the list size and
		// start raised to 0 before copying.
		this.downloadList.clear();
		if(end > itemsList.size()) {
			end = itemsList.size();
		} 

		if (start < 0){
			start = 0;
		}

		for(int i= start; i < end; i++) {
			this.downloadList.add(itemsList.get(i));
		}
	}
	
	@Override
	protected void updateUI() {
		// Redraws rows after itemsList has changed in place.
		adapter.notifyDataSetChanged();
	}
}
