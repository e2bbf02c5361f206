/*
 * Puts the recruiter variant of the F2F registration form into a popin whose positive action calls
 * the form's sendRequest(). Validation always reports true, so any field checking has to happen
 * inside the wrapped fragment.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.elrelio.android.ui.fragment.F2FRegistrationFormRecruiterFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class F2FRegistrationFormPopinFragment extends BasePopinDialogFragment<F2FRegistrationFormRecruiterFragment> {

    public F2FRegistrationFormPopinFragment() {
        super();
    }

    /**
     * Keeps the given form as the wrapped fragment used by send(); ValidFragment lint is
     * suppressed because the constructor has a parameter.
     */
    @SuppressLint("ValidFragment")
    public F2FRegistrationFormPopinFragment(F2FRegistrationFormRecruiterFragment f2FRegistrationFormRecruiterFragment) {
        super();
        this.fragment = f2FRegistrationFormRecruiterFragment;
    }

    /**
     * Only delegates to the base, adding no setup of its own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void send() {
        this.fragment.sendRequest();
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
