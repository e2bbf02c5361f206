/*
 * Binds SkillCreationActivity's views and click handlers. The constructor looks up each view in
 * the given root, assigns it to the activity's fields, and wires save and back to debounced
 * listeners; unbind() reverses all of this. The two clickable views are kept here so unbind() can
 * detach their listeners, and bindings can be cleared only once.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class SkillCreationActivity_ViewBinding implements Unbinder {
  public SkillCreationActivity target;

  public View viewSave;

  public View viewBack;

  @UiThread
  public SkillCreationActivity_ViewBinding(SkillCreationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillCreationActivity_ViewBinding(final SkillCreationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout; the
    // typed variants also throw when the view has a different class.
    target.mEditSkill = Utils.findRequiredViewAsType(source, R.id.skill_creation_edit, "field 'mEditSkill'", AutoCompleteTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.skill_creation_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.skill_creation_save, "field 'mSaveButton' and method 'save'");
    target.mSaveButton = Utils.castView(view, R.id.skill_creation_save, "field 'mSaveButton'", TextView.class);
    viewSave = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a quick double tap calls save() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mContentLayout = Utils.findRequiredView(source, R.id.skill_creation_content, "field 'mContentLayout'");
    target.mLoader = Utils.findRequiredView(source, R.id.skill_creation_loader, "field 'mLoader'");
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.skill_creation_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    view = Utils.findRequiredView(source, R.id.skill_creation_back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCreationActivity target = this.target;
    // A second unbind() throws instead of running again over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSkill = null;
    target.mRecyclerView = null;
    target.mSaveButton = null;
    target.mContentLayout = null;
    target.mLoader = null;
    target.mErrorFallback = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
