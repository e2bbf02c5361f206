/*
 * A MaterialRatingBar with no behaviour of its own, so the app's layouts can refer to one class.
 */
package com.elrelio.phoenix.android.widget.ratingBar;

import android.content.Context;
import android.util.AttributeSet;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The app's star rating bar, a MaterialRatingBar styled from the layout.
 */
public class ElrelioRatingBar extends MaterialRatingBar {

    /**
     * Each constructor only passes its arguments on to the matching superclass constructor.
     */
    public ElrelioRatingBar(final Context context) {
        super(context);
    }

    public ElrelioRatingBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ElrelioRatingBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
