/*
 * Presents one job offer screen. The view attaches through subscribe, the caller sets the job id,
 * and getJobOffer loads the offer into mJobOfferBean; that result then drives a second request for
 * the offer's video when it has a video URL. Bookmarking, visits and messaging each start a use
 * case with a fresh nested observer, whose callbacks update the shared view, offer and video URL
 * fields and post EventBus events. Observer callbacks that touch the screen first check mView,
 * because a result can arrive after unsubscribe has cleared it. Navigation goes through the
 * router, with analytics tracked alongside.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.MediaContentBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.JobOfferAppliedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferRemovedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferSavedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferVisitedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostVisitJobOfferUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DisplayJobOfferInfoPresenter extends BasePresenter implements DisplayJobOfferInfoContract.Presenter{

	public static final String TAG = DisplayJobOfferInfoPresenter.class.getSimpleName();

	public final GetJobOfferUseCase mGetJobOfferUseCase;
	public final PostVisitJobOfferUseCase mPostVisitJobOfferUseCase;
	public final BookmarkJobOfferUseCase mBookmarkJobOfferUseCase;
	public final DeleteBookmarkJobOfferUseCase mDeleteBookmarkJobOfferUseCase;
	public final GetMediaUseCase mGetMediaUseCase;
	public final GetConversationFromParticipantsUseCase mGetConversationFromParticipantsUseCase;
	public final Logger mLogger;
	public final AnalyticsManager mAnalyticsManager;

	/**
	 * Null before subscribe and after unsubscribe with the same view; the asynchronous callbacks
	 * test it before updating the screen.
	 */
	public DisplayJobOfferInfoContract.View mView;
	public final DisplayJobOfferInfoContract.Router mRouter;

	/**
	 * Set by setJobOffer or by a successful load; toggleBookmarkJobOffer, seeMoreNetwork,
	 * canApplyWithElrelio and seeMoreBenefits dereference it directly, so they need a loaded offer
	 * first.
	 */
	public JobOfferBean mJobOfferBean;
	/**
	 * Given by setIds; it is the argument of the load, visit and bookmark requests and the key
	 * matched against applied events.
	 */
	public String mJobId;
	/**
	 * Filled only when the media request succeeds; playVideo does nothing while it is blank.
	 */
	public String mVideoUrl;
	/**
	 * Cached by onViewAppeared and read when the offer arrives, so it should be set before the
	 * load returns or the display event carries null.
	 */
	public String mScreenName;

	public DisplayJobOfferInfoPresenter(
			final DisplayJobOfferInfoContract.Router router,
			final PostVisitJobOfferUseCase postVisitJobOfferUseCase,
			final GetJobOfferUseCase getJobOfferUseCase,
			final BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
			final DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
			final GetMediaUseCase getMediaUseCase,
			final GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
			final AnalyticsManager analyticsManager,
			final Logger logger){

		mRouter = router;
		mPostVisitJobOfferUseCase = postVisitJobOfferUseCase;
		mBookmarkJobOfferUseCase = bookmarkJobOfferUseCase;
		mDeleteBookmarkJobOfferUseCase = deleteBookmarkJobOfferUseCase;
		mGetMediaUseCase = getMediaUseCase;
		mGetConversationFromParticipantsUseCase = getConversationFromParticipantsUseCase;
		mLogger = logger;
		mAnalyticsManager = analyticsManager;
		mGetJobOfferUseCase = getJobOfferUseCase;
	}

	@Override
	public void subscribe(final BaseContract.View view) {
		// The cast throws ClassCastException if the view is not this screen's contract view.
		mView = (DisplayJobOfferInfoContract.View) view;
		// Registration is what delivers JobOfferAppliedEvent to the @Subscribe method below.
		EventBus.getDefault().register(this);
	}

	@Override
	public void unsubscribe(final BaseContract.View view) {
		// Clears the view only when the caller is the attached one, so an old view unsubscribing
		// late does not detach a newer one; mView must be non-null here or equals throws.
		if(mView.equals(view)){
			mView = null;
		}
		// Unregisters even when the views did not match.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onViewAppeared(final CurrentScreen currentScreen) {
		mAnalyticsManager.setCurrentScreen(currentScreen);
		// Kept for the analytics event sent when the offer arrives.
		mScreenName = currentScreen.getScreenName();
	}

	@Override
	public void setIds(final String jobId) {
		mJobId = jobId;
	}

	@Override
	public void getJobOffer() {
		// A new observer per call; results land in GetJobOfferSubscriber.
		mGetJobOfferUseCase.executeInternet(new GetJobOfferSubscriber(), mJobId);
	}

	@Override
	public void shareJobOffer() {
		mRouter.shareJobOffer(mView, mJobId);
	}

	public void setJobOffer(final JobOfferBean jobOfferBean) {
		mJobOfferBean = jobOfferBean;
	}

	@Override
	public void toggleBookmarkJobOffer(final String source) {
		// The saved flag picks the request: a saved offer gets the delete request, an unsaved one
		// the bookmark request plus an analytics event. The flag flips only in the observers'
		// onComplete, so a second tap before completion repeats the same request.
		if (mJobOfferBean.isSaved()) {
			mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkJobOfferSubscriber(), mJobId);
		} else {
			mBookmarkJobOfferUseCase.executeInternet(new BookmarkJobOfferSubscriber(), mJobId);
			// Tracked when the request starts, not when it succeeds.
			mAnalyticsManager.trackEvent(AnalyticsEventManager.bookmarkJobOfferEvent("emploi", source,String.valueOf(mJobOfferBean.getDepartmentCategory())));
		}
	}

	@Override
	public void goToProfile(final String source, final String profileId) {
		mRouter.goToProfile(mView, profileId);
		mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(source));
	}

	@Override
	public void seeMoreNetwork() {
		mRouter.goToMoreNetwork(mView, mJobOfferBean.getCompanyId());
	}

	@Override
	public void seeCompany(final String companyId) {
		mRouter.goToCompany(mView, companyId);
	}

	@Override
	public void sendMessageToUser(final UserBean user) {
		// The lookup takes a list of participant uuids; only the target user's is passed.
		final ArrayList<String> params = new ArrayList<>();
		params.add(user.getUuid());
		mGetConversationFromParticipantsUseCase.executeInternet(new GetConversationSubscriber(user), params);
	}

	/**
	 * Opens the existing conversation when one is found, otherwise a new conversation built from
	 * the stored user.
	 */
	public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {

		/**
		 * Kept so onNotExistingError can start a conversation from the user's uuid and full name.
		 */
		public final UserBean mProfile;

		private GetConversationSubscriber(UserBean profile) {
			mProfile = profile;
		}

		@Override
		public void onNext(final ConversationBean conversationBean) {
			if (mView != null) {
				mRouter.goToSendMessageToUser(mView, conversationBean.getId());
			}
		}

		@Override
		public void onError(Throwable throwable) {
			// Uses the same error views as the offer load but passes false instead of true.
			mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", throwable));
			if (mView != null) {
				mView.showGenericError(false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(false);
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));
			if (mView != null) {
				mView.showServerError(false);
			}
		}

		@Override
		public void onNotExistingError() {
			// No conversation exists yet, so the router gets a one-element participant list with
			// the user's uuid plus the user's full name instead of a conversation id.
			final ArrayList<String> peerToPeerList = new ArrayList<>();
			peerToPeerList.add(mProfile.getUuid());
			if (mView != null) {
				mRouter.goToSendMessageToUser(mView, peerToPeerList, mProfile.getFullName());
			}
		}

		@Override
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));
			if (mView != null) {
				mView.showGenericError(false);
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(false);
			}
		}

		@Override
		public void onComplete() {

		}
	}

	@Override
	public boolean canApplyWithElrelio() {
		// Read straight from the loaded offer, so it must be called after the load succeeds.
		return mJobOfferBean.getApplyOnElrelio();
	}

	@Override
	public void applyJob() {
		// A tap before the offer loads or after the view detaches is logged as an error instead of
		// navigating.
		if(mJobOfferBean != null && mView != null) {
			mAnalyticsManager.trackEvent(AnalyticsEventManager.clickFinalApplyJobOfferWithElrelioEvent());
			mRouter.goToApplyJob(mView, mJobOfferBean);
		}else{
			mLogger.error(TAG, "click on apply button when job offer bean == null and visibility == GONE",
					new Exception("click on apply button when job offer bean == null and visibility == GONE"));
		}
	}

	@Override
	public void applyWithoutElrelio() {
		// Same guard as applyJob, but a failed guard is silent.
		if(mJobOfferBean != null && mView != null) {
			mAnalyticsManager.trackEvent(AnalyticsEventManager.clickFinalApplyJobOfferRedirectEvent());
			mRouter.goToApplyWithoutElrelio(mView, mJobOfferBean);
		}
	}

	@Subscribe
	public void onNewProfilePicture(final JobOfferAppliedEvent event) {
		// Only the event for this job, with a view attached, marks the offer applied and refreshes
		// the apply state; events for other jobs are ignored.
		if (mView != null && mJobId.equals(event.getJobId())) {
			mJobOfferBean.setHasApplied();
			mView.showApply(true);
		}
	}

	@Override
	public void playVideo() {
		// Blank until GetJobVideoSubscriber stores a URL.
		if (!StringUtils.isBlank(mVideoUrl)) {
			mRouter.launchUrl(mView, mVideoUrl);
		}
	}

	@Override
	public void visiteJobOffer() {
		// Completion posts JobOfferVisitedEvent; failures are only logged.
		mPostVisitJobOfferUseCase.executeInternet(new PostVisitJobOfferSubscriber(), mJobId);
	}

	@Override
	public void seeMoreBenefits() {
		mRouter.goToBenefitList(mView, mJobOfferBean.getBenefits());
	}

	/**
	 * Handles the offer load; every failure path except onNotExistingError's own view shows a
	 * screen error with true.
	 */
	public class GetJobOfferSubscriber extends InternetResourceObserver<JobOfferBean> {

		@Override
		public void onNext(final JobOfferBean jobOfferBean) {
			// A result arriving after the view detaches is dropped entirely, including storing the
			// offer.
			if(mView != null) {
				mJobOfferBean = jobOfferBean;
				mView.showJobOfferInfo(jobOfferBean);
				// Analytics and the video step run only for a non-null offer.
				if (mJobOfferBean != null) {
					mAnalyticsManager.trackEvent(AnalyticsEventManager.displayJobOfferScreen(mScreenName, mJobOfferBean));
					// With a video URL the media request follows; without one the view gets an
					// empty MediaContentBean and mVideoUrl keeps its old value.
					if (!StringUtils.isBlank(mJobOfferBean.getJobElrelioUrl())) {
						mGetMediaUseCase.executeInternet(new GetJobVideoSubscriber(), mJobOfferBean.getJobElrelioUrl());
					} else {
						mView.showJobOfferVideo(new MediaContentBean());
					}
				}
			}
		}

		@Override
		public void onError(Throwable e) {
			mLogger.error(TAG, "Error getting job offer info", new Exception("Error getting job offer info", e));
			if(mView != null){
				mView.showGenericError(true);
			}
		}

		@Override
		public void onNoConnectionError() {
			if(mView != null) {
				mView.showNoConnectionError(true);
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error getting job offer info", new Exception("Error getting job offer info", e));
			if(mView != null) {
				mView.showServerError(true);
			}
		}

		@Override
		public void onNotExistingError() {
			if(mView != null) {
				mView.showNotExistingError(true);
			}
		}

		@Override
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error getting job offer info", new Exception("Error getting job offer info", e));
			if(mView != null){
				mView.showGenericError(true);
			}
		}

		@Override
		public void onTimeoutError() {
			if(mView != null){
				mView.showGenericError(true);
			}
		}

		@Override
		public void onComplete() {

		}
	}

	/**
	 * Video failures are only logged or ignored; nothing is shown to the user.
	 */
	public class GetJobVideoSubscriber extends InternetResourceObserver<MediaContentBean> {

		@Override
		public void onNext(final MediaContentBean mediaContentBean) {
			if(mView != null) {
				// Stored for playVideo before the view renders the media.
				mVideoUrl = mediaContentBean.getUrl();
				mView.showJobOfferVideo(mediaContentBean);
			}
		}

		@Override
		public void onError(Throwable e) {
			mLogger.error(TAG, "Error on get job offer video", new Exception("Error on get job offer video", e));
		}

		@Override
		public void onNoConnectionError() {

		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error on get job offer video", new Exception("Error on get job offer video", e));
		}

		@Override
		public void onNotExistingError() {

		}

		@Override
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error on get job offer video", new Exception("Error on get job offer video", e));
		}

		@Override
		public void onTimeoutError() {

		}

		@Override
		public void onComplete() {

		}
	}

	/**
	 * The result carries no data, so only onComplete acts: it announces the visit on EventBus.
	 */
	public class PostVisitJobOfferSubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(final Void aVoid) {

		}

		@Override
		public void onError(final Throwable e) {
			mLogger.error(TAG, "Error on posting visit job offer", new Exception("Error on posting visit job offer", e));
		}

		@Override
		public void onNoConnectionError() {

		}

		@Override
		public void onServerError(final Throwable e) {
			mLogger.error(TAG, "Error on posting visit job offer", new Exception("Error on posting visit job offer", e));
		}

		@Override
		public void onNotExistingError() {

		}

		@Override
		public void onRequestError(final Throwable e) {
			mLogger.error(TAG, "Error on posting visit job offer", new Exception("Error on posting visit job offer", e));
		}

		@Override
		public void onTimeoutError() {

		}

		@Override
		public void onComplete() {
			// Posted with or without a view attached; carries the job id, not the offer.
			EventBus.getDefault().post(new JobOfferVisitedEvent(mJobId));
		}
	}

	/**
	 * Failures show errors with false and leave the saved flag unchanged.
	 */
	public class BookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(final Void aVoid) {

		}

		@Override
		public void onError(final Throwable e) {
			mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
			if(mView != null){
				mView.showGenericError(false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if(mView != null){
				mView.showNoConnectionError(false);
			}
		}

		@Override
		public void onServerError(final Throwable e) {
			mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
			if(mView != null){
				mView.showServerError(false);
			}
		}

		@Override
		public void onNotExistingError() {
			if(mView != null){
				mView.showNotExistingError(false);
			}
		}

		@Override
		public void onRequestError(final Throwable e) {
			mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
			if(mView != null){
				mView.showGenericError(false);
			}
		}

		@Override
		public void onTimeoutError() {
			if(mView != null){
				mView.showGenericError(false);
			}
		}

		@Override
		public void onComplete() {
			// The flag is flipped and the saved event posted whether or not a view is attached;
			// only the screen updates need mView.
			mJobOfferBean.setSaved(true);
			if (mView != null) {
				mView.showBookmarkedJobOffer();
				mView.showBookmarkSuccess();
			}
			EventBus.getDefault().post(new JobOfferSavedEvent(mJobOfferBean));
		}
	}

	/**
	 * Mirrors the bookmark observer: completion clears the saved flag, refreshes the screen if
	 * attached and posts a removed event.
	 */
	public class DeleteBookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(final Void aVoid) {

		}

		@Override
		public void onError(final Throwable e) {
			mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
			if(mView != null){
				mView.showGenericError(false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if(mView != null){
				mView.showNoConnectionError(false);
			}
		}

		@Override
		public void onServerError(final Throwable e) {
			mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
			if(mView != null){
				mView.showServerError(false);
			}
		}

		@Override
		public void onNotExistingError() {
			if(mView != null){
				mView.showNotExistingError(false);
			}
		}

		@Override
		public void onRequestError(final Throwable e) {
			mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
			if(mView != null){
				mView.showGenericError(false);
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(false);
			}
		}

		@Override
		public void onComplete() {
			// Flipped back here rather than when the request starts, so the next toggle picks the
			// bookmark request again.
			mJobOfferBean.setSaved(false);
			if (mView != null) {
				mView.showUnbookmarkedJobOffer();
				mView.showDeleteBookmarkSuccess();
			}
			EventBus.getDefault().post(new JobOfferRemovedEvent(mJobOfferBean));
		}
	}
}
