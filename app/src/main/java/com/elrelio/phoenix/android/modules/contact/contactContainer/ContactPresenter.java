/*
 * Relays the contact screen's actions to its router, passing the view stored by subscribe, and
 * reports the current screen to analytics when the view appears.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer;

import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class ContactPresenter extends BasePresenter implements ContactContract.Presenter {

    public ContactContract.View mView;
    public ContactContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;

    public ContactPresenter(ContactContract.Router router, AnalyticsManager analyticsManager) {
        mRouter = router;
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (ContactContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the view that subscribed clears the reference; an unsubscribe call from any other
        // view leaves it in place.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void addContactFragment() {
        // Depends on subscribe having run first; before that, mView is null and the router
        // receives null.
        mRouter.addContactFragment(mView);
    }

    @Override
    public void goToEditProfile() {
        mRouter.goToEditProfile(mView);
    }

}
