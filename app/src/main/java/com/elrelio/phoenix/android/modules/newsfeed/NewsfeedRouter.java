/*
 * Each newsfeed action is turned into an Intent that carries its ids as the destination activity's
 * extras. The Intent is started from the activity returned by BaseRouter.getActivity(view). Every
 * method except publish and openLink starts an explicit activity with startActivity. publish goes
 * through startActivityForResult with PUBLISH_REQUEST, which NewsfeedFragment.onActivityResult
 * watches for. openLink sends an implicit ACTION_VIEW intent instead. Most methods call
 * getActivity twice, once to build the intent and once to start it, so both calls must return the
 * same host.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import android.content.Intent;
import android.net.Uri;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publish.PublishActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureContract;
import com.elrelio.phoenix.android.modules.profilePicture.ProfilePictureActivity;
import com.elrelio.phoenix.android.modules.review.ReviewActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;

/**
 * Turns newsfeed actions into activity launches. The view is the newsfeed fragment, so the
 * activity comes from its host.
 */
public class NewsfeedRouter extends BaseRouter implements NewsfeedContract.Router {

    /**
     * NewsfeedFragment refreshes the feed when the publish screen returns RESULT_OK for this code.
     */
    public static final int PUBLISH_REQUEST = 30111;

    /**
     * name is the profile page to open ("skills"), or null for the default page.
     */
    @Override
    public void goToProfile(final NewsfeedContract.View view, final String id, final String name) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra(ProfileActivity.EXTRA_ID, id);
        // When name is null the EXTRA_CONTEXT key is left out entirely rather than set to null, so
        // ProfileActivity sees no context at all.
        if (name != null) {
            intent.putExtra(ProfileActivity.EXTRA_CONTEXT, name);
        }
        getActivity(view).startActivity(intent);
    }

    @Override
    public void editPersonalInformation(final NewsfeedContract.View view) {
        // The intent carries no extras, only the target class.
        getActivity(view).startActivity(new Intent(getActivity(view), MainInformationActivity.class));
    }

    @Override
    public void addExperience(final NewsfeedContract.View view, final String id) {
        // The member id travels under EXTRA_MEMBER_ID; nothing else is passed.
        final Intent intent = new Intent(getActivity(view), CreateEditExperienceActivity.class);
        intent.putExtra(CreateEditExperienceActivity.EXTRA_MEMBER_ID, id);
        getActivity(view).startActivity(intent);
    }

    /**
     * avatar is null when the member has no picture.
     */
    @Override
    public void updateAvatar(final NewsfeedContract.View view, final String id, final String avatar) {
        final Intent intent = new Intent(getActivity(view), ProfilePictureActivity.class);
        intent.putExtra(ProfilePictureContract.EXTRA_USER_ID, id);
        intent.putExtra(ProfilePictureContract.EXTRA_LARGE_PICTURE_URL, avatar);
        // EXTRA_HAS_PHOTO is derived from avatar. A URL gives true and null gives false, and in
        // the null case the URL extra is still put with a null value.
        intent.putExtra(ProfilePictureContract.EXTRA_HAS_PHOTO, avatar != null);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void publish(final NewsfeedContract.View view) {
        // The result comes back under PUBLISH_REQUEST. On RESULT_OK the fragment clears mIsTheEnd,
        // sets mIsLoading and reloads the first page. Any other result code leaves the feed as it
        // was.
        startActivityForResult(view, new Intent(getActivity(view), PublishActivity.class), PUBLISH_REQUEST);
    }

    @Override
    public void showLikes(final NewsfeedContract.View view, final String id) {
        // The news id goes under DisplayLikersActivity's own EXTRA_NEWS_ID key.
        final Intent intent = new Intent(getActivity(view), DisplayLikersActivity.class);
        intent.putExtra(DisplayLikersActivity.EXTRA_NEWS_ID, id);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompany(final NewsfeedContract.View view, final String companyEid) {
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra(CompanyActivity.EXTRA_ID, companyEid);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompanyRating(final NewsfeedContract.View view, final String companyEid) {
        // Rating opens RycActivity rather than CompanyActivity, keyed by EXTRA_COMPANY_ID.
        final Intent intent = new Intent(getActivity(view), RycActivity.class);
        intent.putExtra(RycActivity.EXTRA_COMPANY_ID, companyEid);
        getActivity(view).startActivity(intent);
    }

    /**
     * Opens the company page on its reviews tab.
     */
    @Override
    public void goToCompanyReview(final NewsfeedContract.View view, final String companyEid) {
        // This is the same intent goToCompany builds; the only difference is EXTRA_REVIEW_TAB set
        // to true.
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra(CompanyActivity.EXTRA_ID, companyEid);
        intent.putExtra(CompanyActivity.EXTRA_REVIEW_TAB, true);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToJobOffer(final NewsfeedContract.View view, final String jobId) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferInfoActivity.class);
        intent.putExtra(DisplayJobOfferInfoActivity.EXTRA_ID, jobId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToReview(final NewsfeedContract.View view, final String companyEid, final String reviewId) {
        // Both ids are sent because ReviewActivity receives the review together with its company.
        final Intent intent = new Intent(getActivity(view), ReviewActivity.class);
        intent.putExtra(ReviewActivity.EXTRA_COMPANY_ID, companyEid);
        intent.putExtra(ReviewActivity.EXTRA_REVIEW_ID, reviewId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToPublication(final NewsfeedContract.View view, final String newseid) {
        final Intent intent = new Intent(getActivity(view), PublicationDetailsActivity.class);
        intent.putExtra(PublicationDetailsActivity.EXTRA_NEWS_ID, newseid);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void openLink(final NewsfeedContract.View view, final String url) {
        // The URL is parsed without any check, and no target class is set, so Android picks the
        // handling app. If no installed app handles ACTION_VIEW for that URI, startActivity throws
        // ActivityNotFoundException.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        getActivity(view).startActivity(intent);
    }

    @Override
    public void openImage(final NewsfeedContract.View view, final String[] urls) {
        // The whole array goes under EXTRA_URLS in one extra; no index is sent, so GalleryActivity
        // decides which image to show first.
        final Intent intent = new Intent(getActivity(view), GalleryActivity.class);
        intent.putExtra(GalleryActivity.EXTRA_URLS, urls);
        getActivity(view).startActivity(intent);
    }
}
