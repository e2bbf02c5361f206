/*
 * Hosts a ProfileEditEducationCreateSchoolFragment in the popin and forwards validation and send
 * to it. It also reports a fixed popin id so that close events can target it.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.ProfileEditEducationCreateSchoolFragment;

public class ProfileEditEducationCreateSchoolPopinFragment extends BasePopinDialogFragment<ProfileEditEducationCreateSchoolFragment> {

    /**
     * A close event carrying this id dismisses this popin; popins with a different id or no id
     * ignore it.
     */
    public static final String POPIN_ID = "profile_edit_education_create_school_popin_id";

    public ProfileEditEducationCreateSchoolPopinFragment() {
        super();
    }

    public ProfileEditEducationCreateSchoolPopinFragment(final ProfileEditEducationCreateSchoolFragment fragment) {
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

    @Override
    public String getPopinId() {
        return POPIN_ID;
    }

}
