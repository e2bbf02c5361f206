/*
 * Shows a member's profile, or the signed-in user's own, inside a support fragment. A UserBean
 * comes from the fragment arguments or the host intent, requestData fetches the full profile on an
 * AsyncTask, and processOnPostExecute either stores the result and calls loadData or shows a retry
 * view. loadData redraws the action bar, header, options menu, counters and content list from the
 * single userBean field, which event-bus handlers for skills, contact state, company follows and
 * profile updates also change before redrawing. onActivityCreated must set context and the
 * drawables before any build step runs, and onResume and onPause pair bus registration with the
 * accounts listener. Long descriptions start collapsed and toggle through ExpandAnimation, and a
 * mini header slides in once the scroll passes the main header.
 */
package com.elrelio.android.ui.fragment;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.CompanyBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.MessageBean;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.SpokenLanguageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContactsSaveManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.DashBoardCounterManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.android.event.CompanyFollowChangeEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.android.event.SkillAddEvent;
import com.elrelio.android.event.SkillConfirmedEvent;
import com.elrelio.android.event.SkillDeletedEvent;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.phone.company.CompanyPageActivity;
import com.elrelio.android.ui.phone.ContactCardActivity;
import com.elrelio.android.ui.phone.ContactsListActivity;
import com.elrelio.android.ui.phone.MessageNewActivity;
import com.elrelio.android.ui.phone.ProfileContactsActivity;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.android.ui.phone.SettingsActivity;
import com.elrelio.android.ui.phone.SettingsSubscribeActivity;
import com.elrelio.android.ui.phone.SkillsDetailActivity;
import com.elrelio.android.ui.phone.SkillsTabActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuProfile;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.ui.view.FlowLayout;
import com.elrelio.core.ui.view.ObservableScrollView;
import com.elrelio.android.ui.view.PhoneCallDialog;
import com.elrelio.android.ui.view.ProfileItemView;
import com.elrelio.android.ui.view.SkillLevelView;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.common.StartExternalActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.util.common.VLog;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;

/**
 * Implements OnClickListener itself, so the menu rows, edit button, mutual-contact text and
 * empty-profile button all reach one onClick that tells them apart by view id.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {
	/**
	 * Static and reassigned in onActivityCreated, so every instance shares one value: opening
	 * one's own profile after another member's switches it to "my_profile" for both.
	 */
	protected static String ANALYTICS_CONTEXT = "profile";

	/**
	 * Only the bean goes into the arguments, under the same "extra_user_bean" key that
	 * onActivityCreated reads; the analytics previous context then comes from the host intent
	 * alone.
	 */
	public static ProfileFragment newInstance(UserBean userBean) {
		ProfileFragment f = new ProfileFragment();

		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		f.setArguments(args);

		return f;
	}

	/**
	 * Also stores the caller's analytics context, which onActivityCreated prefers over the
	 * intent's "extra_context" whenever it is non-null.
	 */
	public static ProfileFragment newInstance(UserBean userBean,
			String prevContext) {
		ProfileFragment f = new ProfileFragment();

		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		args.putString("extra_context", prevContext);
		f.setArguments(args);

		return f;
	}

	/**
	 * Loaded in initDrawable; if that load ran out of memory it stays null and a premium name
	 * simply shows no star.
	 */
	private Drawable icStar;

	/**
	 * Set to the hosting activity in onActivityCreated; every builder, the menu code and the
	 * background task use it, so none of them may run before that callback.
	 */
	protected Context context;
	/**
	 * Kept from onCreateOptionsMenu so updateMenu can rebuild the menu later when profile data or
	 * the add-contact state change; while it is null, updateMenu does nothing.
	 */
	private Menu optionsMenu;
	private MenuInflater menuInflater;

	protected LinearLayout loadingView;
	protected View emptyResultView;
	private ObservableScrollView scrollView;
	private RelativeLayout smallprofileLayout;
	private ImageView smallprofileLayoutPictureImageView;
	private TextView smallprofileLayoutNameTextView;
	private TextView smallprofileLayoutHeadlineTextView;
	private TextView mutualContactTextView;
	private RelativeLayout headerRelativeLayout;
	private LinearLayout changeModeLayout;

	private Button editButton;
	private Button emptyFeatureButton;

	private LinearLayout contentLayout;
	private ProfileItemView contactsMenu;
	private ProfileItemView skillsMenu;
	private ProfileItemView newsMenu;

	private ImageView profileImageView;
	private TextView nameTextView;
	private TextView headlineTextView;
	private TextView locationTextView;

	private ImageView myContactImageView;
	private AddContactButton addContactButton;

	/**
	 * True only when a supplied bean's id equals the locally stored own user's id; it picks the
	 * own-profile menu, the edit row, skill notifications, the analytics context and whether the
	 * fetched career is stored in the database.
	 */
	private boolean isMe;
	protected UserBean userBean;
	private AccountAdapter accountAdapter;
	protected String analyticsPrevContext;

	/**
	 * Holds the disconnected message; the retry button compares the shown error text with it to
	 * choose between logging out and fetching again.
	 */
	private String disconnectedString = "";
	/**
	 * Written by doInBackground on a worker thread and read on the UI thread by
	 * processOnPostExecute to label the retry view.
	 */
	private String emptyString = "";

	/**
	 * Set as soon as an add-contact action starts, or by buildBaseProfile when the state is not
	 * ASK, TO_CONFIRM or FAILED; it blocks the menu item from sending again and selects the dark
	 * icon for wider-network members.
	 */
	private boolean addContactMenuDisabled = false;

	/**
	 * Starts true and is cleared only when a request completes; while it is true, profile-updated
	 * events are ignored, mutual-contact taps do nothing and buildProfile does not show the
	 * empty-profile view.
	 */
	private boolean isLoading = true;
	private CustomActionBarView actionBarView;
	/**
	 * Written to the saved state under "key"; when the field is already true as onActivityCreated
	 * runs, no new request is made, and updateMenu only enables or disables the save-contact item
	 * once it is true.
	 */
	protected boolean isLoadProfileFinish = false;
	// Subclasses that log the page themselves (the profile slider, when a page is selected) set it
	// to false before onActivityCreated.
	protected boolean isLogEventAtStart = true;
	/**
	 * Holds the latest request only; each requestData call replaces it with a new task, and any
	 * earlier task still running also ends in processOnPostExecute.
	 */
	protected AsyncTask<Void, Void, UserBean> task;
	private Drawable icActionDone;
	private Drawable icActionAddContactDark;
	private Drawable icActionAddContact;
	private Drawable icActionCall;
	private Drawable icActionCallDark;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Declaring the menu before super makes the framework call onCreateOptionsMenu, which
		// hands updateMenu the menu it fills.
		setHasOptionsMenu(true);

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root element's layout_ attributes are not applied;
		// the fragment manager attaches the returned view itself.
		View root = inflater.inflate(R.layout.fragment_profile, null, false);

		scrollView = (ObservableScrollView) root.findViewById(R.id.scrollview);
		smallprofileLayout = (RelativeLayout) root
				.findViewById(R.id.smallprofile_layout);
		smallprofileLayoutPictureImageView = (ImageView) smallprofileLayout
				.findViewById(R.id.smallprofile_imageView);
		smallprofileLayoutNameTextView = (TextView) smallprofileLayout
				.findViewById(R.id.smallprofile_name_textView);
		smallprofileLayoutHeadlineTextView = (TextView) smallprofileLayout
				.findViewById(R.id.smallprofile_headline_textView);

		loadingView = (LinearLayout) root.findViewById(R.id.loading);

		mutualContactTextView = (TextView) root
				.findViewById(R.id.mutual_contact_textView);
		headerRelativeLayout = (RelativeLayout) root
				.findViewById(R.id.header_relativeLayout);
		changeModeLayout = (LinearLayout) root
				.findViewById(R.id.change_mode_layout);

		// Only the edit button is wired here; the menu rows get their listener in
		// onActivityCreated and the mutual-contact text in buildProfileMenu.
		editButton = (Button) root.findViewById(R.id.edit_button);
		editButton.setOnClickListener(this);
		
		contentLayout = (LinearLayout) root.findViewById(R.id.content_Layout);

		contactsMenu = (ProfileItemView) root.findViewById(R.id.contacts_menu);
		skillsMenu = (ProfileItemView) root.findViewById(R.id.skills_menu);
		newsMenu = (ProfileItemView) root.findViewById(R.id.news_menu);

		profileImageView = (ImageView) root
				.findViewById(R.id.profile_imageView);
		nameTextView = (TextView) root.findViewById(R.id.name_textView);
		headlineTextView = (TextView) root.findViewById(R.id.headline_textView);
		locationTextView = (TextView) root.findViewById(R.id.location_textView);

		addContactButton = (AddContactButton) root
				.findViewById(R.id.add_to_contacts_Button);
		myContactImageView = (ImageView) root.findViewById(R.id.already_contact);

		// Created once and parentless until processOnPostExecute moves it into the scroll
		// container after a failed request.
		emptyResultView = inflater.inflate(
				R.layout.list_item_empty_retry, null, false);
		// Default error label, used until a failed request writes a more specific message.
		emptyString = getString(R.string.error_connection_server);

		((Button) emptyResultView.findViewById(R.id.retryButton))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The label equals disconnectedString only after an UnauthorizedException;
						// then the activity logs out, and for every other error the same profile
						// id is requested again.
						if (((TextView) emptyResultView
								.findViewById(R.id.retryTextview)).getText()
								.equals(disconnectedString)) {
							((BaseActivity) getActivity()).logout();
						} else {
							requestData(userBean.getId());
						}
					}
				});

		actionBarView = (CustomActionBarView) root
				.findViewById(R.id.custom_action_bar_view);

		return root;
	}

	/**
	 * Each icon is loaded in its own try, so an OutOfMemoryError on one leaves just that field
	 * null; updateMenu and buildBaseProfile then set a null icon rather than failing.
	 */
	private void initDrawable() {
		try {
			icActionDone = context.getResources().getDrawable(
					R.drawable.ic_action_done);
		} catch (OutOfMemoryError e) {
		}
		try {
			icActionAddContactDark = context.getResources().getDrawable(
					R.drawable.ic_action_add_contact_dark);
		} catch (OutOfMemoryError e) {
		}
		try {
			icActionAddContact = context.getResources().getDrawable(
					R.drawable.ic_action_add_contact);
		} catch (OutOfMemoryError e) {
		}
		try {
			icActionCall = context.getResources().getDrawable(
					R.drawable.ic_action_call);
		} catch (OutOfMemoryError e) {
		}
		try {
			icActionCallDark = context.getResources().getDrawable(
					R.drawable.ic_action_call_dark);
		} catch (OutOfMemoryError e) {
		}
		try {
			icStar = context.getResources().getDrawable(R.drawable.ic_star);
		} catch (OutOfMemoryError e) {
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("key", isLoadProfileFinish);
		outState.putParcelable("user", userBean);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Every later step, including initDrawable just below, reads this field, so it must be
		// assigned first.
		context = getActivity();

		initDrawable();

		disconnectedString = getString(R.string.message_disconnected);

		// The intent's bean is only a fallback: a non-null bean in the fragment arguments replaces
		// it.
		Intent intent = getActivity().getIntent();
		userBean = intent.getParcelableExtra("extra_user_bean");
		if (getArguments() != null) {
			UserBean userBeanArgs = getArguments().getParcelable(
					"extra_user_bean");
			if (userBeanArgs != null) {
				userBean = userBeanArgs;
			}
		}

		// Same precedence for the analytics context: a non-null argument wins over the intent
		// extra.
		analyticsPrevContext = intent.getStringExtra("extra_context");
		if (getArguments() != null) {
			String analyticsPrevContextArgs = getArguments().getString(
					"extra_context");
			if (analyticsPrevContextArgs != null) {
				analyticsPrevContext = analyticsPrevContextArgs;
			}
		}

		// With no bean from either source the fragment requests the id "me"; isMe then keeps its
		// default false, because only a supplied bean is compared with the local user's id.
		if (userBean != null) {
			isMe = userBean.getId().equals(
					ContentManager.getInstance(context).getLocalMe().getId());
		} else {
			userBean = new UserBean();
			userBean.setId("me");
		}
		if (isMe) {
			ANALYTICS_CONTEXT = "my_profile";
		} else {
			ANALYTICS_CONTEXT = "profile";
		}

		if (isLogEventAtStart) {
			EventLogger.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);
		}

		// Both start hidden; requestData's onPreExecute shows the loading view when a fetch
		// actually starts.
		loadingView.setVisibility(View.GONE);
		emptyResultView.setVisibility(View.GONE);

		// Skipped when the field is already true, so the bean currently held is drawn without a
		// network call.
		if (!isLoadProfileFinish) {
			requestData(userBean.getId());
		}

		// The slide animations must exist before the scroll listener below can call slideDown or
		// slideUp.
		initMiniProfileAnimation();

		contactsMenu.setOnClickListener(this);
		newsMenu.setOnClickListener(this);
		skillsMenu.setOnClickListener(this);

		accountAdapter = new AccountAdapter(context);

		// Disables the add-contact menu item and redraws the menu before delegating, so the menu
		// item no longer triggers a second request for the same member.
		addContactButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addContactMenuDisabled = true;
				if (getActivity() != null)
					updateMenu();

				// Calls AddContactButton's own onClick method directly, because this anonymous
				// listener is now the one the view invokes on a tap.
				addContactButton.onClick(addContactButton);

			}
		});

		scrollView.addCallbacks(new ObservableScrollView.ScrollViewListener() {

			@Override
			public void onScrollChanged(ObservableScrollView scrollView,
					int x, int y, int oldx, int oldy) {

				// Shows the mini header once the scroll offset passes 22 pixels above the header's
				// bottom; with the bottom at 400, y = 379 slides it in and y = 378 slides it out.
				// slideDown and slideUp act only on a visibility change, so repeated scroll events
				// do not restart the animation.
				if (y > headerRelativeLayout.getBottom() - 22) {
					slideDown(smallprofileLayout);
				} else {
					slideUp(smallprofileLayout);
				}

			}
		});

		// Draws from whatever bean is present now, possibly holding only an id, while the request
		// runs; processOnPostExecute calls loadData again with the fetched profile.
		loadData();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registered here and unregistered in onPause, so bus events posted while the fragment is
		// paused are not delivered to it.
		BusProvider.getInstance().register(this);
		// With a null handler the callbacks run on the main thread, and true asks for an immediate
		// first call with the current accounts.
		AccountManager.get(context).addOnAccountsUpdatedListener(accountAdapter,
				null, true);

		// Reapplies the title each time the fragment comes back to the foreground.
		setActionbarTitle();
	}

	/**
	 * Applies only events about the displayed user: the new add-contact state is copied into this
	 * fragment's bean and the button redraws, while the options menu is left unchanged.
	 */
	@Subscribe
	public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
		if (userBean.getId().equals(event.getUserBean().getId())) {
			userBean.setAddContactState(event.getUserBean().getAddContactState());
			addContactButton.refreshState(userBean);
		}

	}

	/**
	 * Copies the followed flag into every career entry whose company id matches, so the next
	 * career rebuild shows it; nothing is redrawn here.
	 */
	@Subscribe
	public void onCompanyFollowChange(CompanyFollowChangeEvent event) {
		ArrayList<CareerBean> career = this.userBean.getCareer();
		if (career.size() > 0) {
			for (int i = 0; i < career.size(); i++) {
				if (career.get(i).getCompany() != null
						&& career.get(i).getCompany().getId()
						.equals(event.getCompanyBean().getId())) {
					career.get(i).getCompany()
							.setIsFollowed(event.getCompanyBean().isFollowed());
				}
			}
		} else {
			return;
		}
	}

	/**
	 * Each skill event changes userBean through a private helper that ends by calling loadData, so
	 * the whole screen redraws.
	 */
	@Subscribe
	public void onSkillDeleted(SkillDeletedEvent event) {
		deleteSkill(event);
	}

	@Subscribe
	public void onSkillAdded(SkillAddEvent event) {
		addSkill(event);
	}

	@Subscribe
	public void onSkillConfirm(SkillConfirmedEvent event) {
		confirmSkill(event);
	}

	/**
	 * Requests the profile again only after the current request has finished; an update that
	 * arrives while one is running is ignored.
	 */
	@Subscribe
	public void onProfileUpdated(ProfileUpdatedEvent event) {
		if (userBean != null && !isLoading) {
			requestData(userBean.getId());
		}
	}

	/**
	 * Dispatches by view id; on tablets each target opens as a sliding fragment or a tab switch,
	 * on phones as an activity carrying the bean.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == newsMenu.getId()) {
			if (Utils.isTablet(context)) {
				new BaseContainerSlidingFragment<Fragment>(
						ProfileNewsFeedFragment.newInstance(userBean))
						.addSlide(getActivity());
			} else {
				LaunchScreens.profileNewsFeed(context, userBean,
						ANALYTICS_CONTEXT);
			}
		} else if (v.getId() == mutualContactTextView.getId() && !isLoading) {
			// Only reached when isLoading is false; on a tablet one's own profile switches to the
			// contacts tab instead of opening a new slide.
			if (Utils.isTablet(context)) {
				if (isMe) {
					BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.CONTACTS_TAB_POSITION));
				} else {
					// Opens without the mutual tab at position 0 when distance is 0 or the mutual
					// count is -1 or 0; for example distance 2 with 3 mutual contacts opens with
					// the mutual tab, at position 1.
					if (userBean.getDistance() == 0
							|| userBean.getMutualContacts() == -1
							|| userBean.getMutualContacts() == 0) {
						new BaseContainerSlidingFragment<Fragment>(
								ProfileContactsFragment.newInstance(userBean,
										false, 0)).addSlide(getActivity());
					} else {
						new BaseContainerSlidingFragment<Fragment>(
								ProfileContactsFragment.newInstance(userBean,
										true, 1)).addSlide(getActivity());
					}
				}
			} else {
				Intent ite;
				if (isMe) {
					ite = new Intent(context, ContactsListActivity.class);
				} else {
					ite = new Intent(context, ProfileContactsActivity.class);
				}

				// Same rule as the tablet branch; only the phone path also sets
				// "extra_current_item" so the screen starts on the second tab.
				if (userBean.getDistance() == 0
						|| userBean.getMutualContacts() == -1
						|| userBean.getMutualContacts() == 0) { // => start in
																// first position
					ite.putExtra("show_mutual_contacts_tab", false);
				} else { // => start in second position
					ite.putExtra("show_mutual_contacts_tab", true);
					ite.putExtra("extra_current_item", 1);
				}
				ite.putExtra("extra_user_bean", userBean);
				context.startActivity(ite);
			}
		} else if (v.getId() == skillsMenu.getId()) {
			if (Utils.isTablet(context)) {
				new BaseContainerSlidingFragment<Fragment>(
						SkillsTabFragment.newInstance(userBean, -1, isLoading, ANALYTICS_CONTEXT))
						.addSlide(getActivity());
			} else {
				startSkillListActivity();
			}
		} else if (v.getId() == contactsMenu.getId()) {
			if (Utils.isTablet(context)) {
				if (isMe) {
					BusProvider.getInstance().post(new SwitchTabEvent(NavigationFragment.CONTACTS_TAB_POSITION));
				} else {
					// Unlike the mutual-contacts tap this always starts at position 0; the negated
					// distance and count test only decides whether the mutual tab exists.
					new BaseContainerSlidingFragment<Fragment>(
							ProfileContactsFragment.newInstance(userBean,
									userBean.getDistance() != 0
											&& userBean.getMutualContacts() != -1
											&& userBean.getMutualContacts() != 0,
									0)).addSlide(getActivity());
				}
			} else {
				Intent ite;
				if (isMe) {
					ite = new Intent(context, ContactsListActivity.class);
				} else {
					ite = new Intent(context, ProfileContactsActivity.class);
				}

				if (userBean.getDistance() == 0
						|| userBean.getMutualContacts() == -1
						|| userBean.getMutualContacts() == 0) {
					ite.putExtra("show_mutual_contacts_tab", false);
				} else {
					ite.putExtra("show_mutual_contacts_tab", true);
				}
				ite.putExtra("extra_user_bean", userBean);
				context.startActivity(ite);
			}
		} else if (v.getId() == editButton.getId()) {
			// Edits the displayed bean, as a slide on tablets or through ProfileEditActivity on
			// phones.
			if (Utils.isTablet(context)) {
				new BaseContainerSlidingFragment<Fragment>(
						ProfileEditFragment.newInstance(userBean))
						.addSlide(getActivity());
			} else {
				Intent intent = new Intent(context, ProfileEditActivity.class);
				intent.putExtra("extra_user_bean", userBean);
				startActivity(intent);
			}
		} else if (emptyFeatureButton != null
				&& v.getId() == emptyFeatureButton.getId()) {
			// The button only exists after buildProfile showed the empty-profile view. On one's
			// own profile it edits this bean; on another member's profile it opens editing of the
			// local user's own profile instead.
			if (isMe) {
				if (Utils.isTablet(context)) {
					new BaseContainerSlidingFragment<Fragment>(
							ProfileEditFragment.newInstance(userBean))
							.addSlide(getActivity());
				} else {
					Intent intent = new Intent(context,
							ProfileEditActivity.class);
					intent.putExtra("extra_user_bean", userBean);
					startActivity(intent);
				}
			} else {
				if (Utils.isTablet(context)) {
					new BaseContainerSlidingFragment<Fragment>(
							ProfileEditFragment.newInstance(ContentManager
									.getInstance(getActivity()).getLocalMe()))
							.addSlide(getActivity());
				} else {
					Intent ite = new Intent(getActivity(),
							ProfileEditActivity.class);
					ite.putExtra("extra_user_bean", ContentManager
							.getInstance(getActivity()).getLocalMe());
					startActivity(ite);
				}
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// When the shared ActionBarManager hides action items, the menu is neither stored nor
		// filled, so optionsMenu stays null and later updateMenu calls return at once.
		if (!ActionBarManager.getInstance(context).isHideActionItem()) {
			optionsMenu = menu;
			menuInflater = inflater;

			updateMenu();
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Rebuilds the menu from scratch on each call: clear, inflate by relationship, then set icons
	 * and submenu entries from userBean. With distance 0 on another member's profile nothing is
	 * inflated, every findItem returns null and the later steps skip.
	 */
	protected void updateMenu() {
		if (userBean != null && optionsMenu != null) {
			optionsMenu.clear();
			// One's own profile takes the self menu; otherwise distance 1 takes the contact menu
			// and anything above 1 the member menu.
			if (isMe) {
				menuInflater.inflate(R.menu.profile_me_view, optionsMenu);
			} else if (userBean.getDistance() == 1) {
				menuInflater.inflate(R.menu.profile_contact, optionsMenu);
			} else if (userBean.getDistance() > 1) {
				menuInflater.inflate(R.menu.profile_member, optionsMenu);
			}

			// The add-contact icon shows a sent request, or the disabled icon for a wider network
			// member while the add-contact menu is disabled.
			if (userBean != null) {
				MenuItem addMenuItem = optionsMenu
						.findItem(R.id.menu_add_contacts);
				if (addMenuItem != null) {
					// A pending request bean takes precedence and shows the done icon.
					if (userBean.getRequestBean() != null) {
						addMenuItem.setIcon(icActionDone);
					} else {
						// For example, after tapping add on a distance-2 member's profile the flag
						// is true and the dark icon shows; a distance-1 contact keeps the normal
						// icon whatever the flag.
						addMenuItem.setIcon(addContactMenuDisabled && !isMe
								&& userBean.getDistance() > 1 ? icActionAddContactDark
								: icActionAddContact);
					}
				}

				MenuItem callMenuItem = optionsMenu
						.findItem(R.id.menu_call_contact);
				if (callMenuItem != null) {
					// The call item stays visible without phones but shows the dark icon;
					// onOptionsItemSelected then does nothing for it.
					if (userBean.hasPhones()) {
						callMenuItem.setIcon(icActionCall);
					} else {
						callMenuItem.setIcon(icActionCallDark);
					}
				}

				MenuItem submenu = optionsMenu.findItem(R.id.submenu);
				// With no contact cards the cards entry is removed; with cards the entry is added
				// back with an empty title if the inflated submenu lacks it, so repeated calls
				// never add it twice.
				if (userBean.getContactCards() == null
						|| (userBean.getContactCards() != null && userBean
								.getContactCards().size() == 0)) {
					if (submenu != null) {
						submenu.getSubMenu().removeItem(R.id.menu_cards);
						// Before the profile has loaded, the save-contact item keeps whatever
						// enabled state it was inflated with.
						if (isLoadProfileFinish
								&& submenu.getSubMenu().findItem(
										R.id.menu_save_contact) != null) {
							submenu.getSubMenu()
									.findItem(R.id.menu_save_contact)
									.setEnabled(false);
						}
					}
				} else {
					if (submenu != null) {
						if (isLoadProfileFinish
								&& submenu.getSubMenu().findItem(
										R.id.menu_save_contact) != null) {
							submenu.getSubMenu()
									.findItem(R.id.menu_save_contact)
									.setEnabled(true);
						}
						if (submenu.getSubMenu().findItem(R.id.menu_cards) == null) {
							submenu.getSubMenu().add(0, R.id.menu_cards,
									Menu.CATEGORY_SECONDARY, "");
						}
					}
				}

				// When exporting one contact to the address book is turned off by resources, the
				// save item is removed regardless of the cards state above.
				if (!context.getResources().getBoolean(
						R.bool.export_one_contact_to_addressbook)) {
					if (submenu != null) {
						// no save contact item when exporting to the address book is disabled
						submenu.getSubMenu().removeItem(R.id.menu_save_contact);
					}
				}
			}

			super.onPrepareOptionsMenu(optionsMenu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// ContactsSaveManager receives the account adapter registered in onResume along with the
		// clicked item and bean.
		if (item.getItemId() == R.id.menu_save_contact) {
			ContactsSaveManager.show(getActivity(), item, userBean, accountAdapter,
					false);
		} else if (item.getItemId() == R.id.menu_settings) {
			startActivity(new Intent(context, SettingsActivity.class));
		} else if (item.getItemId() == R.id.menu_add_contacts) {
			// Ignored once disabled; buildBaseProfile resets the flag on the next loadData and
			// sets it again unless the state is ASK, TO_CONFIRM or FAILED.
			if (!addContactMenuDisabled) {
				addContactMenuDisabled = true;
				if (getActivity() != null) {
					updateMenu();
				}
				addContactButton.onClick(addContactButton);
			}
		} else if (item.getItemId() == R.id.menu_send_message) {
			// Premium members may message anyone and others only distance-1 contacts; a free
			// member viewing a distance-2 profile gets the upgrade popup instead.
			boolean iCanSendMessage = false;
			if (SettingsManager.getInstance(context).getMeIsPremium()) {
				// premium members can send messages
				iCanSendMessage = true;
			} else if (userBean.getDistance() == 1) {
				// direct contacts can be messaged
				iCanSendMessage = true;
			}

			if (iCanSendMessage) {
				// The displayed user is set as the sender of an otherwise empty message bean,
				// passed to MessageNewActivity under "extra_message_bean".
				MessageBean messageBean = new MessageBean();
				messageBean.setSender(userBean);

				Intent intent = new Intent(context, MessageNewActivity.class);
				intent.putExtra("extra_message_bean", messageBean);
				startActivity(intent);
			} else {
				// Message intent => popup upgrade
				EventLogger.onActionEvent(context, "viewed_message_limitation_premium_popup");
				// The popup logs a view event, then a yes or no event; yes opens the subscription
				// screen with this screen's analytics context.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setMessage(
						String.format(
								context.getString(R.string.message_premium_popup),
								userBean.getName()))
						.setPositiveButton(
								context.getString(R.string.visits_not_premium_more),
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								EventLogger
								.onActionEvent(
										context,
										"clicked_yes_message_limitation_premium_popup");
								dialog.cancel();
								Intent ite = new Intent(context,
										SettingsSubscribeActivity.class);
								ite.putExtra("extra_context",
										ANALYTICS_CONTEXT);
								startActivity(ite);
							}
						})
						.setNegativeButton(
								context.getString(R.string.rater_never),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										EventLogger
										.onActionEvent(
												context,
												"clicked_no_message_limitation_premium_popup");
										dialog.cancel();
									}
								});
				builder.create().show();
			}
		} else if (item.getItemId() == R.id.menu_call_contact) {
			// A single phone number is dialled at once; with several, any fragment already tagged
			// "dialog" is removed so only one PhoneCallDialog shows, and the transaction goes on
			// the back stack so Back dismisses it.
			if (userBean.hasPhones()) {
				if (userBean.getAllPhonesList().size() == 1) {
					StartExternalActivity.phone(getActivity(), userBean
							.getAllPhonesList().get(0).getNumber());
				} else {
					FragmentTransaction ft = getFragmentManager()
							.beginTransaction();
					Fragment prev = getFragmentManager().findFragmentByTag(
							"dialog");
					if (prev != null) {
						ft.remove(prev);
					}
					ft.addToBackStack(null);

					PhoneCallDialog.newInstance(userBean).show(ft, "dialog");
				}
			}
		} else if (item.getItemId() == R.id.menu_cards) {
			Intent intent = new Intent(context, ContactCardActivity.class);
			intent.putExtra("extra_user_bean", userBean);
			startActivity(intent);
		} else if (item.getItemId() == R.id.menu_foward_profile) {
			Intent intent = new Intent(context, MessageNewActivity.class);
			intent.putExtra("extra_user_bean", userBean);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each call builds and starts a new task: onPreExecute and onPostExecute run on the UI thread
	 * and change views, doInBackground runs on a worker and only fetches.
	 */
	protected void requestData(final String profileId) {
		task = new AsyncTask<Void, Void, UserBean>() {

			@Override
			protected void onPreExecute() {
				isLoading = true;
				loadingView.setVisibility(View.VISIBLE);
				emptyResultView.setVisibility(View.GONE);

				super.onPreExecute();
			}

			@Override
			protected UserBean doInBackground(Void... voids) {
				// Overridable through getRequestParams, so a subclass can change what the fetch
				// asks for.
				Bundle params = getRequestParams();

				UserBean profile = null;
				try {
					profile = ContentManager.getInstance(context).getProfile(
							profileId, params, null);

					// For one's own profile the fetched career list is also stored through
					// DBManager before the bean is returned.
					if (isMe) {
						DBManager.getInstance(context).insertProfileCareer(
								profile.getCareer(), true);
					}
					return profile;
				} catch (ApiException e) {
					// Each failure leaves a user-facing message in emptyString and falls through
					// to return null, which processOnPostExecute turns into the retry view; an
					// unauthorized failure stores disconnectedString so the retry button logs out.
					VLog.e("ELRELIO", "getProfile ApiException", e, context);
					emptyString = context
							.getString(R.string.error_connection_server);
				} catch (UnauthorizedException e) {
					VLog.e("ELRELIO", "UnauthorizedException", e, context);
					emptyString = disconnectedString;
				} catch (NoInternetConnectionException e) {
					VLog.e("ELRELIO", "NoInternetConnectionException", e, context);
					emptyString = context
							.getString(R.string.error_no_connection);
				} catch (JSONException e) {
					VLog.e("ELRELIO", "JSONException", e, context);
					emptyString = context
							.getString(R.string.error_connection_server);
				}

				return null;
			}

			@Override
			protected void onPostExecute(UserBean user) {
				processOnPostExecute(user);
			}
		};

		// From Honeycomb on, execute() runs tasks one at a time on a serial executor, so the
		// thread pool lets this request run beside other tasks; earlier versions already run
		// execute() in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	/**
	 * Asks for the full user detail plus every listed connection; each "_limit_" key set to "all"
	 * requests all entries of that kind, and mutual contacts are sent "0".
	 */
	protected Bundle getRequestParams() {
		Bundle params = new Bundle();
		params.putString("user_detail", "full");
		params.putString(
				"connections",
				"mutual_contacts|contact_cards|education|career|skills|spoken_languages|incoming_contact_requests|outgoing_contact_requests|suggested_skills");
		params.putString("_limit_mutual_contacts", "0");
		params.putString("_limit_education", "all");
		params.putString("_limit_career", "all");
		params.putString("_limit_skills", "all");
		params.putString("_limit_suggested_skills", "all");
		params.putString("_limit_spoken_languages", "all");
		return params;
	}

	/**
	 * Shows the requested profile, or the error view when the request failed (null).
	 */
	protected void processOnPostExecute(UserBean user) {
		// Cleared in both branches, so after a success the empty-profile view may appear and
		// profile-updated events trigger fetches again.
		isLoading = false;

		// A result replaces the bean entirely, so changes made by events during the request are
		// lost; on null the old bean object is kept, its profile details cleared, so the retry
		// button can still read its id.
		if (user != null) {
			isLoadProfileFinish = true;

			loadingView.setVisibility(View.GONE);
			emptyResultView.setVisibility(View.GONE);

			userBean = user;
			loadData();
		} else {
			// error in result

			userBean.cleanProfileInfos();

			loadingView.setVisibility(View.GONE);
			emptyResultView.setVisibility(View.VISIBLE);

			((TextView) emptyResultView
					.findViewById(R.id.retryTextview))
					.setText(emptyString);

			// Show the error view below the menu bar
			RelativeLayout containerLayout = (RelativeLayout) scrollView
					.findViewById(R.id.scrollViewContainer);

			RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			parms.addRule(RelativeLayout.BELOW, R.id.menu_bar);

			// Removing first allows repeated failures: adding a view that already has a parent
			// throws IllegalStateException.
			containerLayout.removeView(emptyResultView);
			containerLayout.addView(emptyResultView, parms);
		}
	}

	/**
	 * Static and independent of any fragment; it deletes through ContentManager on a worker thread
	 * and discards the result, with errors only logged.
	 */
	public static void deleteContact(final Context context,
			final UserBean userBean) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(Void... voids) {
				try {
					return ContentManager.getInstance(context).delete(
							userBean.getId(), null);
				} catch (ApiException e) {
					VLog.e("ELRELIO", "deleteContact()", e, context);
				} catch (UnauthorizedException e) {
					e.printStackTrace();
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
				}
				return false;
			}

			@Override
			protected void onPostExecute(Boolean result) {

			}
		};

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}
	}

	/**
	 * Order matters: buildBaseProfile resets and recomputes addContactMenuDisabled before
	 * updateMenu reads it to choose the add-contact icon.
	 */
	protected void loadData() {
		setActionbarTitle();
		buildActionBarView();
		buildBaseProfile();

		updateMenu();

		buildProfileMenu();

		buildProfile();
	}

	/**
	 * For another member the title changes only once a name is known, so while the bean holds just
	 * an id the previous title stays.
	 */
	protected void setActionbarTitle() {
		if (isMe) {
			ActionBarManager.getInstance(context).setTitle(
					context.getString(R.string.titlebar_my_profile));
		} else {
			if (!StringUtils.isEmpty(userBean.getName())) {
				ActionBarManager.getInstance(context).setTitle(
						String.format(
								context
										.getString(R.string.titlebar_member_profile),
								userBean.getName()));
			}
		}
	}

	/**
	 * On tablets a CustomActionBarMenuProfile built from the current bean is installed, titled
	 * with the member format even on one's own profile; on phones the custom bar is hidden.
	 */
	protected void buildActionBarView() {
		if (Utils.isTablet(context)) {
			if (actionBarView != null) {
				CustomActionBarMenuProfile customActionBarMenuProfile = new CustomActionBarMenuProfile(
						userBean, getActivity(), isMe, accountAdapter,
						addContactButton);
				customActionBarMenuProfile
				.setAnalyticsPrevContext(ANALYTICS_CONTEXT);
				actionBarView.setMenu(customActionBarMenuProfile,
						String.format(
								context
										.getString(R.string.titlebar_member_profile),
								userBean.getName()));

			}
		} else {
			if (actionBarView != null) {
				actionBarView.setVisibility(View.GONE);
			}
		}
	}

	protected void buildBaseProfile() {
		if (isMe) {
			changeModeLayout.setVisibility(View.VISIBLE);
		} else {
			changeModeLayout.setVisibility(View.GONE);
		}

		profileImageView.setBackgroundResource(0);
		ImageManager.getInstance(context).loadRounded(userBean, profileImageView);

		smallprofileLayoutPictureImageView.setBackgroundResource(0);
		ImageManager.getInstance(context).loadRounded(userBean,
				smallprofileLayoutPictureImageView);

		// Premium members get the star drawn to the right of the name with extra padding; others
		// get both cleared, which matters when the same view is redrawn for a new bean.
		if (userBean.isPremium()) {
			nameTextView
			.setCompoundDrawablePadding((int) (context.getResources()
					.getDimension(R.dimen.profile_premium_star_padding)));
			nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					icStar, null);

		} else {
			nameTextView.setCompoundDrawablePadding(0);
			nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);
		}

		// Reset, then recomputed: only ASK, TO_CONFIRM and FAILED leave the menu item usable, and
		// any other state, including null, disables it.
		addContactMenuDisabled = false;
		if (userBean.getAddContactState() != AddContactState.ASK
				&& userBean.getAddContactState() != AddContactState.TO_CONFIRM
				&& userBean.getAddContactState() != AddContactState.FAILED) {
			addContactMenuDisabled = true;
		}

		addContactButton.setTag(userBean);
		addContactButton.setAnalyticsContext(ANALYTICS_CONTEXT);
		addContactButton.refreshState(userBean);
		// Distance 0 hides both markers, distance 1 shows the already-contact image, and any other
		// distance shows the add button.
		if (userBean.getDistance() == 0) {
			addContactButton.setVisibility(View.GONE);
			myContactImageView.setVisibility(View.GONE);
		} else if (userBean.getDistance() == 1) {
			addContactButton.setVisibility(View.GONE);
			myContactImageView.setVisibility(View.VISIBLE);
		} else {
			addContactButton.setVisibility(View.VISIBLE);
			myContactImageView.setVisibility(View.GONE);
		}

		nameTextView.setText(userBean.getName());
		smallprofileLayoutNameTextView.setText(userBean.getName());

		headlineTextView.setText(userBean.getHeadline());
		smallprofileLayoutHeadlineTextView.setText(userBean.getHeadline());
		// For example city "Lyon" with country "France" gives "Lyon - France", and a country alone
		// gives "France"; with no location the view keeps its layout visibility.
		if (userBean.getLocation() != null) {
			StringBuffer stringLocation = new StringBuffer();
			if (!StringUtils.isEmpty(userBean.getLocation().getCity())) {
				stringLocation.append(userBean.getLocation().getCity());
			}
			if (!StringUtils.isEmpty(userBean.getLocation().getCountry())) {
				if (!StringUtils.isEmpty(userBean.getLocation().getCity())) {
					stringLocation.append(" - ");
				}
				stringLocation.append(userBean.getLocation().getCountry());
			}

			locationTextView.setVisibility(View.VISIBLE);
			locationTextView.setText(stringLocation.toString());
		}
	}

	protected void buildProfileMenu() {
		// Counters read straight from the bean, so before the fetch completes they show whatever
		// the initial bean carried.
		contactsMenu.updateCounter(userBean.getContactCount());

		skillsMenu.updateCounter(userBean.getSkills().size());
		if (isMe) {
			// Only one's own profile shows the shared pending-skills count as a notification
			// badge; others get 0.
			skillsMenu.updateNotif(DashBoardCounterManager.getInstance()
					.getSkillsCount());
		} else {
			skillsMenu.updateNotif(0);
		}

		if (userBean.getDistance() == 0) {
			mutualContactTextView.setVisibility(View.GONE);
		} else {
			mutualContactTextView.setVisibility(View.VISIBLE);
			mutualContactTextView.setOnClickListener(this);
			// -1 hides the text but keeps its space, 1 uses the singular string, and every other
			// count, 0 included, uses the plural format.
			if (userBean.getMutualContacts() == -1) {
				mutualContactTextView.setVisibility(View.INVISIBLE);
			} else if (userBean.getMutualContacts() == 1) {
				mutualContactTextView.setText(String.format(context
						.getString(R.string.one_common_contact),
						userBean.getMutualContacts()));
			} else {
				mutualContactTextView.setText(String.format(
						context.getString(R.string.profile_header_mutual),
						userBean.getMutualContacts()));
			}
		}

		// While loading, the generic lowercased label replaces whatever the branch above set.
		if (isLoading) {
			mutualContactTextView.setText(context.getString(
					R.string.common_contacts).toLowerCase());
		}
	}

	private void buildProfile() {

		// Clears first so buildProfile can run again, after events or a configuration change,
		// without duplicating rows.
		contentLayout.removeAllViews();

		// The empty-profile view needs a finished load and no introduction, career, education or
		// interests; skills and spoken languages do not count toward this test.
		if (!isLoading
				&& (userBean.getIntroduction() == null
						|| userBean.getIntroduction().length() == 0)
						&& userBean.getCareer().size() == 0
						&& userBean.getEducation().size() == 0
						&& (userBean.getInterets() == null || userBean
								.getInterets().length() == 0)) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View emptyView = inflater.inflate(R.layout.list_item_empty_key_btn,
					null, false);

			emptyFeatureButton = ((Button) emptyView
					.findViewById(R.id.featureButton));
			emptyFeatureButton.setOnClickListener(this);

			if (!isMe) {

				((Button) emptyView.findViewById(R.id.featureButton))
				.setText(context.getString(R.string.push_update_profile));

				// Any gender value other than exactly "F" gets the masculine message.
				if (userBean.getGender().equals("F")) {
					((TextView) emptyView.findViewById(R.id.empty_message_key1))
					.setText(String.format(
							context.getString(R.string.empty_profile_f),
							userBean.getName()));
				} else {
					((TextView) emptyView.findViewById(R.id.empty_message_key1))
					.setText(String.format(
							context.getString(R.string.empty_profile_m),
							userBean.getName()));
				}

			} else {
				((Button) emptyView.findViewById(R.id.featureButton))
				.setText(context
						.getString(R.string.profile_edit_your_profile));

				((TextView) emptyView.findViewById(R.id.empty_message_key1))
				.setText(context
						.getString(R.string.add_contacts_no_work_experience));

			}

			contentLayout.addView(emptyView);

		} else {
			// A NullPointerException in any builder stops the remaining sections and is logged,
			// leaving the sections already added on screen.
			try {
				buildProfilePresentation();
				buildProfileCareer();
				buildProfileEducation();
				buildProfileSkills();
				buildProfileSpokenLanguages();
				buildProfileInterests();

			} catch (NullPointerException e) {
				VLog.e("ELRELIO", "ProfileFragment.buildProfile()", e, context);
			}
		}
	}

	/**
	 * Shown only for a non-empty introduction and while the fragment is attached, since the row is
	 * inflated from the activity.
	 */
	private void buildProfilePresentation() {
		if (userBean.getIntroduction() != null
				&& !"".equals(userBean.getIntroduction())
				&& getActivity() != null) {

			View profileContent = getActivity().getLayoutInflater().inflate(
					R.layout.item_profile_content_presentation, null, false);

			final FrameLayout descriptionFrameLayout = (FrameLayout) profileContent
					.findViewById(R.id.description_frameLayout);

			final TextView descriptionTextView = (TextView) profileContent
					.findViewById(R.id.description_textView);
			final ImageView awBottom = (ImageView) profileContent
					.findViewById(R.id.aw_profile_extend_bottom);
			final ImageView awTop = (ImageView) profileContent
					.findViewById(R.id.aw_profile_extend_top);
			final TextView showDetail = (TextView) profileContent
					.findViewById(R.id.showdetail_textView);
			final RelativeLayout awContainer = (RelativeLayout) profileContent
					.findViewById(R.id.aw_container);

			descriptionTextView.setText("");
			descriptionTextView.setText(userBean.getIntroduction());

			// Uses the taller presentation collapsed height rather than the one used for career
			// and education rows.
			manageWithDescriptionProfileContent(descriptionFrameLayout,
					descriptionTextView, awContainer,
					userBean.getIntroduction(), awBottom, awTop, showDetail,
					context.getResources().getDimensionPixelSize(
							R.dimen.profile_presentation_small_content_height));

			contentLayout.addView(profileContent);
		}
	}

	private void buildProfileCareer() {
		ArrayList<CareerBean> career = userBean.getCareer();
		if (career.size() > 0) {
			addProfileContentTitle(context
					.getString(R.string.profile_professional_experience));
			for (int i = 0; i < career.size(); i++) {
				CareerBean careerBean = career.get(i);
				String date = DateUtils.getInstance().profileDate(context, "",
						DateUtils.getInstance().getMonthYearApi(
								careerBean.getBeginDate()), "",
						DateUtils.getInstance().getMonthYearApi(
								careerBean.getEndDate()));
				int color = context.getResources().getColor(
						R.color.profile_point_work);
				// Entries without a company are dropped inside addProfileCareer, so the section
				// title can appear with fewer rows than career entries.
				addProfileCareer(date, careerBean.getCompany(),
						careerBean.getPosition(), careerBean.getDescription(),
						color);
			}
		}
	}

	private void buildProfileEducation() {
		ArrayList<EducationBean> education = userBean.getEducation();
		if (education.size() > 0) {
			addProfileContentTitle(context
					.getString(R.string.profile_education));
			for (int i = 0; i < education.size(); i++) {
				EducationBean educationBean = education.get(i);
				String date = DateUtils.getInstance().profileDate(context, "",
						DateUtils.getInstance().getMonthYearApi(
								educationBean.getBeginDate()), "",
						DateUtils.getInstance().getMonthYearApi(
								educationBean.getEndDate()));
				int color = context.getResources().getColor(
						R.color.profile_point_school);
				// Education rows use the plain item layout: school name as title, department as
				// subtitle and degree as the collapsible description.
				addProfileContent(date, educationBean.getSchoolName(),
						educationBean.getSchoolDepartment(),
						educationBean.getDegree(), color, false);
			}
		}
	}

	private void buildProfileSkills() {
		ArrayList<SkillBean> skills = userBean.getSkills();

		if (skills.size() > 0 && getActivity() != null) {

			// Sorted with SkillBean's natural ordering before display.
			Collections.sort(skills);

			addProfileContentTitle(context.getString(R.string.profile_skills));

			for (int i = 0; i < skills.size(); i++) {
				SkillBean skillBean = skills.get(i);

				View profileSkillContent = getActivity().getLayoutInflater()
						.inflate(R.layout.item_profile_skill, null, false);
				TextView titleTextView = (TextView) profileSkillContent
						.findViewById(R.id.skillname_textView);
				TextView countTextView = (TextView) profileSkillContent
						.findViewById(R.id.skillconfirmcount_textView);
				titleTextView.setText(skillBean.getSkill());

				// A count of 0 hides the count view instead of showing "0".
				if (skillBean.getRecommendationCount() != 0) {
					countTextView.setText(skillBean.getRecommendationCount()
							+ "");
				} else {
					countTextView.setVisibility(View.GONE);
				}

				profileSkillContent.setTag(skillBean);
				profileSkillContent.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						SkillBean bean = (SkillBean) v.getTag();

						startSkillsDetailActivity(bean);

					}
				});

				// The last row hides its divider; when the list is cut short below, the third row
				// keeps its divider above the see-more row.
				if (i == skills.size() - 1) {
					profileSkillContent.findViewById(R.id.divider)
					.setVisibility(View.INVISIBLE);
				}

				contentLayout.addView(profileSkillContent);

				// With four or more skills only rows 0 to 2 are shown, followed by a see-more row
				// with the total, and the loop stops; for example 5 skills show three rows and
				// "see more" with 5. Exactly three skills show all three without it.
				if ((skills.size() >= 4) && (i == 2)) {
					View seeMoreSkill = getActivity().getLayoutInflater()
							.inflate(R.layout.item_see_more_skills, null,
									false);
					((TextView) seeMoreSkill.findViewById(R.id.skillcount_textView)).setText(String.format(
							context
							.getString(R.string.profile_skill_see_more),
							skills.size()));

					seeMoreSkill.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							startSkillListActivity();

						}
					});

					contentLayout.addView(seeMoreSkill);
					break;
				}
			}

		}
	}

	private void buildProfileSpokenLanguages() {
		ArrayList<SpokenLanguageBean> spokenLanguages = userBean
				.getSpokenLanguages();

		if (spokenLanguages.size() > 0 && getActivity() != null) {
			addProfileContentTitle(context
					.getString(R.string.profile_spoken_languages));

			for (int i = 0; i < spokenLanguages.size(); i++) {
				SpokenLanguageBean spokenLanguageBean = spokenLanguages.get(i);

				View profileSkillContent = getActivity().getLayoutInflater()
						.inflate(R.layout.item_profile_language, null, false);
				TextView titleTextView = (TextView) profileSkillContent
						.findViewById(R.id.skillname_textView);
				SkillLevelView skillLevelView = (SkillLevelView) profileSkillContent
						.findViewById(R.id.skill_level);
				titleTextView.setText(StringUtils.capitalize(spokenLanguageBean
						.getLanguage()));
				// The level enum's ordinal is passed as the level, so reordering that enum changes
				// what SkillLevelView draws.
				skillLevelView.setLevel(spokenLanguageBean.getLevel().ordinal());

				if (i == spokenLanguages.size() - 1) {
					profileSkillContent.findViewById(R.id.divider)
					.setVisibility(View.INVISIBLE);
				}

				contentLayout.addView(profileSkillContent);
			}
		}
	}

	private void buildProfileInterests() {
		// Interests are one free-text string, turned into a flow of separate labels inside a
		// padded LinearLayout.
		if (userBean.getInterets() != null && !"".equals(userBean.getInterets())) {
			addProfileContentTitle(context.getString(R.string.profile_interests));

			ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setLayoutParams(marginLayoutParams);

			int padding = context.getResources().getDimensionPixelSize(
					R.dimen.general_padding);
			linearLayout
			.setPadding(padding, padding, padding, 0);

			FlowLayout.LayoutParams flowLP = new FlowLayout.LayoutParams(5, 5);

			FlowLayout flowLayout = new FlowLayout(context, null);
			flowLayout.setLayoutParams(marginLayoutParams);

			// Newlines and carriage returns become commas, then the text splits on commas and
			// semicolons and blank pieces are skipped after trimming; "Golf; Chess,\nJazz" yields
			// Golf, Chess and Jazz.
			String[] nameNormal = userBean.getInterets().replace('\n', ',')
					.replace('\r', ',').split("[,;]");

			for (int i = 0; i < nameNormal.length; i++) {
				if (!nameNormal[i].trim().equals("")) {
					TextView interestTextView = new TextView(context);
					interestTextView
					.setLayoutParams(new ViewGroup.LayoutParams(100, 200));
					interestTextView.setPadding(10, 10, 10, 10);

					interestTextView.setText(nameNormal[i].trim());
					interestTextView
					.setTextColor(context
							.getResources()
							.getColor(R.color.profile_default_text));
					interestTextView.setBackgroundColor(context.getResources()
							.getColor(R.color.profile_bkg_section));
					flowLayout.addView(interestTextView, flowLP);
				}
			}

			linearLayout.addView(flowLayout);

			contentLayout.addView(linearLayout);
		}

	}

	/**
	 * Inflated against contentLayout so the title's XML layout attributes apply, but not attached,
	 * then appended after the rows already added.
	 */
	private void addProfileContentTitle(String title) {
		if (getActivity() != null) {
			View profileContentTitle = getActivity().getLayoutInflater()
					.inflate(R.layout.item_profile_content_title,
							contentLayout, false);
			TextView titleTextView = (TextView) profileContentTitle
					.findViewById(R.id.title_textView);
			titleTextView.setText(title);

			contentLayout.addView(profileContentTitle);
		}
	}

	private void addProfileCareer(String date, final CompanyBean companyBean,
			String title, String description, int colorPoint) {
		// Skipped entirely when the fragment is detached or the career entry has no company.
		if (getActivity() != null && companyBean != null) {
			String subtitle = companyBean.getName();

			View profileContent = getActivity().getLayoutInflater().inflate(
					R.layout.item_profile_content_career, null, false);
			TextView dateTextView = (TextView) profileContent
					.findViewById(R.id.date_textView);
			TextView titleTextView = (TextView) profileContent
					.findViewById(R.id.title_textView);
			RelativeLayout companyMini = (RelativeLayout) profileContent
					.findViewById(R.id.company_mini);

			TextView subtitleTextView = (TextView) profileContent
					.findViewById(R.id.subtitle_textView);
			TextView indrustryTextView = (TextView) profileContent
					.findViewById(R.id.company_industry_textView);
			TextView sizeTextView = (TextView) profileContent
					.findViewById(R.id.company_size_textView);
			ImageView logo = (ImageView) profileContent
					.findViewById(R.id.company_imageView);
			View pointView = profileContent.findViewById(R.id.point);

			final FrameLayout descriptionFrameLayout = (FrameLayout) profileContent
					.findViewById(R.id.description_frameLayout);

			final TextView descriptionTextView = (TextView) profileContent
					.findViewById(R.id.description_textView);
			final ImageView awBottom = (ImageView) profileContent
					.findViewById(R.id.aw_profile_extend_bottom);
			final ImageView awTop = (ImageView) profileContent
					.findViewById(R.id.aw_profile_extend_top);
			final TextView showDetail = (TextView) profileContent
					.findViewById(R.id.showdetail_textView);
			final RelativeLayout awContainer = (RelativeLayout) profileContent
					.findViewById(R.id.aw_container);

			pointView.setBackgroundColor(colorPoint);
			dateTextView.setText(date);
			titleTextView.setText(title);
			subtitleTextView.setText(subtitle);
			descriptionTextView.setText(description);

			// Only company-profile entries get industry, size, logo and a tap to the company page;
			// other entries hide those three views.
			if (companyBean.isCompanyProfile()) {
				indrustryTextView.setText(companyBean.getIndustry());
				// A count of 1 uses the singular string and above 1 the plural; with 0 the text
				// stays empty and is hidden just below.
				if (companyBean.getEmployeeCount() == 1) {
					sizeTextView.setText(String.format(
							context.getString(R.string.company_employee),
							companyBean.getEmployeeCount(), companyBean.getEmployeeCount()));
				} else if (companyBean.getEmployeeCount() > 1) {
					sizeTextView.setText(String.format(
							context.getString(R.string.company_employees),
							companyBean.getEmployeeCount(), companyBean.getEmployeeCount()));
				}

				ImageManager.getInstance(context).loadSimple(
						companyBean.getLogo(), logo,
						R.drawable.ic_default_company);

				companyMini.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startCompanyPageActivity(companyBean);
					}
				});
			} else {
				indrustryTextView.setVisibility(View.GONE);
				sizeTextView.setVisibility(View.GONE);
				logo.setVisibility(View.GONE);
			}

			if (StringUtils.isEmpty(title)) {
				titleTextView.setVisibility(View.GONE);
			}

			if (StringUtils.isEmpty(subtitle)) {
				subtitleTextView.setVisibility(View.GONE);
			}

			if (StringUtils.isEmpty(companyBean.getIndustry())) {
				indrustryTextView.setVisibility(View.GONE);
			}

			if (companyBean.getEmployeeCount() == 0) {
				sizeTextView.setVisibility(View.GONE);
			}

			// Career descriptions collapse to the smaller content height shared with education
			// rows.
			manageWithDescriptionProfileContent(descriptionFrameLayout,
					descriptionTextView, awContainer, description, awBottom,
					awTop, showDetail, context.getResources()
					.getDimensionPixelSize(
							R.dimen.profile_small_content_height));

			contentLayout.addView(profileContent);
		}
	}

	private void addProfileContent(String date, String title,
			String subtitle, String description, int colorPoint,
			boolean showToggleButton) {
		if (getActivity() != null) {
			View profileContent = getActivity().getLayoutInflater().inflate(
					R.layout.item_profile_content, null, false);
			TextView dateTextView = (TextView) profileContent
					.findViewById(R.id.date_textView);
			TextView titleTextView = (TextView) profileContent
					.findViewById(R.id.title_textView);
			TextView subtitleTextView = (TextView) profileContent
					.findViewById(R.id.subtitle_textView);
			View pointView = profileContent.findViewById(R.id.point);

			final FrameLayout descriptionFrameLayout = (FrameLayout) profileContent
					.findViewById(R.id.description_frameLayout);

			final TextView descriptionTextView = (TextView) profileContent
					.findViewById(R.id.description_textView);
			final ImageView awBottom = (ImageView) profileContent
					.findViewById(R.id.aw_profile_extend_bottom);
			final ImageView awTop = (ImageView) profileContent
					.findViewById(R.id.aw_profile_extend_top);
			final TextView showDetail = (TextView) profileContent
					.findViewById(R.id.showdetail_textView);
			final RelativeLayout awContainer = (RelativeLayout) profileContent
					.findViewById(R.id.aw_container);

			pointView.setBackgroundColor(colorPoint);
			dateTextView.setText(date);
			titleTextView.setText(title);
			subtitleTextView.setText(subtitle);
			descriptionTextView.setText(description);

			// Empty or null titles and subtitles are hidden so no blank line takes space.
			if (title == null || title.equals("")) {
				titleTextView.setVisibility(View.GONE);
			}
			if (subtitle == null || subtitle.equals("")) {
				subtitleTextView.setVisibility(View.GONE);
			}

			manageWithDescriptionProfileContent(descriptionFrameLayout,
					descriptionTextView, awContainer, description, awBottom,
					awTop, showDetail, context.getResources()
					.getDimensionPixelSize(
							R.dimen.profile_small_content_height));

			contentLayout.addView(profileContent);
		}
	}

	/**
	 * For a non-empty description, waits for the first layout to learn the text's real height:
	 * shorter than contentHeight shrinks the frame to fit and hides the arrows, label and fade,
	 * otherwise taps on the frame or arrow container toggle expansion. An empty or null
	 * description hides all of these views.
	 */
	private void manageWithDescriptionProfileContent(
			final FrameLayout descriptionFrameLayout,
			final TextView descriptionTextView,
			final RelativeLayout awContainer, String description,
			final ImageView awBottom, final ImageView awTop,
			final TextView showDetail, final int contentHeight) {
		if (description != null && !description.equals("")) {
			descriptionTextView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {

						@SuppressWarnings("deprecation")
						@Override
						public void onGlobalLayout() {
							// For example with contentHeight 120 and a text 80 pixels tall the
							// frame becomes 80 high with its margins copied; a 300-pixel text
							// leaves the frame as the layout sized it.
							if ((descriptionTextView.getHeight() < contentHeight)) {
								// Short text: fit the frame to it and hide the expand controls
								int leftMargin = ((LinearLayout.LayoutParams) descriptionFrameLayout
										.getLayoutParams()).leftMargin;
								int topMargin = ((LinearLayout.LayoutParams) descriptionFrameLayout
										.getLayoutParams()).topMargin;
								int rightMargin = ((LinearLayout.LayoutParams) descriptionFrameLayout
										.getLayoutParams()).rightMargin;
								int bottomMargin = ((LinearLayout.LayoutParams) descriptionFrameLayout
										.getLayoutParams()).bottomMargin;

								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
										android.view.ViewGroup.LayoutParams.MATCH_PARENT,
										descriptionTextView.getHeight());
								layoutParams.setMargins(leftMargin, topMargin,
										rightMargin, bottomMargin);
								descriptionFrameLayout
								.setLayoutParams(layoutParams);

								awBottom.setVisibility(View.GONE);
								awTop.setVisibility(View.GONE);
								showDetail.setVisibility(View.GONE);

								descriptionFrameLayout.findViewById(
										R.id.description_fade).setVisibility(
												View.GONE);

								awContainer.setVisibility(View.GONE);

							}

							// Removed after the first call so later layouts, such as those during
							// the expand animation, do not resize the frame again.
							descriptionTextView
							.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
						}

					});

			// The collapsed height travels as the frame's tag and is read back as an Integer on
			// each tap.
			descriptionFrameLayout.setTag(contentHeight);
			final View.OnClickListener expandClickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Taps during a running animation are ignored; onAnimation is one field for
					// the whole fragment, so an animating row also blocks taps on every other row.
					if (!onAnimation) {
						expandOrCollapse(descriptionFrameLayout,
								descriptionTextView, (Integer) descriptionFrameLayout.getTag(), awBottom,
								awTop, showDetail);
					}

				}
			};
			descriptionFrameLayout.setOnClickListener(expandClickListener);
			awContainer.setOnClickListener(expandClickListener);
		} else {
			descriptionTextView.setVisibility(View.GONE);
			descriptionFrameLayout.setVisibility(View.GONE);
			awBottom.setVisibility(View.GONE);
			awTop.setVisibility(View.GONE);
			showDetail.setVisibility(View.GONE);

			awContainer.setVisibility(View.GONE);

			descriptionFrameLayout.findViewById(R.id.description_fade)
			.setVisibility(View.GONE);
		}
	}

	/**
	 * Changes a view's layout height linearly in interpolated time from start to finish over 220
	 * ms, rewriting its LayoutParams and requesting layout on each frame.
	 */
	public static class ExpandAnimation extends Animation {
		private final View _view;
		private final int _startHeight;
		private final int _finishHeight;

		public ExpandAnimation(View view, int startHeight, int finishHeight) {
			_view = view;
			_startHeight = startHeight;
			_finishHeight = finishHeight;
			setDuration(220);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// For example start 120, finish 300 and interpolatedTime 0.5 give (300 - 120) × 0.5 +
			// 120 = 210.
			final int newHeight = (int) ((_finishHeight - _startHeight) * interpolatedTime + _startHeight);
			_view.getLayoutParams().height = newHeight;
			_view.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}

	/**
	 * Set while an expand or collapse runs and cleared at its end, or at once when no animation is
	 * needed.
	 */
	private boolean onAnimation;
	private AnimationSet slideDownAnimation;
	private AnimationSet slideUpAnimation;

	/**
	 * Builds the two reusable sets once; each pairs a vertical slide of one view height with a
	 * fade, both over 300 ms, and true makes the children share the set's interpolator.
	 */
	public void initMiniProfileAnimation() {
		slideDownAnimation = new AnimationSet(true);
		// Slides from one full own height above (-1.0) down to its place while fading in; the
		// slide-up set is the reverse.
		Animation slideDownTranslation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		slideDownTranslation.setDuration(300);

		Animation slideDownAlpha = new AlphaAnimation(0.0f, 1.0f);
		slideDownAlpha.setDuration(300);

		slideDownAnimation.addAnimation(slideDownTranslation);
		slideDownAnimation.addAnimation(slideDownAlpha);

		slideUpAnimation = new AnimationSet(true);
		Animation slideUpTranslation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		slideUpTranslation.setDuration(300);
		Animation slideUpAlpha = new AlphaAnimation(1.0f, 0.0f);
		slideUpAlpha.setDuration(300);

		slideUpAnimation.addAnimation(slideUpTranslation);
		slideUpAnimation.addAnimation(slideUpAlpha);
	}

	/**
	 * Acts only when the view is GONE, so the many scroll callbacks past the threshold start the
	 * animation once.
	 */
	public void slideDown(ViewGroup viewToSlide) {
		if (viewToSlide.getVisibility() == View.GONE) {

			viewToSlide.setVisibility(View.VISIBLE);
			viewToSlide.startAnimation(slideDownAnimation);
		}
	}

	/**
	 * Acts only from VISIBLE, mirroring slideDown; the view is set GONE right after the slide-out
	 * starts.
	 */
	public void slideUp(ViewGroup viewToSlide) {
		if (viewToSlide.getVisibility() == View.VISIBLE) {
			viewToSlide.startAnimation(slideUpAnimation);
			viewToSlide.setVisibility(View.GONE);
		}
	}

	// Measures the full text height by calling the view's protected onMeasure
	private int measureViewHeight(View viewToExpand, View viewToMeasure) {
		// Stays -1 when reflection fails; getDeclaredMethod looks only at the runtime class
		// itself, so a view class that does not declare onMeasure also yields -1, which
		// expandOrCollapse raises to the collapsed height.
		int contentHeight = -1;
		try {
			Class<? extends View> c = viewToMeasure.getClass();
			Method m = c.getDeclaredMethod("onMeasure",
					int.class, int.class);
			m.setAccessible(true);
			// Width is capped at the frame's width and height is unconstrained, so
			// getMeasuredHeight afterwards gives the full text height.
			m.invoke(viewToMeasure,
					View.MeasureSpec.makeMeasureSpec(
							viewToExpand.getWidth(),
							View.MeasureSpec.AT_MOST),
							View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

			contentHeight = viewToMeasure.getMeasuredHeight();
		} catch (Exception e) {
		}

		return contentHeight;
	}

	/**
	 * Toggles a description frame between collapsedHeight and the text's measured height, flipping
	 * the arrows, label and fade when the animation ends.
	 */
	public void expandOrCollapse(final View viewToExpand,
			View viewToMeasure,
			final int collapsedHeight,
			final ImageView awBottom,
			final ImageView awTop, final TextView showDetail) {
		onAnimation = true;

		// A frame already shorter than collapsedHeight, a short text fitted by the layout
		// listener, is left alone and releases the animation lock at once.
		if (viewToExpand.getHeight() < collapsedHeight) {
			// not apply animation
			onAnimation = false;
		} else {
			int measuredHeight = measureViewHeight(viewToExpand, viewToMeasure);
			// For example with collapsed 120: a frame at 120 whose text measures 300 animates 120
			// to 300, and tapped again at 300 it animates back to 120. A measurement of -1 becomes
			// 120, giving a 120-to-120 animation that still flips the arrows.
			if (measuredHeight < collapsedHeight) {
				measuredHeight = collapsedHeight;
			}

			final int startHeight = viewToExpand.getHeight();
			final int finishHeight;
			if (startHeight > collapsedHeight) {
				finishHeight = collapsedHeight;
			} else {
				finishHeight = measuredHeight;
			}
			ExpandAnimation expandAnimation = new ExpandAnimation(viewToExpand, startHeight, finishHeight);

			expandAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					// Each arrow and the fade toggle between VISIBLE and INVISIBLE, and the label
					// follows the bottom arrow: visible means the show-details text, hidden means
					// hide-details.
					awBottom.setVisibility(awBottom.getVisibility() == View.VISIBLE ? View.INVISIBLE
							: View.VISIBLE);
					awTop.setVisibility(awTop.getVisibility() == View.VISIBLE ? View.INVISIBLE
							: View.VISIBLE);
					showDetail
					.setText(awBottom.getVisibility() == View.VISIBLE ? context
							.getString(R.string.profil_show_details) : context
							.getString(R.string.profil_hide_details));

					View fadeView = viewToExpand
							.findViewById(R.id.description_fade);
					fadeView.setVisibility(fadeView.getVisibility() != View.VISIBLE ? View.VISIBLE
							: View.INVISIBLE);

					onAnimation = false;
				}
			});

			viewToExpand.startAnimation(expandAnimation);
		}
	}

	private void startCompanyPageActivity(CompanyBean companyBean) {
		LaunchScreens.company(context, companyBean, ANALYTICS_CONTEXT);
	}

	public void startSkillsDetailActivity(SkillBean skillBean) {
		// Skills without an id are not opened.
		if (skillBean != null && !StringUtils.isEmpty(skillBean.getSkillId())) {
			if (Utils.isTablet(context)) {
				new BaseContainerSlidingFragment<Fragment>(
						SkillDetailContainerFragment.newInstance(userBean,
								skillBean)).addSlide(getActivity());
			} else {
				Intent ite = new Intent(context, SkillsDetailActivity.class);
				ite.putExtra("extra_skill_bean", skillBean);
				ite.putExtra("extra_user_bean", userBean);
				context.startActivity(ite);
			}
		}
	}

	/**
	 * Passes the current isLoading value to the skills screen, as an argument on tablets and as
	 * "profile_is_loading" on phones.
	 */
	private void startSkillListActivity() {
		if (Utils.isTablet(context)) {
			new BaseContainerSlidingFragment<Fragment>(
					SkillsTabFragment.newInstance(userBean, -1, isLoading, ANALYTICS_CONTEXT))
					.addSlide(getActivity());
		} else {
			Intent ite = new Intent(context, SkillsTabActivity.class);

			ite.putExtra("extra_user_bean", userBean);
			ite.putExtra("profile_is_loading", isLoading);

			context.startActivity(ite);
		}
	}

	/**
	 * Rebuilds only the content list, once the next layout has run, so the description listeners
	 * measure text at the new width; header and menu are left as they were.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// apply after getting size
		contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						buildProfile();

						contentLayout.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
					}

				});

	}

	/**
	 * Removes every skill whose id matches, through the iterator so removal during the walk is
	 * allowed; loadData runs even when the event carries no skill.
	 */
	private void deleteSkill(SkillDeletedEvent event) {
		if (event.getSkillBean() != null) {
			Iterator<SkillBean> iter = userBean.getSkills().iterator();
			while (iter.hasNext()) {
				SkillBean skillBean = iter.next();
				if (skillBean.getSkillId().equals(
						event.getSkillBean().getSkillId())) {
					iter.remove();
				}
			}
		}
		loadData();

	}

	/**
	 * On one's own profile the skill is added directly; on another member's it is passed to
	 * addSuggestedSkills with 0 as the second argument.
	 */
	private void addSkill(SkillAddEvent event) {
		if (event.getSkillBean() != null) {
			if (isMe) {
				userBean.addSkill(event.getSkillBean());
			} else {
				userBean.addSuggestedSkills(event.getSkillBean(), 0);
			}
		}
		loadData();
	}

	/**
	 * Applies only to skills owned by the displayed user; the first matching skill gets the local
	 * user as recommender, is flagged as recommended by me and its count rises by one, 4 to 5 for
	 * example, which its row shows after loadData.
	 */
	private void confirmSkill(SkillConfirmedEvent event) {
		if (event.getSkillBean() != null
				&& event.getSkillBean().getOwnerUserId()
				.equals(userBean.getId())) {
			ArrayList<SkillBean> tmp = userBean.getSkills();
			for (int i = 0; i < tmp.size(); i++) {
				SkillBean skillBean = tmp.get(i);
				if (skillBean.getSkillId().equals(
						event.getSkillBean().getSkillId())) {
					skillBean.addRecommender(ContentManager
							.getInstance(context).getLocalMe(), 0);
					skillBean.setRecommendedByMe(true);
					skillBean.setRecommendationCount(skillBean
							.getRecommendationCount() + 1);
					break;
				}
			}
		}
		loadData();

	}

	@Override
	public void onPause() {
		// Unregistering throws IllegalArgumentException when the fragment is not registered;
		// catching it lets onPause still remove the accounts listener and call super.
		try {
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		AccountManager.get(context).removeOnAccountsUpdatedListener(
				accountAdapter);
		super.onPause();
	}

}
