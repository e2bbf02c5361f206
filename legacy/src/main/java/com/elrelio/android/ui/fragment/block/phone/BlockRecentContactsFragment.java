/*
 * A dashboard block that shows either the last-visits list or the recent-contacts list as pages in
 * a ViewFlipper. getData picks which list to load and records the choice in type.
 * onGetDataFinished then sets the title and link text from type and builds the pages, and the
 * click listener opens the full list that matches it. When the list is empty, both the block click
 * and the empty-state button open the advanced search form. The list and type are stored in the
 * arguments at creation and in the saved state, and init reads them back from there.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.android.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.android.ui.phone.RecentContactsListActivity;
import com.elrelio.android.ui.view.RecentContactThreeView;
import com.elrelio.android.ui.view.RecentContactView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.SettingsManager;

import java.util.ArrayList;
import java.util.Random;

public class BlockRecentContactsFragment extends BaseDashboardBlockFragment<ArrayList<UserBean>> {

    private ViewFlipper viewFlipper;
    private TextView viewAll;
    private TextView title;
    /**
     * Says which list is on show, TYPE_RECENT_VISITS or TYPE_RECENT_CONTACTS. It is set by getData
     * or setData(list, type), restored in init, and read by the titles and the click listener.
     */
    private int type;

    /**
     * These are the values for type, and TAG_TYPE below is the Bundle key it is stored under in
     * the arguments and the saved state.
     */
    public static int TYPE_RECENT_VISITS = 0;
    public static int TYPE_RECENT_CONTACTS = 1;
    public static String TAG_TYPE = "tag_type";

    /**
     * Stores the list under the base-class key TAG_BLOCK_BEAN and the type under TAG_TYPE; init
     * reads both back when there is no saved state.
     */
    public static BlockRecentContactsFragment newInstance(ArrayList<UserBean> bean, int type ) {
        BlockRecentContactsFragment f = new BlockRecentContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(TAG_BLOCK_BEAN, bean);
        bundle.putInt(TAG_TYPE, type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the title, link and flipper are kept so
        // that onGetDataFinished can fill them.
        View root = inflater.inflate(R.layout.fragment_block_recent_contacts, null);

        title = (TextView) root.findViewById(R.id.title);
        viewAll = (TextView) root.findViewById(R.id.view_all);
        viewFlipper = (ViewFlipper) root.findViewById(R.id.portrait_switcher);
        return root;
    }

    @Override
    protected ArrayList<UserBean> getData() {
        ArrayList<UserBean> list;
        // With no contacts recorded, the recent-contacts list is never chosen. Otherwise
        // nextInt(2) gives 0 or 1 with equal odds, so type can change from one load to the next.
        if (SettingsManager.getInstance(context).getMeContactCount() > 0) {
            // It's here that we choose between last visits or recently contacted. We use a random number to show both
            if (new Random().nextInt(2) == 0) {
                type = TYPE_RECENT_CONTACTS;
                list = getDataRecentContacts();
            } else {
                type = TYPE_RECENT_VISITS;
                list = getDataLastVisits(false);
            }
        } else { // In this case, we'll only display the last visits
            type = TYPE_RECENT_VISITS;
            list = getDataLastVisits(true);
        }

        return list;
    }

    private ArrayList<UserBean> getDataRecentContacts() {
        return new ArrayList<UserBean>();
    }

    private ArrayList<UserBean> getDataLastVisits(boolean waitForRecentContacts) {
        return new ArrayList<UserBean>();
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLoggerElrelio.onClickEvent(context, analyticsContext);
                // A visible empty view means there was nothing to list, so the click goes to the
                // advanced search form, as onEmptyButtonClick does. Otherwise it opens the full
                // list that matches type.
                if (emptyView.getVisibility() != View.VISIBLE) {
                    if (type == TYPE_RECENT_VISITS) {
                        LaunchScreens.visitsListActivity(context, analyticsContext);
                    } else {
                        Intent ite = new Intent(context, RecentContactsListActivity.class);
                        ite.putExtra("extra_context", analyticsContext);
                        context.startActivity(ite);
                    }

                } else {
                    Intent ite = new Intent(getActivity(), AdvancedSearchFormActivity.class);
                    ite.putExtra("extra_context", analyticsContext);
                    context.startActivity(ite);
                }
            }
        };
    }

    @Override
    protected void onGetDataFailed() {

    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_recent_contact;
    }

    @Override
    protected void onGetDataEmpty() {
        // Switches the analytics context used by later click events to the search one, then logs
        // the appearance under it.
        analyticsContext = "dashboard_contact_search_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onEmptyButtonClick() {
        EventLoggerElrelio.onClickEvent(context, analyticsContext);
        Intent ite = new Intent(getActivity(), AdvancedSearchFormActivity.class);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    @Override
    protected boolean isDataEmpty(ArrayList<UserBean> bean) {
        return bean.isEmpty();
    }

    @Override
    protected void onGetDataFinished(ArrayList<UserBean> bean) {
        analyticsContext = "dashboard_recent_visits_block";
        EventLoggerElrelio.onAppearEvent(context, analyticsContext);
        // Both the title and the link text follow type, so type must already match the list being
        // shown.
        title.setText(type == TYPE_RECENT_VISITS ? context.getString(R.string.dashboard_recent_visits_bloc_title) : context.getString(R.string.dashboard_recent_contacts_bloc_title));
        viewAll.setText(type == TYPE_RECENT_VISITS ? context.getString(R.string.dashboard_recent_visits_bloc_subtitle) : context.getString(R.string.dashboard_recent_contacts_bloc_subtitle));
        // Drops the pages from an earlier load so the new pages are not appended after them.
        viewFlipper.removeAllViews();
        // Each page holds three users; any one or two remaining users are shown one per page
        // after them, so under three users each gets its own page.
        int viewCount = bean.size() / 3;
        // For example, 7 users give viewCount 2, so users 0-2 and 3-5 each fill a page and user 6
        // sits alone on a third page. 2 users give viewCount 0 and two single pages.
        for (int i = 0; i < viewCount; i++) {
            RecentContactThreeView view = new RecentContactThreeView(context);
            view.setUserBean(bean.get(i * 3), bean.get(i * 3 + 1), bean.get(i * 3 + 2));
            viewFlipper.addView(view);
        }
        for (int i = viewCount * 3; i < bean.size(); i++) {
            RecentContactView view = new RecentContactView(context);
            view.setUserBean(bean.get(i));
            viewFlipper.addView(view);
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The arguments are used only on first creation; after a restore, the saved state written
        // by onSaveInstanceState is used instead.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getParcelableArrayList(TAG_BLOCK_BEAN);
            type = getArguments().getInt(TAG_TYPE);
        } else {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
            type = savedInstanceState.getInt(TAG_TYPE);
        }
        disableRequestAtStart = true;
        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the list and the chosen type, so a restored block shows the same list and titles
        // without choosing again.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, bean);
        outState.putInt(TAG_TYPE, type);
    }

    public void setData(ArrayList<UserBean> t, int type) {
        // type is assigned before the list is handed on, so anything that reads type while taking
        // in the list sees the new value.
        this.type = type;

        setData(t);
    }

}
