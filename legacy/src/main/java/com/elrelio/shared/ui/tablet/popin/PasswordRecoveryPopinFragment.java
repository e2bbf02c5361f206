/*
 * Hosts a PasswordRecoveryFragment in the popin and hands both validation and sending to it.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.PasswordRecoveryFragment;

public class PasswordRecoveryPopinFragment extends BasePopinDialogFragment<PasswordRecoveryFragment> {

    public PasswordRecoveryPopinFragment() {
        super();
    }

    public PasswordRecoveryPopinFragment(final PasswordRecoveryFragment fragment) {
        super(fragment);
        // Only this constructor flags the inner fragment; a popin rebuilt through the no-argument
        // constructor leaves the fragment untouched.
        fragment.setEmbeddedInPopin(true);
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
