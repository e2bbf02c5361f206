/*
 * Declares what callers can do to a job offer card: bind an offer, show freshness from its status,
 * set the bookmark's state, visibility and click listener, the logo's click listener and the
 * endorsement label.
 */
package com.elrelio.phoenix.android.modules.job.jobOfferView;

import android.content.res.Resources;
import android.view.View;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;

public interface JobOfferView {
    void setImageClickListener(View.OnClickListener listener);

    void bindJobOffer(final JobOfferBean jobOfferBean);

    void setBookmarkButton(final boolean isFavorite);

    void setFreshness(Resources resources, final JobOfferBean jobOfferBean);

    void setEndorsementText(String s);

    void setBookmarkClickListener(View.OnClickListener listener);

    void setBookmarkVisibility(int visibility);
}
