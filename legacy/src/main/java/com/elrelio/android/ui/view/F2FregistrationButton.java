/*
 * Configures a BaseProgressButton for face-to-face registration by supplying its per-state look.
 * The try and progress states both use the orange drawable and the loading text, and the done
 * state uses the done text. The failed background, failed text and try icon are 0 or null, and the
 * try icon is turned off.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrelio.android.R;
import com.elrelio.core.ui.view.BaseProgressButton;

public class F2FregistrationButton extends BaseProgressButton {


    public F2FregistrationButton(final Context context) {
        super(context);
    }

    public F2FregistrationButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public F2FregistrationButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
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
    public String getTryString() {
        return context.getString(R.string.loading_in_progress);
    }

    @Override
    public String getProgressString() {
        return context.getString(R.string.loading_in_progress);
    }

    @Override
    public String getDoneString() {
        return context.getString(R.string.action_done);
    }

    @Override
    public String getFailedString() {
        return null;
    }

    @Override
    public int getTryIcon() {
        return 0;
    }

    @Override
    public boolean isShowTryIcon() {
        return false;
    }

    /**
     * Sets the label from a string resource on textView, a field inherited from
     * BaseProgressButton, as context is in the getters.
     */
    public void setText(int textResId) {
        textView.setText(textResId);
    }
}
