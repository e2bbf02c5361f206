/*
 * Wraps an interests-editing fragment in a popin. The positive action forwards to its send(), and
 * the popin is valid when the fragment's allFieldsIsValid() is true.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.ProfileEditInterestsFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class ProfileEditInterestsPopinFragment extends BasePopinDialogFragment<ProfileEditInterestsFragment> {

    public ProfileEditInterestsPopinFragment() {
        super();
    }

    /**
     * Keeps the interests fragment as the inherited wrapped fragment; both send() and
     * allFieldIsValidate() dereference it.
     */
    @SuppressLint("ValidFragment")
    public ProfileEditInterestsPopinFragment(ProfileEditInterestsFragment fragment) {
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
