/*
 * Butter Knife binding for the job offer row holder of the combined search list. The constructor
 * assigns five views from the row to the holder: the company image, job title, company name,
 * rating bar and bookmark button. unbind nulls them and throws if it is called a second time.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CombinedSearchAdapter$SearchJobOfferViewHolder_ViewBinding implements Unbinder {
  public CombinedSearchAdapter.SearchJobOfferViewHolder target;

  @UiThread
  public CombinedSearchAdapter$SearchJobOfferViewHolder_ViewBinding(
      CombinedSearchAdapter.SearchJobOfferViewHolder target, View source) {
    this.target = target;

    // The holder's field names differ from the layout ids: mCompanyImage reads job_offer_image and
    // mCompanyName reads job_offer_company. A renamed id must be changed here and in the holder's
    // @BindView together.
    target.mCompanyImage = Utils.findRequiredViewAsType(source, R.id.job_offer_image, "field 'mCompanyImage'", SimpleDraweeView.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_offer_title, "field 'mJobTitle'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.job_offer_company, "field 'mCompanyName'", TextView.class);
    // The cast to MaterialRatingBar fails at bind time if the layout declares this id with another
    // widget class.
    target.mRating = Utils.findRequiredViewAsType(source, R.id.job_offer_rating, "field 'mRating'", MaterialRatingBar.class);
    target.mJobBookmark = Utils.findRequiredViewAsType(source, R.id.job_offer_bookmark_button, "field 'mJobBookmark'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinedSearchAdapter.SearchJobOfferViewHolder target = this.target;
    // Because target is nulled right after this check, only the first call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyImage = null;
    target.mJobTitle = null;
    target.mCompanyName = null;
    target.mRating = null;
    target.mJobBookmark = null;
  }
}
