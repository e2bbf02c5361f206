/*
 * Wraps an education-editing fragment in a popin. The positive action forwards to its send(), and
 * the popin's validity is the fragment's allFieldsIsValid() result.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.ProfileEditEducationFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class ProfileEditEducationPopinFragment extends BasePopinDialogFragment<ProfileEditEducationFragment> {

    public ProfileEditEducationPopinFragment() {
        super();
    }

    /**
     * Keeps the given fragment in the inherited field, which both overrides dereference, so it
     * must be non-null.
     */
    @SuppressLint("ValidFragment")
    public ProfileEditEducationPopinFragment(ProfileEditEducationFragment fragment) {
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
