/*
 * Binds the publish screen's views to fields of the activity and routes clicks on five views to
 * its methods; unbind undoes both. The constructor looks up each view by id in the given root and
 * stores it both in the activity and in a field of its own. That way unbind can still reach the
 * listeners after it has cleared the activity's fields. Construction must come after the layout is
 * set, since every lookup is required.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.utils.links.LinksEditText;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  public PublishActivity target;

  public View viewRemoveImage;

  public View viewTakePicture;

  public View viewSelectPicture;

  public View viewPublish;

  public View viewBack;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // runs, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, naming the field in its message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.publish_avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.publish_message, "field 'mMessage'", LinksEditText.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.publish_image, "field 'mImage'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.publish_remove_image, "field 'mRemoveImage' and method 'removeImage'");
    target.mRemoveImage = view;
    viewRemoveImage = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap runs
    // removeImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_take_picture, "field 'mTakePicture' and method 'takePicture'");
    target.mTakePicture = view;
    viewTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_select_picture, "field 'mSelectPicture' and method 'selectPicture'");
    target.mSelectPicture = view;
    viewSelectPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_button, "field 'mPublishButton' and method 'publish'");
    // The field is a TextView, so the view is cast for it, while the listener goes on the uncast
    // view.
    target.mPublishButton = Utils.castView(view, R.id.publish_button, "field 'mPublishButton'", TextView.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    // The back view has no field in the activity, only a click handler, so unbind clears nothing
    // on the activity for it.
    view = Utils.findRequiredView(source, R.id.publish_back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mMessage = null;
    target.mImage = null;
    target.mRemoveImage = null;
    target.mTakePicture = null;
    target.mSelectPicture = null;
    target.mPublishButton = null;

    // Each listener holds the activity through its closure; removing them keeps the views from
    // holding on to the activity after unbind.
    viewRemoveImage.setOnClickListener(null);
    viewRemoveImage = null;
    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewSelectPicture.setOnClickListener(null);
    viewSelectPicture = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
