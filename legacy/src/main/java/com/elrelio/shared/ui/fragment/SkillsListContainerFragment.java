package com.elrelio.shared.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.util.EventLogger;

/**
 * Container fragment for the skills list and the skill add views.
 */
public class SkillsListContainerFragment extends Fragment implements AbsTabsFragment.OnPageSelectedChangeListener {

	
	/** the analytics event for this class */
	protected static String ANALYTICS_CONTEXT = "member_skills_list";

	private static final String KEY_ANALYTICS_CONTEXT = "analyticsContext";

	/** the analytics event for this instance */
	private String analyticsContext = ANALYTICS_CONTEXT;

	/**
	 * Set from onActivityCreated with no saved state; after a recreation it is looked up from
	 * the child fragment manager.
	 */
	private SkillAddFragment skillAddFrag;
	
	private LinearLayout skillListLayout;
	private LinearLayout skillAddLayout;

	private Context context;
	
	
	
	public static SkillsListContainerFragment newInstance(Bundle args) {
		SkillsListContainerFragment f = new SkillsListContainerFragment();
		f.setArguments(args);

		return f;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout
		View fragmentContentView = inflater.inflate(
				R.layout.fragment_skills_list_container, null, false);

		skillListLayout = (LinearLayout) fragmentContentView.findViewById(R.id.fragment_skill_list);
		skillAddLayout = (LinearLayout) fragmentContentView.findViewById(R.id.fragment_skill_add);
		// The layout ids are kept: the children live in the child fragment manager, which looks
		// their containers up in this fragment's own view only, so several containers cannot clash.
		if (savedInstanceState != null) {
			analyticsContext = savedInstanceState.getString(KEY_ANALYTICS_CONTEXT, analyticsContext);
		}
		
		// place the skillListLayout aligned below the skillAddLayout
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) skillListLayout.getLayoutParams();
		layoutParams.addRule(RelativeLayout.BELOW, skillAddLayout.getId());
		skillListLayout.setLayoutParams(layoutParams);
		
		return fragmentContentView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_ANALYTICS_CONTEXT, analyticsContext);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		context = getActivity();
		// Only add the child fragments when there is no saved state
		if (savedInstanceState == null) {
			// Get fragment manager
			FragmentManager fragmentManager = getChildFragmentManager();
			// Initializes transaction
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			
			fragmentManager.beginTransaction();
			
			Bundle args = new Bundle();
			
			if (getArguments() != null) {
				// Children get a copy of this fragment's arguments plus the flag below, so neither
				// changes the original bundle.
				args.putAll(getArguments()); // copy bundle data for child fragments
			}
			
			args.putBoolean("shouldYouCreateAChildFragment", true);
			
			// add the SkillsListFragment a new child
			Fragment newSkillsListFragment = new SkillsListFragment();
			newSkillsListFragment.setArguments(args);

			skillAddFrag = new SkillAddFragment();
			skillAddFrag.setArguments(args);
			
			// replace clears anything already in each container before adding the new child.
			fragmentTransaction.replace(skillListLayout.getId(), newSkillsListFragment);
			fragmentTransaction.replace(skillAddLayout.getId(), skillAddFrag);	

			fragmentTransaction.commit();
		}
	}

	@Override
	public void onPageSelected() {
		EventLogger.onPageEvent(context, analyticsContext);
	}

	/**
	 * This will be called when the back button is pressed
	 * 
	 * @return boolean : TRUE if the sub components manage this back click
	 */
	public boolean onBackPressed() {
		if (skillAddFrag == null && skillAddLayout != null) {
			skillAddFrag = (SkillAddFragment) getChildFragmentManager().findFragmentById(skillAddLayout.getId());
		}
		return skillAddFrag != null && skillAddFrag.onBackPressed();
	}
	
	public void setAnalyticsContext(String context) {
		// This changes the page event name for this instance only.
		analyticsContext  = context;
	}
}
