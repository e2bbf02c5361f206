/*
 * Shows the signed-in member's home newsfeed as a pull-to-refresh list, with an optional smart
 * news strip added as a child fragment inside the list header. sendRequest fetches the feed from
 * ContentManager using a fixed category list and keeps the whole response in newsfeedBean, whose
 * lastUpdate then drives later "until" page requests in getMessageModeData. After each load,
 * onGetDataFinished edits the shared itemsList: it swaps a placeholder row in or out for members
 * with fewer than 25 contacts and updates the empty view. requestData also refreshes the smart
 * news strip on SINCE refreshes, and onPositionChanged shows the date of the row under the scroll
 * bar panel.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dafruits.android.library.widgets.ExtendedListView;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.NewsAdapter;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.CompanyBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.NewsfeedBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactNewsFeedHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.AddActivity;
import com.elrelio.shared.ui.phone.CompanyPageActivity;
import com.elrelio.shared.ui.phone.NewsActivity;
import com.elrelio.shared.ui.phone.NewsContactPlusActivity;
import com.elrelio.shared.ui.phone.PostStatusActivity;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.IMenuFactory;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;

import java.util.ArrayList;

public class NewsFeedFragment extends BasePullToRefreshListFragment implements View.OnClickListener,
                                                                               ExtendedListView.OnPositionChangedListener {

    /**
     * Argument key for showing the smart news strip; onCreate and init both treat missing
     * arguments as true.
     */
    public static final String IS_SHOW_SMART_NEWS = "is_show_smart_news";
    /**
     * getMessageModeData uses this response's lastUpdate in place of the caller's until date.
     */
    protected NewsfeedBean newsfeedBean;    // NewsfeedBean of the current request
    /**
     * The placeholder row that onGetDataFinished inserts at index 0; it is kept so the next load
     * can remove it before deciding whether to add a new one.
     */
    private NewsBean itemLessThan25Tmp;
    /**
     * Created in init only when smart news is shown, so it stays null otherwise; requestData
     * checks for that.
     */
    private NewsSmartFragment smartNewsFragment;

    public NewsFeedFragment() {
    }

    /**
     * Packs the user bean, the previous analytics context and the smart news flag into the
     * arguments; onActivityCreated reads the context back under "extra_context".
     */
    public static NewsFeedFragment newInstance(UserBean userBean, boolean isShowSmartNews, String prevContext) {
        NewsFeedFragment fragment = new NewsFeedFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putString("extra_context", prevContext);
        args.putBoolean(IS_SHOW_SMART_NEWS, isShowSmartNews);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The options menu is enabled only when the smart news strip is shown, using the same test
        // as init, and is set up before super.onCreate.
        if (getArguments() == null || getArguments().getBoolean(IS_SHOW_SMART_NEWS)) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The news menu is skipped entirely while ActionBarManager hides action items.
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            inflater.inflate(R.menu.news, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the new-status item is handled here, and it passes this screen's analytics context;
        // every item still goes on to the superclass.
        if (item.getItemId() == R.id.menu_new_status) {
            Intent intent = new Intent(getActivity(), PostStatusActivity.class);
            intent.putExtra("extra_context", getAnalyticsContext());
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared action bar title is reset on every resume, not just on creation.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_my_newsfeed));
    }

    @Override
    protected void init() {
        // Turns on pull-to-refresh for the base list.
        pullToRefresh = true;

        // The header holds the R.id.fragment_smart container that the child NewsSmartFragment is
        // added to; without smart news there is no header and smartNewsFragment stays null.
        if (getArguments() == null || getArguments().getBoolean(IS_SHOW_SMART_NEWS)) {
            View v = inflater.inflate(R.layout.layout_smart_news, null, false);
            smartNewsFragment = new NewsSmartFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_smart, smartNewsFragment, NewsSmartFragment.class.getName()).commit();
            headerView = v;
        }

        // Builds the no-data view with two messages and a button whose clicks reach onClick; its
        // image starts hidden and is shown only when smart news is empty too.
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key2_btn, null, false);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.result_empty_news_feed);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key2)).setText(R.string.news_find_my_contacts_title);
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setVisibility(View.GONE);

        ((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setText(R.string.result_empty_my_contact_button);
        ((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setOnClickListener(this);

        // The listener calls onPositionChanged on scroll, which receives the scrollbarpanel layout
        // and treats it as a TextView.
        listView.getRefreshableView().setOnPositionChangedListener(this);
        listView.getRefreshableView().setScrollBarPanel(R.layout.scrollbarpanel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays null when the fragment has no arguments, and is logged that way as the previous
        // page.
        String analyticsPrevContext = null;
        if (getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        EventLogger.onPageEvent(context, getAnalyticsContext(), analyticsPrevContext);
    }

    @Override
    public void requestData(RefreshMode mode) {
        // Only a SINCE refresh, which pulls newer items, also reloads the smart news strip; its
        // onRefresh ignores the call while a load is already running.
        if (mode == RefreshMode.SINCE && smartNewsFragment != null) {
            smartNewsFragment.onRefresh();
        }
        super.requestData(mode);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // The adapter wraps itemsList itself, so the placeholder added in onGetDataFinished
        // appears once the adapter is notified.
        NewsAdapter newsAdapter = new NewsAdapter(this.getActivity(), R.layout.list_item_news_base, itemsList);
        newsAdapter.setCurrentActivity(this.getActivity());
        newsAdapter.setAnalyticsContext(getAnalyticsContext());
        return newsAdapter;
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // Returning null gives this list no long-click menu.
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id, not the position, indexes itemsList because the position also counts the list's
        // header rows.
        NewsBean newsBean = (NewsBean) itemsList.get((int) id);
        // One type id opens a company page, treating the first sender as a CompanyBean; the
        // mutual-contact type opens NewsContactPlusActivity; every other type opens the first
        // sender's profile.
        if (newsBean.getTypeId().equals("OncacgbnnOikhohwpluvAksydg")) {
            Intent intent = new Intent(context, CompanyPageActivity.class);
            intent.putExtra("extra_company_bean", (CompanyBean) newsBean.getFromUserBeanFirst());
            intent.putExtra("extra_context", getAnalyticsContext());
            startActivity(intent);
        } else if (!newsBean.getTypeId().equals("zqgEIgyIizabkboEtVhOomjeqc_me_mutual")) {
            startProfileActivity(newsBean.getFromUserBeanFirst());
        } else {
            startcontactPlusActivity(newsBean);
        }
    }

    @Override
    public void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // The old placeholder is removed first so repeated loads never stack it; if none was
        // added, nothing is removed.
        itemsList.remove(itemLessThan25Tmp);
        // Applies only to the member's own feed (userBean null) when the request returned no data
        // and nothing is left in the list; refreshEmptyView makes the same view change.
        if (expectionType == ResultType.NO_DATA && userBean == null && itemsList.size() == 0) {
            try {
                if (getActivity() != null && getActivity() instanceof NewsActivity) {
                    ((NewsActivity) getActivity()).setEmptyNewsfeed(true);
                    // Newsfeed and smart news both empty: show the empty image
                    if (((NewsActivity) getActivity()).isEmptySmartNews()) {
                        // With both feeds empty, the menubar is hidden and the empty image is
                        // revealed.
                        rootView.findViewById(R.id.news_feed_menubar).setVisibility(View.GONE);
                        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setVisibility(View.VISIBLE);
                    }
                }
            } catch (NullPointerException e) {
            }
        }
        // Prepend a placeholder item for members with fewer than 25 contacts
        if (itemsList.size() > 0
                && ContentManager.getInstance(context).getLocalMe().getContactCount() < 25
                && SettingsManager.getInstance(context).getMeShowNewsfeedLess25()) {
            // The placeholder is a type 9 item whose sender is a blank UserBean; it copies the
            // first item's lastUpdate so the scroll panel shows a real date for it. For example,
            // with 12 contacts, the setting on and 20 items, the list becomes 21 items with the
            // placeholder at index 0; an empty list gets no placeholder.
            NewsBean lessThanBean = new NewsBean();
            UserBean tmpBean = new UserBean();
            lessThanBean.addFromUserBean(tmpBean);
            lessThanBean.setType(9);
            lessThanBean.setLastUpdate(itemsList.get(0).getLastUpdate());
            itemsList.add(0, lessThanBean);
            itemLessThan25Tmp = lessThanBean;

            // Notification is skipped when no adapter exists yet.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Update the empty view depending on the smart news shown.
     */
    public void refreshEmptyView() {
        // Shows the fully-empty state when the newsfeed had no data and the hosting activity
        // reports its smart news as empty.
        if (expectionType == ResultType.NO_DATA
                && getActivity() != null
                && ((NewsActivity) getActivity()).isEmptySmartNews()) {
            // Empty newsfeed and empty smart news
            rootView.findViewById(R.id.news_feed_menubar).setVisibility(View.GONE);
            ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ArrayList<? extends BaseBean> sendRequest(Bundle params) throws NoMoreDataException, ApiException,
            UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {
        // Comma-separated type ids sent with every request; the company type tested in onItemClick
        // is one of them.
        params.putString("categories", "elvIfxjayEhzxantxtgtErncpO,IkIfaqlxjOrIAEjtfmexkAArdw,zqgEIgyIizabkboEtVhOomjeqc,"
                + "erkkskDgEbxsqttctukcizfils,dvAhdetpuEzOnqspEpblgfVqqk,sbmVsfapIVyOOqfOoqyeemOkkO,vxjsIscrclcgfxIeVcrcVprtfw,"
                + "gqfowobpvVvAqwepnrjtnuAoyw,OncacgbnnOikhohwpluvAksydg,bajplofoaeckDfpdrAtxpIDuOc,"
                + "mfEffEjuxqnbmtvxdDcDuVjnmk,beAOxVxmnkIwDnktxjeqVtEgco");
        // The whole response is kept, not just its list; ContentManager's declared exceptions
        // propagate to the caller.
        newsfeedBean = ContentManager.getInstance(getActivity()).getHomeNewsfeed(params);
        return newsfeedBean.getNewsfeed();
    }

    @Override
    protected ArrayList<? extends BaseBean> getMessageModeData(String sinceDate,
                                                               String untilDate, String pullFromId) {
        // A non-empty until date is replaced by the last response's lastUpdate, while an empty one
        // passes through unchanged. For example, untilDate "A" with a stored lastUpdate "B" asks
        // the base class for items until "B".
        return super.getMessageModeData(sinceDate,
                                        !StringUtils.isEmpty(untilDate)
                                                && newsfeedBean != null
                                                ? newsfeedBean.getLastUpdate() : untilDate,
                                        pullFromId);
    }

    @Override
    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
        // When the server reports no more data, the items carried by the exception are still
        // shown.
        return e.getData();
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_news_feed);
    }

    @Override
    protected String getAnalyticsContext() {
        // The same context string is used for the page event, the adapter and the post-status
        // intent.
        return "home_newsfeed";
    }

    @Override
    public void onClick(View v) {
        // Only the empty view's feature button registers this listener, so any click here opens
        // AddActivity.
        Intent intent = new Intent(getActivity(), AddActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onPositionChanged(ExtendedListView listView, int position, View scrollBarPanel) {
        try {
            ((TextView) scrollBarPanel).setVisibility(View.VISIBLE);
            // The list's header rows take positions before item 0, which gives the shift of 2.
            // The placeholder at index 0 is part of the adapter list and has its own row, so it
            // keeps the same shift. For example, position 5 maps to item 3.
            int shift = 2;
            // Header positions 0 and 1 give a negative index, and positions past the end overrun
            // the list; both throw and are caught below to hide the panel.
            String date = ((NewsBean) itemsList.get(position - shift)).getLastUpdate();
            ((TextView) scrollBarPanel).setText(DateUtils.getInstance().formatDate(context, date));
        } catch (IndexOutOfBoundsException ex) {
            ((TextView) scrollBarPanel).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The whole news bean is passed to the mutual-contact screen.
     */
    private void startcontactPlusActivity(NewsBean newsBean) {
        Intent intent = new Intent(context, NewsContactPlusActivity.class);
        intent.putExtra("extra_article_bean", newsBean);
        startActivity(intent);
    }
}
