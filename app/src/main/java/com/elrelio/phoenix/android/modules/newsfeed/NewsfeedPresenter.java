/*
 * Drives the newsfeed screen: it loads pages of news into one shared list, applies user actions to
 * the items in that list, and tells the attached view what to redraw. Pages come from
 * GetNewsUseCase and pass through GetNewsSubscriber, which appends them to mNews and advances
 * mPage; getMoreNews pages backwards using the date of the last dated item. Most actions change
 * the bean at once and start a use case whose inner observer undoes the change on failure. Success
 * is often broadcast on the EventBus, and the @Subscribe handlers here then update every matching
 * item. Those handlers and the view callbacks only run between subscribe and unsubscribe.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.ListBeanWithCache;
import com.elrelio.phoenix.android.domain.bean.RecommendationBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.news.CompanySuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.news.MemberSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.QuestionBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.domain.bean.ryc.AnswerBean;
import com.elrelio.phoenix.android.domain.event.CompanyFollowedEvent;
import com.elrelio.phoenix.android.domain.event.CompanyUnfollowedEvent;
import com.elrelio.phoenix.android.domain.event.ContactSuggestionRemovedEvent;
import com.elrelio.phoenix.android.domain.event.DcrSentEvent;
import com.elrelio.phoenix.android.domain.event.NewsCountEvent;
import com.elrelio.phoenix.android.domain.event.NewsfeedCommentedEvent;
import com.elrelio.phoenix.android.domain.event.NewsfeedLikedEvent;
import com.elrelio.phoenix.android.domain.event.ProfileReportedEvent;
import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.DeleteNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCompleteProfilePossibilitiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCompleteProfilePossibilityUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.ImageUtils;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.NewsfeedPublicationDisplayer;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.links.LinkPresenter;

import icepick.State;

import io.reactivex.observers.ResourceObserver;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves three contracts at once: the feed presenter, link opening through the router, and the
 * presenter used by NewsfeedPublicationDisplayer to render and act on publications.
 */
public class NewsfeedPresenter extends BasePresenter implements NewsfeedContract.Presenter, LinkPresenter, NewsfeedPublicationDisplayer.Presenter {

    /**
     * Tag passed to every mLogger.error call in this class and its observers.
     */
    public static final String TAG = NewsfeedPresenter.class.getSimpleName();

    public final GetAccountUseCase mGetAccountUseCase;
    public final GetNewsUseCase mGetNewsUseCase;
    public final LikeUseCase mLikeUseCase;
    public final UnlikeUseCase mUnlikeUseCase;
    public final ReportProfileUseCase mReportProfileUseCase;
    public final SendDcrUseCase mSendDcrUseCase;
    public final FollowCompanyUseCase mFollowCompanyUseCase;
    public final UnfollowCompanyUseCase mUnfollowCompanyUseCase;
    public final RemoveSuggestedContactUseCase mRemoveSuggestedContactUseCase;
    public final DeleteNewsUseCase mDeleteNewsUseCase;
    public final ShareNewsUseCase mShareNewsUseCase;
    public final ConfirmSkillUseCase mConfirmSkillUseCase;
    public final RemoveCompleteProfilePossibilityUseCase mRemoveCompleteProfilePossibilityUseCase;
    public final PostSurveyAnswerUseCase mPostSurveyAnswerUseCase;

    /**
     * Every navigation call passes mView as its first argument, so navigation expects a view to be
     * attached.
     */
    public final NewsfeedContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * The feed shown on screen. getNews hands out this same list, so every add, remove or in-place
     * bean change here is what the view renders. Items of type StandardNewsBean carry a date;
     * suggestion blocks do not.
     */
    public List<NewsBean> mNews;

    /**
     * Null while no view is attached; most asynchronous callbacks check it before calling the
     * view.
     */
    public NewsfeedContract.View mView;
    /**
     * Optional listener that receives the date of the first dated item in the feed, both when it
     * is attached and after each network page.
     */
    public NewsfeedContract.Service mService;

    /**
     * Set to 1 by refreshNews and incremented after each delivered page, so it always names the
     * next page to request. The error handlers pass mPage == 1 to tell the view whether the first
     * page failed.
     */
    public int mPage;
    /**
     * Whether the last delivered page came from the cache rather than the network.
     */
    public boolean mCached;
    /**
     * Cleared on refresh and set after each page to whether the feed holds any item; combined with
     * mCompleteProfile in isCompleteProfileDisplayed.
     */
    public boolean mShowCompleteProfile;
    /**
     * Saved and restored with the instance state through Icepick. It is filled asynchronously by
     * GetAccountSubscriber, and updateAvatar, addExperience and goToMyProfile read it without a
     * null check.
     */
    @State
    public AccountBean mAccount;
    /**
     * Publication removed by preparePublicationDeletion and waiting for deletePublication to
     * confirm it, or for cancelDeletion to put it back.
     */
    public PublicationBean mLastRemovedNews;
    /**
     * Feed position the pending publication was removed from, used to reinsert it at the same
     * place.
     */
    public int mLastRemovedIndex;
    /**
     * Uuid of the signed-in account; used to build the current user's recommendation when checking
     * or confirming a skill.
     */
    public String mCurrentUserId;
    /**
     * Set by onViewAppeared and attached to every analytics event sent from here; it stays null
     * until the view first appears.
     */
    public String mScreenName;
    /**
     * One suggestion chosen at random by GetCompleteProfileSubscriber; null when none was loaded
     * or after closeCompleteProfile.
     */
    public String mCompleteProfile;
    public final Random mRandom;

    /**
     * Stores the collaborators and starts two loads whose results arrive later: the account and
     * the complete-profile suggestions. The suggestions use case is only used here, so it is not
     * kept in a field.
     */
    public NewsfeedPresenter(final GetNewsUseCase getNewsUseCase,
                             final LikeUseCase likeUseCase,
                             final UnlikeUseCase unlikeUseCase,
                             final ReportProfileUseCase reportProfileUseCase,
                             final SendDcrUseCase sendDcrUseCase,
                             final FollowCompanyUseCase followCompanyUseCase,
                             final UnfollowCompanyUseCase unfollowCompanyUseCase,
                             final GetAccountUseCase getAccountUseCase,
                             final RemoveSuggestedContactUseCase removeSuggestedContactUseCase,
                             final DeleteNewsUseCase deleteNewsUseCase,
                             final ShareNewsUseCase shareNewsUseCase,
                             final ConfirmSkillUseCase confirmSkillUseCase,
                             final GetCompleteProfilePossibilitiesUseCase getCompleteProfilePossibilitiesUseCase,
                             final RemoveCompleteProfilePossibilityUseCase removeCompleteProfilePossibilityUseCase,
                             final PostSurveyAnswerUseCase postSurveyAnswerUseCase,
                             final NewsfeedContract.Router router,
                             final AnalyticsManager analyticsManager,
                             final Logger logger) {
        mGetAccountUseCase = getAccountUseCase;
        mGetNewsUseCase = getNewsUseCase;
        mLikeUseCase = likeUseCase;
        mUnlikeUseCase = unlikeUseCase;
        mReportProfileUseCase = reportProfileUseCase;
        mSendDcrUseCase = sendDcrUseCase;
        mFollowCompanyUseCase = followCompanyUseCase;
        mUnfollowCompanyUseCase = unfollowCompanyUseCase;
        mRemoveSuggestedContactUseCase = removeSuggestedContactUseCase;
        mDeleteNewsUseCase = deleteNewsUseCase;
        mShareNewsUseCase = shareNewsUseCase;
        mConfirmSkillUseCase = confirmSkillUseCase;
        mRemoveCompleteProfilePossibilityUseCase = removeCompleteProfilePossibilityUseCase;
        mPostSurveyAnswerUseCase = postSurveyAnswerUseCase;

        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;

        // Created before any use case runs, so event handlers and subscribers always find a list.
        mNews = new ArrayList<>();
        // Fills mAccount and mCurrentUserId asynchronously through GetAccountSubscriber.
        mGetAccountUseCase.execute(new GetAccountSubscriber());
        getCompleteProfilePossibilitiesUseCase.execute(new GetCompleteProfileSubscriber());

        mRandom = new Random();
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        mView = (NewsfeedContract.View) view;

        EventBus.getDefault().register(this);
    }

    /**
     * Only the view currently held can detach itself; a call with any other view is ignored and
     * leaves the EventBus registration in place.
     */
    @Override
    public void unsubscribe(final BaseContract.View view) {
        if (mView.equals(view)) {
            mView = null;

            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Forwards the count of new items to the view; getNewNewsCount reads the same event type as a
     * sticky event.
     */
    @Subscribe
    public void onNewsCountEvent(final NewsCountEvent event) {
        if (mView != null) {
            mView.notifyNewNewsAvailable(event.getTotal());
        }
    }

    /**
     * Applies a like made elsewhere to the matching feed item. The event's bean is only used to
     * find the entry by equality; the instance held in mNews is the one updated. An index below 0
     * means the item is not in this feed. The cast assumes the matching entry is a
     * StandardNewsBean.
     */
    @Subscribe
    public void onNewsfeedLikedEvent(final NewsfeedLikedEvent event) {
        final int index = mNews.indexOf(event.getNews());
        if (index < 0) {
            return;
        }
        final StandardNewsBean realBean = (StandardNewsBean) mNews.get(index);
        realBean.setLiked(event.getNews().isLiked());
        realBean.setLikes(event.getNews().getLikes());

        // Looks the entry up again, which gives the same position found above, and redraws only
        // that item's footer.
        mView.refreshNewsFooter(mNews.indexOf(realBean));
    }

    /**
     * Copies the comment count from the event onto the matching feed entry and redraws its footer;
     * items not in the feed are ignored.
     */
    @Subscribe
    public void onNewsfeedCommentedEvent(final NewsfeedCommentedEvent event) {
        final int index = mNews.indexOf(event.getNews());
        if (index < 0) {
            return;
        }
        final StandardNewsBean realBean = (StandardNewsBean) mNews.get(index);
        realBean.setComments(event.getNews().getComments());

        mView.refreshNewsFooter(mNews.indexOf(event.getNews()));
    }

    /**
     * Marks the company as followed in every company suggestion block that contains it. The lookup
     * builds a CompanyBean from the id, so it depends on CompanyBean equality. The index passed to
     * the view is the company's position inside that block's list, not a feed position.
     */
    @Subscribe
    public void onCompanyFollowedEvent(final CompanyFollowedEvent event) {
        for (final NewsBean bean : mNews) {
            if (bean instanceof CompanySuggestionsBean) {
                final CompanySuggestionsBean cbs = (CompanySuggestionsBean) bean;

                if (cbs.getCompanies().contains(new CompanyBean(event.getId()))) {
                    final int index = cbs.getCompanies().indexOf(new CompanyBean(event.getId()));
                    cbs.getCompanies().get(index).setIsFollowed(true);

                    Integer followers = cbs.getCompanies().get(index).getFollowers();
                    // A missing follower count is treated as zero, so it becomes 1; a count of 4
                    // becomes 5.
                    if (followers == null) {
                        followers = 1;
                    } else {
                        followers = followers + 1;
                    }

                    cbs.getCompanies().get(index).setFollowers(followers);
                    mView.notifyCompanyFollowed(index);
                }
            }
        }
    }

    /**
     * Mirror of onCompanyFollowedEvent: clears the followed flag in every block that holds the
     * company and lowers its follower count.
     */
    @Subscribe
    public void onCompanyUnfollowedEvent(final CompanyUnfollowedEvent event) {
        for (final NewsBean bean : mNews) {
            if (bean instanceof CompanySuggestionsBean) {
                final CompanySuggestionsBean cbs = (CompanySuggestionsBean) bean;

                if (cbs.getCompanies().contains(new CompanyBean(event.getId()))) {
                    final int index = cbs.getCompanies().indexOf(new CompanyBean(event.getId()));
                    cbs.getCompanies().get(index).setIsFollowed(false);

                    Integer followers = cbs.getCompanies().get(index).getFollowers();
                    // The count never drops below zero: 5 becomes 4, 0 stays 0, and a null count
                    // stays null.
                    if (followers != null && followers > 0) {
                        followers = followers - 1;
                    }

                    cbs.getCompanies().get(index).setFollowers(followers);
                    mView.notifyCompanyFollowed(index);
                }
            }
        }
    }

    /**
     * Records the screen for analytics and keeps its name, which every later tracked event
     * carries.
     */
    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();

        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNewsfeedScreen(currentScreen.getScreenName()));
    }

    /**
     * Returns the live list, not a copy.
     */
    @Override
    public List<NewsBean> getNews() {
        return mNews;
    }

    /**
     * Resets all paging state before reloading. The view is refreshed with a count of -1 before
     * the request is sent. Requires an attached view.
     */
    @Override
    public void refreshNews() {
        mNews.clear();
        mCached = false;
        mPage = 1;
        mShowCompleteProfile = false;

        mView.refresh(mPage, -1);

        // A null date asks for the first page without a date cursor.
        retrieveNews(null);
    }

    /**
     * Requests the next page using as cursor the date of the last dated item. mPage is not changed
     * here; GetNewsSubscriber advances it once the page arrives.
     */
    @Override
    public void getMoreNews() {
        final long currentTimestamp = System.currentTimeMillis();
        final Long date;

        // This walks back from the end of the feed to the last dated item, a publication or an
        // article. Suggestion blocks carry no date, so they are skipped. For example, with
        // [Publication(date 1000), CompanySuggestions], the cursor is 1000.
        int i = mNews.size() - 1;
        while (i >= 0 && !(mNews.get(i) instanceof StandardNewsBean)) {
            i--;
        }

        // With an empty feed, or one holding only suggestion blocks, the current time is used as
        // the cursor.
        if (i >= 0) {
            date = ((StandardNewsBean) mNews.get(i)).getDate();
        } else {
            date = currentTimestamp;
        }

        retrieveNews(date);
    }

    @Override
    public void goToJobOffer(final String jobOfferId) {
        mRouter.goToJobOffer(mView, jobOfferId);
    }

    /**
     * Always goes to the network; the result, error or not, is handled by a new GetNewsSubscriber.
     */
    private void retrieveNews(final Long date) {
        mGetNewsUseCase.executeInternet(new GetNewsSubscriber(), new GetNewsUseCase.Params(mPage, date));
    }

    /**
     * Optimistic: the bean changes before the request, so the view can redraw at once. For 3 likes
     * the count becomes 2. On failure LikeSubscriber flips it back.
     */
    @Override
    public void unlike(final StandardNewsBean newsBean) {
        newsBean.setLiked(false);
        newsBean.setLikes(newsBean.getLikes() - 1);

        mUnlikeUseCase.executeInternet(new LikeSubscriber(newsBean), newsBean.getId());
    }

    /**
     * Optimistic like: a count of 3 becomes 4 before the request. The analytics event is tracked
     * when the request starts, whatever its outcome.
     */
    @Override
    public void like(final StandardNewsBean newsBean) {
        newsBean.setLiked(true);
        newsBean.setLikes(newsBean.getLikes() + 1);

        mLikeUseCase.executeInternet(new LikeSubscriber(newsBean), newsBean.getId());
        mAnalyticsManager.trackEvent(AnalyticsEventManager.newsfeedLikeNewsEvent(mScreenName));
    }

    /**
     * The null section opens the profile without a section; goToProfileSkills passes "skills"
     * instead.
     */
    @Override
    public void goToProfile(String userId) {
        mRouter.goToProfile(mView, userId, null);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void showLikes(String newId) {
        mRouter.showLikes(mView, newId);
    }

    @Override
    public void openPublication(String newId) {
        mRouter.goToPublication(mView, newId);
    }

    /**
     * The share result is handled by ShareNewsSubscriber, which asks the view to show success and
     * refresh. The analytics event is tracked when the request starts.
     */
    @Override
    public void share(final String newId, final String text) {
        mShareNewsUseCase.executeInternet(
                new ShareNewsSubscriber(),
                new ShareNewsUseCase.Params(newId, text)
        );
        mAnalyticsManager.trackEvent(AnalyticsEventManager.newsfeedShareNewsEvent(mScreenName));
    }

    /**
     * The observer keeps the uuid so that, on success, it can post a ProfileReportedEvent for that
     * member.
     */
    @Override
    public void reportUser(final String uuid, final String reportMessage) {
        mReportProfileUseCase.executeInternet(new ReportProfileSubscriber(uuid), new ReportProfileUseCase.Params(uuid, reportMessage));
    }

    /**
     * Second step of a deletion started by preparePublicationDeletion. It does nothing when no
     * publication is pending, for example after cancelDeletion.
     */
    @Override
    public void deletePublication() {
        if (mLastRemovedNews != null) {
            mDeleteNewsUseCase.executeInternet(new DeleteNewsSubscriber(), mLastRemovedNews.getId());
        }
    }

    @Override
    public void goToCompany(String uuid) {
        mRouter.goToCompany(mView, uuid);
    }

    @Override
    public void openLink(String link) {
        mRouter.openLink(mView, link);
    }

    /**
     * The router takes an array of images, so the single link is wrapped in a one-element array.
     */
    @Override
    public void openImage(String link) {
        mRouter.openImage(mView, new String[]{link});
    }

    @Override
    public void publish() {
        mRouter.publish(mView);
    }

    /**
     * No item changes here; the feed is updated only when AskSuggestedContactSubscriber posts
     * DcrSentEvent after success.
     */
    @Override
    public void askSuggestedContact(String memberId) {
        mSendDcrUseCase.executeInternet(new AskSuggestedContactSubscriber(memberId), memberId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.sendAskContactEvent(mScreenName));
    }

    /**
     * The member leaves the suggestion block only after success, through the
     * ContactSuggestionRemovedEvent handled below.
     */
    @Override
    public void removeSuggestedContact(String uuid) {
        mRemoveSuggestedContactUseCase.executeInternet(new RemoveSuggestedContactSubscriber(uuid), uuid);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.newsfeedHideSuggestedContactEvent(mScreenName));
    }

    /**
     * Marks the member as a pending contact wherever the feed shows them. There are two kinds of
     * items: a publication whose actor type is "member" and verb is "connect_to", and a member
     * suggestion block. The view is notified with the feed position i.
     */
    @Subscribe
    public void onDcrSentEvent(final DcrSentEvent event) {
        for (int i = 0 ; i < mNews.size() ; i++) {
            final NewsBean bean = mNews.get(i);
            if (bean instanceof PublicationBean && ((PublicationBean) bean).getActorType().equals("member") && ((PublicationBean) bean).getVerb().equals("connect_to")) {
                final PublicationBean publicationBean = (PublicationBean) bean;
                if (publicationBean.getObjectMember().getUuid().equals(event.getMemberId())) {
                    publicationBean.getObjectMember().setContactStatus("PENDING_CONTACT");
                    if (mView != null) {
                        mView.notifyItemUpdated(i);
                    }
                }
            } else if (bean instanceof MemberSuggestionsBean) {
                final MemberSuggestionsBean memberSuggestionsBean = (MemberSuggestionsBean) bean;
                // Every matching member in the block is updated, and the view is notified once per
                // match.
                for (final UserBean member : memberSuggestionsBean.getMembers()) {
                    if (member.getUuid().equals(event.getMemberId())) {
                        member.setContactStatus("PENDING_CONTACT");
                        if (mView != null) {
                            mView.notifyItemUpdated(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the member from every member suggestion block that lists them and redraws those
     * blocks. Only the first match in each block is removed.
     */
    @Subscribe
    public void onRemoveSuggestedContactEvent(final ContactSuggestionRemovedEvent event) {
        for (int i = 0 ; i < mNews.size() ; i++) {
            final NewsBean bean = mNews.get(i);
            if (bean instanceof MemberSuggestionsBean) {
                final MemberSuggestionsBean mss = (MemberSuggestionsBean) bean;

                for (final UserBean member : mss.getMembers()) {
                    if (member.getUuid().equals(event.getContactId())) {
                        mss.getMembers().remove(member);
                        if (mView != null) {
                            mView.notifyItemUpdated(i);
                        }
                        // the member list was modified, so the iteration must stop here
                        break;
                    }
                }
            }
        }
    }

    /**
     * Nothing changes locally before the request. On success the posted CompanyFollowedEvent marks
     * the company and raises its follower count; on failure manageError clears the followed flag.
     */
    @Override
    public void followCompany(final String companyId) {
        mFollowCompanyUseCase.executeInternet(new FollowCompanySubscriber(companyId), companyId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.newsfeedFollowCompanyEvent(mScreenName));
    }

    /**
     * As followCompany, but through CompanyUnfollowedEvent, and without an analytics event.
     */
    @Override
    public void unfollowCompany(final String companyId) {
        mUnfollowCompanyUseCase.executeInternet(new UnfollowCompanySubscriber(companyId), companyId);
    }

    @Override
    public void goToCompanyReview(final String uuid) {
        mRouter.goToCompanyReview(mView, uuid);
    }

    /**
     * The router takes the company id before the review id, the reverse of this method's
     * parameters.
     */
    @Override
    public void goToReview(final String reviewId, final String companyId) {
        mRouter.goToReview(mView, companyId, reviewId);
    }

    /**
     * Builds a probe recommendation from the current user's uuid and an empty text, and checks the
     * list for it, so the result depends on RecommendationBean equality. A skill with no
     * recommendation list gives false.
     */
    @Override
    public boolean userHasRecommendedSkill(final SkillBean skill) {
        if (skill.getRecommendations() != null) {
            final RecommendationBean recommendation = new RecommendationBean(new UserBean(mCurrentUserId), "");
            return skill.getRecommendations().getList().contains(recommendation);
        } else {
            return false;
        }
    }

    /**
     * Optimistic: the current user's recommendation is put first in the list, and the view redraws
     * before the server answers. ConfirmSkillSubscriber removes entry 0 again on any error.
     */
    @Override
    public void confirmSkill(final PublicationBean skillPublication) {
        // Creates the list when missing so the insert below has somewhere to go.
        if (skillPublication.getObjectSkill().getRecommendations() == null) {
            skillPublication.getObjectSkill().setRecommendations(new ListBean<RecommendationBean>());
        }

        skillPublication.getObjectSkill().getRecommendations().add(0, new RecommendationBean(new UserBean(mCurrentUserId), ""));
        mConfirmSkillUseCase.executeInternet(
                new ConfirmSkillSubscriber(skillPublication),
                new ConfirmSkillUseCase.Params(skillPublication.getActorMember().getUuid(),
                        skillPublication.getId())
        );

        mView.refreshNews(skillPublication);
    }

    /**
     * Reloads the account into mAccount and mCurrentUserId.
     */
    @Override
    public void getCurrentUser() {
        mGetAccountUseCase.execute(new GetAccountSubscriber());
    }

    @Override
    public void goToProfileSkills(final String uuid) {
        mRouter.goToProfile(mView, uuid, "skills");
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    /**
     * First step of a deletion: the publication leaves the list at once, and its bean and position
     * are kept for deletePublication or cancelDeletion. An unknown id changes nothing. For an item
     * at position 3, mLastRemovedIndex becomes 3 and the view is told to remove row 3.
     */
    @Override
    public void preparePublicationDeletion(final String id) {
        int i = -1;
        // The scan does not stop at a match, so if several publications match, the position from
        // the last indexOf call is kept.
        for (final NewsBean newsBean : mNews) {
            if (newsBean instanceof PublicationBean) {
                if (((PublicationBean) newsBean).getId().equals(id)) {
                    i = mNews.indexOf(newsBean);
                }
            }
        }
        if (i >= 0) {
            mLastRemovedNews = (PublicationBean) mNews.get(i);
            mLastRemovedIndex = i;
            mNews.remove(i);
            if (mView != null) {
                mView.confirmDeletionPreparation(i);
            }
        }
    }

    /**
     * Undoes preparePublicationDeletion by reinserting the bean at its old position: an item taken
     * from position 3 goes back to position 3. The pending reference is then cleared.
     * DeleteNewsSubscriber also calls this on every failure.
     */
    @Override
    public void cancelDeletion() {
        mNews.add(mLastRemovedIndex, mLastRemovedNews);
        mLastRemovedNews = null;
    }

    /**
     * Both a non-empty feed and a loaded suggestion are needed.
     */
    @Override
    public boolean isCompleteProfileDisplayed() {
        return mShowCompleteProfile && mCompleteProfile != null;
    }

    /**
     * The suggestion is removed on the server, while the local copy is dropped right away, so the
     * block disappears without waiting. RemoveCompleteProfileSubscriber ignores the result and any
     * error.
     */
    @Override
    public void closeCompleteProfile() {
        mRemoveCompleteProfilePossibilityUseCase.execute(new RemoveCompleteProfileSubscriber(), mCompleteProfile);
        mCompleteProfile = null;
    }

    @Override
    public String getCompleteProfilePossibility() {
        return mCompleteProfile;
    }

    /**
     * A blank picture gives a null URL, so the router opens without a current picture; otherwise
     * the stored picture is turned into its large avatar URL. Requires mAccount to be loaded.
     */
    @Override
    public void updateAvatar() {
        String pictureUrl = null;
        if (!StringUtils.isBlank(mAccount.getPicture())) {
            pictureUrl = ImageUtils.toBigAvatarUrl(mAccount.getPicture());
        }
        mRouter.updateAvatar(mView, mAccount.getUuid(), pictureUrl);
    }

    @Override
    public void addExperience() {
        mRouter.addExperience(mView, mAccount.getUuid());
    }

    @Override
    public void completeProfile() {
        mRouter.editPersonalInformation(mView);
    }

    /**
     * The answer is stored on the question before the request, creating the AnswerBean the first
     * time and reusing it after that. AnswerSurveySubscriber then stores the server's id on it, or
     * tells the view the answer failed.
     */
    @Override
    public void answerQuestion(QuestionBean questionBean, int answer) {
        if (questionBean.getAnswer() == null) {
            questionBean.setAnswer(new AnswerBean(answer));
        } else {
            questionBean.getAnswer().setAnswer(answer);
        }

        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRateCompanyEvent(mScreenName));
        mPostSurveyAnswerUseCase.executeInternet(
                new AnswerSurveySubscriber(questionBean),
                new PostSurveyAnswerUseCase.Params(questionBean.getCompany().getUuid(), questionBean.getId(), questionBean.getRater(), questionBean.getAnswer())
        );
    }

    @Override
    public void goToCompanyRating(String companyId) {
        mRouter.goToCompanyRating(mView, companyId);
    }

    @Override
    public void goToMyProfile() {
        mRouter.goToProfile(mView, mAccount.getUuid(), null);
    }

    @Override
    public boolean isCached() {
        return mCached;
    }

    /**
     * Attaching a service immediately hands it the date of the first dated item, if the feed holds
     * one; a null service only clears the field.
     */
    @Override
    public void setService(NewsfeedContract.Service service) {
        mService = service;

        final int firstStandardNewsIndex = getFirstStandardNewsIndex();
        if (mService != null && firstStandardNewsIndex >= 0) {
            mService.setDate(((StandardNewsBean) mNews.get(firstStandardNewsIndex)).getDate());
        }
    }

    @Override
    public void removeService() {
        mService = null;
    }

    /**
     * Reads the last sticky NewsCountEvent kept by the EventBus; with none posted yet the count is
     * 0.
     */
    @Override
    public int getNewNewsCount() {
        final NewsCountEvent event = EventBus.getDefault().getStickyEvent(NewsCountEvent.class);
        if (event == null) {
            return 0;
        } else {
            return event.getTotal();
        }
    }

    /**
     * Position of the first dated item, or -1 when the feed is empty or holds only suggestion
     * blocks. For [MemberSuggestions, Publication] it returns 1.
     */
    private int getFirstStandardNewsIndex() {
        if (mNews.isEmpty()) {
            return -1;
        }

        int j = 0;
        while (j < mNews.size() && !(mNews.get(j) instanceof StandardNewsBean)) {
            j++;
        }
        if (j >= mNews.size()) {
            j = -1;
        }
        return j;
    }

    @Override
    public AccountBean getAccount() {
        return mAccount;
    }

    /* subscribers */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {
        @Override
        public void onNext(AccountBean account) {
            mCurrentUserId = account.getUuid();
            mAccount = account;
        }

        @Override
        public void onError(Throwable e) {
            // The failure is only logged; mAccount keeps its previous value, which may be null.
            mLogger.error(TAG, "Error getting user account", new Exception("Error getting user account", e));
        }

        @Override
        public void onComplete() {

        }
    }

    public class GetNewsSubscriber extends InternetResourceObserver<ListBeanWithCache<NewsBean>> {
        /**
         * Appends one page and reports to the view how many items were added. A network page with
         * no dated item is treated as the end of the feed and is not appended; a cached page is
         * always appended.
         */
        @Override
        public void onNext(final ListBeanWithCache<NewsBean> result) {
            int count = 0;

            mCached = result.isFromCache();
            // For a network result, the end of the feed is detected when a page holds no dated
            // item (StandardNewsBean: a publication or an article), as getMoreNews pages by them.
            // Such a page is not appended, even if it contains suggestion blocks.
            if (!mCached) {
                boolean empty = true;
                for (NewsBean newsBean : result.getList()) {
                    // This stays true only while every item checked is not dated. An empty list
                    // therefore counts as empty.
                    empty &= !(newsBean instanceof StandardNewsBean);
                }

                // With an end-of-feed page and no view, nothing is appended and nothing is shown.
                if (empty && mView != null) {
                    mView.notifyEndOfNews();
                } else if (!empty) {
                    mNews.addAll(result.getList());
                    count = result.getList().size();
                }

                // After every network page, the service is given the date of the first dated item
                // in the whole feed.
                final int firstStandardNewsIndex = getFirstStandardNewsIndex();
                if (mService != null && firstStandardNewsIndex >= 0) {
                    mService.setDate(((StandardNewsBean) mNews.get(firstStandardNewsIndex)).getDate());
                }
            } else {
                // A cached result always signals end of news to the view, and is appended without
                // the dated-item check.
                if (mView != null) {
                    mView.notifyEndOfNews();
                }

                mNews.addAll(result.getList());
                count = result.getList().size();
            }

            // The complete-profile block may show as soon as the feed holds any item, from cache
            // or network.
            mShowCompleteProfile = mNews.size() > 0;

            if (mView != null) {
                // The count is the number of items appended: a 10-item page holding one
                // publication gives 10, while a network page of only suggestion blocks gives 0.
                mView.refresh(mPage, count);
            }

            // The page number advances even when nothing was appended, so the next request asks
            // for the following page.
            mPage++;
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(mPage == 1);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Unknown error getting news", new Exception("Unknown error getting news", e));

            if (mView != null) {
                mView.showServerError(mPage == 1);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(mPage == 1);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Unknown error getting news", new Exception("Unknown error getting news", e));

            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Unknown error getting news", new Exception("Unknown error getting news", e));

            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Shared by like and unlike: on any failure it flips the bean back and shows the matching
     * error; success needs no work.
     */
    public class LikeSubscriber extends InternetResourceObserver<Void> {

        /**
         * The same bean that like or unlike changed optimistically.
         */
        public final StandardNewsBean mPublication;

        private LikeSubscriber(final StandardNewsBean publication) {
            mPublication = publication;
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Unknown error on like/unlike request", new Exception("Unknown error on like/unlike request", e));

            revertLike();

            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            revertLike();

            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            revertLike();

            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Unknown error on like/unlike request", new Exception("Unknown error on like/unlike request", e));

            revertLike();

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            revertLike();

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Unknown error on like/unlike request", new Exception("Unknown error on like/unlike request", e));

            revertLike();

            if (mView != null) {
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Void v) {

        }

        private void revertLike() {
            // Undoes the change by flipping whatever state the bean is in now, so it does not need
            // to know which request failed. After a like (liked, 4) it becomes (not liked, 3);
            // after an unlike (not liked, 2) it becomes (liked, 3).
            if (mPublication.isLiked()) {
                mPublication.setLiked(false);
                mPublication.setLikes(mPublication.getLikes() - 1);
            } else {
                mPublication.setLiked(true);
                mPublication.setLikes(mPublication.getLikes() + 1);
            }

            // The view is told which bean changed so it can redraw it.
            if (mView != null) {
                mView.notifyLikeError(mPublication);
            }
        }
    }

    /**
     * Finishes or rolls back a pending deletion. Success clears the pending bean; every failure
     * puts the publication back and tells the view its position.
     */
    public class DeleteNewsSubscriber extends InternetResourceObserver<Void> {
        @Override
        public void onNoConnectionError() {
            // The list is restored before the view is told, so the row the view reinserts at
            // mLastRemovedIndex already exists in mNews.
            cancelDeletion();

            if (mView != null) {
                mView.notifyErrorDeleting(mLastRemovedIndex);

                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error deleting news", new Exception("Error deleting news", e));

            cancelDeletion();

            if (mView != null) {
                mView.notifyErrorDeleting(mLastRemovedIndex);

                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            cancelDeletion();

            if (mView != null) {
                mView.notifyErrorDeleting(mLastRemovedIndex);

                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error deleting news", new Exception("Error deleting news", e));

            cancelDeletion();

            if (mView != null) {
                mView.notifyErrorDeleting(mLastRemovedIndex);

                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            cancelDeletion();

            if (mView != null) {
                mView.notifyErrorDeleting(mLastRemovedIndex);

                mView.showGenericError(false);
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error deleting news", new Exception("Error deleting news", e));

            cancelDeletion();

            if (mView != null) {
                mView.notifyErrorDeleting(mLastRemovedIndex);

                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            mLastRemovedNews = null;
        }

        @Override
        public void onNext(Void v) {

        }
    }

    public class ReportProfileSubscriber extends InternetResourceObserver<Void> {

        public final String mMemberId;

        private ReportProfileSubscriber(final String memberId) {
            mMemberId = memberId;
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error reporting profile", new Exception("Error reporting profile", e));

            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error reporting profile", new Exception("Error reporting profile", e));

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
        public void onError(Throwable e) {
            // A NetworkException with HTTP 400 is read as the profile having been reported
            // already: the view is told so and nothing is logged. Every other error is logged and
            // shown as generic.
            if (e instanceof NetworkException && ((NetworkException) e).getCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                if (mView != null) {
                    mView.notifyProfileAlreadyReported();
                }
            } else {
                mLogger.error(TAG, "Error reporting profile", new Exception("Error reporting profile", e));

                if (mView != null) {
                    mView.showGenericError(false);
                }
            }
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.notifyProfileReported();
            }
            EventBus.getDefault().post(new ProfileReportedEvent(mMemberId));
        }

        @Override
        public void onNext(Void v) {

        }
    }

    public class AskSuggestedContactSubscriber extends InternetResourceObserver<Void> {

        public final String mUuid;

        public AskSuggestedContactSubscriber(final String uuid) {
            mUuid = uuid;
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error sending dcr to suggested contact", new Exception("Error sending dcr to suggested contact", e));

            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error sending dcr to suggested contact", new Exception("Error sending dcr to suggested contact", e));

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
        public void onError(final Throwable e) {
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Error sending dcr to suggested contact", new Exception("Error sending dcr to suggested contact", e));
        }

        @Override
        public void onComplete() {
            EventBus.getDefault().post(new DcrSentEvent(mUuid));
        }

        @Override
        public void onNext(Void v) {

        }
    }

    public class RemoveSuggestedContactSubscriber extends InternetResourceObserver<Void> {

        public final String mUuid;

        public RemoveSuggestedContactSubscriber(final String uuid) {
            mUuid = uuid;
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error removing suggested contact", new Exception("Error removing suggested contact", e));

            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error removing suggested contact", new Exception("Error removing suggested contact", e));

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
        public void onError(final Throwable e) {
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Error removing suggested contact", new Exception("Error removing suggested contact", e));
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                EventBus.getDefault().post(new ContactSuggestionRemovedEvent(mUuid));
            }
        }

        @Override
        public void onNext(Void v) {

        }
    }

    public class FollowCompanySubscriber extends InternetResourceObserver<Void> {

        public final String mId;

        private FollowCompanySubscriber(final String id) {
            mId = id;
        }

        @Override
        public void onNoConnectionError() {
            manageError();
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error following company", new Exception("Error following company", e));

            manageError();
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            manageError();
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error following company", new Exception("Error following company", e));

            manageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            manageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error following company", new Exception("Error following company", e));

            manageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            EventBus.getDefault().post(new CompanyFollowedEvent(mId));
        }

        @Override
        public void onNext(Void v) {

        }

        /**
         * Clears the followed flag in every suggestion block holding the company and redraws it at
         * its index inside that block. The follower count is left as it is.
         */
        private void manageError() {
            for (final NewsBean bean : mNews) {
                if (bean instanceof CompanySuggestionsBean) {
                    final CompanySuggestionsBean cbs = (CompanySuggestionsBean) bean;

                    if (cbs.getCompanies().contains(new CompanyBean(mId))) {
                        final int index = cbs.getCompanies().indexOf(new CompanyBean(mId));
                        cbs.getCompanies().get(index).setIsFollowed(false);

                        if (mView != null) {
                            mView.notifyCompanyFollowed(index);
                        }
                    }
                }
            }
        }
    }

    public class UnfollowCompanySubscriber extends InternetResourceObserver<Void> {

        public final String mId;

        private UnfollowCompanySubscriber(final String id) {
            mId = id;
        }

        @Override
        public void onNoConnectionError() {
            manageError();
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error unfollowing company", new Exception("Error unfollowing company", e));

            manageError();
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            manageError();
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error unfollowing company", new Exception("Error unfollowing company", e));

            manageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            manageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error unfollowing company", new Exception("Error unfollowing company", e));

            manageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            EventBus.getDefault().post(new CompanyUnfollowedEvent(mId));
        }

        @Override
        public void onNext(Void v) {

        }

        /**
         * Sets the followed flag back to true in every block holding the company; the follower
         * count is not touched.
         */
        private void manageError() {
            for (final NewsBean bean : mNews) {
                if (bean instanceof CompanySuggestionsBean) {
                    final CompanySuggestionsBean cbs = (CompanySuggestionsBean) bean;

                    if (cbs.getCompanies().contains(new CompanyBean(mId))) {
                        final int index = cbs.getCompanies().indexOf(new CompanyBean(mId));
                        cbs.getCompanies().get(index).setIsFollowed(true);

                        if (mView != null) {
                            mView.notifyCompanyFollowed(index);
                        }
                    }
                }
            }
        }
    }

    public class ShareNewsSubscriber extends InternetResourceObserver<Void> {
        /**
         * Only reports errors; on success the view shows the confirmation and reloads.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", e));

            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", e));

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
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error sharing news", new Exception("Error sharing news", e));

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.displayShareSuccessAndRefresh();
            }
        }

        @Override
        public void onNext(Void v) {

        }
    }

    public class ConfirmSkillSubscriber extends InternetResourceObserver<Void> {
        /**
         * The publication whose skill got the optimistic recommendation at index 0.
         */
        public final PublicationBean mSkillPublication;

        private ConfirmSkillSubscriber(final PublicationBean skillPublication) {
            mSkillPublication = skillPublication;
        }

        @Override
        public void onNoConnectionError() {
            // Takes back the recommendation confirmSkill put first. This relies on nothing having
            // been inserted before it in the meantime.
            mSkillPublication.getObjectSkill().getRecommendations().remove(0);

            if (mView != null) {
                mView.showNoConnectionError(false);

                // The redraw runs only inside the view null check, as manageError calls the view
                // directly.
                manageError();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error confirming skill", new Exception("Error confirming skill", e));

            mSkillPublication.getObjectSkill().getRecommendations().remove(0);

            if (mView != null) {
                mView.showServerError(false);

                manageError();
            }
        }

        @Override
        public void onNotExistingError() {
            mSkillPublication.getObjectSkill().getRecommendations().remove(0);

            if (mView != null) {
                mView.showNotExistingError(false);

                manageError();
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error confirming skill", new Exception("Error confirming skill", e));

            mSkillPublication.getObjectSkill().getRecommendations().remove(0);

            if (mView != null) {
                mView.showGenericError(false);

                manageError();
            }
        }

        @Override
        public void onTimeoutError() {
            mSkillPublication.getObjectSkill().getRecommendations().remove(0);

            if (mView != null) {
                mView.showGenericError(false);

                manageError();
            }
        }

        @Override
        public void onError(Throwable e) {
            mSkillPublication.getObjectSkill().getRecommendations().remove(0);

            if (mView != null) {
                mView.showGenericError(false);

                manageError();
            }

            mLogger.error(TAG, "Error confirming skill", new Exception("Error confirming skill", e));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Void v) {

        }

        private void manageError() {
            // Redraws the publication so it no longer shows the removed recommendation.
            mView.refreshNews(mSkillPublication);
        }
    }

    public class RemoveCompleteProfileSubscriber extends ResourceObserver<Void> {
        /**
         * The server's answer to removing a suggestion is ignored: every callback is empty.
         */
        private RemoveCompleteProfileSubscriber() {
        }

        @Override
        public void onNext(Void aVoid) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

    public class GetCompleteProfileSubscriber extends ResourceObserver<List<String>> {

        private GetCompleteProfileSubscriber() {
        }

        @Override
        public void onNext(List<String> recos) {
            // An empty list leaves the suggestion as it was. With 3 entries, nextInt(3) yields 0,
            // 1 or 2, so each entry can be chosen.
            if (recos.size() > 0) {
                mCompleteProfile = recos.get(mRandom.nextInt(recos.size()));
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {

        }
    }

    public class AnswerSurveySubscriber extends InternetResourceObserver<AnswerBean> {
        /**
         * The question whose answer was set before the request; its answer is never null here.
         */
        public final QuestionBean mQuestion;

        private AnswerSurveySubscriber(QuestionBean question) {
            mQuestion = question;
        }

        @Override
        public void onNext(AnswerBean answerBean) {
            mQuestion.getAnswer().setId(answerBean.getId());
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error posting survey answer", new Exception("Error posting survey answer", e));

            if (mView != null) {
                mView.notifyErrorAnsweringQuestion(mQuestion);
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.notifyErrorAnsweringQuestion(mQuestion);
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error posting survey answer", new Exception("Error posting survey answer", e));

            if (mView != null) {
                mView.notifyErrorAnsweringQuestion(mQuestion);
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.notifyErrorAnsweringQuestion(mQuestion);
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error posting survey answer", new Exception("Error posting survey answer", e));

            if (mView != null) {
                mView.notifyErrorAnsweringQuestion(mQuestion);
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.notifyErrorAnsweringQuestion(mQuestion);
                mView.showGenericError(false);
            }
        }
    }
}
