/*
 * Wraps a school-pick search fragment in the popin dialog base. The positive action is forwarded
 * to the wrapped fragment's send(), and validation is fixed at true.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;

import com.elrelio.android.ui.fragment.AdvancedSearchSchoolPickFragment;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class AdvancedSearchSchoolPickPopinFragment extends BasePopinDialogFragment<AdvancedSearchSchoolPickFragment> {

    public AdvancedSearchSchoolPickPopinFragment() {
        super();
    }

    /**
     * Lint's ValidFragment check is suppressed because this constructor takes an argument. It
     * stores the content fragment in the inherited field, while the public no-argument constructor
     * remains for framework re-creation.
     */
    @SuppressLint("ValidFragment")
    public AdvancedSearchSchoolPickPopinFragment(AdvancedSearchSchoolPickFragment advancedSearchSchoolPickFragment) {
        super();
        this.fragment = advancedSearchSchoolPickFragment;
    }

    @Override
    public void send() {
        this.fragment.send();
    }

    @Override
    public boolean allFieldIsValidate() {
        return true;
    }

}
