/*
 * Fills the five view fields of a RycAdapter row holder from the row's root view and clears them
 * in unbind. There are no listeners and no single-argument constructor here, so the caller must
 * pass the row view. Every lookup is required, so a row layout that lacks one of these ids throws
 * at construction.
 */
package com.elrelio.phoenix.android.modules.ryc2.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.TextView;

/**
 * Looks up the views of RycAdapter / RycViewHolder and clears them again in unbind.
 */
public class RycAdapter$RycViewHolder_ViewBinding implements Unbinder {
  public RycAdapter.RycViewHolder target;

  @UiThread
  public RycAdapter$RycViewHolder_ViewBinding(final RycAdapter.RycViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.block_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.block_title, "field 'mTitle'", TextView.class);
    target.mFill = Utils.findRequiredViewAsType(source, R.id.block_fill, "field 'mFill'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check_full, "field 'mCheck'", ImageView.class);
    target.mAnimation = Utils.findRequiredViewAsType(source, R.id.check_animation, "field 'mAnimation'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RycAdapter.RycViewHolder target = this.target;
    // Calling unbind twice on the same binding throws here, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mFill = null;
    target.mCheck = null;
    target.mAnimation = null;
  }
}

