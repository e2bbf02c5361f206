/*
 * Turns navigation requests from the job offer detail screen into Android screen changes. Each
 * method gets the hosting activity from the passed view through getActivity, then either starts an
 * Intent or shows a dialog fragment on it. The destinations are profile, company, contacts,
 * conversation, the two apply flows, an external URL, a share chooser and the benefits list. Ids
 * and beans are passed as Intent extras under plain string keys, so each receiving screen must
 * read exactly the same keys.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.contacts.ContactsActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.job.applyJob.ApplyJobDialogFragment;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import java.util.ArrayList;

public class DisplayJobOfferInfoRouter extends BaseRouter implements DisplayJobOfferInfoContract.Router {

    @Override
    public void goToProfile(DisplayJobOfferInfoContract.View view, final String userId) {
        Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", userId);
        getActivity(view).startActivity(intent);
        // The enter and leave animations apply only to this profile transition. The call must come
        // right after startActivity to affect that transition.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToCompany(DisplayJobOfferInfoContract.View view, String companyId) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToMoreNetwork(DisplayJobOfferInfoContract.View view, final String jobOfferId) {
        Intent intent = new Intent(getActivity(view), ContactsActivity.class);
        // The id passed in is sent under the key company_id, so the contacts screen receives
        // whatever id the caller supplies under that key.
        intent.putExtra("company_id", jobOfferId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void shareJobOffer(DisplayJobOfferInfoContract.View view, final String jobOfferId) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text is the string resource with the id appended: a prefix P and id 42 give
        // P42. concat throws NullPointerException if jobOfferId is null.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getActivity(view).getString(R.string.elrelio_share_job_url).concat(jobOfferId));
        // createChooser always shows the system picker with the resource title, rather than
        // opening a default share app.
        getActivity(view).startActivity(Intent.createChooser(sendIntent,
                getActivity(view).getString(R.string.profile_share_subject_head_title)));
    }

    @Override
    public void goToSendMessageToUser(DisplayJobOfferInfoContract.View view, final ArrayList<String> participants, final String title) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("participants", participants);
        intent.putExtra("title", title);
        // The key contains spaces and must match the reader's key character for character.
        intent.putExtra("is in contacts", true);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToSendMessageToUser(DisplayJobOfferInfoContract.View view, final String conversationId) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("conversationId", conversationId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToApplyJob(DisplayJobOfferInfoContract.View view, final JobOfferBean bean) {
        // show commits the dialog on the activity's support fragment manager under
        // ApplyJobDialogFragment.TAG, so later lookups by that tag find it.
        FragmentManager fm = getActivity(view).getSupportFragmentManager();
        ApplyJobDialogFragment dialogFragment = ApplyJobDialogFragment.newInstance(bean);
        dialogFragment.show(fm, ApplyJobDialogFragment.TAG);
    }

    @Override
    public void goToApplyWithoutElrelio(DisplayJobOfferInfoContract.View view, final JobOfferBean bean) {
        Intent intent = new Intent(getActivity(view), ApplyWithoutElrelioActivity.class);
        // Only the URL, title and id are copied from the bean. The bean itself does not travel.
        intent.putExtra("jobUrl", bean.getApplyUrl());
        intent.putExtra("jobTitle", bean.getJobTitle());
        intent.putExtra("jobId", bean.getJobId());
        getActivity(view).startActivity(intent);
    }

    @Override
    public void launchUrl(DisplayJobOfferInfoContract.View view, final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse accepts any string. If no installed app handles ACTION_VIEW for the result,
        // startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToBenefitList(DisplayJobOfferInfoContract.View view, ListBean<BenefitBean> benefits) {
        Intent intent = new Intent(getActivity(view), DisplayBenefitsActivity.class);
        // The whole benefits list travels in the Intent under extra_benefits.
        intent.putExtra("extra_benefits", benefits);
        getActivity(view).startActivity(intent);
    }
}
