/*
 * Wires the delete_account_remove view of a DeleteAccountDisableAccountFragment so taps call
 * openPopUp. It keeps that view so unbind can remove the listener and release the fragment.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class DeleteAccountDisableAccountFragment_ViewBinding implements Unbinder {
    public DeleteAccountDisableAccountFragment target;

    public View deleteAccountRemoveView;

    public DeleteAccountDisableAccountFragment_ViewBinding(final DeleteAccountDisableAccountFragment target,
                                                           final View source) {
        this.target = target;

        View view;
        // Throws if the view is absent from source, so the layout must contain
        // delete_account_remove.
        view = Utils.findRequiredView(source, R.id.delete_account_remove, "method 'openPopUp'");
        deleteAccountRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                // The listener captures the target parameter, not the field, so it keeps calling
                // this fragment until unbind removes the listener.
                target.openPopUp();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.deleteAccountRemoveView.setOnClickListener(null);
        this.deleteAccountRemoveView = null;
    }
}
