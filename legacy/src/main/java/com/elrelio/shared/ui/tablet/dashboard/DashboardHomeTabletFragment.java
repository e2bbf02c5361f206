/*
 * Shows a tablet dashboard header built from the locally stored user: name, rounded picture and
 * profile completion score. Taps on the settings button, the profile block or the score block each
 * open a new sliding panel over the activity. After each resume, once layout has run, the
 * activity's intent is passed to the link handler and the notification handler, and then its link
 * data is cleared. A private background task can fetch career and education data into the database
 * and then post ProfileUpdatedEvent on the bus.
 */
package com.elrelio.shared.ui.tablet.dashboard;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.DBManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.data.SettingsManager;
import com.elrelio.shared.event.ProfileUpdatedEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.ProfileEditFragment;
import com.elrelio.shared.ui.fragment.ProfileFragment;
import com.elrelio.shared.ui.fragment.SettingsFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.android.util.GeneralDataUtils;
import com.elrelio.shared.util.NotificationsFactory;
import com.elrelio.shared.util.UrlSchemeHandler;

import org.json.JSONException;

public class DashboardHomeTabletFragment extends Fragment {

    View root;
    private ImageButton settingsButton;
    private TextView description;
    private ProgressBar profileScorepBar;
    private ImageView profileImageView;
    private View profileLayout;
    private View profileCompletionScoreLayout;
    private TextView nameTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept when the activity is re-created, but onCreateView still runs for
        // the new activity, so the view fields are assigned again each time.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with no parent drops the layout parameters of the XML root, so the next line
        // sets match-parent width and height by hand.
        root = inflater.inflate(R.layout.fragment_dashboard_home, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settingsButton = (ImageButton) root.findViewById(R.id.settings_button);
        profileImageView = (ImageView) root.findViewById(R.id.profilePicture_imageView);
        nameTextView = (TextView) root.findViewById(R.id.name_textView);
        profileScorepBar = (ProgressBar) root.findViewById(R.id.completion_score_progressBar);
        description = (TextView) root.findViewById(R.id.description);
        profileLayout = root.findViewById(R.id.profile_layout);
        profileCompletionScoreLayout = root.findViewById(R.id.profile_completion_score_layout);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header is filled from the locally stored user, not from a network call; e.g. a
        // completion score of 75 sets the bar's progress to 75 and the text to "75%".
        UserBean userBean = ContentManager.getInstance(getActivity()).getLocalMe();
        nameTextView.setText(userBean.getName());
        ImageManager.getInstance(getActivity()).loadRounded(userBean, profileImageView);

        profileScorepBar.setProgress(userBean.getProfileCompletionScore());
        description.setText(userBean.getProfileCompletionScore() + "%");

        // Details are requested through the shared utility; nothing in this class listens for
        // their arrival, so the header above stays as first filled.
        GeneralDataUtils.requestProfileDetails(getActivity());

        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap builds a new sliding container around a new settings fragment and adds
                // it to the activity.
                new BaseContainerSlidingFragment(new SettingsFragment()).addSlide(getActivity());
            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local user is read again at tap time, so the slide gets the stored user as
                // it is then, not as it was when the header was filled.
                new BaseContainerSlidingFragment(
                    ProfileFragment.newInstance(ContentManager.getInstance(getActivity()).getLocalMe())).addSlide(getActivity());

            }
        });

        profileCompletionScoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BaseContainerSlidingFragment(
                        ProfileEditFragment.newInstance(ContentManager.getInstance(getActivity()).getLocalMe())).addSlide(getActivity());

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A listener is added on every resume and runs after the next layout pass; it removes
        // itself at its end, so each one runs once.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The intent reaches both handlers before its data is cleared and its
                // "ynpNotificationBundle" extra is replaced by an empty bundle, so a later pass
                // over the same intent finds no link data and an empty notification bundle.
                UrlSchemeHandler.root(getActivity(), getActivity().getIntent());
                NotificationsFactory.rootNotifications(getActivity(), getActivity().getIntent());
                getActivity().getIntent().setData(null);
                getActivity().getIntent().putExtra("ynpNotificationBundle",
                new Bundle());
                ViewTreeObserver obs = getView().getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Runs the profile fetch on a background thread and posts ProfileUpdatedEvent on the main
     * thread when it ends, whether or not a fetch took place.
     */
    private void requestProfileDetails() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... params) {
                // A fetch happens only while the activity is attached and the stored career
                // companies or the stored education list is empty; when both have entries, nothing
                // is requested.
                if ((getActivity() != null)
                        && (DBManager.getInstance(getActivity()).getProfileCareerCompany().isEmpty() || DBManager
                                .getInstance(getActivity()).getProfileEducation().isEmpty())) {

                    // The request asks for career and education connections with no limit on
                    // either, and "none" as the user detail.
                    Bundle b = new Bundle();
                    b.putString("user_detail", "none");
                    b.putString("connections", "career|education");
                    b.putString("_limit_career", "all");
                    b.putString("_limit_education", "all");

                    UserBean userBean = null;
                    try {
                        userBean = ContentManager.getInstance(getActivity()).getProfile(
                                SettingsManager.getInstance(getActivity()).getMeGraphId(), b, null);
                        // Career entries are stored with the flag set to true, then education; if
                        // one of the four exceptions below is thrown, the rest is skipped and the
                        // event is still posted.
                        DBManager.getInstance(getActivity()).insertProfileCareer(userBean.getCareer(), true);
                        DBManager.getInstance(getActivity()).insertProfileEducation(userBean.getEducation());
                    } catch (ApiException e) {
                        // do nothing
                    } catch (UnauthorizedException e) {
                        // do nothing
                    } catch (NoInternetConnectionException e) {
                        // do nothing
                    } catch (JSONException e) {
                        // do nothing
                    }
                }
                return null;
            }

            protected void onPostExecute(Void nothing) {
                // let bus subscribers refresh the profile
                BusProvider.getInstance().post(new ProfileUpdatedEvent());
            };
        };

        // From API 11 on, execute() runs tasks one at a time on a single thread, so the thread
        // pool is named to let this task run alongside others.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            task.execute(new Void[0]);
        }
    }

}
