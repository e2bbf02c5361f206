/*
 * Hosts a ProfileEditCareerFragment in the popin; validation and send both go to the inner
 * fragment.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.ProfileEditCareerFragment;

public class ProfileEditCareerPopinFragment extends BasePopinDialogFragment<ProfileEditCareerFragment> {

    public ProfileEditCareerPopinFragment() {
        super();
    }

    public ProfileEditCareerPopinFragment(final ProfileEditCareerFragment fragment) {
        super(fragment);
    }

    @Override
    public void send() {
        fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        // A null inner fragment counts as invalid and brings up the empty-field toast; send has no
        // such guard.
        return fragment == null ? false : fragment.allFieldsIsValid();
    }

}
