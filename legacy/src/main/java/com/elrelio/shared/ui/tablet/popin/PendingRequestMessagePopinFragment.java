/*
 * Hosts a PendingRequestMessageFragment in the popin, with validation always passing. After the
 * inner fragment confirms, on tablets the popin closes itself by posting a close event.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.shared.ui.fragment.PendingRequestMessageFragment;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Utils;

/**
 * Wraps PendingRequestMessageFragment; the no-argument constructor lets the framework rebuild it.
 */
public class PendingRequestMessagePopinFragment extends BasePopinDialogFragment<PendingRequestMessageFragment> {

    public PendingRequestMessagePopinFragment() {
        super();
    }

    public PendingRequestMessagePopinFragment(final PendingRequestMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public void send() {
        fragment.sendConfirm();

        // The event is built with its no-argument constructor; if its popin id is null, the base
        // onClose dismisses every resumed popin, not only this one.
        if (Utils.isTablet(getActivity())) {
            BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
        }
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }
}
