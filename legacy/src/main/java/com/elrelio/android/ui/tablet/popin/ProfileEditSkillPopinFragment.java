/*
 * Wraps a skill-editing fragment in a popin. The positive action forwards to its send(), and
 * validity comes from its allFieldsIsValid(), guarded against a missing fragment.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.ProfileEditSkillFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class ProfileEditSkillPopinFragment extends BasePopinDialogFragment<ProfileEditSkillFragment> {

    public ProfileEditSkillPopinFragment() {
        super();
    }

    @SuppressLint("ValidFragment")
    public ProfileEditSkillPopinFragment(ProfileEditSkillFragment profileEditSkillFragment) {
        super();
        this.fragment = profileEditSkillFragment;
    }

    @Override
    public void send() {
        this.fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        // Yields false when the wrapped fragment is null rather than throwing; otherwise it
        // returns the fragment's own validation result.
        return (this.fragment == null) ? false :this.fragment.allFieldsIsValid();
    }

}
