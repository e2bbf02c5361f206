/*
 * Fixed-length slider: next-page requests are ignored, and by default no more data is expected.
 */
package com.elrelio.android.ui.fragment.slider;

public abstract class BaseSliderLimitedFragment<E> extends BaseSliderUnLimitedFragment<E> {

    @Override
    protected void requestDataNext() {
        // Disable request next on limited slider
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return false;
    }
}
