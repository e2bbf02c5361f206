/*
 * Binds a DeleteAccountReasonFragment to its layout: it fills six view fields on the fragment and
 * routes taps on the next button to disableAccount. On unbind it nulls those fields and removes
 * the listener, so the fragment no longer holds the views.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.elrelio.phoenix.android.R;

public final class DeleteAccountReasonFragment_ViewBinding implements Unbinder {
    public DeleteAccountReasonFragment target;

    public View nextButtonView;

    public DeleteAccountReasonFragment_ViewBinding(final DeleteAccountReasonFragment target,
                                                   final View source) {
        this.target = target;

        View view;
        // One lookup serves both the mNextBtn field and the click handler, hence the combined
        // description used in the missing-view error.
        view = Utils.findRequiredView(source, R.id.delete_account_next, "field " +
            "'mNextBtn' and method 'disableAccount'");
        // castView throws if the view at delete_account_next is not a Button.
        target.mNextBtn =
            Utils.castView(view, R.id.delete_account_next, "field 'mNextBtn'",
                Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.disableAccount();
            }
        });

        // Each findRequiredViewAsType call throws when the id is missing or the view has a
        // different type, so the layout must supply all of these.
        target.mNbCharactersMax = Utils.findRequiredViewAsType(source,
                R.id.delete_account_reason_nb_caracters_max,
            "field 'mNbCharactersMax'", TextView.class);
        target.mNbCharacters = Utils.findRequiredViewAsType(source,
                R.id.delete_account_reason_nb_caracters,
            "field 'mNbCharacters'", TextView.class);
        target.mInput = Utils.findRequiredViewAsType(source,
                R.id.delete_account_input_password,
            "field 'mInput'", AppCompatEditText.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source,
                R.id.delete_account_input_reason_layout, "field 'mInputLayout'",
            TextInputLayout.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source,
                R.id.delete_account_radio_group
            , "field 'mRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local because the field is nulled below while the fragment's fields
        // still need clearing.
        final DeleteAccountReasonFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNextBtn = null;
        target.mNbCharactersMax = null;
        target.mNbCharacters = null;
        target.mInput = null;
        target.mInputLayout = null;
        target.mRadioGroup = null;

        // nextButtonView keeps the button even after mNextBtn is nulled, letting its listener be
        // removed.
        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
    }
}
