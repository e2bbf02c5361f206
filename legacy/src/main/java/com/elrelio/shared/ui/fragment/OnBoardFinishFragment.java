/*
 * Shows the last onboarding screen, styles its title and logs that onboarding finished, then on
 * the finish button's click opens the home screen and closes the onboarding activity. Views are
 * found in onCreateView and used by the later callbacks, so these depend on onCreateView having
 * run first.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.shared.R;

/**
 * Last onboarding step: says the profile is set up, and its button opens the home screen.
 */
public class OnBoardFinishFragment extends Fragment implements View.OnClickListener {

    private TextView titleTextView;
    private Button finishButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent passed, the layout root's own size attributes are not applied, so
        // full-screen params are set by hand on the next line.
        View root = inflater.inflate(R.layout.fragment_onboard_finish, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = (TextView) root.findViewById(R.id.title_textView);
        finishButton = (Button) root.findViewById(R.id.finish_button);
        finishButton.setOnClickListener(this);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleTextView.setTypeface(FontLoader.getInstance(getActivity()).getMuseo());

        EventLogger.onPageEvent(getActivity(), EventLogger.ONBOARD_FINISHED);
    }

    @Override
    public void onClick(View v) {
        // The id check makes only the finish button react, and the null check makes a click after
        // detach do nothing.
        if (v.getId() == finishButton.getId() && getActivity() != null) {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.putExtra("extra_context", EventLogger.ONBOARD_FINISHED);
            startActivity(intent);
            // Closing the onboarding activity keeps it from being left behind the home screen.
            getActivity().finish();
        }
    }
}
