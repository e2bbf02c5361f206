package com.elrelio.phoenix.android.modules.core;

import androidx.fragment.app.DialogFragment;

import butterknife.Unbinder;

/**
 * Base of the app dialogs: keeps the ButterKnife binding made in onCreateView and releases it with
 * the view.
 */
public abstract class BaseDialogFragment extends DialogFragment implements BaseContract.View {

    /**
     * Set by subclasses from ButterKnife.bind in onCreateView.
     */
    public Unbinder mUnbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
