/*
 * Wires the six views of the confirmation page (company logo, follow label, name, rating block,
 * rating bar, review count) into the fields of an AppliedView, and clears them again on unbind.
 * Each lookup is scoped to the page root passed as source, so ids that the other pages share do
 * not clash.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ApplyJobDialogFragment$AppliedView_ViewBinding implements Unbinder {
    public ApplyJobDialogFragment.AppliedView target;

    @UiThread
    public ApplyJobDialogFragment$AppliedView_ViewBinding(ApplyJobDialogFragment.AppliedView target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.mCompanyLogo = Utils.findRequiredViewAsType(source, R.id.job_offer_company_logo, "field 'mCompanyLogo'", SimpleDraweeView.class);
        target.mFollowCompany = Utils.findRequiredViewAsType(source, R.id.follow_company_label, "field 'mFollowCompany'", TextView.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.job_company_name, "field 'mCompanyName'", TextView.class);
        target.mRatingReviewLayout = Utils.findRequiredViewAsType(source, R.id.rating_review_layout, "field 'mRatingReviewLayout'", RelativeLayout.class);
        target.mCompanyRating = Utils.findRequiredViewAsType(source, R.id.company_rating, "field 'mCompanyRating'", MaterialRatingBar.class);
        target.mCompanyReviews = Utils.findRequiredViewAsType(source, R.id.company_reviews_count, "field 'mCompanyReviews'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyJobDialogFragment.AppliedView target = this.target;
        // The target is nulled before its fields are cleared, so a second unbind call throws here
        // instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompanyLogo = null;
        target.mFollowCompany = null;
        target.mCompanyName = null;
        target.mRatingReviewLayout = null;
        target.mCompanyRating = null;
        target.mCompanyReviews = null;
    }
}
