/*
 * Connects LanguageCreationActivity's view fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks each view up by id under a root view and fails if
 * one is missing or has the wrong type. It wires the save, add and back buttons to save,
 * addLanguage and backToProfile. References to those three views are kept so unbind can detach
 * their listeners.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class LanguageCreationActivity_ViewBinding implements Unbinder {
  public LanguageCreationActivity target;

  public View saveView;

  public View addLanguageView;

  public View backButtonView;

  public LanguageCreationActivity_ViewBinding(LanguageCreationActivity target) {
    // Searches from the window's decor view, so a view anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageCreationActivity_ViewBinding(final LanguageCreationActivity target, View source) {
    this.target = target;

    View view;
    target.mEditLanguage = Utils.findRequiredViewAsType(source, R.id.edit_language, "field 'mEditLanguage'", AutoCompleteTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The save view is both the mSaveLanguages field and the save click target, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSaveLanguages' and method 'save'");
    target.mSaveLanguages = Utils.castView(view, R.id.save, "field 'mSaveLanguages'", TextView.class);
    saveView = view;
    // Debounced: further clicks are ignored until the main thread runs again after the first, so a
    // quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.add_language, "method 'addLanguage'");
    addLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLanguage();
      }
    });
    // This id comes from a different package's R class than the other views.
    view = Utils.findRequiredView(source, com.elrelio.android.R.id.back_button, "method 'backToProfile'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToProfile();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageCreationActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditLanguage = null;
    target.mRecyclerView = null;
    target.mSaveLanguages = null;
    target.mErrorFallback = null;
    target.mLoader = null;
    target.mContentLayout = null;

    saveView.setOnClickListener(null);
    saveView = null;
    addLanguageView.setOnClickListener(null);
    addLanguageView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
