/*
 * Builds a tablet navigation shell: a static left MenuDrawer attached to the host activity, whose
 * list of six icon rows picks which of six dashboard fragments is visible inside one content
 * container. A tab change, from a tap or from a SwitchTabEvent on the bus, runs through one click
 * listener into switchTab. switchTab clears any sliding-layer fragments, hides the current
 * dashboard and shows or creates the next one in a single transaction. Each dashboard is added
 * once under a fixed tag, later only hidden or shown, and found again by tag when the activity is
 * rebuilt. A static list of back-stack tags tracks sliding layers so back presses and tab switches
 * can unwind them.
 */
package com.elrelio.shared.ui.tablet;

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
import com.elrelio.shared.R;
import com.elrelio.shared.data.DashBoardCounterManager;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.event.UpdateCounterEvent;
import com.elrelio.shared.ui.tablet.dashboard.DashboardContactsTabletFragment;
import com.elrelio.shared.ui.tablet.dashboard.DashboardHomeTabletFragment;
import com.elrelio.shared.ui.tablet.dashboard.DashboardJobsTabletFragment;
import com.elrelio.shared.ui.tablet.dashboard.DashboardMessageTabletFragment;
import com.elrelio.shared.ui.tablet.dashboard.DashboardSearchTabletFragment;
import com.elrelio.shared.ui.tablet.dashboard.DashboardVisitsTabletFragment;
import com.elrelio.shared.ui.tablet.slide.BaseSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class NavigationFragment extends Fragment
{

	/**
	 * View id given to the drawer's content container; every dashboard is added into this
	 * container by id.
	 */
	public static final int NAVIGATION_ROOT = 498797979;

	/**
	 * Tab positions double as list row indexes, getDashboard cases and indexes into tags, so all
	 * must stay in the same 0 to 5 order.
	 */
	public static final int HOME_TAB_POSITION = 0;

	public static final int CONTACTS_TAB_POSITION = 1;

	public static final int JOBS_TAB_POSITION = 2;

	public static final int SEARCH_TAB_POSITION = 3;

	public static final int MESSAGE_TAB_POSITION = 4;

	public static final int VISITS_TAB_POSITION = 5;

	/**
	 * Bundle key under which the active tab index is saved and restored.
	 */
	private static final String STATE_ACTIVE_POSITION = "net.simonvt.menudrawer.samples.ContentSample.activePosition";

	private MenuDrawer menuDrawer;

	private MenuAdapter menuAdapter;

	private ListView menuListView;

	/**
	 * Index of the dashboard now shown and of the highlighted menu row; it starts at the home tab.
	 */
	private int mActivePosition = 0;

	private DashboardHomeTabletFragment dashboardHomeTabletFragment;

	private DashboardContactsTabletFragment dashboardMyContactsListTabletFragment;

	private DashboardJobsTabletFragment dashboardJobSpaceTabletFragment;

	private DashboardSearchTabletFragment dashboardSearchTabletFragment;

	private DashboardMessageTabletFragment dashboardMessageTabletFragment;

	private DashboardVisitsTabletFragment dashboardVisitsTabletFragment;

	private SwitchTabEvent event;

	/**
	 * Fragment tags by tab index; showDashboard adds under these and findBackDashboards looks them
	 * up, so they must stay unique and in tab order.
	 */
	private String tags[] =
	{ "tag_0", "tag_1", "tag_2", "tag_3", "tag_4", "tag_5" };

	/**
	 * Static stack of sliding-layer tags, last entry on top, shared by every instance and kept
	 * across fragment recreation; each entry is expected to match one back-stack entry.
	 */
	private static ArrayList<String> slidingLayerFragmentTransactionList = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// On recreation, restore the saved tab so onActivityCreated shows that dashboard instead
		// of home.
		if (savedInstanceState != null)
		{
			mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
		}

		// The drawer attaches itself to the activity, so the menu and content views set below live
		// there rather than inside this fragment's own view.
		menuDrawer = MenuDrawer.attach(getActivity(), MenuDrawer.Type.STATIC, Position.LEFT, 0);

		List<Object> items = new ArrayList<Object>();

		// Row order must match the tab position constants; the home row uses the same icon for
		// both states.
		items.add(new Item("", R.drawable.ic_nav_home, R.drawable.ic_nav_home));

		items.add(new Item("", R.drawable.ic_nav_contacts, R.drawable.ic_nav_contacts_on));
		items.add(new Item("", R.drawable.ic_nav_jobs, R.drawable.ic_nav_jobs_on));
		items.add(new Item("", R.drawable.ic_nav_search, R.drawable.ic_nav_search_on));
		items.add(new Item("", R.drawable.ic_nav_message, R.drawable.ic_nav_message_on));
		items.add(new Item("", R.drawable.ic_nav_visits, R.drawable.ic_nav_visits_on));

		menuListView = new ListView(getActivity());

		menuAdapter = new MenuAdapter(items);
		menuListView.setAdapter(menuAdapter);
		menuListView.setOnItemClickListener(mItemClickListener);

		menuDrawer.setMenuView(menuListView);

		RelativeLayout relativeLayout = new RelativeLayout(getActivity());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(params);
		// Giving the container NAVIGATION_ROOT lets fragment transactions target it by id.
		relativeLayout.setId(NAVIGATION_ROOT);
		menuDrawer.setContentView(relativeLayout);
		// Runs once after the first layout pass, then removes itself, so a message dashboard found
		// again after recreation can re-add its dual-pane fragment once the container has been
		// measured.
		menuDrawer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{

			@Override
			public void onGlobalLayout()
			{
				if (dashboardMessageTabletFragment != null)
					dashboardMessageTabletFragment.reAddDualPaneFragment();
				menuDrawer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});

		// The returned view is only a placeholder, because the visible UI was attached to the
		// activity above.
		return new LinearLayout(getActivity());
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// With the instance retained, fields such as the dashboard references survive a
		// configuration change, while onCreateView and onActivityCreated still run again.
		setRetainInstance(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		menuDrawer.setDropShadowSize(Utils.convertDpToPx(getActivity(), 1));
		menuDrawer.setDropShadowEnabled(true);

		// All tab visibility changes go into this one transaction, so showing the active dashboard
		// and hiding the others commit together.
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		popAllSlidingFragmentTransactionAndBackStack(getFragmentManager());
		// Fields are refreshed from the FragmentManager first, so dashboards it restored are
		// reused and not created twice under the same tag.
		findBackDashboards();
		showDashboard(mActivePosition, fragmentTransaction);
		// For example, with mActivePosition 3, search is shown or created and tabs 0, 1, 2, 4 and
		// 5 are hidden if they exist.
		for (int i = 0; i < tags.length; i++)
		{
			if (i != mActivePosition)
				hideDashboard(getDashboard(i), fragmentTransaction);
		}
		fragmentTransaction.commit();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registration is paired with onPause, so events arrive only while the fragment is
		// resumed.
		BusProvider.getInstance().register(this);
		BusProvider.getInstanceThreadEnforcer().register(this);
		// Counter badges may have changed while paused, so rows are redrawn on return.
		menuAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause()
	{
		// Otto throws IllegalArgumentException when unregistering an object that is not
		// registered; that case is ignored so onPause still reaches super.
		try
		{
			BusProvider.getInstance().unregister(this);
			BusProvider.getInstanceThreadEnforcer().unregister(this);
		}
		catch (IllegalArgumentException e)
		{
			// Do nothing
		}
		super.onPause();
	}

	/**
	 * Each lookup returns null for a tab never added, and showDashboard then creates it.
	 */
	private void findBackDashboards()
	{
		dashboardHomeTabletFragment = (DashboardHomeTabletFragment) getFragmentManager().findFragmentByTag(tags[0]);
		dashboardMyContactsListTabletFragment = (DashboardContactsTabletFragment) getFragmentManager()
				.findFragmentByTag(tags[1]);
		dashboardJobSpaceTabletFragment = (DashboardJobsTabletFragment) getFragmentManager().findFragmentByTag(tags[2]);
		dashboardSearchTabletFragment = (DashboardSearchTabletFragment) getFragmentManager().findFragmentByTag(tags[3]);
		dashboardMessageTabletFragment = (DashboardMessageTabletFragment) getFragmentManager().findFragmentByTag(
				tags[4]);
		dashboardVisitsTabletFragment = (DashboardVisitsTabletFragment) getFragmentManager().findFragmentByTag(tags[5]);
	}

	/**
	 * Maps a tab index to its stored dashboard, giving null for a tab not yet created or an index
	 * outside 0 to 5.
	 */
	private Fragment getDashboard(int target)
	{
		Fragment dashboard = null;
		switch (target)
		{
		case 0:
			dashboard = dashboardHomeTabletFragment;
			break;
		case 1:
			dashboard = dashboardMyContactsListTabletFragment;
			break;
		case 2:
			dashboard = dashboardJobSpaceTabletFragment;
			break;
		case 3:
			// The search dashboard gets the latest SwitchTabEvent each time it is fetched,
			// including the fetch that shows it.
			if (dashboardSearchTabletFragment != null)
				dashboardSearchTabletFragment.setEvent(event);
			dashboard = dashboardSearchTabletFragment;
			break;
		case 4:
			dashboard = dashboardMessageTabletFragment;
			break;
		case 5:
			dashboard = dashboardVisitsTabletFragment;
			break;
		default:
			dashboard = null;
			break;
		}

		return dashboard;
	}

	/**
	 * Null is skipped, so hiding a tab that was never created is a no-op.
	 */
	private void hideDashboard(Fragment dashboard, FragmentTransaction fragmentTransaction)
	{
		if (dashboard != null)
			fragmentTransaction.hide(dashboard);
	}

	/**
	 * Creates the dashboard for a tab and stores it in its field, so later getDashboard calls
	 * return this same instance.
	 */
	private Fragment createDashboard(int place)
	{
		Fragment dashboard = null;
		switch (place)
		{
		case 0:
			dashboardHomeTabletFragment = new DashboardHomeTabletFragment();
			dashboard = dashboardHomeTabletFragment;
			break;
		case 1:
			dashboardMyContactsListTabletFragment = new DashboardContactsTabletFragment();
			dashboard = dashboardMyContactsListTabletFragment;
			break;
		case 2:
			dashboardJobSpaceTabletFragment = new DashboardJobsTabletFragment();
			dashboard = dashboardJobSpaceTabletFragment;
			break;
		case 3:
			dashboardSearchTabletFragment = new DashboardSearchTabletFragment();
			dashboardSearchTabletFragment.setEvent(event);
			dashboard = dashboardSearchTabletFragment;
			break;
		case 4:
			dashboardMessageTabletFragment = new DashboardMessageTabletFragment();
			dashboard = dashboardMessageTabletFragment;
			break;
		case 5:
			dashboardVisitsTabletFragment = new DashboardVisitsTabletFragment();
			dashboard = dashboardVisitsTabletFragment;
			break;
		default:
			dashboard = null;
			break;
		}
		return dashboard;
	}

	private void switchTab(View activeView, int nextPosition)
	{
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		popAllSlidingFragmentTransactionAndBackStack(getFragmentManager());
		// The old dashboard is fetched before mActivePosition changes, which is why that field is
		// updated only at the end.
		hideDashboard(getDashboard(mActivePosition), fragmentTransaction);
		showDashboard(nextPosition, fragmentTransaction);
		fragmentTransaction.commit();

		// The drawer's active indicator moves to the tapped row and the adapter redraws the icons
		// and highlight colors.
		menuDrawer.setActiveView(activeView, nextPosition);
		menuAdapter.notifyDataSetChanged();
		mActivePosition = nextPosition;
	}

	private void showDashboard(int position, FragmentTransaction fragmentTransaction)
	{
		Fragment dashboard = getDashboard(position);
		// First visit to a tab: create it and add it under its tag so findBackDashboards can
		// recover it later; afterwards it is only shown and hidden.
		if (dashboard == null)
		{
			dashboard = createDashboard(position);
			fragmentTransaction.add(NAVIGATION_ROOT, dashboard, tags[position]);
		}
		else
		{
			fragmentTransaction.show(dashboard);
		}
	}

	/**
	 * Bus entry point for switching tabs from other code.
	 */
	@Subscribe
	public void onforceSwitchTab(SwitchTabEvent event)
	{
		this.event = event;
		// Position must be 0 to 5; getChildAt counts only the rows laid out, so a row that is not
		// gives null. The event is stored first so getDashboard can pass it to search.
		View child = menuListView.getChildAt(event.getPosition() - menuListView.getFirstVisiblePosition());
		// performItemClick goes through mItemClickListener, so a forced switch takes the same path
		// as a tap and does nothing when the position is already active; the item id is the
		// position itself.
		menuListView.performItemClick(child, event.getPosition(), menuAdapter.getItemId(event.getPosition()));
	}

	/**
	 * Refreshes counter badges when counts change.
	 */
	@Subscribe
	public void onUpdateCounters(UpdateCounterEvent event)
	{
		// Posted to the UI thread because the adapter must be refreshed there, whichever thread
		// delivered the event.
		getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				menuAdapter.notifyDataSetChanged();
			}
		});

	}

	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Tapping the tab already shown does nothing.
			if (mActivePosition != position)
			{
				switchTab(view, position);
			}

		}
	};

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
	}

	/**
	 * Returns true only when the top sliding-layer tag names an existing BaseSlidingFragment,
	 * which then handles back itself; with no sliding layers, a missing fragment or another
	 * fragment type it returns false.
	 */
	public boolean onBackPressed()
	{
		boolean handled = false;

		FragmentManager manager = getActivity().getSupportFragmentManager();
		Fragment frag;
		if (slidingLayerFragmentTransactionList.size() > 0)
		{
			printStack();

			frag = manager
					.findFragmentByTag(slidingLayerFragmentTransactionList.get(slidingLayerFragmentTransactionList
							.size() - 1));
			if (frag != null)
				try
				{
					((BaseSlidingFragment) frag).onBackPressed();
					handled = true;
				}
				catch (ClassCastException e)
				{

				}
		}
		return handled;
	}

	/**
	 * Callback for restoring a dual-pane fragment after the layout is rebuilt, as done for the
	 * message dashboard in onCreateView.
	 */
	public interface OnReAddDualPaneFragmentListener
	{
		public void reAddDualPaneFragment();
	}

	/**
	 * Get sliding layer fragment transaction list
	 * 
	 * @return slidingLayerFragmentTransactionList
	 */

	public static ArrayList<String> getSlidingLayerFragmentTransactionList()
	{
		// The live static list is returned, so changes made by callers affect the shared stack.
		return slidingLayerFragmentTransactionList;
	}

	/**
	 * Add a fragment transaction id to slidingLayerFragmentTransactionList
	 * 
	 * @param item
	 */

	public static void addSlidingFragmentTransaction(String item)
	{
		// Entries are pushed on top; the last one added is the one onBackPressed delegates to.
		slidingLayerFragmentTransactionList.add(item);

	}

	public static void popAllSlidingFragmentTransactionAndBackStack(FragmentManager getFragmentManager)
	{
		printStack();
		// Each entry is removed and matched by one popBackStack call; for example three tags give
		// three pops and an empty list.
		for (Iterator<String> i = slidingLayerFragmentTransactionList.iterator(); i.hasNext();)
		{
			i.next();
			i.remove();
			getFragmentManager.popBackStack();
		}
		printStack();
	}

	/**
	 * remove last fragment transaction id from slidingLayerFragmentTransactionList
	 */

	public static void popSlidingFragmentTransaction()
	{
		// Only the list is trimmed, not the back stack; an empty list is left as is.
		printStack();
		if (!slidingLayerFragmentTransactionList.isEmpty())
			slidingLayerFragmentTransactionList.remove(slidingLayerFragmentTransactionList.size() - 1);
		printStack();
	}

	public static void printStack()
	{
		String list = "";
		for (int i = 0; i < slidingLayerFragmentTransactionList.size(); i++)
		{
			list += slidingLayerFragmentTransactionList.get(i) + " / ";
		}
	}

	/**
	 * One clickable menu row holding its title and its normal and active icon resources.
	 */
	private static class Item
	{

		String mTitle;

		int mIconRes;

		int mIconResOn;

		Item(String title, int iconRes, int iconResOn)
		{
			mTitle = title;
			mIconRes = iconRes;
			mIconResOn = iconResOn;
		}
	}

	/**
	 * A non-clickable header row; the adapter shows it with a text-only layout.
	 */
	private static class Category
	{

		String mTitle;

		Category(String title)
		{
			mTitle = title;
		}
	}

	/**
	 * Supplies the drawer rows, drawing badges and the active highlight from live counter values
	 * and mActivePosition.
	 */
	private class MenuAdapter extends BaseAdapter
	{

		private List<Object> mItems;

		MenuAdapter(List<Object> items)
		{
			mItems = items;
		}

		@Override
		public int getCount()
		{
			return mItems.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mItems.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The id equals the position, which onforceSwitchTab relies on when it simulates a
			// click.
			return position;
		}

		@Override
		public int getItemViewType(int position)
		{
			// Two view types, matching getViewTypeCount, so a recycled convertView always has the
			// layout its row type needs.
			return getItem(position) instanceof Item ? 0 : 1;
		}

		@Override
		public int getViewTypeCount()
		{
			return 2;
		}

		@Override
		public boolean isEnabled(int position)
		{
			// Only Item rows can be clicked; headers are disabled, which is also why
			// areAllItemsEnabled returns false.
			return getItem(position) instanceof Item;
		}

		@Override
		public boolean areAllItemsEnabled()
		{
			return false;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			final Object item = getItem(position);
			if (item instanceof Category)
			{
				if (v == null)
				{
					v = getActivity().getLayoutInflater().inflate(R.layout.menu_row_category, parent, false);
				}

				((TextView) v).setText(((Category) item).mTitle);

			}
			else
			{
				if (v == null)
				{
					v = getActivity().getLayoutInflater().inflate(R.layout.menu_row_item, parent, false);
				}

				RelativeLayout layout = (RelativeLayout) v;

				// The menu_row_item layout must keep this child order: icon, counter text, then
				// separator.
				ImageView imageViewIcon = (ImageView) layout.getChildAt(0);
				TextView counterTextView = (TextView) layout.getChildAt(1);
				TextView seperator = (TextView) layout.getChildAt(2);

				// Only the message and visits rows show a badge, hidden when the count is zero;
				// every other row hides it explicitly, since a recycled view may still show an old
				// badge.
				if (position == MESSAGE_TAB_POSITION)
				{

					int messageCount = DashBoardCounterManager.getInstance().getMessagesCount();

					if (messageCount == 0)
					{
						counterTextView.setVisibility(View.GONE);
					}
					else
					{
						counterTextView.setVisibility(View.VISIBLE);

						counterTextView.setText("" + messageCount);

					}
				}
				else if (position == VISITS_TAB_POSITION)
				{

					int visitsCount = DashBoardCounterManager.getInstance().getVisitsCount();

					if (visitsCount == 0)
					{
						counterTextView.setVisibility(View.GONE);
					}
					else
					{
						counterTextView.setVisibility(View.VISIBLE);

						counterTextView.setText("" + visitsCount);

					}
				}
				else
				{
					counterTextView.setVisibility(View.GONE);
				}

				// The active row shows the "on" icon with highlight colors, while other rows use
				// the normal icon and a plain background.
				if (position == mActivePosition)
				{
					imageViewIcon.setImageResource(((Item) item).mIconResOn);
					imageViewIcon.setBackgroundColor(Color.parseColor("#363636"));
					seperator.setBackgroundColor(Color.parseColor("#f37419"));
				}
				else
				{
					imageViewIcon.setImageResource(((Item) item).mIconRes);
					imageViewIcon.setBackgroundColor(Color.parseColor("#4f4f4f"));
					seperator.setBackgroundColor(Color.parseColor("#4f4f4f"));
				}
			}

			// Each row is tagged with its position, and the active row is handed back to the
			// drawer so its indicator follows redraws.
			v.setTag(R.id.mdActiveViewPosition, position);

			if (position == mActivePosition)
			{
				menuDrawer.setActiveView(v, position);

			}

			return v;
		}
	}

}
