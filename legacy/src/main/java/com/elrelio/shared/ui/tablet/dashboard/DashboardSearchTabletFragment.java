/*
 * Shows search in a dual pane: a search menu as the list and, for a selected bundle, a search
 * result fragment as the detail. A SwitchTabEvent stored through setEvent is handed on to the menu
 * when the menu is built.
 */
package com.elrelio.shared.ui.tablet.dashboard;

import android.support.v4.app.Fragment;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.BundleBean;
import com.elrelio.shared.event.SwitchTabEvent;
import com.elrelio.shared.ui.tablet.BaseDualPaneFragment;
import com.elrelio.shared.ui.tablet.OnDualPaneDetailChangedListener;
import com.elrelio.shared.ui.tablet.SearchMenuFragment;
import com.elrelio.shared.ui.tablet.SearchResultFragment;

public class DashboardSearchTabletFragment extends BaseDualPaneFragment {
    private SwitchTabEvent event;
    private SearchMenuFragment searchMenuFragment;

    @Override
    public Fragment getDualPaneListFragment() {
        // A new menu is made on each call and gets the event stored at that moment, so setEvent
        // must run first for the event to reach it.
        searchMenuFragment =  new SearchMenuFragment();
        searchMenuFragment.setEvent(event);
        searchMenuFragment.setOnDualPaneItemSelectedListener(this);
        return searchMenuFragment;

    }

    @Override
    public OnDualPaneDetailChangedListener getDualPaneDetailFragment(BaseBean bean, boolean isLandScape, boolean isAnimateOpen) {
        // The bean is cast to BundleBean, so a bean of any other type throws ClassCastException
        // here.
        return SearchResultFragment.newInstance((BundleBean) bean);
    }

    public SwitchTabEvent getEvent() {
        return event;
    }

    public void setEvent(SwitchTabEvent event) {
        this.event = event;
    }

    @Override
    protected String getActionBarTitle() {
        return "";
    }

    @Override
    protected int getEmptyIconRes() {
        return R.drawable.ic_no_search;
    }


}
