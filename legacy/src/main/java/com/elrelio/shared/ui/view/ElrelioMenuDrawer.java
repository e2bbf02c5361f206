/*
 * Builds the navigation drawer panel. It inflates its layout into itself, fills a profile header
 * from the locally stored user, and turns each tap on a menu entry into a bus event, a listener
 * callback and a stored selection number. The selection lives in the shared
 * DashBoardMenuStateManager and the badge counts live in DashBoardCounterManager, so initState
 * redraws the highlight and the badges from those singletons rather than from fields here. A
 * listener must be set through setOnMenuDrawerClickListener before the first tap, because onClick
 * calls it directly. updateCounters lets other threads refresh the three item badges through an
 * activity's UI thread.
 */
package com.elrelio.shared.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DashBoardCounterManager;
import com.elrelio.shared.data.DashBoardMenuStateManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.event.NavigationDrawerMenuClickEvent;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;

/**
 * Acts as the click listener for every clickable child, so onClick tells the entries apart by
 * comparing view ids.
 */
public class ElrelioMenuDrawer extends RelativeLayout implements View.OnClickListener {

	/**
	 * Kept from construction so that later calls to updateData can reach the content and image
	 * managers and the string resources.
	 */
	private Context context;	
	
	private TextView nameTextView;	
	private TextView notifSkillTextView;
	private TextView editButton;
	
	private ImageView profilePictureImageView;
	private ImageView profilePictureBackgroundImageView;
	private TextView completionScoreTextView;
	private ProgressBar completionScoreProgressBar;	
	
	/**
	 * The whole header area is a tap target that stores menu state 9, the same state the edit
	 * button stores.
	 */
	private RelativeLayout profileHeaderView;
	
	private TextView dashboardTextView;
	private View dashboardIndicator;
	
	private TextView jobsTextView;
	private View jobsIndicator;
	
	private TextView contactsTextView;
	private View contactsIndicator;
	
	private TextView settingsTextView;
	private View settingsIndicator;
	
	private TextView searchTextView;
	private View searchIndicator;
	
	private TextView newsfeedTextView;
	private View newsfeedIndicator;
	
	/**
	 * These three entries show a count badge and a selection bar of their own instead of a
	 * separate indicator view.
	 */
	private ElrelioMenuDrawerItem messageElrelioMenuDrawerItem;
	private ElrelioMenuDrawerItem visitsElrelioMenuDrawerItem;
	private ElrelioMenuDrawerItem addElrelioMenuDrawerItem;
	
	private ElrelioMenuDrawer.OnMenuDrawerClickListener menuDrawerClickListener;
	
	/**
	 * Every constructor ends in initView, so the view is fully wired whether it is created from
	 * code or from XML.
	 */
	public ElrelioMenuDrawer(Context context) {
		super(context);
		initView(context);
	}

	public ElrelioMenuDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ElrelioMenuDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	protected void initView(Context context) {
		this.context = context;
		
		// With this view as root, inflate attaches the layout's children here and returns this
		// view itself, so every lookup below searches this drawer.
		View view = View.inflate(context,R.layout.elrelio_menu_drawer,this);
		nameTextView = (TextView) view.findViewById(R.id.name_textView);		
		profilePictureImageView = (ImageView) view.findViewById(R.id.profilePicture_imageView);
		profilePictureBackgroundImageView = (ImageView) view.findViewById(R.id.profilePictureBackground_imageView);
		completionScoreTextView = (TextView) view.findViewById(R.id.completion_score_textView);
		completionScoreProgressBar = (ProgressBar) view.findViewById(R.id.completion_score_progressBar);
		
		
		profileHeaderView = (RelativeLayout) view.findViewById(R.id.profileHeader_view);
		profileHeaderView.setOnClickListener(this);
		
		editButton = (TextView) view.findViewById(R.id.profileEdit_Button);
		editButton.setOnClickListener(this);
		
		dashboardTextView = (TextView) view.findViewById(R.id.dashboard_menu);
		dashboardTextView.setOnClickListener(this);
		
		dashboardIndicator = view.findViewById(R.id.dashboard_menu_indicator);
		
		jobsTextView = (TextView) view.findViewById(R.id.jobs_menu);
		jobsTextView.setOnClickListener(this);
		
		jobsIndicator = view.findViewById(R.id.jobs_menu_indicator);
		
		contactsTextView = (TextView) view.findViewById(R.id.contacts_menu);
		contactsTextView.setOnClickListener(this);
		
		contactsIndicator = view.findViewById(R.id.contacts_menu_indicator);
		
		searchTextView = (TextView) view.findViewById(R.id.search_menu);
		searchTextView.setOnClickListener(this);
		
		searchIndicator = view.findViewById(R.id.search_menu_indicator);
		
		settingsTextView = (TextView) view.findViewById(R.id.settings_menu);
		settingsTextView.setOnClickListener(this);
		
		settingsIndicator = view.findViewById(R.id.settings_menu_indicator);
		
		newsfeedTextView = (TextView) view.findViewById(R.id.newsfeed_menu);
		newsfeedTextView.setOnClickListener(this);
		
		newsfeedIndicator = view.findViewById(R.id.newsfeed_menu_indicator);
		
		messageElrelioMenuDrawerItem = (ElrelioMenuDrawerItem) view.findViewById(R.id.messages_btn);
		messageElrelioMenuDrawerItem.setOnClickListener(this);
		
		visitsElrelioMenuDrawerItem = (ElrelioMenuDrawerItem) view.findViewById(R.id.visits_btn);
		visitsElrelioMenuDrawerItem.setOnClickListener(this);
		
		addElrelioMenuDrawerItem = (ElrelioMenuDrawerItem) view.findViewById(R.id.add_btn);
		addElrelioMenuDrawerItem.setOnClickListener(this);
		
		// The skills badge gets no click listener; only initState shows, hides and fills it.
		notifSkillTextView  = (TextView) view.findViewById(R.id.notif_skill);
		
		// Fills the header at once; the indicators and badges keep their layout defaults until
		// initState runs.
		updateData();
	}
	
	/**
	 * Reads the local user anew on each call, so calling it again after the profile changes
	 * refreshes the name, both pictures and the completion score.
	 */
	public void updateData() {
		UserBean user = ContentManager.getInstance(context).getLocalMe();
		nameTextView.setText(user.getName());
		
		ImageManager.getInstance(context).loadRounded(user, profilePictureImageView);
		ImageManager.getInstance(context).loadBlur(user, profilePictureBackgroundImageView);
		
		// The percent sign is appended to the argument rather than written into the format string,
		// so it is never parsed as a format specifier; a score of 75 fills the placeholder with
		// "75%" and sets the bar to 75.
		completionScoreTextView.setText(String.format(context.getString(R.string.menu_profile_completion), 
				String.valueOf(user.getProfileCompletionScore())+"%"));
		
		completionScoreProgressBar.setProgress(user.getProfileCompletionScore());
		
	}
		
	@Override
	public void onClick(View v) {	    
	    // Posted for every tap, before the entry is identified, and carries the current listener
	    // to any bus subscriber.
	    BusProvider.getInstance().post(new NavigationDrawerMenuClickEvent(menuDrawerClickListener));
	    
		// menu states: 0 dashboard, 1 jobs, 2 contacts, 3 search, 4 settings, 5 newsfeed,
		// 6 messages, 7 visits, 8 add, 9 profile
		if(dashboardTextView.getId() == v.getId()) {
			menuDrawerClickListener.onDashboardMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(0);
		} else if(jobsTextView.getId() == v.getId()) {
			menuDrawerClickListener.onJobsMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(1);
		} else if(contactsTextView.getId() == v.getId()) {
			menuDrawerClickListener.onContactsMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(2);
		} else if(searchTextView.getId() == v.getId()) {
			menuDrawerClickListener.onSearchMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(3);
		} else if (settingsTextView.getId() == v.getId()) {
			menuDrawerClickListener.onSettingsMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(4);		
		} else if (messageElrelioMenuDrawerItem.getId() == v.getId()) {
			menuDrawerClickListener.onMessagesMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(6);
		} else if (visitsElrelioMenuDrawerItem.getId() == v.getId()) {
			menuDrawerClickListener.onVisitsMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(7);
		} else if (addElrelioMenuDrawerItem.getId() == v.getId()) {
			menuDrawerClickListener.onAddMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(8);
		} else if (profileHeaderView.getId() == v.getId()) {
			menuDrawerClickListener.onProfileMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(9);
		} else if (editButton.getId() == v.getId()) {
			menuDrawerClickListener.onEditProfileMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(9);
		} else if (newsfeedTextView.getId() == v.getId()) {
			menuDrawerClickListener.onNewsfeedMenuDrawerClick();
			DashBoardMenuStateManager.getInstance().setState(5);
		}
		
		// Runs after the new state is stored, so the highlight moves to the tapped entry at once;
		// it also re-reads every badge count.
		initState();
	}
	
	/**
	 * Holds a single listener; a later call replaces the earlier one.
	 */
	public void setOnMenuDrawerClickListener(ElrelioMenuDrawer.OnMenuDrawerClickListener menuDrawerClickListener) {
		this.menuDrawerClickListener = menuDrawerClickListener;
	}
	
	/**
	 * One callback per clickable entry, eleven in all; onClick calls exactly one of them for each
	 * tap on a known entry.
	 */
	public interface OnMenuDrawerClickListener {
		public void onProfileMenuDrawerClick();
		public void onEditProfileMenuDrawerClick();
		public void onDashboardMenuDrawerClick();
		public void onJobsMenuDrawerClick();
		public void onContactsMenuDrawerClick();
		public void onSearchMenuDrawerClick();
		public void onSettingsMenuDrawerClick();
		public void onNewsfeedMenuDrawerClick();
		public void onMessagesMenuDrawerClick();
		public void onVisitsMenuDrawerClick();
		public void onAddMenuDrawerClick();
	}


    /**
     * Clears every indicator and item selection first, then turns on at most the one that matches
     * the stored state, so two entries are never highlighted together; a stored value outside 0 to
     * 8 matches no case and leaves nothing highlighted.
     */
    public void initState(){
    	dashboardIndicator.setVisibility(View.GONE);
		jobsIndicator.setVisibility(View.GONE);
		contactsIndicator.setVisibility(View.GONE);
		newsfeedIndicator.setVisibility(View.GONE);
		searchIndicator.setVisibility(View.GONE);
		settingsIndicator.setVisibility(View.GONE);

		messageElrelioMenuDrawerItem.setSelection(false);
		visitsElrelioMenuDrawerItem.setSelection(false);
		addElrelioMenuDrawerItem.setSelection(false);
		
		// Each item hides its badge when its count is 0.
		addElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getPendingRequestsCount());
		messageElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getMessagesCount());
		visitsElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getVisitsCount());
		
		// Unlike the item badges, the skills badge uses GONE, so it takes no space while hidden.
		if(DashBoardCounterManager.getInstance().getSkillsCount() == 0) {
			notifSkillTextView.setVisibility(GONE);
		} else {
			notifSkillTextView.setVisibility(VISIBLE);
			notifSkillTextView.setText(String.valueOf(DashBoardCounterManager.getInstance().getSkillsCount()));
		}

		// highlight the entry of the current menu state
		switch (DashBoardMenuStateManager.getInstance().getState()) {
			case 0:
				dashboardIndicator.setVisibility(View.VISIBLE);
				break;
			case 1:
				jobsIndicator.setVisibility(View.VISIBLE);
				break;
			case 2:
				contactsIndicator.setVisibility(View.VISIBLE);
				break;
			case 3:
				searchIndicator.setVisibility(View.VISIBLE);
				break;
			case 4:
				settingsIndicator.setVisibility(View.VISIBLE);
				break;
			case 5:
				newsfeedIndicator.setVisibility(View.VISIBLE);
				break;
			case 6:
				messageElrelioMenuDrawerItem.setSelection(true);
				break;
			case 7:
				visitsElrelioMenuDrawerItem.setSelection(true);
				break;
			case 8:
				addElrelioMenuDrawerItem.setSelection(true);
				break;
		}
	}
    
    /**
     * May be called from a background thread, since the badge updates are posted to the given
     * activity's UI thread; with a null activity only the log line is written.
     */
    public void updateCounters(Activity activity) {
    	Log.d("ELRELIO", ">>> updateCounters from " + activity, activity);
    	
    	if(activity != null) {
		    // The Thread is used only as a Runnable here; its run body executes on the UI thread
		    // and no new thread is started.
		    activity.runOnUiThread(new Thread() {
		        @Override
		        public void run() {
		        	// Refreshes only the three item badges; the skills badge and the highlight are
		        	// left to initState.
		        	addElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getPendingRequestsCount());
			        messageElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getMessagesCount());
			        visitsElrelioMenuDrawerItem.updateNotif(DashBoardCounterManager.getInstance().getVisitsCount());
		        }
		    });
    	}
    }
    
}
