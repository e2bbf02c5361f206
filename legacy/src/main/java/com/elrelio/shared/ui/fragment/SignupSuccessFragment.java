/*
 * Shows the screen after signup, letting the user either go on to the onboarding chooser or skip
 * straight to the home screen. onCreateView inflates the layout and registers this fragment as the
 * click listener of both buttons. Everything that needs the activity waits for onActivityCreated:
 * the context, the title font, a conditional account association prompt and the page event. One
 * onClick serves both buttons, tells them apart by view id, starts the next activity and finishes
 * the current one.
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
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.shared.ui.phone.OnBoardChooseActivity;
import com.elrelio.core.data.ConnectionManager;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.FontLoader;
import com.elrelio.orange.OrangeUtils;

public class SignupSuccessFragment extends Fragment implements View.OnClickListener{

    /**
     * Serves both as the page event name and as the "extra_context" value passed to the home
     * screen, so the two always carry the same value.
     */
    private static String ANALYTICS_CONTEXT = "signup_success";

    private TextView titleTextView;

    private Button startButton;
    private Button passButton;

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps this instance across configuration changes, so onCreate is skipped then, but
        // onCreateView and onActivityCreated still run and re-bind the views and context.
        setRetainInstance(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout root gets no params from a container; the next
        // line sets match_parent on both axes to fill the screen.
        View root = inflater.inflate(R.layout.fragment_signup_success, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleTextView = (TextView)root.findViewById(R.id.title_textView);

        startButton = (Button)root.findViewById(R.id.start_button);
        startButton.setOnClickListener(this);
        passButton = (Button)root.findViewById(R.id.pass_button);
        passButton.setOnClickListener(this);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context is assigned only here, so onClick depends on onActivityCreated having run first.
        context = getActivity();

        try{
            // Force Orange account association.
            if(ConnectionManager.getInstance(this.context).getNetworkType() == 0){
                OrangeUtils.showAccountAssociation(this.getActivity(), true, false, false);
            }
        }catch(NoInternetConnectionException e){}

        titleTextView.setTypeface(FontLoader.getInstance(context).getMuseo());

        EventLogger.onPageEvent(context, ANALYTICS_CONTEXT);
    }

    @Override
    public void onClick(View v) {

        // Compares against the stored buttons' ids because this one listener is shared by both
        // buttons.
        if(v.getId() == startButton.getId()){

            // getActivity() is null once the fragment is detached, and then the click is ignored.
            if(this.getActivity() != null){
                startActivity(new Intent(context, OnBoardChooseActivity.class));
                getActivity().finish();
                // Called after finish so the slide animation applies to the move to the onboarding
                // chooser; the skip path keeps the default transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        }else if(v.getId() == passButton.getId()){

            if(this.getActivity() != null){

                // TAG: ANALYTICS (skipped_onboarding)
                EventLogger.onActionEvent(context, "skipped_onboarding");

                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                startActivity(intent);
                getActivity().finish();

            }
        }
    }
}
