/*
 * Shows four buttons, each opening a web page whose address comes from the environment returned by
 * Constants.getEnvironment for the current activity. onCreateView inflates the layout and makes
 * this fragment the click listener of every button. onActivityCreated stores the activity as
 * context, and onResume and startWebView both read it, so they rely on it having run first. On a
 * tablet the page opens as a WebViewFragment inside a sliding container, and on a phone
 * WebViewActivity is started, with the URL passed under the same "url_extra_key" key on both
 * paths.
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

import com.elrelio.shared.R;
import com.elrelio.shared.data.ActionBarManager;
import com.elrelio.shared.ui.phone.WebViewActivity;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.Utils;

public class SettingsAboutFragment extends Fragment implements View.OnClickListener{
	
	//=========================================================
    // Fields
    //=========================================================
	
	private Button presentationButton;
	private Button cguButton;
	private Button privacyButton;
	private Button scuButton;
	/**
	 * Set in onActivityCreated and null before it; onResume and startWebView dereference it.
	 */
	private Context context;
	

	//=========================================================
    // Life cycle
    //=========================================================
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's XML layout params, which is why full-size
        // params are set on the next line.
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
		context = getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen from a web page restores its action
		// bar title.
		ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_settings_about));
	}
	
	//=========================================================
    // Event Listener
    //=========================================================
	
	@Override
	public void onClick(View v) {
		// The clicked view is matched by id against each button in turn; a view whose id matches
		// none of them does nothing.
		if(v.getId() == presentationButton.getId()){
			startWebView(Constants.getEnvironment(getActivity()).PRESENTATION_URL);
		} else if(v.getId() == cguButton.getId() ){
			startWebView(Constants.getEnvironment(getActivity()).CGU_URL);
		} else if(v.getId() == privacyButton.getId() ){
			startWebView(Constants.getEnvironment(getActivity()).PRIVACY_URL);
		} else if(v.getId() == scuButton.getId() ){
			startWebView(Constants.getEnvironment(getActivity()).SCU_URL);
		}
	}
	
	/**
	 * Chooses the presentation by device type, and the same URL key is used for the fragment
	 * arguments and the activity extra, so both web views can read it the same way.
	 */
	private void startWebView(String url){
		if (Utils.isTablet(context)) {
			Bundle bundle = new Bundle();
			bundle.putString("url_extra_key", url);
			WebViewFragment webViewFragment = new WebViewFragment();
			webViewFragment.setArguments(bundle);
			BaseContainerSlidingFragment<Fragment> detailsFrag = new BaseContainerSlidingFragment<Fragment>(webViewFragment);
			detailsFrag.addSlide(getActivity());
	    } else {
	    	Intent ite = new Intent(getActivity(), WebViewActivity.class);
			ite.putExtra("url_extra_key", url);
			startActivity(ite);
	    }
	}
}
