/*
 * Wires the leave dialog's layout to the fragment. It looks up the message text view and the yes
 * and no buttons under the given root, and routes debounced clicks to onSendClicked and
 * onCancelClicked. It keeps the target and both button views so that unbind can detach the
 * listeners and drop those references.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ConversationLeaveDialogFragment_ViewBinding implements Unbinder {
    public ConversationLeaveDialogFragment target;

    public View view7f0906d5;

    public View view7f0903ef;

    @UiThread
    public ConversationLeaveDialogFragment_ViewBinding(final ConversationLeaveDialogFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the view is missing or
        // of the wrong type.
        target.mLeaveMessage = Utils.findRequiredViewAsType(source, R.id.leave_message, "field 'mLeaveMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yes_button, "method 'onSendClicked'");
        view7f0906d5 = view;
        // The debounced listener drops rapid repeat taps, so a double tap triggers one leave
        // request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.no_button, "method 'onCancelClicked'");
        view7f0903ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationLeaveDialogFragment target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeaveMessage = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, so the
        // fragment can be freed after its view is gone.
        view7f0906d5.setOnClickListener(null);
        view7f0906d5 = null;
        view7f0903ef.setOnClickListener(null);
        view7f0903ef = null;
    }
}
