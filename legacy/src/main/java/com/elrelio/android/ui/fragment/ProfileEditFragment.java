/*
 * Shows one user's profile in editable form and sends each section to its own editor: a popin
 * dialog on tablets and a separate activity on phones. The profile bean comes from the host
 * activity's intent or, if present, the fragment arguments. A background request then fetches the
 * full profile and replaces it, and loadData rebuilds every section from whatever bean is current.
 * Bus events (profile updated, skill added or deleted, forwarded activity results) change that
 * bean in place or replace it, then rebuild. Views are bound in onCreateView and used from
 * onActivityCreated onward; the bus is registered in onResume and unregistered only in onDestroy.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.event.SkillAddEvent;
import com.elrelio.android.event.SkillDeletedEvent;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.phone.ProfileEditCareerActivity;
import com.elrelio.android.ui.phone.ProfileEditEducationActivity;
import com.elrelio.android.ui.phone.ProfileEditHeaderActivity;
import com.elrelio.android.ui.phone.ProfileEditInterestsActivity;
import com.elrelio.android.ui.phone.ProfileEditIntroductionActivity;
import com.elrelio.android.ui.phone.ProfileEditSpokenLanguagesActivity;
import com.elrelio.android.ui.phone.SkillsDetailActivity;
import com.elrelio.android.ui.phone.SkillsTabActivity;
import com.elrelio.android.ui.tablet.popin.ProfileEditCareerPopinFragment;
import com.elrelio.android.ui.tablet.popin.ProfileEditEducationPopinFragment;
import com.elrelio.android.ui.tablet.popin.ProfileEditHeaderPopinFragment;
import com.elrelio.android.ui.tablet.popin.ProfileEditInterestsPopinFragment;
import com.elrelio.android.ui.tablet.popin.ProfileEditIntroductionPopinFragment;
import com.elrelio.android.ui.tablet.popin.ProfileEditSkillPopinFragment;
import com.elrelio.android.ui.tablet.popin.ProfileEditSpokenLanguagesPopinFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.SkillLevelView;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.CareerBean;
import com.elrelio.core.bean.EducationBean;
import com.elrelio.core.bean.SkillBean;
import com.elrelio.core.bean.SpokenLanguageBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.ModifyPictureManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;

public class ProfileEditFragment extends Fragment {

    /**
     * Set to true in onSaveInstanceState. Because the instance is retained, the flag survives an
     * activity recreation, so the next onActivityCreated keeps the existing userBean and skips the
     * server fetch.
     */
    private boolean isLoadedOneTime = false;

    /**
     * Set to the host activity in onActivityCreated. Every builder and click handler reads it, so
     * none of them may run before that call.
     */
    private Context context;
    /**
     * Read only on the first onActivityCreated pass and kept afterwards by the retained instance.
     * Supplies the padding and text color of the empty-section placeholders.
     */
    private Resources resources;
    /**
     * Current profile. A successful fetch or a ProfileUpdatedEvent carrying a bean replaces it,
     * and skill events modify it in place. Click handlers read this field when clicked, not when
     * built, so they always pass the latest bean.
     */
    private UserBean userBean;

    private CustomActionBarView actionBarView;

    private ImageButton changePictureButton;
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
    private Button viewButton;

    /**
     * Shown while requestData runs and hidden when it finishes. It is also hidden directly on a
     * repeat pass through onActivityCreated.
     */
    private LinearLayout loadingView;

    /**
     * Computed once from the first bean. True when its id equals the locally stored own profile's
     * id; addSkill uses it to choose between adding an own skill and adding a suggested one.
     */
    private boolean isMe;

    /**
     * Page name used for the page analytics event and handed to the tablet skills tab.
     */
    private static String ANALYTICS_CONTEXT = "edit_profile";

    public ProfileEditFragment() {
    }

    /**
     * Stores the bean under "extra_user_bean". onActivityCreated prefers a non-null bean here over
     * the activity intent's extra of the same key.
     */
    public static ProfileEditFragment newInstance(UserBean bean) {
        final ProfileEditFragment f = new ProfileEditFragment();
        final Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", bean);
        f.setArguments(args);
        return f;
    }

    /**
     * Same as the one-argument factory, plus the previous analytics page under "extra_context",
     * which becomes the previous-context value of the page event.
     */
    public static ProfileEditFragment newInstance(UserBean bean, String prevContext) {
        final ProfileEditFragment f = new ProfileEditFragment();
        final Bundle args = new Bundle();
        args.putParcelable("extra_user_bean", bean);
        args.putString("extra_context", prevContext);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // Retaining the instance keeps userBean, isMe and isLoadedOneTime across activity
        // recreation. That retention is what allows onActivityCreated to skip refetching.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume but unregistered only in onDestroy, so events also reach this
        // fragment while it is paused or stopped.
        BusProvider.getInstance().register(this);
        // Uses the context set in onActivityCreated, which runs before onResume.
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_edit_profile));
        ActionBarManager.getInstance(context).updateMenuNotification(getActivity());
    }

    @Override
    public void onDestroy() {
        try {
            // Otto throws IllegalArgumentException when unregistering an object it does not hold,
            // hence the catch.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            /* already unregistered */
        }
        super.onDestroy();
    }

    @Subscribe
    public void onSkillDeleted(SkillDeletedEvent event){
        deleteSkill(event);
    }

    @Subscribe
    public void onProfileUpdated(ProfileUpdatedEvent event) {

        if(userBean !=null) {
            if(event.getUserBean()!=null) {
                this.userBean = event.getUserBean();
            }

            loadData();

            if(event.launchServerRequest()) {
                requestData( userBean.getId() );
            }

        }
    }

    @Subscribe
    public void onSkillAdded(SkillAddEvent event){
        addSkill(event);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Each field below is a reference into this new view tree. After recreation they point at
        // the new views, which is why onActivityCreated reattaches listeners and rebuilds each
        // time.
        final View root = inflater.inflate(R.layout.fragment_profile_edit, null, false);

        changePictureButton= (ImageButton) root.findViewById(R.id.change_picture_button);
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
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first: the analytics call, the listeners and loadData all read this field.
        context = getActivity();

        String analyticsPrevContext = null;
        if(getArguments()!=null){
            analyticsPrevContext =  getArguments().getString("extra_context");
        }
        // Logged on every pass, including after a recreation.
        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);

        viewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // On tablets the slide shows the locally stored own profile. On phones
                // ProfileActivity receives the current userBean.
                if(Utils.isTablet(context)) {
                    BaseContainerSlidingFragment slidingContainerFragment
                            = new BaseContainerSlidingFragment(
                            ProfileFragment.newInstance(ContentManager.getInstance(getActivity()).getLocalMe()));
                    slidingContainerFragment.addSlide(getActivity());
                }
                else{
                    Intent ite = new Intent(context, ProfileActivity.class);
                    ite.putExtra("extra_user_bean", userBean);
                    startActivity(ite);
                }
            }
        });

        // Only the first pass resolves the bean and fetches. Later passes reuse the retained bean
        // and only hide the loading view.
        if(!isLoadedOneTime) {
            // Get the resources object.
            resources = context.getResources();

            // The intent extra is read first, and a non-null argument bean overrides it. One of
            // the two must supply a bean, because getId is called on it unconditionally below.
            userBean = getActivity().getIntent().getParcelableExtra("extra_user_bean");

            if (getArguments() != null) {
                UserBean userBeanArgs = getArguments().getParcelable("extra_user_bean");
                if(userBeanArgs != null){
                    userBean = userBeanArgs;
                }
            }


            isMe = userBean.getId().equals(ContentManager.getInstance(getActivity()).getLocalMe().getId());
            // The fetch runs asynchronously. The loadData at the end of this method renders the
            // bean as passed, and onPostExecute renders again once full data arrives.
            requestData( userBean.getId() );
        }
        else{
            loadingView.setVisibility(View.GONE);
        }

        // Listeners are reattached on every pass because the views may be new.
        buildChangePictureDialog();

        loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks that this retained instance has already loaded once (see isLoadedOneTime).
        isLoadedOneTime = true;
    }

    /**
     * Shows the loading view and disables the editing controls. It then fetches the profile with
     * its connections in the background. Afterwards it hides the loading view, re-enables the
     * controls and, on success, replaces userBean and rebuilds.
     */
    private void requestData(final String profileId) {
        VLog.d("ELRELIO", "requestData");

        final AsyncTask<Void, Void, UserBean> task = new AsyncTask<Void, Void, UserBean>() {
            @Override
            protected void onPreExecute() {
                loadingView.setVisibility(View.VISIBLE);
                changeActiveState(false);
                super.onPreExecute();
            }

            @Override
            protected UserBean doInBackground(final Void... voids) {


                UserBean bean = null;
                Bundle params = new Bundle();
                params.putString("user_detail", "full");
                // Requests full user detail with five connections. Each connection also gets a
                // matching "_limit_<name>" key set to "all".
                params.putString("connections", "education|career|skills|spoken_languages|suggested_skills");

                params.putString("_limit_education", "all");
                params.putString("_limit_career", "all");
                params.putString("_limit_skills", "all");
                params.putString("_limit_spoken_languages", "all");
                params.putString("_limit_suggested_skills", "all");

                try {
                    // All failures leave bean null and are logged.
                    bean = ContentManager.getInstance(context).getProfile(profileId, params, null);

                } catch (ApiException e) {
                    VLog.e("ELRELIO", "getProfile", e);
                }catch (UnauthorizedException | NoInternetConnectionException | JSONException e) {
                    VLog.e("ELRELIO", "getProfile", e);
                }
                return bean;
            }

            @Override
            protected void onPostExecute(final UserBean user) {
                loadingView.setVisibility(View.GONE);
                // On a null result the loading view is hidden, the controls are enabled again,
                // and the previous userBean is kept.
                changeActiveState(true);
                if (user != null) {
                    ProfileEditFragment.this.userBean = user;
                    ProfileEditFragment.this.loadData();
                }
            }
        };
        // From Honeycomb on, execute() runs tasks one at a time on a shared serial executor, so
        // the thread pool is named explicitly. On older versions execute() already uses a pool.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    /**
     * Rebuilds the whole screen from the current userBean. On tablets the embedded action bar gets
     * a title formatted with the user's name; on phones that bar is hidden, and the title is set
     * through ActionBarManager in onResume. It is called after every data change and needs the
     * views and context to be set.
     */
    private void loadData(){
        if(Utils.isTablet(context)){
            actionBarView.setTitle(String.format(context.getString(R.string.titlebar_member_profile), userBean.getName()));
        }
        else{
            actionBarView.setVisibility(View.GONE);
        }

        // Clears any background resource before the rounded image loads into the view.
        profileImageView.setBackgroundResource(0);
        ImageManager.getInstance(context).loadRounded(userBean, profileImageView);

        buildProfile();
    }

    /**
     * Each builder reads only userBean and rebuilds its section. The list sections clear their
     * layout first, so repeated calls do not pile up rows, and every listener is set again and
     * replaces the previous one.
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

    private void buildProfileHeader() {
        // Builds "City - Country". A null or empty city or country counts as absent. For example,
        // city "Lyon" with an empty country gives "Lyon".
        StringBuffer stringLocation = new StringBuffer();
        if (userBean.getLocation() != null) {
            if (StringUtils.isNotEmpty(userBean.getLocation().getCity())) {
                stringLocation.append(userBean.getLocation().getCity());
            }
            if (StringUtils.isNotEmpty(userBean.getLocation().getCountry())) {
                if (StringUtils.isNotEmpty(userBean.getLocation().getCity())) {
                    stringLocation.append(" - ");
                }
                stringLocation.append(userBean.getLocation().getCountry());
            }
        }

        nameTextView.setText(userBean.getName());
        headlineTextView.setText(userBean.getHeadline());
        locationTextView.setText(stringLocation.toString());

        // Tablets get a popin over the support fragment manager; phones start the header editor
        // activity only while attached to an activity.
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (Utils.isTablet(context)){
                    ProfileEditHeaderPopinFragment newFragment = new ProfileEditHeaderPopinFragment(ProfileEditHeaderFragment.newInstance(userBean));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                else {
                    Intent ite = new Intent(context, ProfileEditHeaderActivity.class);
                    ite.putExtra("extra_user_bean", userBean);
                    if (getActivity() != null) startActivity(ite);
                }
            }
        });
    }

    private void buildProfilePresentation(){
        // Only an empty, non-null introduction shows the placeholder. A null introduction goes to
        // setText, which shows empty text. Example: "" gives the placeholder, "Hi" gives "Hi".
        if(userBean.getIntroduction()!=null && userBean.getIntroduction().length() == 0) {
            introductionTextView.setText(R.string.edit_profile_no_introduction);
        }
        else {
            introductionTextView.setText(userBean.getIntroduction());
        }

        introductionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (Utils.isTablet(context)){
                    ProfileEditIntroductionPopinFragment newFragment = new ProfileEditIntroductionPopinFragment(ProfileEditIntroductionFragment.newInstance(userBean));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                else {
                    Intent ite = new Intent(context, ProfileEditIntroductionActivity.class);
                    ite.putExtra("extra_user_bean", userBean);
                    if (getActivity() != null) startActivity(ite);
                }
            }
        });
    }


    /**
     * Builds one row per career entry, titled with the company name. Clicking a row opens the
     * editor for that entry's career id, and an empty list shows a placeholder instead. getCareer
     * must return a list, since size is called on it.
     */
    private void buildProfileCareer() {
        careerLayout.removeAllViews();

        ArrayList<CareerBean> career = userBean.getCareer();

        if (career.size()>0) {
            for (int i=0;i<career.size();i++) {
                // Final so the row's click listener captures this specific entry.
                final CareerBean careerBean = career.get(i);

                String title = careerBean.getCompanyName();

                // Inflated without a parent. The params passed to addView below give the row full
                // width and wrapped height.
                View findButtonView = LayoutInflater.from(context).inflate(R.layout.list_item_edit_career, null, false);
                TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
                titleTextView.setText(title);

                findButtonView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if(Utils.isTablet(context)) {
                            ProfileEditCareerPopinFragment newFragment = new ProfileEditCareerPopinFragment(ProfileEditCareerFragment.newInstance(userBean, careerBean.getCareerId()));
                            newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                        }
                        else{
                            Intent ite = new Intent(context, ProfileEditCareerActivity.class);
                            ite.putExtra("extra_career_id", careerBean.getCareerId());
                            ite.putExtra("extra_user_bean", userBean);
                            if (getActivity() != null) startActivity(ite);
                        }
                    }
                });
                careerLayout.addView(findButtonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

        }else{
            // Placeholder built in code, padded on all four sides by general_padding and using
            // default_text color. Depends on resources having been set on the first pass.
            TextView emptyTextView = new TextView(context);
            emptyTextView.setText(context.getString(R.string.add_contacts_no_work_experience));
            int padding = resources.getDimensionPixelSize(R.dimen.general_padding);
            emptyTextView.setPadding(padding, padding, padding, padding);
            emptyTextView.setTextColor(resources.getColor(R.color.default_text));
            careerLayout.addView(emptyTextView);
        }

        // Opens the editor without a career id: null on tablets, no id extra on phones.
        addCareerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(Utils.isTablet(context)) {
                    ProfileEditCareerPopinFragment newFragment = new ProfileEditCareerPopinFragment(ProfileEditCareerFragment.newInstance(userBean, null));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                else{
                    Intent ite = new Intent(context, ProfileEditCareerActivity.class);
                    ite.putExtra("extra_user_bean", userBean);
                    if (getActivity() != null) startActivity(ite);
                }
            }
        });


    }

    /**
     * Same structure as the career section, reusing the career row layout with school names and
     * education ids.
     */
    private void buildProfileEducation() {
        educationLayout.removeAllViews();
        ArrayList<EducationBean> education = userBean.getEducation();

        if(education.size()>0) {
            for (int i=0;i<education.size();i++) {
                final EducationBean educationBean = education.get(i);

                String title = educationBean.getSchoolName();

                View findButtonView = LayoutInflater.from(context).inflate(R.layout.list_item_edit_career, null, false);
                TextView titleTextView = (TextView) findButtonView.findViewById(R.id.title_textView);
                titleTextView.setText(title);

                findButtonView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {


                        if(Utils.isTablet(context)) {
                            ProfileEditEducationPopinFragment newFragment = new ProfileEditEducationPopinFragment(ProfileEditEducationFragment.newInstance(userBean, educationBean.getEducationId()));
                            newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                        }
                        else{
                        Intent ite = new Intent(context, ProfileEditEducationActivity.class);
                        ite.putExtra("extra_education_id", educationBean.getEducationId());
                        ite.putExtra("extra_user_bean", userBean);
                        if (getActivity() != null) startActivity(ite);
                        }
                    }
                });
                educationLayout.addView(findButtonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

        }else{
            TextView emptyTextView = new TextView(context);
            emptyTextView.setText(context.getString(R.string.add_contacts_no_education));
            int padding = resources.getDimensionPixelSize(R.dimen.general_padding);
            emptyTextView.setPadding(padding, padding, padding, padding);
            emptyTextView.setTextColor(resources.getColor(R.color.default_text));
            educationLayout.addView(emptyTextView);
        }





        addEducationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(Utils.isTablet(context)) {
                    // Like the career add button, opens the editor without an education id.
                    ProfileEditEducationPopinFragment newFragment = new ProfileEditEducationPopinFragment(ProfileEditEducationFragment.newInstance(userBean, null));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                else{
                    Intent ite = new Intent(context, ProfileEditEducationActivity.class);
                    ite.putExtra("extra_user_bean", userBean);
                    if (getActivity() != null) startActivity(ite);
                }
            }
        });
    }

    /**
     * Same placeholder rule as the introduction: only an empty, non-null value shows the
     * no-hobbies text.
     */
    private void buildProfileInterests() {

        if(userBean.getInterets()!=null && userBean.getInterets().length() == 0){
            interestsTextView.setText(R.string.edit_profile_no_hobbies);
        }
        else {
            interestsTextView.setText(userBean.getInterets());
        }

        interestsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (Utils.isTablet(context)){
                    ProfileEditInterestsPopinFragment newFragment = new ProfileEditInterestsPopinFragment(ProfileEditInterestsFragment.newInstance(userBean));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                else {
                    Intent ite = new Intent(context, ProfileEditInterestsActivity.class);
                    ite.putExtra("extra_user_bean", userBean);
                    if (getActivity() != null) startActivity(ite);
                }
            }
        });
    }

    /**
     * Builds one row per skill, showing its name and recommendation count. Clicking a row opens
     * that skill's detail, and an empty list shows a placeholder.
     */
    private void buildProfileSkills() {
        skillsLayout.removeAllViews();

        ArrayList<SkillBean> skills = userBean.getSkills();

        if(skills.size()>0) {
            // Sorts the bean's own list in place by SkillBean's natural ordering. Later readers of
            // userBean.getSkills therefore see the sorted order.
            Collections.sort(skills);

            for (int i = 0; i < skills.size(); i++) {
                final SkillBean skillBean = skills.get(i);

                View profileSkillContent = LayoutInflater.from(context).inflate(R.layout.list_item_edit_skill, null, false);

                TextView titleTextView = (TextView) profileSkillContent.findViewById(R.id.skillname_textView);
                TextView countTextView = (TextView) profileSkillContent.findViewById(R.id.skillconfirmcount_textView);

                titleTextView.setText(skillBean.getSkill());

                // A count of zero hides the counter with INVISIBLE, which keeps its space so rows
                // stay aligned. Example: 3 shows "3", 0 shows nothing.
                if (skillBean.getRecommendationCount() != 0) {
                    countTextView.setText("" + skillBean.getRecommendationCount());
                } else {
                    countTextView.setVisibility(View.INVISIBLE);
                }

                profileSkillContent.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // startSkillsDetailActivity returns without action for a skill with a null
                        // or empty id.
                        startSkillsDetailActivity(skillBean);
                    }
                });

                skillsLayout.addView(profileSkillContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        else{
            TextView emptyTextView = new TextView(context);
            emptyTextView.setText(context.getString(R.string.edit_profile_no_skills));
            int padding = resources.getDimensionPixelSize(R.dimen.general_padding);
            emptyTextView.setPadding(padding, padding, padding, padding);
            emptyTextView.setTextColor(resources.getColor(R.color.default_text));
            skillsLayout.addView(emptyTextView);
        }





        addSkillButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // On phones this goes to startSkillListActivity, which checks for a tablet again
                // and here always takes its phone branch.
                if(Utils.isTablet(context)){
                    ProfileEditSkillPopinFragment newFragment = new ProfileEditSkillPopinFragment(ProfileEditSkillFragment.newInstance(userBean));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                else {
                    startSkillListActivity();
                }
            }
        });
    }

    /**
     * Builds one row per spoken language, with a capitalized name and a level bar. Clicking a row
     * opens the editor for that language id, and an empty list shows a placeholder.
     */
    private void buildProfileSpokenLanguages() {
        spokenLanguagesLayout.removeAllViews();

        ArrayList<SpokenLanguageBean> spokenLanguages = userBean.getSpokenLanguages();

        if(spokenLanguages.size()>0) {
            for (int i = 0; i < spokenLanguages.size(); i++) {
                final SpokenLanguageBean spokenLanguageBean = spokenLanguages.get(i);

                View profileSkillContent = LayoutInflater.from(context).inflate(R.layout.list_item_edit_language, null, false);
                TextView titleTextView = (TextView) profileSkillContent.findViewById(R.id.skillname_textView);
                SkillLevelView skillLevelView = (SkillLevelView) profileSkillContent.findViewById(R.id.skill_level);

                titleTextView.setText(StringUtils.capitalize(spokenLanguageBean.getLanguage()));
                // The bar receives the ordinal of the level enum, so the order of its constants
                // sets the displayed level; the third constant, for example, shows level 2.
                // getLevel must not return null.
                skillLevelView.setLevel(spokenLanguageBean.getLevel().ordinal());

                profileSkillContent.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        if(Utils.isTablet(context)) {
                            ProfileEditSpokenLanguagesPopinFragment newFragment = new ProfileEditSpokenLanguagesPopinFragment(ProfileEditSpokenLanguagesFragment.newInstance(userBean, spokenLanguageBean.getLanguageId()));
                            newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                        }
                        else{
                            Intent ite = new Intent(context, ProfileEditSpokenLanguagesActivity.class);
                            ite.putExtra("extra_spoken_lang_id", spokenLanguageBean.getLanguageId());
                            ite.putExtra("extra_user_bean", userBean);
                            if (getActivity() != null) startActivity(ite);
                        }
                    }
                });

                // Added without explicit layout params, unlike the other sections, so the row gets
                // the defaults the LinearLayout generates.
                spokenLanguagesLayout.addView(profileSkillContent);
            }
        }
        else{
            TextView emptyTextView = new TextView(context);
            emptyTextView.setText(context.getString(R.string.edit_profile_no_languages));
            int padding = resources.getDimensionPixelSize(R.dimen.general_padding);
            emptyTextView.setPadding(padding, padding, padding, padding);
            emptyTextView.setTextColor(resources.getColor(R.color.default_text));
            spokenLanguagesLayout.addView(emptyTextView);
        }






        addSpokenLanguageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(Utils.isTablet(context)) {
                    // Opens the editor with a null language id on tablets and without an id extra
                    // on phones.
                    ProfileEditSpokenLanguagesPopinFragment newFragment = new ProfileEditSpokenLanguagesPopinFragment(ProfileEditSpokenLanguagesFragment.newInstance(userBean,null));
                    newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                }
                else {
                    Intent ite = new Intent(context, ProfileEditSpokenLanguagesActivity.class);
                    ite.putExtra("extra_user_bean", userBean);
                    if (getActivity() != null) startActivity(ite);
                }
            }
        });
    }

    /**
     * The profile image and the change-picture button share one listener, and both open the
     * picture popin. changeActiveState disables both while a fetch is running.
     */
    private void buildChangePictureDialog() {
        View.OnClickListener changePictureClickListener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                ModifyPictureManager.createPopin(getActivity(), false);
            }
        };

        profileImageView.setOnClickListener(changePictureClickListener);
        changePictureButton.setOnClickListener(changePictureClickListener);

    }

    /**
     * Sends activity results posted on the bus into this fragment's onActivityResult, where
     * ModifyPictureManager processes them.
     */
    @Subscribe
    public void onActivityResultEvent(OnActivityResultEvent event) {
        onActivityResult(event.getRequestCode(),event.getResultCode(),event.getData());
    }

    /**
     * Runs for every ProfileUpdatedEvent, together with onProfileUpdated. It reloads the image
     * from SettingsManager's stored large picture, bypassing the cache, and does nothing when that
     * value is empty.
     */
    @Subscribe
    public void onPictureUploadedEvent(ProfileUpdatedEvent event) {
        String mePictureLarge = SettingsManager.getInstance(context).getMePictureLarge();
        if(StringUtils.isNotEmpty(mePictureLarge)){
            ImageManager.getInstance(context).loadRoundedNoBorderSkipCache(mePictureLarge, profileImageView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is handed to ModifyPictureManager.
        ModifyPictureManager.managerActivityResult(getActivity(), requestCode, resultCode, data, true);
    }

    /**
     * Public entry point, also used by the skill rows. Tablets slide in a detail container holding
     * both the user and the skill. Phones start SkillsDetailActivity through the context, which is
     * the host activity, rather than through the fragment.
     */
    public void startSkillsDetailActivity(SkillBean skillBean) {
        if (skillBean == null || StringUtils.isEmpty(skillBean.getSkillId())) return;

        if (Utils.isTablet(context)) {
            BaseContainerSlidingFragment slidingContainerFragment
                    = new BaseContainerSlidingFragment(SkillDetailContainerFragment.newInstance(userBean, skillBean));
            slidingContainerFragment.addSlide(getActivity());
        }
        else{
            Intent ite = new Intent(context, SkillsDetailActivity.class);
            ite.putExtra("extra_skill_bean", skillBean);
            ite.putExtra("extra_user_bean", userBean);
            context.startActivity(ite);
        }
    }

    /**
     * Toggles the add buttons, header, text sections and picture controls. Section rows and the
     * view button are not in this set, so they stay clickable during loading.
     */
    private void changeActiveState(boolean activated){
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
     * Removes every skill whose id equals the deleted skill's id, so duplicates all go; for
     * example ids [a, b, a] minus a leave [b]. Each stored skill needs a non-null id for equals. A
     * null event bean skips removal but still rebuilds.
     */
    private void deleteSkill(SkillDeletedEvent event) {
        if ((event.getSkillBean() != null)) {
            Iterator<SkillBean> iter = userBean.getSkills().iterator();

            while (iter.hasNext()) {
                SkillBean skillBean = iter.next();

                if (skillBean.getSkillId().equals(event.getSkillBean().getSkillId())) {
                    iter.remove();
                }
            }
        }

        loadData();
    }

    private void addSkill(SkillAddEvent event) {
        if (event.getSkillBean() != null) {
            // Own profiles get a regular skill. Other profiles get a suggested skill through
            // addSuggestedSkills with 0 as second argument. The skills section renders getSkills,
            // and the screen is rebuilt either way.
            if(isMe){
                userBean.addSkill(event.getSkillBean());
            }
            else{
                userBean.addSuggestedSkills(event.getSkillBean(),0);
            }
        }

        loadData();
    }

    /**
     * Tablets slide in the skills tab fragment with this page's analytics name. Phones start
     * SkillsTabActivity with the bean plus the "profile_is_loading" false and
     * "is_edit_mode_dfault" true extras.
     */
    private void startSkillListActivity() {
        if(Utils.isTablet(context)) {
            BaseContainerSlidingFragment slidingContainerFragment
                    = new BaseContainerSlidingFragment(SkillsTabFragment.newInstance(userBean, -1, false, ANALYTICS_CONTEXT));
            slidingContainerFragment.addSlide(getActivity());
        }
        else {
            Intent ite = new Intent(context, SkillsTabActivity.class);
            ite.putExtra("extra_user_bean", userBean);
            ite.putExtra("profile_is_loading", false);
            ite.putExtra("is_edit_mode_dfault", true);
            startActivity(ite);
        }
    }

    /**
     * Returns the field itself, so callers share the object that skill events modify. A later
     * replacement of the bean is only seen by calling again.
     */
    public UserBean getUserBean(){
        return userBean;
    }
}
