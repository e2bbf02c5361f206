/*
 * Connects the notification settings activity to its layout. The constructor looks up the list,
 * the main layout and the error view by id, writes them into the activity's public fields and
 * routes clicks on the back button to onBackButtonClicked. unbind reverses each step, after which
 * this binding cannot be used again.
 */
package com.elrelio.phoenix.android.modules.options.notificationSettings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    public NotificationSettingsActivity target;

    public View view7f09006d;

    public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target) {
        // With no explicit root, views are searched for in the window's decor view, which holds
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target, final View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or, for the typed lookups, if the view
        // has another class, so a layout change fails at bind time.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RecyclerView.class);
        target.mMainView = Utils.findRequiredView(source, com.elrelio.phoenix.android.R.id.main_layout, "field 'mMainView'");
        target.mError = Utils.findRequiredViewAsType(source, com.elrelio.phoenix.android.R.id.error_fallback, "field 'mError'", ElrelioErrorView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClicked'");
        view7f09006d = view;

        // The debouncing listener ignores rapid repeat clicks, so a double tap calls
        // onBackButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mMainView = null;
        target.mError = null;

        // Removing the listener drops the button's reference to the anonymous class, which holds
        // the activity.
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
    }

}
