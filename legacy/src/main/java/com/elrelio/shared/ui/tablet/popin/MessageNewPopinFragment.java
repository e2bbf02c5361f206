/*
 * Hosts a MessageNewFragment in the popin. The positive button asks the inner fragment whether its
 * fields are valid, then either calls sendMessage or shows the base's empty-field toast.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.MessageNewFragment;

public class MessageNewPopinFragment extends BasePopinDialogFragment<MessageNewFragment> {

    public MessageNewPopinFragment() {
        super();
    }

    public MessageNewPopinFragment(final MessageNewFragment fragment) {
        super(fragment);
    }

    @Override
    public boolean allFieldIsValidate() {
        return fragment.allFieldsIsValid();
    }

    @Override
    public void send() {
        fragment.sendMessage();
    }
}
