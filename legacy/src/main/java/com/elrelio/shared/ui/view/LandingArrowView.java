/*
 * Shows a frame animation as the view's background and keeps it running. The constructors install
 * the animation resource, and each draw pass starts it if it is not already running.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrelio.shared.R;

public class LandingArrowView extends ImageView {
	
	private AnimationDrawable frameAnimation;
	
	public LandingArrowView(Context context) {
		super(context);
		initView(context);
	}
	
	public LandingArrowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public LandingArrowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		setBackgroundResource(R.drawable.aw_land_anim);
	    // The cast requires the background resource to be an animation drawable; any other
	    // drawable type throws ClassCastException here.
	    frameAnimation = (AnimationDrawable) getBackground();
	}
	 
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!frameAnimation.isRunning()) {
            frameAnimation.start();
        }
    }
	
}
