/*
 * Hosts a ProfileEditInterestsFragment in the popin and leaves the field check and send to it. A
 * failed check ends in the base's empty-field toast, and nothing is sent.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.ProfileEditInterestsFragment;

public class ProfileEditInterestsPopinFragment  extends BasePopinDialogFragment<ProfileEditInterestsFragment> {

    public ProfileEditInterestsPopinFragment() {
        super();
    }

    public ProfileEditInterestsPopinFragment(final ProfileEditInterestsFragment fragment) {
        super(fragment);
    }

    @Override
    public void send() {
        fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return fragment.allFieldsIsValid();
    }

}
