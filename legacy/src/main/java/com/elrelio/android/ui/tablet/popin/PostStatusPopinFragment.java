/*
 * Hosts a status-posting fragment in a popin. The fragment is flagged as embedded at construction,
 * its sendMessage() is the positive action, and its allFieldsIsValid() decides whether the popin
 * is valid.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.PostStatusFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class PostStatusPopinFragment extends BasePopinDialogFragment<PostStatusFragment> {

    public PostStatusPopinFragment() {
        super();
    }

    @SuppressLint("ValidFragment")
    public PostStatusPopinFragment(PostStatusFragment fragment) {
        super();
        this.fragment = fragment;
        // Runs immediately on the argument, so a null fragment throws here. It marks the fragment
        // as shown inside a popin before anything else uses it.
        this.fragment.setEmbeddedInPopin(true);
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
