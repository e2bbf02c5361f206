/*
 * Base for tablet master-detail screens: it inflates a two-pane layout, adds the subclass's list
 * fragment as a child, and listens for its item selections to show a detail fragment. In landscape
 * the detail replaces the second pane with a slide-in, and later selections are pushed into the
 * existing detail. In portrait the detail opens as a sliding overlay. Container ids and
 * transaction tags are created once and saved in the instance state, so after recreation the
 * children are found again by the same tags and containers.
 */
package com.elrelio.shared.ui.tablet;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.CustomActionBarView;
import com.elrelio.shared.util.Utils;

public abstract class BaseDualPaneFragment extends Fragment implements NavigationFragment.OnReAddDualPaneFragmentListener, OnDualPaneItemSelectedListener {
    protected CustomActionBarView customActionBarView;
    protected LinearLayout rootView;
    protected TextView emptyTextView;
    protected ImageView emptyImageView;
    protected Context context;
    protected ImageView actionbarSeparator;
    /**
     * Last selected item, saved across recreation and replayed by reAddDualPaneFragment.
     */
    private BaseBean selectedBaseBean;
    private boolean isLandScape = false;

    /**
     * Tags under which the list fragment and the landscape and portrait detail fragments are
     * registered with the child fragment manager.
     */
    private String listTransactionTag;
    private String detailsPortTransactionTag;
    private String detailsLandTransactionTag;
    
    private final String LIST_VIEW_ID = "list_view_id";
    private final String DETAILS__VIEW_ID = "details_view_id";

    /**
     * Generated ids for the list container and the detail container; each is -1 until onCreateView
     * runs.
     */
    private int listViewId = -1;
    private int detailViewId = -1;

    private final String LIST_TRANSACTION_TAG = "list_transaction_tag";
    private final String DETAILS_PORT_TRANSACTION_TAG = "details_port_transaction_tag";
    private final String DETAILS_LAND_TRANSACTION_TAG = "details_land_transaction_tag";

    /**
     * Constructor
     */
    public BaseDualPaneFragment() {
        //Empty constructor required
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    } 

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_base_dual_pane, null);
        
        // Fresh ids are generated on first creation. On recreation the saved ids are reused so
        // restored child fragments find their containers again.
        if(savedInstanceState == null) {
        	listViewId = Utils.generateViewId();
        	detailViewId = Utils.generateViewId();
        } else {
        	listViewId = savedInstanceState.getInt(LIST_VIEW_ID);
        	detailViewId = savedInstanceState.getInt(DETAILS__VIEW_ID);
        }
        	
        // The layout's first child becomes the list container, and its first RelativeLayout child
        // becomes the detail container.
        rootView.getChildAt(0).setId(listViewId);
        
        for(int i = 0; i < rootView.getChildCount(); i++)
        {
        	if(rootView.getChildAt(i) instanceof RelativeLayout)
        	{
        		rootView.getChildAt(i).setId(detailViewId);
        		break;
        	}
        }
        
        customActionBarView = (CustomActionBarView) rootView.findViewById(R.id.custom_action_bar_view);
        emptyImageView = (ImageView) rootView.findViewById(R.id.empty_imageView);
        emptyTextView = (TextView) rootView.findViewById(R.id.empty_textView);
        actionbarSeparator = (ImageView) rootView.findViewById(R.id.actionbar_separator);

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        if(customActionBarView != null)
        {
            customActionBarView.setTitle(getActionBarTitle());
        }
        if(emptyImageView != null)
        {
            emptyImageView.setImageResource(getEmptyIconRes());       
        }
        if(emptyTextView != null)
        {
            emptyTextView.setText(getEmptyText());
        }
        
        // New tags combine the current time with a fixed suffix, so the three tags always differ
        // from each other. On recreation the saved tags are reused to find the existing children.
        if (savedInstanceState != null) {
        	listTransactionTag = savedInstanceState.getString(LIST_TRANSACTION_TAG);
        	detailsPortTransactionTag = savedInstanceState.getString(DETAILS_PORT_TRANSACTION_TAG);
        	detailsLandTransactionTag = savedInstanceState.getString(DETAILS_LAND_TRANSACTION_TAG);
        	selectedBaseBean = savedInstanceState.getParcelable("extra_base_bean");
        } else {
        	listTransactionTag = (System.currentTimeMillis() + "_tag_list");
        	detailsPortTransactionTag = (System.currentTimeMillis() + "_tag_details_port");
        	detailsLandTransactionTag = (System.currentTimeMillis() + "_tag_details_land");
        }
        
        Fragment baseListFragment = getChildFragmentManager().findFragmentByTag(listTransactionTag);
        
        // The list fragment is added only when none is registered under the tag, so a restored
        // list is not added twice. In either case it must implement IDualPaneItemFragment, because
        // it is cast to that type to receive this fragment as listener.
        if (baseListFragment == null) {
	        baseListFragment = getDualPaneListFragment();
	        getChildFragmentManager().beginTransaction().add(listViewId, baseListFragment, listTransactionTag).commit();
        }
        
        ((IDualPaneItemFragment)baseListFragment).setOnDualPaneItemSelectedListener(this);
        
        // Orientation is read only here, and onDualPaneItemSelected and onSaveInstanceState branch
        // on it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
        } else {
            isLandScape = false;
        }

    }
    
    protected String getActionBarTitle()
    {
        return "";
    }
    
    protected int getEmptyIconRes()
    {
        return R.drawable.ic_action_camera_dark;
    }
    
    protected String getEmptyText()
    {
        return "";
    }
    
    public abstract Fragment getDualPaneListFragment();

    /**
     * The returned object must also be a Fragment, since onDualPaneItemSelected casts it to one.
     */
    public abstract OnDualPaneDetailChangedListener getDualPaneDetailFragment(BaseBean baseBean, boolean isLandScape, boolean isAnimateOpen);

    @Override
    public void onDualPaneItemSelected(BaseBean bean, boolean isAnimateOpen) {
        selectedBaseBean = bean;
        
        Fragment detailFragment;
        
        if (isLandScape) {
        	detailFragment = getChildFragmentManager().findFragmentByTag(detailsLandTransactionTag);
        } else {
        	detailFragment = getChildFragmentManager().findFragmentByTag(detailsPortTransactionTag);
        }
        
        // With no detail yet, one is created for the bean. Landscape replaces the detail pane with
        // a slide-in from the right; portrait hands it to a BaseContainerSlidingFragment added
        // under the portrait tag.
        if (detailFragment == null) {
            detailFragment = (Fragment) getDualPaneDetailFragment(bean, isLandScape, isAnimateOpen);
            
            if (isLandScape) {
            	getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, 0).replace(detailViewId, detailFragment, detailsLandTransactionTag).commit();
            } else {
                new BaseContainerSlidingFragment(detailFragment).addSlide(getActivity(), detailsPortTransactionTag);
            }
        } else {
        	// An existing landscape detail is updated in place with the new bean. In portrait, an
        	// existing detail is left unchanged.
        	if (isLandScape) {
                OnDualPaneDetailChangedListener onDualPaneDetailChangedListener = (OnDualPaneDetailChangedListener) detailFragment;
                onDualPaneDetailChangedListener.OnDualPaneDetailChanged(bean);
            } 
        }
    }
    
    @Override
    public void reAddDualPaneFragment() {
    	// Reselection happens only when a saved item exists and the fragment is visible, and it
    	// runs without the opening animation.
    	if (selectedBaseBean != null && isVisible())
    		onDualPaneItemSelected(selectedBaseBean, false);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	outState.putParcelable("extra_base_bean", selectedBaseBean);
    	outState.putInt(LIST_VIEW_ID, listViewId);
    	outState.putInt(DETAILS__VIEW_ID, detailViewId);
    	outState.putString(LIST_TRANSACTION_TAG, listTransactionTag);
    	outState.putString(DETAILS_LAND_TRANSACTION_TAG, detailsLandTransactionTag);
    	outState.putString(DETAILS_PORT_TRANSACTION_TAG, detailsPortTransactionTag);
    	// In landscape the detail fragment is removed before saving, so it is not restored. The
    	// saved bean lets reAddDualPaneFragment rebuild it.
    	if (isLandScape) {
    		Fragment detailFragment = getChildFragmentManager().findFragmentByTag(detailsLandTransactionTag);
    		if (detailFragment != null)
    			getChildFragmentManager().beginTransaction().remove(detailFragment).commit();
    	}
    	super.onSaveInstanceState(outState);
    }
}
