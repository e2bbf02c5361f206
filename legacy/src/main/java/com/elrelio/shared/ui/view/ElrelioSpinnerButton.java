/*
 * Provides a button-sized loading indicator whose frame animation begins on the first draw and is
 * checked again on each redraw.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrelio.shared.R;

/**
 * Same self-starting frame animation as ElrelioSpinner, using the spin_btn_refresh drawable.
 */
public class ElrelioSpinnerButton extends ImageView {

	private AnimationDrawable frameAnimation;	
	
	public ElrelioSpinnerButton(Context context) {
		super(context);
		initView(context);
	}
	
	public ElrelioSpinnerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public ElrelioSpinnerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		// The drawable must be an animation list, because getBackground is cast to
		// AnimationDrawable right after.
		this.setBackgroundResource(R.drawable.spin_btn_refresh);
		frameAnimation = (AnimationDrawable) this.getBackground();
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A view that is never drawn, such as one left GONE, never starts its animation.
		if(!frameAnimation.isRunning()) {
			frameAnimation.start();
		}
	}
}
