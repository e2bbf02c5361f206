/*
 * Presenter for the language-editing screen. It loads the member's languages and the catalogue of
 * known languages through two network use cases, lets the view add, remove and re-level entries,
 * and saves the list back. retrieveAllLanguages records the member id that save later sends. Each
 * subscriber writes its result into presenter fields before telling the view. mLanguages is one
 * shared list that the adapter reads and changes through this presenter. Every call on the view
 * from a callback first checks mView for null, so a response arriving after unsubscribe reaches no
 * view.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.profile.GetLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveLanguagesUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.List;

public class LanguageCreationPresenter extends BasePresenter implements LanguageCreationContract.Presenter {

    // CONSTANTS
    public static final String TAG = LanguageCreationPresenter.class.getSimpleName();


    // PROPERTIES
    public final LanguageCreationContract.Router mRouter;
    public LanguageCreationContract.View mView;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    public final SaveLanguagesUseCase mSaveLanguagesUseCase;
    public final GetUserLanguagesUseCase mGetUserLanguagesUseCase;
    public final GetLanguagesUseCase mGetLanguagesUseCase;

    /**
     * Catalogue set by GetLanguagesSubscriber.onNext and null until then. Beans added to the
     * member list are these same objects, so a level set on one shows in both.
     */
    public List<LanguageBean> mKnownLanguageBeans;
    /**
     * Set true by every add attempt, even one that adds nothing, and by each removal. Only
     * setHasModified clears it, and a level change does not set it here.
     */
    public boolean mHasModified;
    /**
     * The member's languages, newest additions first. The list returned by ListBean.getList is
     * stored and edited in place, so the adapter and the save request see the same object.
     */
    public List<LanguageBean> mLanguages;
    /**
     * Recorded by retrieveAllLanguages and sent by save, so a save before that call sends null.
     */
    public String mMemberId;

    // CONSTRUCTOR
    public LanguageCreationPresenter(GetLanguagesUseCase getLanguagesUseCase, GetUserLanguagesUseCase getUserLanguagesUseCase, SaveLanguagesUseCase saveLanguagesUseCase, LanguageCreationContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
        this.mAnalyticsManager = analyticsManager;
        this.mLogger = logger;
        this.mRouter = router;
        this.mSaveLanguagesUseCase = saveLanguagesUseCase;
        this.mGetUserLanguagesUseCase = getUserLanguagesUseCase;
        this.mGetLanguagesUseCase = getLanguagesUseCase;

        this.mHasModified = false;
    }

    /**
     * Casts without a check, so a view of another type fails here with ClassCastException.
     */
    public void subscribe(BaseContract.View view) {
        this.mView = (LanguageCreationContract.View) view;
    }

    /**
     * Clears mView only when the caller is the attached view, so a late unsubscribe from an older
     * view does not detach a newer one.
     */
    public void unsubscribe(BaseContract.View view) {
        if (mView != null && mView.equals(view)) {
            this.mView = null;
        }
    }

    public void onViewAppeared(CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);
        // The second argument is a fixed section label sent along with the screen name.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setEditProfileScreen(screen.getScreenName(), "langue"));
    }

    /**
     * Finishes with a cancelled result whether or not anything changed; only save persists edits.
     */
    public void cancel() {
        mRouter.cancel(mView);
    }

    /**
     * Looks up newLanguage in the catalogue, ignoring case. On the first match not already in
     * mLanguages, it puts that catalogue bean at the head of the list with level 3. For example,
     * with "English" in the catalogue, addLanguage("english") inserts that bean at index 0 and
     * returns true, and a second call finds it present and returns false. It also returns false
     * when the catalogue is not loaded or no name matches. mLanguages must already be loaded when
     * a match is found.
     */
    public boolean addLanguage(String newLanguage) {
        mHasModified = true;
        if (mKnownLanguageBeans == null) {
            return false;
        }
        for (LanguageBean language : mKnownLanguageBeans) {
            if (language.getName().equalsIgnoreCase(newLanguage)) {
                // The level is written onto the shared catalogue bean only when it is actually
                // added, so a duplicate keeps its chosen level.
                final LanguageBean newLanguageBean = new LanguageBean(newLanguage);
                // The test uses a fresh bean that carries only the typed name, so it can find a
                // match only through LanguageBean.equals, not through object identity.
                if (!mLanguages.contains(newLanguageBean)) {
                    language.setLevel(3);
                    mLanguages.add(0, language);
                    return true;
                }
                // Stops at the first catalogue match even when it is a duplicate; later matches
                // are not tried.
                break;
            }
        }
        return false;
    }

    /**
     * Sends mMemberId and the current list. On completion the router finishes the screen with
     * RESULT_OK. On failure the view shows an error and the screen stays open.
     */
    public void save() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickEditProfilLanguage());
        mSaveLanguagesUseCase.executeInternet(new SaveLanguagesSubscriber(), new SaveLanguagesUseCase.Params(mMemberId,
                mLanguages));
    }

    public List<LanguageBean> getLanguages() {
        return mLanguages;
    }

    public int getLanguagesCount() {
        return mLanguages == null ? 0 : mLanguages.size();
    }

    /**
     * position must be a valid index into mLanguages. The adapter passes the index it has just
     * looked up, then animates the removal itself.
     */
    public void removeLanguage(int position) {
        mLanguages.remove(position);

        mView.displaySaveButtonOnRemoveLanguages();
        mHasModified = true;
    }

    public boolean getHasModified() {
        return mHasModified;
    }

    public void setHasModified(boolean hasModified) {
        mHasModified = hasModified;
    }

    /**
     * Only refreshes the save button; it does not set mHasModified.
     */
    public void levelUpdated() {
        mView.displaySaveButtonOnLevelUpdated();
    }

    public void retrieveAllKnownLanguages() {
        mGetLanguagesUseCase.executeInternet(new GetLanguagesSubscriber());
    }

    /**
     * Must run before save, because it records the member id that the save request uses.
     */
    public void retrieveAllLanguages(String memberId) {
        mMemberId = memberId;
        mGetUserLanguagesUseCase.executeInternet(new GetUserLanguagesSubscriber(), memberId);
    }

    /**
     * Save failures pass false to the view's error methods, while both load subscribers pass true.
     */
    public class SaveLanguagesSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onError(Throwable error) {
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Error saving abilities", new Exception("Error saving abilities", error));
        }

        /**
         * A Void save emits nothing here; success is signalled only by onComplete.
         */
        @Override
        public void onNext(Void aVoid) {
        }

        @Override
        public void onComplete() {
            // The router reaches the activity through the view, so the exit is skipped when no
            // view is attached.
            if (mView != null) {
                mRouter.exit(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Error saving abilities", new Exception("Error saving abilities", error));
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
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Error saving abilities", new Exception("Error saving abilities", error));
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
    }


    /**
     * Catalogue load failures are reported to the view with true, like the user-languages load;
     * addLanguage adds nothing while the catalogue is null.
     */
    public class GetLanguagesSubscriber extends InternetResourceObserver<List<LanguageBean>> {

        @Override
        public void onNext(List<LanguageBean> list) {
            // Stored before the view is told, so addLanguage can match against the catalogue as
            // soon as the view reacts.
            mKnownLanguageBeans = list;
            if (mView != null) {
                mView.notifyKnownLanguagesRetrieved(list);
            }
        }

        @Override
        public void onError(Throwable error) {
            mLogger.error(TAG, "Error getting languages", new Exception("Error getting languages", error));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error getting languages", new Exception("Error getting languages", throwable));
            if (mView != null) {
                mView.showServerError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(true);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error getting languages", new Exception("Error getting languages", throwable));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(true);
            }
        }
    }


    /**
     * Loads the member's current languages. onNext replaces mLanguages, so a reload discards
     * unsaved adds and removals.
     */
    public class GetUserLanguagesSubscriber extends InternetResourceObserver<ListBean<LanguageBean>> {

        @Override
        public void onNext(ListBean<LanguageBean> list) {
            mLanguages = list.getList();
            if (mView != null) {
                mView.onLanguagesRetrieved();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (mView != null) {
                mView.showGenericError(true);
            }
            mLogger.error(TAG, "Error retrieving user languages list", new Exception("Error retrieving user languages " +
                    "list", error));
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving user languages list", new Exception("Error retrieving user languages " +
                    "list", throwable));
            if (mView != null) {
                mView.showServerError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(true);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving user languages list", new Exception("Error retrieving user languages " +
                    "list", throwable));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(true);
            }
        }
    }
}
