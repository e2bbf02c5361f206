/*
 * Turns navigation requests from the company page into Android intents. Each method gets the
 * hosting activity from the view through BaseRouter, fills an intent with the extras the target
 * screen reads, and starts it. Extras use plain string keys, so a key must match exactly what the
 * receiving activity reads; a mismatch leaves the extra absent rather than raising an error. Only
 * openLink catches a failure to start.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.domain.bean.CategoryBean;
import com.elrelio.phoenix.android.domain.bean.CompanyPhotoBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.TestimonyBean;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList.DisplayJobOfferListContract;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments.LastRecruitmentsActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity;
import com.elrelio.phoenix.android.modules.newsfeed.displayLikers.DisplayLikersActivity;
import com.elrelio.phoenix.android.modules.newsfeed.publication.PublicationDetailsActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields of its own, so one instance works for whatever view is passed to each call.
 */
public class CompanyRouter extends BaseRouter implements CompanyContract.Router {

    /* ************************************************************* */
    /* Router                                                        */
    /* ************************************************************* */

    @Override
    public void shareCompany(final CompanyContract.View view, final String slugName) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // String.concat throws a NullPointerException if slugName is null. Otherwise the slug is
        // appended directly to the resource URL with no separator added.
        final String shareLink = getActivity(view).getString(R.string.elrelio_share_company_url).concat(slugName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        // The text/plain type makes any app that accepts shared text eligible; createChooser below
        // asks the user to pick one each time, under the given title.
        sendIntent.setType("text/plain");
        getActivity(view).startActivity(Intent.createChooser(sendIntent, getActivity(view).getString(R.string.profile_share_subject_head_title)));
    }

    @Override
    public void goToJobOfferInfos(final CompanyContract.View view, final String jobOfferId) {
        final Intent jobOfferInfoIntent = new Intent(getActivity(view), DisplayJobOfferInfoActivity.class);
        jobOfferInfoIntent.putExtra("jobId", jobOfferId);
        getActivity(view).startActivity(jobOfferInfoIntent);
    }

    @Override
    public void zoomToFullscreen(final CompanyContract.View view, final ArrayList<CompanyPhotoBean> images, final int position) {
        final Intent zoomIntent = new Intent(getActivity(view), GalleryActivity.class);
        // An ArrayList goes in through the Serializable overload, so each CompanyPhotoBean must be
        // serializable when the intent is marshalled.
        zoomIntent.putExtra("image", images);
        zoomIntent.putExtra("position", position);
        getActivity(view).startActivity(zoomIntent);
    }

    @Override
    public void goToProfile(final CompanyContract.View view, final String profileName) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", profileName);
        getActivity(view).startActivity(intent);
        // overridePendingTransition must follow startActivity directly to apply to this
        // transition; goToLastRecruitments uses the same pair of animations.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToLastRecruitments(final CompanyContract.View view, final String companyId) {
        final Intent intent = new Intent(getActivity(view), LastRecruitmentsActivity.class);
        intent.putExtra("companyId", companyId);
        getActivity(view).startActivity(intent);
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void playVideos(final CompanyContract.View view, final String[] urls, final int position) {
        final Intent intent = new Intent(getActivity(view), VideoPlayerActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToMoreContacts(final CompanyContract.View view, final String companyId) {
        final Intent intent = new Intent(getActivity(view), ContactsActivity.class);
        // This screen reads "company_id", while last recruitments reads "companyId" and the job
        // list reads "extra_company_id". Each target expects its own key.
        intent.putExtra("company_id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToAllJobOffers(final CompanyContract.View view, final String companyId, final String companyName) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferListActivity.class);
        intent.putExtra("extra_company_id", companyId);
        intent.putExtra("extra_company_name", companyName);
        // goToMoreJobOffer and goToMoreInternship open the same activity with the same first two
        // extras. Only this list-type value differs between the three: EXTRA_ALL here, EXTRA_JOBS
        // and EXTRA_INTERNSHIP there.
        intent.putExtra("extra_job_offers_list", DisplayJobOfferListContract.EXTRA_ALL);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void openImage(final CompanyContract.View view, final String[] urls) {
        final Intent intent = new Intent(getActivity(view), GalleryActivity.class);
        // The same GalleryActivity gets a String[] under "url" here, but a photo list under
        // "image" plus "position" from zoomToFullscreen. The gallery must handle both shapes.
        intent.putExtra("url", urls);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void openLink(final CompanyContract.View view, final String url) {
        // Implicit VIEW intent; the URL string is parsed as given. If no app can handle it,
        // nothing is opened.
        final Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(url));
        // Only ActivityNotFoundException is caught; any other exception from startActivity still
        // propagates to the caller.
        try {
            getActivity(view).startActivity(viewIntent);
        } catch (final ActivityNotFoundException e) {
            // No installed app handles this link.
        }
    }

    @Override
    public void showLikes(final CompanyContract.View view, final String newsId) {
        final Intent intent = new Intent(getActivity(view), DisplayLikersActivity.class);
        intent.putExtra("newsId", newsId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToPublication(final CompanyContract.View view, final String whatExtra) {
        final Intent intent = new Intent(getActivity(view), PublicationDetailsActivity.class);
        // The value is sent as a plain String under the "mNews" key, so the details screen must
        // read it as a string.
        intent.putExtra("mNews", whatExtra);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToSendMessageToUser(final CompanyContract.View view, final String profileId) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        // This overload sends one id under "conversationId". The overload that takes participants
        // sends "participants", "title" and a flag instead, so the conversation screen is opened
        // in two different ways.
        intent.putExtra("conversationId", profileId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompany(final CompanyContract.View view, final String companyId) {
        // Starts a fresh CompanyActivity on top of the current one, keyed by "id" like the profile
        // screen.
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCategoryPager(final CompanyContract.View view, final String companyName, final int categoryId, final List<CategoryBean> categories) {
        final Intent intent = new Intent(getActivity(view), CategoryPagerActivity.class);
        intent.putExtra("companyName", companyName);
        intent.putExtra("categoryId", categoryId);
        // putParcelableArrayListExtra requires an ArrayList, so the List is copied. A null list
        // throws a NullPointerException from the ArrayList constructor.
        intent.putParcelableArrayListExtra("categories", new ArrayList<>(categories));
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToBenefitList(final CompanyContract.View view, final ListBean<BenefitBean> values) {
        final Intent intent = new Intent(getActivity(view), DisplayBenefitsActivity.class);
        // Which putExtra overload is used is fixed at compile time by ListBean's declared type;
        // goToMoreTestimonials passes its ListBean the same way.
        intent.putExtra("extra_benefits", values);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToMoreJobOffer(final CompanyContract.View view, final String companyId, final String companyName) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferListActivity.class);
        intent.putExtra("extra_company_id", companyId);
        intent.putExtra("extra_company_name", companyName);
        intent.putExtra("extra_job_offers_list", DisplayJobOfferListContract.EXTRA_JOBS);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToMoreInternship(final CompanyContract.View view, final String companyId, final String companyName) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferListActivity.class);
        intent.putExtra("extra_company_id", companyId);
        intent.putExtra("extra_company_name", companyName);
        intent.putExtra("extra_job_offers_list", DisplayJobOfferListContract.EXTRA_INTERNSHIP);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToMoreTestimonials(final CompanyContract.View view,
                                     final ListBean<TestimonyBean> testimonials) {
        final Intent jobOfferInfoIntent = new Intent(getActivity(view), DisplayTestimonialsActivity.class);
        jobOfferInfoIntent.putExtra("extra_testimonials", testimonials);
        getActivity(view).startActivity(jobOfferInfoIntent);
    }

    @Override
    public void goToSendMessageToUser(final CompanyContract.View view, final ArrayList<String> participants, final String title) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("participants", participants);
        intent.putExtra("title", title);
        // This flag is set only on this path and always to true. Its key contains spaces and must
        // be matched character for character by the reader.
        intent.putExtra("is in contacts", true);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToRateCompany(final CompanyContract.View view, final String companyId) {
        final Intent intent = new Intent(getActivity(view), RycActivity.class);
        // The rating screen reads the id under "companyId", the same key the last recruitments
        // screen uses.
        intent.putExtra("companyId", companyId);
        getActivity(view).startActivity(intent);
    }

}
