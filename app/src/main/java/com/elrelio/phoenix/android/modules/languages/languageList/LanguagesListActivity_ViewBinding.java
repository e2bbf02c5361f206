/*
 * Connects LanguagesListActivity to its layout. It looks up the recycler, the error view, the
 * loader group and the scroll view into the activity's fields, and wires the modify and back
 * buttons to save() and onBackPressed(). The two button views are kept in fields so unbind can
 * detach their listeners, and unbind also nulls the activity's view fields.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class LanguagesListActivity_ViewBinding implements Unbinder {
  public LanguagesListActivity target;

  public View modifyButton;

  public View backButton;

  public LanguagesListActivity_ViewBinding(LanguagesListActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public LanguagesListActivity_ViewBinding(final LanguagesListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here with a message
    // naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loading_group, "field 'mLoader'", Group.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.modify, "method 'save'");
    modifyButton = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not fire save() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, com.elrelio.android.R.id.back_button, "method 'onBackPressed'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    LanguagesListActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorFallback = null;
    target.mLoader = null;
    target.mScrollView = null;

    modifyButton.setOnClickListener(null);
    modifyButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
