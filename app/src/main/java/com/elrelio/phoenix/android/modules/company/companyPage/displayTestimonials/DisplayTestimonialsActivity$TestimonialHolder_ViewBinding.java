/*
 * Connects a testimonial row's holder to its views. The constructor fills the holder's four view
 * fields from the inflated row, and unbind sets them back to null. The constructor runs once per
 * holder, and unbind may run only once after it.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;

/**
 * Looks up the views of DisplayTestimonialsActivity / TestimonialHolder and clears them again in unbind.
 */
public class DisplayTestimonialsActivity$TestimonialHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public DisplayTestimonialsActivity.TestimonialHolder target;

  @UiThread
  public DisplayTestimonialsActivity$TestimonialHolder_ViewBinding(final DisplayTestimonialsActivity.TestimonialHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row has no view with that id, or if the view is of
    // another type; the quoted field name goes into that error.
    target.mUserPicture = Utils.findRequiredViewAsType(source, R.id.community_testimonials_testimonial_profile_picture, "field 'mUserPicture'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.community_testimonials_testimonial_profile_name, "field 'mUserName'", TextView.class);
    target.mUserHeadline = Utils.findRequiredViewAsType(source, R.id.community_testimonials_testimonial_profile_tagline, "field 'mUserHeadline'", TextView.class);
    target.mUserTestimonial = Utils.findRequiredViewAsType(source, R.id.community_testimonials_testimonial_text, "field 'mUserTestimonial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayTestimonialsActivity.TestimonialHolder target = this.target;
    // Because the first unbind nulls target, a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPicture = null;
    target.mUserName = null;
    target.mUserHeadline = null;
    target.mUserTestimonial = null;
  }
}

