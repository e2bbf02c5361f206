/*
 * Runs an as-you-type people and company search in the action bar. Each text change cancels the
 * running tasks, and input of two or more characters starts QuickSearchTask. That task shows
 * matching local contacts at once, then waits until the handler fires 500 ms after the last
 * change, which lets it query the server for members and starts CompanySearchTask for the header.
 * Contacts and members are merged into itemsList with marker rows whose ids are "section_contact",
 * "section_member" and "loading". firstUserList and secondUserList keep the contacts and members
 * apart for opening profiles, and bus events update follow and add-contact state in place.
 */
package com.elrelio.android.ui.fragment;

import android.accounts.AccountManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dafruits.android.library.widgets.ExtendedListView;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.QuickSearchAdapter;
import com.elrelio.android.event.CompanyFollowChangeEvent;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.android.ui.view.SearchCompanyView;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Collection;

public class QuickSearchFragment extends BaseListFragment implements View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, QuickSearchAdapter.QuickSearchListener,
        SearchCompanyView.SearchCompanyListener {

    /**
     * Message code for the debounce handler; afterTextChanged removes any pending one before
     * posting a new one, so only the last change inside the delay fires.
     */
    private final int TRIGGER_SERACH = 1;
    /**
     * Debounce window: typing "ab" and then "abc" 300 ms later drops the first message, so the
     * server and company searches run once, 500 ms after "abc".
     */
    private final long SEARCH_TRIGGER_DELAY_IN_MS = 500;
    private TextView advanceSearchButton;
    private QuickSearchTask quickSearchAsyncTask;
    private SearchView.SearchAutoComplete searchAutoComplete;
    private MenuItem searchMenuItem;
    private SearchView searchView;
    /**
     * True from QuickSearchTask.onPreExecute until that task posts its result or is cancelled
     * while still current; isMainListEmpty reports empty only when this is false.
     */
    private boolean isSearchRunning = false;
    /**
     * Reset in onResume so the "search_results_list" page event is logged once per resume, on the
     * first search.
     */
    private boolean resultShown = false;
    /**
     * Same instance handed to searchCompanyView in init; it is only cleared and refilled, never
     * replaced, so the header sees each update after notifyDataSetChanged.
     */
    private ArrayList<CompanyBean> companyBeans;
    private CompanySearchTask companySearchTask;
    private SearchCompanyView searchCompanyView;
    /**
     * Local contacts of the current search, refilled in onProgressUpdate; onItemClick opens the
     * contact profile slider over this list.
     */
    ArrayList<UserBean> firstUserList = new ArrayList<>();
    /**
     * Server members of the current search, filled by QuickSearchTask and extended by
     * onGetDataFinished for later pages; onItemClick opens the member slider over it.
     */
    ArrayList<UserBean> secondUserList = new ArrayList<>();
    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * fragment and handles messages there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
              case TRIGGER_SERACH:
                  // let the running user search go on to the server and start the company search
                  if(quickSearchAsyncTask!=null){
                      quickSearchAsyncTask.enableSearchRequest();
                  }
                  // Reads the text at fire time; because every change removes the pending message,
                  // this is the same keyword the user task was started with.
                  startCompanySearch(searchAutoComplete.getText().toString());

                  break;
              default:
                break;
            }
        }

    };


    /**
     * The previous screen name is stored under "extra_context" and read back in onActivityCreated
     * for the page event.
     */
    public static QuickSearchFragment newInstance(String prevContext) {
        QuickSearchFragment f = new QuickSearchFragment();
        Bundle args = new Bundle();
        args.putString("extra_context", prevContext);
        f.setArguments(args);
        return f;
    }

    /**
     * Copies the new add-contact state onto the first row with the same id, then stops; every row,
     * marker rows included, is a UserBean, so the cast holds.
     */
    @Subscribe
    public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
        for (int i = 0; i < itemsList.size(); i++) {
            UserBean userBean = (UserBean) itemsList.get(i);
            if (userBean.getId().equals(event.getUserBean().getId())) {
                userBean.setAddContactState(event.getUserBean().getAddContactState());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Asks for onCreateOptionsMenu callbacks, which build the search view that drives this
        // screen.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        resultShown = false;
        // Subscribes to follow and add-contact events; the matching unregister is in onDestroy.
        BusProvider.getInstance().register(this);
        // Null until the first onCreateOptionsMenu; on later resumes it re-expands the search view
        // and restores the small logo.
        if(searchMenuItem !=null) {
            MenuItemCompat.expandActionView(searchMenuItem);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setIcon(R.drawable.logo_actionbar_small);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quick_search, null, false);
        rootView = (RelativeLayout) root.findViewById(R.id.root);
        listView = (ExtendedListView) root.findViewById(R.id.result_listView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_container);
        /* Buttons */
        advanceSearchButton = (TextView) root.findViewById(R.id.advance_search_button);
        /* Loading view */
        loadingView = root.findViewById(R.id.loading);
        /* Footer view */
        footerView = inflater.inflate(R.layout.item_loading_view, null, false);
        /* Empty results views */
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
        // Retry view is used only for server, connection and authorization failures; its button
        // stays hidden and it shows emptyString.
        emptyResultErrorView = inflater.inflate(R.layout.list_item_empty_retry, null, false);
        retryButton = (Button) emptyResultErrorView.findViewById(R.id.retryButton);
        retryButton.setVisibility(View.GONE);
        // Default message; getData and QuickSearchTask overwrite emptyString depending on the
        // failure.
        emptyString = getString(R.string.error_connection_server);
        disconnectedString = getString(R.string.message_disconnected);
		/* String */
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.search_no_result);

        /* Image */
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setImageResource(R.drawable.ic_empty_search);

        return root;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Created before super.onActivityCreated; initAdapter hands this same list to
        // QuickSearchAdapter, so it is cleared and refilled but never replaced.
        itemsList = new ArrayList<>();
        super.onActivityCreated(savedInstanceState);
        accountAdapter = new AccountAdapter(context);
        // The true flag makes AccountManager call the listener at once with the current accounts;
        // it is removed again in onDestroy.
        AccountManager.get(context).addOnAccountsUpdatedListener(accountAdapter, null, true);
        advanceSearchButton.setOnClickListener(this);
        // Any touch on the list hides the keyboard; returning false leaves scrolling and clicks to
        // the list.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                return false;
            }
        });
        // Stays hidden until a finished search has no rows at all.
        emptyResultNoDataView.setVisibility(View.INVISIBLE);

        String analyticsPrevContext = null;
        if (getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLoggerElrelio.onPageEvent(context, getAnalyticsContext(), analyticsPrevContext);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The menu and search view are built only when action items are not hidden.
        if (ActionBarManager.getInstance(context).isHideActionItem() == false && context != null) {
            String previousSearch = "";

            // On a rebuild the old view stops triggering searches and its text is kept so it can
            // be restored below.
            if (searchAutoComplete != null) {
                searchAutoComplete.removeTextChangedListener(this);
                previousSearch = searchAutoComplete.getText().toString();
            }

            inflater.inflate(R.menu.quick_search, menu);

            //searchView
            searchMenuItem = menu.findItem(R.id.search);
            searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            // The IME search key only hides the keyboard in onEditorAction, because typing already
            // drives the search.
            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);


            searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
            searchAutoComplete.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            searchAutoComplete.setHint(context.getString(R.string.search_hint));

            searchAutoComplete.addTextChangedListener(this);
            searchAutoComplete.setOnEditorActionListener(this);

            searchAutoComplete.setDropDownBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_bottom_bright));

            searchAutoComplete.setTextColor(Color.WHITE);
            searchAutoComplete.setHintTextColor(ContextCompat.getColor(context, R.color.default_text_light));

            // open action bar search
            MenuItemCompat.expandActionView(searchMenuItem);
            // Collapsing the search view sends the activity back to its dashboard; expanding is
            // always allowed.
            MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    try {
                        BaseActivity activity = (BaseActivity) getActivity();
                        activity.applyDashboard();
                    } catch (Error e) {
                        //activity already finished
                    }
                    return true;
                }
            });
            // Setting the text fires afterTextChanged on the new view, so a restored keyword of
            // two or more characters restarts the search.
            searchAutoComplete.setText(previousSearch);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // Long-click menu for contact rows, sharing the fragment's account adapter and the
        // "search" analytics context.
        return new ContactMenuFactory((AppCompatActivity)getActivity(), getAnalyticsContext())
                .setAccountAdapter(accountAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the advanced search button is registered with this listener.
        if (v.getId() == advanceSearchButton.getId()) {
            startAdvanceSearchActivity();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        hideKeyboard(v);
        return true;
    }

    /**
     * A new task per call; the thread pool lets it, while idling in its wait loop, run alongside
     * CompanySearchTask instead of one after the other.
     */
    protected void startQuickSearch(String keyword) {
        quickSearchAsyncTask = new QuickSearchTask();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            quickSearchAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword.toString());
        } else {
            quickSearchAsyncTask.execute(keyword.toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses id, not position: with the company header at position 0, tapping the first row
        // gives position 1 and id 0, and id indexes itemsList directly.
        UserBean bean = (UserBean) itemsList.get((int) id);
        // Marker rows open nothing.
        if (!bean.getId().equals("section_contact") && !bean.getId().equals("section_member") && !bean.getId().equals("loading")) { // not a section title

            // A contact opens the contact slider; any other row is treated as a member and opens
            // the member slider with the keyword and current page.
            if (firstUserList.indexOf(bean) != -1) {
                LaunchScreens.profileSliderBaseContactList(context, firstUserList, firstUserList.indexOf(bean), getAnalyticsContext());
            } else if (searchAutoComplete != null && searchAutoComplete.getText() != null) {
                Bundle params = new Bundle();
                params.putString("name", searchAutoComplete.getText().toString());
                LaunchScreens.profileSliderQuickSearchContactList(context, secondUserList, secondUserList.indexOf(bean), page, params, getAnalyticsContext());
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        ((QuickSearchAdapter)adapter).setSearchEditTextString(s.toString());
        hasMoreData = false;
        page = 1;
        // A missing footer raises NullPointerException here, which is ignored.
        try {
            listView.removeFooterView(footerView);
        } catch (NullPointerException e) {
        }

        // Cancelling lets a task stuck in its wait loop leave it; AsyncTask then calls onCancelled
        // instead of onPostExecute, so its result never reaches the list.
        if (quickSearchAsyncTask != null) {
            quickSearchAsyncTask.cancel(true);
        }

        if (companySearchTask!=null){
            companySearchTask.cancel(true);
        }
        handler.removeMessages(TRIGGER_SERACH);
        // "a" clears everything, while "ab" shows local contacts at once and the server and
        // company searches follow after the debounce delay.
        if (s.length() > 1) {
            emptyResultNoDataView.setVisibility(View.INVISIBLE);
            emptyResultErrorView.setVisibility(View.INVISIBLE);
            startQuickSearch(s.toString());
            handler.sendEmptyMessageDelayed(TRIGGER_SERACH, SEARCH_TRIGGER_DELAY_IN_MS);

        } else {
            // Below two characters both lists and the header are emptied, with no empty or error
            // message.
            itemsList.clear();
            companyBeans.clear();
            searchCompanyView.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            emptyResultNoDataView.setVisibility(View.INVISIBLE);
            emptyResultErrorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void init() {
        // Rows support the long-click menu, pull to refresh is off, and paging stays off until a
        // server page comes back full.
        isLongClickable = true;
        pullToRefresh = false;
        hasMoreData = false;
        searchCompanyView = new SearchCompanyView(context);
        searchCompanyView.setAnalyticsContext(getAnalyticsContext());
        searchCompanyView.setShowAdvancedSearchBtn(true);
        searchCompanyView.setSearchCompanyListener(this);
        // The company results view becomes the list header, backed by companyBeans in place.
        headerView = searchCompanyView;
        companyBeans = new ArrayList<>();
        searchCompanyView.setCompanyBeans(companyBeans);

    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Built on itemsList; the fragment listens for adapter callbacks such as the messenger
        // button.
        final QuickSearchAdapter adapter = new QuickSearchAdapter(getActivity(), itemsList);
        adapter.setQuickSearchListenerListener(this);
        adapter.setAnalyticsContext(getAnalyticsContext());
        return adapter;
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(final RefreshMode refreshMode) {
        // if search string is empty we should fetch nothing
        if (StringUtils.isEmpty(searchAutoComplete.getText().toString())) {
            return new ArrayList<>();
        } else { // otherwise fetch the data from server
            // Set before the request and cleared by every failure below, so it stays true only
            // after a full page.
            hasMoreData = true; // for get next page in future

            final Bundle params = new Bundle();
            params.putString("name", searchAutoComplete.getText().toString());
            params.putString("user_detail", "partial");
            params.putString("limit", String.valueOf(LIMIT));
            params.putString("page", String.valueOf(page));
            try {
                return ContentManager.getInstance(getActivity()).getQuickSearchUsers(params, null);
            } catch (NoMoreDataException e) {
                VLog.w("ELRELIO", "No more data for potential contacts");
                expectionType = ResultType.NO_MORE_DATA;
                hasMoreData = false;
                // A short last page is still returned, and paging stops.
                return e.getData();

            } catch (NoDataException e) {
                VLog.w("ELRELIO", "No data for potential contacts");
                expectionType = ResultType.NO_DATA;
                hasMoreData = false;
                // getEmptyResultString returns null in this class, so emptyString becomes null
                // here.
                emptyString = getEmptyResultString();
            } catch (ApiException e) {
                VLog.e("ELRELIO", "getPotentialContacts " + e.getMessage());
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

            // Every other failure yields an empty page; the cause is left in expectionType and
            // emptyString.
            return new ArrayList<>();
        }
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // Appends each further page of members so the member slider covers all loaded pages; the
        // unchecked cast relies on getData returning UserBean lists.
        if (secondUserList != null) {
            secondUserList.addAll((Collection<? extends UserBean>) result);
        }
    }

    @Override
    protected String getEmptyResultString() {
        // Null, so a no-data result sets no message text.
        return null;
    }

    @Override
    protected String getAnalyticsContext() {
        // Same tag for page events, the long-click menu, the header and the adapter.
        return "search";
    }

    @Override
    public void onDestroy() {
        // Undoes the account listener added in onActivityCreated.
        if (accountAdapter != null) {
            AccountManager.get(context).removeOnAccountsUpdatedListener(accountAdapter);
        }
        try {
            // The bus throws IllegalArgumentException when this object is not registered, which is
            // ignored.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }

        super.onDestroy();
    }

    private void startAdvanceSearchActivity() {
        // Opens the advanced search form with the current keyword as "name".
        Intent ite = new Intent(context, AdvancedSearchFormActivity.class);
        if (searchAutoComplete != null && searchAutoComplete.getText() != null) {
            ite.putExtra("name", searchAutoComplete.getText().toString());
        }
        context.startActivity(ite);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Marker rows return false, leaving the long click unconsumed; real rows get the base
        // menu.
        UserBean bean = (UserBean) itemsList.get((int) id);
        if (!bean.getId().equals("section_contact") && !bean.getId().equals("section_member") && !bean.getId().equals("loading")) { // not a section title
            return super.onItemLongClick(parent, view, position, id);
        }
        return false;
    }


    /**
     * Any failure gives an empty company list, which clears the header on completion; the last page
     * is kept.
     */
    private class CompanySearchTask extends AsyncTask<String, Void, ArrayList<CompanyBean>> {

        /**
         * Keyword these results belong to; onPostExecute passes it to the header with the list.
         */
        private String currentKeyword;

        @Override
        protected ArrayList<CompanyBean> doInBackground(String... keyword) {
            // Companies use the "keywords" parameter, while members use "name".
            currentKeyword = keyword[0];
            Bundle params = new Bundle();
            params.putString("keywords", currentKeyword);
            params.putString("user_detail", "partial");
            try {
                return ContentManager.getInstance(context).getQuickSearchCompanies(params, null);
            } catch (NoMoreDataException e) {
                // A short last page is still shown; other failures fall through to an empty list.
                return (ArrayList<CompanyBean>) e.getData();
            } catch (ApiException | UnauthorizedException | NoInternetConnectionException | NoDataException e) {}
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(ArrayList<CompanyBean> result) {
            // Runs only for tasks that were not cancelled, so results for an outdated keyword
            // never reach the header.
            companyBeans.clear();
            companyBeans.addAll(result);
            searchCompanyView.setKeyword(currentKeyword);
            searchCompanyView.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Publishes the local contacts first, then those plus the "section_member" and "loading" rows,
     * and returns the final merged list of contacts and members.
     */
    private class QuickSearchTask extends AsyncTask<String, ArrayList<UserBean>, ArrayList<UserBean>> {

        // set from the UI thread, polled by the background thread
        private volatile boolean enableSearchRequest = false;

        // local contacts found by the background thread, copied to firstUserList on the UI thread
        private volatile ArrayList<UserBean> localContacts = new ArrayList<>();

        /**
         * Called from the handler on the main thread once the debounce delay has passed.
         */
        public void enableSearchRequest() {
            enableSearchRequest = true;
        }

        @Override
        protected void onPreExecute() {
            // INIT is kept when the server request succeeds, so onPostExecute treats INIT as
            // success.
            expectionType = ResultType.INIT;
            isSearchRunning = true;
            // Refreshes the header now that isSearchRunning is set, since isMainListEmpty depends
            // on it.
            searchCompanyView.notifyDataSetChanged();
            if(!resultShown) {
                EventLoggerElrelio.onPageEvent(context, "search_results_list");
                resultShown = true;
            }
            // Clears both lists so rows from the previous keyword cannot be opened while this
            // search runs.
            secondUserList.clear();
            firstUserList.clear();
        }

        @Override
        protected void onCancelled() {
            // An old task's onCancelled can run after the next task is assigned, as when "ab"
            // becomes "abc"; the check keeps the flag true for the newer task.
            if (quickSearchAsyncTask == this) {
                isSearchRunning = false;
            }
        }

        @Override
        protected ArrayList<UserBean> doInBackground(String ... keyword) {

            ArrayList<UserBean> firstList = new ArrayList<>();
            ArrayList<UserBean> finalList = new ArrayList<>();
            // Local database match, done before any waiting so contacts appear without delay.
            ArrayList<UserBean> contacts = DBManager.getInstance(context).getContactsWithSelection(keyword[0].toString());
            if (!contacts.isEmpty()) {
                // The contacts are handed to the UI thread, which fills the list that onItemClick
                // reads.
                localContacts = contacts;
                firstList.add(new UserBean("section_contact"));
                firstList.addAll(contacts);
            }
            // display the search in database first for fast user query response
            publishProgress(firstList);

            // Leaves as soon as the handler enables the request or the task is cancelled; typing
            // again within 500 ms cancels it here, with no server call.
            while (!isCancelled() && !enableSearchRequest){
                // wait
            }

            // A cancelled task never reaches onPostExecute, so only local rows are returned.
            if(isCancelled()) {
                finalList = firstList;
            } else {
                // get and merge results from elrelio server
                firstList.add(new UserBean("section_member"));
                // Two progress arrays make values.length 2 in onProgressUpdate, showing the
                // placeholder while the server request runs.
                firstList.add(new UserBean("loading"));
                publishProgress(firstList, new ArrayList<UserBean>());
                Bundle params = new Bundle();
                params.putString("name", keyword[0]);
                params.putString("user_detail", "partial");
                params.putString("limit", String.valueOf(LIMIT));
                // page was reset to 1 by afterTextChanged, so this is always the first page of a
                // new keyword.
                params.putString("page", String.valueOf(page));

                try {

                    // The final list is rebuilt from the raw contacts, not from firstList, so
                    // the "loading" placeholder row is dropped from the result.
                    if (!contacts.isEmpty()) {
                        finalList.add(new UserBean("section_contact"));
                        finalList.addAll(contacts);
                    }

                    // Server request for the first page of members.
                    ArrayList<UserBean> members = ContentManager.getInstance(getActivity()).getQuickSearchUsers(params, null);

                    // A cancelled task must not add members for an outdated keyword to the list
                    // that the next task has cleared.
                    if (!isCancelled()) {
                        secondUserList.addAll(members);
                    }
                    finalList.add(new UserBean("section_member"));
                    finalList.addAll(members);

                    if (!isCancelled()) {
                        // Only a full first page turns paging on, which makes onPostExecute add
                        // the footer.
                        hasMoreData = true;
                    }
                } catch (NoMoreDataException e) {
                    VLog.w("ELRELIO", "No more data for potential contacts");
                    if(!isCancelled()) {
                        expectionType = ResultType.NO_MORE_DATA;
                        hasMoreData = false;
                    }
                    finalList.add(new UserBean("section_member"));
                    // A short page is still merged under the members title.
                    finalList.addAll((Collection<? extends UserBean>) e.getData());
                    if (!isCancelled()) {
                        secondUserList.addAll((Collection<? extends UserBean>) e.getData());
                    }
                } catch (NoDataException e) {
                    VLog.w("ELRELIO", "No data for potential contacts");
                    if(!isCancelled()) {
                        expectionType = ResultType.NO_DATA;
                        hasMoreData = false;
                    }
                    // getEmptyResultString is null here, so no message is set.
                    emptyString = getEmptyResultString();
                } catch (ApiException e) {
                    VLog.e("ELRELIO", "getPotentialContacts " + e.getMessage());
                    if(!isCancelled()) {
                        expectionType = ResultType.API_ERROR;
                        hasMoreData = false;
                    }
                } catch (UnauthorizedException e) {
                    emptyString = disconnectedString;
                    if(!isCancelled()) {
                        expectionType = ResultType.UNAUTHORIZED;
                        hasMoreData = false;
                    }
                } catch (NoInternetConnectionException e) {
                    emptyString = context.getString(R.string.error_no_connection);
                    if(!isCancelled()) {
                        expectionType = ResultType.NO_INTERNET;
                        hasMoreData = false;
                    }
                }
            }
            return finalList;
        }

        @Override
        protected void onProgressUpdate(ArrayList<UserBean> ... values) {
            // localContacts is set before the first publishProgress, so the contacts list is in
            // place before any row can be tapped.
            if (!isCancelled()) {
                firstUserList.clear();
                firstUserList.addAll(localContacts);
            }
            // Each update replaces the rows: first the local contacts, then those plus the members
            // title and placeholder.
            itemsList.clear();
            itemsList.addAll(values[0]);
            adapter.notifyDataSetChanged();
            if (values.length > 1) {
                // plus members
            } else if (values.length == 1 && itemsList.isEmpty()) {
                emptyResultNoDataView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<UserBean> result) {
            isSearchRunning = false;
            itemsList.clear();
            itemsList.addAll(result);
            if (listView != null) {
                try {
                    listView.removeFooterView(footerView);
                } catch (NullPointerException e) {
                }

                // INIT means the server returned a full page; only then can hasMoreData be true
                // and the footer for the next page be added.
                if (expectionType == ResultType.INIT || expectionType == ResultType.NO_DATA) {
                    if (hasMoreData && footerView != null) {
                        listView.addFooterView(footerView, null, false);
                    }
                    // With no contacts and no members, the no-data view appears.
                    if (itemsList.isEmpty())
                        emptyResultNoDataView.setVisibility(View.VISIBLE);

                } else if ((expectionType == ResultType.API_ERROR || expectionType == ResultType.NO_INTERNET
                        || expectionType == ResultType.UNAUTHORIZED) && emptyResultErrorView != null && itemsList.isEmpty()) {
                    if (emptyResultErrorView != null && emptyResultErrorView.findViewById(R.id.retryTextview) != null) {
                        ((TextView) emptyResultErrorView.findViewById(R.id.retryTextview)).setText(emptyString);
                    }
                    try {
                        // An IllegalStateException from setEmptyView is ignored.
                        listView.setEmptyView(emptyResultErrorView);
                    } catch (IllegalStateException e) {
                    }
                }


                // Refreshes both the rows and the company header after the final merge.
                adapter.notifyDataSetChanged();
                searchCompanyView.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onCompanyFollowChange(CompanyFollowChangeEvent event) {
        // Updates every company with the same id, not just the first, then redraws the header.
        for (int i = 0; i < companyBeans.size(); i++) {
            if (companyBeans.get(i).getId().equals(event.getCompanyBean().getId())) {
                companyBeans.get(i).setIsFollowed(event.getCompanyBean().isFollowed());
            }
        }
        searchCompanyView.notifyDataSetChanged();
    }

    @Override
    public boolean isShowCompany() {
        // The header shows companies only when the last company search returned any.
        return !companyBeans.isEmpty();
    }


    @Override
    public void onMessengerButtonClick(AdapterView<?> parent, View view, int position, long id) {
        // The messenger button opens the same menu as a long click, with the same marker-row
        // check.
        onItemLongClick(parent, view, position, id);
    }

    @Override
    public boolean isMainListEmpty() {
        // Empty only once no search is running, so the empty state is not reported while results
        // are still loading.
        return !isSearchRunning && itemsList.isEmpty();
    }


    @Override
    public void onPause(){
        super.onPause();
        // Both tasks are cancelled on pause; a user task still waiting for the debounce leaves its
        // loop and makes no server call.
        if(quickSearchAsyncTask!=null) {
            quickSearchAsyncTask.cancel(true);
        }
        if(companySearchTask!=null) {
            companySearchTask.cancel(true);
        }
    }


    protected void startCompanySearch(String keyword) {
        // Replaces the reference; any earlier company task was already cancelled in
        // afterTextChanged.
        companySearchTask = new CompanySearchTask();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            companySearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,keyword);
        } else {
            companySearchTask.execute(keyword);
        }
    }

}
