/*
 * Connects CongratulationsActivity to its layout. The constructor looks up eight views by id into
 * the activity's fields and attaches debounced click listeners to four of them, and unbind undoes
 * both. The four listener views are also kept in this binding, so unbind can detach their
 * listeners after the activity's fields are nulled. Every lookup is required, so the constructor
 * throws if the layout lacks any id, and unbind may run only once.
 */
package com.elrelio.phoenix.android.modules.ryc2.congratulations;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import android.widget.Button;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.TextView;

/**
 * Looks up the views of CongratulationsActivity and clears them again in unbind.
 */
public class CongratulationsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards; that null is how a second unbind is detected.
   */
  public CongratulationsActivity target;

  /**
   * Views that received click listeners, kept here so unbind can remove the listeners; the back
   * link and the home button both lead to backToHomeRyc.
   */
  public View view_ryc_congratulations_commission_next_btn;
  public View view_ryc_congratulations_commission_go_to_commission_btn;
  public View view_ryc_congratulations_commission_back_link;
  public View view_ryc_congratulations_commission_home_btn;

  @UiThread
  public CongratulationsActivity_ViewBinding(CongratulationsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CongratulationsActivity_ViewBinding(final CongratulationsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mAnimation = Utils.findRequiredViewAsType(source, R.id.ryc_congratulations_commission_animation_lav, "field 'mAnimation'", LottieAnimationView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.ryc_congratulations_commission_image_iv, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ryc_congratulations_commission_title_tv, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.ryc_congratulations_commission_description_tv, "field 'mSubTitle'", TextView.class);
    target.mNextQuestion = Utils.findRequiredViewAsType(source, R.id.ryc_congratulations_commission_next_btn, "field 'mNextQuestion'", Button.class);
    target.mReviewButton = Utils.findRequiredViewAsType(source, R.id.ryc_congratulations_commission_go_to_commission_btn, "field 'mReviewButton'", Button.class);
    target.mHomeButton = Utils.findRequiredViewAsType(source, R.id.ryc_congratulations_commission_home_btn, "field 'mHomeButton'", Button.class);
    target.mBackLink = Utils.findRequiredViewAsType(source, R.id.ryc_congratulations_commission_back_link, "field 'mBackLink'", TextView.class);
    View view;
    // The next button is fetched again as a plain View for its listener; it is the same view
    // already stored in mNextQuestion.
    view = Utils.findRequiredView(source, R.id.ryc_congratulations_commission_next_btn, "method 'goToNextQuestion'");
    view_ryc_congratulations_commission_next_btn = view;
    // The debouncing listener ignores a click while an earlier click is still waiting to be
    // handled on the main thread, so a quick double tap calls goToNextQuestion only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.ryc_congratulations_commission_go_to_commission_btn, "method 'goToReview'");
    view_ryc_congratulations_commission_go_to_commission_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToReview();
      }
    });
    // The back link here and the home button below both call backToHomeRyc, so any change to that
    // method affects both controls.
    view = Utils.findRequiredView(source, R.id.ryc_congratulations_commission_back_link, "method 'backToHomeRyc'");
    view_ryc_congratulations_commission_back_link = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToHomeRyc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ryc_congratulations_commission_home_btn, "method 'backToHomeRyc'");
    view_ryc_congratulations_commission_home_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToHomeRyc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationsActivity target = this.target;
    // The first unbind sets target to null, so a second call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these view fields gets null.
    target.mAnimation = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mNextQuestion = null;
    target.mReviewButton = null;
    target.mHomeButton = null;
    target.mBackLink = null;
    // Each anonymous listener holds the activity, so detaching the listeners stops the views from
    // keeping it reachable.
    view_ryc_congratulations_commission_next_btn.setOnClickListener(null);
    view_ryc_congratulations_commission_next_btn = null;
    view_ryc_congratulations_commission_go_to_commission_btn.setOnClickListener(null);
    view_ryc_congratulations_commission_go_to_commission_btn = null;
    view_ryc_congratulations_commission_back_link.setOnClickListener(null);
    view_ryc_congratulations_commission_back_link = null;
    view_ryc_congratulations_commission_home_btn.setOnClickListener(null);
    view_ryc_congratulations_commission_home_btn = null;
  }
}

