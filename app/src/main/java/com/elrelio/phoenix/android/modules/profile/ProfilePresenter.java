/*
 * Presenter for a member profile screen. It first loads the signed-in account to decide whether
 * the profile belongs to the viewer, then fetches the profile and resume over the network and
 * caches them in fields that the view reads through getters. setUuid starts the account lookup and
 * raises mAccountPending; a fetchUserInfos call made in that window is held in mFetchPending and
 * replayed by accountKnown once the account observer finishes or fails. Each network action has
 * its own inner observer, which updates the cached beans, tells the view if one is attached, and
 * maps each error kind to a view message. Between subscribe and a matching unsubscribe, EventBus
 * events about the picture and seen visits patch mProfile.
 */
package com.elrelio.phoenix.android.modules.profile;

import android.support.annotation.NonNull;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.RecommendationBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.DcrAcceptedEvent;
import com.elrelio.phoenix.android.domain.event.ProfilePictureEvent;
import com.elrelio.phoenix.android.domain.event.ProfileReportedEvent;
import com.elrelio.phoenix.android.domain.event.VisitsSeenEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.SetVisibleToRecruitersUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetResumeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.NotifyVisitUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ReportMemberDialogFragment;

import icepick.State;

import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * {@link ProfileContract.Presenter} implementation
 */
public class ProfilePresenter extends BasePresenter implements ProfileContract.Presenter,
        ReportMemberDialogFragment.ReportDialogPresenter {

    /**
     * Tag passed to every logger call in this class and its inner observers.
     */
    public static final String TAG = "ProfilePresenter";

    @NonNull
    public final Logger mLogger;

    @NonNull
    public final GetAccountUseCase mGetAccountUseCase;

    @NonNull
    public final GetProfileUseCase mGetProfileUseCase;

    @NonNull
    public final GetResumeUseCase mGetResumeUseCase;

    @NonNull
    public final GetSkillsUseCase mGetSkillsUseCase;

    @NonNull
    public final NotifyVisitUseCase mNotifyVisitUseCase;

    @NonNull
    public final SetVisibleToRecruitersUseCase mSetVisibleToRecruitersUseCase;

    @NonNull
    public final AcceptDcrUseCase mAcceptDcrUseCase;

    @NonNull
    public final SendDcrUseCase mSendDcrUseCase;

    @NonNull
    public final GetConversationFromParticipantsUseCase mGetConversationFromParticipantsUseCase;

    @NonNull
    public final ReportProfileUseCase mReportProfileUseCase;

    @NonNull
    public final DeleteContactUseCase mDeleteContactUseCase;

    @NonNull
    public final AnalyticsManager mAnalyticsManager;

    /**
     * Kept in Icepick saved state. It stays null until GetUserSubscriber.onNext stores the server
     * result. Methods that dereference it, such as getMemberName, addContact, delete and the event
     * handlers, expect isProfileReady to be true.
     */
    @State
    public UserBean mProfile;

    /**
     * Kept in Icepick saved state and replaced by each GetResumeSubscriber.onNext.
     * GetSkillsSubscriber rewrites its skills list in place. The resume getters expect
     * isResumeReady to be true.
     */
    @State
    public UserBean mResume;

    /**
     * Set only by onViewAppeared. GetAccountSubscriber uses it to rename the screen and replay
     * tracking once the screen name is known.
     */
    public CurrentScreen mCurrentScreen;
    /**
     * Null while no view is attached. Every observer callback checks it before touching the view,
     * because network results can arrive after the view is gone.
     */
    public ProfileContract.View mView;


    @NonNull
    public final ProfileContract.Router mRouter;

    /**
     * Starts false and is set only by GetAccountSubscriber, which compares the account uuid with
     * mUuid. It selects the share analytics event, the experience route and the screen name, and
     * it makes notifyVisit skip the request.
     */
    @State
    public boolean mIsMe = false;

    /** The signed-in viewer's uuid, from the account. */
    public String mViewerUuid;

    /** From setUuid until the account is known; a fetch asked meanwhile waits for it, as the display reads isMe. */
    private boolean mAccountPending;

    /**
     * Set when fetchUserInfos is called while the account is still pending. accountKnown clears it
     * and runs the fetch once, so several early calls collapse into a single pair of requests.
     */
    private boolean mFetchPending;


    /**
     * Guards getAllSkills against overlapping skill requests. It is cleared in onComplete and in
     * every error callback of GetSkillsSubscriber, but not in onNext.
     */
    public boolean mIsSeeMoreTaskRunning;

    /**
     * The uuid of the member shown. setUuid sets it, GetUserSubscriber overwrites it with the uuid
     * the server returns, and later router calls and requests use whichever value is current.
     */
    @State
    public String mUuid;

    /**
     * Screen name for the viewer's own profile, from setScreenNames. GetAccountSubscriber picks
     * between this and mUserProfile.
     */
    public String mPersonnalProfile;

    /**
     * Screen name used when the profile belongs to another member.
     */
    public String mUserProfile;

    /**
     * Null until the account arrives. onViewAppeared skips tracking while it is null, and the
     * contact, delete and report analytics events pass it.
     */
    public String mScreenName;

    /**
     * Filled from the account and also writable through setPremium. Together with the contact
     * state it decides whether sendMessage opens a conversation or shows the non-premium popup.
     */
    public boolean mIsPremium;

    /**
     * Only stores its collaborators. No request runs until setUuid or another action is called.
     */
    public ProfilePresenter(@NonNull final ProfileContract.Router router,
                            @NonNull final GetProfileUseCase getProfileUseCase,
                            @NonNull final GetResumeUseCase getResumeUseCase,
                            @NonNull final GetAccountUseCase getAccountUseCase,
                            @NonNull final GetSkillsUseCase getSkillsUseCase,
                            @NonNull final NotifyVisitUseCase notifyVisitUseCase,
                            @NonNull final  SetVisibleToRecruitersUseCase setVisibleToRecruitersUseCase,
                            @NonNull final AcceptDcrUseCase acceptDcrUseCase,
                            @NonNull final SendDcrUseCase sendDcrUseCase,
                            @NonNull final GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
                            @NonNull final ReportProfileUseCase reportProfileUseCase,
                            @NonNull final DeleteContactUseCase deleteContactUseCase,
                            @NonNull final AnalyticsManager analyticsManager,
                            @NonNull final Logger logger) {

        mRouter = router;
        mGetAccountUseCase = getAccountUseCase;
        mGetProfileUseCase = getProfileUseCase;
        mGetResumeUseCase = getResumeUseCase;
        mGetSkillsUseCase = getSkillsUseCase;
        mNotifyVisitUseCase = notifyVisitUseCase;
        mSetVisibleToRecruitersUseCase = setVisibleToRecruitersUseCase;
        mAcceptDcrUseCase = acceptDcrUseCase;
        mSendDcrUseCase = sendDcrUseCase;
        mGetConversationFromParticipantsUseCase = getConversationFromParticipantsUseCase;
        mReportProfileUseCase = reportProfileUseCase;
        mDeleteContactUseCase = deleteContactUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    /**
     * The cast means only a ProfileContract.View can be attached. Registering with greenrobot
     * EventBus while already registered throws, so each subscribe needs an unsubscribe with the
     * same view before the next subscribe.
     */
    @Override
    public void subscribe(BaseContract.View view) {
        mView = (ProfileContract.View) view;
        EventBus.getDefault().register(this);
    }

    /**
     * Detaches only when the given view is the current one. A late unsubscribe from an old view
     * therefore neither clears a newer view nor drops the event registration.
     */
    @Override
    public void unsubscribe(BaseContract.View view) {

        if (mView.equals(view)) {
            mView = null;
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The screen is stored even while mScreenName is null, so GetAccountSubscriber can set its
     * name later and call this method again to send the tracking it skipped.
     */
    @Override
    public void onViewAppeared(CurrentScreen currentScreen){
        mCurrentScreen = currentScreen;

        if (mScreenName  != null){
            mAnalyticsManager.setCurrentScreen(currentScreen);
            mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(mScreenName, ""));
        }
    }

    /**
     * Sets the member uuid and starts the account lookup that decides mIsMe. It is expected before
     * fetchUserInfos, which waits on the flag raised here.
     */
    @Override
    public void setUuid(@NonNull final String uuid) {

        mUuid = uuid;

        mLogger.debug(TAG, "Member id: " + mUuid);

        // The flag is raised before execute so that an observer completing at once can still clear
        // it in accountKnown. Raising it afterwards could leave it set with no callback left to
        // clear it.
        mAccountPending = true;
        mGetAccountUseCase.execute(new GetAccountSubscriber());
    }

    /**
     * Example: setUuid("u1") followed at once by fetchUserInfos only sets mFetchPending. When the
     * account observer completes, accountKnown calls this method again, and it then sends the
     * profile and resume requests in parallel. Each request has its own observer and reports to
     * the view separately.
     */
    @Override
    public void fetchUserInfos() {
        if (mAccountPending) {
            mFetchPending = true;
            return;
        }
        mGetProfileUseCase.executeInternet(new GetUserSubscriber(), mUuid);
        mGetResumeUseCase.executeInternet(new GetResumeSubscriber(), mUuid);
    }

    /**
     * This and the other resume getters read straight from mResume, so they need isResumeReady to
     * be true.
     */
    @Override
    public List<ExperienceBean> getExperiences() {
        return mResume.getExperiences().getList();
    }

    @Override
    public int getNbSkills() {
        // Returns the server's total, which can exceed getSkills().size(). Example: a resume
        // holding 5 of 12 skills gives 12 here until getAllSkills refills the list.
        return mResume.getSkills().getTotal();
    }

    @Override
    public List<SkillBean> getSkills() {
        return mResume.getSkills().getList();
    }

    @Override
    public List<LanguageBean> getLanguages() {
        return mResume.getLanguages().getList();
    }

    @Override
    public List<EducationBean> getEducations() {
        return mResume.getEducations().getList();
    }

    @Override
    public List<String> getHobbies() {
        return mResume.getHobbies().getList();
    }

    /**
     * False until the account observer has run, and also when the account lookup fails.
     */
    @Override
    public boolean isMe() {
        return mIsMe;
    }

    @Override
    public void editSkills(final BaseFragment fragment) {
        mRouter.goToEditSkills(fragment, mUuid);
    }

    @Override
    public void editLanguages(final BaseFragment fragment) {
        mRouter.goToEditLanguages(fragment, mUuid);
    }

    @Override
    public void addSkill(final BaseFragment fragment) {
        mRouter.goToAddSkill(fragment, mUuid);
    }

    @Override
    public void addLanguage(final BaseFragment fragment) {
        mRouter.goToAddLanguage(fragment, mUuid);
    }

    @Override
    public void addEducation(final BaseFragment fragment) {
        mRouter.goToAddEducation(mView, fragment, mUuid);
    }

    @Override
    public void goToSetting() {
        mRouter.goToSetting(mView);
    }

    /**
     * The router call comes first. The analytics event is then chosen by mIsMe: the personal share
     * event for one's own profile, the user share event otherwise.
     */
    @Override
    public void shareProfile() {
        mRouter.shareProfile(mView, mUuid);
        if (mIsMe) {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.sharePersonalProfileEvent());
        } else {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.shareUserProfileEvent());
        }
    }

    @Override
    public void addExperience(BaseFragment fragment) {
        mRouter.addExperience(mView, fragment, mUuid);
    }

    @Override
    public void goToProfileVisits() {
        // The counter passed to the router comes from the cached profile, so mProfile must be
        // loaded.
        mRouter.goToProfileVisits(mView, mProfile.getVisitsCount());
    }

    @Override
        public void goToProfileContacts() {
        mRouter.goToProfileContacts(mView, mProfile.getContactsCount());
    }

    @Override
    public void addHobby(@NonNull BaseFragment fragment) {
        mRouter.goToAddHobbies(fragment, mUuid);
    }

    /**
     * Example: two quick taps send one request. The first sets the flag and executes, and the
     * second sees the flag and returns. The flag is cleared on completion or on any error, so a
     * later tap can fetch again.
     */
    @Override
    public void getAllSkills() {
        if (!mIsSeeMoreTaskRunning) {

            mIsSeeMoreTaskRunning = true;

            mGetSkillsUseCase.executeInternet(new GetSkillsSubscriber(), mUuid);
        }
    }

    @Override
    public void confirmSkill(SkillBean skillBean) {
        skillBean.getRecommendations().getList().add(new RecommendationBean());
    }

    @Override
    public boolean userHasRecommendedSkill(SkillBean skillBean) {
        // Builds a probe recommendation for the viewer's uuid; the result depends on how
        // RecommendationBean defines equality.
        RecommendationBean recommendationBean = new RecommendationBean(new UserBean(mViewerUuid), "");
        return skillBean.getRecommendations().getList().contains(recommendationBean);
    }

    @Override
    public void goToProfilePreferences() {
        mRouter.goToProfilePreferences(mView);
    }

    /**
     * Success changes no local state. The observer only surfaces failures to the view.
     */
    @Override
    public void setVisibilityToRecruiters(final boolean visibility) {
        mSetVisibleToRecruitersUseCase.executeInternet(new VisibleToRecruitersSubscriber(),
                visibility);
    }

    @Override
    public void goToExperience(BaseFragment fragment, String experienceId, String companyId, int experienceIndex) {
        // One's own experience opens by its ids so it can be edited. Another member's opens by its
        // position in the list.
        if (mIsMe) {
            mRouter.goToExperience(mView, fragment, mUuid, experienceId, companyId);
        } else {
            mRouter.goToOtherMemberExperience(mView, mUuid, experienceIndex);
        }
    }

    @Override
    public void goToEducation(BaseFragment fragment, String educationId) {
        mRouter.goToEducation(mView, fragment, mUuid, educationId);
    }

    @Override
    public void goToProfilePictureEdit() {
        // Passes the cached avatar URL and photo flag, which onNewProfilePicture keeps up to date.
        mRouter.goToProfilePictureEdit(mView, mUuid, mProfile.getBigAvatarUrl(), mProfile.hasPhoto());
    }

    @Override
    public void goToMainInformation() {
        mRouter.goToEditMainInformation(mView);
    }

    @Override
    public String getMemberName() {
        return mProfile.getFullName();
    }

    @Override
    public boolean isResumeReady() {
        // Readiness is just non-null. After a restore it reflects whatever Icepick put back.
        return mResume != null;
    }

    @Override
    public boolean isProfileReady() {
        return mProfile != null;
    }

    @Override
    public UserBean getUserProfile() {
        return mProfile;
    }

    @Override
    public boolean hasNewVisits() {
        // onVisitsSeenEvent clears this flag locally without a new fetch.
        return mProfile.isNewVisits();
    }

    @Override
    public void notifyVisit() {

        // No visit is reported when the viewer is looking at their own profile.
        if (!mIsMe) {
            mNotifyVisitUseCase.executeInternet(new NotifyVisitSubscriber(), mUuid);
        }
    }

    @Override
    public void addContact() {

        // Three cases. If the member has already asked the viewer, the request is accepted. If
        // neither side has asked, a new request is sent. If the viewer has already asked, nothing
        // happens. AskContactSubscriber marks hasBeenAsked on completion, so repeating this call
        // does not send the request twice.
        if (mProfile.hasAsked()) {
            mAcceptDcrUseCase.executeInternet(new AcceptDcrSubscriber(mProfile.getUuid()), mProfile.getUuid());
            mAnalyticsManager.trackEvent(AnalyticsEventManager.acceptAskContactEvent(mScreenName));
        } else if (!mProfile.hasAsked() && ! mProfile.hasBeenAsked()){
            mSendDcrUseCase.executeInternet(new AskContactSubscriber(), mProfile.getUuid());
            mAnalyticsManager.trackEvent(AnalyticsEventManager.sendAskContactEvent(mScreenName));
        }
    }

    @Override
    public void showBigPicture() {
        mRouter.showBigPicture(mView, mProfile.getBigAvatarUrl(),
                mProfile.getFullName());
    }

    @Override
    public void sendMessage() {
        // Messaging is allowed for premium viewers or existing contacts. The conversation lookup
        // gets a one-element participant list holding the member's uuid.
        if (mIsPremium || mProfile.isInMyContact()) {
            List<String> participants = new ArrayList<>();
            participants.add(mProfile.getUuid());
            mGetConversationFromParticipantsUseCase.executeInternet(new GetConversationSubscriber(mProfile), participants);
        } else if (mView != null){
            mView.displayNonPremiumPopUp();
        }
    }

    /**
     * Overrides the account-derived value. A later GetAccountSubscriber.onNext replaces it again.
     */
    public void setPremium(boolean premium) {
        mIsPremium = premium;
    }

    @Override
    public boolean isProfileReported() {
        return mProfile.isReported();
    }

    @Override
    public void delete() {
        // Local contact state changes only in DeleteContactSubscriber.onComplete, so a failed
        // delete leaves the profile as it was.
        mDeleteContactUseCase.executeInternet(new DeleteContactSubscriber(), mProfile.getUuid());
        mAnalyticsManager.trackEvent(AnalyticsEventManager.deleteContactEvent(mScreenName));
    }

    @Override
    public boolean isInMyContacts() {
        return mProfile.isInMyContact();
    }

    /**
     * Both names are read only when the account arrives. Names set after that do not change
     * mScreenName until setUuid runs again.
     */
    @Override
    public void setScreenNames(String mePageName, String otherMemberPageName){
        mPersonnalProfile = mePageName;
        mUserProfile = otherMemberPageName;
    }

    @Override
    public void onSubscreenAppeared(CurrentScreen currentScreen) {
        // Unlike onViewAppeared, this tracks right away using the given screen's own name and does
        // not wait for mScreenName.
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(currentScreen.getScreenName(), ""));
    }

    @Subscribe
    public void onNewProfilePicture(ProfilePictureEvent event) {
        // The cached profile is updated even without a view, so later calls such as
        // goToProfilePictureEdit see the new avatar. mProfile must already be loaded when the
        // event arrives.
        mProfile.setAvatarUrl(event.getAvatarUrl());
        mProfile.setHasPhoto(event.hasPhoto());

        if (mView != null) {
            mView.updatePicture(event.getAvatarUrl());
        }
    }

    @Subscribe
    public void onVisitsSeenEvent(VisitsSeenEvent visitsSeenEvent) {
        // Clears the flag that hasNewVisits reads, then asks an attached view to refresh.
        mProfile.setNewVisits(false);

        if (mView != null) {
            mView.notifyVisitsSeen();
        }
    }

    @Override
    public void reportUser(String uuid, String message) {
        // The request is built from the loaded profile's uuid and the given message.
        mReportProfileUseCase.executeInternet(new ReportProfileSubscriber(),
                new ReportProfileUseCase.Params(mProfile.getUuid(), message));
        mAnalyticsManager.trackEvent(AnalyticsEventManager.reportContactEvent(mScreenName));
    }

    /**
     * Observer for sending a contact request. Success marks the profile as asked. Server, request
     * and generic errors are logged; no-connection, not-existing and timeout errors are only
     * shown.
     */
    public class AskContactSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void value) {

        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                mView.showGenericError();
            }


            mLogger.error(TAG, "Error sending dcr to contact", new Exception("Error sending dcr to contact", e));
        }

        @Override
        public void onComplete() {

            // Once this is set, addContact's send branch is no longer taken for this profile.
            mProfile.setHasBeenAsked(true);

            if (mView != null) {
                mView.notifyContactAdded();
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
            mLogger.error(TAG, "Error sending dcr to contact", new Exception("Error sending dcr to contact", e));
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
            mLogger.error(TAG, "Error sending dcr to contact", new Exception("Error sending dcr to contact", e));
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
     * Observer for accepting a contact request. It keeps the uuid captured when the request was
     * made, so the posted event names that member even if mProfile changes later.
     */
    public class AcceptDcrSubscriber extends InternetResourceObserver<Void> {

        public final String mUuid;

        private AcceptDcrSubscriber(@NonNull final String uuid){
            mUuid = uuid;
        }

        @Override
        public void onNext(Void value) {
            // Do nothing.
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error accepting contact", new Exception("Error accepting contact", e));

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {

            // The local contact flag is updated whether or not a view is attached, and the
            // accepted event is posted to other listeners either way.
            mProfile.setContact(true);

            if (mView != null) {
                mView.onContactAccepted();
            }

            // Lets other EventBus subscribers update their own state for this member.
            EventBus.getDefault().post(new DcrAcceptedEvent(mUuid));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error accepting contact", new Exception("Error accepting contact", e));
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
            mLogger.error(TAG, "Error accepting contact", new Exception("Error accepting contact", e));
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
     * Observer for the recruiter-visibility toggle. It acts only on errors; onNext and onComplete
     * do nothing.
     */
    public class VisibleToRecruitersSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error change checkbox visible to recruiters", new Exception("Error change checkbox visible to recruiters", e));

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
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error change checkbox visible to recruiters", new Exception("Error change checkbox visible to recruiters", e));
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
            mLogger.error(TAG, "Error change checkbox visible to recruiters", new Exception("Error change checkbox visible to recruiters", e));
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

        @Override
        public void onNext(Void value) {
            // Nothing
        }

        @Override
        public void onComplete() {
            // Nothing.
        }
    }

    /**
     * Observer for the profile request. It stores the bean and reports a numeric status to
     * notifyProfileRetrieved: -1 on success, 1 for no connection, 2 for a server error, 3 for
     * generic, request or timeout errors, and 4 when the member does not exist.
     */
    public class GetUserSubscriber extends InternetResourceObserver<UserBean> {

        @Override
        public void onNext(UserBean userBean) {

            mLogger.debug(TAG, "Member full name: " + userBean.getFullName());
            mProfile = userBean;
            // Adopts the server's uuid, so router calls and later requests use the returned value
            // rather than the one passed to setUuid.
            mUuid = userBean.getUuid();

            if (mView != null) {
                mView.notifyProfileRetrieved(-1);
            }

        }

        @Override
        public void onError(Throwable e) {

            mLogger.error(TAG, "Error retrieving resume", new Exception("Error retrieving resume", e));

            if (mView != null) {
                mView.notifyProfileRetrieved(3);
            }

        }

        @Override
        public void onNoConnectionError() {

            if (mView != null) {
                mView.notifyProfileRetrieved(1);
            }

        }

        @Override
        public void onServerError(Throwable e) {

            mLogger.error(TAG, "Error retrieving resume", new Exception("Error retrieving resume", e));

            if (mView != null) {
                mView.notifyProfileRetrieved(2);
            }

        }

        @Override
        public void onNotExistingError() {

            if (mView != null) {
                mView.notifyProfileRetrieved(4);
            }

        }

        @Override
        public void onRequestError(Throwable e) {

            mLogger.error(TAG, "Error retrieving resume", new Exception("Error retrieving resume", e));

            if (mView != null) {
                mView.notifyProfileRetrieved(3);
            }
        }

        @Override
        public void onTimeoutError() {

            if (mView != null) {
                mView.notifyProfileRetrieved(3);
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Observer for the resume request. It uses the same status numbers as GetUserSubscriber,
     * passed to notifyResumeRetrieved, and a success replaces mResume as a whole.
     */
    public class GetResumeSubscriber extends InternetResourceObserver<UserBean> {

        @Override
        public void onNext(UserBean userBean) {
            mResume = userBean;

            if (mView != null) {
                mView.notifyResumeRetrieved(-1);
            }
        }

        @Override
        public void onError(Throwable e) {

            if (mView != null) {
                mView.notifyResumeRetrieved(3);
            }

            mLogger.error(TAG, "Error retrieving resume", new Exception("Error retrieving resume", e));
        }

        @Override
        public void onNoConnectionError() {

            if (mView != null) {
                mView.notifyResumeRetrieved(1);
            }

        }

        @Override
        public void onServerError(Throwable e) {

            mLogger.error(TAG, "Error retrieving resume", new Exception("Error retrieving resume", e));

            if (mView != null) {
                mView.notifyResumeRetrieved(2);
            }

        }

        @Override
        public void onNotExistingError() {

            if (mView != null) {
                mView.notifyResumeRetrieved(4);
            }

        }

        @Override
        public void onRequestError(Throwable e) {

            mLogger.error(TAG, "Error retrieving resume", new Exception("Error retrieving resume", e));

            if (mView != null) {
                mView.notifyResumeRetrieved(3);
            }
        }

        @Override
        public void onTimeoutError() {

            if (mView != null) {
                mView.notifyResumeRetrieved(3);
            }
        }

        @Override
        public void onComplete() {

        }

    }

    /**
     * Observer for the full skill list. It refills the skills held in mResume instead of replacing
     * mResume, so the other resume sections stay as they are.
     */
    public class GetSkillsSubscriber extends InternetResourceObserver<ListBean<SkillBean>> {

        @Override
        public void onNext(ListBean<SkillBean> value) {

            // Needs mResume to be loaded. Clearing before addAll makes the list hold only the
            // server's skills, and the total is then set to the server's count.
            mResume.getSkills().getList().clear();
            mResume.getSkills().getList().addAll(value.getList());
            mResume.getSkills().setTotal(value.getTotal());

            if (mView != null) {
                mView.showAllSkills();
            }
        }

        @Override
        public void onError(Throwable e) {
            mIsSeeMoreTaskRunning = false;

            if (mView != null) {
                mView.showGenericError();
            }

            mLogger.error(TAG, "Error retrieving skills", new Exception("Error retrieving skills", e));
        }

        @Override
        public void onNoConnectionError() {
            mIsSeeMoreTaskRunning = false;

            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error retrieving skills", new Exception("Error retrieving skills", e));

            mIsSeeMoreTaskRunning = false;

            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            mIsSeeMoreTaskRunning = false;

            if (mView != null) {
                mView.showNotExistingError();
            }

        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error retrieving skills", new Exception("Error retrieving skills", e));

            mIsSeeMoreTaskRunning = false;

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            mIsSeeMoreTaskRunning = false;

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            // The guard is released only here or in an error callback. A stream that emits without
            // completing keeps further requests blocked.
            mIsSeeMoreTaskRunning = false;
        }
    }

    /**
     * Observer for the conversation lookup. Its mProfile field shadows the presenter's, so inside
     * this class it is the profile captured when sendMessage was called.
     */
    public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {

        public final UserBean mProfile;

        private GetConversationSubscriber(@NonNull final UserBean userBean) {
            mProfile = userBean;
        }

        @Override
        public void onNext(final ConversationBean conversationBean) {
            if (mView != null) {
                // The router is called only while a view is attached, because it needs the view to
                // navigate.
                mRouter.goToSendMessageToUser(mView, conversationBean.getId());
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            // do nothing
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showServerError();
            }
        }

        /**
         * A missing conversation is not an error here. The new-message screen opens with the
         * captured member as the only participant and their full name.
         */
        @Override
        public void onNotExistingError() {
            final ArrayList<String> participants = new ArrayList<>();
            participants.add(mProfile.getUuid());

            if (mView != null) {
                mRouter.goToSendMessageToUser(mView, participants, mProfile.getFullName());
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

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
     * Observer for the visit notification. Nothing is shown to the user: server, request and
     * generic errors are logged, and every other callback does nothing.
     */
    public class NotifyVisitSubscriber extends InternetResourceObserver<Boolean> {
        @Override
        public void onNext(Boolean value) {
            // Do nothing
        }

        @Override
        public void onError(Throwable e)  {
            mLogger.error(TAG, "Failed to notify visit", new Exception("Failed to notify visit" ,e));
        }

        @Override
        public void onComplete() {
            // Do nothing
        }

        @Override
        public void onNoConnectionError() {
            // Do nothing
        }

        @Override
        public void onNotExistingError() {
            // Do nothing
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Failed to notify visit", new Exception("Failed to notify visit" ,e));
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Failed to notify visit", new Exception("Failed to notify visit" ,e));
        }

        @Override
        public void onTimeoutError() {

        }

    }

    /**
     * Plain ResourceObserver with no split of network errors. Both onError and onComplete call
     * accountKnown, so a deferred fetch runs even if the account lookup fails. In that case mIsMe,
     * mIsPremium and mScreenName keep their earlier values.
     */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(AccountBean value) {
            // Example: an account uuid "a" with setUuid("a") gives true, and setUuid("b") gives
            // false. The comparison uses mUuid as set at this moment.
            mIsMe = value.getUuid().equals(mUuid);
            mViewerUuid = value.getUuid();
            mIsPremium = value.isPremium();

            if (mView != null) {
                mView.notifyIsMe(mIsMe);
            }

            // Relies on setScreenNames having run first. Otherwise the chosen name is null and
            // onViewAppeared keeps skipping tracking.
            mScreenName = mIsMe ? mPersonnalProfile : mUserProfile;

            // mCurrentScreen is only assigned in onViewAppeared; if the view has not appeared yet,
            // tracking is left to that later call.
            if (mCurrentScreen != null) {
                mCurrentScreen.setScreenName(mScreenName);

                onViewAppeared(mCurrentScreen);
            }
        }

        @Override
        public void onError(Throwable e) {
            accountKnown();
        }

        @Override
        public void onComplete() {
            accountKnown();
        }
    }

    /**
     * Called when the account observer ends. The pending flag is cleared first, so the replayed
     * fetchUserInfos sends its requests instead of deferring again, and mFetchPending is reset
     * before the call so the fetch runs only once.
     */
    private void accountKnown() {
        mAccountPending = false;
        if (mFetchPending) {
            mFetchPending = false;
            fetchUserInfos();
        }
    }

    /**
     * Observer for the report request. On completion it marks the cached profile as reported,
     * tells the view, and posts ProfileReportedEvent so other subscribers can react.
     */
    public class ReportProfileSubscriber extends InternetResourceObserver<Void> {
        @Override
        public void onNext(Void value) {
            // Do nothing
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error reporting profile",
                    new Exception("Error reporting profile", e));

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            mProfile.setReported(true);

            if (mView != null) {
                mView.notifyProfileReported();
            }

            EventBus.getDefault().post(new ProfileReportedEvent(mProfile.getUuid()));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error reporting profile",
                    new Exception("Error reporting profile", e));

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

            mLogger.error(TAG, "Error reporting profile",
                    new Exception("Error reporting profile", e));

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
     * Observer for deleting a contact. On completion it clears the contact flag and sets the
     * contact status string to "NONE" before notifying the view. Errors leave the profile
     * unchanged.
     */
    public class DeleteContactSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void value) {

        }

        @Override
        public void onError(Throwable e) {

            mLogger.error(TAG, "Error deleting contact",
                    new Exception("Error deleting contact", e));

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            mProfile.setContact(false);
            mProfile.setContactStatus("NONE");

            if (mView != null) {

                mView.notifyContactDeleted();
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

            mLogger.error(TAG, "Error deleting contact",
                    new Exception("Error deleting contact", e));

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

            mLogger.error(TAG, "Error deleting contact",
                    new Exception("Error deleting contact", e));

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
