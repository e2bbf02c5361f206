/*
 * Binds a ReviewFragment to its layout: the background and scroll container, four editable text
 * fields, an anonymous-warning view and two buttons. A debounced click on preview_button calls
 * onPublishButtonClicked, and one on previous_button calls onNextClicked. unbind nulls the eight
 * fields, detaches both listeners, and throws if it is called again.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public final class ReviewFragment_ViewBinding implements Unbinder {
  public ReviewFragment target;

  public View view7f09044c;

  public View view7f09044d;

  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here during construction, and the quoted
    // field name appears in the error.
    target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mContentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'mContentScroll'", ConstraintLayout.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.edit_review_title, "field 'mEditTitle'", AppCompatEditText.class);
    target.mEditPositive = Utils.findRequiredViewAsType(source, R.id.edit_review_pos, "field 'mEditPositive'", AppCompatEditText.class);
    target.mEditNegative = Utils.findRequiredViewAsType(source, R.id.edit_review_neg, "field 'mEditNegative'", AppCompatEditText.class);
    target.mEditAdvices = Utils.findRequiredViewAsType(source, R.id.edit_review_advices, "field 'mEditAdvices'", AppCompatEditText.class);
    // preview_button is looked up once and serves both the mPreviewButton field and the click
    // listener; castView throws if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.preview_button, "field 'mPreviewButton' and method 'onPublishButtonClicked'");
    target.mPreviewButton = Utils.castView(view, R.id.preview_button, "field 'mPreviewButton'", Button.class);
    view7f09044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPublishButtonClicked();
      }
    });
    target.mAnonymousWarning = Utils.findRequiredView(source, R.id.anonymous_warning, "field 'mAnonymousWarning'");
    // previous_button is bound as a click target only, and view7f09044d keeps it so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.previous_button, "method 'onNextClicked'");
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewFragment target = this.target;
    // After the first unbind, target is null, so a second call throws IllegalStateException
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mContentScroll = null;
    target.mEditTitle = null;
    target.mEditPositive = null;
    target.mEditNegative = null;
    target.mEditAdvices = null;
    target.mPreviewButton = null;
    target.mAnonymousWarning = null;

    // Both listeners capture the fragment, so they are removed before the stored views are
    // dropped.
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
  }
}
