/*
 * A progress button labelled with validate, validating and done strings. Unlike the login and
 * connect buttons, it keeps the base layout and returns no done background.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrelio.core.R;

/**
 * Custom button to make a password recovery
 * 
 */

public class PasswordRecoveryButton extends BaseProgressButton {

    public PasswordRecoveryButton(final Context context) {
        super(context);
    }

    public PasswordRecoveryButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordRecoveryButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getTryString() {
        // Looked up through the context stored by the base class's initView, so the label follows
        // the current resources.
        return context.getString(R.string.onboard_btn_validate);
    }

    @Override
    public String getProgressString() {
        return context.getString(R.string.onboard_btn_validating);
    }

    @Override
    public String getDoneString() {
        return context.getString(R.string.add_to_contact_done);
    }

    @Override
    public String getFailedString() {
        // FAILED gets null text and background resource 0, leaving it without a label or drawable
        // of its own.
        return null;
    }

    @Override
    public int getTryBackground() {
        return R.drawable.kumquat_orange_button;
    }

    @Override
    public int getProgressBackground() {
        return R.drawable.kumquat_orange_button;
    }

    @Override
    public int getFailedBackground() {
        return 0;
    }

    @Override
    public int getTryIcon() {
        // Not used, because isShowTryIcon returns false.
        return 0;
    }

    @Override
    public boolean isShowTryIcon() {
        return false;
    }

    /**
     * With 0, DONE shows the default text colour and no background, so the finished button appears
     * as plain text.
     */
    @Override
    public int getDoneBackground() {
        return 0;
    }

}
