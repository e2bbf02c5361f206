/*
 * Turns global search selections into screen changes. Each method builds an explicit Intent from
 * the activity that BaseRouter.getActivity returns for the current view to the target screen, puts
 * the id or query under a string key, and starts it from that activity. The multi-search path also
 * forwards a search context, but only for a fixed set of values.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;

public class GlobalSearchRouter extends BaseRouter implements GlobalSearchContract.Router {

    @Override
    public void goToProfile(final GlobalSearchContract.View currentView, final String id) {
        final Intent intentProfile = new Intent(getActivity(currentView), ProfileActivity.class);
        // The profile and company screens read the id under "id", while the job-offer path uses
        // "jobId", so each key must match what its target activity reads.
        intentProfile.putExtra("id", id);
        getActivity(currentView).startActivity(intentProfile);
        // Only the profile path overrides the transition animation.
        getActivity(currentView).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToCompany(final GlobalSearchContract.View currentView, final String id) {
        final Intent intentCompany = new Intent(getActivity(currentView), CompanyActivity.class);
        intentCompany.putExtra("id", id);
        getActivity(currentView).startActivity(intentCompany);
    }

    @Override
    public void goToJobOffer(final GlobalSearchContract.View currentView, final String id) {
        final Intent intentJobOffer = new Intent(getActivity(currentView), DisplayJobOfferInfoActivity.class);
        intentJobOffer.putExtra("jobId", id);
        getActivity(currentView).startActivity(intentJobOffer);
    }

    @Override
    public void goToMultiSearch(final GlobalSearchContract.View currentView, final String query, final String context) {
        final Intent intentSearch = new Intent(getActivity(currentView), MultiSearchActivity.class);
        intentSearch.putExtra("query", query);

        // Only "network", "jobs" and "company" are forwarded; null or any other value, say
        // "people", starts the search with no context extra at all.
        if(context != null && context.equals("network")){
            intentSearch.putExtra("context", "network");
        } else if (context != null && context.equals("jobs")){
            intentSearch.putExtra("context", "jobs");
        } else if (context != null && context.equals("company")){
            intentSearch.putExtra("context", "company");
        }

        getActivity(currentView).startActivity(intentSearch);
    }
}
