/*
 * Shows an F2F search form in a popin aligned to the top of the screen. The popin is valid when
 * the form's canSearch() is true. The positive action runs the search and then dismisses the popin
 * itself.
 */
package com.elrelio.android.ui.tablet.popin;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.elrelio.android.ui.fragment.F2FFormSearchFragment_;
import com.elrelio.core.ui.fragment.BasePopinDialogFragment;

public class F2FSearchPopinFragment extends BasePopinDialogFragment<F2FFormSearchFragment_> {

    public F2FSearchPopinFragment() {
        super();
    }

    /**
     * Stores the search form that send() and allFieldIsValidate() both call, so it must not be
     * null.
     */
    @SuppressLint("ValidFragment")
    public F2FSearchPopinFragment(F2FFormSearchFragment_ f2FFormSearchFragment) {
        super();
        this.fragment = f2FFormSearchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void send() {
        this.fragment.send();
        // Closing comes after send(), so the form has already issued its search when the popin
        // goes away.
        dismiss();
    }

    @Override
    public boolean allFieldIsValidate() {
        return this.fragment.canSearch();
    }

    @Override
    public boolean alignOnTop() {
        return true;
    }

    /**
     * Writes nothing extra, so the wrapped form reference is not kept in the bundle by this class.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
