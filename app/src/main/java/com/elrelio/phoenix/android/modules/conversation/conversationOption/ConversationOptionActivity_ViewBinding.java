/*
 * Connects the options activity's layout to its fields and click handlers. The one-argument
 * constructor searches the window's decor view. The two-argument one fills six fields and attaches
 * debounced listeners to five clickable views, each calling the matching @OnClick method. Each
 * clickable view is kept in a field so that unbind can remove its listener. unbind nulls every
 * bound field and may run only once.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class ConversationOptionActivity_ViewBinding implements Unbinder {
    public ConversationOptionActivity target;

    public View view7f0906a1;

    public View view7f09051a;

    public View view7f090165;

    public View view7f090590;

    public View view7f090354;

    @UiThread
    public ConversationOptionActivity_ViewBinding(ConversationOptionActivity target) {
        // Searching the decor view only finds the layout if setContentView has already run, as it
        // does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationOptionActivity_ViewBinding(final ConversationOptionActivity target, View source) {
        this.target = target;

        View view;
        target.mOptionUser = Utils.findRequiredViewAsType(source, R.id.conversation_option_user, "field 'mOptionUser'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for error messages.
        view = Utils.findRequiredView(source, R.id.user_picture, "field 'mUserPicture' and method 'onPictureClicked'");
        // The cast fails with this description if the layout's view is not a SimpleDraweeView.
        target.mUserPicture = Utils.castView(view, R.id.user_picture, "field 'mUserPicture'", SimpleDraweeView.class);
        view7f0906a1 = view;
        // The debounced listener drops rapid repeat taps, so one quick double tap does not fire
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPictureClicked();
            }
        });
        // The separator is kept as a plain View, since the activity only toggles its visibility.
        target.mReportSeparator = Utils.findRequiredView(source, R.id.report_separator, "field 'mReportSeparator'");
        view = Utils.findRequiredView(source, R.id.report_user, "field 'mReportButton' and method 'onReportUserClicked'");
        target.mReportButton = Utils.castView(view, R.id.report_user, "field 'mReportButton'", Button.class);
        view7f09051a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReportUserClicked();
            }
        });
        target.mReportedLabel = Utils.findRequiredViewAsType(source, R.id.reported_label, "field 'mReportedLabel'", TextView.class);
        // mMainView serves as the anchor for the activity's error snackbars.
        target.mMainView = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainView'");
        view = Utils.findRequiredView(source, R.id.conversation_detail_back, "method 'onBackClicked'");
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.see_user_profile, "method 'onSeeUserProfileClicked'");
        view7f090590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSeeUserProfileClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.leave_conversation, "method 'onLeaveConversationClicked'");
        view7f090354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaveConversationClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationOptionActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity hits a NullPointerException.
        target.mOptionUser = null;
        target.mUserPicture = null;
        target.mReportSeparator = null;
        target.mReportButton = null;
        target.mReportedLabel = null;
        target.mMainView = null;

        // Removing the listeners drops each anonymous listener's reference to the activity.
        view7f0906a1.setOnClickListener(null);
        view7f0906a1 = null;
        view7f09051a.setOnClickListener(null);
        view7f09051a = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
        view7f090590.setOnClickListener(null);
        view7f090590 = null;
        view7f090354.setOnClickListener(null);
        view7f090354 = null;
    }
}
