/*
 * A RelativeLayout that does not show itself pressed while its parent is pressed, so pressing a
 * whole row does not also highlight this child.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class DontPressWithParentRelativeLayout extends RelativeLayout{

	public DontPressWithParentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DontPressWithParentRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DontPressWithParentRelativeLayout(Context context) {
		super(context);
	}
	
	@Override
	public void setPressed(boolean pressed) {
		// Releasing the press always goes through. A press is dropped only when the parent is a
		// View that is already pressed.
		if (!pressed || !(getParent() instanceof View) || !((View) getParent()).isPressed()) {
			super.setPressed(pressed);
		}
	}

}
