/*
 * Shows one user's profile in edit form, with each section leading to its own editor. On tablets
 * an editor opens as a pop-in dialog fragment or a sliding panel; on phones it opens as an
 * activity that gets the user bean as an extra. onActivityCreated picks the user bean and starts a
 * background fetch of the full profile, and loadData rebuilds every section from the shared
 * userBean field. Bus events, the fetch result and edit results replace or change that field and
 * then call loadData again. A picture change goes from the chooser dialog to the camera or
 * gallery, then to a crop app, then to a Base64 JPEG upload followed by a fetch of the new picture
 * URL.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.adapter.CropOptionAdapter;
import com.elrelio.shared.adapter.LongClickItemAdapter;
import com.elrelio.shared.bean.CareerBean;
import com.elrelio.shared.bean.CropOptionBean;
import com.elrelio.shared.bean.EducationBean;
import com.elrelio.shared.bean.LongClickMenuBean;
import com.elrelio.shared.bean.SkillBean;
import com.elrelio.shared.bean.SpokenLanguageBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.event.SkillAddEvent;
import com.elrelio.shared.event.SkillDeletedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.ProfileActivity;
import com.elrelio.shared.ui.phone.ProfileEditCareerActivity;
import com.elrelio.shared.ui.phone.ProfileEditEducationActivity;
import com.elrelio.shared.ui.phone.ProfileEditHeaderActivity;
import com.elrelio.shared.ui.phone.ProfileEditInterestsActivity;
import com.elrelio.shared.ui.phone.ProfileEditIntroductionActivity;
import com.elrelio.shared.ui.phone.ProfileEditSpokenLanguagesActivity;
import com.elrelio.shared.ui.phone.SkillsDetailActivity;
import com.elrelio.shared.ui.phone.SkillsTabActivity;
import com.elrelio.shared.ui.tablet.popin.ProfileEditCareerPopinFragment;
import com.elrelio.shared.ui.tablet.popin.ProfileEditEducationPopinFragment;
import com.elrelio.shared.ui.tablet.popin.ProfileEditHeaderPopinFragment;
import com.elrelio.shared.ui.tablet.popin.ProfileEditInterestsPopinFragment;
import com.elrelio.shared.ui.tablet.popin.ProfileEditIntroductionPopinFragment;
import com.elrelio.shared.ui.tablet.popin.ProfileEditSpokenLanguagesPopinFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.ui.view.SkillLevelView;
import com.elrelio.shared.util.Base64;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class ProfileEditFragment extends Fragment {

	// Context
	private Context context;
	/**
	 * Page name sent to EventLogger when the page opens, and passed on to SkillsTabFragment when
	 * the skill list is opened on a tablet.
	 */
	private static String ANALYTICS_CONTEXT = "edit_profile";

	// Picture
	private ImageButton changePictureButton;
	/**
	 * These values match list positions 0 and 1, which the picture dialog's item click switch
	 * handles as literals.
	 */
	private static final int DIALOG_TAKE_PICTURE = 0;
	private static final int DIALOG_SELECT_PICTURE = 1;
	/**
	 * Request codes that onActivityResult uses to route results; each must differ from the others.
	 */
	private static final int TAKE_PICTURE_REQUEST_CODE = 896;
	private static final int SELECT_PICTURE_REQUEST_CODE = 589;
	private static final int CROP_FROM_CAMERA_REQUEST_CODE = 145;
	/**
	 * onActivityResult reads a replacement user bean from the "extra_user_bean" extra of a result
	 * under this code.
	 */
	private static final int EDIT_REQUEST_CODE = 4159;
	private AlertDialog changePictureDialog;
	/**
	 * Shared by the camera, gallery and crop steps. The camera writes to this file on external
	 * storage, a gallery pick replaces it with the returned URI, doCrop crops whatever it points
	 * to, and cancelling the crop chooser can set it to null.
	 */
	private Uri imageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_avatar.jpg"));

	// Layouts
	private Button addCareerButton;
	private Button addSkillButton;
	private Button addSpokenLanguageButton;
	private Button addEducationButton;
	private ImageView profileImageView;
	private RelativeLayout headerLayout;
	private TextView nameTextView;
	private TextView headlineTextView;
	private TextView locationTextView;
	private TextView introductionTextView;
	private LinearLayout careerLayout;
	private LinearLayout educationLayout;
	private TextView interestsTextView;
	private LinearLayout skillsLayout;
	private LinearLayout spokenLanguagesLayout;
	private LinearLayout loadingView;
	private Button viewButton;
	private Resources resources;
	/**
	 * Stays false until the first onSaveInstanceState; because the instance is retained, it then
	 * tells onActivityCreated that userBean is already loaded.
	 */
	private boolean isLoadedOneTime = false;
	/**
	 * Decides in addSkill whether an added skill goes into the user's own skills or into the
	 * suggested skills.
	 */
	private boolean isMe;

	/**
	 * The single model every build method reads. The server fetch, bus events and edit results
	 * replace or change it, so click listeners read it at click time rather than capturing a copy.
	 */
	private UserBean userBean;

	private CustomActionBarView actionBarView;

	/**
	 * The bean stored under "extra_user_bean" overrides the activity's intent extra of the same
	 * name in onActivityCreated.
	 */
	public static ProfileEditFragment newInstance(UserBean userBean) {
		ProfileEditFragment fragment = new ProfileEditFragment();

		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Also stores the previous page under "extra_context", which onActivityCreated passes to
	 * EventLogger.
	 */
	public static ProfileEditFragment newInstance(UserBean userBean, String prevContext) {
		ProfileEditFragment fragment = new ProfileEditFragment();

		Bundle args = new Bundle();
		args.putParcelable("extra_user_bean", userBean);
		args.putString("extra_context", prevContext);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps this instance and its fields across activity re-creation, so isLoadedOneTime and
		// userBean survive a rotation.
		setRetainInstance(true);
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration happens here, but unregistering happens only in onDestroy, so events still
		// arrive while the fragment is paused.
		BusProvider.getInstance().register(this);
		ActionBarManager actionBarManagerInstance = ActionBarManager.getInstance(context);
		actionBarManagerInstance.setTitle(context.getString(R.string.titlebar_edit_profile));
	}

	@Override
	public void onDestroy() {
		try{
			// Reached without a registration when the fragment is destroyed before onResume ever
			// ran.
			BusProvider.getInstance().unregister(this);
		}catch(IllegalArgumentException e){
			//exception if never registered
		}
		super.onDestroy();

	}

	@Subscribe
	public void onSkillDeleted(SkillDeletedEvent event) {
		deleteSkill(event);
	}

	/**
	 * Ignored until userBean exists. The local rebuild runs first; when the event asks for it, a
	 * server fetch follows and rebuilds again if it succeeds. sendProfilePicture posts this event
	 * with false, so its own upload only causes a local rebuild.
	 */
	@Subscribe
	public void onProfileUpdated(ProfileUpdatedEvent event) {
		if (userBean != null){
			if(event.getUserBean() != null){
				userBean = event.getUserBean();
			}

			loadData();

			if(event.launchServerRequest()){
				requestData(userBean.getId());
			}
		} 

	}

	@Subscribe
	public void onSkillAdded(SkillAddEvent event) {
		addSkill(event);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only looks up views here; listeners and content are set in onActivityCreated and
		// loadData, which need the context assigned there.
		View root = inflater.inflate(R.layout.fragment_profile_edit, null, false);

		changePictureButton = (ImageButton) root.findViewById(R.id.change_picture_button);
		addCareerButton = (Button) root.findViewById(R.id.add_career_button);
		addSkillButton = (Button) root.findViewById(R.id.add_skills_button);
		addSpokenLanguageButton = (Button) root.findViewById(R.id.add_spokenlanguages_button);
		addEducationButton = (Button) root.findViewById(R.id.add_eduction_button);
		profileImageView = (ImageView) root.findViewById(R.id.profile_imageView);
		headerLayout = (RelativeLayout) root.findViewById(R.id.header_layout);
		nameTextView = (TextView) root.findViewById(R.id.name_textView);
		headlineTextView = (TextView) root.findViewById(R.id.headline_textView);
		locationTextView = (TextView) root.findViewById(R.id.location_textView);
		introductionTextView = (TextView) root.findViewById(R.id.introduction_textView);
		careerLayout = (LinearLayout) root.findViewById(R.id.career_Layout);
		educationLayout = (LinearLayout) root.findViewById(R.id.education_Layout);
		interestsTextView = (TextView) root.findViewById(R.id.interests_textView);
		skillsLayout = (LinearLayout) root.findViewById(R.id.skills_Layout);
		spokenLanguagesLayout = (LinearLayout) root.findViewById(R.id.spokenlanguages_Layout);
		loadingView = (LinearLayout) root.findViewById(R.id.loading);
		viewButton = (Button) root.findViewById(R.id.view_button);
		actionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Every later use of context, including requestData and loadData, depends on this
		// assignment, so nothing may touch it before this callback.
		context = getActivity();
		String analyticsPrevContext = null;
		//Get the previous page (or category) the user is coming from
		if(getArguments() != null){
			analyticsPrevContext = getArguments().getString("extra_context");
		}
		EventLogger.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);

		viewButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Utils.isTablet(context)) {
					// On tablets, as in the phone branch, this shows userBean.
					new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance(userBean)).addSlide(getActivity());
				} else {
					Intent ite = new Intent(context, ProfileActivity.class);
					ite.putExtra("extra_user_bean", userBean);
					startActivity(ite);
				}
			}
		});

		// First load: pick the bean and fetch the full profile. After a retained re-creation, the
		// new views show the retained bean directly with no request.
		if (!isLoadedOneTime) {

			resources = context.getResources();
			// The activity's intent extra is the default, and a non-null bean in the fragment
			// arguments takes its place.
			userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");
			if(getArguments() != null) {
				UserBean userBeanArg = getArguments().getParcelable("extra_user_bean");
				if (userBeanArg != null)
					userBean = userBeanArg;
			}
			isMe = userBean.getId().equals(ContentManager.getInstance(getActivity()).getLocalMe().getId());
			requestData(userBean.getId());
		} else {
			loadingView.setVisibility(View.GONE);
		}

		// Both run on every pass, because onCreateView inflates fresh views that need new
		// listeners and content.
		buildChangePictureDialog();
		loadData();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Any save sets the flag, but it only has an effect the next time onActivityCreated runs
		// on this retained instance.
		isLoadedOneTime = true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is dropped before the switch, whatever the request code.
		if (resultCode != Activity.RESULT_OK)
			return;

		switch (requestCode) {
		// The cropped bitmap comes back inline under "data" because doCrop sets "return-data". It
		// is shown at once and then uploaded, and the file at imageCaptureUri's path is removed
		// whether or not extras were present.
		case CROP_FROM_CAMERA_REQUEST_CODE:

			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap photo = extras.getParcelable("data");
				profileImageView.setImageBitmap(photo);
				sendProfilePicture(photo);
			}

			File f = new File(imageCaptureUri.getPath());
			if (f.exists())
				f.delete();
			break;
		case SELECT_PICTURE_REQUEST_CODE:
			// The gallery URI replaces the camera file URI, so doCrop crops the selected image.
			imageCaptureUri = data.getData();
			doCrop();
			break;
		case EDIT_REQUEST_CODE:
			userBean = data.getParcelableExtra("extra_user_bean");
			if(userBean != null) loadData();
			break;
		case TAKE_PICTURE_REQUEST_CODE:
			// The camera wrote its image to the file URI set in the dialog, so doCrop crops that
			// file; the returned intent is not read.
			doCrop();
			break;
		}
	}

	/**
	 * Fetches the full profile with every section and suggested skills unlimited, then shows it.
	 * While the request runs, the spinner is visible and the editing controls are disabled.
	 */
	private void requestData(final String profileId) {
		Log.d("ELRELIO", "requestData", context);
		AsyncTask<Void, Void, UserBean> task = new AsyncTask<Void, Void, UserBean>() {
			@Override
			protected void onPreExecute() {
				// Runs on the UI thread before the background work, so no editor can be opened
				// against stale data while the fetch is in progress.
				loadingView.setVisibility(View.VISIBLE);
				changeActiveState(false);
				super.onPreExecute();
			}
			@Override
			protected UserBean doInBackground(Void... voids) {
				UserBean userBean = null;
				Bundle params = new Bundle();
				params.putString("user_detail", "full");
				params.putString("connections", "education|career|skills|spoken_languages|suggested_skills");
				params.putString("_limit_education", "all");
				params.putString("_limit_career", "all");
				params.putString("_limit_skills", "all");
				params.putString("_limit_spoken_languages", "all");
				params.putString("_limit_suggested_skills", "all");

				// Every failure yields null. onPostExecute then hides the spinner and enables the
				// controls again.
				try {
					userBean = ContentManager.getInstance(context).getProfile(profileId, params, null);
				} catch (ApiException e) {
					Log.e("ELRELIO", "getProfile", e, context);
				} catch (UnauthorizedException e) {

				} catch (NoInternetConnectionException e) {

				} catch (JSONException e) {

				}

				return userBean;
			}

			@Override
			protected void onPostExecute(UserBean userBean) {
				loadingView.setVisibility(View.GONE);
				changeActiveState(true);
				// A null result (any failure) leaves the bean already on screen unchanged.
				if (userBean != null) {
					ProfileEditFragment.this.userBean = userBean;
					loadData();
				}
			}
		};

		// From API 11 on, the thread pool lets this run in parallel with other AsyncTasks; older
		// versions use plain execute.
		if (Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute();
	}

	/**
	 * Tablets put the user's name into the formatted title of the custom bar, and phones hide that
	 * bar. Clearing the background resource removes any placeholder before the image loader fills
	 * the view.
	 */
	private void loadData() {
		if (Utils.isTablet(context)) {
			actionBarView.setTitle(String.format(context.getString(R.string.titlebar_member_profile), userBean.getName()));
		} else {
			actionBarView.setVisibility(View.GONE);
		}
		profileImageView.setBackgroundResource(0);
		ImageManager.getInstance(context).loadRounded(userBean, profileImageView);
		this.buildProfile();
	}

	/**
	 * Each build method clears or overwrites its own section and sets its listeners again, so
	 * calling this repeatedly does not duplicate rows.
	 */
	private void buildProfile() {
		buildProfileHeader();
		buildProfilePresentation();
		buildProfileCareer();
		buildProfileEducation();
		buildProfileInterests();
		buildProfileSkills();
		buildProfileSpokenLanguages();
	}

	/**
	 * Joins city and country with " - " only when both are non-empty. For example, "Lyon" and
	 * "France" give "Lyon - France", only "France" gives "France", and a null location gives an
	 * empty string.
	 */
	private void buildProfileHeader() {
		StringBuffer stringLocation = new StringBuffer();
		if (userBean.getLocation() != null) {
			if (!StringUtils.isEmpty(userBean.getLocation().getCity())) {
				stringLocation.append(userBean.getLocation().getCity());
			}
			if (!StringUtils.isEmpty(userBean.getLocation().getCountry())) {
				if (!StringUtils.isEmpty(userBean.getLocation().getCity())) {
					stringLocation.append(" - ");
				}
				stringLocation.append(userBean.getLocation().getCountry());
			}
		}

		nameTextView.setText(userBean.getName());
		headlineTextView.setText(userBean.getHeadline());
		locationTextView.setText(stringLocation.toString());
		headerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isTablet(context)) {
					ProfileEditHeaderPopinFragment newFragment = new ProfileEditHeaderPopinFragment(ProfileEditHeaderFragment.newInstance(userBean));
					newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
				} else {
					Intent ite = new Intent(context, ProfileEditHeaderActivity.class);
					ite.putExtra("extra_user_bean", userBean);

					if (getActivity() != null) {
						startActivity(ite);
					}
				}
			}
		});
	}

	private void buildProfilePresentation() {
		// Only an empty string gets the placeholder text; a null introduction goes to setText as
		// null, which shows no text.
		if (userBean.getIntroduction() != null && userBean.getIntroduction().length() == 0)
			introductionTextView.setText(R.string.edit_profile_no_introduction);
		else
			introductionTextView.setText(userBean.getIntroduction());

		introductionTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isTablet(context)) {
					ProfileEditIntroductionPopinFragment newFragment = new ProfileEditIntroductionPopinFragment(ProfileEditIntroductionFragment.newInstance(userBean));
					newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
				} else {

					Intent ite = new Intent(context, ProfileEditIntroductionActivity.class);
					ite.putExtra("extra_user_bean", userBean);

					if (getActivity() != null) {
						startActivity(ite);
					}
				}
			}
		});

	}

	private void buildProfileCareer() {
		// Clearing first keeps repeated rebuilds from stacking copies of the rows.
		careerLayout.removeAllViews();
		ArrayList<CareerBean> career = userBean.getCareer();

		if (career.size() > 0) {
			for(int i = 0; i < career.size(); i++) {

				// Final so that each row's listener keeps its own career entry and id.
				final CareerBean careerBean = career.get(i);
				String title;

				title = careerBean.getCompanyName();
				View findButtonView = LayoutInflater.from(context).inflate(R.layout.list_item_edit_career, null, false);
				TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
				titleTextView.setText(title);

				findButtonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Utils.isTablet(context)) {
							// The row's career id tells the editor which entry to open; the add
							// button below passes null on tablets and no id extra on phones.
							ProfileEditCareerPopinFragment newFragment =
								new ProfileEditCareerPopinFragment(ProfileEditCareerFragment.newInstance(userBean, careerBean.getCareerId()));
							newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
						} else {
							Intent ite = new Intent(context, ProfileEditCareerActivity.class);
							ite.putExtra("extra_career_id", careerBean.getCareerId());
							ite.putExtra("extra_user_bean", userBean);
							if(getActivity() != null) startActivity(ite);
						}
					}

				});

				// Rows fill the section's width and wrap their height.
				careerLayout.addView(findButtonView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			}
		} else {
			// With no entries, a padded text view built in code takes the place of the rows.
			TextView emptyTextView = new TextView(context);
			emptyTextView.setText(context.getString(R.string.add_contacts_no_work_experience));
			int padding = resources.getDimensionPixelSize(R.dimen.general_padding);
			emptyTextView.setPadding(padding, padding, padding, padding);
			emptyTextView.setTextColor(resources.getColor(R.color.default_text));
			careerLayout.addView(emptyTextView);

		}

		addCareerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isTablet(context)) {

					ProfileEditCareerPopinFragment newFragment = new ProfileEditCareerPopinFragment(ProfileEditCareerFragment.newInstance(userBean, null));
					newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
				} else {
					Intent ite = new Intent(context, ProfileEditCareerActivity.class);
					ite.putExtra("extra_user_bean", userBean);
					if(getActivity() != null) startActivity(ite);
				}
			}

		});
	}

	private void buildProfileEducation() {
		educationLayout.removeAllViews();
		ArrayList<EducationBean> education = userBean.getEducation();

		if (education.size() > 0) {
			for(int i = 0; i < education.size(); i++) {

				final EducationBean educationBean = education.get(i);
				String title;

				title = educationBean.getSchoolName();
				// Reuses the career row layout and its title view, filled with the school name.
				View findButtonView = LayoutInflater.from(context).inflate(R.layout.list_item_edit_career, null, false);
				TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
				titleTextView.setText(title);

				findButtonView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Utils.isTablet(context)) {
							ProfileEditEducationPopinFragment newFragment =
								new ProfileEditEducationPopinFragment(ProfileEditEducationFragment.newInstance(userBean, educationBean.getEducationId()));
							newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
						} else {
							Intent ite = new Intent(context, ProfileEditEducationActivity.class);
							ite.putExtra("extra_education_id", educationBean.getEducationId());
							ite.putExtra("extra_user_bean", userBean);

							if (getActivity() != null) {
								startActivity(ite);
							}
						}
					}
				});

				educationLayout.addView(findButtonView,new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			}
		} else {
			TextView emptyTextView = new TextView(context);
			emptyTextView.setText(context.getString(R.string.add_contacts_no_education));
			int padding = resources.getDimensionPixelSize(R.dimen.general_padding);
			emptyTextView.setPadding(padding, padding, padding, padding);
			emptyTextView.setTextColor(resources.getColor(R.color.default_text));
			educationLayout.addView(emptyTextView);

		}

		addEducationButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isTablet(context)) {
					ProfileEditEducationPopinFragment newFragment = new ProfileEditEducationPopinFragment(ProfileEditEducationFragment.newInstance(userBean, null));
					newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
				} else {
					Intent ite = new Intent(context, ProfileEditEducationActivity.class);
					ite.putExtra("extra_user_bean", userBean);
					if(getActivity() != null) startActivity(ite);
				}
			}

		});
	}

	private void buildProfileInterests() {
		// Same rule as the introduction: an empty string gets the placeholder, and null shows no
		// text.
		if (userBean.getInterets() != null && userBean.getInterets().length() == 0) {
			interestsTextView.setText(R.string.edit_profile_no_hobbies);
		} else {
			interestsTextView.setText(userBean.getInterets());
		}

		interestsTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isTablet(context)) {
					ProfileEditInterestsPopinFragment newFragment = new ProfileEditInterestsPopinFragment(ProfileEditInterestsFragment.newInstance(userBean));
					newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
				} else {
					Intent ite = new Intent(context, ProfileEditInterestsActivity.class);
					ite.putExtra("extra_user_bean", userBean);
					if(getActivity() != null) startActivity(ite);
				}
			}
		});
	}

	private void buildProfileSkills() {
		skillsLayout.removeAllViews();
		ArrayList<SkillBean> skills = userBean.getSkills();

		if (skills.size() > 0) {
			// Sorts the list returned by getSkills in place, in SkillBean's natural order, before
			// the rows are built.
			Collections.sort(skills);
			for(int i = 0; i < skills.size(); i++) {

				final SkillBean skillBean = skills.get(i);
				View profileSkillContent = LayoutInflater.from(context).inflate(R.layout.list_item_edit_skill, null, false);
				TextView titleTextView = (TextView) profileSkillContent.findViewById(R.id.skillname_textView);
				TextView countTextView = (TextView) profileSkillContent.findViewById(R.id.skillconfirmcount_textView);
				titleTextView.setText(skillBean.getSkill());

				// A count of 3 shows "3". A count of 0 is made INVISIBLE rather than GONE, so the
				// row keeps its layout space.
				if (skillBean.getRecommendationCount() != 0)
					countTextView.setText(""+skillBean.getRecommendationCount());
				else
					countTextView.setVisibility(View.INVISIBLE);

				profileSkillContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Goes through startSkillsDetailActivity, which does nothing for a skill
						// with no id.
						startSkillsDetailActivity(skillBean);
					}
				});

				skillsLayout.addView(profileSkillContent, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			}
		} else {
			TextView emptyTextView = new TextView(context);
			emptyTextView.setText(context.getString(R.string.edit_profile_no_skills));
			int padding = resources.getDimensionPixelSize(R.dimen.general_padding);
			emptyTextView.setPadding(padding, padding, padding, padding);
			emptyTextView.setTextColor(resources.getColor(R.color.default_text));
			skillsLayout.addView(emptyTextView);
		}

		addSkillButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startSkillListActivity();
			}
		});
	}

	private void buildProfileSpokenLanguages() {
		spokenLanguagesLayout.removeAllViews();
		ArrayList<SpokenLanguageBean> spokenLanguages = userBean.getSpokenLanguages();

		if (spokenLanguages.size() > 0) {
			for (int i = 0; i < spokenLanguages.size(); i++) {

				final SpokenLanguageBean spokenLanguageBean = spokenLanguages.get(i);
				View profileSkillContent = LayoutInflater.from(context).inflate(R.layout.list_item_edit_language, null, false);
				TextView titleTextView = (TextView) profileSkillContent.findViewById(R.id.skillname_textView);
				SkillLevelView skillLevelView = (SkillLevelView) profileSkillContent.findViewById(R.id.skill_level);
				titleTextView.setText(StringUtils.capitalize(spokenLanguageBean.getLanguage()));
				// The level enum's declaration position becomes the displayed level, so reordering
				// that enum changes what is drawn.
				skillLevelView.setLevel(spokenLanguageBean.getLevel().ordinal());

				profileSkillContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Utils.isTablet(context)) {
							ProfileEditSpokenLanguagesPopinFragment newFragment =
								new ProfileEditSpokenLanguagesPopinFragment(ProfileEditSpokenLanguagesFragment.newInstance(userBean, spokenLanguageBean.getLanguageId()));
							newFragment.show(getActivity().getSupportFragmentManager(), "dialog");

						} else {
							Intent ite = new Intent(context, ProfileEditSpokenLanguagesActivity.class);
							ite.putExtra("extra_spoken_lang_id", spokenLanguageBean.getLanguageId());
							ite.putExtra("extra_user_bean", userBean);

							if(getActivity() != null) startActivity(ite);
						}
					}
				});
				// Added without layout params, unlike the rows of the other sections.
				spokenLanguagesLayout.addView(profileSkillContent);
			}
		} else {
			TextView emptyTextView = new TextView(context);
			emptyTextView.setText(context.getString(R.string.edit_profile_no_languages));
			int padding = resources.getDimensionPixelSize(R.dimen.general_padding);
			emptyTextView.setPadding(padding, padding, padding, padding);
			emptyTextView.setTextColor(resources.getColor(R.color.default_text));
			spokenLanguagesLayout.addView(emptyTextView);
		}

		addSpokenLanguageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Utils.isTablet(context)) {
					ProfileEditSpokenLanguagesPopinFragment newFragment = new ProfileEditSpokenLanguagesPopinFragment(ProfileEditSpokenLanguagesFragment.newInstance(userBean, null));
					newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
				} else {
					Intent ite = new Intent(context, ProfileEditSpokenLanguagesActivity.class);
					ite.putExtra("extra_user_bean", userBean);
					if(getActivity() != null) startActivity(ite);
				}
			}
		});
	}

	/**
	 * The list order matters: the item click switch treats position 0 as camera and position 1 as
	 * gallery. The ids 62 and 61 are not read there. The profile image and the change button share
	 * one listener.
	 */
	private void buildChangePictureDialog() {
		final ArrayList<LongClickMenuBean> dialogItems = new ArrayList<LongClickMenuBean>();
		dialogItems.add(new LongClickMenuBean(context.getString(R.string.profile_edit_picture_camera), R.drawable.ic_action_camera_dark, 62L));
		dialogItems.add(new LongClickMenuBean(context.getString(R.string.profile_edit_picture_gallery), R.drawable.ic_action_gallery_dark, 61L));

		OnClickListener changePictureClickListener = new OnClickListener() {

			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				ListView listView = (ListView) inflater.inflate(R.layout.dialog_longclick, null);

				LongClickItemAdapter adapter = new LongClickItemAdapter(context, R.layout.list_item_long_click_menu, dialogItems);
				listView.setAdapter(adapter);

				// A new dialog is built on each click and kept in the field so the item listener
				// can dismiss it.
				changePictureDialog = builder.create();
				changePictureDialog.setView(listView, 0, 0, 0, 0);
				changePictureDialog.show();
				listView.setOnItemClickListener(onChangePictureDialog());
			}
		};

		profileImageView.setOnClickListener(changePictureClickListener);
		changePictureButton.setOnClickListener(changePictureClickListener);
	}

	private OnItemClickListener onChangePictureDialog() {
		return new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismissed before the switch, so the dialog closes even when no camera app is
				// found.
				changePictureDialog.dismiss();
				switch (position) {
				case 0:
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The URI is reset to the fixed temp file each time, because an earlier
					// gallery pick or a cancelled crop chooser may have replaced it or set it to
					// null.
					imageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_avatar.jpg"));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);

					try {

						intent.putExtra("return-data", true);

						if(getActivity() != null) startActivityForResult(intent, TAKE_PICTURE_REQUEST_CODE);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
					break;

				case 1:
					intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);

					if(getActivity() != null) startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_REQUEST_CODE);
					break;
				}
			}
		};
	}

	/**
	 * In the background: compress to JPEG at quality 100, Base64-encode, PUT it as
	 * "profile_picture", then GET a partial profile to read the new large picture URL and store it
	 * in settings and in the bean. Any of the four caught exceptions gives false.
	 */
	private void sendProfilePicture(final Bitmap profilePicture) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... voids) {
				boolean success;
				try {
					ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
					profilePicture.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
					byte[] profilePictureByteArray = outputStream.toByteArray();
					String profilePictureBase64 = new String(Base64.encode(profilePictureByteArray));

					Bundle params = new Bundle();
					params.putString("profile_picture", profilePictureBase64);

					ContentManager.getInstance(context).putProfile(userBean.getId(), params, "edited_profile_picture");

					Bundle paramsNewPictureUrl = new Bundle();
					paramsNewPictureUrl.putString("user_detail", "partial");
					// This runs only after the upload returned. If it throws, the result is false
					// even though the upload already happened.
					String newPictureUrl = ContentManager.getInstance(context).getProfile(userBean.getId(), paramsNewPictureUrl, null).getPictureLarge();

					SettingsManager.getInstance(context).setMePictureLarge(newPictureUrl);
					userBean.setPictureLarge(newPictureUrl);

					success = true;
				} catch (ApiException e) {
					Log.e("ELRELIO", "putProfilePicture", e, context);
					success = false;
				} catch (UnauthorizedException e) {
					e.printStackTrace();
					success = false;
				} catch (NoInternetConnectionException e) {
					e.printStackTrace();
					success = false;
				} catch (JSONException e) {
					e.printStackTrace();
					success = false;
				}

				return success;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// On failure the previous picture is restored and a message is shown.
				if (result) {
					// The posted event reaches this fragment's own onProfileUpdated, which
					// rebuilds the page without another server request.
					userBean.setHasPicture(true);
					SettingsManager.getInstance(context).setMeHasPicture(true);
					Toast.makeText(context, context.getString(R.string.edit_profile_save_change), Toast.LENGTH_SHORT).show();
					BusProvider.getInstance().post(new ProfileUpdatedEvent(userBean, false));
				} else {
					ImageManager.getInstance(context).loadRounded(userBean, profileImageView);
					Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
				}
			}
		};


		if (Build.VERSION.SDK_INT >= 11)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			task.execute();

	}

	/**
	 * Queries the activities that handle the crop action for image types. None shows a toast,
	 * exactly one gets an explicit intent, and several get a chooser dialog of app labels and
	 * icons. Every path that starts a crop uses CROP_FROM_CAMERA_REQUEST_CODE.
	 */
	private void doCrop() {
		final ArrayList<CropOptionBean> cropOptions = new ArrayList<CropOptionBean>();

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");

		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);

		int size = list.size();

		if (size == 0) {
			Toast.makeText(context, "Can not find image crop app", Toast.LENGTH_SHORT).show();
		} else {
			intent.setData(imageCaptureUri);

			// Asks for a 140 by 185 output at the same aspect ratio, with the bitmap returned
			// inline, which is what onActivityResult reads back.
			intent.putExtra("outputX", 140);
			intent.putExtra("outputY", 185);
			intent.putExtra("aspectX", 140);
			intent.putExtra("aspectY", 185);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);

			if (size == 1) {
				// Copies the template so the explicit component is set only on the copy.
				Intent i = new Intent(intent);
				ResolveInfo res = list.get(0);

				i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

				if(getActivity() != null) startActivityForResult(i, CROP_FROM_CAMERA_REQUEST_CODE);

			} else {
				for (ResolveInfo res : list) {
					final CropOptionBean co = new CropOptionBean();

					co.title = context.getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
					co.icon = context.getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
					// Each option gets its own copy, so setComponent targets only that app.
					co.appIntent = new Intent(intent);
					co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

					cropOptions.add(co);
				}

				CropOptionAdapter adapter = new CropOptionAdapter(context, cropOptions);

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Choose Crop App");
				builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// The item index matches cropOptions because the adapter is built from
						// that same list.
						if(getActivity() != null) startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA_REQUEST_CODE);
					}
				});

				// Cancelling the chooser deletes the camera temp file and forgets the URI. A
				// gallery picture is never deleted.
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (imageCaptureUri != null && "file".equals(imageCaptureUri.getScheme())) {
							try {

								new File(imageCaptureUri.getPath()).delete();
							} catch (IllegalArgumentException e) {

							}
							imageCaptureUri = null;
						}
					}
				});

				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}

	/**
	 * Public entry point used by the skill rows. A null skill or one with an empty id is ignored.
	 * Tablets add a sliding panel, and phones start the activity through the stored context.
	 */
	public void startSkillsDetailActivity(SkillBean skillBean) {
		if (skillBean != null && !StringUtils.isEmpty(skillBean.getSkillId())) {
			if (Utils.isTablet(context)) {
				new BaseContainerSlidingFragment<SkillDetailContainerFragment>(SkillDetailContainerFragment.newInstance(userBean, skillBean)).addSlide(getActivity());
			} else {
				Intent ite = new Intent(context, SkillsDetailActivity.class);
				ite.putExtra("extra_skill_bean", skillBean);
				ite.putExtra("extra_user_bean", userBean);
				context.startActivity(ite);
			}
		}
	}

	/**
	 * Toggles only the add buttons, the picture controls, the header and the introduction and
	 * interests views. Existing section rows and the view button stay clickable.
	 */
	private void changeActiveState(boolean activated) {

		addCareerButton.setEnabled(activated);
		addEducationButton.setEnabled(activated);
		profileImageView.setEnabled(activated);
		changePictureButton.setEnabled(activated);
		headerLayout.setEnabled(activated);
		introductionTextView.setEnabled(activated);
		interestsTextView.setEnabled(activated);
		addSkillButton.setEnabled(activated);
		addSpokenLanguageButton.setEnabled(activated);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Removes every skill in getSkills whose id matches the event's, so duplicates all go. The
	 * iterator's remove avoids a ConcurrentModificationException. The page is rebuilt even when
	 * the event carries no skill.
	 */
	private void deleteSkill(SkillDeletedEvent event) {
		//We delete the skill in the local object

		if(event.getSkillBean() != null){

			Iterator<SkillBean> iter = userBean.getSkills().iterator();

			while(iter.hasNext()) {
				SkillBean skillBean = iter.next();
				//Compare the deleted skill id with the current skill id in the skill array list
				if(skillBean.getSkillId().equals(event.getSkillBean().getSkillId())){
					iter.remove();
				}
			}

		}

		loadData();
	}

	/**
	 * For the user's own profile the skill goes into the skills list; otherwise it is passed to
	 * addSuggestedSkills with 0. Only getSkills feeds the skills section, but the page is rebuilt
	 * in both cases.
	 */
	private void addSkill(SkillAddEvent event) {

		if(event.getSkillBean() != null){
			if (isMe) {
				userBean.addSkill(event.getSkillBean());
			} else {
				userBean.addSuggestedSkills(event.getSkillBean(), 0);
			}
		}

		loadData();
	}

	/**
	 * Tablets slide in SkillsTabFragment with the analytics page name. Phones start
	 * SkillsTabActivity with the bean and the two boolean extras shown.
	 */
	private void startSkillListActivity() {
		if (Utils.isTablet(context)) {
			new BaseContainerSlidingFragment<SkillsTabFragment>(SkillsTabFragment.newInstance(userBean, -1, false, ANALYTICS_CONTEXT)).addSlide(getActivity());
		} else {
			Intent ite = new Intent(context, SkillsTabActivity.class);
			ite.putExtra("extra_user_bean", userBean);
			ite.putExtra("profile_is_loading", false);
			ite.putExtra("is_edit_mode_dfault", true);
			startActivity(ite);
		}
	}

	/**
	 * Returns the current shared bean, which is null until onActivityCreated or an event has set
	 * it.
	 */
	public UserBean getUserBean() {
		return userBean;
	}
}
