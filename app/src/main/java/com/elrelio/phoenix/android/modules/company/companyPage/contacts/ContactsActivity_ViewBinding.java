/*
 * Binds the views of ContactsActivity. The constructor looks up every view by id under the
 * activity's decor view, assigns it to the activity's fields, and wires the back button to
 * onBackClicked. unbind reverses all of this once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Looks up the views of ContactsActivity and clears them again in unbind.
 */
public class ContactsActivity_ViewBinding implements Unbinder {
  public ContactsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View view_company_contacts_back;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // With no source view given, the lookups run over the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    // Each findRequired call fails at bind time, with a message naming the field, when the id is
    // absent or the view has another type. A layout change therefore breaks here and not later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.company_contacts_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.company_contacts_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.company_contacts_loader, "field 'mLoader'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.company_contacts_empty, "field 'mEmptyView'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.company_contacts_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.company_contacts_back, "method 'onBackClicked'");
    view_company_contacts_back = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // A second unbind is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoader = null;
    target.mEmptyView = null;
    target.mErrorFallback = null;
    // Removing the listener also drops its reference to target, which the anonymous class captured
    // from the constructor.
    view_company_contacts_back.setOnClickListener(null);
    view_company_contacts_back = null;
  }
}

