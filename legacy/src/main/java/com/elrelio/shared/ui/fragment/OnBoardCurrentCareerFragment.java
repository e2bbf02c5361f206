package com.elrelio.shared.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.elrelio.shared.R;

/**
 * Career onboarding step for a user who holds a job now: the position has no end date, so the
 * "to" picker is hidden and the position is sent as still held.
 */
public class OnBoardCurrentCareerFragment extends OnBoardCareerFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        stillInPosition = true;
        toButton.setVisibility(View.GONE);
        titleTextView.setText(R.string.onboard_add_experience_title);
    }
}
