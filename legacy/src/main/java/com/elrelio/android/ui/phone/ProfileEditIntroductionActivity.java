/*
 * Single-pane activity that shows ProfileEditIntroductionFragment and does nothing else.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.ProfileEditIntroductionFragment;

/**
 * Shows ProfileEditIntroductionFragment; the intent's extras are its arguments.
 */
public class ProfileEditIntroductionActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new ProfileEditIntroductionFragment();
    }

    /**
     * The override is empty because this screen keeps no state and needs no setup of its own.
     */
    @Override
    protected void init() {
    }
}
