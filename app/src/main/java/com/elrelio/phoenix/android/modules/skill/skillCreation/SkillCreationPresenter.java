/*
 * Keeps the skill list while it is edited and drives loading and saving. retrieveAllSkills records
 * the member id and fetches the list; GetSkillsSubscriber replaces mSkills with a copy and tells
 * the view; addSkill and removeSkill edit that list; save() renumbers it and sends it with the
 * same member id. Every failure is passed to the view's error methods, with true for loading and
 * false for saving. The view is held only between subscribe and unsubscribe, and every callback
 * checks for null, so results that arrive after the screen has gone are not shown.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSkillsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveSkillsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the member's skill list while it is edited, and saves it whole.
 */
public class SkillCreationPresenter extends BasePresenter implements SkillCreationContract.Presenter {

    public static final String TAG = SkillCreationPresenter.class.getSimpleName();

    public final GetSkillsSuggestionsUseCase mGetSkillsSuggestionsUseCase;
    public final GetSkillsUseCase mGetSkillsUseCase;
    public final SaveSkillsUseCase mSaveSkillsUseCase;
    public final SkillCreationContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    /**
     * Set by subscribe and cleared by unsubscribe, so it can be null while a request is still
     * running.
     */
    public SkillCreationContract.View mView;

    /**
     * The member's skills as loaded, edited in place and sent back by save().
     */
    public List<SkillBean> mSkills;
    /**
     * Set by retrieveAllSkills for use by save(); it stays null until a retrieve has happened.
     */
    public String mMemberId;
    /**
     * Set by addSkill and removeSkill. Neither a reload nor a successful save resets it.
     */
    public boolean mHasModified;

    public SkillCreationPresenter(GetSkillsSuggestionsUseCase getSkillsSuggestionsUseCase,
                                  GetSkillsUseCase getSkillsUseCase,
                                  SaveSkillsUseCase saveSkillsUseCase,
                                  SkillCreationContract.Router router,
                                  AnalyticsManager analyticsManager,
                                  Logger logger) {
        mGetSkillsSuggestionsUseCase = getSkillsSuggestionsUseCase;
        mGetSkillsUseCase = getSkillsUseCase;
        mSaveSkillsUseCase = saveSkillsUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mSkills = new ArrayList<>();
        mHasModified = false;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (SkillCreationContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the view currently held is released, so a late unsubscribe from an old screen does
        // not clear a newer view that has already subscribed.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void retrieveAllSkills(String userId) {
        mMemberId = userId;
        mGetSkillsUseCase.executeInternet(new GetSkillsSubscriber(), userId);
    }

    @Override
    public List<SkillBean> getSkills() {
        // Returns the live list, not a copy. A reload swaps in a new list object, so callers
        // should read through this method again instead of keeping the reference.
        return mSkills;
    }

    @Override
    public int getSkillsCount() {
        return mSkills.size();
    }

    /**
     * A new skill goes to the end of the list; names are compared without case.
     */
    @Override
    public boolean addSkill(String name) {
        // Trimming first means ' Java ' is stored as 'Java', and it is then rejected when 'java'
        // is already present, because the loop compares with equalsIgnoreCase.
        final String skillName = name.trim();
        if (skillName.isEmpty()) {
            return false;
        }
        for (SkillBean skill : mSkills) {
            // Entries with a null name are skipped, so they never block an addition.
            if (skill.getName() != null && skill.getName().equalsIgnoreCase(skillName)) {
                return false;
            }
        }
        // Unlike removeSkill, this does not ask the view to show the save button.
        mSkills.add(new SkillBean(skillName, mSkills.size()));
        mHasModified = true;
        return true;
    }

    @Override
    public void removeSkill(int position) {
        // List.remove(int) throws IndexOutOfBoundsException for a position outside 0 to size-1,
        // and it does so before the flag is set.
        mSkills.remove(position);
        mHasModified = true;
        if (mView != null) {
            mView.displaySaveButton();
        }
    }

    @Override
    public List<SkillBean> getSkillSuggestion(String input) {
        return mGetSkillsSuggestionsUseCase.executeSync(input);
    }

    @Override
    public boolean getHasModified() {
        return mHasModified;
    }

    /**
     * The order sent is the position in the list.
     */
    @Override
    public void save() {
        // Rewrites each entry's mOrder to its index so the saved order has no gaps. For example,
        // removing the middle of three entries with orders 0, 1, 2 leaves 0, 2, which this loop
        // turns into 0, 1.
        for (int i = 0; i < mSkills.size(); i++) {
            mSkills.get(i).mOrder = i;
        }
        mSaveSkillsUseCase.executeInternet(new SaveSkillsSubscriber(), new SaveSkillsUseCase.Params(mMemberId, mSkills));
    }

    @Override
    public void cancel() {
        // Passes mView as it stands, which is null once the view has unsubscribed.
        mRouter.cancel(mView);
    }

    public class GetSkillsSubscriber extends InternetResourceObserver<ListBean<SkillBean>> {

        @Override
        public void onNext(ListBean<SkillBean> skills) {
            // Copies the received list so edits never touch the bean's own list. A null list
            // becomes empty, so getSkillsCount() returns 0 instead of failing.
            mSkills = skills.getList() == null ? new ArrayList<>() : new ArrayList<>(skills.getList());
            if (mView != null) {
                mView.onSkillsRetrieved();
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }

        @Override
        public void onError(Throwable e) {
            // Logged with a wrapping exception that carries this message; true marks the failure
            // as coming from loading.
            mLogger.error(TAG, "Error retrieving user skills", new Exception("Error retrieving user skills", e));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        /**
         * No-connection, not-existing and timeout failures are shown but not logged; only the
         * callbacks that receive a Throwable log it.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error retrieving user skills", new Exception("Error retrieving user skills", e));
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
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error retrieving user skills", new Exception("Error retrieving user skills", e));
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
     * On completion the editor closes with RESULT_OK.
     */
    public class SaveSkillsSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            // Nothing to do
        }

        @Override
        public void onComplete() {
            // The router needs the view to reach its activity, so when the view has gone nothing
            // is closed.
            if (mView != null) {
                mRouter.exit(mView);
            }
        }

        @Override
        public void onError(Throwable e) {
            // False marks a save failure; the edited list and mHasModified are kept, so save() can
            // be called again.
            mLogger.error(TAG, "Error saving skills", new Exception("Error saving skills", e));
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
            mLogger.error(TAG, "Error saving skills", new Exception("Error saving skills", e));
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
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error saving skills", new Exception("Error saving skills", e));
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
}
