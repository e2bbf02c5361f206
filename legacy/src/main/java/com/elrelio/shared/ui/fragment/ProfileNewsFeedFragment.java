/*
 * Shows one member's news feed as a pull-to-refresh list. newInstance stores the member under
 * "extra_user_bean", init reads it back into userBean, and sendRequest fetches that member's feed
 * by id with a fixed categories filter. onResume and sendRequest dereference userBean, so they
 * depend on init having found the argument. On tablets a dedicated layout and a custom action bar
 * title are used. A scroll bar panel shows the last-update date of the row being scrolled past.
 */
package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dafruits.android.library.widgets.ExtendedListView;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.NewsBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactNewsFeedHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.NewsActivity;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class ProfileNewsFeedFragment extends NewsFeedFragment {

    /**
     * Factory method; the "extra_user_bean" key must match the one init reads, or userBean stays
     * unset.
     */
    public static ProfileNewsFeedFragment newInstance(UserBean userBean) {
        ProfileNewsFeedFragment fragment = new ProfileNewsFeedFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", userBean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assigned before delegating so the inherited onCreateView sees the tablet layout id;
        // phones keep the value already in the field.
        if (Utils.isTablet(getActivity())) {
            layoutResourceId = R.layout.fragment_profile_news_feed;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fills the member's name into the titlebar_activity format string; a null userBean here
        // throws.
        ActionBarManager.getInstance(context).setTitle(String.format(context.getString(R.string.titlebar_activity), userBean.getName()));
    }

    @Override
    protected void init() {
        pullToRefresh = true;

        // Inflated with no parent, so it is a detached view that the list can show when the feed
        // is empty.
        emptyResultNoDataView = inflater.inflate(R.layout.list_item_empty_icon_key, null, false);
        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1)).setText(R.string.result_empty_contact_news_feed);

        // Registers this fragment so onPositionChanged below is called with the scroll bar panel
        // view during scrolling.
        listView.getRefreshableView().setOnPositionChangedListener(this);
        listView.getRefreshableView().setScrollBarPanel(R.layout.scrollbarpanel);

        // Without arguments, userBean keeps whatever value the inherited field already holds.
        if (getArguments() != null) {
            userBean = (UserBean) getArguments().getParcelable("extra_user_bean");
        }

        // The tablet action bar title is set only when a member is known.
        if (Utils.isTablet(context) && userBean != null) {
            customActionBarView.setTitle(String.format(context.getString(R.string.titlebar_activity), userBean.getName()));
            customActionBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ArrayList<? extends BaseBean> sendRequest(Bundle params) throws NoMoreDataException, ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException, ContactNewsFeedHiddenException {
        // Adds a fixed comma-separated category filter; putString replaces any "categories" value
        // the caller already put in params.
        params.putString("categories", "elvIfxjayEhzxantxtgtErncpO,IkIfaqlxjOrIAEjtfmexkAArdw,zqgEIgyIizabkboEtVhOomjeqc,erkkskDgEbxsqttctukcizfils,dvAhdetpuEzOnqspEpblgfVqqk,sbmVsfapIVyOOqfOoqyeemOkkO,vxjsIscrclcgfxIeVcrcVprtfw,gqfowobpvVvAqwepnrjtnuAoyw,OncacgbnnOikhohwpluvAksydg,bajplofoaeckDfpdrAtxpIDuOc,mfEffEjuxqnbmtvxdDcDuVjnmk,beAOxVxmnkIwDnktxjeqVtEgco");

        // The full response is kept in newsfeedBean, and only its item list is returned to the
        // caller.
        newsfeedBean = ContentManager.getInstance(getActivity()).getProfileNewsfeed(userBean.getId(), params);

        return newsfeedBean.getNewsfeed();
    }

    @Override
    public void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // Cleared after every load, so tapping a row in this list does nothing.
        listView.getRefreshableView().setOnItemClickListener(null);

        // Only for an empty result with no member and no items yet, which is the hosting
        // activity's own feed rather than a profile.
        if (expectionType == ResultType.NO_DATA && userBean == null && itemsList.size() == 0) {
            // A NullPointerException raised here, for example once getActivity() returns null, is
            // swallowed and the empty-state changes are skipped.
            try {
                ((NewsActivity) getActivity()).setEmptyNewsfeed(true);
                // When the other feed is empty as well, the menu bar is hidden and the empty-state
                // image is shown.
                if (((NewsActivity) getActivity()).isEmptySmartNews()) {
                    rootView.findViewById(R.id.news_feed_menubar).setVisibility(View.GONE);
                    ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image)).setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                // Don't do anything
            }

        }
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.result_empty_contact_news_feed);
    }

    @Override
    public void onPositionChanged(ExtendedListView listView, int position, View scrollBarPanel) {
        try {
            ((TextView) scrollBarPanel).setVisibility(View.VISIBLE);
            // List positions are offset by one from itemsList: position 1 reads index 0. Position
            // 0 gives index -1, and any out-of-range index lands in the catch, which hides the
            // panel.
            String date = ((NewsBean) itemsList.get(position - 1)).getLastUpdate();
            ((TextView) scrollBarPanel).setText(DateUtils.getInstance().formatDate(context, date));
        } catch (IndexOutOfBoundsException exception) {
            ((TextView) scrollBarPanel).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected String getAnalyticsContext() {
        // Analytics label reported for this screen.
        return "newsfeed";
    }

}
