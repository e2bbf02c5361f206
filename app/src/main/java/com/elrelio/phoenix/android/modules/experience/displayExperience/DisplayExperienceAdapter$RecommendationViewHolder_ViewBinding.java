/*
 * Binds the picture, name and endorsement views of a recommendation row into a
 * DisplayExperienceAdapter.RecommendationViewHolder and clears them on unbind. It follows the same
 * once-only unbind rule as the header binding, so a second call throws IllegalStateException.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

public class DisplayExperienceAdapter$RecommendationViewHolder_ViewBinding implements Unbinder {
  public DisplayExperienceAdapter.RecommendationViewHolder target;

  @UiThread
  public DisplayExperienceAdapter$RecommendationViewHolder_ViewBinding(
      DisplayExperienceAdapter.RecommendationViewHolder target, View source) {
    this.target = target;

    // These are required lookups: a layout lacking any of these three ids, or holding a view of a
    // different type, fails at bind time.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicture'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mEndorsement = Utils.findRequiredViewAsType(source, R.id.endorsement, "field 'mEndorsement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayExperienceAdapter.RecommendationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mUuid is not a view and is left untouched here.
    target.mPicture = null;
    target.mName = null;
    target.mEndorsement = null;
  }
}
