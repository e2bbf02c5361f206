/*
 * Hosts an F2F get-on-top fragment as a display-only popin: the positive button is hidden, send()
 * does nothing, and validation always passes.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.F2FGetOnTopFragment_;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class GetOnTopPopinFragment extends BasePopinDialogFragment<F2FGetOnTopFragment_> {

    public GetOnTopPopinFragment() {
        super();
    }

    /**
     * Stores the displayed fragment; ValidFragment lint is suppressed because the constructor
     * takes an argument.
     */
    @SuppressLint("ValidFragment")
    public GetOnTopPopinFragment(F2FGetOnTopFragment_ fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void send() {
        // nothing
    }

    /**
     * Returning false hides the positive button, which is consistent with send() having nothing to
     * do.
     */
    @Override
    protected boolean showPositiveButton() {
        return false;
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
