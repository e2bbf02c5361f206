/*
 * Connects a PreviewFragment to the views of its inflated layout and to its click handlers. The
 * constructor looks up each view by id under source and stores it in the fragment's fields. It
 * also attaches debounced listeners to the delete, previous and publish buttons, and each listener
 * calls back into the fragment. unbind reverses this: it nulls the fields, detaches the three
 * listeners, and can succeed only once. The three View fields keep the clicked views so that
 * unbind can still reach them.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class PreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  public PreviewFragment target;

  /**
   * Delete button, kept so unbind can remove its listener.
   */
  public View view7f0901ae;

  public View view7f09044d;

  public View view7f090487;

  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source, and the typed form also
    // throws if the view is not the given class. The quoted text names the field in that error, so
    // a layout lacking any of these views fails at construction rather than later at use.
    target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mContentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'mContentScroll'", ConstraintLayout.class);
    target.mReport = Utils.findRequiredView(source, R.id.report_review, "field 'mReport'");
    target.mResponse = Utils.findRequiredView(source, R.id.company_response_cl, "field 'mResponse'");
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserName'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mUserAvatar'", SimpleDraweeView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.company_rating, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mTrust = Utils.findRequiredViewAsType(source, R.id.trust_company, "field 'mTrust'", TextView.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend_company, "field 'mRecommend'", TextView.class);
    target.mReviewFreshness = Utils.findRequiredViewAsType(source, R.id.review_freshness, "field 'mReviewFreshness'", TextView.class);
    target.mPositive = Utils.findRequiredViewAsType(source, R.id.positive_review, "field 'mPositive'", TextView.class);
    target.mNegative = Utils.findRequiredViewAsType(source, R.id.negative_review, "field 'mNegative'", TextView.class);
    target.mAdvices = Utils.findRequiredViewAsType(source, R.id.advice, "field 'mAdvices'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.review_title, "field 'mTitle'", TextView.class);
    target.mAdviceTitle = Utils.findRequiredViewAsType(source, R.id.advice_title, "field 'mAdviceTitle'", TextView.class);
    target.mNegativeArrow = Utils.findRequiredView(source, R.id.negative_arrow, "field 'mNegativeArrow'");
    // The delete button is both a field and a click target, so it is found once as a plain View,
    // cast to Button for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'onDeleteButtonClicked'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_button, "field 'mDeleteButton'", Button.class);
    view7f0901ae = view;
    // DebouncingOnClickListener drops repeat clicks that follow too closely, so a quick double tap
    // does not run the handler twice. The anonymous listener captures target, which is why unbind
    // must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteButtonClicked();
      }
    });
    target.mInCompany = Utils.findRequiredViewAsType(source, R.id.user_in_company, "field 'mInCompany'", TextView.class);
    target.mAdviceLayout = Utils.findRequiredView(source, R.id.advice_cl, "field 'mAdviceLayout'");
    // The previous button has no field on the fragment; only its listener and view7f09044d refer
    // to it.
    view = Utils.findRequiredView(source, R.id.previous_button, "method 'onPreviousButtonClicked'");
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_button, "method 'onPublishButtonClicked'");
    view7f090487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPublishButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding drops its own hold on the fragment while
    // the local copy finishes the cleanup.
    this.target = null;

    target.mBackground = null;
    target.mContentScroll = null;
    target.mReport = null;
    target.mResponse = null;
    target.mUserName = null;
    target.mUserAvatar = null;
    target.mRatingBar = null;
    target.mTrust = null;
    target.mRecommend = null;
    target.mReviewFreshness = null;
    target.mPositive = null;
    target.mNegative = null;
    target.mAdvices = null;
    target.mTitle = null;
    target.mAdviceTitle = null;
    target.mNegativeArrow = null;
    target.mDeleteButton = null;
    target.mInCompany = null;
    target.mAdviceLayout = null;

    // Removing the listeners drops the references the views hold to the fragment through the
    // captured target, so views that outlive this binding do not keep the fragment reachable.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
  }
}
