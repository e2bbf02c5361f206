/*
 * Holds the hobby list being edited and drives loading and saving it. retrieveCurrentList stores
 * the member id and starts a fetch whose subscriber replaces the list and hands it to the view;
 * add and remove edit that list in place and mark it modified. saveHobbies sends the member id and
 * current list, and its subscriber closes the screen with a success result when the save
 * completes. Both subscribers report failures to the view only while one is subscribed, passing
 * true for load failures and false for save failures.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import com.elrelio.phoenix.android.domain.bean.StringListBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllHobbiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetHobbiesUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public class CreateHobbiesPresenter extends BasePresenter implements CreateHobbiesContract.Presenter {
    public static final String TAG = CreateHobbiesPresenter.class.getSimpleName();
    public final CreateHobbiesContract.Router mRouter;
    public final GetAllHobbiesUseCase mGetAllHobbiesUseCase;
    public final SetHobbiesUseCase mSetHobbiesUseCase;
    public final Logger mLogger;
    public final AnalyticsManager mAnalyticsManager;
    public CreateHobbiesContract.View mView;
    /**
     * Shared with the adapter through getItems, which returns this same instance, so edits here
     * show up on the next redraw; it is replaced, not refilled, when the fetch returns.
     */
    public List<String> mHobbies;
    /**
     * Set only by retrieveCurrentList, so saveHobbies called before it sends a null member id.
     */
    public String mMemberId;
    public boolean mHasBeenModified;


    public CreateHobbiesPresenter(CreateHobbiesContract.Router router,
                                  GetAllHobbiesUseCase getAllHobbiesUseCase,
                                  SetHobbiesUseCase setHobbiesUseCase,
                                  Logger logger,
                                  AnalyticsManager analyticsManager
    ) {
        mRouter = router;
        mGetAllHobbiesUseCase = getAllHobbiesUseCase;
        mSetHobbiesUseCase = setHobbiesUseCase;
        mLogger = logger;
        mAnalyticsManager = analyticsManager;
        mHobbies = new ArrayList<>();
        mHasBeenModified = false;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (CreateHobbiesContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears only if the leaving view is the one subscribed, so a view detaching after a newer
        // one subscribed does not drop the newer one.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setEditProfileScreen(currentScreen.getScreenName(),  "centre_interet"));
    }

    public void retrieveCurrentList(String memberId) {
        mMemberId = memberId;
        mGetAllHobbiesUseCase.executeInternet(new CreateHobbiesPresenter.GetAllHobbiesSubscriber(), memberId);
    }

    public void removeHobby(int position) {
        // List.remove by index: a position outside 0 to size-1 throws IndexOutOfBoundsException
        // before the view or the flag is touched.
        mHobbies.remove(position);
        mView.displaySaveButtonOnRemoveHobby();
        mHasBeenModified = true;
    }

    public List<String> getItems() {
        return mHobbies;
    }

    public void addHobby(String hobbyName) {
        // Inserting at index 0 puts the newest hobby at the top: adding "golf" to [chess, yoga]
        // gives [golf, chess, yoga].
        mHobbies.add(0, hobbyName);
        mHasBeenModified = true;
    }

    public void saveHobbies() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickEditProfilHobby());
        // Passes the current list and the stored member id; the screen is closed later, by
        // SetHobbiesSubscriber.onComplete, not here.
        mSetHobbiesUseCase.executeInternet(new  CreateHobbiesPresenter.SetHobbiesSubscriber(), new SetHobbiesUseCase.Params(mMemberId, mHobbies));
    }

    public boolean hasBeenModified() {
        return mHasBeenModified;
    }

    public void exitWithoutChanges() {
        mRouter.exitWithoutChanges(mView);
    }

    public class GetAllHobbiesSubscriber extends InternetResourceObserver<StringListBean> {

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(StringListBean hobbiesBean) {
            // Replaces the list reference even if no view is attached, so the adapter, which reads
            // getItems each time, sees the fetched hobbies on its next redraw.
            mHobbies = hobbiesBean.getList();
            if (mView != null) {
                mView.onHobbiesListRetrieved(hobbiesBean);
            }
        }

        @Override
        public void onError(Throwable e) {
            // true tells the view the failure came from loading the list.
            if (mView != null) {
                mView.showGenericError(true);
            }
            mLogger.error(TAG, "Error retrieve hobbies", new Exception("Error retrieve hobbies", e));
        }

        /**
         * Connection, not-existing and timeout failures are shown but not logged; only onError,
         * onServerError and onRequestError log.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(Throwable t) {
            mLogger.error(TAG, "Error retrieve hobbies", new Exception("Error retrieve hobbies", t));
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
        public void onRequestError(Throwable t) {
            mLogger.error(TAG, "Error retrieve hobbies", new Exception("Error retrieve hobbies", t));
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

    public class SetHobbiesSubscriber extends InternetResourceObserver<Void> {

        /**
         * The success exit happens only on completion and only with a view attached; a completion
         * after the view has left does nothing.
         */
        @Override
        public void onComplete() {
            if (mView != null) {
                mRouter.exit(mView);
            }
        }


        @Override
        public void onNext(Void aVoid) {
        }

        @Override
        public void onError(Throwable throwable) {
            // false marks the failure as coming from the save, not from the list load.
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Failed to set hobbies", new Exception("Failed to set hobbies", throwable));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable t) {
            mLogger.error(TAG, "Failed to set hobbies", new Exception("Failed to set hobbies", t));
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
        public void onRequestError(Throwable t) {
            mLogger.error(TAG, "Failed to set hobbies", new Exception("Failed to set hobbies", t));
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
