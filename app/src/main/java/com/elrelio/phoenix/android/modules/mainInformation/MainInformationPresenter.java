/*
 * Holds the state of a profile-editing screen, turns view input into edits of that profile, and
 * then saves the edits through a chain of network calls. Setters write into mMyInfoBean,
 * mLocationBean and mBirthdayBean, and most of them raise mHasBeenModified; getProfilInformation
 * loads the profile and then the tag-line list into the view. saveAndExit folds the location and
 * birthday into the profile and sends it. When that succeeds, the code reads the stored account,
 * rewrites it with the new names, posts the names on the EventBus and closes the screen through
 * the router. subscribe attaches the view and unsubscribe clears it, and every callback checks the
 * view for null before using it.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.location.places.Place;
import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.BirthdayBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MyInfoBean;
import com.elrelio.phoenix.android.domain.bean.TagLineBean;
import com.elrelio.phoenix.android.domain.bean.UserLocationBean;
import com.elrelio.phoenix.android.domain.event.UserNameEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllTagLinesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetMyProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetMyProfileUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import icepick.State;

import io.reactivex.observers.ResourceObserver;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of main information
 */
public class MainInformationPresenter extends BasePresenter implements
        MainInformationContract.Presenter {

    public static final String TAG = "MainInformationPresenter";

    public final GetMyProfileUseCase mGetMyProfileUseCase;
    public final GetAllTagLinesUseCase mGetAllTagLinesUseCase;
    public final SetMyProfileUseCase mSetMyProfileUseCase;
    public final GetAccountUseCase mGetAccountUseCase;
    public final CreateAccountUseCase mCreateAccountUseCase;
    public final MainInformationContract.Router mRouter;
    public final Logger mLogger;
    public final AnalyticsManager mAnalyticsManager;

    /**
     * subscribe attaches this and unsubscribe sets it back to null. Callbacks may arrive after
     * that, so each use below checks it for null first.
     */
    public MainInformationContract.View mView;

    /**
     * setGeocoder supplies this, and getPlaceInfos dereferences it, so setGeocoder must run before
     * any place is handled.
     */
    public Geocoder mGeocoder;

    /**
     * Starts as 0/0/0 and is filled by the updateBirthday setters. It is copied into mMyInfoBean
     * only in saveAndExit and is not part of the saved Bundle state.
     */
    public BirthdayBean mBirthdayBean;

    /**
     * Starts with empty strings and 0 and is filled by getPlaceInfos or by setCity and
     * setCountryCode. Only saveAndExit attaches it to the profile, and like mBirthdayBean it is
     * not saved to the Bundle.
     */
    public UserLocationBean mLocationBean;

    /**
     * The profile being edited. It is replaced wholesale by the server copy when the profile
     * loads, and it is saved and restored together with the modified flag.
     */
    @State
    public MyInfoBean mMyInfoBean;

    /**
     * hasBeenModified reports this so the view can tell whether anything was edited. Most setters
     * raise it, and so does a place resolved by getPlaceInfos.
     */
    @State
    public boolean mHasBeenModified;

    /**
     * @param router                   router
     * @param getMyProfileUseCase      getMyProfileUseCase
     * @param getAllTagLinesUseCase    getAllTagLinesUseCase
     * @param setMyProfileUseCase      setMyProfileUseCase
     * @param getAccountUseCase        getAccountUseCase
     * @param createAccountUseCase     createAccountUseCase
     * @param logger                   logger
     * @param analyticsManager         analyticsManager
     */
    public MainInformationPresenter(final MainInformationContract.Router router,
                                    final GetMyProfileUseCase getMyProfileUseCase,
                                    final GetAllTagLinesUseCase getAllTagLinesUseCase,
                                    final SetMyProfileUseCase setMyProfileUseCase,
                                    final GetAccountUseCase getAccountUseCase,
                                    final CreateAccountUseCase createAccountUseCase,
                                    final Logger logger,
                                    final AnalyticsManager analyticsManager) {
        super();
        this.mRouter = router;
        this.mLogger = logger;
        this.mAnalyticsManager = analyticsManager;
        this.mGetMyProfileUseCase = getMyProfileUseCase;
        this.mGetAllTagLinesUseCase = getAllTagLinesUseCase;
        this.mSetMyProfileUseCase = setMyProfileUseCase;
        this.mGetAccountUseCase = getAccountUseCase;
        this.mCreateAccountUseCase = createAccountUseCase;
        // Construction starts with nothing edited and with placeholder beans, so setters can write
        // to them before the profile arrives.
        this.mHasBeenModified = false;
        this.mBirthdayBean = new BirthdayBean(0, 0, 0);
        this.mLocationBean = new UserLocationBean("", "", 0, "");
        this.mMyInfoBean = new MyInfoBean("", "");
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        mView = (MainInformationContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Detaches only when the given view is the one attached, so a stale view that unsubscribes
        // late does not drop a newer one.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void getProfilInformation() {
        // Results arrive in GetMyProfileSubscriber, which then starts the tag-line request. No
        // parameters are passed to this use case.
        mGetMyProfileUseCase.executeInternet(new GetMyProfileSubscriber(), null);
    }

    @Override
    public void updateTagLineId(final TagLineBean tagLineBean) {
        mMyInfoBean.setAvatarUrl(null);
        mMyInfoBean.setTagLineId(tagLineBean.getId());
        mHasBeenModified = true;
    }

    @Override
    public void setTagLine(final String tagLine) {
        // Only the text is stored. Unlike updateTagLineId, this does not raise mHasBeenModified.
        mMyInfoBean.setTagLine(tagLine);
    }

    @Override
    public void setGeocoder(final Geocoder geocoder) {
        mGeocoder = geocoder;
    }

    @Override
    public void setLastNamePublic(boolean isPublic) {
        // Does nothing while mMyInfoBean is null, and the change is not counted as a modification.
        if (mMyInfoBean != null) {
            if (isPublic) {
                mMyInfoBean.setIsPublic(true);
            } else {
                mMyInfoBean.setIsPublic(false);
            }
        }
    }

    @Override
    public void getLocation() {
        if (mView != null) {
            try {
                // The router's declared exceptions cover Play services being unavailable or
                // needing repair, and no activity handling the intent. Any failure here shows a
                // generic error and is logged instead of propagating.
                mRouter.goToLocationGetter(mView);
            } catch (Exception e) {
                mView.showGenericError();
                mLogger.error(TAG, "Error getting location", new Exception("Error getting location", e));
            }
        }
    }

    @Override
    public void getPlaceInfos(final Place place) {
        try {
            // Blocking geocoder lookup for a single result; requires setGeocoder to have run. An
            // empty result shows a generic error and leaves the location untouched.
            final List<Address> addresses = mGeocoder.getFromLocation(
                    place.getLatLng().latitude, place.getLatLng().longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                if (mView != null) {
                    mView.showGenericError();
                }
                return;
            }
            // Only the country code and the locality are taken from the first address. For a place
            // in Lyon, France, the city becomes Lyon and the country code becomes FR.
            final Address address = addresses.get(0);
            mLocationBean.setCountryCode(address.getCountryCode());
            mLocationBean.setCity(address.getLocality());
            mHasBeenModified = true;
        } catch (final IOException e) {
            // The Geocoder throws IOException when its lookup fails, for example when the network
            // is unavailable. In that case the location stays as it was.
            if (mView != null) {
                mView.showGenericError();
            }
            mLogger.error(TAG, "Error getting place info", new Exception("Error getting place info", e));
        }
    }

    @Override
    public void setCity(String city) {
        // Manual city and country entry does not raise mHasBeenModified, unlike a place resolved
        // by getPlaceInfos.
        mLocationBean.setCity(city);
    }

    @Override
    public void setCountryCode(String countryCode) {
        mLocationBean.setCountryCode(countryCode);
    }

    @Override
    public void setFirstName(String firstName) {
        if (mMyInfoBean != null) {
            mMyInfoBean.setFirstName(firstName);
        }
        // The flag is raised even when mMyInfoBean is null and the value could not be stored. The
        // same holds for the other text setters below.
        mHasBeenModified = true;
    }

    @Override
    public void setLastName(String lastName) {
        if (mMyInfoBean != null) {
            // Writes the full last name. saveAndExit later sets the separate lastName field to
            // null, which leaves fullLastName as the only last-name value in the bean.
            mMyInfoBean.setFullLastName(lastName);
        }
        mHasBeenModified = true;
    }

    @Override
    public void setFunction(String function) {
        if (mMyInfoBean != null) {
            mMyInfoBean.setHeadLine(function);
        }
        mHasBeenModified = true;
    }

    @Override
    public void setPresentation(String presentation) {
        if (mMyInfoBean != null) {
            mMyInfoBean.setSummary(presentation);
        }
        mHasBeenModified = true;
    }

    @Override
    public boolean hasBeenModified() {
        return mHasBeenModified;
    }

    @Override
    public void updateSex(Object position) {
        if (mMyInfoBean != null) {
            // position is compared with Integer 0. An Integer 0 gives MALE, and any other value,
            // such as 1 or a Long 0, gives FEMALE.
            if (position.equals(0)) {
                mMyInfoBean.setGender("MALE");
            } else {
                mMyInfoBean.setGender("FEMALE");
            }
        }
        mHasBeenModified = true;
    }

    @Override
    public void saveAndExit() {
        // Sets lastName and both avatar URLs to null, then attaches the location and birthday
        // beans filled by the other setters. The request below is sent even when mMyInfoBean is
        // null.
        if (mMyInfoBean != null) {
            mMyInfoBean.setLastName(null);
            mMyInfoBean.setAvatarUrl(null);
            mMyInfoBean.setBigAvatarUrl(null);
            mMyInfoBean.setLocation(mLocationBean);
            mMyInfoBean.setBirthday(mBirthdayBean);
        }
        // Success continues in SetMyProfileSubscriber.onComplete, which leads to the account
        // update and finally to router.exit.
        mSetMyProfileUseCase.executeInternet(new SetMyProfileSubscriber(), mMyInfoBean);
    }

    @Override
    public void updateBirthdayDay(String day) {
        // Integer.valueOf throws NumberFormatException on text such as "" or "12a", while "07"
        // parses to 7. No range check is made here.
        mBirthdayBean.setDay(Integer.valueOf(day));
    }

    @Override
    public void updateBirthdayMonth(String month) {
        // The month is stored as given, so "3" becomes 3 and "13" becomes 13.
        mBirthdayBean.setMonth(Integer.valueOf(month));
    }

    @Override
    public void updateBirthdayYear(String year) {
        // "1990" becomes 1990. The value reaches the server only when saveAndExit runs.
        mBirthdayBean.setYear(Integer.valueOf(year));
    }

    /**
     * Get all tag lines subscriber
     */
    public class GetAllTagLinesSubscriber extends InternetResourceObserver<ListBean<TagLineBean>> {
        @Override
        public void onNext(final ListBean<TagLineBean> allTagLines) {
            // Hands the whole tag-line list to the view together with the current profile.
            if (mView != null) {
                mView.onAllTagLinesRetrieve(
                        allTagLines.getList(),
                        mMyInfoBean
                );
            }
        }

        @Override
        public void onError(final Throwable e) {
            // General, server and request errors are only logged. Connection, missing-resource and
            // timeout errors are ignored, so the view keeps whatever it shows.
            mLogger.error(TAG, "failed to get all tag lines",
                    new Exception("failed to get all tag lines", e));
        }

        @Override
        public void onNoConnectionError() { }

        @Override
        public void onComplete() { }

        @Override
        public void onNotExistingError() { }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "failed to get all tag lines",
                    new Exception("failed to get all tag lines", e));
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "failed to get all tag lines",
                    new Exception("failed to get all tag lines", e));
        }

        @Override
        public void onTimeoutError() { }
    }


    /**
     * Get my profile subscriber
     */
    public class GetMyProfileSubscriber extends InternetResourceObserver<MyInfoBean> {
        @Override
        public void onNext(final MyInfoBean myInfo) {
            // The server copy replaces the edited bean only while a view is attached. The tag-line
            // request below starts either way.
            if (mView != null) {
                mMyInfoBean = myInfo;
                mView.onProfileInfoRetrieve(myInfo);
            }
            mGetAllTagLinesUseCase.executeInternet(new GetAllTagLinesSubscriber(), null);
        }

        @Override
        public void onError(final Throwable e) {
            // Error mapping: server errors call showServerError, missing resources call
            // showNotExistingError, lost connection calls showNoConnectionError, and everything
            // else shows the generic error. Only the cases that carry a Throwable are logged.
            if (mView != null) {
                mView.showGenericError();
            }
            mLogger.error(TAG, "failed to get info", new Exception("failed to get info", e));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onComplete() { }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "failed to get info", new Exception("failed to get info", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "failed to get info", new Exception("failed to get info", e));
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
     * Set my profile subscriber
     */
    public class SetMyProfileSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(final Void aVoid) {
            // Nothing to do
        }

        @Override
        public void onError(final Throwable e) {
            // Failures follow the same mapping as GetMyProfileSubscriber and do not close the
            // screen.
            mLogger.error(TAG, "Error to update my profile", new Exception("Error to update my profile", e));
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
            // The event is tracked only after the save completes. The stored account is then read
            // so that its names can be updated.
            mAnalyticsManager.trackEvent(AnalyticsEventManager.clickEditMainInformation());
            mGetAccountUseCase.execute(new GetAccountSubscriber(), null);
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error to update my profile", new Exception("Error to update my profile", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error to update my profile", new Exception("Error to update my profile", e));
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
     * Get account subscriber
     */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {
        @Override
        public void onNext(final AccountBean accountBean) {
            // Every field of the rewritten account comes from the stored accountBean except the
            // last and first names, which come from the edited profile.
            mCreateAccountUseCase.execute(new CreateAccountSubscriber(),
                    new CreateAccountUseCase.Params(
                            accountBean.getEmail(),
                            mMyInfoBean.getFullLastName(),
                            mMyInfoBean.getFirstName(),
                            accountBean.getPassword(),
                            accountBean.getPicture(),
                            accountBean.getLoginToken(),
                            accountBean.getAuthToken(),
                            accountBean.getUuid(),
                            accountBean.isPremium()));
        }

        @Override
        public void onError(final Throwable e) {
            // A failed account read is logged but still closes the screen, because this chain
            // starts only after the profile save has completed.
            mLogger.error(TAG, "Error getting account", new Exception("Error getting account", e));
            if (mView != null) {
                mRouter.exit(mView);
            }
        }

        @Override
        public void onComplete() { }
    }

    /**
     * Create account subscriber
     */
    public class CreateAccountSubscriber extends ResourceObserver<Boolean> {
        @Override
        public void onNext(final Boolean b) {
        }

        @Override
        public void onError(final Throwable e) {
            // Handled like GetAccountSubscriber: the error is logged, then the screen exits
            // through the router.
            mLogger.error(TAG, "Error updating account", new Exception("Error updating account", e));
            if (mView != null) {
                mRouter.exit(mView);
            }
        }

        @Override
        public void onComplete() {
            // Posts the new names on the default EventBus for any registered subscriber. The post
            // happens even when no view is attached, but the exit that follows needs a view.
            EventBus.getDefault().post(new UserNameEvent(mMyInfoBean.getFirstName(), mMyInfoBean
                    .getFullLastName()));
            if (mView != null) {
                mRouter.exit(mView);
            }
        }
    }
}
