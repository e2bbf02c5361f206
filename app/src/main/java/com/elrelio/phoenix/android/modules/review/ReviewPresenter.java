/*
 * Loads one review in two chained requests. getCompanyInformation records the company id and
 * fetches the company; when that succeeds, the company bean is stored and the review is fetched
 * with that id and the id given to setReviewId, so setReviewId must come first. Every result and
 * error is passed to the subscribed view only when one is attached, so responses arriving after
 * unsubscribe are dropped. Reporting posts the reason and marks the review bean as reported once
 * the request completes. Navigation is handed to the router together with the current view.
 */
package com.elrelio.phoenix.android.modules.review;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUserReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReportDialogFragment;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class ReviewPresenter extends BasePresenter implements ReviewContract.Presenter,
		ReportDialogFragment.ReportDialogPresenter {
	public static final String TAG = ReviewPresenter.class.getSimpleName();
	public final PostReportReviewUseCase mPostReportReviewUseCase;
	public final GetCompanyInformationUseCase mGetCompanyInformationUseCase;
	public final GetUserReviewUseCase mGetUserReviewUseCase;
	public final AnalyticsManager mAnalyticsManager;
	public final ReviewContract.Router mRouter;
	public final Logger mLogger;
	/**
	 * Null until subscribe and after the matching unsubscribe; every callback checks it before
	 * use.
	 */
	public ReviewContract.View mView;
	public String mCompanyId;
	/**
	 * Read only when the company request succeeds, to build the review request.
	 */
	public String mReviewId;
	/**
	 * Set only by a successful company request; getCompanyLogoUrl, getCompanyName and
	 * goToRateCompany read it and so need that request to have succeeded first.
	 */
	public CompanyBean mCompanyBean;

	public ReviewPresenter(final PostReportReviewUseCase postReportReviewUseCase,
	                final GetCompanyInformationUseCase getCompanyInformationUseCase,
	                final GetUserReviewUseCase getUserReviewUseCase,
	                final ReviewContract.Router router,
	                final AnalyticsManager analyticsManager,
	                final Logger logger) {
		mPostReportReviewUseCase = postReportReviewUseCase;
		mGetCompanyInformationUseCase = getCompanyInformationUseCase;
		mGetUserReviewUseCase = getUserReviewUseCase;
		mRouter = router;
		mAnalyticsManager = analyticsManager;
		mLogger = logger;
	}

	@Override
	public void subscribe(final BaseContract.View view) {
		// The cast requires the subscribing view to implement ReviewContract.View; any other view
		// throws ClassCastException.
		mView = (ReviewContract.View) view;
	}

	@Override
	public void unsubscribe(final BaseContract.View view) {
		// Only the view now subscribed is detached, so a late unsubscribe from an older view
		// leaves a newer one in place. A view must already be subscribed, since equals is called
		// on mView.
		if (mView.equals(view)) {
			mView = null;
		}
	}

	@Override
	public void onViewAppeared(CurrentScreen currentScreen) {
		mAnalyticsManager.setCurrentScreen(currentScreen);
		mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(currentScreen.getScreenName(), ""));
	}

	@Override
	public void getCompanyInformation(final String companyId) {
		// Stored before the request, as the review fetch, the report and the company-page
		// navigation all reuse it.
		mCompanyId = companyId;
		mGetCompanyInformationUseCase.executeInternet(new GetCompanyInformationSubscriber(), companyId);
	}


	@Override
	public void goToRateCompany
			() {
		// Takes the id from the loaded company bean rather than from mCompanyId.
		mRouter.goToRateCompany(mView, mCompanyBean.getUuid());
	}

	@Override
	public void reportReview(UserReviewBean userReviewBean, String reason) {
		// The bean goes to the subscriber so it can be marked reported on success; the report is
		// filed under the company id stored by getCompanyInformation.
		mPostReportReviewUseCase.executeInternet
				(new ReportReviewSubscriber(userReviewBean),
						new PostReportReviewUseCase.Params(mCompanyId, userReviewBean.getId(), reason));
	}

	@Override
	public void setReviewId(String reviewId) {
		mReviewId = reviewId;
	}

	@Override
	public String getCompanyLogoUrl() {
		return mCompanyBean.getLogoUrl();
	}

	@Override
	public String getCompanyName() {
		return mCompanyBean.getName();
	}

	@Override
	public void goToProfile(String userId) {
		mRouter.goToProfile(mView, userId);
	}

	@Override
	public void goToCompanyPageReview() {
		mRouter.goToCompanyPageReview(mView, mCompanyId);
	}

	public class GetCompanyInformationSubscriber extends InternetResourceObserver<CompanyBean> {
		@Override
		public void onNext(final CompanyBean companyBean) {
			// The review request starts only here, so a failed company request never loads the
			// review, and both ids must already be set.
			mCompanyBean = companyBean;
			mGetUserReviewUseCase.executeInternet(new GetUserReviewSubscriber()
					, new GetUserReviewUseCase.Params(mCompanyId, mReviewId));
		}

		@Override
		public void onError(final Throwable e) {
			// The wrapping exception adds a readable message while keeping the original failure as
			// its cause.
			mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", e));
			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onComplete() {
			// Nothing do to
		}

		@Override
		public void onServerError(final Throwable exception) {
			mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", exception));
			if (mView != null) {
				mView.showServerError();
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError();
			}
		}

		@Override
		public void onRequestError(final Throwable e) {
			mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", e));
			if (mView != null) {
				mView.showGenericError();
			}
		}

		/**
		 * Like the no-connection and missing-resource cases, timeouts are not logged; only the
		 * view is told.
		 */
		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError();
			}
		}
	}


	public class GetUserReviewSubscriber extends InternetResourceObserver<UserReviewBean> {

		@Override
		public void onNext(final UserReviewBean userReviewBean) {
			if (mView != null) {
				mView.onGetUserReviewRetrieve(userReviewBean);
			}
		}

		@Override
		public void onError(final Throwable e) {
			mLogger.error(TAG, "Error getting user's review", new Exception("Error getting user's review", e));
			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onComplete() {
			// Nothing to do
		}

		@Override
		public void onServerError(final Throwable exception) {
			mLogger.error(TAG, "Error getting user's review", new Exception("Error getting user's review", exception));
			if (mView != null) {
				mView.showServerError();
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError();
			}
		}

		@Override
		public void onRequestError(final Throwable e) {
			mLogger.error(TAG, "Error getting user's review", new Exception("Error getting user's review", e));
			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError();
			}
		}

	}

	/**
	 * The report returns no body, so success is signalled by onComplete rather than onNext.
	 */
	public class ReportReviewSubscriber extends InternetResourceObserver<Void> {

		public final UserReviewBean mUserReview;

		/**
		 * Private, yet the enclosing presenter can still create it, as Java lets an outer class
		 * use its inner class's private members.
		 */
		private ReportReviewSubscriber(UserReviewBean userReview) {
			mUserReview = userReview;
		}

		@Override
		public void onError(final Throwable e) {
			mLogger.error(TAG, "Error reporting users's reviews", new Exception("Error reporting users's reviews", e));
			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onNext(final Void result) {
			// Nothing do to
		}

		@Override
		public void onComplete() {
			// The bean is marked before the view check, so it records the report even if the view
			// has already gone.
			mUserReview.setReported();
			if (mView != null) {
				mView.onReportReviewSuccess();
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(final Throwable exception) {
			mLogger.error(TAG, "Error reporting users's reviews", new Exception("Error reporting users's reviews", exception));
			if (mView != null) {
				mView.showServerError();
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError();
			}
		}

		@Override
		public void onRequestError(final Throwable e) {
			mLogger.error(TAG, "Error reporting users's reviews", new Exception("Error reporting users's reviews", e));
			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError();
			}
		}
	}
}
