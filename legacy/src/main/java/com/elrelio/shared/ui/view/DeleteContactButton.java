/*
 * An image button inside a gallery item that still lets the user swipe the gallery across it. A
 * touch that starts on the button records the down point in x1/y1 and keeps a copy of the down
 * event. Moves record their latest point in x2/y2. Horizontal movement of more than 10 px cancels
 * the press and forwards scroll distances to the enclosing VDGallery. On release, a cancelled drag
 * of at least 10 px moves the gallery to the next or the previous item. Vertical movement of more
 * than 10 px only cancels the press.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.elrelio.library.pulltorefreshgallery.widget.VDGallery;

public class DeleteContactButton extends ImageButton {
	
	private View parentGallery;
	
	private float x1 = 0;
	private float x2 = 0;
	
	private float y1 = 0;
	private float y2 = 0;
	
	private MotionEvent down;
	
	private boolean cancel;
	
	public DeleteContactButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DeleteContactButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DeleteContactButton(Context context) {
		super(context);
	}

	@Override
	public void setPressed(boolean pressed) {
		if (!pressed || !(getParent() instanceof View) || !((View) getParent()).isPressed()) {
			super.setPressed(pressed);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height spec is passed for both dimensions, so the width is measured against the
		// height constraint too.
		super.onMeasure(heightMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// The grandparent is looked up again on every event and is used only when it is a
		// VDGallery.
		parentGallery = (View)getParent().getParent();
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				
				x2 =  event.getX();
				y2 = event.getY();
				
				if(Math.abs( x1 - x2) > 10) {
					cancel=true;
					
					this.setPressed(false);
					
					if (parentGallery != null && parentGallery instanceof VDGallery) {
						// The 10 px threshold is taken off the drag before it is forwarded. For
						// example, down at x1=100 and a move to x2=70 gives 30, so onScroll
						// receives 20; a move to 130 gives -30, so onScroll receives -20.
						if (x1 - x2 > 10){
							
							((VDGallery)parentGallery).onScroll(down, event, x1 - x2 - 10, 0);
							
						} else {
							((VDGallery)parentGallery).onScroll(down, event, x1 - x2 + 10, 0);
						}
					}
					
				} else if(Math.abs(y1 - y2) > 10){
					cancel=true;
					this.setPressed(false);
					
				}
			
				// Move events return here and never reach super.onTouchEvent.
				return false;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				
				if (parentGallery != null && parentGallery instanceof VDGallery) {
					// reset the down event to where the touch started
					down.setLocation(this.x1,this.y1);
					
					// x2 is the last move position, not the release point. A cancelled drag from
					// 100 to 85 (15 ≥ 10) moves to the next item, and one from 100 to 115 moves to
					// the previous item. Any other release is passed on to super.onTouchEvent.
					if(x1 - x2 >= 10 && cancel) {
						((VDGallery)parentGallery).moveNext();
						((VDGallery)parentGallery).onUp();
						break;
					} else if(x1 - x2 <= -10 && cancel) {
						((VDGallery)parentGallery).movePrevious();
						((VDGallery)parentGallery).onUp();
						break;
					}
				}
				
				break;
			case MotionEvent.ACTION_DOWN:
				x1 = event.getX();
				y1 = event.getY();
				// obtain returns a pooled copy that must be recycled. The copy is kept because the
				// framework reuses the original event after dispatch.
				if (down != null) {
					down.recycle();
				}
				down = MotionEvent.obtain(event);
				cancel=false;
				this.setPressed(true);
				return true;
			}
		
		
		return super.onTouchEvent(event);
	}
	
}
