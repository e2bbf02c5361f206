/*
 * Wraps an AdvancedSearchSchoolPickFragment in the base popin. Validation always passes, so each
 * positive-button tap goes straight to the inner fragment's send, and the base does not dismiss
 * the popin after it.
 */
package com.elrelio.shared.ui.tablet.popin;

import com.elrelio.shared.ui.fragment.AdvancedSearchSchoolPickFragment;

public class AdvancedSearchSchoolPickPopinFragment extends BasePopinDialogFragment<AdvancedSearchSchoolPickFragment> {

    public AdvancedSearchSchoolPickPopinFragment() {
        super();
    }

    public AdvancedSearchSchoolPickPopinFragment(final AdvancedSearchSchoolPickFragment fragment) {
        super(fragment);
    }

    @Override
    public void send() {
        fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
