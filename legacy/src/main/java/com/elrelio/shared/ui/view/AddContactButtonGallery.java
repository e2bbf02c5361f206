/*
 * Lets a horizontal drag that starts on the imported AddContactButton scroll and flip the
 * enclosing VDGallery instead of acting as a tap. It records the down position and compares moves
 * against a 20-pixel threshold. Horizontal drags go to the gallery's onScroll, and on release it
 * picks moveNext or movePrevious. Down and move events never reach super.onTouchEvent; up and
 * other actions do.
 */
package com.elrelio.shared.ui.view;

import com.elrelio.android.ui.view.AddContactButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elrelio.library.pulltorefreshgallery.widget.VDGallery;

public class AddContactButtonGallery extends AddContactButton {
	
	private float x1;
	private float y1;
	private float x2;
	private float y2;
	private boolean	cancel;
	/**
	 * The framework reuses the event it passes in, so a copy of the down event is kept. The
	 * previous copy is recycled first.
	 */
	private MotionEvent down;
	private View parentGallery;

	public AddContactButtonGallery(Context context) {
		super(context);
	}

	public AddContactButtonGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AddContactButtonGallery(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		boolean consumed = true;
		parentGallery = getParentGallery();
		
		switch (event.getAction()) {
	    case MotionEvent.ACTION_DOWN: 
	        x1 = event.getX();
	        y1 = event.getY();
	        if (down != null) {
	        	down.recycle();
	        }
	        down = MotionEvent.obtain(event);
	        cancel = false;
	        setPressed(true);
	        return consumed;
	    case MotionEvent.ACTION_MOVE: 
	        x2 = event.getX();
	        y2 = event.getY();
	        
	        // The scroll distance is the amount past the threshold. For example, down at x=100 and
	        // a move to x=60 scrolls by 20, while a move to x=140 scrolls by -20.
	        if(Math.abs(x1 - x2) > 20){
	        	cancel = true;
	        	setPressed(false);
	        	if(parentGallery != null && parentGallery instanceof VDGallery){	        		
		        	if(x1 - x2 > 20)
		        		((VDGallery)parentGallery).onScroll(down, event, x1 - x2 - 20, 0);        	
		        	else
		        		((VDGallery)parentGallery).onScroll(down, event, x1 - x2 + 20, 0);
	        	}
	        	
	        	return false;	        		        	
	        }else if(Math.abs(y1 - y2) > 20){
	        	cancel = true;
	        	setPressed(false);
	        	return false;
	        }
	        
	        return false;
	    case MotionEvent.ACTION_UP:
	        if(parentGallery != null && parentGallery instanceof VDGallery){
	        	down.setLocation(x1, y1);

	        	// Uses the last move position: a net leftward drag of at least 20 calls moveNext,
	        	// a net rightward one calls movePrevious, and each is followed by onUp.
	        	if(x1 - x2 >= 20 && cancel){
	        		((VDGallery)parentGallery).moveNext();
	        		((VDGallery)parentGallery).onUp();
	        	}
	        	else if(x1 - x2 <= -20 && cancel){
	        		((VDGallery)parentGallery).movePrevious();
	        		((VDGallery)parentGallery).onUp();
	        	}
	        	
	        }
	        
	        break;
	    default:break;
		}
				
		consumed = super.onTouchEvent(event);
		
		return consumed;
	}
	
	protected View getParentGallery(){
		return (View) getParent().getParent();
	}		
}
