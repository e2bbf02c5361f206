/*
 * Hosts F2FRegistrationFormRecruiterFragment_ in the single pane, which the base activity adds
 * under its pane tag on first creation.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.F2FRegistrationFormRecruiterFragment_;

/**
 * Shows F2FRegistrationFormRecruiterFragment; the intent's extras are its arguments.
 */
public class F2FRegistrationFormRecruiterActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        return new F2FRegistrationFormRecruiterFragment_();
    }

    /**
     * Nothing needs setting up once the layout is in place.
     */
    @Override
    protected void init() {
    }
}
