/*
 * Binds the hobby fragment's list, decoration and fallback views by id, and routes clicks on the
 * fallback add button to addHobby. unbind nulls every bound field and removes the click listener,
 * and it throws if called twice.
 */
package com.elrelio.phoenix.android.modules.profile.hobbies;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelio.phoenix.android.R;

public class HobbiesFragment_ViewBinding implements Unbinder {
  public HobbiesFragment target;

  /**
   * Kept so unbind can detach the listener from this view.
   */
  public View hobbyFallbackAddHobbyView;

  @UiThread
  public HobbiesFragment_ViewBinding(final HobbiesFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hobbies_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mGradient = Utils.findRequiredView(source, R.id.gradient_top, "field 'mGradient'");
    target.mSeparator = Utils.findRequiredView(source, R.id.separator_layout, "field 'mSeparator'");
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.fallback_group, "field 'mGroup'", Group.class);
    target.mFallbackPicture = Utils.findRequiredViewAsType(source, R.id.hobby_fallback_img, "field 'mFallbackPicture'", ImageView.class);
    target.mFallbackHeader = Utils.findRequiredViewAsType(source, R.id.hobby_fallback_header, "field 'mFallbackHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hobby_fallback_add_hobby, "method 'addHobby'");
    hobbyFallbackAddHobbyView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one tap
    // starts the add flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addHobby();
      }
    });
  }

  @Override
  public void unbind() {
    HobbiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mGradient = null;
    target.mSeparator = null;
    target.mGroup = null;
    target.mFallbackPicture = null;
    target.mFallbackHeader = null;

    // Removing the listener drops the view's reference to the fragment held through the listener.
    hobbyFallbackAddHobbyView.setOnClickListener(null);
    hobbyFallbackAddHobbyView = null;
  }
}
