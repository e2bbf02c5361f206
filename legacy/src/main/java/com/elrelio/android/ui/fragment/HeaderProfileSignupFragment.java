package com.elrelio.android.ui.fragment;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.event.ProfileSignupEvent;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The head of the onboarding profile summary (ProfileSignupFragment's list): the member's picture
 * and name, as stored at sign-up.
 */
@EFragment(resName = "header_profile_signup_fragment")
public class HeaderProfileSignupFragment extends Fragment {

    @ViewById
    ImageView userPicture;

    @ViewById
    TextView userName;

    private OnBoardingFragment.ManagerButtons managerButtons;

    public void setManagerButtons(OnBoardingFragment.ManagerButtons managerButtons) {
        this.managerButtons = managerButtons;
    }

    @AfterViews
    void initHeader() {
        userName.setText(SettingsManager.getInstance(getActivity()).getMeName());
        ImageManager.getInstance(getActivity()).loadRoundedBorderWhite(
                ContentManager.getInstance(getActivity()).getLocalMe(), userPicture);
    }

    @Override
    public void onResume() {
        BusProvider.getInstance().register(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) { /* pass  */ }
        super.onDestroy();
    }

    /**
     * The profile step's next button posts ProfileSignupEvent: the career and school shown below
     * are already saved, so onboarding moves on to its next step.
     */
    @Subscribe
    public void onProfileSignupEvent(ProfileSignupEvent event) {
        managerButtons.validateChangeFragment();
    }
}
