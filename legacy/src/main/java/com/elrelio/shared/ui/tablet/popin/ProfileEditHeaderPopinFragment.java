/*
 * Hosts a ProfileEditHeaderFragment in the popin. Each positive-button tap checks the inner
 * fragment's fields, then either sends through it or shows the empty-field toast.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.ProfileEditHeaderFragment;

public class ProfileEditHeaderPopinFragment extends BasePopinDialogFragment<ProfileEditHeaderFragment> {

    public ProfileEditHeaderPopinFragment() {
        super();
    }

    public ProfileEditHeaderPopinFragment(final ProfileEditHeaderFragment fragment) {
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
