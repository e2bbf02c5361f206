/*
 * Sets up the tablet find-contact screen as a dual pane, with a menu list on one side and a
 * FindContactResultFragment as the detail for the chosen entry. An optional menu bean in the
 * arguments both preselects the menu entry and opens its detail at start.
 */
package com.elrelio.shared.ui.tablet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.FindContactMenuBean;
import com.elrelio.shared.ui.fragment.AbsTabsFragment;

/**
 * Fragment represents a DualPaneInterface implementation for displaying search menu.
 *
 */
public class FindContactTabletFragment extends BaseDualPaneFragment implements AbsTabsFragment.OnPageSelectedChangeListener{

    public static FindContactTabletFragment newInstance(Bundle data) {
        FindContactTabletFragment f = new FindContactTabletFragment();
        // Null data leaves the arguments unset, which is why each later read checks getArguments()
        // for null first.
        if(data != null){
            f.setArguments(data);
        }
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both bars come from the base class and may be absent, hence the null checks.
        if(customActionBarView!=null){
            customActionBarView.setVisibility(View.GONE);
        }
        if(actionbarSeparator!=null){
            actionbarSeparator.setVisibility(View.GONE);
        }
        // Uses the same argument key as FindContactResultFragment.newInstance.
        if(getArguments() != null && getArguments().containsKey("extra_find_contact_menu_bean")){
            onDualPaneItemSelected((BaseBean)getArguments().getParcelable("extra_find_contact_menu_bean"),true);
        }

    }

    @Override
    public Fragment getDualPaneListFragment() {
        FindContactMenuFragment findContactMenuFragment;
        if(getArguments() != null && getArguments().containsKey("extra_find_contact_menu_bean")){
            findContactMenuFragment = FindContactMenuFragment.newInstance((FindContactMenuBean)getArguments().getParcelable("extra_find_contact_menu_bean"));    
        }
        else{
            findContactMenuFragment = new FindContactMenuFragment();
        }
        // Registering this fragment as the listener routes menu selections back to it.
        findContactMenuFragment.setOnDualPaneItemSelectedListener(this);
        return findContactMenuFragment;
    }

    @Override
    public OnDualPaneDetailChangedListener getDualPaneDetailFragment(BaseBean item, boolean isLandScape, boolean isAnimateOpen) {
        // Orientation and animation flags are ignored. Every selection gets a new result fragment
        // built from the item, which must be a FindContactMenuBean.
        return FindContactResultFragment.newInstance((FindContactMenuBean)item);
    }
    
    @Override
    protected int getEmptyIconRes(){
        return R.drawable.ic_no_search;
    }

    @Override
    public void onPageSelected() {
        
    }
}
