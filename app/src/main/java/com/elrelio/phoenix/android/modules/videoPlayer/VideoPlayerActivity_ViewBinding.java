/*
 * Binds VideoPlayerActivity's video view and loader into its fields and wires the close button to
 * onCloseClicked. unbind clears all of these, and it can do so only once. The close view is kept
 * in a field only so that its listener can be removed.
 */
package com.elrelio.phoenix.android.modules.videoPlayer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.ProgressBar;
import android.widget.VideoView;

/**
 * Looks up the views of VideoPlayerActivity and clears them again in unbind.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  public VideoPlayerActivity target;

  public View view_video_player_close;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // With no source given, lookup starts from the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_player_video, "field 'mVideoView'", VideoView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.video_player_loader, "field 'mLoader'", ProgressBar.class);
    View view;
    // findRequiredView throws if the id is missing; the quoted text names the bound method in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.video_player_close, "method 'onCloseClicked'");
    view_video_player_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mLoader = null;
    // Removing the listener stops the close view from holding the activity through the anonymous
    // class.
    view_video_player_close.setOnClickListener(null);
    view_video_player_close = null;
  }
}

