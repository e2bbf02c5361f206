/*
 * Re-broadcasts each scroll position change of this ScrollView to the listeners added through
 * addCallbacks. The ScrollView handles the change first, then the listeners are called in the
 * order they were added.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView that tells its listeners when it scrolls.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private final List<ScrollViewListener> callbacks = new ArrayList<ScrollViewListener>();

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null and any listener already in the list (by equals) are ignored, so each listener is
     * called once per change.
     */
    public void addCallbacks(ScrollViewListener listener) {
        if (listener != null && !callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        for (ScrollViewListener listener : callbacks) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
