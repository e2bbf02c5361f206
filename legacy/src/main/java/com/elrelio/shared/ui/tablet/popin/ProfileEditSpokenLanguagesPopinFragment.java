/*
 * Hosts a ProfileEditSpokenLanguagesFragment in the popin with validation always passing, so each
 * positive-button tap calls the inner fragment's send.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.ProfileEditSpokenLanguagesFragment;

public class ProfileEditSpokenLanguagesPopinFragment extends BasePopinDialogFragment<ProfileEditSpokenLanguagesFragment> {

    public ProfileEditSpokenLanguagesPopinFragment() {
        super();
    }

    public ProfileEditSpokenLanguagesPopinFragment(final ProfileEditSpokenLanguagesFragment fragment) {
        super(fragment);
    }

    @Override
    public void send() {
        fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        // Nothing is checked here, so the empty-field toast never appears for this popin.
        return true;
    }

}
