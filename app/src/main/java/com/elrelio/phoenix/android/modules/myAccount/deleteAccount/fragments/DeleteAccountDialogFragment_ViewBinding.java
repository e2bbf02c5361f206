/*
 * Connects the yes and no buttons of a DeleteAccountDialogFragment's view to its removeAccount and
 * goToMainScreen methods. It keeps the views so unbind can detach the listeners and drop the
 * fragment reference.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.android.R;

public final class DeleteAccountDialogFragment_ViewBinding implements Unbinder {
    public DeleteAccountDialogFragment target;

    public View buttonNoView;

    public View buttonYesView;

    public DeleteAccountDialogFragment_ViewBinding(final DeleteAccountDialogFragment target, final View source) {
        this.target = target;

        View view;
        // Throws if button_no is missing from source; the quoted text names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.button_no, "method 'goToMainScreen'");
        buttonNoView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps triggers
        // goToMainScreen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.goToMainScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_yes, "method 'removeAccount'");
        buttonYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.removeAccount();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here rather than touching views already set to null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.buttonNoView.setOnClickListener(null);
        this.buttonNoView = null;
        this.buttonYesView.setOnClickListener(null);
        this.buttonYesView = null;
    }
}
