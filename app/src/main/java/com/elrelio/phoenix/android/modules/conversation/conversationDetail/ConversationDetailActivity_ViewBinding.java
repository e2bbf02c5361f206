/*
 * Looks up each view of the conversation screen by id, stores it in the activity's public fields
 * and attaches the click handlers for send, options and back. The constructor does all the binding
 * at once. unbind reverses it only once, nulling every field and removing the listeners through
 * the views kept in view7f090595, view7f090167 and view7f090165.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class ConversationDetailActivity_ViewBinding implements Unbinder {
  public ConversationDetailActivity target;

  /**
   * These three fields are kept so unbind can remove the click listeners: view7f090595 holds the
   * send button, view7f090167 the option button and view7f090165 the back button.
   */
  public View view7f090595;

  public View view7f090167;

  public View view7f090165;

  @UiThread
  public ConversationDetailActivity_ViewBinding(ConversationDetailActivity target) {
    // Without an explicit root, the lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationDetailActivity_ViewBinding(final ConversationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field if a view is missing or of the
    // wrong type, so the layout must contain every one of these ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.conversation_detail_title, "field 'mTitle'", TextView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.conversation_detail_headline, "field 'mHeadline'", TextView.class);
    target.mNotInContact = Utils.findRequiredViewAsType(source, R.id.user_not_a_contact, "field 'mNotInContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'mSend' and method 'sendMessage'");
    target.mSend = Utils.castView(view, R.id.send_button, "field 'mSend'", ImageButton.class);
    view7f090595 = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // The message field's id comes from com.elrelio.android.R rather than this app's R, matching
    // the @BindView in the activity.
    target.mMessage = Utils.findRequiredViewAsType(source, com.elrelio.android.R.id.message, "field 'mMessage'", EditText.class);
    target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageRv'", RecyclerView.class);
    target.mMessageSeparator = Utils.findRequiredView(source, R.id.message_separator, "field 'mMessageSeparator'");
    view = Utils.findRequiredView(source, R.id.conversation_detail_option, "field 'mOptionBtn' and method 'onOptionClicked'");
    target.mOptionBtn = view;
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClicked();
      }
    });
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.connection_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mMessageGroup = Utils.findRequiredViewAsType(source, R.id.message_group, "field 'mMessageGroup'", Group.class);
    target.mReported = Utils.findRequiredViewAsType(source, R.id.reported_label, "field 'mReported'", TextView.class);
    // The back button gets only a click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.conversation_detail_back, "method 'onBackClicked'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHeadline = null;
    target.mNotInContact = null;
    target.mSend = null;
    target.mMessage = null;
    target.mMessageRv = null;
    target.mMessageSeparator = null;
    target.mOptionBtn = null;
    target.mMainLayout = null;
    target.mErrorFallback = null;
    target.mMessageGroup = null;
    target.mReported = null;

    // The anonymous listeners hold the activity, so they are removed from the views along with the
    // stored references.
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
  }
}
