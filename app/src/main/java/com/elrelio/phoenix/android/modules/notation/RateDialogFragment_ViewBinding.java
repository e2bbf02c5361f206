package com.elrelio.phoenix.android.modules.notation;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

/**
 * Links the later and rate views inside the inflated layout to the fragment's click handlers, and
 * unbind detaches them again.
 */
public class RateDialogFragment_ViewBinding implements Unbinder {
    public RateDialogFragment target;

    public View laterView;
    public View rateView;

    @UiThread
    public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the string names the handler in
        // that error message.
        view = Utils.findRequiredView(source, R.id.later, "method 'onLaterClicked'");
        laterView = view;
        // The debouncing listener drops a click that arrives right after another one, which keeps
        // a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLaterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate, "method 'onRateClicked'");
        rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of silently doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners keeps the views from holding the anonymous listeners, and through
        // them the fragment.
        laterView.setOnClickListener(null);
        laterView = null;
        rateView.setOnClickListener(null);
        rateView = null;
    }
}
