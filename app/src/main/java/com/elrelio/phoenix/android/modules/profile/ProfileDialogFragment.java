/*
 * Inflates the profile popup layout, binds its click handler, stretches the dialog window to full
 * width, and closes the dialog when the agree button is tapped.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseDialogFragment;

/**
 * Popup shown on a profile to a member without premium; its agree button closes it.
 */
public class ProfileDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_profile, container, false);
        // The unbinder is kept in the base class field so the bindings can be released later;
        // binding must follow inflation because it looks views up in rootView.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Window window = getDialog().getWindow();
        if (window != null) {
            // Full width, with height fitting the content; the null check skips sizing when the
            // dialog has no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                             ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.popup_agree)
    public void removePopup() {
        dismiss();
    }
}
