/*
 * A progress button for subscribing, built on BaseProgressButton. The overrides supply the base
 * class with fixed drawables and strings for each phase, and the failure text comes from
 * setFailedString. Each constructor widens the horizontal padding of the inherited text view once
 * the base class has set it up.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrelio.android.R;
import com.elrelio.core.ui.view.BaseProgressButton;

public class PremiumSubscribeButton extends BaseProgressButton {
    private String failedString;

    public PremiumSubscribeButton(Context context) {
        super(context);
        changePadding();
    }

    public PremiumSubscribeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        changePadding();
    }

    public PremiumSubscribeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        changePadding();
    }

    /**
     * Runs after super, because it uses the inherited context and textView fields; the vertical
     * padding is reset to 0.
     */
    private void changePadding() {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.general_padding);
        textView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public int getTryBackground() {
        // The try and progress phases share the same background and the same loading text.
        return R.drawable.kumquat_orange_button;
    }

    @Override
    public int getProgressBackground() {
        return R.drawable.kumquat_orange_button;
    }

    @Override
    public String getTryString() {
        return context.getString(R.string.loading_in_progress);
    }

    @Override
    public String getProgressString() {
        return context.getString(R.string.loading_in_progress);
    }

    /**
     * Done text, failed background and try icon are left empty as null or 0, and the try icon is
     * turned off.
     */
    @Override
    public String getDoneString() {
        return null;
    }

    @Override
    public String getFailedString() {
        // Null until setFailedString is called.
        return failedString;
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

    public void setText(String text){
        textView.setText(text);
    }

    public String getText(){
        return textView.getText().toString();
    }

    public void setFailedString(String failedString){
        this.failedString = failedString;
    }
}
