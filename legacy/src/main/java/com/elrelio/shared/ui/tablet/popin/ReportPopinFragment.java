/*
 * Hosts a ReportFragment in the popin and forwards the field check and sendMessage to it. An
 * invalid check shows the base's empty-field toast.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.ReportFragment;

public class ReportPopinFragment extends BasePopinDialogFragment<ReportFragment> {

    public ReportPopinFragment() {
    }

    public ReportPopinFragment(final ReportFragment fragment) {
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
