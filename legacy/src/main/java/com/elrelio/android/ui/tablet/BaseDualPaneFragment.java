/*
 * Hosts a list pane and a detail pane as child fragments of one layout. onCreateView gives the two
 * containers view ids that survive rotation. onActivityCreated adds the list fragment once, under
 * a saved tag, and registers this fragment as its selection listener. A selection shows the detail
 * inline in landscape, or as a sliding fragment in portrait. The selected bean, ids and tags are
 * saved so rotation can rebuild the same panes.
 */
package com.elrelio.android.ui.tablet;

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

import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.ui.view.CustomActionBarView;
import com.elrelio.core.util.common.Utils;

/**
 * A Basic Dual Pane Fragment
 *
 */
public abstract class BaseDualPaneFragment extends Fragment implements NavigationFragment.OnReAddDualPaneFragmentListener, OnDualPaneItemSelectedListener {
    /**
     * The view lookups in onCreateView can leave these null; onActivityCreated checks each one
     * before use.
     */
    protected CustomActionBarView customActionBarView;
    protected ImageView emptyImageView;
    protected TextView emptyTextView;
    protected Context context;
    protected LinearLayout rootView;

    /**
     * The last bean passed to onDualPaneItemSelected; it is saved in the state bundle and replayed
     * by reAddDualPaneFragment.
     */
    private BaseBean selectedBaseBean;

    /**
     * Fixed once in onActivityCreated from the current configuration; it decides which detail tag
     * and which display path are used.
     */
    private boolean isLandScape = false;

    private final String LIST_VIEW_ID = "list_view_id";
    private final String DETAILS__VIEW_ID = "details_view_id";

    /**
     * Both ids are -1 until onCreateView generates or restores them.
     */
    private int listViewId = -1;
    private int detailViewId = -1;

    private final String LIST_TRANSACTION_TAG = "list_transaction_tag";
    /**
     * Tags under which the child fragments are added; they are found again through these tags
     * after a rebuild, so they are saved and restored rather than regenerated.
     */
    private String listTransactionTag;

    private final String DETAILS_PORT_TRANSACTION_TAG = "details_port_transaction_tag";
    private String detailsPortTransactionTag;

    private final String DETAILS_LAND_TRANSACTION_TAG = "details_land_transaction_tag";
    private String detailsLandTransactionTag;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params in the root element of the XML are not
        // applied by this call.
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_base_dual_pane, null);

        //keep the same view ids across orientation changes
        if (savedInstanceState == null) {
            // Ids are generated only on a fresh start; after a rebuild the saved ids are reused so
            // restored child fragments find their containers again.
            listViewId = Utils.generateViewId();
            detailViewId = Utils.generateViewId();
        }else {
            listViewId = savedInstanceState.getInt(LIST_VIEW_ID);
            detailViewId = savedInstanceState.getInt(DETAILS__VIEW_ID);
        }

        // The first child becomes the list container and the first RelativeLayout child the detail
        // container. Because the loop starts at child 0, the layout must keep a non-RelativeLayout
        // first for the two ids to differ.
        rootView.getChildAt(0).setId(listViewId);
        for (int i = 0; i < rootView.getChildCount(); i++) {
            if (rootView.getChildAt(i) instanceof RelativeLayout) {
                rootView.getChildAt(i).setId(detailViewId);
                break;
            }
        }

        customActionBarView = (CustomActionBarView) rootView.findViewById(R.id.custom_action_bar_view);
        emptyImageView = (ImageView) rootView.findViewById(R.id.empty_imageView);
        emptyTextView = (TextView) rootView.findViewById(R.id.empty_textView);

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context holds the activity only from this point on, not during onCreateView.
        this.context = getActivity();
        if (customActionBarView != null) {
            customActionBarView.setTitle(getActionBarTitle());
        }
        if (emptyImageView != null) {
            emptyImageView.setImageResource(getEmptyIconRes());
        }
        if (emptyTextView != null) {
            emptyTextView.setText(getEmptyText());
        }

        Fragment baseListFragment;

        if (savedInstanceState != null) {
            listTransactionTag = savedInstanceState.getString(LIST_TRANSACTION_TAG);
            detailsPortTransactionTag = savedInstanceState.getString(DETAILS_PORT_TRANSACTION_TAG);
            detailsLandTransactionTag = savedInstanceState.getString(DETAILS_LAND_TRANSACTION_TAG);

            selectedBaseBean = savedInstanceState.getParcelable("extra_base_bean");
        } else {
            // Each fresh instance gets tags built from the current time in milliseconds, so the
            // tags of separate dual-pane fragments stay apart.
            listTransactionTag = System.currentTimeMillis() + "_tag_list";
            detailsPortTransactionTag = System.currentTimeMillis() + "_tag_details_port";
            detailsLandTransactionTag = System.currentTimeMillis() + "_tag_details_land";
        }

        // After a rebuild the child manager has already restored the list fragment, so it is
        // looked up first and added only when it is missing.
        baseListFragment = getChildFragmentManager().findFragmentByTag(listTransactionTag);
        if (baseListFragment == null) {
            baseListFragment = getDualPaneListFragment();
            getChildFragmentManager().beginTransaction().add(listViewId, baseListFragment, listTransactionTag).commit();
        }

        ((IDualPaneItemFragment) baseListFragment).setOnDualPaneItemSelectedListener(this);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
        } else {
            isLandScape = false;
        }
    }

    /**
     * Default title is empty; subclasses override this and the two methods below to fill the
     * action bar and the empty state.
     */
    protected String getActionBarTitle() {
        return "";
    }

    protected int getEmptyIconRes() {
        return R.drawable.ic_action_camera_dark;
    }

    protected String getEmptyText() {
        return "";
    }

    @Override
    public void onDualPaneItemSelected(BaseBean bean, boolean isAnimateOpen) {
        // The bean is stored first so it is saved even when no detail is created below.
        selectedBaseBean = bean;

        // Check what fragment is currently shown, replace if needed.
        Fragment detailFragment;

        if (isLandScape) {
            detailFragment = getChildFragmentManager().findFragmentByTag(detailsLandTransactionTag);
        } else {
            detailFragment = getChildFragmentManager().findFragmentByTag(detailsPortTransactionTag);
        }

        // A new detail is built only when none exists under the tag for the current orientation.
        if (detailFragment == null) {
            detailFragment = (Fragment) getDualPaneDetailFragment(bean, isLandScape, isAnimateOpen);
            if (isLandScape) {
                // In landscape it replaces whatever the detail container holds and slides in from
                // the right, with no exit animation.
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_right, 0).replace(detailViewId, detailFragment, detailsLandTransactionTag).commit();
            } else {
                // In portrait the detail is shown through BaseContainerSlidingFragment under the
                // portrait tag instead of the inline container.
                new BaseContainerSlidingFragment<>(detailFragment).addSlide(getActivity(), detailsPortTransactionTag);
            }
        } else {
            // An existing landscape detail is updated in place with the new bean. An existing
            // portrait detail is left as it is, with only selectedBaseBean changed.
            if (isLandScape) {
                ((OnDualPaneDetailChangedListener) detailFragment).OnDualPaneDetailChanged(bean);
            }
        }
    }


    /**
     * The object returned must also be a Fragment, because onDualPaneItemSelected casts it to one.
     */
    public abstract OnDualPaneDetailChangedListener getDualPaneDetailFragment(BaseBean bean, boolean isLandScape, boolean isAnimateOpen);

    /**
     * Called only when no list fragment is found under the list tag.
     */
    public abstract Fragment getDualPaneListFragment();

    @Override
    public void reAddDualPaneFragment() {

        // Replays the last selection without the open animation, and only while this fragment is
        // visible; with nothing selected it does nothing.
        if (selectedBaseBean != null && isVisible()) {
            onDualPaneItemSelected(selectedBaseBean, false);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The bean is stored as a Parcelable under "extra_base_bean", the same key
        // onActivityCreated reads back.
        outState.putParcelable("extra_base_bean", selectedBaseBean);
        outState.putInt(LIST_VIEW_ID, listViewId);
        outState.putInt(DETAILS__VIEW_ID, detailViewId);
        outState.putString(LIST_TRANSACTION_TAG, listTransactionTag);
        outState.putString(DETAILS_LAND_TRANSACTION_TAG, detailsLandTransactionTag);
        outState.putString(DETAILS_PORT_TRANSACTION_TAG, detailsPortTransactionTag);

        // In landscape the detail is removed from the child manager before the state is saved, so
        // it is not restored. A later reAddDualPaneFragment then finds no detail under the
        // landscape tag and creates a new one from the saved bean.
        if (isLandScape) {
            Fragment detailFragment = getChildFragmentManager().findFragmentByTag(detailsLandTransactionTag);
            if (detailFragment != null) {
                getChildFragmentManager().beginTransaction().remove(detailFragment).commit();
            }
        }
        super.onSaveInstanceState(outState);
    }
}
