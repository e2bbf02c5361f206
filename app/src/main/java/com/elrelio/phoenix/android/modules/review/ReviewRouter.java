/*
 * Opens the profile, company page and rate-company screens from the review screen. Each method
 * builds an explicit intent from the activity behind the given view, adds the target's id as an
 * extra and starts it.
 */
package com.elrelio.phoenix.android.modules.review;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;

public class ReviewRouter extends BaseRouter implements ReviewContract.Router {

	@Override
	public void goToProfile(ReviewContract.View view, String userId) {
		final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
		intent.putExtra("id", userId);
		getActivity(view).startActivity(intent);
	}

	@Override
	public void goToCompanyPageReview(ReviewContract.View view, String companyId) {
		final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
		intent.putExtra("id", companyId);
		// Besides the id, this screen also gets a reviews flag set to true; the rating screen
		// below takes its id under companyId instead of id.
		intent.putExtra("reviews", true);
		getActivity(view).startActivity(intent);
	}

	@Override
	public void goToRateCompany(ReviewContract.View view, String companyId) {
		final Intent intent = new Intent(getActivity(view), RycActivity.class);
		intent.putExtra("companyId", companyId);
		getActivity(view).startActivity(intent);
	}
}
