/*
 * Connects a ProfilePictureActivity to its layout. The constructor looks up the root layout, the
 * picture and the add and delete buttons by id, and stores them in the activity's fields. It also
 * attaches debounced click listeners that call the activity's add, delete and back handlers. The
 * three view fields keep the clicked views so unbind can detach their listeners. Create one
 * binding per activity and call unbind at most once, since a second call throws
 * IllegalStateException.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class ProfilePictureActivity_ViewBinding implements Unbinder {
  public ProfilePictureActivity target;

  public View view7f09003d;

  public View view7f0901ae;

  public View view7f09006d;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; each
   * required lookup below fails if its view is absent.
   */
  public ProfilePictureActivity_ViewBinding(ProfilePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfilePictureActivity_ViewBinding(final ProfilePictureActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootView'", RelativeLayout.class);
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'mPicture'", SimpleDraweeView.class);
    // One lookup serves both the mAddButton field and the click listener; the raw view is also
    // kept in view7f09003d so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.add_button, "field 'mAddButton' and method 'onAddButtonClicked'");
    target.mAddButton = Utils.castView(view, R.id.add_button, "field 'mAddButton'", TextView.class);
    view7f09003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'onDeleteButtonClicked'");
    target.mDeleteButton = Utils.castView(view, R.id.delete_button, "field 'mDeleteButton'", TextView.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteButtonClicked();
      }
    });
    // The back button id comes from a different R class than the other ids, and it gets only a
    // listener, no activity field.
    view = Utils.findRequiredView(source, com.elrelio.android.R.id.back_button, "method 'onBackPressed'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePictureActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than null the fields and
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mPicture = null;
    target.mAddButton = null;
    target.mDeleteButton = null;

    // Removing each listener drops the view's hold on the anonymous class, which references the
    // activity.
    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
