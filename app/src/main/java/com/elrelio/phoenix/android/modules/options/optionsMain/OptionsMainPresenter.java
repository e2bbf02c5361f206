/*
 * Handles the options screen's actions. A tapped row id maps to one router navigation, sometimes
 * with an analytics event, and logout runs a chain of three asynchronous use cases. That chain
 * fetches the stored account, sends a logout request with its login token, and then removes the
 * local account from every completion or error callback of that request. After a successful
 * removal it clears recent search suggestions and, if a view is attached, routes to the first
 * screen. The view is held between subscribe and unsubscribe, and router calls pass whatever is
 * held at that moment.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import android.provider.SearchRecentSuggestions;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.ResourceObserver;

public class OptionsMainPresenter extends BasePresenter implements OptionsMainContract.Presenter
{

    //region ATTRIBUTES

    public final static String TAG = "OptionsMainPresenter";

    /**
     * Set by subscribe and set to null by unsubscribe, so callbacks that arrive later may see
     * null.
     */
    public OptionsMainContract.View mView;
    public final OptionsMainContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final RemoveAccountUseCase mRemoveAccountUseCase;
    public final GetAccountUseCase mGetAccountUseCase;
    public final LogoutUseCase mLogoutUseCase;
    public final Logger mLogger;
    public final SearchRecentSuggestions mSuggestions;

    //endregion

    //region CONSTRUCTORS

    public OptionsMainPresenter(OptionsMainContract.Router router,
                                AnalyticsManager analyticsManager,
                                RemoveAccountUseCase removeAccountUseCase,
                                GetAccountUseCase getAccountUseCase,
                                LogoutUseCase logoutUseCase,
                                Logger logger,
                                SearchRecentSuggestions suggestions)
    {
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mRemoveAccountUseCase = removeAccountUseCase;
        mGetAccountUseCase = getAccountUseCase;
        mLogoutUseCase = logoutUseCase;
        mLogger = logger;
        mSuggestions = suggestions;
    }

    //endregion

    //region BASEPRESENTER

    @Override
    public void subscribe(BaseContract.View view)
    {
        // The cast throws ClassCastException if any view other than an options view is subscribed.
        mView = (OptionsMainContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view)
    {
        // Clearing only on a match keeps a newer view's subscription when an older view detaches.
        if (mView.equals(view))
            mView = null;
    }

    //endregion

    //region BASEOPTIONSMAINPRESENTER

    @Override
    public void onViewAppeared(CurrentScreen currentScreen)
    {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        // The settings-screen event reuses the screen name carried by the CurrentScreen just set.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setSettingsScreen(currentScreen.getScreenName()));
    }

    @Override
    public void onItemClicked(String item)
    {
        // Ids come from the row tags set by the adapter. Any id without a case, for example one
        // for the version row, falls to default and does nothing.
        switch (item)
        {
            case "account":
                mRouter.goToMyAccount(mView);
                // The account event is tracked after navigation starts, and it is the only row
                // with its own event here.
                mAnalyticsManager.trackEvent(AnalyticsEventManager.clickMyAccount());
                break;
            case "notifications":
                mRouter.showNotifications(mView);
                break;
            case "help":
                mRouter.showHelp(mView);
                break;
            case "rate":
                rate();
                break;
            case "about":
                mRouter.showAbout(mView);
                break;
            case "cgu":
                mRouter.showCGU(mView);
                break;
            case "privacy":
                mRouter.showPrivacy(mView);
                break;
            case "cpu":
                mRouter.showCPU(mView);
                break;
            case "logout":
                logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void goToSurvey() {
        // This sends the same analytics event as the rate row before routing to the survey.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.rateAppEvent());
        mRouter.goToSurvey(mView);
    }

    private void rate()
    {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.rateAppEvent());
        mRouter.showRate(mView);
    }

    public void logout()
    {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.disconnectEvent());
        // Logout first needs the stored account to get its login token; the rest of the chain
        // continues in the subscribers below.
        mGetAccountUseCase.execute(new GetAccountSubscriber());
    }

    public class RemoveAccountSubscriber extends ResourceObserver<Boolean>
    {
        @Override
        public void onNext(@NonNull Boolean success) {
            // A false result leaves the suggestions and the screen unchanged and logs nothing.
            if (success)
            {
                // The suggestion history is cleared even when no view is attached; navigation to
                // the first screen happens only while mView is non-null, since the router needs a
                // view.
                mSuggestions.clearHistory();
                // redraw view
                if (mView != null)
                    mRouter.showFirstScreen(mView);
            }
        }

        @Override
        public void onError(Throwable e)
        {
            // A removal failure is only logged; the user stays on the options screen.
            mLogger.error(TAG, "Remove account error", new Exception("Remove account error", e));
        }

        @Override
        public void onComplete(){}
    }

    public class LogoutSubscriber extends InternetResourceObserver<Void>
    {

        @Override
        public void onError(@NonNull Throwable e)
        {
            mLogger.error(TAG, "Logout error", new Exception("Logout error", e));
            // The local account is removed even after a failed server logout, so the device signs
            // out regardless of the server response.
            mRemoveAccountUseCase.execute(new RemoveAccountSubscriber());
        }

        @Override
        public void onComplete()
        {
            mRemoveAccountUseCase.execute(new RemoveAccountSubscriber());
        }

        @Override
        public void onNoConnectionError() {
            // The no-connection, not-existing and timeout cases skip logging and go straight to
            // local removal.
            mRemoveAccountUseCase.execute(new RemoveAccountSubscriber());
        }

        @Override
        public void onServerError(@NonNull Throwable throwable) {
            mLogger.error(TAG, "Logout error", new Exception("Logout error", throwable));
            mRemoveAccountUseCase.execute(new RemoveAccountSubscriber());
        }

        @Override
        public void onNotExistingError() {
            mRemoveAccountUseCase.execute(new RemoveAccountSubscriber());
        }

        @Override
        public void onRequestError(@NonNull Throwable throwable) {
            mLogger.error(TAG, "Logout error", new Exception("Logout error", throwable));
            mRemoveAccountUseCase.execute(new RemoveAccountSubscriber());
        }

        @Override
        public void onTimeoutError() {
            mRemoveAccountUseCase.execute(new RemoveAccountSubscriber());
        }

        /**
         * The stream carries Void, so there is nothing to handle per item; only the ending
         * callbacks drive removal.
         */
        @Override
        public void onNext(@NonNull Void baseAccountBean) {

        }
    }

    public class GetAccountSubscriber extends ResourceObserver<AccountBean>
    {

        @Override
        public void onError(Throwable e)
        {
            // If the account cannot be read, the chain stops here: no logout request is sent and
            // nothing is removed.
            mLogger.error(TAG, "Get account error", new Exception("Get account error", e));
        }

        @Override
        public void onComplete()
        {

        }

        @Override
        public void onNext(AccountBean objects)
        {
            // A null account leaves nothing to log out, so the chain ends silently.
            if (objects != null)
            {
                // The account's login token is the only data passed to the logout request.
                mLogoutUseCase.executeInternet(new LogoutSubscriber(), objects.getLoginToken());
            }
        }
    }

    //endregion

}
