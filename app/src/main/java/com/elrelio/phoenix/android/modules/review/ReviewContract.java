/*
 * Declares the three roles of the single-review screen: a router that opens other screens, a
 * presenter that loads and reports the review, and a view that receives the review and shows
 * errors.
 */
package com.elrelio.phoenix.android.modules.review;

import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface ReviewContract {
	/**
	 * Inside this interface, View in these signatures is the nested contract View below, not
	 * android.view.View.
	 */
	interface Router extends BaseContract.Router {
		void goToProfile(View view, String userId);

		void goToCompanyPageReview(View view, String companyId);

		void goToRateCompany(View view, String companyId);
	}

	interface Presenter extends BaseContract.Presenter {
		void getCompanyInformation(String id);

		void goToRateCompany();

		void reportReview(UserReviewBean userReviewBean, String reason);

		void setReviewId(String reviewId);

		String getCompanyLogoUrl();

		String getCompanyName();

		void goToProfile(String userId);

		void goToCompanyPageReview();
	}

	interface View extends BaseContract.View {
		void onGetUserReviewRetrieve(UserReviewBean userReviewBean);

		void onReportReviewSuccess();

		void showNoConnectionError();

		void showGenericError();

		void showServerError();

		void showNotExistingError();
	}
}
