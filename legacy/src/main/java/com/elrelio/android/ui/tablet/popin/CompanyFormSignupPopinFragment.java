/*
 * Hosts a company signup form in a popin. The positive action saves the form through saveScreen(),
 * and the popin's validity mirrors the form's allFieldsAreValid() result.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.CompanyFormSignupFragment_;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class CompanyFormSignupPopinFragment extends BasePopinDialogFragment<CompanyFormSignupFragment_> {

    public CompanyFormSignupPopinFragment() {
        super();
    }

    /**
     * Stores the form in the inherited field, which both send() and allFieldIsValidate()
     * dereference, so a null argument makes either call throw.
     */
    @SuppressLint("ValidFragment")
    public CompanyFormSignupPopinFragment(CompanyFormSignupFragment_ fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void send() {
        this.fragment.saveScreen();
    }

    @Override
    public boolean allFieldIsValidate() {
        return this.fragment.allFieldsAreValid();
    }
}
