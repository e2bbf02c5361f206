/*
 * An abstract list screen that loads pages of BaseBean items on a background thread and shows them
 * in an ExtendedListView with a loading footer, pull-to-refresh and retry views for errors.
 * onActivityCreated wires the views, restores saved state and starts the first fetch; requestData
 * runs getData off the main thread, merges the result into itemsList with updateItemList and then
 * rebuilds footers and empty or error views from expectionType. onScroll and the retry buttons
 * call requestData again, sharing page, hasMoreData and isGettingData so that only one fetch runs
 * at a time. Subclasses supply init, initAdapter, getData, onGetDataFinished and the long-click
 * menu factory, and init must run before the adapter and header views are used.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.dafruits.android.library.widgets.ExtendedListView;
import com.elrelio.android.R;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.phone.MessageActivity;
import com.elrelio.android.ui.phone.WebViewActivity;
import com.elrelio.android.ui.tablet.OnDualPaneItemSelectedListener;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.MessageMenuFactory;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.adapter.LongClickItemAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.ElrelioUtils;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * Acts as its own item, long-click and scroll listener, so paging and the item menu are handled
 * here for every subclass.
 */
public abstract class BaseListFragment extends BillingFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener {

    public static final String KEY_ITEMLIST = "key_itemlist";
    public static final String KEY_PAGE = "key_page";
    public static final String KEY_REFRESH_MODE = "key_refresh_mode";
    public static final String KEY_HAS_MORE_DATA = "key_has_more_data";
    /**
     * Request code for MessageActivity, which is started from the hosting activity rather than
     * from the fragment.
     */
    public static final int MESSAGE_REQ_CODE = 0x1320;

    /**
     * Chooses how a fetched page merges into itemsList: SINCE prepends, REFRESH_ALL replaces, and
     * UNTIL or null appends.
     */
    public enum RefreshMode {
        SINCE,
        UNTIL,
        REFRESH_ALL
    }

    protected Context context;

    protected LayoutInflater inflater;
    /**
     * One-based page number that is increased before each paging request and reset to 1 by a
     * REFRESH_ALL pull.
     */
    protected int page = 1;
    /**
     * Static, so every instance shares it; each onActivityCreated sets it to 20 on tablets and 10
     * otherwise.
     */
    protected static int LIMIT = 10;
    /**
     * Stays null until onActivityCreated, where a null list means nothing was restored and a first
     * fetch is needed.
     */
    protected ArrayList<BaseBean> itemsList;

    protected ArrayAdapter<? extends BaseBean> adapter;
    protected ExtendedListView listView;

    protected View footerView, loadingView;
    protected RelativeLayout rootView;
    protected View headerView;
    protected LinearLayout headerViewContainer;
    protected UserBean userBean;
    protected View emptyResultErrorView;
    protected View emptyResultNoDataView;
    protected View emptyResultErrorFooterView;
    protected Button retryButton;
    protected Button retryButtonFooter;
    /**
     * Text shown in the retry views; when it equals disconnectedString, a retry tap logs out
     * instead of fetching again.
     */
    protected String emptyString = "";
    protected String disconnectedString = "";
    protected boolean isFastScrollEnabled = false;
    protected RefreshMode mode;
    /**
     * Blocks onScroll from starting a second page load while a request is in flight.
     */
    protected boolean isGettingData = false;
    protected AccountAdapter accountAdapter;
    /**
     * Controls whether the loading footer is shown and whether reaching the bottom loads another
     * page.
     */
    protected boolean hasMoreData = true;
    /**
     * Reset to INIT before each fetch and read in onPostExecute to choose between the normal,
     * no-data and error layouts.
     */
    public ResultType expectionType = ResultType.INIT;
    protected String analyticsPrevContext;
    protected boolean pullToRefresh = false;
    /**
     * When true, onActivityCreated skips all list setup, leaving it to the subclass.
     */
    protected boolean byPassOnActivityCreated = false;
    protected boolean isLongClickable = false;
    protected CustomActionBarView customActionBarView;

    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The layout must provide root, list, swipe_container, loading and a retry_view holding
     * retryButton; most of these are used without null checks.
     */
    protected int layoutResourceId = R.layout.fragment_base_list;

    protected IMenuFactory menuFactory;

    protected AlertDialog longClickAlertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both footers are inflated without a parent so they can be added to and removed from the
        // list on each fetch.
        footerView = inflater.inflate(getFooterLayout(), null, false);
        emptyResultErrorFooterView = inflater.inflate(R.layout.list_item_empty_retry,
                null, false);
        emptyString = getString(R.string.error_connection_server);
        disconnectedString = getString(R.string.message_disconnected);
        retryButtonFooter = (Button) emptyResultErrorFooterView
                .findViewById(R.id.retryButton);
        retryButtonFooter.setOnClickListener(retryButtonClickListener);
        // Inflated without a parent; the caller attaches the returned view.
        View root = inflater.inflate(layoutResourceId, null, false);
        rootView = (RelativeLayout) root.findViewById(R.id.root);
        customActionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
        emptyResultErrorView = root
                .findViewById(R.id.retry_view);
        retryButton = (Button) emptyResultErrorView.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(retryButtonClickListener);
        listView = (ExtendedListView) root.findViewById(R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.kumquat);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is switched on through post so the change runs on the view's
                        // message queue after the current gesture is handled.
                        mSwipeRefreshLayout.post(new Runnable() {
                            @Override public void run() {
                                mSwipeRefreshLayout.setRefreshing(true);
                            }
                        });
                        // Reads the field mode rather than a parameter; with mode null or SINCE a
                        // pull fetches newer items and prepends them. REFRESH_ALL starts again
                        // from page 1 and re-enables paging.
                        if (mode == RefreshMode.REFRESH_ALL) {
                            hasMoreData = true;
                            page = 1;
                            requestData(mode);
                        } else {
                            requestData(RefreshMode.SINCE);
                        }
                    }
                }
                );
        // The list stays hidden behind the loading view until the first result arrives.
        listView.setVisibility(View.GONE);
        loadingView = root.findViewById(R.id.loading);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Example: on a tablet LIMIT becomes 20, which getBundleForPagination then sends as the
        // limit parameter.
        LIMIT = Utils.isTablet(context) ? 20 : 10;
        if (!byPassOnActivityCreated) {

            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // init runs before any saved state is read, so it can set headerView,
            // emptyResultNoDataView or flags that are read further down.
            init();
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(KEY_ITEMLIST))
                    itemsList = savedInstanceState.getParcelableArrayList(KEY_ITEMLIST);
                if (savedInstanceState.containsKey(KEY_PAGE))
                    page = savedInstanceState.getInt(KEY_PAGE);
                if (savedInstanceState.containsKey(KEY_REFRESH_MODE))
                    mode = (RefreshMode) savedInstanceState.getSerializable(KEY_REFRESH_MODE);
                if (savedInstanceState.containsKey(KEY_HAS_MORE_DATA))
                    hasMoreData = savedInstanceState.getBoolean(KEY_HAS_MORE_DATA);
                VLog.d("ELRELIO", "itemsList" + itemsList);
                // Restored items are handed to the subclass straight away, because no fetch will
                // run for them.
                if (itemsList != null) {
                    onGetDataFinished(itemsList);
                }

            }
            if (analyticsPrevContext == null)
                analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");

            if (itemsList == null) {
                itemsList = new ArrayList<BaseBean>();
                // A fresh screen fetches unless the intent is a search; a search fetches only when
                // isF2FSearch accepts the intent. The user bean comes from the intent extra first
                // and from the arguments otherwise.
                if (!Intent.ACTION_SEARCH.equals(getActivity().getIntent().getAction()) || ElrelioUtils.isF2FSearch(getActivity().getIntent())) {
                    userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
                    if (userBean == null)
                        if (getArguments() != null)
                            userBean = getArguments().getParcelable("extra_user_bean");

                    requestData(RefreshMode.SINCE);
                }
            } else {
                loadingView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            // Header and footer are added before setAdapter, as older platform versions require.
            adapter = initAdapter();
            if (hasMoreData)
                listView.addFooterView(footerView, null, false);
            if (headerView != null)
                listView.addHeaderView(headerView, null, false);
            listView.setFastScrollEnabled(isFastScrollEnabled);
            listView.setCacheColorHint(0);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            if (isLongClickable)
                listView.setOnItemLongClickListener(this);
            listView.setOnScrollListener(this);
            mSwipeRefreshLayout.setEnabled(pullToRefresh);
            // The subclass's no-data view is placed over the whole root and stays hidden until a
            // fetch reports NO_DATA or HIDDEN_CONTACTS with an empty list.
            if (rootView != null && emptyResultNoDataView != null) {
                rootView.addView(emptyResultNoDataView, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                emptyResultNoDataView.setVisibility(View.GONE);
            }

            // A dual-pane listener switches on single choice so the selected row stays marked.
            if(onDualPaneItemSelectedListener != null) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }

            // Built once here; onItemLongClick builds it again if this step was skipped.
            menuFactory = initLongClickMenuFactory();
        }
    }

    protected abstract void init();

    protected abstract ArrayAdapter<? extends BaseBean> initAdapter();

    /**
     * Each call creates a new AsyncTask, so it should be called on the main thread, where
     * onPreExecute and onPostExecute also run.
     */
    public void requestData(final RefreshMode mode) {
        AsyncTask<Void, Void, java.util.ArrayList<? extends BaseBean>> task = new AsyncTask<Void, Void, java.util.ArrayList<? extends BaseBean>>() {
            RefreshMode mMode;

            @Override
            protected void onPreExecute() {
                // The parameter is copied into a task field, so doInBackground passes getData the
                // mode this call was started with.
                mMode = mode;
                // Also set by onScroll before calling; setting it here covers retries and swipe
                // refreshes.
                isGettingData = true;
                expectionType = ResultType.INIT;
                if (emptyResultErrorView != null)
                    emptyResultErrorView.setVisibility(View.GONE);
                if (emptyResultNoDataView != null)
                    emptyResultNoDataView.setVisibility(View.GONE);
                super.onPreExecute();
            }

            @Override
            protected java.util.ArrayList<? extends BaseBean> doInBackground(Void... arg0) {
                // Runs on a worker thread; getData must not touch views.
                return getData(mMode);
            }

            @Override
            protected void onPostExecute(java.util.ArrayList<? extends BaseBean> result) {
                // The list is merged before onGetDataFinished runs, so the subclass sees itemsList
                // already updated with this page.
                updateItemList(mode, result);
                onGetDataFinished(result);

                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });

                // Every footer is removed first and only the one that fits this result is added
                // back, so repeated fetches do not stack footers.
                loadingView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                if (listView != null) {
                    try {
                        listView.removeFooterView(footerView);
                    } catch (NullPointerException e) {

                    }
                    try {
                        listView.removeFooterView(emptyResultErrorView);
                    } catch (NullPointerException e) {

                    }
                    try {
                        listView.removeFooterView(emptyResultErrorFooterView);
                    } catch (NullPointerException e) {

                    }
                    // No data: the header and its container are hidden, and the no-data view shows
                    // only when nothing has been loaded at all; a later page that returns nothing
                    // leaves the current rows visible.
                    if (expectionType == ResultType.NO_DATA || expectionType == ResultType.HIDDEN_CONTACTS) {
                        try {
                            listView.removeHeaderView(headerView);
                        } catch (NullPointerException e) {
                        }
                        if (headerViewContainer != null)
                            headerViewContainer.setVisibility(View.GONE);
                        if (emptyResultNoDataView != null) {
                            if (itemsList.isEmpty())
                                emptyResultNoDataView.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (expectionType == ResultType.API_ERROR || expectionType == ResultType.NO_INTERNET
                            || expectionType == ResultType.UNAUTHORIZED || expectionType == ResultType.SYNCING) {
                        // A full-screen error with a retry shows only over an empty list; if the
                        // disconnected text is in use, the button gets the disconnected label as
                        // well.
                        if (emptyResultErrorView != null) {
                            if (itemsList.isEmpty()) {
                                if (emptyResultErrorView != null && emptyResultErrorView.findViewById(R.id.retryTextview) != null)
                                    ((TextView) emptyResultErrorView.findViewById(R.id.retryTextview)).setText(emptyString);
                                if (retryButton != null && emptyString.equals(disconnectedString))
                                    retryButton.setText(context.getString(R.string.error_retry_disconnected));
                                emptyResultErrorView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Only paging requests, with mode UNTIL or null, get the retry footer;
                        // SINCE and REFRESH_ALL errors depend on the full-screen view above.
                        if (mode != RefreshMode.SINCE && mode != RefreshMode.REFRESH_ALL
                                && emptyResultErrorFooterView != null) {
                            // Paging waits for the footer's retry, so scrolling does not skip the
                            // failed page.
                            hasMoreData = false;
                            if (emptyResultErrorFooterView != null && emptyResultErrorFooterView.findViewById(R.id.retryTextview) != null)
                                ((TextView) emptyResultErrorFooterView.findViewById(R.id.retryTextview)).setText(emptyString);
                            if (retryButtonFooter != null && emptyString.equals(disconnectedString))
                                retryButtonFooter.setText(context.getString(R.string.error_retry_disconnected));
                            listView.addFooterView(emptyResultErrorFooterView, null, false);
                        }
                    } else if (expectionType == ResultType.SYNC_ERROR) {
                        emptyResultErrorView.setVisibility(View.VISIBLE);
                    }
                    else if (expectionType == ResultType.INIT) {
                        if (headerViewContainer != null) {
                            headerViewContainer.setVisibility(View.VISIBLE);
                        }
                        if (hasMoreData && footerView != null) {
                            listView.addFooterView(footerView, null, false);
                        }

                    }
                    // Cleared only after the footers are rebuilt, so onScroll cannot start the
                    // next page in the middle of this rebuild.
                    isGettingData = false;
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // From Honeycomb on, execute runs tasks one after another, so the thread pool executor is
        // named to let this fetch run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }

    }

    protected abstract ArrayList<? extends BaseBean> getData(RefreshMode mode);

    protected abstract String getEmptyResultString();

    /**
     * Example with itemsList [a, b]: a SINCE result [x] gives [x, a, b], REFRESH_ALL gives [x],
     * and UNTIL or null gives [a, b, x]. An empty or null paging result appends nothing.
     */
    protected void updateItemList(RefreshMode mMode, java.util.ArrayList<? extends BaseBean> result) {
        if (mMode == RefreshMode.SINCE) {
            itemsList.addAll(0, result);
        } else {
            if (mMode == RefreshMode.REFRESH_ALL) {
                itemsList.clear();
                itemsList.addAll(result);
            } else {
                ArrayList resultList = CollectionUtils.isEmpty(result) ? new ArrayList() : result;
                itemsList.addAll(resultList);
            }
        }
    }

    /**
     * Does nothing for a null user or one with an empty id.
     */
    public void startProfileActivity(UserBean user) {
        if (user != null) {
            if (!StringUtils.isEmpty(user.getId())) {
                LaunchScreens.profile(context,user,getAnalyticsContext());
            }
        }
    }

    public void startMessageActivity(MessageBean message) {
        // Voice mail opens its link in the web view and is marked read both in the menu factory
        // and in MessageFragment; other messages go to MessageActivity for a result.
        if (message.isVmail()) {
            Intent ite = new Intent(context, WebViewActivity.class);
            ite.putExtra("is_elrelio_connected", true);
            ite.putExtra("url_extra_key", message.getLink());
            context.startActivity(ite);
            MessageMenuFactory.notifyMessageReadStatus(message, true);
            MessageFragment.changeReadtStatus(context, message, true);
        } else {
            Intent ite = new Intent(getActivity(), MessageActivity.class);
            ite.putExtra("extra_message_bean", message);
            ((Activity)context).startActivityForResult(ite, MESSAGE_REQ_CODE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // Loads the next page once the last item becomes visible
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // totalItemCount includes headers and footers. Example: ten rows plus the loading footer
        // make a total of 11, so showing the first five rows plus six more (5 + 6 = 11) starts the
        // next page.
        int listVisibleItem = firstVisibleItem + visibleItemCount;
        // A call with nothing visible, such as one before layout, is ignored.
        if (visibleItemCount == 0) {
            return;
        }
        if (listVisibleItem == totalItemCount && !isGettingData && hasMoreData) {
            page += 1;
            // Set here, before the task's onPreExecute runs, so more scroll events do not start a
            // second request for the same page.
            isGettingData = true;
            // With pull-to-refresh the page is requested as UNTIL; otherwise a null mode still
            // appends, because updateItemList treats any mode other than SINCE and REFRESH_ALL as
            // a page to append.
            if (pullToRefresh) {
                requestData(RefreshMode.UNTIL);
            } else {
                requestData(null);
            }
        }
    }

    protected abstract void onGetDataFinished(ArrayList<? extends BaseBean> result);

    @Override
    protected abstract String getAnalyticsContext();

    protected View.OnClickListener retryButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Both retry buttons share this listener; the clicked button decides which view's
            // retry text is checked.
            View retryView = v == retryButtonFooter ? emptyResultErrorFooterView : emptyResultErrorView;
            // The retry text equals disconnectedString only if emptyString held that text when the
            // error was shown, and in that case retrying means logging out.
            if (((TextView) retryView.findViewById(R.id.retryTextview)).getText()
                    .equals(disconnectedString)) {
                ((BaseActivity) getActivity()).logout();
            } else {
                // With nothing loaded, retry restarts the first fetch behind the loading view.
                // Otherwise the error footer is swapped for the loading footer and the failed page
                // is requested again without changing page.
                if (itemsList.isEmpty()) {
                    hasMoreData = true;
                    loadingView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    requestData(RefreshMode.SINCE);
                } else {
                    hasMoreData = true;
                    listView.removeFooterView(footerView);
                    listView.removeFooterView(emptyResultErrorView);
                    listView.removeFooterView(emptyResultErrorFooterView);
                    if (footerView != null) {
                        listView.addFooterView(footerView, null, false);
                    }
                    requestData(RefreshMode.UNTIL);
                }
            }
        }
    };

    /**
     * Subclasses can override this to use another loading footer layout; onCreateView inflates it
     * once.
     */
    public int getFooterLayout() {
        return R.layout.item_loading_view;
    }

    public void setAnalyticsContext(String analyticsContext) {
        analyticsPrevContext = analyticsContext;
    }

    protected void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Any failure, such as a view without a window, is caught and ignored.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // An empty list is not saved, so after recreation itemsList stays null and
        // onActivityCreated fetches again.
        if (itemsList != null && !itemsList.isEmpty()) {
            outState.putParcelableArrayList(KEY_ITEMLIST, itemsList);
        }
        outState.putInt(KEY_PAGE, page);
        // mode may be null, and a null value is saved and restored as null.
        outState.putSerializable(KEY_REFRESH_MODE, mode);
        outState.putBoolean(KEY_HAS_MORE_DATA, hasMoreData);
        super.onSaveInstanceState(outState);
    }

    /**
     * All values are strings. Example: on a tablet on the third page, limit is "20" and page is
     * "3", while start stays "0".
     */
    protected Bundle getBundleForPagination() {
        Bundle params = new Bundle();
        params.putString("start", "0");
        params.putString("recruiter", "false");
        params.putString("applicant", "false");
        params.putString("limit", String.valueOf(LIMIT));
        params.putString("page", String.valueOf(page));
        return params;
    }

    protected abstract IMenuFactory initLongClickMenuFactory();

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The menu is a separate ListView inflated for the dialog; it hides the fragment's
        // listView field only inside this method.
        ListView listView = (ListView) inflater.inflate(R.layout.dialog_longclick, null);

        if (menuFactory == null) {
            menuFactory = initLongClickMenuFactory();
        }
        try {
            LongClickItemAdapter adapter = new LongClickItemAdapter(getActivity(),
                    R.layout.list_item_long_click_menu,
                    menuFactory.createMenuItems(itemsList.get((int) id)));
            listView.setAdapter(adapter);
            longClickAlertDialog = builder.create();
            // Zero spacing makes the menu list fill the dialog.
            longClickAlertDialog.setView(listView, 0, 0, 0, 0);
            longClickAlertDialog.show();
            // The click listener is attached after show, and the factory's listener gets the
            // dialog and the pressed row.
            listView.setOnItemClickListener(menuFactory.createMenuItemsListener
                    (view, longClickAlertDialog, itemsList.get((int) id)));
        } catch (ArrayIndexOutOfBoundsException ex) {
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

}
