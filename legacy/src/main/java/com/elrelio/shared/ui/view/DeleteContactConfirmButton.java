/*
 * A confirm button that sends every touch through a GestureDetector instead of the normal click
 * path. A single tap asks the owning DeleteConfirmLayer to delete and then hides the layer. A
 * scroll or a fling hides the layer without deleting anything. The layer calls setLayerView when
 * it inflates, and that must happen before any tap.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class DeleteContactConfirmButton extends Button implements GestureDetector.OnGestureListener {
	private GestureDetector gDetector;
	private DeleteConfirmLayer layerView;
	
	public DeleteContactConfirmButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gDetector = new GestureDetector(this);
		
	}

	public DeleteContactConfirmButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		gDetector = new GestureDetector(this);
		
	}

	public DeleteContactConfirmButton(Context context) {
		super(context);
		gDetector = new GestureDetector(this);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super.onTouchEvent is bypassed, so an OnClickListener set on this button is never fired
		// by touches.
		return gDetector.onTouchEvent(event);
	}
	
	@Override
	public void setPressed(boolean pressed) {
		if (!pressed || !(getParent() instanceof View) || !((View) getParent()).isPressed()) {
			super.setPressed(pressed);
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		this.setPressed(true);
		// Returning true on down is what lets the detector receive the rest of the gesture.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (layerView != null) {
			// Swiping off the button counts as cancelling, so the layer closes and nothing is
			// deleted.
			layerView.setVisibility(View.GONE);
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// After a long press the detector does not report a single tap, so only the pressed state
		// is cleared.
		this.setPressed(false);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (layerView != null) {
			layerView.setVisibility(View.GONE);
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// The delete runs first; hiding afterwards also clears the adapter's remove-layer flag
		// through the layer's setVisibility.
		layerView.confirmDelete();
		this.setPressed(false);
		layerView.setVisibility(View.GONE);
		return false;
	}

	public DeleteConfirmLayer getLayerView() {
		return layerView;
	}

	public void setLayerView(DeleteConfirmLayer layerView) {
		this.layerView = layerView;
	}

	
}
