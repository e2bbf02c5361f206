/*
 * Binds SplashActivity's animation and image fields to views found by id under a source view, and
 * clears both on unbind. The one-argument constructor searches the window's decor view.
 */
package com.elrelio.phoenix.android.modules.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the whole window hierarchy, so it must be called after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mLoadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'mLoadingAnimation'", LottieAnimationView.class);
    // Throws if no view with this id exists or it is not an ImageView, naming the field in the
    // message.
    target.mMainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mMainImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingAnimation = null;
    target.mMainImage = null;
  }
}
