/*
 * Looks up the header row's ten child views by resource id, stores them into the matching fields
 * of a DisplayExperienceAdapter.HeaderViewHolder, and lets unbind clear them again. The
 * constructor must run on the UI thread with the inflated header layout as the source. After that,
 * unbind may be called once; a second call throws because target has already been set to null.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DisplayExperienceAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how unbind detects a
   * repeated call.
   */
  public DisplayExperienceAdapter.HeaderViewHolder target;

  @UiThread
  public DisplayExperienceAdapter$HeaderViewHolder_ViewBinding(DisplayExperienceAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, so an id that is missing from the layout, or a view
    // of another class, fails here rather than leaving a null field. The quoted field name goes
    // into that failure message.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.company_experience_rating, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mCompanyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'mCompanyLayout'", FlexboxLayout.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'mDates'", TextView.class);
    target.mSkills = Utils.findRequiredViewAsType(source, R.id.skills, "field 'mSkills'", FlexboxLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mRecommendations = Utils.findRequiredViewAsType(source, R.id.recommendations, "field 'mRecommendations'", TextView.class);
    target.mManager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'mManager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the holder's views can still be
    // nulled below.
    DisplayExperienceAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mTitle = null;
    target.mCompanyName = null;
    target.mRatingBar = null;
    target.mCompanyLayout = null;
    target.mDates = null;
    target.mSkills = null;
    target.mDescription = null;
    target.mRecommendations = null;
    target.mManager = null;
  }
}
