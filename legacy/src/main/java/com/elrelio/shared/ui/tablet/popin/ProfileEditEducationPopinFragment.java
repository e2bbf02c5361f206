/*
 * Hosts a ProfileEditEducationFragment in the popin. The positive button sends through it only
 * when its allFieldsIsValid returns true; otherwise the base shows its empty-field toast.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.ProfileEditEducationFragment;

public class ProfileEditEducationPopinFragment extends BasePopinDialogFragment<ProfileEditEducationFragment> {

    public ProfileEditEducationPopinFragment() {
        super();
    }

    public ProfileEditEducationPopinFragment(final ProfileEditEducationFragment fragment) {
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
