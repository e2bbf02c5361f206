/*
 * Hosts a tablet search screen with three menu rows, each paired with one search form shown in a
 * child container. A single active position from 0 to 2 drives everything: it picks the
 * highlighted row, the child tag, the form shown and the action bar search menu. The position
 * changes through row clicks or through a SwitchTabEvent. The event can be posted on the Otto bus
 * while the fragment is resumed, or stored with setEvent before the view exists. The position
 * survives recreation through the saved state. Every change ends in reloadSearchFragment, which
 * also hands the dual-pane listener on to the form shown.
 */
package com.elrelio.shared.ui.tablet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.ui.fragment.CompanySearchFormFragment;
import com.elrelio.shared.ui.tablet.actionbar.CustomActionBarMenuSearch;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.util.BusProvider;

/**
 * Displays three search menus:
 *  - Member search
 *  - Company search
 *  - Job offer search
 */
public class SearchMenuFragment extends Fragment implements View.OnClickListener, IDualPaneItemFragment { 

    /**
     * Index-aligned with COLORS and with the position values: 0 member, 1 company, 2 job;
     * SwitchTabEvent types are matched against these strings.
     */
    public static final String[] TAGS = {"tag_search_member", "tag_search_company", "tag_search_job"};
    /**
     * Highlight colour for the active row at the same index; inactive rows use DEFAULT_COLOR.
     */
    public static final String[] COLORS = {"#f78d2d", "#53c1af", "#0c9f9b"};
    public static final String DEFAULT_COLOR = "#cecece";
    
	
	private static final String STATE_ACTIVE_POSITION = "SearchMenuFragment.activePosition";
	
	/**
	 * Must stay within 0 to 2, since it indexes TAGS and COLORS directly.
	 */
	private int mActivePosition  = 0;
    /**
     * Last tab switch event, kept so it can be replayed in onActivityCreated and passed on to the
     * job form.
     */
    private SwitchTabEvent event;
    private CustomActionBarView actionBarView;

	/**
	 * Set by the host before reloadSearchFragment runs; each form shown gets this same listener.
	 */
	protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;

    private RelativeLayout menuSearchMember;
    private RelativeLayout menuSearchCompany;
    private RelativeLayout menuSearchJob;
	
	private Fragment currentSearchFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advanced_search_multi, null, false);

        menuSearchMember = (RelativeLayout) v.findViewById(R.id.menu_search_member);
        menuSearchCompany = (RelativeLayout) v.findViewById(R.id.menu_search_company);
        menuSearchJob = (RelativeLayout) v.findViewById(R.id.menu_search_job);
        actionBarView = (CustomActionBarView) v.findViewById(R.id.custom_action_bar_view);

        return v;
    }

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Restores the position saved in onSaveInstanceState, so recreation keeps the same form.
        if (savedInstanceState != null) {
            mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
        }
        reloadSearchFragment();

        menuSearchMember.setOnClickListener(this);
        menuSearchCompany.setOnClickListener(this);
        menuSearchJob.setOnClickListener(this);
        // An event stored before the view was created is applied now; it overrides the restored
        // position when its type matches a tag, and the form is reloaded a second time.
        if(event != null){
            onforceSwitchTab(event);
        }
	}
 
	private void reloadSearchFragment() {
        setMenuSelected();
        // Reuses an existing child with this tag so its state survives; a new form is created only
        // when none is found.
        currentSearchFragment = getChildFragmentManager().findFragmentByTag(TAGS[mActivePosition]);
        if(currentSearchFragment == null){
            switch (mActivePosition) {
                case 0:
                    currentSearchFragment = new AdvancedSearchFormTabletFragment();
                    break;
                case 1:
                    currentSearchFragment = new CompanySearchFormFragment();
                    break;
                case 2:
                    currentSearchFragment = new JobAdvancedSearchFormTabletFragment();
                    break;
                default:
                    currentSearchFragment = new AdvancedSearchFormTabletFragment();
                    break;
            }
        }


        ((IDualPaneItemFragment) currentSearchFragment).setOnDualPaneItemSelectedListener(onDualPaneItemSelectedListener);

        // replace swaps out whichever form is in the container, so only one form is attached at a
        // time.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.search_form_layout, currentSearchFragment, TAGS[mActivePosition])
                .commit();

        // Only the job form receives the stored event, which is still null if no switch event has
        // arrived.
        if (currentSearchFragment instanceof JobAdvancedSearchFormTabletFragment) {
            ((JobAdvancedSearchFormTabletFragment) currentSearchFragment).setEvent(event);
        }
        // The action bar menu is rebuilt each time so that its search action launches the form now
        // shown; each form created above must implement OnSearchLaunchListener or this cast fails.
        if (actionBarView != null) {
            actionBarView.setMenu(new CustomActionBarMenuSearch(getActivity(), (OnSearchLaunchListener) currentSearchFragment), getActivity().getString(R.string.titlebar_search));
        }
	}
	
	 @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so tab switch events posted while paused
        // do not reach this fragment.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        try {
            // Otto throws IllegalArgumentException when it is asked to unregister an object that
            // is not registered; that case is ignored so pausing does not fail.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // do nothing    
        }    	
        super.onPause();
    }
    
    /**
     * Maps the event type to a position by comparing it with TAGS. A null or unknown type keeps
     * the current position, but the event is still recorded and the form still reloads.
     */
    @Subscribe public void onforceSwitchTab(final SwitchTabEvent event){    	
    	this.event = event;
    	if(event.getType() != null){
    	    if(TAGS[0].equals(event.getType())){
    	        mActivePosition = 0;
            }else if(TAGS[1].equals(event.getType())){
                mActivePosition = 1;
            }else  if(TAGS[2].equals(event.getType())){
                mActivePosition = 2;
            }
    	}
    	reloadSearchFragment();
    }
	
	@Override
	public void setOnDualPaneItemSelectedListener(OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
		this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
	}

	@Override
	public void onClick(View v) {
        // Rows are told apart by view id; a click from any other view keeps the position and only
        // reloads.
        if(v.getId() == menuSearchMember.getId()){
            mActivePosition = 0;
        }else if(v.getId() == menuSearchCompany.getId()){
            mActivePosition = 1;
        }else if(v.getId() == menuSearchJob.getId()){
            mActivePosition = 2;
        }
        reloadSearchFragment();
	}
	
	/**
	 * Resets all three colour bars to the default colour, then paints only the active row in its
	 * own colour.
	 */
	private void setMenuSelected(){
        menuSearchMember.findViewById(R.id.menu_search_member_colorView).setBackgroundColor(Color.parseColor(DEFAULT_COLOR));
        menuSearchCompany.findViewById(R.id.menu_search_company_colorView).setBackgroundColor(Color.parseColor(DEFAULT_COLOR));
        menuSearchJob.findViewById(R.id.menu_search_job_colorView).setBackgroundColor(Color.parseColor(DEFAULT_COLOR));
        
        if(mActivePosition == 0){
            menuSearchMember.findViewById(R.id.menu_search_member_colorView).setBackgroundColor(Color.parseColor(COLORS[mActivePosition]));
        }else if(mActivePosition == 1){
            menuSearchCompany.findViewById(R.id.menu_search_company_colorView).setBackgroundColor(Color.parseColor(COLORS[mActivePosition]));
        }else  if(mActivePosition == 2){
            menuSearchJob.findViewById(R.id.menu_search_job_colorView).setBackgroundColor(Color.parseColor(COLORS[mActivePosition]));
        }
	}
	 
    /**
     * Implemented by each search form so that the action bar search menu can start its search.
     */
    public interface OnSearchLaunchListener{
    	void launchSearch();
    }
    
	@Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
        outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
	}

    public SwitchTabEvent getEvent() {
        return event;
    }

    /**
     * Lets the host hand over an event before the view exists; onActivityCreated then applies it.
     */
    public void setEvent(SwitchTabEvent event) {
        this.event = event;
    }
}
