/*
 * Wraps a pending-request message fragment in a popin. On the positive action the fragment sends
 * its confirmation, and then, on tablets only, a CloseBasePopinDialogFragmentEvent is posted on
 * the shared bus. Validation always passes.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.PendingRequestMessageFragment;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.Utils;

public class PendingRequestMessagePopinFragment extends BasePopinDialogFragment<PendingRequestMessageFragment> {

    public PendingRequestMessagePopinFragment() {
        super();
    }

    /**
     * Stores the message fragment that send() confirms through; ValidFragment lint is suppressed
     * for the argument constructor.
     */
    @SuppressLint("ValidFragment")
    public PendingRequestMessagePopinFragment(PendingRequestMessageFragment messageFragment) {
        super();
        this.fragment = messageFragment;
    }

    @Override
    public void send() {
        this.fragment.sendConfirm();

        // The close event is posted only after sendConfirm() returns and only when Utils.isTablet
        // reports a tablet. On other devices, send() posts nothing.
        if(Utils.isTablet(getActivity())) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        }
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
