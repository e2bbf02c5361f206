package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.elrelio.shared.R;

/**
 * Education onboarding step for a user who studies now: the training has no end date, so the
 * "to" picker is hidden and the training is sent as ongoing.
 */
public class OnBoardCurrentEducationFragment extends OnBoardEducationFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        stillInTraining = true;
        toButton.setVisibility(View.GONE);
        titleTextView.setText(R.string.onboard_add_current_education_title);
    }
}
