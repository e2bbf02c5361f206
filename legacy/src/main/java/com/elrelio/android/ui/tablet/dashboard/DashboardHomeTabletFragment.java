/*
 * Shows the tablet home dashboard with the local user's name, rounded photo and profile completion
 * score, and opens sliding panels for the profile, the profile editor or the add screen when they
 * are tapped. Views are looked up in onCreateView and filled in onActivityCreated, which the
 * framework calls afterwards. The low/medium-dpi layout adds a lightPymk panel, and a null check
 * on that field tells onActivityCreated which layout was inflated. On each resume, once layout has
 * happened, the activity's intent is handed to the URL scheme and notification handlers.
 */
package com.elrelio.android.ui.tablet.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.service.AddressbookService;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.ProfileEditFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.GeneralDataUtils;
import com.elrelio.android.util.NotificationsFactory;
import com.elrelio.android.util.UrlSchemeHandler;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.common.Utils;

public class DashboardHomeTabletFragment extends Fragment {
    
    private TextView nameTextView;
    private ImageView profileImageView;
    private ProgressBar profileScorepBar;
    private TextView description;
    private View profileLayout;
    private View profileCompletionScoreLayout;
	View root;
	/**
	 * Set only when the low/medium-dpi layout is inflated and null otherwise, like
	 * messagePymkLowConfig below.
	 */
	private RelativeLayout lightPymk;
	private TextView messagePymkLowConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Lower-density tablets get a layout with the extra lightPymk panel and message; the
    	// regular layout has neither, so both fields stay null.
    	if (Utils.isLowOrMediumDpiScreenForTablet(getActivity())) {
            root = inflater.inflate(R.layout.fragment_dashboard_home_ldpi, null, false);
            lightPymk = (RelativeLayout) root.findViewById(R.id.lightPymk);
            messagePymkLowConfig = (TextView)root.findViewById(R.id.messagePymkLowConfig);
        } else {
            root = inflater.inflate(R.layout.fragment_dashboard_home, null, false);
        }
        // Needed because the root was inflated without a parent and so has no layout parameters of
        // its own.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        profileImageView = (ImageView)root.findViewById(R.id.profilePicture_imageView);
        nameTextView = (TextView)root.findViewById(R.id.name_textView);
        profileScorepBar = (ProgressBar)root.findViewById(R.id.completion_score_progressBar);
        description = (TextView)root.findViewById(R.id.description);
        profileLayout = root.findViewById(R.id.profile_layout);
        profileCompletionScoreLayout = root.findViewById(R.id.profile_completion_score_layout);
        
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // The header is filled from the locally stored user, so it shows cached values. The score
        // appears both as bar progress and as text, for example 40 becomes "40%".
        UserBean userBean = ContentManager.getInstance(getActivity()).getLocalMe();
        nameTextView.setText(userBean.getName());
        ImageManager.getInstance(getActivity()).loadRounded(userBean, profileImageView);
        profileScorepBar.setProgress(userBean.getProfileCompletionScore());
        description.setText(userBean.getProfileCompletionScore() + "%");
        
        // Requests profile details after the cached values are shown; this method does not wait
        // for the result.
        GeneralDataUtils.requestProfileDetails(getActivity());
        
        profileLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The user is read again at click time rather than captured earlier, so the panel
				// gets whatever local user is current then.
				ProfileFragment profileFragment = ProfileFragment.newInstance(ContentManager.getInstance(getActivity()).getLocalMe());
				BaseContainerSlidingFragment<ProfileFragment> slide = new BaseContainerSlidingFragment<ProfileFragment>(profileFragment);
				slide.addSlide(getActivity());
			}
		});
		profileCompletionScoreLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	BaseContainerSlidingFragment<ProfileEditFragment> slide = new BaseContainerSlidingFragment<ProfileEditFragment>(ProfileEditFragment.newInstance(ContentManager.getInstance(getActivity()).getLocalMe()));
            	slide.addSlide(getActivity());
            }
        });
		
		// Runs every time this fragment's activity is created. A repeat start goes to the service
		// that is already running rather than creating a second one.
		getActivity().startService(new Intent(getActivity(), AddressbookService.class));
		
		// Non-null only when onCreateView chose the low/medium-dpi layout.
		if(lightPymk != null){
			lightPymk.setOnClickListener(new View.OnClickListener() {
	            @Override
                public void onClick(View v) {
	            	BaseContainerSlidingFragment<AddFragment> slide = new BaseContainerSlidingFragment<AddFragment>(AddFragment.newInstance(0));
	            	slide.addSlide(getActivity());
	            }
	        });
			String meFirstName = SettingsManager.getInstance(getActivity()).getMeFirstName();
			// The low-config message embeds the user's first name, read from settings.
			messagePymkLowConfig.setText(getActivity().getString(R.string.home_potential_contacts_text_low_tablets, meFirstName));
		}
		
        // Logs the dashboard page view each time the activity is created, including after
        // recreation.
        EventLoggerElrelio.onPageEvent(getActivity(), "dashboard");
    }

    @Override
	public void onResume() {
		super.onResume();
        // The intent handling is deferred to the first layout pass after resume, and a new
        // listener is added on every resume.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            	// handles a url passed in the intent, like this:
                // elrelio://Title?action=actionValue&key=value
        		UrlSchemeHandler.root(getActivity(), getActivity().getIntent());
        		NotificationsFactory.rootNotifications(getActivity(), getActivity().getIntent());
        		// Clearing the data and swapping in an empty notification bundle keeps the same
        		// intent from being handled again on the next resume.
        		getActivity().getIntent().setData(null);
        		getActivity().getIntent().putExtra("ynpNotificationBundle", new Bundle());
        		// Removing itself makes the listener fire once; otherwise every layout pass would
        		// rerun the intent handling.
        		getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
	}
	
}
