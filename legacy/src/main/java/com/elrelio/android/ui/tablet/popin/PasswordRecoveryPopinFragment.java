/*
 * Hosts a password recovery fragment in a popin. The positive action forwards to its send(), and
 * the popin is valid exactly when the fragment's allFieldsIsValid() returns true.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.core.ui.fragment.BasePopinDialogFragment;
import com.elrelio.core.ui.fragment.PasswordRecoveryFragment;

public class PasswordRecoveryPopinFragment extends BasePopinDialogFragment<PasswordRecoveryFragment> {

    public PasswordRecoveryPopinFragment() {
        super();
    }

    /**
     * Keeps the recovery fragment as the inherited wrapped fragment; ValidFragment lint is
     * suppressed because this constructor takes an argument.
     */
    @SuppressLint("ValidFragment")
    public PasswordRecoveryPopinFragment(PasswordRecoveryFragment passwordRecoveryFragment) {
        super();
        this.fragment = passwordRecoveryFragment;
    }

    @Override
    public void send() {
        this.fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return this.fragment.allFieldsIsValid();
    }

}
