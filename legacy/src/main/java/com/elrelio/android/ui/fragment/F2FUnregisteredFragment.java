/*
 * Shows a face-to-face event to a user who has not registered for it: a header with title,
 * department and the user's picture, plus two tiles summarizing registered members and recruiters
 * that lead to a subscription popup or a registration form. onActivityCreated either restores the
 * event bean saved by onSaveInstanceState or fetches it by id on a background AsyncTask. Either
 * path ends in loadView, which fills both tiles and hides the loading and error panels. Fetch
 * failures go through showErrorView, whose retry button refetches or logs out. The fragment
 * registers on the bus in onResume, unregisters in onDestroy, and closes itself when a
 * subscription event for its own event id arrives.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.tablet.popin.F2FInscriptionPopinFragment;
import com.elrelio.android.ui.view.RecentContactThreeView;
import com.elrelio.android.ui.view.RecentContactView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.f2f.ApplicantRecruiterBean;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.F2FSubscriptionEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.Utils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "f2f_unregistered_fragment")
public class F2FUnregisteredFragment extends Fragment {

    /**
     * Page name sent to analytics on display and passed to both registration forms as their
     * previous context.
     */
    private static final String ANALYTICS_CONTEXT = "f2f_profession_unregistered";
    /**
     * Bundle key for the loaded bean, so a recreated fragment can render without fetching again.
     */
    private static final String FACE_TO_FACE_BEAN = "face_to_face_bean";
    /**
     * Request key sent with the value "4" only on portrait tablets; on that layout loadViewFlipper
     * shows its extra single picture only when four or more users are present.
     */
    private static final String MEMBERS_RETURNED_IF_NOT_REGISTERED = "membersReturnedIfNotRegistered";

    @ViewById ImageView bkgF2F;
    @ViewById LinearLayout loadingView;
    @ViewById LinearLayout errorView;
    @ViewById TextView titleF2F;
    @ViewById ImageView recruiterIcon;
    @ViewById ImageView firstPictureMembers;
    @ViewById ViewGroup interessedMembers;
    @ViewById ViewFlipper portraitSwitcherOffers;
    @ViewById ViewFlipper portraitSwitcherInteressed;
    @ViewById ImageView firstPictureOffers;
    @ViewById TextView numberInteressed;
    @ViewById TextView offerTitle;
    @ViewById TextView membersTitle;
    @ViewById TextView departmentF2F;
    @ViewById TextView interessedMembersFooter;
    @ViewById TextView numberOpen;
    @ViewById TextView openPositionsFooter;
    @ViewById ImageView candidateIcon;
    @ViewById ImageView userPicture;
    @ViewById ViewGroup openPositions;

    /**
     * Event data, set by the restore path or by onPostExecute; onSaveInstanceState stores it only
     * when it is non-null.
     */
    private FaceToFaceBean faceToFaceBean;
    /**
     * The host activity, captured in onActivityCreated and used for resources, managers and the
     * background fetch.
     */
    private Context context;
    /**
     * Id of the shown event, reused by the retry button and matched against incoming subscription
     * events.
     */
    private String faceToFaceId;

    @AfterViews
    void manageButtonsFeedback() {
        // Each footer's original background is captured once here so it can be put back when the
        // finger lifts or the gesture is cancelled.
        final Drawable membersFooterBkg = interessedMembersFooter.getBackground();
        final Drawable positionsFooterBkg = openPositionsFooter.getBackground();
        interessedMembers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tints the footer on down and restores its original background on up or cancel.
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    interessedMembersFooter.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.bkg_dashboard_touch_feedback)));
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    interessedMembersFooter.setBackgroundDrawable(membersFooterBkg);
                }
                // Returning false leaves the event unconsumed, so the tile's click listener still
                // fires after the pressed feedback.
                return false;
            }
        });

        openPositions.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    openPositionsFooter.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.bkg_dashboard_touch_feedback)));
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    openPositionsFooter.setBackgroundDrawable(positionsFooterBkg);
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();


        // The previous analytics context comes from the launching intent and falls back to the
        // fragment arguments, which must then be present.
        String analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if(analyticsPrevContext==null){
            analyticsPrevContext = getArguments().getString("extra_context");
        }

        EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext);

        // A bean carrying only the stored large picture is enough for the image loader to draw the
        // current user's avatar.
        UserBean me = new UserBean();
        me.setPictureLarge(SettingsManager.getInstance(context).getMePictureLarge());
        ImageManager.getInstance(context).loadRoundedBorderWhite(me, userPicture);

        userPicture.setVisibility(View.VISIBLE);

        // A saved bean means the fragment is being recreated, so it is reused and rendered at
        // once; otherwise the id is read from the arguments and loadView runs later from
        // onPostExecute.
        if (savedInstanceState != null && savedInstanceState.containsKey(FACE_TO_FACE_BEAN)) {
            faceToFaceBean = savedInstanceState.getParcelable(FACE_TO_FACE_BEAN);
            faceToFaceId = faceToFaceBean.getId();
            loadView();
        } else {

            faceToFaceId = getArguments().getString("f2f_bean_id");

            loadFaceToFace(faceToFaceId);

        }

        // Title and department come from the arguments on both paths, so they appear before any
        // fetch completes.
        String f2fTitle = getArguments().getString("f2f_bean_title");
        titleF2F.setText(f2fTitle);

        String f2fDepartment = getArguments().getString("f2f_bean_department");
        departmentF2F.setText(f2fDepartment);

        ImageManager.getInstance(context).loadImageResource(R.drawable.bkg_f2f_welcome_slider, bkgF2F);

    }

    private void loadFaceToFace(String faceToFaceId) {
        AsyncTask<String, Void, FaceToFaceBean> async = new AsyncTask<String, Void, FaceToFaceBean>() {

            @Override
            protected FaceToFaceBean doInBackground(String... params) {
                FaceToFaceBean faceToFaceBean = null;
                try {
                    Bundle bundle = null;
                    // Only portrait tablets send extra request parameters; every other device
                    // passes a null bundle.
                    if(Utils.isTabletAndProtrait(context)){
                        bundle = new Bundle();
                        bundle.putString(MEMBERS_RETURNED_IF_NOT_REGISTERED, "4");
                    }
                    faceToFaceBean = ContentManager.getInstance(context).getF2F(params[0], bundle);
                } catch (ApiException e) {
                    showErrorView(context.getString(R.string.error_connection_server));
                } catch (UnauthorizedException e) {
                    showErrorView(context.getString(R.string.error_retry_disconnected));
                } catch (NoInternetConnectionException e) {
                    showErrorView(context.getString(R.string.error_no_connection));
                }
                return faceToFaceBean;
            }

            @Override
            protected void onPostExecute(FaceToFaceBean faceToFaceBean) {
                // A null result means one of the caught failures happened; the panel's message was
                // already set by showErrorView.
                if (faceToFaceBean != null) {
                    F2FUnregisteredFragment.this.faceToFaceBean = faceToFaceBean;
                    loadView();
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }

            }
        };
        // The thread pool executor keeps this fetch from queuing behind other AsyncTasks on the
        // default serial executor.
        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, faceToFaceId);
    }

    /**
     * For each tile, a present and non-empty list fills the flipper, counter and title; otherwise
     * the counter is hidden, the placeholder picture and empty-state footer are shown and the
     * title is centered. Requires faceToFaceBean to be non-null.
     */
    private void loadView() {
        //Let's populate the X members view
        boolean portraitTablet = Utils.isTabletAndProtrait(context);

        if ((faceToFaceBean.getApplicants() != null) && CollectionUtils.isNotEmpty(faceToFaceBean.getApplicants().getData())) {
            List<ApplicantRecruiterBean> applicants = faceToFaceBean.getApplicants().getData();
            // Lists.transform returns a lazy view, so getMember runs each time loadViewFlipper
            // reads an element.
            List<UserBean> applicantsUserBean = Lists.transform(applicants, new Function<ApplicantRecruiterBean, UserBean>() {
                @Override
                public UserBean apply(ApplicantRecruiterBean input) {
                    return input.getMember();
                }
            });
            loadViewFlipper(applicantsUserBean, portraitSwitcherInteressed, portraitTablet, firstPictureMembers);
            // The counter and plural use getCount, not the size of the data list.
            numberInteressed.setText(String.valueOf(faceToFaceBean.getApplicants().getCount()));
            membersTitle.setText(context.getResources().getQuantityString(R.plurals.f2f_registered_members_plural, faceToFaceBean.getApplicants().getCount()));
        } else {
            // Landscape tablets remove the empty counter from the layout; elsewhere INVISIBLE
            // keeps its space so the tile keeps its shape.
            if (Utils.isTabletAndLandscape(context)) {
                numberInteressed.setVisibility(View.GONE);
            }else{
                numberInteressed.setVisibility(View.INVISIBLE);
            }
            interessedMembersFooter.setText(context.getString(R.string.f2f_no_registered_members_footer));

            firstPictureMembers.setVisibility(View.VISIBLE);
            portraitSwitcherInteressed.setVisibility(View.GONE);

            modifyTitleTextView(membersTitle);
        }
        if ((faceToFaceBean.getRecruiters() != null) && CollectionUtils.isNotEmpty(faceToFaceBean.getRecruiters().getData())) {
            List<ApplicantRecruiterBean> recruiters = faceToFaceBean.getRecruiters().getData();
            List<UserBean> recruitersUserBean = Lists.transform(recruiters, new Function<ApplicantRecruiterBean, UserBean>() {
                @Override
                public UserBean apply(ApplicantRecruiterBean input) {
                    return input.getMember();
                }
            });
            loadViewFlipper(recruitersUserBean, portraitSwitcherOffers, portraitTablet, firstPictureOffers);
            numberOpen.setText(String.valueOf(faceToFaceBean.getRecruiters().getCount()));
            // Unlike the members title, this picks between two strings: a count of 0 or 1 gets the
            // singular text, 2 or more the plural.
            if (faceToFaceBean.getRecruiters().getCount()>1) {
                offerTitle.setText(context.getResources().getString(R.string.f2f_registered_recruiters_count_plural));
            }else{
                offerTitle.setText(context.getResources().getString(R.string.f2f_registered_recruiters_count_sing));
            }
        } else {
            if (Utils.isTabletAndLandscape(context)) {
                numberOpen.setVisibility(View.GONE);
            }else{
                numberOpen.setVisibility(View.INVISIBLE);
            }
            openPositionsFooter.setText(context.getString(R.string.f2f_no_registered_recruiters_footer));
            firstPictureOffers.setVisibility(View.VISIBLE);
            portraitSwitcherOffers.setVisibility(View.GONE);
            modifyTitleTextView(offerTitle);
        }

        // Runs on both the restore and fetch paths, clearing any panel left from an earlier
        // failure or retry.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

    }

    /**
     * Adds the centering rule only when the parent is a RelativeLayout; with other layout params
     * nothing changes.
     */
    private void modifyTitleTextView(TextView textView) {
        if(textView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
    }

    /**
     * The subclass posts this onto the main thread, which lets the background fetch call it
     * directly.
     */
    @UiThread
    void showErrorView(final String message) {
        TextView errorTextView = (TextView) errorView.findViewById(R.id.retryTextview);
        errorTextView.setText(message);

        Button retryButton = (Button) errorView.findViewById(R.id.retryButton);
        // Each call replaces the retry listener, binding it to this message.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message text picks the action: the unauthorized message logs the user out,
                // any other refetches the same id and swaps the error panel for the loading one.
                if (TextUtils.equals(context.getString(com.elrelio.android.R.string.error_retry_disconnected), message)) {
                    ((BaseActivity) getActivity()).logout();
                } else {
                    loadFaceToFace(faceToFaceId);
                    loadingView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * With fewer than three users, each gets its own RecentContactView. Otherwise the last three
     * users fill one RecentContactThreeView: on a portrait tablet with four or more, the last user
     * goes to firstPicture and the three before it to the view (five users: index 4 alone, then 3,
     * 2, 1); in every other case, such as exactly three users (2, 1, 0) or a non-portrait device,
     * the flipper is stretched to full width and the view is built in non-portrait form.
     */
    private void loadViewFlipper(List<UserBean> applicants, ViewFlipper flipperToLoad, boolean portraitTablet, ImageView firstPicture) {
        int applicantsSize = applicants.size();

        if (applicantsSize < 3) {
            for (UserBean userBean : applicants) {
                RecentContactView view = new RecentContactView(context, true);
                view.setUserBean(userBean);
                flipperToLoad.addView(view);
            }
        } else {
            if (portraitTablet && applicantsSize >= 4) {
                firstPicture.setVisibility(View.VISIBLE);
                ImageManager.getInstance(context).loadRoundedBorderGrey(applicants.get(applicantsSize - 1), firstPicture);
                applicantsSize--;
            } else {
                portraitTablet = false;
                flipperToLoad.getLayoutParams().width=LinearLayout.LayoutParams.MATCH_PARENT;
            }

            RecentContactThreeView view = new RecentContactThreeView(context, true, portraitTablet);
            view.setUserBean(applicants.get(applicantsSize - 1), applicants.get(applicantsSize - 2), applicants.get(applicantsSize - 3));
            flipperToLoad.addView(view);
        }
    }

    /**
     * Tapping either tile opens the subscription popup; the icon and button handlers below go
     * straight to the matching registration form.
     */
    @Click
    void interessedMembers() {
        showSubscribePopup();
    }

    @Click
    void openPositions() {
        showSubscribePopup();
    }

    @Click
    void candidateButton() {
        launchCandidateForm();
    }

    @Click
    void recruiterButton() {
        launchRecruiterForm();
    }

    @Click
    void recruiterIcon() {
        launchRecruiterForm();
    }

    @Click
    void candidateIcon() {
        launchCandidateForm();
    }

    private void launchCandidateForm() {
        LaunchScreens.f2fRegistrationFormCandidate(context, faceToFaceBean, ANALYTICS_CONTEXT);
    }

    private void launchRecruiterForm() {
        LaunchScreens.f2fRegistrationFormRecruiter(context, faceToFaceBean, ANALYTICS_CONTEXT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration pairs with the unregister in onDestroy, not onPause, so events still reach
        // a paused fragment; the action bar title is reset on every resume.
        BusProvider.getInstance().register(this);

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.face_to_face));
    }

    @Override
    public void onDestroy() {
        // Otto's unregister throws IllegalArgumentException for an object that is not registered,
        // such as a fragment destroyed before it was resumed; that case is ignored.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

    private void showSubscribePopup() {
        // The popup is a child fragment tied to this fragment's lifecycle and built from the bean
        // as currently loaded.
        F2FInscriptionPopinFragment popin = F2FInscriptionPopinFragment.newInstance(faceToFaceBean);
        popin.show(getChildFragmentManager(), "f2f_subscribe_popin");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the first successful load, so a fragment recreated earlier
        // fetches again by the id in its arguments.
        if (faceToFaceBean != null) {
            outState.putParcelable(FACE_TO_FACE_BEAN, faceToFaceBean);
        }
    }

    @Subscribe
    public void onSubscription(F2FSubscriptionEvent event) {
        // Only a subscription to this fragment's own event closes the screen: tablets pop every
        // sliding fragment transaction and its back stack, phones finish the hosting activity. The
        // tablet path assumes context is a FragmentActivity.
        if (event.isSubscription() && event.getId().equals(faceToFaceId)) {
            if (Utils.isTablet(context)) {
                NavigationFragment.popAllSlidingFragmentTransactionAndBackStack(((FragmentActivity) context).getSupportFragmentManager());
            } else {
                getActivity().finish();
            }
        }
    }

}
