/*
 * Hosts a create-school fragment from education editing in a popin. The positive action forwards
 * to its send(), and validity follows its allFieldsIsValid(). The popin also reports a fixed
 * identifier through getPopinId().
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.ProfileEditEducationCreateSchoolFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class ProfileEditEducationCreateSchoolPopinFragment extends
        BasePopinDialogFragment<ProfileEditEducationCreateSchoolFragment> {

    /**
     * Constant key for this popin type, exposed publicly so other code can refer to the same
     * identifier.
     */
    public final static String POPIN_ID = "profile_edit_education_create_school_popin_id";

    public ProfileEditEducationCreateSchoolPopinFragment() {
        super();
    }

    /**
     * Stores the create-school fragment used by send() and allFieldIsValidate(); ValidFragment
     * lint is suppressed because the constructor has a parameter.
     */
    @SuppressLint("ValidFragment")
    public ProfileEditEducationCreateSchoolPopinFragment(
            ProfileEditEducationCreateSchoolFragment profileEditEducationCreateSchoolFragment) {
        super();
        this.fragment = profileEditEducationCreateSchoolFragment;
    }

    @Override
    public void send() {
        this.fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return this.fragment.allFieldsIsValid();
    }

    /**
     * Overrides the base identifier with POPIN_ID, so every instance of this class reports the
     * same string.
     */
    @Override
    public String getPopinId() {
        return POPIN_ID;
    }
}
