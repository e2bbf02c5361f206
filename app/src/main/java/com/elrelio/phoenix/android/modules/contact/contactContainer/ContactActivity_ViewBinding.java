/*
 * Connects ContactActivity's three view fields and two click handlers to the views in its layout,
 * and undoes all of it in unbind. The constructor looks up each view by id and stores the fields
 * on the target. It keeps the two clickable views so their listeners can be removed later.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class ContactActivity_ViewBinding implements Unbinder {
  public ContactActivity target;

  public View contactBackView;

  public View contactFallbackUpdateProfileView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field or method when the id is missing or the
    // view has the wrong type.
    target.mContactAndNumber = Utils.findRequiredViewAsType(source, R.id.contact_number_of_contact, "field 'mContactAndNumber'", TextView.class);
    // The list container id comes from the other R class; it is the same id that ContactRouter
    // replaces fragments into.
    target.mListContact = Utils.findRequiredViewAsType(source, com.elrelio.android.R.id.content, "field 'mListContact'", FrameLayout.class);
    target.mFallbackGroup = Utils.findRequiredViewAsType(source, R.id.no_contact_fallback, "field 'mFallbackGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.contact_back, "method 'goToProfile'");
    contactBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap runs
    // goToProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_fallback_update_profile, "method 'goToEditProfile'");
    contactFallbackUpdateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToEditProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactAndNumber = null;
    target.mListContact = null;
    target.mFallbackGroup = null;

    // Removing the listeners stops them from keeping a reference to the activity after unbind.
    contactBackView.setOnClickListener(null);
    contactBackView = null;
    contactFallbackUpdateProfileView.setOnClickListener(null);
    contactFallbackUpdateProfileView = null;
  }
}
