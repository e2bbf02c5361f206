/*
 * An ImageView that shows the loader_dark_small frame animation as its background and starts it
 * during drawing if it is not already running.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrelio.core.R;

public class LoaderDarkSmall extends ImageView {

    /**
     * Background drawable held as an AnimationDrawable; the cast requires the resource to be an
     * animation list.
     */
    private AnimationDrawable frameAnimation;

    public LoaderDarkSmall(final Context context) {
        super(context);
        initView(context);
    }

    public LoaderDarkSmall(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoaderDarkSmall(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(final Context context) {
        setBackgroundResource(R.drawable.loader_dark_small);
        frameAnimation = (AnimationDrawable) getBackground();
    }

    @Override
    protected synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (!frameAnimation.isRunning()) {
            frameAnimation.start();
        }
    }

}
