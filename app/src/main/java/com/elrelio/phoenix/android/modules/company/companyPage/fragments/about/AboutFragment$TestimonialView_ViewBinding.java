/*
 * Wires a TestimonialView's user picture, name, headline and testimonial text to the matching
 * views of a source View in the constructor, and releases all four references in unbind.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class AboutFragment$TestimonialView_ViewBinding implements Unbinder {
  public AboutFragment.TestimonialView target;

  public AboutFragment$TestimonialView_ViewBinding(AboutFragment.TestimonialView target, View source) {
    this.target = target;

    // The ids are the user_* ones of the testimonial layout; binding against a View that lacks any
    // of them throws from the constructor.
    target.mUserPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'mUserPicture'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserHeadline = Utils.findRequiredViewAsType(source, R.id.user_headline, "field 'mUserHeadline'", TextView.class);
    target.mUserTestimonial = Utils.findRequiredViewAsType(source, R.id.user_testimonial, "field 'mUserTestimonial'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment.TestimonialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields guards against a double unbind.
    this.target = null;

    target.mUserPicture = null;
    target.mUserName = null;
    target.mUserHeadline = null;
    target.mUserTestimonial = null;
  }
}
