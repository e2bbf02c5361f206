/*
 * Hosts a ProfileEditIntroductionFragment in the popin, leaving both validation and sending to the
 * inner fragment. A failed check shows the base's empty-field toast instead of sending.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.ProfileEditIntroductionFragment;

public class ProfileEditIntroductionPopinFragment  extends BasePopinDialogFragment<ProfileEditIntroductionFragment> {

    public ProfileEditIntroductionPopinFragment() {
        super();
    }

    public ProfileEditIntroductionPopinFragment(final ProfileEditIntroductionFragment fragment) {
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
