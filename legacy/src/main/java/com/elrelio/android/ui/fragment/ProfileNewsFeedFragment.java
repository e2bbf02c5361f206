/*
 * Shows one user's news feed, building on NewsFeedFragment, which supplies the list view, the
 * loading flow and the shared fields used here (userBean, itemsList, listView, context, inflater).
 * newInstance puts the user into the arguments, and init reads it back into userBean. sendRequest
 * needs that user's id, so init must run before a request is sent. Each request adds a fixed
 * categories filter and keeps the returned feed bean in newsfeedBean. While the list scrolls, a
 * scroll bar panel shows the date of the item at the top of the screen.
 */
package com.elrelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dafruits.android.library.widgets.ExtendedListView;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.NewsActivity;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactNewsFeedHiddenException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

public class ProfileNewsFeedFragment extends NewsFeedFragment {

    /**
     * The user is stored under "extra_user_bean", and init reads the same key, so the two must
     * change together.
     */
    public static ProfileNewsFeedFragment newInstance(UserBean userBean) {
        ProfileNewsFeedFragment fragment = new ProfileNewsFeedFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On tablets layoutResourceId is replaced with the profile feed layout before the parent's
     * onCreateView runs. Phones keep the layout the parent already set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Layout spécifique tablette
        if (Utils.isTablet(getActivity()))
            layoutResourceId = R.layout.fragment_profile_news_feed;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is the titlebar_activity format string filled with the user's name, and it is
        // set again on every resume.
        ActionBarManager.getInstance(context).setTitle(String.format(context.getString(R.string.titlebar_activity), userBean.getName()));
    }

    @Override
    protected void init() {
        // Turns on pull-to-refresh for this feed.
        pullToRefresh = true;

        // Gestion des données vide
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.result_empty_contact_news_feed);

        // Scroll bar en cours de scroll
        listView.setOnPositionChangedListener(this);
        listView.setScrollBarPanel(R.layout.scrollbarpanel);

        // Without arguments, userBean keeps its previous value, which may be null.
        if (getArguments() != null) {
            userBean = getArguments().getParcelable("extra_user_bean");
        }

        // Only tablets show the custom action bar, and only when a user is known, because the
        // title needs the user's name.
        if (Utils.isTablet(context) && userBean != null) {
            customActionBarView.setTitle(String.format(context.getString(R.string.titlebar_activity),
                            userBean.getName()));
            customActionBarView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected ArrayList<? extends BaseBean> sendRequest(Bundle params)
            throws NoMoreDataException, ApiException, UnauthorizedException,
            NoInternetConnectionException, NoDataException,
            ContactNewsFeedHiddenException {
        // Writes the categories filter into the caller's Bundle as one comma-separated string, so
        // the same params object goes out with it.
        params.putString(
                "categories",
                "elvIfxjayEhzxantxtgtErncpO,IkIfaqlxjOrIAEjtfmexkAArdw,zqgEIgyIizabkboEtVhOomjeqc,"
                        + "erkkskDgEbxsqttctukcizfils,dvAhdetpuEzOnqspEpblgfVqqk,sbmVsfapIVyOOqfOoqyeemOkkO,vxjsIscrclcgfxIeVcrcVprtfw,"
                        + "gqfowobpvVvAqwepnrjtnuAoyw,OncacgbnnOikhohwpluvAksydg,bajplofoaeckDfpdrAtxpIDuOc,mfEffEjuxqnbmtvxdDcDuVjnmk,beAOxVxmnkIwDnktxjeqVtEgco");
        // newsfeedBean is kept as a field and only its item list is returned. This throws if
        // userBean is null.
        newsfeedBean = ContentManager.getInstance(getActivity()).getProfileNewsfeed(userBean.getId(), params);
        return newsfeedBean.getNewsfeed();
    }

    @Override
    public void onGetDataFinished(final ArrayList<? extends BaseBean> result) {
        // Item clicks are turned off each time a result arrives.
        listView.setOnItemClickListener(null);

        // All three must hold: the load ended with NO_DATA, no user is set, and the list is still
        // empty.
        if ((expectionType == ResultType.NO_DATA) && (userBean == null)
                && (itemsList.size() == 0)) {

            // The activity is told the feed is empty. If its smart news is empty too, the menu bar
            // is hidden and the empty image is shown. A NullPointerException from a detached
            // activity or a missing view is ignored.
            try {

                ((NewsActivity) getActivity()).setEmptyNewsfeed(true);

                if (((NewsActivity) getActivity()).isEmptySmartNews()) {
                    rootView.findViewById(R.id.news_feed_menubar).setVisibility(View.GONE);
                    emptyResultNoDataView.findViewById(R.id.empty_image).setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                //NOP
            }
        }
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_contact_news_feed);
    }

    @Override
    public void onPositionChanged(ExtendedListView listView, int firstVisibleItem,
            View scrollBarPanel) {
        try {
            scrollBarPanel.setVisibility(View.VISIBLE);
            // List positions are offset by one from itemsList. For example, firstVisibleItem 3
            // reads item 2, and firstVisibleItem 0 reads index -1, which throws and is caught
            // below.
            String date = itemsList.get(firstVisibleItem - 1).getLastUpdate();
            ((TextView) scrollBarPanel).setText(DateUtils
                    .getInstance().formatDate(context, date));
        }
        catch (final IndexOutOfBoundsException e) {
            // INVISIBLE hides the panel but keeps its space in the layout, for positions that have
            // no matching item.
            scrollBarPanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected String getAnalyticsContext() {
        // Tags analytics for this screen as "newsfeed".
        return "newsfeed";
    }
}
