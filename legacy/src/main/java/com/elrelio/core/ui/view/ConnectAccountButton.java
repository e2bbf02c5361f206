/*
 * A progress button whose label comes from the caller through setText. That same label shows in
 * the try, in-progress and done states, all on the orange drawable inside the dark layout.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrelio.core.R;

public class ConnectAccountButton extends BaseProgressButton {

    /**
     * Null until setText is first called, so the TRY state entered during construction shows no
     * label.
     */
    private String mText;

    public ConnectAccountButton(final Context context) {
        super(context);
    }

    public ConnectAccountButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectAccountButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getTryString() {
        return mText;
    }

    @Override
    public String getProgressString() {
        return mText;
    }

    @Override
    public String getDoneString() {
        return mText;
    }

    /**
     * FAILED gets null text and background resource 0 here, so it has no label or drawable of its
     * own.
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
     * Updates the visible label at once and is also what later refreshState calls read, so set it
     * before changing state.
     */
    public void setText(final String text) {
        mText = text;
        textView.setText(text);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.button_base_progress_dark;
    }
}
