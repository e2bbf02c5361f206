/*
 * Wraps a career-editing fragment in a popin. The positive action forwards to its send(), and
 * validity comes from its allFieldsIsValid().
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.ProfileEditCareerFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class ProfileEditCareerPopinFragment extends BasePopinDialogFragment<ProfileEditCareerFragment> {

    public ProfileEditCareerPopinFragment() {
        super();
    }

    @SuppressLint("ValidFragment")
    public ProfileEditCareerPopinFragment(ProfileEditCareerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void send() {
        this.fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        // When no wrapped fragment is set, this reports false instead of dereferencing null;
        // otherwise it returns the fragment's own check.
        return (this.fragment == null) ? false : this.fragment.allFieldsIsValid();
    }

}
