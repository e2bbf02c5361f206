/*
 * Hosts a school signup form in a popin. The positive action saves the form through saveScreen(),
 * and the popin's validity is the form's allFieldsAreValid() result.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.SchoolFormSignupFragment_;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class SchoolFormSignupPopinFragment extends BasePopinDialogFragment<SchoolFormSignupFragment_> {

    public SchoolFormSignupPopinFragment() {
        super();
    }

    /**
     * Stores the form as the inherited wrapped fragment; ValidFragment lint is suppressed because
     * this constructor takes an argument.
     */
    @SuppressLint("ValidFragment")
    public SchoolFormSignupPopinFragment(SchoolFormSignupFragment_ fragment) {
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
