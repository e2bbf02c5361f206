/*
 * Wraps a report fragment in a popin. The positive action sends the report through sendMessage(),
 * and the popin is valid exactly when allFieldsAreValid() holds.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.core.ui.fragment.BasePopinDialogFragment;
import com.elrelio.core.ui.fragment.ReportFragment;

public class ReportPopinFragment extends BasePopinDialogFragment<ReportFragment> {

    public ReportPopinFragment() {
        super();
    }

    /**
     * Keeps the report fragment that both overrides dereference, so a null argument makes them
     * throw.
     */
    @SuppressLint("ValidFragment")
    public ReportPopinFragment(ReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void send() {
        this.fragment.sendMessage();
    }

    @Override
    public boolean allFieldIsValidate() {
        return this.fragment.allFieldsAreValid();
    }

}
