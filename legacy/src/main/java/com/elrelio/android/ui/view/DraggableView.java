package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Background picture that the animated scroll views move up and down behind their content; its
 * vertical offset is kept in whole pixels.
 */
public class DraggableView extends ImageView {

    private int translateY;

    public DraggableView(Context context) {
        super(context);
    }

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getTranslateY() {
        return translateY;
    }

    public void setTranslateY(int translateY) {
        this.translateY = translateY;
        setTranslationY(translateY);
    }
}
