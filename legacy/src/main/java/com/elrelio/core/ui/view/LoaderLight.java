/*
 * An ImageView that plays the loader_light_default frame animation as its background, started on
 * draw. In a layout editor preview it skips loading the drawable and starting the animation.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrelio.core.R;

public class LoaderLight extends ImageView {

    /**
     * Stays null in edit mode, because initView is skipped there.
     */
    private AnimationDrawable frameAnimation;

    public LoaderLight(final Context context) {
        super(context);
        // In edit mode the background is not set, so onDraw repeats the isInEditMode check before
        // touching frameAnimation.
        if(!this.isInEditMode()){
            initView(context);
        }
    }

    public LoaderLight(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if(!this.isInEditMode()){
            initView(context);
        }
    }

    public LoaderLight(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if(!this.isInEditMode()){
            initView(context);
        }
    }

    private void initView(final Context context) {
        setBackgroundResource(R.drawable.loader_light_default);
        frameAnimation = (AnimationDrawable) getBackground();
    }

    @Override
    protected synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if(!this.isInEditMode()){
            if (!frameAnimation.isRunning()) {
                frameAnimation.start();
            }
        }
    }

}
