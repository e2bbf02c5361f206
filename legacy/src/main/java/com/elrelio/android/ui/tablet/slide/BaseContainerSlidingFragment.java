/*
 * Hosts one child fragment inside a full-size FrameLayout that serves as the sliding panel's
 * content. The container is given a generated view id on first creation. That id is saved and
 * restored, so a recreated container keeps it and the child can be looked up by it. The child is
 * added only when there is no saved state. It is removed when the panel closes, when back is
 * pressed, or when the orientation changed before state is saved.
 */
package com.elrelio.android.ui.tablet.slide;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrelio.android.R;
import com.elrelio.core.util.common.Utils;

public class BaseContainerSlidingFragment<T extends Fragment> extends BaseSlidingFragment {

    /**
     * Child shown in the container; null after the no-arg constructor unless onCreate finds it
     * again, and both the add and removeChild skip a null child.
     */
    protected T fragment;
    /**
     * Zero means no id yet; onCreateView generates one only then, so an id restored in onCreate is
     * reused rather than replaced.
     */
    private int rootId;
    /**
     * Orientation captured when the view is built, compared in onSaveInstanceState to tell a
     * rotation from other state saves.
     */
    private int currentOrientation;
    private static final String KEY_ROOT_ID = "container_root_id";


    public BaseContainerSlidingFragment()
    {

    }
    /**
     * Android recreates fragments through the no-arg constructor, so after recreation the child
     * comes from the lookup in onCreate instead of this argument.
     */
    @SuppressLint("ValidFragment")
    public BaseContainerSlidingFragment(T fragment)
    {
        this.fragment = fragment;
    }

    @Override
    protected void onReadyToActionClick(View v)
    {

    }

    @Override
    protected void updateUI() {
        // nothing to do
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            rootId = savedInstanceState.getInt(KEY_ROOT_ID);
            // The restored child is found again by its container, so closing the panel removes it.
            fragment = (T) getFragmentManager().findFragmentById(rootId);
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        currentOrientation = getActivity().getResources().getConfiguration().orientation;
        FrameLayout root = new FrameLayout(getActivity());
        // First creation: rootId is 0, so a fresh id is generated; after a restore, onCreate
        // already set rootId and the same id is kept.
        if (rootId == 0)
            rootId = Utils.generateViewId();
        root.setId(rootId);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundResource(R.color.window_background);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // With saved state the fragment manager restores the child itself, so adding it again here
        // would put a second copy in the container.
        if (savedInstanceState == null && fragment != null)
        {
            getFragmentManager().beginTransaction()
                    .add(rootId, fragment)
                    .commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // On rotation the child is dropped before state is saved. The container id is saved so
        // the recreated container keeps it.
        if (currentOrientation != getActivity().getResources().getConfiguration().orientation)
            removeChild();
        outState.putInt(KEY_ROOT_ID, rootId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClosed()
    {
        // The child is removed before super pops this panel's back stack entry.
        removeChild();
        super.onClosed();
    }

    @Override
    public void onBackPressed()
    {
        removeChild();
        super.onBackPressed();
    }

    private void removeChild()
    {
        // removeChild also runs inside onSaveInstanceState, where a plain commit can throw once
        // the host's state is saved; this commit form lets the removal through.
        if (fragment != null)
            getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
