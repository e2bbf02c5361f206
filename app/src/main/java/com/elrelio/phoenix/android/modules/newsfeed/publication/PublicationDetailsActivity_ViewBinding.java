/*
 * Looks up each view field of PublicationDetailsActivity by id inside the given root and wires two
 * debounced clicks, each calling one activity method. Lookups run in order, and the first missing
 * or mistyped view throws, leaving later fields unset. unbind nulls every field, detaches both
 * listeners and clears target, so a second unbind throws.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the publication's views, and the send-comment and show-more click handlers.
 */
public class PublicationDetailsActivity_ViewBinding implements Unbinder {
  public PublicationDetailsActivity target;

  public View viewSendComment;

  public View viewShowMore;

  @UiThread
  public PublicationDetailsActivity_ViewBinding(PublicationDetailsActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicationDetailsActivity_ViewBinding(final PublicationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mNews = Utils.findRequiredView(source, R.id.news, "field 'mNews'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mCommentsCard = Utils.findRequiredViewAsType(source, R.id.comments_card, "field 'mCommentsCard'", CardView.class);
    // One lookup serves both the mShowMoreButton field and the click handler; castView then
    // requires a TextView, and the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.show_more, "field 'mShowMoreButton' and method 'onShowMoreCommentsClicked'");
    target.mShowMoreButton = Utils.castView(view, R.id.show_more, "field 'mShowMoreButton'", TextView.class);
    viewShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreCommentsClicked();
      }
    });
    target.mComments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'mComments'", RecyclerView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", EditText.class);
    // Same pattern for sending: the view must be an ImageButton and is kept in viewSendComment.
    view = Utils.findRequiredView(source, R.id.send_comment, "field 'mSendButton' and method 'postComment'");
    target.mSendButton = Utils.castView(view, R.id.send_comment, "field 'mSendButton'", ImageButton.class);
    viewSendComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicture'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationDetailsActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNews = null;
    target.mScrollView = null;
    target.mCommentsCard = null;
    target.mShowMoreButton = null;
    target.mComments = null;
    target.mComment = null;
    target.mSendButton = null;
    target.mMainLayout = null;
    target.mPicture = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
    viewSendComment.setOnClickListener(null);
    viewSendComment = null;
  }
}
