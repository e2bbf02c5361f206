/*
 * Binds SkillsListActivity's views and click handlers. The constructor finds the list, the loader
 * and the error view and stores them in the activity's fields, then wires the back and edit
 * buttons to goBack and modify. unbind undoes all of it, once. The two clicked views are kept in
 * fields only so that unbind can detach their listeners.
 */
package com.elrelio.phoenix.android.modules.skill.skillsList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class SkillsListActivity_ViewBinding implements Unbinder {
  public SkillsListActivity target;

  public View viewBack;

  public View viewEdit;

  @UiThread
  public SkillsListActivity_ViewBinding(SkillsListActivity target) {
    // With no source given, lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillsListActivity_ViewBinding(final SkillsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, and the quoted text names the field or method
    // in the exception message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.skills_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoader = Utils.findRequiredView(source, R.id.skills_list_loader, "field 'mLoader'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.skills_list_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    view = Utils.findRequiredView(source, R.id.skills_list_back, "method 'goBack'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.skills_list_edit, "method 'modify'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsListActivity target = this.target;
    // A second unbind throws rather than passing silently, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoader = null;
    target.mErrorFallback = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
