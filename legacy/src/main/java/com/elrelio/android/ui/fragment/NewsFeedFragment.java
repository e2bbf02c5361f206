/*
 * Lists the home news feed in a pull-to-refresh list by overriding the list base class hooks:
 * sendRequest fetches the feed, updateItemList post-processes the items and onGetDataFinished
 * handles the empty case. When there are no arguments, or the arguments ask for it, init inflates
 * a smart news header and onActivityCreated attaches a child NewsSmartFragment into it. That child
 * is reloaded with each SINCE request and calls hideHeaderSmartNews on error. After each update a
 * prompt item may be inserted at the top of the list; it is kept across state saves so it can be
 * removed before the next insertion. Row clicks route by news type id to a company page, the
 * contact-plus screen or the sender's profile.
 */
package com.elrelio.android.ui.fragment;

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
import com.elrelio.android.R;
import com.elrelio.android.adapter.NewsAdapter;
import com.elrelio.android.ui.phone.AddActivity;
import com.elrelio.android.ui.phone.NewsActivity;
import com.elrelio.android.ui.phone.NewsContactPlusActivity;
import com.elrelio.android.ui.phone.PostStatusActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.NewsBean;
import com.elrelio.core.bean.NewsfeedBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactNewsFeedHiddenException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.StringUtils;

import java.util.ArrayList;

public class NewsFeedFragment extends BasePullToRefreshListFragment implements View.OnClickListener, ExtendedListView.OnPositionChangedListener {

    /**
     * Arguments key. When it is true, or when there are no arguments at all, the fragment shows
     * the smart news header and its options menu.
     */
    public static final String IS_SHOW_SMART_NEWS = "is_show_smart_news";

    /**
     * State key for the prompt item, so updateItemList can still remove it after the fragment is
     * recreated.
     */
    public static final String ITEM_LESS_THAN_25 = "item_less_than_25";

    /**
     * Last feed response. Its lastUpdate replaces a non-empty until date in getMessageModeData.
     */
    protected NewsfeedBean newsfeedBean;

    private NewsSmartFragment smartNewsFragment;

    private View smartNewsLayout;

    /**
     * Prompt item inserted by updateItemList, remembered so the next update removes it before
     * inserting again.
     */
    private NewsBean itemLessThan25;

    public static NewsFeedFragment newInstance(UserBean userBean, boolean isShowSmartNews, String prevContext) {
        NewsFeedFragment f = new NewsFeedFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        args.putString("extra_context", prevContext);
        args.putBoolean(IS_SHOW_SMART_NEWS, isShowSmartNews);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (itemLessThan25 != null) {
            outState.putParcelable(ITEM_LESS_THAN_25, itemLessThan25);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the same condition as init, so the options menu and the smart header appear
        // together.
        if (this.getArguments() == null || this.getArguments().getBoolean(IS_SHOW_SMART_NEWS)) {
            setHasOptionsMenu(true);
        }

        super.onCreate(savedInstanceState);

        // Restores the prompt item reference written in onSaveInstanceState.
        if (savedInstanceState != null) {
            itemLessThan25 = savedInstanceState.getParcelable(ITEM_LESS_THAN_25);
        }
    }

    // Create menu entries
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // App header
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            // The news menu is inflated only when the shared ActionBarManager is not hiding action
            // items.
            inflater.inflate(R.menu.news, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent ite;

        // Only the new-status entry is handled here; every item, handled or not, is still passed
        // to super.
        switch (item.getItemId()) {
            case R.id.menu_new_status:
                ite = new Intent(context, PostStatusActivity.class);
                ite.putExtra("extra_context", getAnalyticsContext());
                context.startActivity(ite);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        //App Header
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_my_newsfeed));
        
        ActionBarManager.getInstance(context).updateMenuNotification(getActivity());
    }

    @Override
    protected void init() {
        pullToRefresh = true;

        // The inflated smart layout becomes headerView, which otherwise stays null.
        // onActivityCreated tests headerView to decide whether to attach the child fragment.
        if (this.getArguments() == null || this.getArguments().getBoolean(IS_SHOW_SMART_NEWS)) {
            View v = inflater.inflate(R.layout.layout_smart_news, null, false);
            smartNewsLayout = v.findViewById(R.id.fragment_smart);
            headerView = v;
        }

        // Empty view for a feed with no data. It has two messages, an image kept hidden until
        // onGetDataFinished finds the smart news empty too, and a button whose click reaches this
        // fragment's onClick.
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key2_btn, null, false);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.result_empty_news_feed);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key2)).setText(R.string.news_find_my_contacts_title);
        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setVisibility(View.GONE);
        ((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setText(R.string.result_empty_my_contact_button);
        ((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setOnClickListener(this);

        // Position callbacks drive the date shown in the scrollbar panel; see onPositionChanged.
        listView.setOnPositionChangedListener(this);

        listView.setScrollBarPanel(R.layout.scrollbarpanel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String analyticsPrevContext = null;
        if (this.getArguments() != null) {
            analyticsPrevContext = this.getArguments().getString("extra_context");
        }

        // On first creation the child is added into the header container. After recreation the
        // child manager restores it, so it is only looked up by its class-name tag and the
        // callback field is set again.
        if (savedInstanceState == null && headerView != null) {
            smartNewsFragment = new NewsSmartFragment();
            smartNewsFragment.setNewsFeedCallBack(this);
            this.getChildFragmentManager().beginTransaction().add(R.id.fragment_smart, smartNewsFragment, NewsSmartFragment.class.getName()).commit();
        } else if (savedInstanceState != null && headerView != null) {
            smartNewsFragment = (NewsSmartFragment) this.getChildFragmentManager().findFragmentByTag(NewsSmartFragment.class.getName());
            if (smartNewsFragment != null) {
                smartNewsFragment.setNewsFeedCallBack(this);
            }
        }

        //Analytics
        EventLoggerElrelio.onPageEvent(context, getAnalyticsContext(), analyticsPrevContext);
    }

    @Override
    public void requestData(BaseListFragment.RefreshMode mode) {
        // Only SINCE mode also reloads the smart news; other modes leave the header untouched.
        if (mode == BaseListFragment.RefreshMode.SINCE && smartNewsFragment != null) {
            smartNewsFragment.requestData();
        }
        super.requestData(mode);
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // The adapter is built over itemsList, so the list edits in updateItemList show after
        // notifyDataSetChanged.
        NewsAdapter newsAdapter = new NewsAdapter(getActivity(), R.layout.list_item_news_base, itemsList);
        newsAdapter.setCurrentActivity(getActivity());
        newsAdapter.setAnalyticsContext(getAnalyticsContext());

        return newsAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is cast to an index into itemsList. One type id opens the company, another starts
        // the contact-plus screen with the whole bean, and any other opens the first sender's
        // profile.
        NewsBean newsBean = ((NewsBean) itemsList.get((int) id));
        if (newsBean.getTypeId().equals("OncacgbnnOikhohwpluvAksydg")) {
            LaunchScreens.company(context, newsBean.getCompanyBean(), getAnalyticsContext());
        } else if (newsBean.getTypeId().equals("zqgEIgyIizabkboEtVhOomjeqc_me_mutual")) {
            startcontactPlusActivity(newsBean);
        } else {
            startProfileActivity(newsBean.getFromUserBeanFirst());
        }
    }

    @Override
    protected void updateItemList(BaseListFragment.RefreshMode mMode, ArrayList<? extends BaseBean> result) {
        super.updateItemList(mMode, result);
        // Removes the earlier prompt item before a new one may be added, so refreshes do not stack
        // copies at the top.
        itemsList.remove(itemLessThan25);

        // The extra item is only added when the list is non-empty, the user has fewer than 25
        // contacts and the setting is on. It uses TYPE_LESS_THAN_25, an empty UserBean and the
        // date of the current first item, and it is inserted at index 0.
        if (itemsList.size() > 0 && ContentManager.getInstance(context).getLocalMe().getContactCount() < 25 && SettingsManager.getInstance(context).getMeShowNewsfeedLess25()) {
            NewsBean lessThanBean = new NewsBean();
            lessThanBean.addFromUserBean(new UserBean());
            lessThanBean.setType(NewsBean.TYPE_LESS_THAN_25);
            // Copying the first item's date gives the prompt a date for the scrollbar panel.
            lessThanBean.setLastUpdate(itemsList.get(0).getLastUpdate());
            itemsList.add(0, lessThanBean);

            itemLessThan25 = lessThanBean;

            // The null check skips the notify while no adapter exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Acts only when the request ended in NO_DATA with no userBean and an empty list. It then
     * reports the empty feed to a hosting NewsActivity, and hides the menubar and shows the empty
     * image only if that activity reports empty smart news too.
     */
    @Override
    public void onGetDataFinished(ArrayList<? extends BaseBean> result) {

        //No smart new, no newsFeed, we display empty view
        if (expectionType == ResultType.NO_DATA && userBean == null && itemsList.size() == 0) {
            try {
                if (this.getActivity() != null && this.getActivity() instanceof NewsActivity) {
                    ((NewsActivity) this.getActivity()).setEmptyNewsfeed(true);

                    if (((NewsActivity) this.getActivity()).isEmptySmartNews()) {
                        rootView.findViewById(R.id.news_feed_menubar).setVisibility(View.GONE);
                        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setVisibility(View.VISIBLE);
                    }

                }
            } catch (NullPointerException ignore) {
            }
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        //No Long Click Menu for Newsfeed
        return null;
    }

    /**
     * The same key is used for page analytics, the adapter and the extra passed to
     * PostStatusActivity.
     */
    @Override
    protected String getAnalyticsContext() {
        return "home_newsfeed";
    }

    /**
     * Adds a fixed categories filter to the request parameters before fetching. The whole response
     * is kept in newsfeedBean and only its item list is returned.
     */
    @Override
    protected ArrayList<? extends BaseBean> sendRequest(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {

        // Filter news types
        params.putString("categories", "elvIfxjayEhzxantxtgtErncpO," +
                "IkIfaqlxjOrIAEjtfmexkAArdw," +
                "zqgEIgyIizabkboEtVhOomjeqc," +
                "erkkskDgEbxsqttctukcizfils," +
                "dvAhdetpuEzOnqspEpblgfVqqk," +
                "sbmVsfapIVyOOqfOoqyeemOkkO," +
                "vxjsIscrclcgfxIeVcrcVprtfw," +
                "gqfowobpvVvAqwepnrjtnuAoyw," +
                "OncacgbnnOikhohwpluvAksydg," +
                "bajplofoaeckDfpdrAtxpIDuOc," +
                "mfEffEjuxqnbmtvxdDcDuVjnmk," +
                "beAOxVxmnkIwDnktxjeqVtEgco");

        newsfeedBean = ContentManager.getInstance(this.getActivity()).getHomeNewsfeed(params);
        return newsfeedBean.getNewsfeed();
    }

    @Override
    protected ArrayList<? extends BaseBean> getMessageModeData(String sinceDate, String untilDate, String pullFromId) {
        // A non-empty until date is replaced by the last update of the latest response. An empty
        // until date, or no response yet, is passed on unchanged.
        return super.getMessageModeData(sinceDate, StringUtils.isEmpty(untilDate) || newsfeedBean == null ? untilDate : newsfeedBean.getLastUpdate(), pullFromId);
    }

    @Override
    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(NoMoreDataException e) {
        // When no more data is reported, any items carried by the exception are still returned as
        // the result.
        return e.getData();
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_news_feed);
    }

    @Override
    public void onClick(View v) {
        Intent ite;
        // Every view id takes the default branch. In this class the listener is registered only on
        // the empty view's button, which opens AddActivity.
        switch (v.getId()) {
            default:
                ite = new Intent(getActivity(), AddActivity.class);
                startActivity(ite);
                break;
        }
    }

    @Override
    public void onPositionChanged(ExtendedListView listView, int position, View scrollBarPanel) {

        try {
            ((TextView) scrollBarPanel).setVisibility(View.VISIBLE);
            // List positions count the header rows (the smart news header, when shown) before item
            // 0. The extra type 9 item, when first, is part of itemsList and has its own row, so it
            // adds no shift. Positions out of range hide the panel.
            int shift = listView.getHeaderViewsCount();
            // With the smart header shown, getHeaderViewsCount is 1, so position 3 reads itemsList
            // item 2 and position 0, the header itself, gives index -1 and hides the panel.
            String date = ((NewsBean) itemsList.get(position - shift)).getLastUpdate();
            ((TextView) scrollBarPanel).setText(DateUtils.getInstance().formatDate(context, date));
        } catch (IndexOutOfBoundsException e) {
            // Position outside the list, hide the panel
            ((TextView) scrollBarPanel).setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Passes the whole news bean under the key that NewsContactPlusFragment reads from the
     * activity intent.
     */
    private void startcontactPlusActivity(NewsBean newsBean) {
        Intent ite = new Intent(context, NewsContactPlusActivity.class);
        ite.putExtra("extra_article_bean", newsBean);
        startActivity(ite);
    }

    /**
     * Called by the child smart news fragment on error; it does nothing when no header was
     * inflated.
     */
    public void hideHeaderSmartNews() {
        if (smartNewsLayout != null) {
            smartNewsLayout.setVisibility(View.GONE);
        }
    }
}
