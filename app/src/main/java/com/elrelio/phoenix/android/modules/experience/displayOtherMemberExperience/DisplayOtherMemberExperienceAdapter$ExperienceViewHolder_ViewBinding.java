/*
 * Binds one experience row's child views into the fields of an ExperienceViewHolder and wires four
 * of them (description read more/less and recommendation read more/less) to the holder's toggle
 * methods. The constructor looks up each view by id in the inflated row and casts it to the
 * field's type. It also keeps the four clickable views in its own fields so unbind can later
 * detach their listeners. unbind reverses the work: it nulls every bound field on the holder and
 * removes the click listeners. It must follow the constructor and may run only once, since a
 * second call throws.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DisplayOtherMemberExperienceAdapter$ExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DisplayOtherMemberExperienceAdapter.ExperienceViewHolder target;

  /**
   * The clickable views are kept apart from the holder's fields because unbind clears the holder's
   * fields first and still needs these views to remove their listeners.
   */
  private View viewDescriptionReadMore;

  private View viewDescriptionReadLess;

  private View viewRecommendationTextReadMore;

  private View viewRecommendationTextReadLess;

  @UiThread
  public DisplayOtherMemberExperienceAdapter$ExperienceViewHolder_ViewBinding(DisplayOtherMemberExperienceAdapter.ExperienceViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an exception naming the field when the id is missing from
    // the row or the view has another type. A layout mismatch therefore fails here at bind time
    // instead of surfacing later as a null field.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'mDates'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.company_experience_rating, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mCompanyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'mCompanyLayout'", FlexboxLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    // The view is fetched once, then cast for the field and reused for the listener, so the field
    // and the click target are the same view instance.
    view = Utils.findRequiredView(source, R.id.description_read_more, "field 'mDescriptionReadMore' and method 'onDescriptionReadMore'");
    target.mDescriptionReadMore = Utils.castView(view, R.id.description_read_more, "field 'mDescriptionReadMore'", TextView.class);
    viewDescriptionReadMore = view;
    // DebouncingOnClickListener drops clicks that arrive in the same burst before the main thread
    // re-enables clicks, so a quick double tap calls onDescriptionReadMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionReadMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.description_read_less, "field 'mDescriptionReadLess' and method 'onDescriptionReadLess'");
    target.mDescriptionReadLess = Utils.castView(view, R.id.description_read_less, "field 'mDescriptionReadLess'", TextView.class);
    viewDescriptionReadLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionReadLess();
      }
    });
    target.mRecommendationCount = Utils.findRequiredViewAsType(source, R.id.recommendation_count, "field 'mRecommendationCount'", TextView.class);
    target.mRecommendationSeeAll = Utils.findRequiredViewAsType(source, R.id.recommendation_see_all, "field 'mRecommendationSeeAll'", TextView.class);
    target.mRecommendationLayout = Utils.findRequiredViewAsType(source, R.id.recommendation_layout, "field 'mRecommendationLayout'", ConstraintLayout.class);
    target.mRecommendationMemberPicture = Utils.findRequiredViewAsType(source, R.id.recommendation_member_picture, "field 'mRecommendationMemberPicture'", SimpleDraweeView.class);
    target.mRecommendationMemberFullname = Utils.findRequiredViewAsType(source, R.id.recommendation_member_fullname, "field 'mRecommendationMemberFullname'", TextView.class);
    target.mRecommendationText = Utils.findRequiredViewAsType(source, R.id.recommendation_text, "field 'mRecommendationText'", TextView.class);
    // Same fetch, cast and listener pattern for the recommendation text toggles, which route to
    // the holder's recommendation methods.
    view = Utils.findRequiredView(source, R.id.recommendation_text_read_more, "field 'mRecommendationTextReadMore' and method 'onRecommendationReadMore'");
    target.mRecommendationTextReadMore = Utils.castView(view, R.id.recommendation_text_read_more, "field 'mRecommendationTextReadMore'", TextView.class);
    viewRecommendationTextReadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendationReadMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendation_text_read_less, "field 'mRecommendationTextReadLess' and method 'onRecommendationReadLess'");
    target.mRecommendationTextReadLess = Utils.castView(view, R.id.recommendation_text_read_less, "field 'mRecommendationTextReadLess'", TextView.class);
    viewRecommendationTextReadLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendationReadLess();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayOtherMemberExperienceAdapter.ExperienceViewHolder target = this.target;
    // Reading and clearing target before touching anything makes unbind one-shot. A second call
    // throws instead of nulling fields again or calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mTitle = null;
    target.mCompanyName = null;
    target.mDates = null;
    target.mRatingBar = null;
    target.mCompanyLayout = null;
    target.mDescription = null;
    target.mDescriptionReadMore = null;
    target.mDescriptionReadLess = null;
    target.mRecommendationCount = null;
    target.mRecommendationSeeAll = null;
    target.mRecommendationLayout = null;
    target.mRecommendationMemberPicture = null;
    target.mRecommendationMemberFullname = null;
    target.mRecommendationText = null;
    target.mRecommendationTextReadMore = null;
    target.mRecommendationTextReadLess = null;

    // Removing the listeners releases the anonymous listeners that capture target, so the views
    // stop referencing the holder after unbind.
    viewDescriptionReadMore.setOnClickListener(null);
    viewDescriptionReadMore = null;
    viewDescriptionReadLess.setOnClickListener(null);
    viewDescriptionReadLess = null;
    viewRecommendationTextReadMore.setOnClickListener(null);
    viewRecommendationTextReadMore = null;
    viewRecommendationTextReadLess.setOnClickListener(null);
    viewRecommendationTextReadLess = null;
  }
}
