/*
 * Hosts a PostStatusFragment in the popin and forwards validation and sendMessage to it.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.PostStatusFragment;

public class PostStatusPopinFragment extends BasePopinDialogFragment<PostStatusFragment> {

    public PostStatusPopinFragment() {
        super();
    }

    public PostStatusPopinFragment(final PostStatusFragment fragment) {
        super(fragment);
        // This step is skipped for a rebuilt popin, whose fragment comes back from the child
        // manager.
        fragment.setEmbeddedInPopin(true);
    }

    @Override
    public void send() {
        fragment.sendMessage();
    }

    @Override
    public boolean allFieldIsValidate() {
        return fragment.allFieldsIsValid();
    }

}
