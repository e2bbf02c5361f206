/*
 * Runs a company page: it loads the company header, the about data, the rating summary, paged
 * employee reviews and paged news through use cases, keeps each result in its own field, and tells
 * the attached view through notify callbacks when a part is ready. Every network call gets a new
 * inner observer. Its success path writes presenter state, and its failure hooks touch the view
 * only while one is attached, because unsubscribe sets mView to null. Follow, bookmark and like
 * results post EventBus events, and the presenter registers itself on the default bus between
 * subscribe and unsubscribe, so bookmark events it posts also reach its own handlers, which
 * refresh the job and internship lists. setCompanyUuid must run before the load methods, since
 * every request is keyed by mCompanyUuid, and getters that dereference mCompanyBean or
 * mCompanyAboutBean assume the matching load has succeeded.
 */
package com.elrelio.phoenix.android.modules.company.companyPage;

import android.os.Bundle;

import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.domain.bean.CategoryBean;
import com.elrelio.phoenix.android.domain.bean.CompanyAboutBean;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanyPhotoBean;
import com.elrelio.phoenix.android.domain.bean.CompanyReviewBean;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.PeopleVideoBean;
import com.elrelio.phoenix.android.domain.bean.RecruitmentBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.UserReviewBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.domain.event.CompanyFollowedEvent;
import com.elrelio.phoenix.android.domain.event.CompanyUnfollowedEvent;
import com.elrelio.phoenix.android.domain.event.DcrSentEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferRemovedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferSavedEvent;
import com.elrelio.phoenix.android.domain.event.NewsfeedLikedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyAboutUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUsersReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.modules.company.companyPage.fragments.reviews.ReportDialogFragment;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.NewsfeedPublicationDisplayer;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.links.LinkPresenter;

import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One object serves four presenter interfaces, so callers coming through any of them read and
 * change the same cached beans and the same paging counters.
 */
public class CompanyPresenter extends BasePresenter
        implements CompanyContract.Presenter, LinkPresenter, NewsfeedPublicationDisplayer.Presenter,
        ReportDialogFragment.ReportDialogPresenter {

	/**
	 * Tag passed to every mLogger.error call in this class.
	 */
	public static final String TAG = "CompanyPresenter";
	/**
	 * Sent as the page size alongside mReviewPage on every employee review request.
	 */
	public static final int REVIEWS_PER_PAGE = 10;
	/**
	 * Page size for news requests; GetNewsSubscriber also compares each returned page against it
	 * and passes true as the second argument of notifyNewsAvailable when a page holds fewer items.
	 */
	public static final int NEWS_PER_PAGE = 10;

	/**
	 * Performs all navigation; every router call in this class passes mView as its first argument.
	 */
	public final CompanyContract.Router mRouter;
	/**
	 * Each use case is started with executeInternet and a freshly created observer, so every
	 * result goes to the subscriber object made for that one request.
	 */
	public final GetCompanyInformationUseCase mGetCompanyInformationUseCase;
	public final GetCompanyAboutUseCase mGetCompanyAboutUseCase;
	public final FollowCompanyUseCase mFollowCompanyUseCase;
	public final UnfollowCompanyUseCase mUnfollowCompanyUseCase;
	public final BookmarkJobOfferUseCase mBookmarkJobOfferUseCase;
	public final DeleteBookmarkJobOfferUseCase mDeleteBookmarkJobOfferUseCase;
	public final GetCompanyReviewUseCase mGetCompanyReviewUseCase;
	public final GetUsersReviewUseCase mGetUsersReviewUseCase;
	public final PostReportReviewUseCase mPostReportReviewUseCase;
	public final GetCompanyNewsUseCase mGetCompanyNewsUseCase;
	public final GetConversationFromParticipantsUseCase mGetConversationFromParticipantsUseCase;
	public final LikeUseCase mLikeUseCase;
	public final UnlikeUseCase mUnlikeUseCase;
	public final ShareNewsUseCase mShareNewsUseCase;
	/**
	 * Final and returned as is by getNews, so clearing or appending here changes the list the view
	 * already holds; the date of its last item is the cursor used by getMoreNews.
	 */
	public final ArrayList<PublicationBean> mNews;
	public final Logger mLogger;
	/**
	 * Receives the current screen and tracked events; every event tracked here carries
	 * mScreenName.
	 */
	public final AnalyticsManager mAnalyticsManager;

	@State public String mCompanyUuid;
	@State public CompanyBean mCompanyBean;
	@State public CompanyAboutBean mCompanyAboutBean;
	/**
	 * Forwarded unchanged to the reviews request; stays null until setReviewSort is called.
	 */
	@State public String mReviewSort;

	/**
	 * Rating summary set by GetCompanyReviewSubscriber; null until that request succeeds, which
	 * areReviewDataReady and areCategoriesDataReady test.
	 */
	public CompanyReviewBean mCompanyReviewBean;
	/**
	 * Accumulates every loaded page of employee reviews; a total of -1 marks it as not loaded,
	 * which areEmployeeReviewsReady reads as false.
	 */
	public ListBean<UserReviewBean> mUserReviewsBean;
	/**
	 * Next page to request; starts at 1, rises by one after each successful page and goes back to
	 * 1 in getCompanyInformation and setReviewSort.
	 */
	public int mReviewPage;
	/**
	 * The attached view, or null after unsubscribe; observers check it because a response can
	 * arrive after the view has detached.
	 */
	public CompanyContract.View mView;
	/**
	 * Name from the last onViewAppeared; null before the first call.
	 */
	public String mScreenName;

	/**
	 * Video source of each person in the about data, in the same order as that list, so the
	 * position given to playVideo indexes both; rebuilt by GetCompanyAboutSubscriber and
	 * onRestore.
	 */
	public String[] mPeopleVideos;


	// Constructor
	public CompanyPresenter(
			final CompanyContract.Router router,
			final GetCompanyInformationUseCase getCompanyInformationUseCase,
			final GetCompanyAboutUseCase getCompanyAboutUseCase,
			final FollowCompanyUseCase followCompanyUseCase,
			final UnfollowCompanyUseCase unfollowCompanyUseCase,
			final BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
			final DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
			final GetCompanyReviewUseCase getCompanyReviewUseCase,
			final GetUsersReviewUseCase getUsersReviewUseCase,
			final PostReportReviewUseCase postReportReviewUseCase,
			final GetCompanyNewsUseCase getCompanyNewsUseCase,
			final LikeUseCase likeUseCase,
			final UnlikeUseCase unlikeUseCase,
			final ShareNewsUseCase shareNewsUseCase,
			final GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
			final AnalyticsManager analyticsManager,
			final Logger logger) {
		// Members
		mRouter = router;
		// Only stores the collaborators and starts no request, so loading begins when a load
		// method is called.
		mGetCompanyInformationUseCase = getCompanyInformationUseCase;
		mGetCompanyAboutUseCase = getCompanyAboutUseCase;
		mFollowCompanyUseCase = followCompanyUseCase;
		mUnfollowCompanyUseCase = unfollowCompanyUseCase;
		mBookmarkJobOfferUseCase = bookmarkJobOfferUseCase;
		mDeleteBookmarkJobOfferUseCase = deleteBookmarkJobOfferUseCase;
		mGetCompanyReviewUseCase = getCompanyReviewUseCase;
		mGetUsersReviewUseCase = getUsersReviewUseCase;
		mPostReportReviewUseCase = postReportReviewUseCase;
		mGetCompanyNewsUseCase = getCompanyNewsUseCase;
		mLikeUseCase = likeUseCase;
		mUnlikeUseCase = unlikeUseCase;
		mShareNewsUseCase = shareNewsUseCase;
		mGetConversationFromParticipantsUseCase = getConversationFromParticipantsUseCase;
		mAnalyticsManager = analyticsManager;

		///init
		mUserReviewsBean = new ListBean<>();
		// A total of -1 keeps areEmployeeReviewsReady false until the first review page arrives,
		// and paging starts at page 1.
		mUserReviewsBean.setTotal(-1);
		mLogger = logger;
		mReviewPage = 1;
		mNews = new ArrayList<>();
	}


	// BasePresenter
	@Override
	public void subscribe(BaseContract.View view) {
		// The cast accepts only a CompanyContract.View and throws ClassCastException for any other
		// view; registering on the default EventBus then lets the @Subscribe handlers at the end
		// of the class receive events.
		mView = (CompanyContract.View) view;
		EventBus.getDefault().register(this);
	}

	/**
	 * Detaches only when the given view is the one attached, so a stale view detaching leaves a
	 * newer attachment in place; event delivery stops together with the view reference.
	 */
	@Override
	public void unsubscribe(BaseContract.View view) {
		if (mView.equals(view)) {
			mView = null;
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Keeps the screen name for the events tracked later by the follow, profile visit and bookmark
	 * actions.
	 */
	@Override
	public void onViewAppeared(CurrentScreen currentScreen) {
		mAnalyticsManager.setCurrentScreen(currentScreen);
		mScreenName = currentScreen.getScreenName();
	}

	// CompanyContract.Presenter
	@Override
	public void setCompanyUuid(String companyUuid) {
		// Only stores the identifier; nothing is fetched here.
		mCompanyUuid = companyUuid;
	}

	/**
	 * Starts a full reload: review paging returns to page 1, and the about data, loaded reviews
	 * and news are dropped, but only the company header is requested here. mCompanyBean and
	 * mCompanyReviewBean keep their old values until new results replace them, and the other parts
	 * are fetched by their own methods.
	 */
	@Override
	public void getCompanyInformation() {
		mReviewPage = 1;
		mCompanyAboutBean = null;
		mUserReviewsBean = new ListBean<>();
		mUserReviewsBean.setTotal(-1);
		mNews.clear();
		mGetCompanyInformationUseCase.executeInternet(new GetCompanyInformationSubscriber(), mCompanyUuid);
	}

	/**
	 * GetCompanyAboutSubscriber stores the answer, rebuilds mPeopleVideos and notifies the view.
	 */
	@Override
	public void retrieveCompanyAbout() {
		mGetCompanyAboutUseCase.executeInternet(new GetCompanyAboutSubscriber(), mCompanyUuid);
	}

	@Override
	public void onRestore(Bundle savedInstanceState) {
		super.onRestore(savedInstanceState);
		if (mCompanyAboutBean != null && mCompanyAboutBean.getPeople() != null) {
			mPeopleVideos = new String[mCompanyAboutBean.getPeople().getList().size()];
			for (int i = 0; i < mCompanyAboutBean.getPeople().getList().size(); i++) {
				mPeopleVideos[i] = mCompanyAboutBean.getPeople().getList().get(i).getSource();
			}
		}
	}

	@Override
	public CompanyAboutBean getCompanyAbout() {
		return mCompanyAboutBean;
	}

	/**
	 * Returns an empty list rather than null when the photos or their list are missing, but
	 * mCompanyAboutBean itself must already be loaded.
	 */
	@Override
	public List<CompanyPhotoBean> getCompanyPhotos() {
		if (mCompanyAboutBean.getPhotos() == null || mCompanyAboutBean.getPhotos().getList() == null) {
			return new ArrayList<>();
		}

		return mCompanyAboutBean.getPhotos().getList();
	}


	/**
	 * Sorts the review bean's category list in place by CategoryBean's natural ordering and
	 * returns that same list, so the stored order changes for every later caller too; a loaded
	 * review bean is required.
	 */
	@Override
	public List<CategoryBean> getCategories() {
		Collections.sort(mCompanyReviewBean.getCategories());
		return mCompanyReviewBean.getCategories();
	}

	@Override
	public CompanyReviewBean getCompanyReview() {
		return mCompanyReviewBean;
	}

	/**
	 * Follow state and follower count are left alone here; UnfollowCompanySubscriber changes them
	 * only once the request completes.
	 */
	@Override
	public void unfollowCompany() {
		mUnfollowCompanyUseCase.executeInternet(new UnfollowCompanySubscriber(), mCompanyUuid);
	}

	/**
	 * The analytics event is tracked right after the request starts, so it is recorded whatever
	 * the request's outcome; unfollowCompany tracks nothing.
	 */
	@Override
	public void followCompany() {
		mFollowCompanyUseCase.executeInternet(new FollowCompanySubscriber(), mCompanyUuid);

		mAnalyticsManager.trackEvent(
				AnalyticsEventManager.followCompanyEvent(
						"entreprises",
						mScreenName));
	}

	@Override
	public void shareCompany() {
		mRouter.shareCompany(mView, mCompanyUuid);
	}

	@Override
	public void retrieveCompanyReview() {
		mGetCompanyReviewUseCase.executeInternet(new GetCompanyReviewSubscriber(), mCompanyUuid);
	}

	/**
	 * Does nothing when no company identifier is set. The observer advances the page counter only
	 * on success, so two calls made before the first answer both ask for the same page.
	 */
	@Override
	public void retrieveUserReview() {
		if (mCompanyUuid != null) {
			GetUsersReviewUseCase.Params params =
					new GetUsersReviewUseCase.Params(mCompanyUuid, REVIEWS_PER_PAGE, mReviewPage, mReviewSort);
			mGetUsersReviewUseCase.executeInternet(new GetUserReviewSubscriber(), params);
		}
	}

	/**
	 * The review bean goes to the observer so that the review can be flagged and located in the
	 * list once the request completes.
	 */
	@Override
	public void reportReview(UserReviewBean userReviewBean, String comment) {
		mPostReportReviewUseCase.executeInternet(new ReportReviewSubscriber(userReviewBean),
												 new PostReportReviewUseCase.Params(
														 mCompanyUuid,
														 userReviewBean.getId(),
														 comment));
	}

	/**
	 * True only when both the rating summary and the company header have loaded.
	 */
	@Override
	public boolean areReviewDataReady() {
		return mCompanyReviewBean != null && mCompanyBean != null;
	}

	@Override
	public boolean areCategoriesDataReady() {
		return mCompanyReviewBean != null && mCompanyReviewBean.getCategories() != null;
	}

	@Override
	public boolean arePresentationDataReady() {
		return mCompanyAboutBean != null && mCompanyBean != null;
	}

	/**
	 * Copies the photos into a new ArrayList, so the router gets a separate list; an about bean
	 * without photos gives an empty one.
	 */
	@Override
	public void zoomToFullscreen(int position) {
		ArrayList<CompanyPhotoBean> photos = new ArrayList<>(getCompanyPhotos());
		mRouter.zoomToFullscreen(mView, photos, position);
	}

	@Override
	public void goToProfile(String memberId) {
		// Profile visits are tracked after navigating; the other navigation methods track nothing.
		mRouter.goToProfile(mView, memberId);
		mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
	}

	@Override
	public void goToCompany(String companyId) {
		mRouter.goToCompany(mView, companyId);
	}

	@Override
	public void goToLastRecruitments() {
		mRouter.goToLastRecruitments(mView, mCompanyUuid);
	}

	@Override
	public void goToJobOfferInfos(String jobId) {
		mRouter.goToJobOfferInfos(mView, jobId);
	}

	@Override
	public void goToJobOffer(String jobId) {
		// NOP
	}

	@Override
	public void goToProfileSkills(String profileId) {
		// NOP
	}

	@Override
	public void reportUser(String uuid, String comment) {
		// not implemented yet
	}

	/**
	 * The offer's current saved flag picks the request: a saved offer is unbookmarked, any other
	 * is bookmarked and tracked with its department category as text. The flag itself changes only
	 * in the internship subscribers' onComplete, which look the offer up in the about data's
	 * internship list.
	 */
	@Override
	public void toggleBookmarkInternship(JobOfferBean jobOfferBean) {
		if (jobOfferBean.isSaved()) {
			mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkInternshipSubscriber(jobOfferBean),
														   jobOfferBean.getJobId());
		} else {
			mBookmarkJobOfferUseCase.executeInternet(new BookmarkInternshipSubscriber(jobOfferBean),
													 jobOfferBean.getJobId());

			mAnalyticsManager.trackEvent(
					AnalyticsEventManager.bookmarkJobOfferEvent(
							"emploi",
							mScreenName, String.valueOf(jobOfferBean.getDepartmentCategory())));
		}

	}

	/**
	 * Same choice as toggleBookmarkInternship, but the observers look the offer up in the about
	 * data's job list when they complete.
	 */
	@Override
	public void toggleBookmarkJobOffer(JobOfferBean jobOfferBean) {
		if (jobOfferBean.isSaved()) {
			mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkJobOfferSubscriber(jobOfferBean),
														   jobOfferBean.getJobId());
		} else {
			mBookmarkJobOfferUseCase.executeInternet(new BookmarkJobOfferSubscriber(jobOfferBean),
													 jobOfferBean.getJobId());

			mAnalyticsManager.trackEvent(
					AnalyticsEventManager.bookmarkJobOfferEvent(
							"emploi",
							mScreenName, String.valueOf(jobOfferBean.getDepartmentCategory())));
		}
	}

	/**
	 * Searches for a conversation whose only participant is this profile;
	 * GetConversationSubscriber opens it, or starts a new message when none exists.
	 */
	@Override
	public void sendMessageToUser(UserBean profile) {
		ArrayList<String> profiles = new ArrayList<>();
		profiles.add(profile.getUuid());
		mGetConversationFromParticipantsUseCase.executeInternet(new GetConversationSubscriber(profile), profiles);
	}

	@Override
	public void askSuggestedContact(String memberId) {
		// not implemented
	}

	@Override
	public void showMoreContacts() {
		mRouter.goToMoreContacts(mView, mCompanyUuid);
	}

	/**
	 * Changing the sort restarts paging: the loaded reviews are replaced by an empty ListBean and
	 * page 1 is requested at once with the new sort.
	 */
	@Override
	public void setReviewSort(String reviewSort) {
		mReviewSort = reviewSort;
		mUserReviewsBean = new ListBean<>();
		mReviewPage = 1;
		retrieveUserReview();
	}

	/**
	 * This getter and the next two dereference mCompanyBean, so the company header must be loaded;
	 * arePresentationDataReady and areReviewDataReady check for it.
	 */
	@Override
	public String getCompanyName() {
		return mCompanyBean.getName();
	}

	@Override
	public String getCompanyLogoUrl() {
		return mCompanyBean.getLogoUrl();
	}

	@Override
	public Float getCompanyOverallRating() {
		return mCompanyBean.getOverallRating();
	}

	/**
	 * Needs both the about bean and its ratings part to be non-null.
	 */
	@Override
	public Long getLastRatingDate() {
		return mCompanyAboutBean.getRatings().getLastPostedDate();
	}

	/**
	 * Returns null, not an empty list, when there are no people, unlike getCompanyPhotos.
	 */
	@Override
	public List<PeopleVideoBean> getPeople() {
		if (mCompanyAboutBean.getPeople() == null ||
				mCompanyAboutBean.getPeople().getList() == null) {
			return null;
		} else {
			return mCompanyAboutBean.getPeople().getList();
		}
	}

	@Override
	public boolean userHasRecommendedSkill(SkillBean skill) {
		// NOP
		return false;
	}

	@Override
	public CompanyBean getCompanyBean() {
		return mCompanyBean;
	}

	@Override
	public ListBean<BenefitBean> getBenefits() {
		return mCompanyAboutBean.getBenefits();
	}

	/**
	 * A non-negative total means at least one review page has arrived; -1, set at construction and
	 * by getCompanyInformation, means none has.
	 */
	@Override
	public boolean areEmployeeReviewsReady() {
		return mUserReviewsBean.getTotal() >= 0;
	}

	@Override
	public ListBean<UserReviewBean> getUserReviews() {
		return mUserReviewsBean;
	}

	@Override
	public String getCompanyUuid() {
		return mCompanyUuid;
	}

	@Override
	public void goToAllJobOffers() {
		mRouter.goToAllJobOffers(mView, mCompanyUuid, mCompanyBean.getName());
	}

	/**
	 * Returns the live list, not a copy.
	 */
	@Override
	public List<PublicationBean> getNews() {
		return mNews;
	}

	@Override
	public void openImage(String urlImage) {
		mRouter.openImage(mView, new String[] {urlImage});
	}

	@Override
	public void openLink(String url) {
		mRouter.openLink(mView, url);
	}

	@Override
	public void goToReview(final String companyId,
						   final String reviewId) {
		// NOP
	}

	@Override
	public void goToCompanyReview(final String companyId) {
		// NOP
	}

	@Override
	public void preparePublicationDeletion(final String publicationId) {
		// NOP
	}

	/**
	 * Optimistic update: the flag and count change before the request, and LikeSubscriber reverts
	 * them on any failure. Example: 4 likes become 5 and liked at once; if the request times out,
	 * manageError sees liked and sets 4 and not liked. LikeSubscriber casts the bean, so it must
	 * also be a PublicationBean.
	 */
	@Override
	public void like(StandardNewsBean standardNews) {
		standardNews.setLiked(true);
		standardNews.setLikes(standardNews.getLikes() + 1);
		mLikeUseCase.executeInternet(new LikeSubscriber(standardNews), standardNews.getId());
	}

	/**
	 * Mirror of like: 5 likes drop to 4 and not liked, and a failure restores 5 and liked, because
	 * manageError reads the current flag rather than which call was made.
	 */
	@Override
	public void unlike(StandardNewsBean standardNews) {
		standardNews.setLiked(false);
		standardNews.setLikes(standardNews.getLikes() - 1);
		mUnlikeUseCase.executeInternet(new LikeSubscriber(standardNews), standardNews.getId());
	}

	@Override
	public void showLikes(String newsId) {
		mRouter.showLikes(mView, newsId);
	}

	@Override
	public void openPublication(String publicationId) {
		mRouter.goToPublication(mView, publicationId);
	}

	@Override
	public void share(String newsId, String reason) {
		// Success is shown by ShareNewsSubscriber through displayShareSuccess.
		mShareNewsUseCase.executeInternet(new ShareNewsSubscriber(), new ShareNewsUseCase.Params(newsId, reason));
	}

	@Override
	public void confirmSkill(PublicationBean publicationBean) {
		// NOP
	}

	/**
	 * The date of the last loaded item becomes the starting date of the next request, so at least
	 * one news item must be loaded; with an empty list, get(-1) throws IndexOutOfBoundsException.
	 */
	@Override
	public void getMoreNews() {
		retrieveNews(mNews.get(mNews.size() - 1).getDate());
	}

	/**
	 * Clears the shared list and calls the view with a count of -1 before requesting again with no
	 * starting date; does nothing when no company identifier is set.
	 */
	@Override
	public void refreshNews() {
		if (mCompanyUuid != null) {
			mNews.clear();
			mView.notifyNewsAvailable(-1, false);
			retrieveNews(null);
		}
	}

	/**
	 * refreshNews passes null here and getMoreNews passes the date of the last loaded item.
	 */
	public void retrieveNews(Long fromDate) {
		GetCompanyNewsUseCase.Params params = new GetCompanyNewsUseCase.Params(mCompanyUuid, NEWS_PER_PAGE, fromDate);
		mGetCompanyNewsUseCase.executeInternet(new GetNewsSubscriber(), params);
	}

	@Override
	public void goToCategoryPager(final int currentIndex, final List<CategoryBean> categories) {
		// The company header must be loaded, since its name is passed along.
		mRouter.goToCategoryPager(mView, mCompanyBean.getName(), currentIndex, categories);
	}

	@Override
	public void seeMoreBenefits() {
		mRouter.goToBenefitList(mView, mCompanyAboutBean.getBenefits());
	}

	@Override
	public void seeMoreJobOffer() {
		mRouter.goToMoreJobOffer(mView, mCompanyUuid, mCompanyBean.getName());
	}

	@Override
	public void seeMoreInternship() {
		mRouter.goToMoreInternship(mView, mCompanyUuid, mCompanyBean.getName());
	}

	@Override
	public void seeMoreTestimonials() {
		mRouter.goToMoreTestimonials(mView, mCompanyAboutBean.getTestimonies());
	}

	@Override
	public void seeMoreReviews() {
		mView.seeReviews();
	}

	@Override
	public void goToRateCompany() {
		mRouter.goToRateCompany(mView, mCompanyUuid);
	}

	/**
	 * The position indexes mPeopleVideos, which follows the order of the about data's people list.
	 */
	@Override
	public void playVideo(int position) {
		mRouter.playVideos(mView, mPeopleVideos, position);
	}

	// Use cases subscribers
	@SuppressWarnings("WeakerAccess")
	public class GetCompanyInformationSubscriber extends InternetResourceObserver<CompanyBean> {

		/**
		 * Stores the header, tracks the company screen with the company's sector, and then tells
		 * the view. Each failure hook ends the loading state before showing its error, and
		 * request, server and generic failures are also logged.
		 */
		@Override
		public void onNext(CompanyBean company) {
			mCompanyBean = company;
			mAnalyticsManager.trackEvent(
					AnalyticsEventManager.setCompanyScreen(mScreenName, company.getSector(), "")
			);

			if (mView != null) {
				mView.onCompanyInformationRetrieved();
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.notifyEndLoading();
				mView.showGenericError(0, true);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			// Wrapping the cause in a new Exception gives the log a message and a stack trace from
			// this point, with the original failure as its cause.
			mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", throwable));
			if (mView != null) {
				mView.notifyEndLoading();
				mView.showGenericError(0, true);
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.notifyEndLoading();
				mView.showNotExistingError(0, true);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", throwable));
			if (mView != null) {
				mView.notifyEndLoading();
				mView.showServerError(0, true);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.notifyEndLoading();
				mView.showNoConnectionError(0, true);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error to get company information", new Exception("Error to get company information", throwable));
			if (mView != null) {
				mView.notifyEndLoading();
				mView.showGenericError(0, true);
			}
		}

		@Override
		public void onComplete() {

		}
	}

	/**
	 * Stores the about data and derives mPeopleVideos from it. Its failure hooks show errors but,
	 * unlike the header observer, do not call notifyEndLoading.
	 */
	@SuppressWarnings("WeakerAccess")
	public class GetCompanyAboutSubscriber extends InternetResourceObserver<CompanyAboutBean> {

		@Override
		public void onNext(CompanyAboutBean companyAboutBean) {
			mCompanyAboutBean = companyAboutBean;
			// A logged consistency check only: a mismatch between the stated employee total and
			// the list size does not stop the update.
			if (mCompanyAboutBean.getEmployees().getTotal() != mCompanyAboutBean.
					getEmployees().getList().size()) {
				mLogger.error(TAG, "getEmployees total and size are different",
							  new Throwable("getEmployees total and size are different"));
			}

			// Rebuilds the video array in people-list order; without a people bean the previous
			// array is kept.
			if (mCompanyAboutBean.getPeople() != null) {
				mPeopleVideos = new String[mCompanyAboutBean.getPeople().getList().size()];
				for (int i = 0; i < mCompanyAboutBean.getPeople().getList().size(); i++) {
					mPeopleVideos[i] = mCompanyAboutBean.getPeople().getList().get(i).getSource();
				}
			}

			if (mView != null) {
				mView.notifyAboutAvailable();
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(1, true);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error to get company about", new Exception("Error to get company about", throwable));
			if (mView != null) {
				mView.showGenericError(1, true);
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(1, true);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error to get company about", new Exception("Error to get company about", throwable));
			if (mView != null) {
				mView.showServerError(1, true);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(1, true);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error to get company about", new Exception("Error to get company about", throwable));
			if (mView != null) {
				mView.showGenericError(1, true);
			}
		}

		@Override
		public void onComplete() {

		}
	}

	/**
	 * The follow request carries no payload, and the cached header changes only in onComplete, so
	 * a failed request leaves the follow state and count as they were.
	 */
	@SuppressWarnings("WeakerAccess")
	public class FollowCompanySubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(Void avoid) {
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(0, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", throwable));
			if (mView != null) {
				mView.showGenericError(0, false);
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(0, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", throwable));
			if (mView != null) {
				mView.showServerError(0, false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(0, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", throwable));
			if (mView != null) {
				mView.showGenericError(0, false);
			}
		}

		@Override
		public void onComplete() {
			// Example: 120 followers become 121 and the header is marked followed; the event lets
			// other registered subscribers react to the change.
			mCompanyBean.setIsFollowed(true);
			mCompanyBean.setFollowers(mCompanyBean.getFollowers() + 1);
			if (mView != null) {
				mView.onFollowCompanyComplete();
			}
			EventBus.getDefault().post(new CompanyFollowedEvent(mCompanyUuid));
		}
	}

	/**
	 * Mirror of FollowCompanySubscriber: on completion the header is marked not followed, its
	 * follower count drops by one, for example 121 to 120, and CompanyUnfollowedEvent is posted.
	 */
	@SuppressWarnings("WeakerAccess")
	public class UnfollowCompanySubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(Void avoid) {
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(0, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", throwable));
			if (mView != null) {
				mView.showGenericError(0, false);
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(0, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", throwable));
			if (mView != null) {
				mView.showServerError(0, false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(0, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", throwable));
			if (mView != null) {
				mView.showGenericError(0, false);
			}
		}

		@Override
		public void onComplete() {
			mCompanyBean.setIsFollowed(false);
			mCompanyBean.setFollowers(mCompanyBean.getFollowers() - 1);
			if (mView != null) {
				mView.onUnfollowCompanyComplete();
			}
			EventBus.getDefault().post(new CompanyUnfollowedEvent(mCompanyUuid));
		}
	}

	/**
	 * Keeps the rating summary; getCategories and the readiness checks read this bean.
	 */
	@SuppressWarnings("WeakerAccess")
	public class GetCompanyReviewSubscriber extends InternetResourceObserver<CompanyReviewBean> {

		@Override
		public void onNext(CompanyReviewBean companyReviewBean) {
			mCompanyReviewBean = companyReviewBean;
			if (mView != null) {
				mView.notifyReviewAvailable();
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(2, true);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error to get company review", new Exception("Error to get company review", throwable));
			if (mView != null) {
				mView.showGenericError(2, true);
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(2, true);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error to get company review", new Exception("Error to get company review", throwable));
			if (mView != null) {
				mView.showServerError(2, true);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(2, true);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error to get company review", new Exception("Error to get company review", throwable));
			if (mView != null) {
				mView.showGenericError(2, true);
			}
		}

		@Override
		public void onComplete() {
			//NOP
		}
	}

	/**
	 * Holds the offer it was created for, so that onComplete can find the matching entry in the
	 * about data's job list.
	 */
	public class BookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

		public final JobOfferBean mJobOfferBean;

		public BookmarkJobOfferSubscriber(final JobOfferBean jobOffer) {
			mJobOfferBean = jobOffer;
		}

		@Override
		public void onNext(Void aVoid) {
			//NOP
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
			mLogger.error(TAG, "Error to set bookmark", new Exception("Error to set bookmark", throwable));
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(1, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			if (mView != null) {
				mView.showServerError(1, false);
			}
			mLogger.error(TAG, "Error to set bookmark", new Exception("Error to set bookmark", throwable));
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(1, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
			mLogger.error(TAG, "Error to set bookmark", new Exception("Error to set bookmark", throwable));
		}

		@Override
		public void onComplete() {
			// indexOf relies on JobOfferBean equality, so the entry found may be a different
			// object from the one passed in; only that entry is flipped and posted. When no entry
			// matches, nothing is changed and no event is posted. While registered, this
			// presenter's own onJobOfferSaved receives the event and refreshes the view's job
			// list.
			int index = mCompanyAboutBean.getJobs().getList().indexOf(mJobOfferBean);
			if (index >= 0) {
				mCompanyAboutBean.getJobs().getList().get(index).setSaved(true);
				EventBus.getDefault().post(new JobOfferSavedEvent(mCompanyAboutBean.getJobs().getList().get(index)));
			}
		}
	}

	/**
	 * Mirror of BookmarkJobOfferSubscriber for removal: on completion the matching job entry is
	 * marked not saved and JobOfferRemovedEvent is posted, which onOfferRemoved here also
	 * receives.
	 */
	public class DeleteBookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

		public final JobOfferBean mJobOfferBean;

		public DeleteBookmarkJobOfferSubscriber(final JobOfferBean jobOffer) {
			mJobOfferBean = jobOffer;
		}

		@Override
		public void onNext(final Void aVoid) {
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
			mLogger.error(TAG, "Error to set bookmark", new Exception("Error to set bookmark", throwable));
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(1, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			if (mView != null) {
				mView.showServerError(1, false);
			}
			mLogger.error(TAG, "Error to set bookmark", new Exception("Error to set bookmark", throwable));
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(1, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
			mLogger.error(TAG, "Error to delete bookmark", new Exception("Error to delete bookmark", throwable));
		}

		@Override
		public void onComplete() {
			int index = mCompanyAboutBean.getJobs().getList().indexOf(mJobOfferBean);
			if (index >= 0) {
				mCompanyAboutBean.getJobs().getList().get(index).setSaved(false);
				EventBus.getDefault().post(new JobOfferRemovedEvent(mCompanyAboutBean.getJobs().getList().get(index)));
			}
		}
	}

	/**
	 * Same as BookmarkJobOfferSubscriber, but the offer is looked up in the about data's
	 * internship list, so the event it posts can make onJobOfferSaved refresh the internships.
	 */
	public class BookmarkInternshipSubscriber extends InternetResourceObserver<Void> {

		public final JobOfferBean mJobOfferBean;

		public BookmarkInternshipSubscriber(final JobOfferBean jobOffer) {
			mJobOfferBean = jobOffer;
		}

		@Override
		public void onNext(Void aVoid) {
			//NOP
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
			mLogger.error(TAG, "Error to set bookmark", new Exception("Error to set bookmark", throwable));
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(1, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			if (mView != null) {
				mView.showServerError(1, false);
			}
			mLogger.error(TAG, "Error to set bookmark", new Exception("Error to set bookmark", throwable));
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(1, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
			mLogger.error(TAG, "Error to set bookmark", new Exception("Error to set bookmark", throwable));
		}

		@Override
		public void onComplete() {
			int index = mCompanyAboutBean.getInternships().getList().indexOf(mJobOfferBean);
			if (index >= 0) {
				mCompanyAboutBean.getInternships().getList().get(index).setSaved(true);
				EventBus.getDefault().post(new JobOfferSavedEvent(mCompanyAboutBean.getInternships().getList().get(index)));
			}
		}
	}

	/**
	 * Mirror of BookmarkInternshipSubscriber for removal, working on the internship list and
	 * posting JobOfferRemovedEvent for the matching entry.
	 */
	public class DeleteBookmarkInternshipSubscriber extends InternetResourceObserver<Void> {

		public final JobOfferBean mJobOfferBean;

		public DeleteBookmarkInternshipSubscriber(final JobOfferBean jobOffer) {
			mJobOfferBean = jobOffer;
		}

		@Override
		public void onNext(final Void aVoid) {
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
			mLogger.error(TAG, "Error to delete bookmark", new Exception("Error to delete bookmark", throwable));
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(1, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			if (mView != null) {
				mView.showServerError(1, false);
			}
			mLogger.error(TAG, "Error to delete bookmark", new Exception("Error to delete bookmark", throwable));
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(1, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
			mLogger.error(TAG, "Error to delete bookmark", new Exception("Error to delete bookmark", throwable));
		}

		@Override
		public void onComplete() {
			int index = mCompanyAboutBean.getInternships().getList().indexOf(mJobOfferBean);
			if (index >= 0) {
				mCompanyAboutBean.getInternships().getList().get(index).setSaved(false);
				EventBus.getDefault().post(new JobOfferRemovedEvent(mCompanyAboutBean.getInternships().getList().get(index)));
			}
		}
	}

	/**
	 * Appends each answered page to mUserReviewsBean and advances the page counter; the total is
	 * overwritten by every page.
	 */
	@SuppressWarnings("WeakerAccess")
	public class GetUserReviewSubscriber extends InternetResourceObserver<ListBean<UserReviewBean>> {

		@Override
		public void onNext(ListBean<UserReviewBean> pageUserReviews) {
			// Example: page 1 answers with 10 of 23 reviews, so the page becomes 2, the total 23
			// and the list holds 10; after page 2 the list holds 20 and the next request asks for
			// page 3.
			mReviewPage++;
			mUserReviewsBean.setTotal(pageUserReviews.getTotal());
			mUserReviewsBean.getList().addAll(pageUserReviews.getList());
			if (mView != null) {
				mView.notifyUserReviewsAvailable();
			}
		}

		/**
		 * Failure hooks end loading and leave mReviewPage unchanged, so the next
		 * retrieveUserReview asks for the same page again.
		 */
		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.notifyEndLoading(2);
				mView.showGenericError(2, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error getting users's reviews", new Exception("Error getting users's reviews", throwable));
			if (mView != null) {
				mView.notifyEndLoading(2);
				mView.showGenericError(2, false);
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.notifyEndLoading(2);
				mView.showNotExistingError(2, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error getting users's reviews", new Exception("Error getting users's reviews", throwable));
			if (mView != null) {
				mView.notifyEndLoading(2);
				mView.showServerError(2, false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.notifyEndLoading(2);
				mView.showNoConnectionError(2, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error getting users's reviews", new Exception("Error getting users's reviews", throwable));
			if (mView != null) {
				mView.notifyEndLoading(2);
				mView.showGenericError(2, false);
			}
		}

		@Override
		public void onComplete() {
			//NOP
		}
	}

	@SuppressWarnings("WeakerAccess")
	public class ReportReviewSubscriber extends InternetResourceObserver<Void> {

		/**
		 * Keeps the reported review so that it can be flagged and located after the request.
		 */
		public final UserReviewBean mUserReview;

		public ReportReviewSubscriber(final UserReviewBean userReviewBean) {
			mUserReview = userReviewBean;
		}

		@Override
		public void onNext(Void returnedVoid) {
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(2, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error reporting users's reviews", new Exception("Error reporting users's reviews", throwable));
			if (mView != null) {
				mView.showGenericError(2, false);
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(2, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error reporting users's reviews", new Exception("Error reporting users's reviews", throwable));
			if (mView != null) {
				mView.showServerError(2, false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(2, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error reporting users's reviews", new Exception("Error reporting users's reviews", throwable));
			if (mView != null) {
				mView.showGenericError(2, false);
			}
		}

		@Override
		public void onComplete() {
			// Flags the bean itself, then passes its position in the current review list; indexOf
			// gives -1 when the bean is no longer there, for instance after setReviewSort has
			// replaced the list.
			mUserReview.setReported();
			if (mView != null) {
				mView.notifyReviewReported(mUserReviewsBean.getList().indexOf(mUserReview));
			}
		}
	}

	/**
	 * Appends each page to mNews; no cursor is stored here, because getMoreNews derives it from
	 * the last item.
	 */
	public class GetNewsSubscriber extends InternetResourceObserver<ListBean<PublicationBean>> {

		@Override
		public void onNext(ListBean<PublicationBean> listBeans) {
			mNews.addAll(listBeans.getList());
			if (mView != null) {
				// Example: a page of 7 items with a page size of 10 gives a count of 7 and true; a
				// full page of 10 gives false, and a later empty page gives 0 and true.
				mView.notifyNewsAvailable(listBeans.getList().size(), listBeans.getList().size() < NEWS_PER_PAGE);
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.notifyErrorGettingNews();
				// The second argument is true only while no news is loaded, so the same failure is
				// passed differently for a first load and for a later page.
				mView.showGenericError(3, mNews.isEmpty());
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error getting news", new Exception("Error getting news", throwable));
			if (mView != null) {
				mView.notifyErrorGettingNews();
				mView.showGenericError(3, mNews.isEmpty());
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.notifyErrorGettingNews();
				mView.showNotExistingError(3, mNews.isEmpty());
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error getting news", new Exception("Error getting news", throwable));
			if (mView != null) {
				mView.notifyErrorGettingNews();
				mView.showServerError(3, mNews.isEmpty());
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.notifyErrorGettingNews();
				mView.showNoConnectionError(3, mNews.isEmpty());
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error getting news", new Exception("Error getting news", throwable));
			if (mView != null) {
				mView.notifyErrorGettingNews();
				mView.showGenericError(3, mNews.isEmpty());
			}
		}

		@Override
		public void onComplete() {
			//NOP
		}
	}

	@SuppressWarnings("WeakerAccess")
	public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {

		/**
		 * Kept for the case where no conversation exists yet.
		 */
		public final UserBean mProfile;

		private GetConversationSubscriber(final UserBean profile) {
			mProfile = profile;
		}

		@Override
		public void onNext(ConversationBean conversationBean) {
			// Navigation needs an attached view; an answer arriving after unsubscribe does
			// nothing.
			if (mView != null) {
				mRouter.goToSendMessageToUser(mView, conversationBean.getId());
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(1, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", throwable));
			if (mView != null) {
				mView.showGenericError(1, false);
			}
		}

		@Override
		public void onNotExistingError() {
			// A missing conversation is a normal outcome here: a new message is opened with the
			// profile's identifier as the only participant, together with its full name.
			ArrayList<String> participants = new ArrayList<>();
			participants.add(mProfile.getUuid());
			if (mView != null) {
				mRouter.goToSendMessageToUser(mView, participants, mProfile.getFullName());
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", throwable));
			if (mView != null) {
				mView.showServerError(1, false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(1, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", throwable));
			if (mView != null) {
				mView.showGenericError(1, false);
			}
		}

		@Override
		public void onComplete() {
			//NOP
		}
	}

	/**
	 * Shared by like and unlike; it holds the bean that was already changed optimistically and
	 * undoes that change in every failure hook before showing the error.
	 */
	@SuppressWarnings("WeakerAccess")
	public class LikeSubscriber extends InternetResourceObserver<Void> {

		public final PublicationBean mPublication;

		private LikeSubscriber(StandardNewsBean publication) {
			// The cast requires the StandardNewsBean to also be a PublicationBean, and the same
			// object is then reverted or posted.
			mPublication = (PublicationBean) publication;
		}

		@Override
		public void onNext(Void returnedVoid) {
		}

		@Override
		public void onTimeoutError() {
			manageError();
			if (mView != null) {
				mView.showGenericError(3, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "error on like/unlike request", new Exception("error on like/unlike request", throwable));
			manageError();
			if (mView != null) {
				mView.showGenericError(3, false);
			}
		}

		@Override
		public void onNotExistingError() {
			manageError();
			if (mView != null) {
				mView.showNotExistingError(3, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "error on like/unlike request", new Exception("error on like/unlike request", throwable));
			manageError();
			if (mView != null) {
				mView.showServerError(3, false);
			}
		}

		@Override
		public void onNoConnectionError() {
			manageError();
			if (mView != null) {
				mView.showNoConnectionError(3, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "error on like/unlike request", new Exception("error on like/unlike request", throwable));
			manageError();
			if (mView != null) {
				mView.showGenericError(3, false);
			}
		}

		@Override
		public void onComplete() {
			// Only success is broadcast; failures are handled locally through manageError.
			EventBus.getDefault().post(new NewsfeedLikedEvent(mPublication));
		}

		// Reverts the optimistic like/unlike applied before the request
		private void manageError() {
			// The flag still holds the optimistic value. Example: unlike took 5 to 4 and not
			// liked, so on failure the else branch restores 5.
			if (mPublication.isLiked()) {
				mPublication.setLikes(mPublication.getLikes() - 1);
			} else {
				mPublication.setLikes(mPublication.getLikes() + 1);
			}

			// The flag is flipped only after the count, because the branch above must read the
			// optimistic value.
			mPublication.setLiked(!mPublication.isLiked());

			if (mView != null) {
				mView.notifyErrorLikingNews(mPublication);
			}
		}
	}

	/**
	 * Sharing changes no local state; only completion and failures reach the view.
	 */
	@SuppressWarnings("WeakerAccess")
	public class ShareNewsSubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(Void voidReturned) {
			//NOP
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.showGenericError(3, false);
			}
		}

		@Override
		public void onRequestError(final Throwable throwable) {
			mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", throwable));
			if (mView != null) {
				mView.showGenericError(3, false);
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.showNotExistingError(3, false);
			}
		}

		@Override
		public void onServerError(final Throwable throwable) {
			mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", throwable));
			if (mView != null) {
				mView.showServerError(3, false);
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError(3, false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", throwable));
			if (mView != null) {
				mView.showGenericError(3, false);
			}
		}

		@Override
		public void onComplete() {
			if (mView != null) {
				mView.displayShareSuccess();
			}
		}
	}

	/**
	 * Handles removals posted by this presenter or by anything else on the bus. An offer matching
	 * an entry in the jobs list or in the internships list is marked not saved there and that list
	 * is refreshed; both lists are checked, since the offer may match in each. Events that arrive
	 * with no view attached are ignored, and the about data must be loaded.
	 */
	@Subscribe
	public void onOfferRemoved(JobOfferRemovedEvent offerRemovedEvent) {
		if (mView != null) {
			if (mCompanyAboutBean.getJobs().getList().contains(offerRemovedEvent.getJobOffer())) {
				int index = mCompanyAboutBean.getJobs().getList().indexOf(offerRemovedEvent.getJobOffer());
				mCompanyAboutBean.getJobs().getList().get(index).setSaved(false);
				mView.refreshJobs();
			}

			if (mCompanyAboutBean.getInternships().getList().contains(offerRemovedEvent.getJobOffer())) {
				int index = mCompanyAboutBean.getInternships().getList().indexOf(offerRemovedEvent.getJobOffer());
				mCompanyAboutBean.getInternships().getList().get(index).setSaved(false);
				mView.refreshInternships();
			}
		}
	}

	/**
	 * Mirror of onOfferRemoved for saved offers; for offers this presenter bookmarked itself, the
	 * subscriber has already set the flag, so here the main effect is refreshing the view's list.
	 */
	@Subscribe
	public void onJobOfferSaved(JobOfferSavedEvent offerSavedEvent) {
		if (mView != null) {
			if (mCompanyAboutBean.getJobs().getList().contains(offerSavedEvent.getJobOffer())) {
				int index = mCompanyAboutBean.getJobs().getList().indexOf(offerSavedEvent.getJobOffer());
				mCompanyAboutBean.getJobs().getList().get(index).setSaved(true);
				mView.refreshJobs();
			}

			if (mCompanyAboutBean.getInternships().getList().contains(offerSavedEvent.getJobOffer())) {
				int index = mCompanyAboutBean.getInternships().getList().indexOf(offerSavedEvent.getJobOffer());
				mCompanyAboutBean.getInternships().getList().get(index).setSaved(true);
				mView.refreshInternships();
			}
		}
	}

	/**
	 * Builds a RecruitmentBean from the member id only to look up an entry by equality; a match
	 * gets the contact status PENDING_CONTACT and the view is told its index. The about data's
	 * recruitments must be loaded.
	 */
	@Subscribe
	public void onDcrSentEvent(DcrSentEvent dcrSentEvent) {
		RecruitmentBean memberRecruitment = new RecruitmentBean(dcrSentEvent.getMemberId());
		if (mCompanyAboutBean.getRecruitments().getList().contains(memberRecruitment)) {
			int index = mCompanyAboutBean.getRecruitments().getList().indexOf(memberRecruitment);
			mCompanyAboutBean.getRecruitments().getList().get(index).setContactStatus("PENDING_CONTACT");
			mView.notifyContactAdded(index);
		}
	}

}
