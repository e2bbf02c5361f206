/*
 * Tablet navigation: attaches a static left menu drawer to the activity, fills its menu with seven
 * icon rows, and keeps one dashboard fragment per row in a content container, showing the active
 * one and hiding the rest. Dashboards are created lazily on first show, tagged by position, and
 * found again by tag after recreation, while the fragment itself is retained across configuration
 * changes. Row taps and SwitchTabEvent posts from the bus both go through switchTab, which pops
 * the back-stack entries recorded in the static sliding-layer list. Message and visit counters are
 * read from DashBoardCounterManager on each adapter redraw, which UpdateCounterEvent triggers.
 */
package com.elrelio.android.ui.tablet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.dashboard.DashboardContactsTabletFragment;
import com.elrelio.android.ui.tablet.dashboard.DashboardHomeTabletFragment;
import com.elrelio.android.ui.tablet.dashboard.DashboardJobsTabletFragment;
import com.elrelio.android.ui.tablet.dashboard.DashboardMessageTabletFragment;
import com.elrelio.android.ui.tablet.dashboard.DashboardSearchTabletFragment;
import com.elrelio.android.ui.tablet.dashboard.DashboardSettingsTabletFragment;
import com.elrelio.android.ui.tablet.dashboard.DashboardVisitsTabletFragment;
import com.elrelio.android.ui.tablet.slide.BaseSlidingFragment;
import com.elrelio.core.data.DashBoardCounterManager;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.event.UpdateCounterEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class NavigationFragment extends Fragment {

	private static final String STATE_ACTIVE_POSITION = "net.simonvt.menudrawer.samples.ContentSample.activePosition";
	// menu row


	public static final int HOME_TAB_POSITION = 0;

	/**
	 * The position constants index tags, the menu rows and the switches in getDashboard and
	 * createDashboard; all of these must keep the same order.
	 */
	public static final int CONTACTS_TAB_POSITION = 1;

	public static final int JOBS_TAB_POSITION = 2;

	public static final int SEARCH_TAB_POSITION = 3;

	public static final int MESSAGE_TAB_POSITION = 4;

	public static final int VISITS_TAB_POSITION = 5;

	public static final int SETTINGS_TAB_POSITION = 6;


	// Store instance variables
	private int mActivePosition = HOME_TAB_POSITION;
	// Drawer
	private MenuDrawer menuDrawer;
	// ListView
	private ListView menuListView;
	// Dashboards
	private DashboardHomeTabletFragment dashboardHomeTabletFragment;
	private DashboardContactsTabletFragment dashboardMyContactsListTabletFragment;
	private DashboardJobsTabletFragment dashboardJobSpaceTabletFragment;
	private DashboardSearchTabletFragment dashboardSearchTabletFragment;
	private DashboardMessageTabletFragment dashboardMessageTabletFragment;
	private DashboardVisitsTabletFragment dashboardVisitsTabletFragment;
	private DashboardSettingsTabletFragment dashboardSettingsTabletFragment;

	private MenuAdapter menuAdapter;


	/**
	 * Dashboard tags indexed by the position constants; onActivityCreated uses the length of this
	 * array as the number of tabs.
	 */
	private String[] tags = { "tag_0", "tag_1", "tag_2", "tag_3", "tag_4", "tag_5", "tag_6" };

	/**
	 * Id given to the content RelativeLayout; showDashboard adds new dashboards into the view with
	 * this id.
	 */
	public static final int NAVIGATION_ROOT = 498797979;
	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Tapping the row that is already active does nothing, so the shown dashboard is not
			// hidden and shown again.
			if (mActivePosition != position) {
				switchTab(view, position);				
			}
		}
	};
	/**
	 * Last SwitchTabEvent from the bus, handed to the search dashboard whenever it is fetched or
	 * created; null until one arrives.
	 */
	private SwitchTabEvent event;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Restored before the menu is built so the adapter marks the right row on its first
		// layout.
		if (savedInstanceState != null) {
			mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
		}

		menuDrawer = MenuDrawer.attach(getActivity(), MenuDrawer.Type.STATIC, Position.LEFT, 0);
		List<Object> menuObjects = new ArrayList<Object>();
		// Row order must match the position constants; titles are empty so only icons show, each
		// with a separate icon for the active state.
		menuObjects.add(new Item("", R.drawable.ic_nav_home, R.drawable.ic_nav_home));
		menuObjects.add(new Item("", R.drawable.ic_nav_contacts, R.drawable.ic_nav_contacts_on));
		menuObjects.add(new Item("", R.drawable.ic_nav_jobs, R.drawable.ic_nav_jobs_on));
		menuObjects.add(new Item("", R.drawable.ic_nav_search, R.drawable.ic_nav_search_on));
		menuObjects.add(new Item("", R.drawable.ic_nav_message, R.drawable.ic_nav_message_on));
		menuObjects.add(new Item("", R.drawable.ic_nav_visits, R.drawable.ic_nav_visits_on));
		menuObjects.add(new Item("", R.drawable.ic_nav_settings, R.drawable.ic_nav_settings_on));
		menuListView = new ListView(getActivity());
		menuAdapter = new MenuAdapter(menuObjects);
		menuListView.setAdapter(menuAdapter);

		menuListView.setOnItemClickListener(mItemClickListener);

		menuDrawer.setMenuView(menuListView);

		// Content container the dashboards are added to
		RelativeLayout relativeLayout = new RelativeLayout(getActivity());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(params);
		relativeLayout.setId(NAVIGATION_ROOT);
		menuDrawer.setContentView(relativeLayout);
		// Re-add the message dual pane once, after the first layout
		menuDrawer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// This field is set by findBackDashboards in onActivityCreated or by
				// createDashboard, so it is null here unless the message dashboard already exists.
				if(dashboardMessageTabletFragment != null){
					dashboardMessageTabletFragment.reAddDualPaneFragment();
				}                
				menuDrawer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});

		// Dummy view
		// Empty placeholder; the visible UI lives in the attached drawer.
		return new LinearLayout(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Retained, so the dashboard fields and mActivePosition survive a configuration change
		// while the views are rebuilt in onCreateView.
		setRetainInstance(true);
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		menuDrawer.setDropShadowSize(Utils.convertDpToPx(getActivity(), 1));
		menuDrawer.setDropShadowEnabled(true);
		// Sliding layers are popped before the dashboards are shown, so the restored tab starts
		// without overlays; findBackDashboards must run before showDashboard, otherwise a
		// dashboard already in the manager would be added again under the same tag.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		popAllSlidingFragmentTransactionAndBackStack(getFragmentManager());
		findBackDashboards();		
		showDashboard(mActivePosition, ft);
		// Example: restored position 4 shows or creates the message dashboard and hides positions
		// 0 to 3, 5 and 6; hideDashboard skips those never created.
		for (int i = 0; i < tags.length; i++) {
			if (i != mActivePosition) {
				hideDashboard(getDashboard(i), ft);
			}
		}
		ft.commit();

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {		
		super.onResume();
		// Registered on both bus instances while resumed; onPause unregisters from both.
		BusProvider.getInstance().register(this);
		BusProvider.getInstanceThreadEnforcer().register(this);
		// Redraws the rows so counters that changed while paused are shown.
		menuAdapter.notifyDataSetChanged();
	}
	@Override
	public void onPause() {
		// An IllegalArgumentException from unregister is swallowed, so a pause without a matching
		// registration does not crash.
		try { 
			BusProvider.getInstance().unregister(this);
			BusProvider.getInstanceThreadEnforcer().unregister(this);		           
		} catch (IllegalArgumentException ignore) {		
		}           

		super.onPause();
	}

	/**
	 * Rebinds each dashboard field to the fragment already in the manager under its tag; fields
	 * for tabs never created become null, which makes showDashboard create them.
	 */
	private void findBackDashboards() {
		dashboardHomeTabletFragment = (DashboardHomeTabletFragment) getFragmentManager().findFragmentByTag(tags[HOME_TAB_POSITION]);
		dashboardMyContactsListTabletFragment = (DashboardContactsTabletFragment) getFragmentManager().findFragmentByTag(
				tags[CONTACTS_TAB_POSITION]);
		dashboardJobSpaceTabletFragment = (DashboardJobsTabletFragment) getFragmentManager().findFragmentByTag(tags[JOBS_TAB_POSITION]);
		dashboardSearchTabletFragment = (DashboardSearchTabletFragment) getFragmentManager().findFragmentByTag(tags[SEARCH_TAB_POSITION]);
		dashboardMessageTabletFragment = (DashboardMessageTabletFragment) getFragmentManager().findFragmentByTag(
				tags[MESSAGE_TAB_POSITION]);
		dashboardVisitsTabletFragment = (DashboardVisitsTabletFragment) getFragmentManager().findFragmentByTag(tags[VISITS_TAB_POSITION]);
		dashboardSettingsTabletFragment = (DashboardSettingsTabletFragment) getFragmentManager().findFragmentByTag(
				tags[SETTINGS_TAB_POSITION]);
	}

	/**
	 * Returns the stored dashboard for a position, or null when it does not exist yet or the
	 * position is outside 0 to 6.
	 */
	private Fragment getDashboard(final int target) {
		Fragment res = null;
		switch (target) {
		case 0:
			res = dashboardHomeTabletFragment;
			break;
		case 1:
			res = dashboardMyContactsListTabletFragment;
			break;
		case 2:
			res = dashboardJobSpaceTabletFragment;
			break;
		case 3:
			// The search dashboard receives the latest event each time it is fetched, so a forced
			// switch to search carries that event.
			if(dashboardSearchTabletFragment != null){
				dashboardSearchTabletFragment.setEvent(event);
			}
			res = dashboardSearchTabletFragment;
			break;
		case 4:
			res = dashboardMessageTabletFragment;
			break;
		case 5:
			res = dashboardVisitsTabletFragment;
			break;
		case 6:
			res = dashboardSettingsTabletFragment;
			break;
		}
		return res;
	}

	private void hideDashboard(final Fragment fragment, final FragmentTransaction ft) {
		if(fragment != null)
			ft.hide(fragment);
	}

	/**
	 * Creates the dashboard for a position and stores it in its field so later getDashboard calls
	 * return it; returns null for positions outside 0 to 6.
	 */
	private Fragment createDashboard(final int place) {
		Fragment res = null;
		switch (place) {
		case 0:
			dashboardHomeTabletFragment = new DashboardHomeTabletFragment();
			res = dashboardHomeTabletFragment;
			break;
		case 1:
			dashboardMyContactsListTabletFragment = new DashboardContactsTabletFragment();
			res = dashboardMyContactsListTabletFragment;
			break;
		case 2:
			dashboardJobSpaceTabletFragment = new DashboardJobsTabletFragment();
			res = dashboardJobSpaceTabletFragment;
			break;
		case 3:
			dashboardSearchTabletFragment = new DashboardSearchTabletFragment();
			// The event is set right after construction, before the fragment is added.
			dashboardSearchTabletFragment.setEvent(event);
			res = dashboardSearchTabletFragment;
			break;
		case 4:
			dashboardMessageTabletFragment = new DashboardMessageTabletFragment();
			res = dashboardMessageTabletFragment;
			break;
		case 5:
			dashboardVisitsTabletFragment = new DashboardVisitsTabletFragment();
			res = dashboardVisitsTabletFragment;
			break;
		case 6:
			dashboardSettingsTabletFragment = new DashboardSettingsTabletFragment();
			res = dashboardSettingsTabletFragment;
			break;
		}
		return res;
	}

	/**
	 * Example: from home (0) to messages (4), the home dashboard is hidden, the message dashboard
	 * shown or created, and row 4 marked active in the drawer. mActivePosition is written last,
	 * but the rows are redrawn on a later layout pass, when it already holds 4, so row 4 gets the
	 * highlight.
	 */
	private void switchTab(final View activeView, final int nextPosition) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		popAllSlidingFragmentTransactionAndBackStack(getFragmentManager());
		hideDashboard(getDashboard(mActivePosition), ft);		
		showDashboard(nextPosition, ft);
		ft.commit();
		menuDrawer.setActiveView(activeView, nextPosition);
		menuAdapter.notifyDataSetChanged();
		mActivePosition = nextPosition;
	}

	/**
	 * New dashboards are added under their tag into NAVIGATION_ROOT; existing ones are only shown
	 * again, and since hidden fragments are not destroyed, each keeps its state between tabs.
	 */
	private void showDashboard(final int position, final FragmentTransaction ft) {
		Fragment selectedDashboard = getDashboard(position);
		if (selectedDashboard == null) {
			selectedDashboard = createDashboard(position);
			ft.add(NAVIGATION_ROOT, selectedDashboard, tags[position]);
		} else {
			ft.show(selectedDashboard);		
		}		
	}


	/**
	 * Forced tab switch from the bus; the stored event reaches the search dashboard through
	 * getDashboard. getChildAt counts only visible rows, so a row that is not laid out gives null;
	 * the adapter marks the active row again on its next layout.
	 */
	@Subscribe public void onforceSwitchTab(SwitchTabEvent event){
		this.event = event;
		View child = menuListView.getChildAt(event.getPosition() - menuListView.getFirstVisiblePosition());
		// performItemClick runs mItemClickListener, so a forced switch to the tab that is already
		// active is ignored.
		menuListView.performItemClick(child, event.getPosition(), menuAdapter.getItemId(event.getPosition()));
	}

	@Subscribe public void onUpdateCounters(UpdateCounterEvent event){
		// notifyDataSetChanged is run on the UI thread, as adapter changes must be, whatever
		// thread posted the event.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				menuAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreateView before the menu is built.
		outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
	}

	/**
	 * Adapter over a mixed list of Item and Category entries; only Item rows are enabled, and the
	 * two kinds use separate view types so a recycled view always has the layout its row expects.
	 */
	private class MenuAdapter extends BaseAdapter {
		private List<Object> mItems;
		MenuAdapter(final List<Object> items) {
			mItems = items;
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public Object getItem(final int position) {
			return mItems.get(position);
		}

		@Override
		public long getItemId(final int position) {
			return position;
		}

		@Override
		public int getItemViewType(final int position) {
			// Type 0 for Item and 1 for anything else; getViewTypeCount returns 2 to match.
			return getItem(position) instanceof Item ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public boolean isEnabled(final int position) {
			return getItem(position) instanceof Item;
		}

		@Override
		public boolean areAllItemsEnabled() {
			// False because Category rows are disabled, which makes the list ask isEnabled row by
			// row.
			return false;
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			View v = convertView;

			final Object item = getItem(position);
			if (item instanceof Category) {
		          if (v == null) {
		              v = getActivity().getLayoutInflater().inflate(R.layout.menu_row_category, parent, false);
		          }

		          ((TextView) v).setText(((Category) item).mTitle);
			} else {
				if (v == null) {
					v = getActivity().getLayoutInflater().inflate(R.layout.menu_row_item, parent, false);
				}

				RelativeLayout layout = (RelativeLayout) v;
				// Row children are read by index, icon at 0, counter at 1 and separator at 2, so
				// the menu_row_item layout must keep that order.
				ImageView imageViewIcon = (ImageView) layout.getChildAt(0);
				TextView counterTextView = (TextView) layout.getChildAt(1);
				TextView seperator = (TextView) layout.getChildAt(2);

				// Only the message and visits rows show a count, and a count of 0 hides the badge;
				// for example a message count of 3 shows "3" on row 4.
				if(position == MESSAGE_TAB_POSITION){
					int messageCount = DashBoardCounterManager.getInstance().getMessagesCount();
					if(messageCount == 0){
						counterTextView.setVisibility(View.GONE);
					}else{
						counterTextView.setVisibility(View.VISIBLE);
						counterTextView.setText(""+messageCount);
					}
				}else if(position == VISITS_TAB_POSITION){
					int visitsCount = DashBoardCounterManager.getInstance().getVisitsCount();
					if(visitsCount == 0){
						counterTextView.setVisibility(View.GONE);
					}else{
						counterTextView.setVisibility(View.VISIBLE);
						counterTextView.setText(""+visitsCount);
					}
				}else{
					// Other rows hide the counter explicitly, since a recycled view may come from
					// a row that showed one.
					counterTextView.setVisibility(View.GONE);
				}

				// The active row gets its active icon plus distinct background and separator
				// colours; inactive rows reset both, again because views are recycled.
				if(position == mActivePosition){
					imageViewIcon.setImageResource(((Item) item).mIconResOn);
					imageViewIcon.setBackgroundColor(Color.parseColor("#363636"));
					seperator.setBackgroundColor(Color.parseColor("#f37419"));
				}else{
					imageViewIcon.setImageResource(((Item) item).mIconRes);
					imageViewIcon.setBackgroundColor(Color.parseColor("#4f4f4f"));
					seperator.setBackgroundColor(Color.parseColor("#4f4f4f"));
				}
			}
			// Tags the row with its position under the drawer's id key, alongside setActiveView
			// for the active row below.
			v.setTag(R.id.mdActiveViewPosition, position);

			if (position == mActivePosition) {				
				// Each redraw points the drawer's active indicator at the current view of the
				// active row, which also covers views recycled after scrolling.
				menuDrawer.setActiveView(v, position);
			}

			return v;
		}
	}

	/**
	 * Header entry, drawn as a plain TextView from menu_row_category.
	 */
	private static class Category {
		String mTitle;

		Category(final String title) {
			mTitle = title;
		}
	}

	/**
	 * Menu row holding its inactive icon in mIconRes and its active icon in mIconResOn.
	 */
	private static class Item {

		String mTitle;
		int mIconRes;
		int mIconResOn;

		Item(final String title, final int iconRes, final int iconResOn) {
			mTitle = title;
			mIconRes = iconRes;
			mIconResOn = iconResOn;
		}
	}


	/**
	 * Static, so it is shared by every instance and outlives configuration changes; popAll pops
	 * the back stack once per entry, so each entry should match one back-stack transaction, newest
	 * last.
	 */
	private static ArrayList<String> slidingLayerFragmentTransactionList = new ArrayList<String>();
	// interface
	public interface OnReAddDualPaneFragmentListener {
		/**
		 * Called on the message dashboard once, after the drawer's first layout.
		 */
		public void reAddDualPaneFragment();
	}
	/**
	 * Passes the back press to the fragment found by the newest tag; returns true when it was
	 * handled, and false when the list is empty, the tag finds no fragment or that fragment is not
	 * a BaseSlidingFragment, so the caller can use its default handling.
	 */
	public boolean onBackPressed() {
		final FragmentManager manager = getActivity().getSupportFragmentManager();
		if(slidingLayerFragmentTransactionList.size()>0) {
			printStack();
			Fragment topFragment = manager.findFragmentByTag(slidingLayerFragmentTransactionList.get(slidingLayerFragmentTransactionList.size()-1));
			if(topFragment != null){
				try { 
					((BaseSlidingFragment)topFragment).onBackPressed();
					return true;
				} catch (ClassCastException ignore) {		
				}           
			}
		}
		return false;
	}

	// manager
	public static ArrayList<String> getSlidingLayerFragmentTransactionList(){
		// Returns the live list, not a copy, so changes made by callers affect the back handling
		// and the pops.
		return slidingLayerFragmentTransactionList;
	}
	public static void addSlidingFragmentTransaction(String stringID){
		// Callers must add a tag in step with each back-stack transaction so the pop counts line
		// up.
		slidingLayerFragmentTransactionList.add(stringID);
	}
	/**
	 * Example: with two tags recorded, two popBackStack calls are queued and the list ends empty;
	 * the pops themselves run asynchronously, after this returns.
	 */
	public static void popAllSlidingFragmentTransactionAndBackStack(FragmentManager manager){
		printStack();
		for (Iterator<String> i = slidingLayerFragmentTransactionList.iterator(); i.hasNext();) {
			i.next();
			i.remove();
			manager.popBackStack();
		}
		printStack();
	}
	/**
	 * Drops only the newest tag without touching the back stack; does nothing on an empty list.
	 */
	public static void popSlidingFragmentTransaction(){
		printStack();
		if(!slidingLayerFragmentTransactionList.isEmpty()){
			slidingLayerFragmentTransactionList.remove(slidingLayerFragmentTransactionList.size()-1);
		}
		printStack();
	}

	public static void printStack(){
		String stack="";
		for(int i=0;i<slidingLayerFragmentTransactionList.size();i++){
			stack += slidingLayerFragmentTransactionList.get(i) + " / ";
		}
	}
}
