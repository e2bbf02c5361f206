/*
 * Hosts the three message tabs, unread, inbox and sent, on the tab and pager base class.
 * initFragmentsList and initTitles supply the pages and titles in the same index order, and
 * onPageSelected relies on that order to tell the unread tab whether it is showing.
 * onActivityCreated logs the page view, hides the action bar view on phones and opens the
 * requested tab. The menu's new-message item starts the compose activity.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.android.event.MessageChangeDeleteEvent;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;

/**
 * Fragment that show tabs fragments
 * Tabs message : unread, inbox, outbox
 */
public class MessagesFragment extends AbsTabsFragment implements ViewPager.OnPageChangeListener {
    /*--------------------  VARIABLE --------------------*/
    private MessagesInboxUnreadFragment messagesInboxUnreadFragment;
    /**
     * Held as fields so onPageSelected can reach the unread tab; the same instances are the pager
     * pages.
     */
    private MessagesInboxFragment messagesInboxFragment;
    private MessagesOutboxFragment messagesOutboxFragment;
    
	private Context context;

    /*--------------------  NEW INSTANCE --------------------*/
	public static MessagesFragment newInstance(String prevContext, int currentPage) {
	    final MessagesFragment f = new MessagesFragment();

	    Bundle args = new Bundle();
	    args.putString("extra_context", prevContext);
	    args.putInt("extra_current_item", currentPage);
	    f.setArguments(args);

	    return f;
	}
	
	/*--------------------  LIFECYCLE --------------------*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
	}
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        if(!Utils.isTablet(getActivity())){
        	// Only tablets keep actionBarView visible; on phones it is hidden.
        	actionBarView.setVisibility(View.GONE);
        }

        String analyticsPrevContext = null;
        if (getArguments() != null) {
        	analyticsPrevContext = getArguments().getString("extra_context");
        }

        EventLoggerElrelio.onPageEvent(context, "messages", analyticsPrevContext);
        
        // The intent extra is read first, but whenever arguments exist their value replaces it;
        // arguments without the key give -1, which leaves the pager on its current page.
        int currentItem = getActivity().getIntent().getIntExtra("extra_current_item", -1);
        if (getArguments() != null) {
        	currentItem = getArguments().getInt("extra_current_item", -1);
        }
        if (currentItem != -1) {
            pager.setCurrentItem(currentItem);
        }
    }

	@Override
    public void onResume() {
        super.onResume();

        // Show the header title
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_messages));
        // Refreshes the menu's notification state each time the screen comes back to the
        // foreground.
        ActionBarManager.getInstance(context).updateMenuNotification(getActivity());
    }

	/*--------------------  CONTENT --------------------*/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!ActionBarManager.getInstance(context).isHideActionItem()) {
            inflater.inflate(R.menu.messages, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /** --------------------------------------------------------
     * 	ActionBar
     * Listener for the ActionBar's buttons
     * -------------------------------------------------------- */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

	    switch (id) {
			case R.id.menu_new_message:
                // Opens the compose screen with "messages" as its analytics context.
                final Intent intent = new Intent(context, MessageNewActivity.class);
                intent.putExtra("extra_context", "messages");
                context.startActivity(intent);
				break;

			default :
				break;
	    }

	    return super.onOptionsItemSelected(item);
	}

    /** --------------------------------------------------------
     * 	Listeners for ViewPager
     * -------------------------------------------------------- */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    	
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    	
    }
    
    @Override
    public void onPageSelected(int position) {
        // Tab 0 is unread, tab 1 is inbox and tab 2 is sent; leaving unread for either of the others tells it so.
        if (position == 0) {
        	messagesInboxUnreadFragment.setCurrentPage(true);
        } else if (position == 1) {
        	messagesInboxUnreadFragment.setCurrentPage(false);
        	BusProvider.getInstance().post(new MessageChangeDeleteEvent(null));
        } else if (position == 2) {
        	messagesInboxUnreadFragment.setCurrentPage(false);
        }
    }

    @Override
    public ArrayList<Fragment> initFragmentsList() {
    	// The add order fixes the tab indexes: 0 unread, 1 inbox, 2 sent, matching initTitles and
    	// onPageSelected.
    	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    	
    	messagesInboxUnreadFragment = new MessagesInboxUnreadFragment();
    	messagesInboxFragment = new MessagesInboxFragment();
    	messagesOutboxFragment = new MessagesOutboxFragment();
    	
    	fragments.add(messagesInboxUnreadFragment);
    	fragments.add(messagesInboxFragment);
    	fragments.add(messagesOutboxFragment);
    	
        return fragments;
    }
    
    @Override
    public String[] initTitles() {
    	// Titles follow the same index order as initFragmentsList and are shown in upper case.
    	final String[] titles = {getString(R.string.message_unread).toUpperCase(), 
    			getString(R.string.message_inbox).toUpperCase(), 
    			getString(R.string.message_sent).toUpperCase()};
    	
    	return titles;
    }
    
    @Override
    public int initOffscreenPageLimit() {
    	// A limit of 2 pages on each side reaches every one of the three tabs from any position.
    	return 2;
    }
}
