/*
 * An ImageView that plays the loader_light_small frame animation as its background, started on
 * draw. The layout editor preview gets neither the drawable nor the animation.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrelio.core.R;

public class LoaderLightSmall extends ImageView {

    /**
     * Null in edit mode; outside it, the background cast to an AnimationDrawable.
     */
    private AnimationDrawable frameAnimation;

    public LoaderLightSmall(final Context context) {
        super(context);
        // Every constructor applies the same edit-mode guard before initView.
        if(!this.isInEditMode()){
            initView(context);
        }
    }

    public LoaderLightSmall(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if(!this.isInEditMode()){
            initView(context);
        }
    }

    public LoaderLightSmall(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if(!this.isInEditMode()){
            initView(context);
        }
    }

    private void initView(final Context context) {
        setBackgroundResource(R.drawable.loader_light_small);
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
