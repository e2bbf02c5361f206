package com.elrelio.android.data;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.AddCityPhoneNumberSignupFragment_;
import com.elrelio.android.ui.fragment.AddPictureSignupFragment_;
import com.elrelio.android.ui.fragment.FindFromAddressBookSignupFragment_;
import com.elrelio.android.ui.fragment.OnBoardingFragment;
import com.elrelio.android.ui.fragment.ProfileSignupFragment_;
import com.elrelio.android.ui.fragment.SignupFragment;
import com.elrelio.android.ui.fragment.StatusSignupFragment_;
import com.elrelio.android.util.CommonOnBoarding;

/**
 * The order of the sign-up and onboarding steps that OnBoardingFragment shows: sign-up (index 0),
 * status (1; it opens the company or school form itself), city and phone (2), picture (3), the
 * profile summary (4) and the address book (5; it opens the address-book contacts itself).
 * currentFragmentIndex is the step on screen; the steps that own an index step it back on
 * previous.
 */
public class OnBoardingProcessManager {

    /** The step on screen; -1 before the first. */
    public static int currentFragmentIndex = -1;

    private static OnBoardingProcessManager instance;

    private OnBoardingProcessManager() {
    }

    public static synchronized OnBoardingProcessManager getInstance(final Context context) {
        if (instance == null) {
            instance = new OnBoardingProcessManager();
        }
        return instance;
    }

    public void resetCurrentFragmentIndex() {
        currentFragmentIndex = -1;
    }

    /**
     * The steps need nothing loaded beforehand, so the first one shows at once (no
     * OnBoardingLoadingEvent to wait for).
     */
    public boolean isLoadingFinish() {
        return true;
    }

    /**
     * The step after the current one, with the host's buttons handed to it; null after the last
     * step.
     */
    public Fragment getNextFragment(final OnBoardingFragment.ManagerButtons managerButtons) {
        final Fragment fragment;
        switch (currentFragmentIndex + 1) {
            case 0:
                fragment = new SignupFragment();
                break;
            case 1:
                fragment = new StatusSignupFragment_();
                break;
            case 2:
                fragment = new AddCityPhoneNumberSignupFragment_();
                break;
            case 3:
                fragment = new AddPictureSignupFragment_();
                break;
            case 4:
                fragment = new ProfileSignupFragment_();
                break;
            case 5:
                fragment = new FindFromAddressBookSignupFragment_();
                break;
            default:
                return null;
        }
        currentFragmentIndex++;
        ((CommonOnBoarding) fragment).setManagerButtons(managerButtons);
        return fragment;
    }
}
