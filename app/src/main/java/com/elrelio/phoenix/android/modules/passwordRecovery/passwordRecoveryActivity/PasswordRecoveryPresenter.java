/*
 * Decides which recovery form the host shows. With no link, start routes straight to the reset
 * mail form. With a link, it stores the link and asks GetRedirectUrlUseCase to resolve it, and
 * GetRedirectUrlSubscriber reads the token from the resolved address, or from the stored link if
 * resolving fails. It then routes to the new password form, or back to the mail form marked
 * expired. The view is held only between subscribe and unsubscribe, and routing is skipped while
 * no view is held.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity;

import android.net.Uri;

import com.elrelio.phoenix.android.domain.usecase.GetRedirectUrlUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.observers.ResourceObserver;

/**
 * Chooses the recovery form. The mail's link may go through redirections (tracking links), so it
 * is followed to its final address, whose "token" query parameter is the reset token.
 */
public class PasswordRecoveryPresenter extends BasePresenter implements PasswordRecoveryContract.Presenter {

    public static final String TAG = "PasswordRecoveryPresenter";
    public static final String TOKEN_PARAMETER = "token";

    public final PasswordRecoveryContract.Router mRouter;
    public final GetRedirectUrlUseCase mGetRedirectUrlUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Null before subscribe and after the same view unsubscribes; showFormForUrl drops a late
     * result while it is null.
     */
    public PasswordRecoveryContract.View mView;

    /**
     * Kept so that a failed redirection still reads the token from the link itself.
     */
    public String mLink;

    public PasswordRecoveryPresenter(final PasswordRecoveryContract.Router router,
                                     final GetRedirectUrlUseCase useCase,
                                     final AnalyticsManager analyticsManager,
                                     final Logger logger) {
        mRouter = router;
        mGetRedirectUrlUseCase = useCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void start(final String email, final String link) {
        // A launch from login has no intent data, so the mail form opens with the given email and
        // the expired flag false.
        if (StringUtils.isBlank(link)) {
            mRouter.showPasswordForgotten(mView, email, false);
        } else {
            mLink = link;
            // mLink is set before the lookup starts so that onError can fall back to it; the
            // outcome arrives in GetRedirectUrlSubscriber.
            mGetRedirectUrlUseCase.execute(new GetRedirectUrlSubscriber(), link);
        }
    }

    private void showFormForUrl(final String url) {
        if (mView == null) {
            // If the activity went away before the lookup answered, no form is placed.
            return;
        }
        // The token decides the route: a query of token=abc yields "abc" and the new password
        // form; an address with no token query parameter yields null and the expired mail form
        // with no email.
        final String token = getToken(url);
        if (StringUtils.isBlank(token)) {
            // A link without a token can't reset anything: the user asks for a new mail.
            mRouter.showPasswordForgotten(mView, null, true);
        } else {
            mRouter.showPasswordReset(mView, token);
        }
    }

    private String getToken(final String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        // getQueryParameter returns the decoded value of the first "token" parameter, or null when
        // there is none.
        return Uri.parse(url).getQueryParameter(TOKEN_PARAMETER);
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        mView = (PasswordRecoveryContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Only the view that subscribed can clear the field, so an unsubscribe from an older
        // activity instance leaves a newer one attached.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
        // Called whichever view is unsubscribing, after the view check above.
        mGetRedirectUrlUseCase.unsubscribe();
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    public class GetRedirectUrlSubscriber extends ResourceObserver<String> {

        @Override
        public void onNext(final String url) {
            showFormForUrl(url);
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error following the recovery link", new Exception("Error following the recovery link", e));
            // Falls back to the link as received, so a link that carries its own token still opens
            // the new password form even when following it fails.
            showFormForUrl(mLink);
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }
}
