/*
 * Hosts a three-tab search menu for member, company and job searches, with the matching search
 * form in a child container. mActivePosition, from 0 to 2, is the single shared index into TAGS
 * and COLORS. A tab click, restored state or a SwitchTabEvent sets it, and reloadSearchFragment
 * then highlights the tab, finds or creates the form under that tag, shows it and points the
 * action bar's search menu at it. SwitchTabEvents arrive from the event bus only between onResume
 * and onPause.
 */
package com.elrelio.android.ui.tablet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.CompanySearchFormFragment;
import com.elrelio.android.ui.tablet.actionbar.CustomActionBarMenuSearch;
import com.elrelio.core.event.SwitchTabEvent;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.BusProvider;

public class SearchMenuFragment extends Fragment implements View.OnClickListener,IDualPaneItemFragment {

    public static interface OnSearchLaunchListener {
        public void launchSearch();
    }

    private static final String STATE_ACTIVE_POSITION = "SearchMenuFragment.activePosition";
    /**
     * Child-fragment tags for the three tabs, in the same order as COLORS and as positions 0, 1
     * and 2.
     */
    public static final String TAGS[] = { "tag_search_member", "tag_search_company", "tag_search_job" };
    public static final String COLORS[] = { "#f78d2d", "#53c1af", "#0c9f9b" };
    public static final String DEFAULT_COLOR = "#cecece";
    protected OnDualPaneItemSelectedListener onDualPaneItemSelectedListener;
    private RelativeLayout menuSearchMember, menuSearchCompany, menuSearchJob;
    private Fragment currentSearchFragment;
    private CustomActionBarView actionBarView;

    /**
     * A pending tab switch handed in before the views exist, applied once in onActivityCreated;
     * it also holds the latest switch received from the bus.
     */
    private SwitchTabEvent event;

    /**
     * Current tab; saved in onSaveInstanceState and read back in onActivityCreated.
     */
    private int mActivePosition = 0;

    @Override
    public View onCreateView( final LayoutInflater inflater
                            , final ViewGroup container
                            , final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_advanced_search_multi, null, false);
        menuSearchMember = (RelativeLayout) root.findViewById(R.id.menu_search_member);
        menuSearchCompany = (RelativeLayout) root.findViewById(R.id.menu_search_company);
        menuSearchJob = (RelativeLayout) root.findViewById(R.id.menu_search_job);
        actionBarView = (CustomActionBarView) root.findViewById(R.id.custom_action_bar_view);
        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
        }

        reloadSearchFragment();

        // Set onclick listener
        menuSearchMember.setOnClickListener(this);
        menuSearchCompany.setOnClickListener(this);
        menuSearchJob.setOnClickListener(this);

        // An event set through setEvent before the views existed is applied now, which reloads the
        // form a second time with the event's tab.
        if (event != null) {
            onforceSwitchTab(event);
        }
    }

    private void reloadSearchFragment() {
        setMenuSelected();

        // A form already held by the child manager under this tab's tag is reused rather than
        // recreated.
        currentSearchFragment = getChildFragmentManager().findFragmentByTag(TAGS[mActivePosition]);

        if (currentSearchFragment == null) {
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

            }
        }
        ((IDualPaneItemFragment) currentSearchFragment).setOnDualPaneItemSelectedListener(onDualPaneItemSelectedListener);

        // Each form must implement IDualPaneItemFragment and, for the action bar below,
        // OnSearchLaunchListener, or the casts around this step throw ClassCastException. The
        // replace puts the form into search_form_layout even when it was found by tag.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.search_form_layout, currentSearchFragment, TAGS[mActivePosition]).commit();

        // Set the event
        if (currentSearchFragment instanceof JobAdvancedSearchFormTabletFragment) {
            ((JobAdvancedSearchFormTabletFragment) currentSearchFragment).setEvent(event);
        }

        // The action bar's search menu launches the search through the current form.
        if(actionBarView != null) {
            actionBarView.setMenu(new CustomActionBarMenuSearch(getActivity(),
                    ((OnSearchLaunchListener) currentSearchFragment)), getActivity().getString(R.string.titlebar_search));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while the fragment is resumed, so events posted while it is
        // paused are not delivered here.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered; the exception is ignored here so that onPause always reaches super.onPause.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (final IllegalArgumentException e) {

        }
        super.onPause();
    }

    @Subscribe
    public void onforceSwitchTab(final SwitchTabEvent event) {
        // The event is kept even when its type matches no tab. A null or unknown type leaves the
        // position as it was, but the form is still reloaded and the job form is given this event.
        this.event = event;
        if (event.getType() != null) {
            if (TAGS[0].equals(event.getType())) {
                mActivePosition = 0;
            } else if (TAGS[1].equals(event.getType())) {
                mActivePosition = 1;
            } else if (TAGS[2].equals(event.getType())) {
                mActivePosition = 2;
            }
        }
        reloadSearchFragment();
    }

    @Override
    public void setOnDualPaneItemSelectedListener(final OnDualPaneItemSelectedListener onDualPaneItemSelectedListener) {
        this.onDualPaneItemSelectedListener = onDualPaneItemSelectedListener;
    }

    @Override
    public void onClick(final View v) {
        // A click from any other view keeps the current tab and just reloads it.
        if (v.getId() == menuSearchMember.getId()) {
            mActivePosition = 0;
        } else if (v.getId() == menuSearchCompany.getId()) {
            mActivePosition = 1;
        } else if (v.getId() == menuSearchJob.getId()) {
            mActivePosition = 2;
        }

        reloadSearchFragment();
    }

    /**
     * All three colour bars are reset to DEFAULT_COLOR first, so only the active tab's bar shows
     * its COLORS entry.
     */
    private void setMenuSelected() {

        menuSearchMember.findViewById(R.id.menu_search_member_colorView).setBackgroundColor(Color.parseColor(DEFAULT_COLOR));
        menuSearchCompany.findViewById(R.id.menu_search_company_colorView).setBackgroundColor(Color.parseColor(DEFAULT_COLOR));
        menuSearchJob.findViewById(R.id.menu_search_job_colorView).setBackgroundColor(Color.parseColor(DEFAULT_COLOR));

         if (mActivePosition == 0) {
            menuSearchMember.findViewById(R.id.menu_search_member_colorView).setBackgroundColor(Color.parseColor(COLORS[mActivePosition]));
        } else if (mActivePosition == 1) {
            menuSearchCompany.findViewById(R.id.menu_search_company_colorView).setBackgroundColor(Color.parseColor(COLORS[mActivePosition]));
        } else if (mActivePosition == 2) {
            menuSearchJob.findViewById(R.id.menu_search_job_colorView).setBackgroundColor(Color.parseColor(COLORS[mActivePosition]));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ACTIVE_POSITION, mActivePosition);
    }

    public SwitchTabEvent getEvent() {
        return event;
    }

    /**
     * Intended for use before onActivityCreated, which applies a non-null event; after that, it
     * only changes what later reloads pass to the job form.
     */
    public void setEvent(final SwitchTabEvent event) {
        this.event = event;
    }

}
