package com.elrelio.shared.ui.tablet.slide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.util.Utils;

/**
 * Hosts one child fragment of type T inside a plain full-size FrameLayout whose id is generated at
 * view creation.
 */
public class BaseContainerSlidingFragment<T extends Fragment> extends BaseSlidingFragment {

	private int rootId;
	protected T fragment;
    private int currentOrientation;
    private static final String KEY_ROOT_ID = "container_root_id";

    public BaseContainerSlidingFragment() {
    }

    public BaseContainerSlidingFragment(T f) {
        super();
        this.fragment = f;
    }

	@Override
	protected void updateUI() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored container keeps its root id, so its restored child finds it again.
		if (savedInstanceState != null) {
			this.rootId = savedInstanceState.getInt(KEY_ROOT_ID);
			this.fragment = (T) getFragmentManager().findFragmentById(this.rootId);
		}
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.currentOrientation = getActivity().getResources().getConfiguration().orientation;
		FrameLayout root = new FrameLayout(getActivity());
		// The id is generated once, so the child is added against the id of the current root.
		if (this.rootId == 0) {
			this.rootId = Utils.generateViewId();
		}
		root.setId(this.rootId);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.setBackgroundResource(R.color.window_background);
		return root;
	}

	@Override
	protected void onReadyToActionClick(View v) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The child is added only on a fresh start; after a restore the fragment manager
		// re-attaches it itself.
		if (savedInstanceState == null && this.fragment != null) {
			getFragmentManager().beginTransaction().add(rootId, this.fragment).commit();
		}
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // When the orientation changed since the view was built, the child is removed before state
        // is saved, so it is not restored with the container. The root id is saved so the
        // recreated container keeps it.
        if (this.fragment != null && this.currentOrientation != getActivity().getResources().getConfiguration().orientation) {
            getFragmentManager().beginTransaction().remove(this.fragment).commitAllowingStateLoss();
        }
        outState.putInt(KEY_ROOT_ID, this.rootId);
        super.onSaveInstanceState(outState);
    }

	@Override
	public void onClosed() {
		if (this.fragment != null) {
			getFragmentManager().beginTransaction().remove(this.fragment).commitAllowingStateLoss();
		}
		super.onClosed();
	}

	@Override
	public void onBackPressed() {
		if (this.fragment != null) {
			getFragmentManager().beginTransaction().remove(this.fragment).commitAllowingStateLoss();
		}
		super.onBackPressed();
	}

}
