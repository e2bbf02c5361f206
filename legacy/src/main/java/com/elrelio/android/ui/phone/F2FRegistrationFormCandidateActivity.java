/*
 * Hosts F2FRegistrationFormCandidateFragment_ as the single pane of BaseSinglePaneActivity.
 */
package com.elrelio.android.ui.phone;

import android.support.v4.app.Fragment;

import com.elrelio.android.ui.fragment.F2FRegistrationFormCandidateFragment_;

/**
 * Shows F2FRegistrationFormCandidateFragment; the intent's extras are its arguments.
 */
public class F2FRegistrationFormCandidateActivity extends BaseSinglePaneActivity {

    @Override
    protected Fragment onCreatePane() {
        // Any arguments set on this instance are merged with the intent's extras by the base
        // activity, and they win over extras with the same name.
        return new F2FRegistrationFormCandidateFragment_();
    }

    @Override
    protected void init() {
    }
}
