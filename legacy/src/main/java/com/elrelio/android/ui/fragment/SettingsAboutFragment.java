/*
 * Shows an about screen with four buttons. Each opens a web view at a URL taken from the current
 * environment's constants. onActivityCreated stores the activity as context before onResume uses
 * it to set the action bar title, so the order of these lifecycle callbacks matters.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrelio.android.R;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.util.Constants;

public class SettingsAboutFragment extends Fragment implements View.OnClickListener {
	private Button presentationButton;
	private Button cguButton;
	private Button privacyButton;
	private Button scuButton;
	private Context context;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated without a parent, so layout params are set explicitly below to
		// fill the container.
		View root = inflater.inflate(R.layout.fragment_settings_about, null, false);
		 
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		presentationButton = (Button) root.findViewById(R.id.presentation_button);
		presentationButton.setOnClickListener(this);
		cguButton = (Button) root.findViewById(R.id.cgu_button);
		cguButton.setOnClickListener(this);
		privacyButton = (Button) root.findViewById(R.id.privacy_button);
		privacyButton.setOnClickListener(this);
		scuButton = (Button) root.findViewById(R.id.scu_button);
		scuButton.setOnClickListener(this);
		
		return root;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stored here because onResume needs it, and onActivityCreated runs before onResume.
        context = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();

        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_about));

    }

	@Override
	public void onClick(View v) {
		// The clicked view's id is compared with each button's id. Each button maps to one
		// environment URL, and other ids do nothing.
		if(v.getId() == presentationButton.getId()){
			LaunchScreens.startWebView(getActivity(), Constants.getEnvironment(getActivity()).PRESENTATION_URL);
		}else if (v.getId() == cguButton.getId()){
            LaunchScreens.startWebView(getActivity(), Constants.getEnvironment(getActivity()).CGU_URL);
	    }else if (v.getId() == privacyButton.getId()){
            LaunchScreens.startWebView(getActivity(), Constants.getEnvironment(getActivity()).PRIVACY_URL);
        }else if (v.getId() == scuButton.getId()){
            LaunchScreens.startWebView(getActivity(), Constants.getEnvironment(getActivity()).SCU_URL);
   	    }
		
	}
	
}
