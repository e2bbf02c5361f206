/*
 * Connects CreateHobbiesActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields and attaches click listeners that call addHobbiesToList,
 * add_hobbies and onBackPressed. The three clicked views are kept here so unbind can detach their
 * listeners and clear the activity's fields.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

public class CreateHobbiesActivity_ViewBinding implements Unbinder {
  public CreateHobbiesActivity target;

  public View mSaveHobbiesView;

  public View mAddHobbiesView;

  public View mBackView;

  @UiThread
  public CreateHobbiesActivity_ViewBinding(CreateHobbiesActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateHobbiesActivity_ViewBinding(
          final CreateHobbiesActivity target, View source) {
    this.target = target;

    // Each findRequired call throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type, so a layout change fails at bind time instead of leaving a
    // null field.
    target.mListHobbiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.hobbies_retrieve_list_rv, "field 'mListHobbiesRecyclerView'", RecyclerView.class);
    target.mHobbyInput = Utils.findRequiredViewAsType(source, R.id.create_hobbies_input, "field 'mHobbyInput'", EditText.class);
    View mSaveHobbyView = Utils.findRequiredView(source, R.id.hobbies_add_to_list , "field 'mSaveHobbies' and method 'addHobbiesToList'");
    target.mSaveHobbies = Utils.castView(mSaveHobbyView, R.id.hobbies_add_to_list , "field 'mSaveHobbies'", TextView.class);
    // Kept because unbind needs it to remove the listener.
    mSaveHobbiesView = mSaveHobbyView;
    // The debouncing listener drops further clicks until the main thread runs again, so a fast
    // double tap triggers the action once.
    mSaveHobbyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHobbiesToList();
      }
    });

    target.mErrorFallback = Utils.findRequiredViewAsType(source, R.id.elrelio_error, "field 'mErrorFallback'", ElrelioErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LottieAnimationView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.create_hobbies_add, "method 'add_hobbies'");
    mAddHobbiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_hobbies();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_hobbies_back, "method 'onBackPressed'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHobbiesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListHobbiesRecyclerView = null;
    target.mHobbyInput = null;
    target.mSaveHobbies = null;
    target.mErrorFallback = null;
    target.mLoader = null;
    target.mContentLayout = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    mSaveHobbiesView.setOnClickListener(null);
    mSaveHobbiesView = null;
    mAddHobbiesView.setOnClickListener(null);
    mAddHobbiesView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
