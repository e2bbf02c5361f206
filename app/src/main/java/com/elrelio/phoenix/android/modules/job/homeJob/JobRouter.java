/*
 * Opens the screens reachable from the job home. Each method builds an explicit Intent for one
 * activity, adds any identifiers as extras, and starts it from the activity that getActivity
 * resolves for the given view. The company, job offer, search and profile routes pass data; the
 * saved, applied and more-offers routes carry no extras.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;

/**
 * Routes to another page of the application from the job home module.
 */
public class JobRouter extends BaseRouter implements JobContract.Router {

    @Override
    public void goToSavedJobOffer(@NonNull final JobContract.View view) {
        // getActivity(view) serves both as the Intent's context and as the activity that launches
        // it.
        final Intent intent = new Intent(getActivity(view), DisplayBookmarkedJobOfferListActivity.class);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToAppliedJobOffer(@NonNull final JobContract.View view) {
        final Intent intent = new Intent(getActivity(view), DisplayAppliedJobOfferListActivity.class);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompanyPage(@NonNull final JobContract.View view, @NonNull final String companyId) {
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        // The company id travels under the key "id", the same key goToEditProfile uses for the
        // account id.
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToJobOfferInfos(@NonNull final JobContract.View view, @NonNull final String jobId) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferInfoActivity.class);
        // The job id travels under the key "jobId".
        intent.putExtra("jobId", jobId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToMoreJobOffer(@NonNull final JobContract.View view) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferListActivity.class);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToMultiSearch(@NonNull final JobContract.View view, String city, Double latitude, Double longitude) {
        final Intent intent = new Intent(getActivity(view), MultiSearchActivity.class);
        // The "context" extra is set to "fromCities". The filters carry only the city and its
        // coordinates, and the last two filter values are null.
        intent.putExtra("context", "fromCities");
        // latitude and longitude are boxed Doubles unboxed into the LatLng, so both must be
        // non-null when this is called.
        JobFiltersBean filters = new JobFiltersBean(city, new LatLng(latitude, longitude), null, null);
        intent.putExtra("jobFilters", filters);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToEditProfile(@NonNull final JobContract.View view,@NonNull final String accountId) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        // The account id travels under "id", like the company id in goToCompanyPage.
        intent.putExtra("id", accountId);
        getActivity(view).startActivity(intent);
    }
}
