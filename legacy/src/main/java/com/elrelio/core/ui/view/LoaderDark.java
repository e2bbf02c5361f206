/*
 * An ImageView that plays the loader_dark_default frame animation as its background, starting it
 * from onDraw whenever a draw finds it stopped.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrelio.core.R;

public class LoaderDark extends ImageView {

    /**
     * The background cast to AnimationDrawable; the resource must be an animation list or the cast
     * in initView fails.
     */
    private AnimationDrawable frameAnimation;

    public LoaderDark(final Context context) {
        super(context);
        initView(context);
    }

    public LoaderDark(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoaderDark(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(final Context context) {
        setBackgroundResource(R.drawable.loader_dark_default);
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
