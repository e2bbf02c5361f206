/*
 * Hosts a spoken-languages editing fragment in a popin. The positive action forwards to its
 * send(), while validation is fixed at true, so the popin never reports invalid input itself.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.ProfileEditSpokenLanguagesFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class ProfileEditSpokenLanguagesPopinFragment extends BasePopinDialogFragment<ProfileEditSpokenLanguagesFragment> {

    public ProfileEditSpokenLanguagesPopinFragment() {
        super();
    }

    /**
     * Stores the languages fragment that send() calls; ValidFragment lint is suppressed because
     * this constructor has a parameter.
     */
    @SuppressLint("ValidFragment")
    public ProfileEditSpokenLanguagesPopinFragment(ProfileEditSpokenLanguagesFragment profileEditSpokenLanguagesFragment) {
        super();
        this.fragment = profileEditSpokenLanguagesFragment;
    }

    @Override
    public void send() {
        this.fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
