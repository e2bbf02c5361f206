/*
 * Binds the experiences fragment's list, loading, decoration and fallback views by resource id,
 * and wires the fallback add control to the fragment's addExperience method. unbind reverses this:
 * it nulls each field, detaches the click listener and drops the view reference. It may run only
 * once, because the target is cleared first and a second call throws.
 */
package com.elrelio.phoenix.android.modules.profile.experiences;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class ExperiencesFragment_ViewBinding implements Unbinder {
  public ExperiencesFragment target;

  public View mAddExperienceView;

  public ExperiencesFragment_ViewBinding(ExperiencesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLogoLoading = Utils.findRequiredViewAsType(source, R.id.logo_loading, "field 'mLogoLoading'", SimpleDraweeView.class);
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.text_layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
    // The gradient and separator fields are of plain View type, so the untyped lookup is enough;
    // it still throws if the id is absent.
    target.mGradient = Utils.findRequiredView(source, R.id.gradient_top, "field 'mGradient'");
    target.mSeparator = Utils.findRequiredView(source, R.id.separator_layout, "field 'mSeparator'");
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.fallback_group, "field 'mGroup'", Group.class);
    target.mFallbackPicture = Utils.findRequiredViewAsType(source, R.id.experience_fallback_img, "field 'mFallbackPicture'", ImageView.class);
    target.mFallbackHeader = Utils.findRequiredViewAsType(source, R.id.experience_fallback_header, "field 'mFallbackHeader'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.experience_fallback_add_experience, "method 'addExperience'");
    // The view is kept so that unbind can remove the listener installed below.
    mAddExperienceView = view;
    // ButterKnife's debouncing listener drops further clicks until the reset posted after the
    // previous one runs, so a double tap calls addExperience once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addExperience();
      }
    });
  }

  @Override
  public void unbind() {
    ExperiencesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLogoLoading = null;
    target.mLayoutLoading = null;
    target.mGradient = null;
    target.mSeparator = null;
    target.mGroup = null;
    target.mFallbackPicture = null;
    target.mFallbackHeader = null;

    // Removing the listener stops the view from holding the fragment, which the anonymous listener
    // captures, after unbind.
    mAddExperienceView.setOnClickListener(null);
    mAddExperienceView = null;
  }
}
