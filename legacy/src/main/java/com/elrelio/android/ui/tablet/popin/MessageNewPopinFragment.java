/*
 * Wraps a new-message fragment in a popin. The positive action sends the message through
 * sendMessage(), and the popin's validity is the fragment's allFieldsIsValid() result.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.MessageNewFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class MessageNewPopinFragment extends BasePopinDialogFragment<MessageNewFragment> {

    public MessageNewPopinFragment() {
        super();
    }

    /**
     * Stores the message fragment in the inherited field, which both overrides below dereference,
     * so it must be non-null.
     */
    @SuppressLint("ValidFragment")
    public MessageNewPopinFragment(MessageNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void send() {
        this.fragment.sendMessage();
    }

    @Override
    public boolean allFieldIsValidate() {
        return this.fragment.allFieldsIsValid();
    }

}
