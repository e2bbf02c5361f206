/*
 * Binds a contact card's picture, name, headline and send-message icon from a source View into the
 * four fields of a ContactUsLayout; the constructor does all lookups at once, and unbind nulls
 * them so the holder no longer references those views.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.fragments.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class AboutFragment$ContactUsLayout_ViewBinding implements Unbinder {
  public AboutFragment.ContactUsLayout target;

  public AboutFragment$ContactUsLayout_ViewBinding(AboutFragment.ContactUsLayout target, View source) {
    this.target = target;

    // Ids are looked up in the given source View, so source must be the inflated contact layout;
    // an absent id throws rather than leaving a field null.
    target.mContactImage = Utils.findRequiredViewAsType(source, R.id.company_contact_profile_picture, "field 'mContactImage'", SimpleDraweeView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.company_contact_name, "field 'mContactName'", TextView.class);
    target.mContactHeadline = Utils.findRequiredViewAsType(source, R.id.company_contact_headline, "field 'mContactHeadline'", TextView.class);
    target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.company_contact_send_message, "field 'mSendMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutFragment.ContactUsLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactImage = null;
    target.mContactName = null;
    target.mContactHeadline = null;
    target.mSendMessage = null;
  }
}
