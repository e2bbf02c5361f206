package com.elrelio.android.ui.view.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view from no height to the given height (EXPAND, the view shown at the start) or shrinks
 * it to no height (COLLAPSE, the view gone at the end), over the given duration in ms.
 */
public class ExpandCollapseAnimation extends Animation {

    public static final int EXPAND = 0;
    public static final int COLLAPSE = 1;

    private final View mView;
    private final int mType;
    private final int mHeight;

    public ExpandCollapseAnimation(View view, int duration, int type, int height) {
        mView = view;
        mType = type;
        mHeight = height;
        setDuration(duration);
        if (mType == EXPAND) {
            mView.getLayoutParams().height = 0;
            mView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (mType == EXPAND) {
            mView.getLayoutParams().height = (int) (mHeight * interpolatedTime);
        } else {
            mView.getLayoutParams().height = (int) (mHeight * (1 - interpolatedTime));
            if (interpolatedTime >= 1) {
                mView.setVisibility(View.GONE);
                mView.getLayoutParams().height = mHeight;
            }
        }
        mView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
