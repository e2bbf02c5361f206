/*
 * Shows a frame animation that starts itself the first time the view draws, with no call needed
 * from its owner.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrelio.shared.R;

public class ElrelioSpinner extends ImageView {

	private AnimationDrawable frameAnimation;	
	
	public ElrelioSpinner(Context context) {
		super(context);
		initView(context);
	}
	
	public ElrelioSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public ElrelioSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		// The cast below needs this drawable to inflate to an AnimationDrawable.
		this.setBackgroundResource(R.drawable.spin_actbar_refresh);
		frameAnimation = (AnimationDrawable) this.getBackground();
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Checked on every draw, so a stopped animation starts again on the next redraw.
		if(!frameAnimation.isRunning()) {
			frameAnimation.start();
		}
	}

}
