/*
 * Hosts a profile-introduction editing fragment in a popin. The positive action forwards to its
 * send(), and the popin's validity mirrors the fragment's allFieldsIsValid().
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.ProfileEditIntroductionFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class ProfileEditIntroductionPopinFragment extends BasePopinDialogFragment<ProfileEditIntroductionFragment> {

    public ProfileEditIntroductionPopinFragment() {
        super();
    }

    /**
     * Stores the introduction fragment; ValidFragment lint is suppressed for the argument
     * constructor, while the no-argument one remains for re-creation.
     */
    @SuppressLint("ValidFragment")
    public ProfileEditIntroductionPopinFragment(ProfileEditIntroductionFragment fragment) {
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
