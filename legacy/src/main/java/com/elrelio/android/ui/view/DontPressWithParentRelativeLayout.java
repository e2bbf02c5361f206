/*
 * RelativeLayout that ignores a pressed state while its parent is pressed, so it does not light up
 * when the parent's press is passed down, while unpressing always goes through.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class DontPressWithParentRelativeLayout extends RelativeLayout {
    public DontPressWithParentRelativeLayout(Context context) {
        super(context);
    }

    public DontPressWithParentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DontPressWithParentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        // If the parent is pressed, do not set to pressed.
        if (pressed && getParent() instanceof View && ((View) getParent()).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }
}
