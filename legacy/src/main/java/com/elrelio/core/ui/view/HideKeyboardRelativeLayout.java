/*
 * Hides the soft keyboard when a touch reaches this layout's own onTouchEvent, which happens only
 * when no child has consumed the touch.
 */
package com.elrelio.core.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.elrelio.core.util.common.Utils;

/**
 * A RelativeLayout that hides the soft keyboard when the user touches it outside its children.
 */
public class HideKeyboardRelativeLayout extends RelativeLayout {

    public HideKeyboardRelativeLayout(Context context) {
        super(context);
    }

    public HideKeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideKeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN, so once per gesture, and only when the view's context is
        // itself an Activity; a wrapped context skips the call.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getContext() instanceof Activity) {
            Utils.hideKeyboard((Activity) getContext());
        }
        return super.onTouchEvent(event);
    }
}
