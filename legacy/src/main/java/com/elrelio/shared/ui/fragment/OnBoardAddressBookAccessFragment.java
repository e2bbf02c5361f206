/*
 * Onboarding step that asks for access to the address book or lets the user skip.
 * onActivityCreated checks the access_addressbook resource flag and, when it is false, goes
 * straight to the finish screen and closes this activity. The access button opens the find screen
 * and the pass button logs a skip event and opens the home screen; each closes the current
 * activity. Views are wired in onCreateView, while context is only set in onActivityCreated, which
 * the click handlers rely on.
 */
package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.shared.ui.phone.OnBoardAddressBookFindActivity;
import com.elrelio.shared.ui.phone.OnBoardFinishActivity;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.FontLoader;

public class OnBoardAddressBookAccessFragment extends Fragment implements View.OnClickListener {

    /**
     * Sent as "extra_context" when skipping to the home screen.
     */
    private static String ANALYTICS_CONTEXT = "onboard_addressbook_access";
    private TextView titleTextView;
    private Button accessButton ;
    private Button passButton ;
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so full-size layout params are set by hand.
        View root = inflater.inflate(R.layout.fragment_onboard_addressbook_access, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = (TextView) root.findViewById(R.id.title_textView);

        accessButton = (Button) root.findViewById(R.id.accessButton);
        accessButton.setOnClickListener(this);

        passButton = (Button)root.findViewById(R.id.pass_button);
        passButton.setOnClickListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // A false resource flag skips this step, moving to the finish screen with a slide
        // transition; the rest of the method still runs.
        if(!context.getResources().getBoolean(R.bool.access_addressbook)){
            Intent intent = new Intent(context, OnBoardFinishActivity.class);
            startActivity(intent);
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        // The title uses the Museo typeface from FontLoader.
        titleTextView.setTypeface(FontLoader.getInstance(context).getMuseo());
    }

    private void startFindActivity() {
        // Does nothing once the fragment is detached from its activity.
        if (getActivity() != null) {
            Intent intent = new Intent(context, OnBoardAddressBookFindActivity.class);
            startActivity(intent);
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing view ids with the two buttons.
        if (v.getId() == accessButton.getId()) {
            startFindActivity();
        } else if (v.getId() == passButton.getId() && getActivity() != null) {
            // The skip is logged as an action event before leaving.
            EventLogger.onActionEvent(context, "skipped_onboarding");
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("extra_context", ANALYTICS_CONTEXT);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
