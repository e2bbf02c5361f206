/*
 * Builds one Intent per Router method and starts it from the activity that BaseRouter.getActivity
 * finds behind the given view. Each call looks that activity up twice: once as the Intent's
 * context and once to start it. Ids travel as string extras keyed by the target activity's
 * constants. openLink alone uses an implicit intent. No call waits for a result.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import android.content.Intent;
import android.net.Uri;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.review.ReviewActivity;

/**
 * Turns the publication screen's actions into activity launches.
 */
public class PublicationDetailsRouter extends BaseRouter implements PublicationDetailsContract.Router {

    @Override
    public void goToProfile(final PublicationDetailsContract.View view, final String id, final String name) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra(ProfileActivity.EXTRA_ID, id);
        // With a null name the extra is left out entirely, so ProfileActivity finds no
        // EXTRA_CONTEXT key at all.
        if (name != null) {
            intent.putExtra(ProfileActivity.EXTRA_CONTEXT, name);
        }
        getActivity(view).startActivity(intent);
    }

    @Override
    public void openImage(final PublicationDetailsContract.View view, final String[] urls) {
        final Intent intent = new Intent(getActivity(view), GalleryActivity.class);
        // The whole array travels in one extra read under GalleryActivity.EXTRA_URLS.
        intent.putExtra(GalleryActivity.EXTRA_URLS, urls);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompany(final PublicationDetailsContract.View view, final String companyId) {
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra(CompanyActivity.EXTRA_ID, companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void openLink(final PublicationDetailsContract.View view, final String url) {
        // Implicit intent, so the system picks the app for the URI; startActivity throws
        // ActivityNotFoundException if none handles it, and Uri.parse throws NullPointerException
        // on a null url.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        getActivity(view).startActivity(intent);
    }

    @Override
    public void showLikes(final PublicationDetailsContract.View view, final String newsId) {
        final Intent intent = new Intent(getActivity(view), DisplayLikersActivity.class);
        // The key must match what DisplayLikersActivity reads in onCreate; a null newsId reaches
        // its presenter as null.
        intent.putExtra(DisplayLikersActivity.EXTRA_NEWS_ID, newsId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToJobOffer(final PublicationDetailsContract.View view, final String jobOfferId) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferInfoActivity.class);
        intent.putExtra(DisplayJobOfferInfoActivity.EXTRA_ID, jobOfferId);
        getActivity(view).startActivity(intent);
    }

    /**
     * Opens the company page on its reviews tab.
     */
    @Override
    public void goToCompanyReview(final PublicationDetailsContract.View view, final String companyId) {
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra(CompanyActivity.EXTRA_ID, companyId);
        // Same target and id as goToCompany; only this boolean extra differs.
        intent.putExtra(CompanyActivity.EXTRA_REVIEW_TAB, true);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToReview(final PublicationDetailsContract.View view, final String companyId, final String reviewId) {
        final Intent intent = new Intent(getActivity(view), ReviewActivity.class);
        // ReviewActivity gets both ids under separate keys.
        intent.putExtra(ReviewActivity.EXTRA_COMPANY_ID, companyId);
        intent.putExtra(ReviewActivity.EXTRA_REVIEW_ID, reviewId);
        getActivity(view).startActivity(intent);
    }
}
