package com.elrelio.phoenix.android.modules.core;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import icepick.Icepick;

/**
 * Base of the app fragments: keeps the ButterKnife binding made in onCreateView and releases it
 * with the view, saves the @State fields, and lets the host ask whether back may leave the page.
 */
public abstract class BaseFragment extends Fragment implements BaseContract.View {

    /**
     * Set by subclasses from ButterKnife.bind in onCreateView.
     */
    public Unbinder mUnbinder;

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after unbinding, because a second unbind throws.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Called by the host activity on back. Returns true when the fragment has nothing of its own
     * to undo and the host may handle back; false when the fragment handled it.
     */
    public boolean onBackPressed() {
        return true;
    }
}
