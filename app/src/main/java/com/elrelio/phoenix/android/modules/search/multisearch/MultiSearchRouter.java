/*
 * Turns navigation requests from the search screen into Intents. Each method builds an Intent for
 * the target activity from the activity behind the given view and attaches ids or other data as
 * extras under plain string keys. It then either starts the target directly or, for the job
 * filters screen, starts it for a result. Only the profile route adds a custom transition
 * animation.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.conversation.conversationDetail.ConversationDetailActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity;
import com.elrelio.phoenix.android.utils.StringUtils;

import java.util.ArrayList;

public class MultiSearchRouter extends BaseRouter implements MultiSearchContract.Router {

    @Override
    public void goToProfile(final MultiSearchContract.View view, final String id) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        // The extra key is a bare string literal, so any rename must be mirrored where the target
        // activity reads it.
        intent.putExtra("id", id);
        getActivity(view).startActivity(intent);
        // overridePendingTransition has to come right after startActivity to apply to this launch;
        // moving it earlier would leave the default animation.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToCompany(final MultiSearchContract.View view, final String id) {
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", id);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToJobOffer(final MultiSearchContract.View view, final String jobId) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferInfoActivity.class);
        // Job offers use the key "jobId" rather than "id" as in the profile and company routes, so
        // keys are not interchangeable between targets.
        intent.putExtra("jobId", jobId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void startConversation(final MultiSearchContract.View view, final String conversationId) {
        // This overload opens an existing conversation by id; the overload below opens one from a
        // participant list and title instead.
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("conversationId", conversationId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void startConversation(final MultiSearchContract.View view, final ArrayList<String> participants, final String title) {
        final Intent intent = new Intent(getActivity(view), ConversationDetailActivity.class);
        intent.putExtra("participants", participants);
        intent.putExtra("title", title);
        // Always marks the participants as being in contacts; no parameter lets a caller pass
        // false.
        intent.putExtra("is in contacts", true);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void setJobFilters(final MultiSearchContract.View view, final String search, final JobFiltersBean filters) {
        final Intent intent = new Intent(getActivity(view), JobFiltersActivity.class);

        // Search text goes in only when StringUtils.isBlank rejects it, so the filters screen gets
        // either that text or no "search" extra at all.
        if (!StringUtils.isBlank(search)) {
            intent.putExtra("search", search);
        }

        // A null filters bean likewise leaves the "filters" key absent, so the receiving screen
        // must treat a missing key as no filters set.
        if (filters != null) {
            intent.putExtra("filters", filters);
        }

        // The result returns through onActivityResult under this request code; the receiver must
        // check that same code to match it.
        startActivityForResult(view, intent, MultiSearchActivity.REQUEST_JOB_FILTERS);
    }
}
