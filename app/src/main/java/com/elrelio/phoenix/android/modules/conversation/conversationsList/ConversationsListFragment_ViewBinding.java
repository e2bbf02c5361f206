/*
 * Wires the conversations list fragment to its layout: the constructor looks up eight views by id
 * and stores them in the fragment's fields, then finds four buttons and attaches click listeners
 * that call the fragment's handlers. The four clicked views are also kept in this object's own
 * fields so unbind() can detach their listeners later. unbind() may run at most once per binding,
 * and afterwards the fragment's view fields are null.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class ConversationsListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); that null is also what marks the binding as released.
     */
    public ConversationsListFragment target;

    /**
     * Button views kept only so unbind() can remove the listeners set on them; each is null after
     * unbind().
     */
    public View view7f0904a7;
    public View view7f090690;
    public View view7f0901ae;
    public View view7f09016e;

    public ConversationsListFragment_ViewBinding(final ConversationsListFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is absent from
        // source, so a layout change that drops or renames a view fails here at bind time rather
        // than later as a null.
        target.mMenu = Utils.findRequiredView(source, R.id.menu, "field 'mMenu'");
        target.mMenuSeparator = Utils.findRequiredView(source, R.id.menu_separator, "field 'mMenuSeparator'");
        target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
        // The AsType variant also casts the found view, failing if the view at that id is not of
        // the given class.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.conversations_list_swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerview'", RecyclerView.class);
        target.mPlaceholder = Utils.findRequiredView(source, R.id.conversations_list_placeholder, "field 'mPlaceholder'");
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_group, "field 'mLoading'", Group.class);
        target.mConnectionError = Utils.findRequiredViewAsType(source, R.id.connection_error, "field 'mConnectionError'", ElrelioErrorView.class);

        // The description names the handler method, so a missing button is reported against
        // onReadClicked rather than a field.
        view = Utils.findRequiredView(source, R.id.read_button, "method 'onReadClicked'");
        view7f0904a7 = view;
        // A debouncing listener ignores clicks that arrive before it re-enables itself on the next
        // main-thread post, which keeps a quick double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the fragment directly, so the button holds a reference to
                // it until unbind() clears the listener.
                target.onReadClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.unread_button, "method 'onUnreadClicked'");
        view7f090690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnreadClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.delete_button, "method 'onDeleteClicked'");
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.conversations_list_button_fallback, "method 'onSendMessage'");
        view7f09016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendMessage();
            }
        });

    }

    @Override
    public void unbind() {
        ConversationsListFragment target = this.target;
        // Checked before anything is cleared, so a second call fails with a clear message instead
        // of dereferencing the already nulled button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenu = null;
        target.mMenuSeparator = null;
        target.mMainLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerview = null;
        target.mPlaceholder = null;
        target.mLoading = null;
        target.mConnectionError = null;

        // Listeners are removed because each one captures the fragment; views that outlive this
        // binding would otherwise keep it reachable.
        view7f0904a7.setOnClickListener(null);
        view7f0904a7 = null;
        view7f090690.setOnClickListener(null);
        view7f090690 = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
    }
}
