/*
 * Hosts a profile-header editing fragment in a popin. The positive action forwards to its send(),
 * and validation is taken from its allFieldsIsValid().
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.ProfileEditHeaderFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class ProfileEditHeaderPopinFragment extends BasePopinDialogFragment<ProfileEditHeaderFragment> {

    public ProfileEditHeaderPopinFragment() {
        super();
    }

    /**
     * Stores the header fragment for the two overrides; ValidFragment lint is suppressed because
     * this constructor takes an argument.
     */
    @SuppressLint("ValidFragment")
    public ProfileEditHeaderPopinFragment(ProfileEditHeaderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void send() {
        this.fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return this.fragment.allFieldsIsValid();
    }

}
