/*
 * A progress button for logging in. It uses connect, connecting and connected labels from string
 * resources, the orange drawable in the try, progress and done states, and the dark layout.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrelio.core.R;

public class LoginButton extends BaseProgressButton {

    public LoginButton(final Context context) {
        super(context);
    }

    public LoginButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getTryString() {
        // Read from the context each time refreshState enters this state.
        return context.getString(R.string.login_connect);
    }

    @Override
    public String getProgressString() {
        return context.getString(R.string.login_connecting);
    }

    @Override
    public String getDoneString() {
        return context.getString(R.string.login_connected);
    }

    /**
     * FAILED gets null text and background resource 0, so it has no label or drawable of its own.
     */
    @Override
    public String getFailedString() {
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

    /**
     * Not used, because isShowTryIcon returns false.
     */
    @Override
    public int getTryIcon() {
        return 0;
    }

    @Override
    public boolean isShowTryIcon() {
        return false;
    }

    @Override
    public int getDoneBackground() {
        return R.drawable.kumquat_orange_button;
    }

    /**
     * Chosen instead of the base layout; the base constructor reads it before this class's
     * constructor body runs.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.button_base_progress_dark;
    }

}
