package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.elrelio.shared.adapter.AccountAdapter;
import com.elrelio.shared.adapter.LongClickItemAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.MessageBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.ui.BaseActivity;
import com.elrelio.shared.ui.phone.MessageActivity;
import com.elrelio.shared.ui.phone.ProfileActivity;
import com.elrelio.shared.ui.phone.WebViewActivity;
import com.elrelio.shared.ui.tablet.OnDualPaneItemSelectedListener;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.MessageMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

/**
 * This class handles all List manipulations.
 */
public abstract class BaseListFragment extends BillingFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener {
	public static final int MESSAGE_REQ_CODE = 4896;
	
	public static final String KEY_ITEMLIST = "key_itemlist"; // Key to retrieve the List<Bean> from a Bundle
	public static final String KEY_PAGE = "key_page"; // Key to retrieve the page number from a Bundle
	public static final String KEY_REFRESH_MODE = "key_refresh_mode"; // Key to retrieve the RefreshMode number from a Bundle
	public static final String KEY_HAS_MORE_DATA = "key_has_more_data";
	
    protected int page = 1; // Page of data to actually get
    protected AccountAdapter accountAdapter;
    protected ArrayList<BaseBean> itemsList; // List containing the main data set
    protected ArrayList<BaseBean> downloadList; // List containing all data set
    protected ArrayAdapter<? extends BaseBean> adapter; // Adapter for the Content list
    public enum RefreshMode { SINCE, UNTIL, REFRESH_ALL };
    protected RefreshMode mode;
    protected String emptyString = "";
    protected String disconnectedString = "";
    
	protected Context context;
	protected PullToRefreshListView listView = null;
	protected RelativeLayout rootView;
    protected CustomActionBarView customActionBarView ;
	
	protected UserBean userBean;
	protected LayoutInflater inflater;
	protected View headerView; // The normal header view
	protected LinearLayout headerViewContainer; // Where to put the header view when handling special use
	protected View footerView;
	protected View emptyResultNoDataView; // view used when there is no data to show
	protected View emptyResultErrorView; // view used when a problem happened
	protected View emptyResultErrorFooterView; // view used when a problem happened at load more data.
	protected View loadingView;

	protected boolean isFastScrollEnabled = false;
	protected boolean isGettingData = false;
	
	// Hook in for extra event
    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

    // Long-click dialog
    protected AlertDialog longClickAlertDialog; // Main dialog
    protected IMenuFactory menuFactory; // Creates menu items

    protected boolean hasMoreData = true;
	protected ResultType expectionType = ResultType.INIT;
    
	protected Button retryButton;
	protected Button retryButtonFooter;

    protected static final int LIMIT = 10;
    protected static final int SIZE_DOWNLOAD = 10;
    
    protected boolean pullToRefresh = false;
    protected boolean byPassOnActivityCreated = false;
    protected boolean isLongClickable = false;

    //Used for analytics : name of the activity/fragment this one is starting
    protected String analyticsPrevContext;
    
    protected int layoutResourceId = R.layout.fragment_base_list;
    
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Two separate retry views are inflated because a view can be in only one place at a time.
		// One fills the empty list and the other sits in the footer.
		footerView = inflater.inflate(R.layout.list_item_load_more, null, false);
        emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
        emptyResultErrorFooterView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
        emptyString = getString(R.string.error_connection_server);
        disconnectedString = getString(R.string.message_disconnected);
		
        retryButton = (Button) emptyResultErrorView.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(retryButtonClickListener);

        retryButtonFooter = (Button) emptyResultErrorFooterView.findViewById(R.id.retryButton);
        retryButtonFooter.setOnClickListener(retryButtonClickListener);
		
        final View root = inflater.inflate(layoutResourceId, null);
        rootView = (RelativeLayout) root.findViewById(R.id.root);
        listView = (PullToRefreshListView) root.findViewById(R.id.list);
        customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh in REFRESH_ALL mode restarts paging from page 1. Other modes
				// only fetch newer items.
				if (mode == RefreshMode.REFRESH_ALL) {
					hasMoreData = true;
					page = 1;
                    requestData(mode);
				} else {
				    requestData(BaseListFragment.RefreshMode.SINCE);
				}
			}
		});
		// The list stays hidden behind the loading view until the first result or restored data
		// arrives.
		listView.setVisibility(View.GONE);
		loadingView = root.findViewById(R.id.loading);

		return root;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		// Subclasses set byPassOnActivityCreated to skip all list setup. In that case only context
		// is assigned.
		if (!byPassOnActivityCreated) {
		
		    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			init();
			
			if (savedInstanceState != null) {
				if (savedInstanceState.containsKey(KEY_ITEMLIST)) {
					itemsList = savedInstanceState.getParcelableArrayList(KEY_ITEMLIST);
				}
				if (savedInstanceState.containsKey(KEY_PAGE)) {
				    page = savedInstanceState.getInt(KEY_PAGE);
				}
				if (savedInstanceState.containsKey(KEY_REFRESH_MODE)) {
				    mode = (RefreshMode) savedInstanceState.getSerializable(KEY_REFRESH_MODE);
				}
				if (savedInstanceState.containsKey(KEY_HAS_MORE_DATA)) {
				    hasMoreData = savedInstanceState.getBoolean(KEY_HAS_MORE_DATA);
				}
				// Restored items go to onGetDataFinished before the adapter exists, so subclasses
				// must not touch the adapter there.
				if (itemsList != null) {
				    onGetDataFinished(itemsList);
				}
			}
			if (analyticsPrevContext == null) {
				analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
			}
			downloadList = new ArrayList<BaseBean>();
			// Only a fragment with no restored items loads data. A search intent waits for an
			// explicit request.
			if (itemsList == null) {
				itemsList = new ArrayList<BaseBean>();
				final String actionString = getActivity().getIntent().getAction();
				if (!Intent.ACTION_SEARCH.equals(actionString)) {

					userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
					// The intent extra takes priority over the fragment argument under the same
					// key.
					if (userBean == null && getArguments() != null) {
						userBean = getArguments().getParcelable("extra_user_bean");
					}
		            requestData(RefreshMode.SINCE);

				}
			} else {
				loadingView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}

			adapter = initAdapter();
			// Headers and footers are added before setAdapter, which older ListView versions
			// require.
			if (hasMoreData) {
			    listView.getRefreshableView().addFooterView(footerView, null, false);
		    }
	    	if (headerView != null) {
	    		listView.getRefreshableView().addHeaderView(headerView, null, false);
	    	}
	    	listView.getRefreshableView().setFastScrollEnabled(isFastScrollEnabled);
	    	// A transparent cache hint keeps the list background from flashing dark while
	    	// scrolling.
	    	listView.getRefreshableView().setCacheColorHint(0);
	    	listView.getRefreshableView().setAdapter(adapter);
	    	listView.getRefreshableView().setOnItemClickListener(this);
	    	
	    	if(isLongClickable){
	    	    listView.getRefreshableView().setOnItemLongClickListener(this);
	    	}
	    	listView.setOnScrollListener(this);
	    	listView.setPullToRefreshEnabled(pullToRefresh);
	    	if(emptyResultNoDataView != null){
		    	try{
			    	listView.setEmptyView(emptyResultNoDataView);
		    	}catch(IllegalStateException e){}
	    	}
	    	
	    	// Single choice mode when a dual-pane listener is set
	    	if (onDualPaneItemSelectedListener != null) {
	    	    // Single choice keeps the selected row highlighted for the dual-pane detail view.
	    	    listView.getRefreshableView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
	    	}
	    	
	    	menuFactory = initLongClickMenuFactory();
		}
	}
	
	/**
	 * Used to initialize the Fragment. For instanciate header view
	 * You MUST set headerView to something different from null
	 * to use it
	 */
	protected abstract void init();
	
	/**
	 * Used to initialise the list adapter
	 * @return ArrayAdapter of BaseBean
	 */
	protected abstract ArrayAdapter<? extends BaseBean> initAdapter();
	
    /**
     * Used to initalise the long click menu factory
     * @return IMenuFactory implementation
     */
    protected abstract IMenuFactory initLongClickMenuFactory();
    
    /**
     * Return the message to display in the error
     * view when no data are retrieved from the server
     */
    protected abstract String getEmptyResultString();
    
    /**
     * This method is in charge of fetching data in an asynch
     * task. Implementation of this method, should handle
     * the page variable for which to download data. All downloaded data
     * should be placed in the downloadList. itemsList is the
     * logical list used to display contents.
     * 
     * @return List containing the downloaded data only, to be added to itemsList, which must not be used
     */
    protected abstract ArrayList<? extends BaseBean> getData(RefreshMode typeOfData);

    /**
     * Get the analytics context associated with current list fragment.
     * @return Current context name.
     */
    @Override
    protected abstract String getAnalyticsContext();

    /**
     * Used to do some processes when downloaded data finished. This method is called before
     * any graphical change on the screen, so it is better implemented the data retrieval process
     * here. this can be called when itemsList is restored from Bundle or when data have been fetched
     * from the server, check onActivityCreated to be sure.
     * @param dataMainList, new main list who will fill out the adapter
     */
    protected abstract void onGetDataFinished(final ArrayList<? extends BaseBean> dataMainList);

	/************************ Listeners and OnClick Methods *********************************/

    /**
     * Click listener that retries loading data, or logs out when in the disconnected state
     */
    protected View.OnClickListener retryButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
		    
			// The mode of the retry button is read back from the text of the retry view that
			// holds it. A view showing disconnectedString means the button logs out instead of
			// reloading.
			if (((TextView)(v == retryButtonFooter ? emptyResultErrorFooterView : emptyResultErrorView).findViewById(R.id.retryTextview)).getText().equals(disconnectedString)) {
				//Trying to disconnect from Elrelio if we are in a disconnected state
				((BaseActivity)getActivity()).logout();
			} else {
				// With nothing loaded, retry shows the full-screen spinner and reloads from the
				// top. Otherwise it swaps the error footer for the load-more footer and fetches
				// the next page.
				if (itemsList.isEmpty()) {					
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
     * Main data loading process. Fetches data in the background through getData(RefreshMode),
     * merges it into itemsList, then updates the loading view, footers and error/empty views
     * according to expectionType.
     * 
     * @param mode
     */
	public void requestData(final RefreshMode mode) {
		final AsyncTask<Void, Void, ArrayList<? extends BaseBean>> task = new AsyncTask<Void, Void, ArrayList<? extends BaseBean>>() {
		    RefreshMode mMode;
            int previousLastItemIndex;

            @Override
			protected void onPreExecute() {
            	mMode = mode;
            	isGettingData = true;
				// expectionType is reset here and is expected to be changed by getData on failure.
				// A value still INIT in onPostExecute means success.
				expectionType = ResultType.INIT;
                super.onPreExecute();
			}

			@Override
			protected ArrayList<? extends BaseBean> doInBackground(Void... params) {
				return getData(mMode);
			}
			
			@Override
			protected void onPostExecute(final ArrayList<? extends BaseBean> result) {
				// The list is merged before onGetDataFinished, so subclasses see the updated
				// itemsList.
				updateItemList(previousLastItemIndex, mode, result);
		        onGetDataFinished(result);
				listView.onRefreshComplete();
				loadingView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				
				if (listView.getRefreshableView() != null) {
					try {
						// All three footers are removed first, so that at most one of them is
						// re-added below for the new result.
						listView.getRefreshableView().removeFooterView(footerView);
					} catch (final NullPointerException e) {}
					try {
						listView.getRefreshableView().removeFooterView(emptyResultErrorView);
					} catch (final NullPointerException e) {}
					
					try {
						listView.getRefreshableView().removeFooterView(emptyResultErrorFooterView);
					} catch (final NullPointerException e) {}
					
					if (listView.getRefreshableView().getEmptyView() != null) {
						listView.getRefreshableView().getEmptyView().setVisibility(View.GONE);
					}

					// For these outcomes the no-data view shows only when nothing is loaded at
					// all. With earlier pages present, no footer is re-added and loading stops.
					if (expectionType == ResultType.NO_DATA || expectionType == ResultType.HIDDEN_CONTACTS) {
						
				    	if (headerViewContainer != null) {
				    		headerViewContainer.setVisibility(View.GONE);
				    	}

						if (emptyResultNoDataView != null && itemsList.isEmpty()) {
							try{
							listView.setEmptyView(emptyResultNoDataView);
							}catch (IllegalStateException e) {}

						}

					} else if (expectionType == ResultType.API_ERROR || expectionType == ResultType.NO_INTERNET
							|| expectionType == ResultType.UNAUTHORIZED || expectionType == ResultType.SYNCING) {

						if (emptyResultErrorView != null && itemsList.isEmpty()) {
							if (emptyResultErrorView != null && emptyResultErrorView.findViewById(R.id.retryTextview) != null) {
								((TextView) emptyResultErrorView.findViewById(R.id.retryTextview)).setText(emptyString);
							}
							// The button label changes when the message shown is the disconnected
							// one. The retry listener relies on that same text to choose logout.
							if (retryButton != null && emptyString.equals(disconnectedString)) {
								retryButton.setText(context.getString(R.string.error_retry_disconnected));
							}
							try{
								listView.setEmptyView(emptyResultErrorView);
							} catch (IllegalStateException e) {}
						}
						
						
						// The footer error view applies only to load-more requests (UNTIL or
						// null). SINCE and REFRESH_ALL failures show the full-screen error only
						// when the list is empty.
						if (mode != RefreshMode.SINCE && mode != RefreshMode.REFRESH_ALL) {
							hasMoreData = false;
							if (emptyResultErrorFooterView != null) {
								if (emptyResultErrorFooterView != null && emptyResultErrorFooterView.findViewById(R.id.retryTextview) != null) {
									((TextView) emptyResultErrorFooterView.findViewById(R.id.retryTextview)).setText(emptyString);
								}
								if (retryButtonFooter != null && emptyString.equals(disconnectedString)) {
									retryButtonFooter.setText(context.getString(R.string.error_retry_disconnected));
								}
								listView.getRefreshableView().addFooterView(emptyResultErrorFooterView, null, false);
							}
						}
						
						
					} else if (expectionType == ResultType.SYNC_ERROR) {
						
						try {
							listView.setEmptyView(emptyResultErrorView);
						} catch (IllegalStateException e) {}
					
					} else if (expectionType == ResultType.INIT) {

				    	if (headerViewContainer != null) {
				    		headerViewContainer.setVisibility(View.VISIBLE);
				    	}

					    // The load-more footer comes back only on success and only while
					    // hasMoreData holds. Subclasses clear hasMoreData to stop paging.
					    if (hasMoreData && footerView != null) {
					        listView.getRefreshableView().addFooterView(footerView, null, false);
				        }
					}
					// The busy flag is cleared only inside this block, after every footer change.
					isGettingData = false;
		            adapter.notifyDataSetChanged();
				}
				
			}
		};

		// From Honeycomb on, execute() runs tasks one at a time. The thread pool lets this load
		// run alongside other AsyncTasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}
	
	/**
	 * Merge downloaded data into the main list that the adapter uses
	 * @param previousLastItemIndex
	 * @param mMode
	 * @param result
	 */
	protected void updateItemList(int previousLastItemIndex, RefreshMode mMode, final ArrayList<? extends BaseBean> result) {
	    if (mMode == RefreshMode.SINCE) {
	        // SINCE fetches newer entries, so they are put at the head of the list.
	        itemsList.addAll(0, result);
	    } else if (mMode == RefreshMode.REFRESH_ALL) {
	        ArrayList<? extends BaseBean> tmpArrayList = result;
		    // REFRESH_ALL replaces the whole data set instead of merging.
		    itemsList.clear();
	        itemsList.addAll(tmpArrayList);
		} else {
			previousLastItemIndex = itemsList.size()-1;
			itemsList.addAll(result);
	    }	
    }

	/**
	 * Starts a ProfileActivity (or a profile slide on tablets) for the given user.
	 * @param user
	 */
	public void startProfileActivity(final UserBean user) {
		// A profile opens only for a user with a non-empty id. Otherwise the call does nothing.
		if (user != null && !StringUtils.isEmpty(user.getId())) {
	
			if (Utils.isTablet(context)) {
				final BaseContainerSlidingFragment containerFragment = new BaseContainerSlidingFragment(ProfileFragment.newInstance(user, getAnalyticsContext()));
				containerFragment.addSlide(getActivity());
			} else {
				final Intent ite = new Intent(getActivity(), ProfileActivity.class);
				ite.putExtra("extra_user_bean",  user);
				ite.putExtra("extra_context", getAnalyticsContext());
				context.startActivity(ite);
			}
		}
		
	}
	
	public void startMessageActivity(MessageBean message) {
		// Vmail opens in a web view and is marked read at once. Other messages return through
		// MESSAGE_REQ_CODE to the hosting activity.
		if (message.isVmail()) {
			final Intent ite = new Intent(context, WebViewActivity.class);
			ite.putExtra("is_elrelio_connected", true);
			ite.putExtra("url_extra_key", message.getLink());
			context.startActivity(ite);
			MessageMenuFactory.notifyMessageReadStatus(message, true);
			MessageFragment.changeReadtStatus(context, message, true);
		} else {
			final Intent ite = new Intent(getActivity(), MessageActivity.class);
			ite.putExtra("extra_message_bean",  message);
			
			((Activity) context).startActivityForResult(ite,MESSAGE_REQ_CODE);
		}
	}
	
	/********************** Event Methods *********************************/

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		final int listVisibleItem = firstVisibleItem + visibleItemCount;
		// The footer counts in totalItemCount, so this fires once the load-more footer (or the
		// last row) scrolls into view. For example, rows 5 to 14 visible out of 15 gives 5 + 10 =
		// 15.
		if (listVisibleItem == totalItemCount) {
			if (!isGettingData && hasMoreData) {
				// The page is advanced before the request, so getData reads the next page. On a
				// failed load it stays advanced and the footer retry asks for it again.
				page++;
				// This is set here, not just in onPreExecute, so further scroll callbacks before
				// the task starts cannot bump page again and queue a duplicate request.
				isGettingData = true;
				if(pullToRefresh){
				    requestData(RefreshMode.UNTIL);
				}else{
			        // A null mode falls into the append branch of updateItemList, the same as
			        // UNTIL.
			        requestData(null);
				}
			}
		}
	}

/***************************** LONG CLICK on LIST ITEM ***********************/

	@Override
	public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ListView listView = (ListView) inflater.inflate(R.layout.dialog_longclick, null);
		if (menuFactory == null) {
			menuFactory = initLongClickMenuFactory();
		}
		
		
		try {
			// The row id is used directly as an index into itemsList.
			final LongClickItemAdapter adapter = new LongClickItemAdapter(getActivity(), R.layout.list_item_long_click_menu, menuFactory.createMenuItems(itemsList.get((int) id)));
			listView.setAdapter(adapter);
			
			longClickAlertDialog = builder.create();
			longClickAlertDialog.setView(listView, 0, 0, 0, 0);
			longClickAlertDialog.show();
	
			listView.setOnItemClickListener(menuFactory.createMenuItemsListener(view, longClickAlertDialog, itemsList.get((int) id)));

		} catch (final ArrayIndexOutOfBoundsException e) {
		}
		// Returning true consumes the long press, so no item click follows.
		return true;
	}


	/******************** Getter Setter ***************/
	public void setAnalyticsContext(final String analyticsContext) {
		analyticsPrevContext = analyticsContext;
	}
	
	/**
	 * Any failure while hiding the keyboard, such as a null view or context, is ignored.
	 */
	protected void hideKeyboard(final View v) {
		try {
			final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} catch (final Exception e) {}
	}
	
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// An empty list is not saved. On restore itemsList stays null, which triggers a fresh
		// request.
		if (itemsList != null && !itemsList.isEmpty()) {
			outState.putParcelableArrayList(KEY_ITEMLIST, itemsList);
		}
		outState.putInt(KEY_PAGE, page);
		// The mode may be null here. It is restored as null, the same as an unset mode.
		outState.putSerializable(KEY_REFRESH_MODE, mode);
		outState.putBoolean(KEY_HAS_MORE_DATA, hasMoreData);
		super.onSaveInstanceState(outState);
	}


}
