/*
 * Drives the detail screen for one newsfeed publication. setNews loads the publication along with
 * its first page of comments, and getMoreComments appends further pages. Likes, comment removal
 * and skill confirmation change the local beans first and undo the change if the request fails;
 * comment posting updates the count only on success. Every request runs through a use case with an
 * inner observer class, and these observers write the shared fields (mNews, mComments,
 * mNbComments, mPage, pending removal) and then notify mView when it is attached. Methods that
 * read mNews need setNews to have delivered first; mMyId is filled asynchronously from the
 * constructor.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.RecommendationBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.news.CommentBean;
import com.elrelio.phoenix.android.domain.bean.news.FullNewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.domain.event.DcrSentEvent;
import com.elrelio.phoenix.android.domain.event.NewsfeedCommentedEvent;
import com.elrelio.phoenix.android.domain.event.NewsfeedLikedEvent;
import com.elrelio.phoenix.android.domain.event.ProfileReportedEvent;
import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCommentsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetOneNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostCommentUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCommentUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.NewsfeedPublicationDisplayer;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.links.LinkPresenter;

import io.reactivex.observers.ResourceObserver;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves the detail contract, the shared publication-card callbacks and link handling;
 * openPublication and preparePublicationDeletion have empty bodies here.
 */
public class PublicationDetailsPresenter extends BasePresenter
		implements PublicationDetailsContract.Presenter, NewsfeedPublicationDisplayer.Presenter, LinkPresenter {

	public static final String TAG = PublicationDetailsPresenter.class.getSimpleName();
	/**
	 * Sent as the page size in every comments request, together with mPage as the page number.
	 */
	public static final int COMMENTS_PER_PAGE = 10;

	public final GetCommentsUseCase mGetCommentsUseCase;
	public final PostCommentUseCase mPostCommentUseCase;
	public final RemoveCommentUseCase mRemoveCommentUseCase;
	public final LikeUseCase mLikeUseCase;
	public final UnlikeUseCase mUnlikeUseCase;
	public final ReportProfileUseCase mReportProfileUseCase;
	public final SendDcrUseCase mSendDcrUseCase;
	public final ShareNewsUseCase mShareNewsUseCase;
	public final ConfirmSkillUseCase mConfirmSkillUseCase;
	public final GetOneNewsUseCase mGetOneNewsUseCase;
	public final PublicationDetailsContract.Router mRouter;
	public final AnalyticsManager mAnalyticsManager;
	public final Logger mLogger;
	/**
	 * Set by subscribe and cleared by unsubscribe; the observer callbacks check it for null
	 * because responses can arrive after the view has detached.
	 */
	public PublicationDetailsContract.View mView;
	/**
	 * Assigned only in GetOneNewsSubscriber.onNext; getMoreComments, postComment, removeComment
	 * and the like observer all dereference it.
	 */
	public StandardNewsBean mNews;
	/**
	 * Loaded comments in display order; replaced by a new list when the publication loads, then
	 * appended to by each further page, and handed out directly by getComments.
	 */
	public List<CommentBean> mComments;
	/**
	 * Server-reported comment total; -1 means no total has been received yet.
	 */
	public int mNbComments;
	/**
	 * Number of the next comments page to request; advanced after the embedded first page and
	 * after each successful page fetch.
	 */
	public int mPage;
	/**
	 * Comment taken out by removeComment and awaiting confirm or cancel; null when nothing is
	 * pending.
	 */
	public CommentBean mLastRemovedComment;
	/**
	 * Index the pending comment had before removal, so cancelling can reinsert it in the same
	 * place; it is not reset when the pending comment is cleared.
	 */
	public int mLastRemovedCommentPosition;
	public String mScreenName;
	/**
	 * Current account id, null until GetAccountSubscriber delivers it; isMe returns false for
	 * everyone until then.
	 */
	public String mMyId;

	public PublicationDetailsPresenter(final GetAccountUseCase getAccountUseCase,
									   final GetCommentsUseCase getCommentsUseCase,
									   final PostCommentUseCase postCommentUseCase,
									   final RemoveCommentUseCase removeCommentUseCase,
									   final LikeUseCase likeUseCase,
									   final UnlikeUseCase unlikeUseCase,
									   final ReportProfileUseCase reportProfileUseCase,
									   final SendDcrUseCase sendDcrUseCase,
									   final ShareNewsUseCase shareNewsUseCase,
									   final ConfirmSkillUseCase confirmSkillUseCase,
									   final GetOneNewsUseCase getOneNewsUseCase,
									   final PublicationDetailsContract.Router router,
									   final AnalyticsManager analyticsManager,
									   final Logger logger) {
		mGetCommentsUseCase = getCommentsUseCase;
		mPostCommentUseCase = postCommentUseCase;
		mRemoveCommentUseCase = removeCommentUseCase;
		mLikeUseCase = likeUseCase;
		mUnlikeUseCase = unlikeUseCase;
		mReportProfileUseCase = reportProfileUseCase;
		mSendDcrUseCase = sendDcrUseCase;
		mShareNewsUseCase = shareNewsUseCase;
		mConfirmSkillUseCase = confirmSkillUseCase;
		mGetOneNewsUseCase = getOneNewsUseCase;
		mRouter = router;
		mAnalyticsManager = analyticsManager;
		mLogger = logger;
		mComments = new ArrayList<>();

		// -1 marks the total as unknown until the first response arrives.
		mNbComments = -1;
		mPage = 1;
		// Fetched from the constructor, so the result can arrive before any view subscribes; then
		// only mMyId is stored and the picture is not pushed.
		getAccountUseCase.execute(new GetAccountSubscriber());
	}

	@Override
	public void subscribe(BaseContract.View view) {
		// Throws ClassCastException if the view does not implement the detail contract's View.
		mView = (PublicationDetailsContract.View) view;
	}

	@Override
	public void unsubscribe(BaseContract.View view) {
		// Clears the reference only when the detaching view is the one currently held, so a newer
		// view stays attached.
		if (mView.equals(view)) {
			mView = null;
		}
	}

	@Override
	public void onViewAppeared(final CurrentScreen currentScreen) {
		mAnalyticsManager.setCurrentScreen(currentScreen);
		// Kept for the analytics events that profile visits, likes, shares, comments and contact
		// requests send later.
		mScreenName = currentScreen.getScreenName();
		mAnalyticsManager.trackEvent(AnalyticsEventManager.setNewsfeedScreen(currentScreen.getScreenName()));
	}

	@Override
	public void setNews(final String newsId) {
		// The publication's response also carries the first comments page, which
		// GetOneNewsSubscriber stores.
		mGetOneNewsUseCase.executeInternet(new GetOneNewsSubscriber(), newsId);
	}

	@Override
	public void refreshComments() {
		// Resets paging to its initial state so the next request starts again at page 1; the page
		// counter becomes 2 only after that fetch completes.
		mComments.clear();
		mNbComments = -1;
		mPage = 1;
		getMoreComments();
	}

	@Override
	public void removeComment(final CommentBean commentBean) {
		// Count and list change immediately, but the server call waits for confirmRemoveComment so
		// the view can offer undo. Example: with [a, b, c], removing b records position 1 and
		// leaves [a, c]; cancelling puts b back at index 1.
		mNews.setComments(mNews.getComments() - 1);
		mLastRemovedComment = commentBean;
		// The index must be read before remove, or it would be lost.
		mLastRemovedCommentPosition = mComments.indexOf(mLastRemovedComment);
		mComments.remove(commentBean);
	}

	@Override
	public void confirmRemoveComment() {
		// Nothing is sent if the removal was already cancelled or a previous removal completed,
		// since both clear mLastRemovedComment.
		if (mLastRemovedComment != null) {
			mRemoveCommentUseCase.executeInternet(
					new RemoveCommentSubscriber(),
					new RemoveCommentUseCase.Params(mLastRemovedComment.getId(), mNews.getId()));
		}
	}

	@Override
	public void cancelRemoveComment() {
		// Reverses removeComment and is also called from every failure path of
		// RemoveCommentSubscriber; it needs a pending removal.
		mNews.setComments(mNews.getComments() + 1);
		mComments.add(mLastRemovedCommentPosition, mLastRemovedComment);
		mLastRemovedComment = null;
	}

	@Override
	public void goToProfile(String memberId) {
		// A null section opens the profile's default view; goToProfileSkills passes "skills"
		// instead.
		mRouter.goToProfile(mView, memberId, null);
		mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
	}

	@Override
	public void reportUser(final String memberId, final String newsId) {
		mReportProfileUseCase.executeInternet(
				new ReportProfileSubscriber(memberId),
				new ReportProfileUseCase.Params(memberId, newsId));
	}

	@Override
	public void openImage(String url) {
		// The router takes an array of image URLs, so the single URL is wrapped in a one-element
		// array.
		String[] urls = { url };
		mRouter.openImage(mView, urls);
	}

	@Override
	public void goToCompany(String companyId) {
		mRouter.goToCompany(mView, companyId);
	}

	@Override
	public void openPublication(String publicationId) {
	}

	@Override
	public void preparePublicationDeletion(String publicationId) {
	}

	@Override
	public void openLink(String url) {
		mRouter.openLink(mView, url);
	}

	@Override
	public void like(final StandardNewsBean news) {
		// Applied before the request so the screen updates at once. Example: likes 4 becomes 5
		// immediately, and LikeSubscriber.revertLike returns it to 4 if the request fails.
		news.setLiked(true);

		news.setLikes(news.getLikes() + 1);
		mLikeUseCase.executeInternet(new LikeSubscriber(), news.getId());

		mAnalyticsManager.trackEvent(AnalyticsEventManager.newsfeedLikeNewsEvent(mScreenName));
	}

	@Override
	public void unlike(final StandardNewsBean news) {
		news.setLiked(false);
		// Mirrors like, except that no analytics event is tracked; the same observer type handles
		// the outcome.
		news.setLikes(news.getLikes() - 1);
		mUnlikeUseCase.executeInternet(new LikeSubscriber(), news.getId());
	}

	@Override
	public void showLikes(final String newsId) {
		mRouter.showLikes(mView, newsId);
	}

	@Override
	public void share(final String newsId, final String content) {
		mShareNewsUseCase.executeInternet(new ShareNewsSubscriber(), new ShareNewsUseCase.Params(newsId, content));
		mAnalyticsManager.trackEvent(AnalyticsEventManager.newsfeedShareNewsEvent(mScreenName));
	}

	@Override
	public boolean userHasRecommendedSkill(SkillBean skill) {
		// A skill with no recommendation list counts as not recommended.
		if (skill.getRecommendations() != null) {
			// Matching depends on RecommendationBean equality against an entry built from mMyId
			// with an empty second argument.
			RecommendationBean recommendationBean =
					new RecommendationBean(new UserBean(mMyId), "");
			return skill.getRecommendations().getList().contains(recommendationBean);
		}
		return false;
	}

	@Override
	public void confirmSkill(PublicationBean skillPublicationBean) {
		// A missing list is created so the optimistic entry below always has somewhere to go.
		if (skillPublicationBean.getObjectSkill().getRecommendations() == null) {
			skillPublicationBean.getObjectSkill().setRecommendations(new ListBean<>());
		}
		// The user's own recommendation is prepended at index 0 because ConfirmSkillSubscriber
		// undoes it on failure with remove(0).
		skillPublicationBean.getObjectSkill().getRecommendations()
				.add(0, new RecommendationBean(new UserBean(mMyId), ""));
		mConfirmSkillUseCase.executeInternet(
				new ConfirmSkillSubscriber(skillPublicationBean),
				new ConfirmSkillUseCase.Params(
						((PublicationBean) mNews).getActorMember().getUuid(),
						skillPublicationBean.getId()));
		// Refreshes right away so the optimistic recommendation shows before the server answers.
		mView.refreshNews();
	}

	@Override
	public void goToProfileSkills(String memberId) {
		mRouter.goToProfile(mView, memberId, "skills");
		mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
	}

	@Override
	public void goToJobOffer(String jobOfferId) {
		mRouter.goToJobOffer(mView, jobOfferId);
	}

	@Override
	public void askSuggestedContact(String suggestedContactId) {
		// The contact id is also given to the observer so the success event can name the member.
		mSendDcrUseCase.executeInternet(new AskSuggestedContactSubscriber(suggestedContactId), suggestedContactId);
		mAnalyticsManager.trackEvent(AnalyticsEventManager.sendAskContactEvent(mScreenName));
	}

	@Override
	public void goToCompanyReview(String companyId) {
		mRouter.goToCompanyReview(mView, companyId);
	}

	@Override
	public void goToReview(String reviewId, String companyId) {
		// The router takes the company id before the review id, the reverse of this method's
		// parameters.
		mRouter.goToReview(mView, companyId, reviewId);
	}

	@Override
	public StandardNewsBean getNews() {
		return mNews;
	}

	@Override
	public List<CommentBean> getComments() {
		return mComments;
	}

	@Override
	public boolean isMe(final String memberId) {
		// memberId must be non-null; this is false for every id while mMyId is still null.
		return memberId.equals(mMyId);
	}

	@Override
	public void getMoreComments() {
		// Requests page mPage of COMMENTS_PER_PAGE comments for the loaded publication; mPage is
		// advanced only in GetCommentsSubscriber.onComplete.
		mGetCommentsUseCase.executeInternet(
				new GetCommentsSubscriber(),
				new GetCommentsUseCase.Params(mNews.getId(), COMMENTS_PER_PAGE, mPage));
	}

	@Override
	public int getTotalComments() {
		return mNbComments;
	}

	@Override
	public void postComment(final String comment) {
		// The comment is not added to mComments here; on success PostCommentSubscriber only bumps
		// the count and tells the view.
		mPostCommentUseCase.executeInternet(
				new PostCommentSubscriber(),
				new PostCommentUseCase.Params(mNews.getId(), comment));
		mAnalyticsManager.trackEvent(AnalyticsEventManager.newsfeedCommentNewsEvent(mScreenName));
	}

	/**
	 * Handles the response to setNews, which contains both the publication and the first comments
	 * page.
	 */
	public class GetOneNewsSubscriber extends InternetResourceObserver<FullNewsBean> {

		@Override
		public void onNext(FullNewsBean fullNewsBean) {
			mNews = (StandardNewsBean) fullNewsBean.getNews();
			// Replaces the list instance, so a list obtained earlier from getComments no longer
			// reflects later changes.
			mComments = fullNewsBean.getComments().getList();
			mNbComments = fullNewsBean.getComments().getTotal();
			// Counts the embedded comments as a fetched page: from the initial 1 it becomes 2, so
			// getMoreComments asks for the second page next.
			mPage++;

			if (mView != null) {
				mView.displayNews(mNews);
				// Reports the whole list as newly inserted starting at position 0.
				mView.notifyCommentsReceived(0, mComments.size());
			}
		}

		@Override
		public void onError(Throwable e) {
			mLogger.error(TAG, "Error getting news", new Exception("Error getting news", e));
			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onComplete() {
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error getting news", new Exception("Error getting news", e));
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
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error getting news", new Exception("Error getting news", e));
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
	 * A plain observer rather than the internet-aware one; its errors are ignored, leaving mMyId
	 * null.
	 */
	public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

		@Override
		public void onNext(AccountBean account) {
			mMyId = account.getUuid();
			if (mView != null) {
				mView.setPicture(account.getPicture());
			}
		}

		@Override
		public void onError(Throwable e) {
		}

		@Override
		public void onComplete() {
		}
	}

	/**
	 * Appends each fetched page and reports only the inserted range to the view; every failure
	 * path calls notifyErrorGettingComments before showing the matching message.
	 */
	public class GetCommentsSubscriber extends InternetResourceObserver<ListBean<CommentBean>> {

		@Override
		public void onNext(ListBean<CommentBean> comments) {
			// Read before addAll so the view gets the index of the first new item. Example: with
			// 10 loaded and 10 arriving, it notifies (10, 10) and the list holds 20.
			final int startPosition = mComments.size();
			mNbComments = comments.getTotal();
			mComments.addAll(comments.getList());

			if (mView != null) {
				mView.notifyCommentsReceived(startPosition, comments.getList().size());
			}
		}

		@Override
		public void onError(Throwable e) {
			mLogger.error(TAG, "Error getting comments", new Exception("Error getting comments", e));
			if (mView != null) {
				mView.notifyErrorGettingComments();
				mView.showGenericError();
			}
		}

		@Override
		public void onComplete() {
			// Advancing in onComplete rather than in onNext means a failed request leaves mPage
			// unchanged, so the next call asks for the same page again.
			mPage++;
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.notifyErrorGettingComments();
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error getting comments", new Exception("Error getting comments", e));
			if (mView != null) {
				mView.notifyErrorGettingComments();
				mView.showServerError();
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.notifyErrorGettingComments();
				mView.showNotExistingError();
			}
		}

		@Override
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error getting comments", new Exception("Error getting comments", e));
			if (mView != null) {
				mView.notifyErrorGettingComments();
				// Request errors in this observer show the server-error message rather than the
				// generic one.
				mView.showServerError();
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.notifyErrorGettingComments();
				// Timeouts here also show the server-error message.
				mView.showServerError();
			}
		}
	}

	/**
	 * The post returns no body; success is signalled by onComplete.
	 */
	public class PostCommentSubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(Void aVoid) {
		}

		@Override
		public void onError(Throwable e) {
			mLogger.error(TAG, "Error posting comment", new Exception("Error posting comment", e));
			if (mView != null) {
				mView.notifyErrorPostingComment();
				mView.showGenericError();
			}
		}

		@Override
		public void onComplete() {
			// The local count is raised only after the server accepts the comment, unlike likes
			// and removals.
			mNews.setComments(mNews.getComments() + 1);
			if (mView != null) {
				mView.notifySuccessPostingComment();
			}
			// Broadcasts the updated bean on the default EventBus so any subscriber holding the
			// same publication can update its comment count.
			EventBus.getDefault().post(new NewsfeedCommentedEvent(mNews));
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.notifyErrorPostingComment();
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error posting comment", new Exception("Error posting comment", e));
			if (mView != null) {
				mView.notifyErrorPostingComment();
				mView.showServerError();
			}
		}

		@Override
		public void onNotExistingError() {
			if (mView != null) {
				mView.notifyErrorPostingComment();
				mView.showNotExistingError();
			}
		}

		@Override
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error posting comment", new Exception("Error posting comment", e));
			if (mView != null) {
				mView.notifyErrorPostingComment();
				mView.showGenericError();
			}
		}

		@Override
		public void onTimeoutError() {
			if (mView != null) {
				mView.notifyErrorPostingComment();
				mView.showGenericError();
			}
		}
	}

	/**
	 * Outcome of confirmRemoveComment. Every failure path first calls cancelRemoveComment to
	 * restore the comment and count, then gives the view the saved index to reinsert it.
	 */
	public class RemoveCommentSubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(Void aVoid) {
		}

		@Override
		public void onError(Throwable e) {
			mLogger.error(TAG, "Error removing comment", new Exception("Error removing comment", e));
			cancelRemoveComment();
			if (mView != null) {
				// mLastRemovedCommentPosition is still valid after cancelRemoveComment because
				// that method clears only the comment, not the index.
				mView.notifyErrorRemovingComment(mLastRemovedCommentPosition);
				mView.showGenericError();
			}
		}

		@Override
		public void onComplete() {
			// Clearing the pending comment makes a later confirmRemoveComment do nothing until
			// another removal is staged.
			mLastRemovedComment = null;
			EventBus.getDefault().post(new NewsfeedCommentedEvent(mNews));
		}

		@Override
		public void onNoConnectionError() {
			cancelRemoveComment();
			if (mView != null) {
				mView.notifyErrorRemovingComment(mLastRemovedCommentPosition);
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error removing comment", new Exception("Error removing comment", e));
			cancelRemoveComment();
			if (mView != null) {
				mView.notifyErrorRemovingComment(mLastRemovedCommentPosition);
				mView.showServerError();
			}
		}

		@Override
		public void onNotExistingError() {
			cancelRemoveComment();
			if (mView != null) {
				mView.notifyErrorRemovingComment(mLastRemovedCommentPosition);
				mView.showNotExistingError();
			}
		}

		@Override
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error removing comment", new Exception("Error removing comment", e));
			cancelRemoveComment();
			if (mView != null) {
				mView.notifyErrorRemovingComment(mLastRemovedCommentPosition);
				mView.showGenericError();
			}
		}

		@Override
		public void onTimeoutError() {
			cancelRemoveComment();
			if (mView != null) {
				mView.notifyErrorRemovingComment(mLastRemovedCommentPosition);
				mView.showGenericError();
			}
		}
	}

	/**
	 * Shared by like and unlike; onNext is empty because success is signalled by onComplete.
	 */
	public class LikeSubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(Void response) {

		}

		@Override
		public void onError(final Throwable e) {
			mLogger.error(TAG, "error on like/unlike request", new Exception("error on like/unlike request", e));
			revertLike();

			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onComplete() {
			// Broadcasts the publication after a successful like or unlike.
			EventBus.getDefault().post(new NewsfeedLikedEvent(mNews));
		}

		@Override
		public void onNoConnectionError() {
			revertLike();
			if (mView != null) {
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "error on like/unlike request", new Exception("error on like/unlike request", e));
			revertLike();
			if (mView != null) {
				mView.showServerError();
			}
		}

		@Override
		public void onNotExistingError() {
			revertLike();
			if (mView != null) {
				mView.showNotExistingError();
			}
		}

		@Override
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "error on like/unlike request", new Exception("error on like/unlike request", e));
			revertLike();
			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onTimeoutError() {
			revertLike();
			if (mView != null) {
				mView.showGenericError();
			}
		}

		/**
		 * Inverts whatever state mNews holds now, so one method undoes both a like and an unlike.
		 * Example: after like set liked=true and likes 5, this sets false and 4. It acts on mNews
		 * rather than on the bean given to like or unlike.
		 */
		private void revertLike() {
			if (mNews.isLiked()) {
				mNews.setLiked(false);
				mNews.setLikes(mNews.getLikes() - 1);
			} else {
				mNews.setLiked(true);
				mNews.setLikes(mNews.getLikes() + 1);
			}

			if (mView != null) {
				mView.notifyLikeError();
			}
		}
	}

	/**
	 * Share result; only success shows a confirmation, and failures show the message for their
	 * category.
	 */
	public class ShareNewsSubscriber extends InternetResourceObserver<Void> {

		@Override
		public void onNext(Void aVoid) {}

		@Override
		public void onError(Throwable e) {
			mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", e));

			if (mView != null) {
				mView.showGenericError();
			}
		}

		@Override
		public void onComplete() {
			if (mView != null) {
				mView.displayShareSuccess();
			}
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", e));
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
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", e));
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
	 * Keeps the reported member id for the ProfileReportedEvent sent on success.
	 */
	public class ReportProfileSubscriber extends InternetResourceObserver<Void> {

		public final String mMemberId;

		/**
		 * Private, yet the enclosing presenter can still construct it because it is an inner
		 * class.
		 */
		private ReportProfileSubscriber(final String memberId) {
			mMemberId = memberId;
		}

		@Override
		public void onNext(Void aVoid) {
		}

		@Override
		public void onError(Throwable e) {
			// A NetworkException with code 400 reaches the view as "already reported" without
			// logging; any other error is logged and shown as generic.
			if (e instanceof NetworkException && ((NetworkException) e).getCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
				if (mView != null) {
					mView.notifyProfileAlreadyReported();
				}
			} else {
				mLogger.error(TAG, "Error reporting profile", new Exception("Error reporting profile", e));
				if (mView != null) {
					mView.showGenericError();
				}
			}
		}

		@Override
		public void onComplete() {
			if (mView != null) {
				mView.notifyProfileReported();
			}
			// The event is posted even when no view is attached.
			EventBus.getDefault().post(new ProfileReportedEvent(mMemberId));
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error reporting profile", new Exception("Error reporting profile", e));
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
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error reporting profile", new Exception("Error reporting profile", e));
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
	 * Success shows nothing on this screen; it only posts DcrSentEvent with the member id.
	 */
	public class AskSuggestedContactSubscriber extends InternetResourceObserver<Void> {

		public final String mMemberId;

		public AskSuggestedContactSubscriber(final String memberId) {
			mMemberId = memberId;
		}

		@Override
		public void onNext(Void aVoid) {}

		@Override
		public void onError(Throwable e) {
			if (mView != null) {
				mView.showGenericError();
			}
			mLogger.error(TAG, "Error sending dcr to suggested contact", new Exception("Error sending dcr to suggested contact", e));
		}

		@Override
		public void onComplete() {
			EventBus.getDefault().post(new DcrSentEvent(mMemberId));
		}

		@Override
		public void onNoConnectionError() {
			if (mView != null) {
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error sending dcr to suggested contact", new Exception("Error sending dcr to suggested contact", e));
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
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error sending dcr to suggested contact", new Exception("Error sending dcr to suggested contact", e));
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
	 * Undoes the optimistic recommendation that confirmSkill prepended when the request fails;
	 * success needs no work because the bean already shows the confirmation.
	 */
	public class ConfirmSkillSubscriber extends InternetResourceObserver<Void> {

		public final PublicationBean mSkillPublication;

		private ConfirmSkillSubscriber(final PublicationBean skillPublication) {
			mSkillPublication = skillPublication;
		}

		@Override
		public void onNext(Void aVoid) {}

		@Override
		public void onError(Throwable e) {
			// Removes index 0, the entry confirmSkill inserted, then refreshes the view so the
			// card drops it.
			mSkillPublication.getObjectSkill().getRecommendations().remove(0);
			if (mView != null) {
				mView.showGenericError();
				manageError();
			}
			mLogger.error(TAG, "Error confirming skill", new Exception("Error confirming skill", e));
		}

		@Override
		public void onComplete() {}

		@Override
		public void onNoConnectionError() {
			mSkillPublication.getObjectSkill().getRecommendations().remove(0);
			if (mView != null) {
				manageError();
				mView.showNoConnectionError();
			}
		}

		@Override
		public void onServerError(Throwable e) {
			mLogger.error(TAG, "Error confirming skill", new Exception("Error confirming skill", e));
			mSkillPublication.getObjectSkill().getRecommendations().remove(0);
			if (mView != null) {
				manageError();
				mView.showServerError();
			}
		}

		@Override
		public void onNotExistingError() {
			mSkillPublication.getObjectSkill().getRecommendations().remove(0);
			if (mView != null) {
				manageError();
				mView.showNotExistingError();
			}
		}

		@Override
		public void onRequestError(Throwable e) {
			mLogger.error(TAG, "Error confirming skill", new Exception("Error confirming skill", e));
			mSkillPublication.getObjectSkill().getRecommendations().remove(0);
			if (mView != null) {
				manageError();
				mView.showGenericError();
			}
		}

		@Override
		public void onTimeoutError() {
			mSkillPublication.getObjectSkill().getRecommendations().remove(0);
			if (mView != null) {
				manageError();
				mView.showGenericError();
			}
		}

		/**
		 * Called only inside mView null checks, so it dereferences mView directly.
		 */
		private void manageError() {
			mView.refreshNews();
		}
	}
}
