/*
 * Fills the eight view fields of the contacts fragment from the inflated layout when it is
 * constructed. unbind nulls the same eight fields. Fields typed as plain View use findRequiredView
 * with no cast, and the others are checked against their class. A missing or mistyped view throws
 * during construction, before the fragment's onCreateView can use any of these fields.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

/**
 * Binds ContactsFragment's view fields to views in the inflated layout, and clears them again in
 * unbind.
 */
public class ContactsFragment_ViewBinding implements Unbinder {
  public ContactsFragment target;

  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    // A plain View lookup; only the presence of the id is checked.
    target.mMainLayout = Utils.findRequiredView(source, R.id.contacts_main_layout, "field 'mMainLayout'");
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.contacts_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.contacts_rv, "field 'mRv'", RecyclerView.class);
    target.mLetterIndex = Utils.findRequiredViewAsType(source, R.id.contacts_letter_index, "field 'mLetterIndex'", LinearLayout.class);
    target.mSortButton = Utils.findRequiredViewAsType(source, R.id.contacts_sort, "field 'mSortButton'", TextView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.contacts_error_fallback, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mEmptyFallback = Utils.findRequiredView(source, R.id.contacts_empty_fallback, "field 'mEmptyFallback'");
    target.mEmptyProfileButton = Utils.findRequiredView(source, R.id.contacts_empty_profile, "field 'mEmptyProfileButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be freed while the fragment lives on.
    target.mMainLayout = null;
    target.mSwipeRefresh = null;
    target.mRv = null;
    target.mLetterIndex = null;
    target.mSortButton = null;
    target.mErrorFallback = null;
    target.mEmptyFallback = null;
    target.mEmptyProfileButton = null;
  }
}
