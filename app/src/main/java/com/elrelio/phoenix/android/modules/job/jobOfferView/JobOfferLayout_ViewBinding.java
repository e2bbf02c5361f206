/*
 * Connects a JobOfferLayout to the views of an inflated layout. The constructor looks up each of
 * the thirteen ids under the source view and stores it, cast to its expected type, in the matching
 * public field of the target. unbind reverses this by nulling every one of those fields and
 * dropping the target reference, and it can succeed only once per binding.
 */
package com.elrelio.phoenix.android.modules.job.jobOfferView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrelio.phoenix.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class JobOfferLayout_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    public JobOfferLayout target;

    public JobOfferLayout_ViewBinding(JobOfferLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another type,
        // quoting the given field description, so a layout lacking any of these ids fails here at
        // bind time rather than later.
        target.mJobImage = Utils.findRequiredViewAsType(source, R.id.job_offer_image, "field 'mJobImage'", SimpleDraweeView.class);
        target.mJobBookmark = Utils.findRequiredViewAsType(source, R.id.job_offer_bookmark_button, "field 'mJobBookmark'", ImageButton.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.job_offer_rating, "field 'mRatingBar'", MaterialRatingBar.class);
        target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.job_offer_title, "field 'mJobTitle'", TextView.class);
        target.mJobCompany = Utils.findRequiredViewAsType(source, R.id.job_offer_company, "field 'mJobCompany'", TextView.class);
        target.mJobLocation = Utils.findRequiredViewAsType(source, R.id.job_offer_location, "field 'mJobLocation'", TextView.class);
        target.mJobFreshness = Utils.findRequiredViewAsType(source, R.id.job_offer_freshness, "field 'mJobFreshness'", TextView.class);
        target.mRecommendationLayout = Utils.findRequiredViewAsType(source, R.id.job_offer_recommendations, "field 'mRecommendationLayout'", LinearLayout.class);
        target.mRecommendation1 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_1, "field 'mRecommendation1'", SimpleDraweeView.class);
        target.mRecommendation2 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_2, "field 'mRecommendation2'", SimpleDraweeView.class);
        target.mRecommendation3 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_3, "field 'mRecommendation3'", SimpleDraweeView.class);
        target.mRecommendation4 = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_4, "field 'mRecommendation4'", SimpleDraweeView.class);
        target.mJobOfferRec = Utils.findRequiredViewAsType(source, R.id.job_offer_rec_more, "field 'mJobOfferRec'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so the reference on this object can be cleared before the
        // fields are nulled.
        JobOfferLayout target = this.target;
        // A second call finds null and throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any JobOfferLayout method that touches these views throws a
        // NullPointerException until a new binding is made.
        target.mJobImage = null;
        target.mJobBookmark = null;
        target.mRatingBar = null;
        target.mJobTitle = null;
        target.mJobCompany = null;
        target.mJobLocation = null;
        target.mJobFreshness = null;
        target.mRecommendationLayout = null;
        target.mRecommendation1 = null;
        target.mRecommendation2 = null;
        target.mRecommendation3 = null;
        target.mRecommendation4 = null;
        target.mJobOfferRec = null;
    }
}
