/*
 * Shows a dashboard block of users from recent contacts or recent visits, paged in a ViewFlipper.
 * getData chooses the source and records it in type, and setData can set type directly.
 * onGetDataFinished reads type to pick the title and link text, then builds the pages, and the
 * click listener reads it to choose which activity to open. While the empty view is visible,
 * clicks open advanced search instead. The bean list is saved to and restored from instance state
 * under TAG_BLOCK_BEAN.
 */
package com.elrelio.shared.ui.fragment.block.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockPhoneFragment;
import com.elrelio.shared.ui.phone.AdvancedSearchFormActivity;
import com.elrelio.shared.ui.phone.RecentContactsListActivity;
import com.elrelio.shared.ui.phone.VisitsActivity;
import com.elrelio.shared.ui.view.RecentContactThreeView;
import com.elrelio.shared.ui.view.RecentContactView;
import com.elrelio.shared.util.EventLogger;

import java.util.ArrayList;
import java.util.Random;

public class BlockRecentContactsFragment extends BaseDashboardBlockPhoneFragment<ArrayList<UserBean>> {

    /**
     * Values stored in type and compared with == by the click listener and by onGetDataFinished.
     */
    public static int TYPE_RECENT_VISITS = 0, TYPE_RECENT_CONTACTS = 1;

    private TextView title;
    private TextView viewAll;
    /**
     * Written by the data helpers or by setData, and read later when the result is shown and when
     * the block is clicked.
     */
    private int type;
    
    private ViewFlipper viewFlipper;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The views kept here are filled by onGetDataFinished.
        View root = inflater.inflate(R.layout.fragment_block_recent_contacts, null);
        title = (TextView) root.findViewById(R.id.title);
        viewAll = (TextView) root.findViewById(R.id.view_all);
        viewFlipper = (ViewFlipper)root.findViewById(R.id.portrait_switcher);
        return root;
    }

    @Override
    protected ArrayList<UserBean> getData() {
        // The nested ternary groups as count > 0 ? (coin ? contacts : visits(false)) :
        // visits(true). For example, with a count of 5, nextInt(2) gives 0 or 1 with even chance,
        // and 0 picks recent contacts. With a count of 0, the result is always last visits with
        // true.
        return SettingsManager.getInstance(context).getMeContactCount()>0?new Random().nextInt(2)==0?getDataRecentContacts():getDataLastVisits(false):getDataLastVisits(true);
    }

    private ArrayList<UserBean> getDataRecentContacts()
    {
        // Sets type as a side effect before returning, so later reads match the source that
        // getData chose.
        type = TYPE_RECENT_CONTACTS;
        return new ArrayList<UserBean>();
    }

    private ArrayList<UserBean> getDataLastVisits(boolean userNotFound)
    {
        // Same side effect as getDataRecentContacts, here for the visits type.
        type = TYPE_RECENT_VISITS;
        return new ArrayList<UserBean>();
    }
    @Override
    protected View.OnClickListener getBlockActionListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	EventLogger.onClickEvent(context, analyticsContext);
                // The empty view's visibility, not type, decides between the list screens and
                // advanced search.
                if (emptyView.getVisibility() != View.VISIBLE) {
                    Intent ite;
                    if (type == TYPE_RECENT_VISITS)
                    {
                        ite = new Intent(context, VisitsActivity.class);

                    }
                    else
                    {
                    	ite = new Intent(context, RecentContactsListActivity.class);
                    }
                    // Passes the current analytics name to the launched activity under the
                    // "extra_context" key.
                    ite.putExtra("extra_context", analyticsContext);
                    context.startActivity(ite);
                    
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
    	// Switches the analytics name so this appearance event, and any click on the empty block,
    	// are logged under the search block.
    	analyticsContext = "dashboard_contact_search_block"; 
    	EventLogger.onAppearEvent(context, analyticsContext);
    }

    @Override
    protected void onEmptyButtonClick() {
    	EventLogger.onClickEvent(context, analyticsContext);
        Intent ite = new Intent(getActivity(), AdvancedSearchFormActivity.class);
        ite.putExtra("extra_context", analyticsContext);
        context.startActivity(ite);
    }

    @Override
    protected boolean isDataEmpty(ArrayList<UserBean> article) {
        return article.isEmpty();
    }

    @Override
    protected void onGetDataFinished(ArrayList<UserBean> result) {
    	// Set before logging, so the appearance event and later clicks use this name.
    	analyticsContext = "dashboard_recent_visits_block"; 
    	EventLogger.onAppearEvent(context, analyticsContext);

        // Title and link text follow type, which setData or getData sets; the type field defaults
        // to 0, which is TYPE_RECENT_VISITS.
        title.setText(type == TYPE_RECENT_VISITS ? context.getString(R.string.dashboard_recent_visits_bloc_title) : context.getString(R.string.dashboard_recent_contacts_bloc_title));
        viewAll.setText(type == TYPE_RECENT_VISITS ? context.getString(R.string.dashboard_recent_visits_bloc_subtitle) : context.getString(R.string.dashboard_recent_contacts_bloc_subtitle));

    	// Clears earlier pages, so a repeated result does not append to them.
    	viewFlipper.removeAllViews();
    	// Each page holds three users, and any one or two remaining users (all of them when there
    	// are fewer than three) are shown one per page after them.
    	int viewCount = result.size()/3;
    	// Example with 7 users: viewCount is 2, so the pages hold users 0–2 and 3–5.
    	for (int i = 0; i < viewCount; i++)
    	{
    		RecentContactThreeView view = new RecentContactThreeView(context);
    		view.setUserBean(result.get(i*3), result.get(i*3+1), result.get(i*3+2));
    		viewFlipper.addView(view);
    	}
    	// Continuing the example, i starts at 6 and user 6 gets a page of its own. With 2 users,
    	// viewCount is 0 and both get single pages.
    	for (int i = viewCount*3; i < result.size(); i++)
    	{
    		RecentContactView view = new RecentContactView(context);
    		view.setUserBean(result.get(i));
    		viewFlipper.addView(view);
    	}
    	
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A null bundle, as on first creation, leaves bean untouched.
        if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        disableRequestAtStart = true;
        backgroundDrawable = context.getResources().getDrawable(R.drawable.bkg_dashboard_module_block);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The raw ArrayList cast satisfies putParcelableArrayList, and the elements must be
        // Parcelable for the bundle to hold them.
        outState.putParcelableArrayList(TAG_BLOCK_BEAN, (ArrayList) bean);
    }

    /**
     * Type is assigned before super.setData, so anything that reads it during that call already
     * sees the new value.
     */
    public void setData(ArrayList<UserBean> t, int type)
    {
        this.type = type;
        super.setData(t);
    }
}
